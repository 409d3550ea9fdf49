package com.midavel.livestream;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.midavel.livestream.adapter.SeriesRecyclerAdapter;
import com.midavel.livestream.model.CastRespondModel;
import com.midavel.livestream.model.SeriesHorizontalRecyclerModel;
import com.midavel.livestream.model.SeriesRespondModel;
import com.midavel.livestream.model.VideoHorizontalRecyclerModel;
import com.midavel.livestream.repository.CastorRepository;
import com.midavel.livestream.viewmodel.VideoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContentTest extends WithCmsStub {

    private static final Gson GSON = new Gson();
    private final Context context = RuntimeEnvironment.getApplication();

    private static final String SERIES = "[{\"id\": \"p1\", \"title\": \"Harbour Stories\", \"viewed\": 3,"
            + " \"categories\": [{\"id\": \"c1\", \"name\": \"Drama\", \"slug\": \"drama\"}],"
            + " \"images\": {\"thumbnail\": \"t.png\", \"original\": \"o.png\"},"
            + " \"ratings\": {\"average\": 4.5, \"count\": 8},"
            + " \"videos\": [{\"id\": \"v1\", \"title\": \"Pilot\", \"budget\": 7,"
            + "   \"categories\": [{\"id\": \"c1\", \"name\": \"Drama\", \"slug\": \"drama\"}],"
            + "   \"subCategories\": [{\"id\": \"s1\", \"category_id\": \"c1\", \"name\": \"Family\", \"slug\": \"family\"}],"
            + "   \"casts\": [{\"id\": \"a1\", \"name\": \"Mia Tran\", \"slug\": \"mia-tran\", \"position\": \"Lead\", \"thumbnail\": \"m.png\"}],"
            + "   \"images\": {\"thumbnail\": \"v.png\", \"original\": \"w.png\"},"
            + "   \"ratings\": {\"average\": 3.5, \"count\": 2}}]},"
            + " {\"id\": \"p2\", \"title\": \"Glass Towers\", \"images\": {\"original\": \"g.png\"}}]";

    private static List<SeriesRespondModel> series() {
        return GSON.fromJson(SERIES, new TypeToken<List<SeriesRespondModel>>() {}.getType());
    }

    @Test
    public void seriesWithAllItsPartsSurvivesAParcel() {
        SeriesRespondModel series = series().get(0);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(series, 0);
        parcel.setDataPosition(0);
        SeriesRespondModel copy = parcel.readParcelable(SeriesRespondModel.class.getClassLoader());
        assertEquals(GSON.toJson(series), GSON.toJson(copy));
    }

    @Test
    public void seriesRowsShowTheirTitlesAndTiles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SeriesRecyclerAdapter(Arrays.asList(
                new SeriesHorizontalRecyclerModel("Drama", series()),
                new SeriesHorizontalRecyclerModel("Empty", new ArrayList<>())), activity));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        assertEquals(2, list.getChildCount());
        assertEquals("Drama", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView tiles = list.getChildAt(0).findViewById(R.id.rvMovieChild);
        assertEquals(2, tiles.getChildCount());
        assertEquals("Glass Towers", ((TextView) tiles.getChildAt(1).findViewById(R.id.tvMovieTitle)).getText().toString());
        assertEquals(0, ((RecyclerView) list.getChildAt(1).findViewById(R.id.rvMovieChild)).getChildCount());
    }

    @Test
    public void videoRowsArriveInTheirLiveDataOneByOne() throws Exception {
        VideoViewModel viewModel = new VideoViewModel();
        viewModel.init(context);
        viewModel.setSingleVideoLiveData("New", false, "nm");
        viewModel.setSingleVideoLiveData("Popular", false, "pm");
        viewModel.setSingleVideoLiveData("Recommended", true, "rm");
        viewModel.setSingleVideoLiveData("Latest", true, "nm");
        viewModel.setVideoLiveData();
        List<Integer> published = new ArrayList<>();
        viewModel.getVideoLiveData().observeForever(rows -> published.add(rows.size()));
        awaitCalls();
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), published);

        JsonObject byTitle = new JsonObject();
        for (VideoHorizontalRecyclerModel row : viewModel.getVideoLiveData().getValue()) {
            JsonObject json = GSON.toJsonTree(row).getAsJsonObject();
            byTitle.add(json.get("title").getAsString(), json.getAsJsonArray("data"));
        }
        assertEquals("Quiet Fields", first(byTitle, "New"));
        assertEquals("River Song", first(byTitle, "Popular"));
        assertEquals("Harbour Lights", first(byTitle, "Recommended"));
        assertEquals(1, byTitle.getAsJsonArray("Latest").size());
    }

    private static String first(JsonObject rows, String title) {
        JsonArray videos = rows.getAsJsonArray(title);
        assertTrue(videos.size() > 0);
        return videos.get(0).getAsJsonObject().get("title").getAsString();
    }

    @Test
    public void castsArriveInTheirLiveData() throws Exception {
        CastorRepository repository = new CastorRepository(context);
        repository.getCastLiveData();
        awaitCalls();
        CastRespondModel casts = repository.getCastLiveData().getValue();
        assertEquals("Tom Berg", GSON.toJsonTree(casts).getAsJsonObject().getAsJsonArray("data")
                .get(1).getAsJsonObject().get("name").getAsString());
    }
}

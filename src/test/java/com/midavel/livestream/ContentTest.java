/*
 * Checks that series models survive parceling, that the nested adapters lay out rows and tiles,
 * and that the video, series and cast LiveData fill from the server WithCmsStub provides. SERIES
 * gives one fully populated series with one video and a second with only an id, a title and an
 * original image. Row contents are read back through Gson as JSON, so the checks use the models'
 * field names rather than getters.
 */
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
import com.midavel.livestream.repository.CastorRepository;
import com.midavel.livestream.viewmodel.SeriesViewModel;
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

    /**
     * The first series holds every nested type (category, sub-category, cast, images, ratings, a
     * video), so the parcel test covers each writeToParcel and its matching read.
     */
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

    /**
     * Parses again on each call, so every test gets its own objects.
     */
    private static List<SeriesRespondModel> series() {
        return GSON.fromJson(SERIES, new TypeToken<List<SeriesRespondModel>>() {}.getType());
    }

    /**
     * The Parcel is rewound to position 0 before reading. Comparing the Gson JSON of the original
     * and the copy catches any field that is lost or shifted.
     */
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
        // A plain Activity serves as host, so no app screen or network call is involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new SeriesRecyclerAdapter(Arrays.asList(
                new SeriesHorizontalRecyclerModel("Drama", series()),
                new SeriesHorizontalRecyclerModel("Empty", new ArrayList<>())), activity));
        activity.setContentView(list);
        // The fixed 480 by 1600 measure and layout make the RecyclerView create its children
        // without a real window pass; 1600 is tall enough for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        // Two rows are expected: Drama with both series as tiles, the second titled Glass Towers,
        // and Empty with no tiles at all.
        assertEquals(2, list.getChildCount());
        assertEquals("Drama", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView tiles = list.getChildAt(0).findViewById(R.id.rvMovieChild);
        assertEquals(2, tiles.getChildCount());
        assertEquals("Glass Towers", ((TextView) tiles.getChildAt(1).findViewById(R.id.tvMovieTitle)).getText().toString());
        assertEquals(0, ((RecyclerView) list.getChildAt(1).findViewById(R.id.rvMovieChild)).getChildCount());
    }

    /**
     * Four video rows and three series rows are requested; Latest reuses the nm key of New but
     * with true as its flag.
     */
    @Test
    public void rowsArriveInTheirLiveDataOneByOne() throws Exception {
        VideoViewModel videos = new VideoViewModel();
        videos.init(context);
        videos.setSingleVideoLiveData("New", false, "nm");
        videos.setSingleVideoLiveData("Popular", false, "pm");
        videos.setSingleVideoLiveData("Recommended", true, "rm");
        videos.setSingleVideoLiveData("Latest", true, "nm");
        videos.setVideoLiveData();
        SeriesViewModel series = new SeriesViewModel();
        series.init(context);
        series.setSingleSeriesLiveData("Recommended", true, "rs");
        series.setSingleSeriesLiveData("New Released", true, "ns");
        series.setSingleSeriesLiveData("Popular", false, "ps");
        series.setSeriesLiveData();
        // Each observer records the row count whenever its LiveData publishes, with series counts
        // negated so the two sequences stay apart.
        List<Integer> published = new ArrayList<>();
        videos.getVideoLiveData().observeForever(rows -> published.add(rows.size()));
        series.getSeriesLiveData().observeForever(rows -> published.add(-rows.size()));
        awaitCalls();
        // The arrival order between and within the two streams is not fixed, so the values are
        // sorted. The expected list then means videos published 0, 1, 2, 3, 4 and series 0, 1, 2,
        // 3, with both zeros being the empty starting lists.
        published.sort(null);
        assertEquals(Arrays.asList(-3, -2, -1, 0, 0, 1, 2, 3, 4), published);

        // Each row's data array is stored under its title; series titles get a prefix because
        // Recommended and Popular appear among both the video and the series rows.
        JsonObject rows = new JsonObject();
        for (Object row : videos.getVideoLiveData().getValue()) {
            JsonObject json = GSON.toJsonTree(row).getAsJsonObject();
            rows.add(json.get("title").getAsString(), json.getAsJsonArray("data"));
        }
        for (Object row : series.getSeriesLiveData().getValue()) {
            JsonObject json = GSON.toJsonTree(row).getAsJsonObject();
            rows.add("series " + json.get("title").getAsString(), json.getAsJsonArray("data"));
        }
        assertEquals("Quiet Fields", first(rows, "New"));
        assertEquals("River Song", first(rows, "Popular"));
        assertEquals("Harbour Lights", first(rows, "Recommended"));
        // Latest holds exactly one item, unlike New, which shares its key.
        assertEquals(1, rows.getAsJsonArray("Latest").size());
        assertEquals("Harbour Stories", first(rows, "series Recommended"));
        assertEquals("Open Country", first(rows, "series New Released"));
        assertEquals("Glass Towers", first(rows, "series Popular"));
        // The first Popular series must carry its nested videos array, here of length one.
        assertEquals(1, rows.getAsJsonArray("series Popular").get(0).getAsJsonObject().getAsJsonArray("videos").size());
    }

    /**
     * Asserting that the row is not empty first makes an empty row fail as an assertion rather
     * than as an index error.
     */
    private static String first(JsonObject rows, String title) {
        JsonArray items = rows.getAsJsonArray(title);
        assertTrue(items.size() > 0);
        return items.get(0).getAsJsonObject().get("title").getAsString();
    }

    /**
     * The first getCastLiveData call starts the request; after awaitCalls the second call reads
     * the value, so both calls must return the same LiveData.
     */
    @Test
    public void castsArriveInTheirLiveData() throws Exception {
        CastorRepository repository = new CastorRepository(context);
        repository.getCastLiveData();
        awaitCalls();
        CastRespondModel casts = repository.getCastLiveData().getValue();
        // The second cast in the data array is expected to be named Tom Berg.
        assertEquals("Tom Berg", GSON.toJsonTree(casts).getAsJsonObject().getAsJsonArray("data")
                .get(1).getAsJsonObject().get("name").getAsString());
    }
}

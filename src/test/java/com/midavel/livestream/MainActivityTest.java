/*
 * Drives MainActivity under Robolectric against the CMS server that WithCmsStub runs, and checks
 * the bottom bar, the Home banner slider and rows, a screen rotation, an offline start, the
 * live-stream player and the Coming Soon image. Each test gets its own activity from the field
 * initializers. select taps a bottom-bar item and returns the fragment that ends up in
 * flContainer. Content reaches the views through Retrofit callbacks on the main looper, so the
 * tests call awaitCalls or waitFor before they read any view.
 */
package com.midavel.livestream;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.midavel.livestream.activity.LiveVideoActivity;
import com.midavel.livestream.activity.MainActivity;
import com.midavel.livestream.fragment.ComingSoonFragment;
import com.midavel.livestream.fragment.HomeFragment;
import com.midavel.livestream.fragment.LiveTvFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithCmsStub {

    /**
     * JUnit builds a new instance for each test method, so every test starts with a fresh activity
     * that setup() has already taken through create, start and resume.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Setting the selected id fires the bar's listener as a tap would. awaitCalls then runs the
     * looper, so the fragment switch and any requests the new fragment sends finish before the
     * container is read.
     */
    private Fragment select(int item) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bnvMain)).setSelectedItemId(item);
        awaitCalls();
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    @Test
    public void bottomBarSwitchesBetweenTheThreeScreens() throws Exception {
        // Home is the screen shown at start, so it is checked last, after the bar has left it, to
        // prove that the bar goes back to it.
        assertTrue(select(R.id.nav_live_tv) instanceof LiveTvFragment);
        assertTrue(select(R.id.nav_coming_soon) instanceof ComingSoonFragment);
        assertTrue(select(R.id.nav_home) instanceof HomeFragment);
    }

    /**
     * The tall screen lets the RecyclerView lay out all four children at once. At the default
     * height it only creates the children that fit, so the wait for four children would time out.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void homeShowsTheBannersAndTheThreeRowsWithoutUserAction() throws Exception {
        awaitCalls();
        RecyclerView rvParent = activity.findViewById(R.id.rvVideoParent);
        // Child 0 holds the banner slider and children 1 to 3 are the rows. They appear only after
        // the callbacks bind them, hence the wait.
        waitFor(() -> rvParent.getChildCount() == 4);
        ViewPager slider = rvParent.getChildAt(0).findViewById(R.id.vpSlider);
        assertEquals(3, slider.getAdapter().getCount());
        List<String> titles = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            View row = rvParent.getChildAt(i);
            titles.add(((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            RecyclerView tiles = row.findViewById(R.id.rvMovieChild);
            assertTrue(tiles.getChildCount() > 0);
            assertTrue(((TextView) tiles.getChildAt(0).findViewById(R.id.tvMovieTitle)).getText().length() > 0);
        }
        // Only the set of row titles is checked, not their order; sort(null) puts them in natural
        // String order before the comparison.
        titles.sort(null);
        assertEquals(Arrays.asList("New Released", "Popular", "Recommended"), titles);
        assertEquals(1, rvParent.getItemDecorationCount());
        // The slider turns on its own, 3 s after it is built.
        long start = System.currentTimeMillis();
        // waitFor alone would accept up to 10 s. The 5 s bound proves that the page turned on its
        // own timer, near 3 s, not merely at some point.
        waitFor(() -> slider.getCurrentItem() == 1);
        assertTrue(System.currentTimeMillis() - start < 5000);
        // Once Home is left, its slider turns no more.
        select(R.id.nav_live_tv);
        // Waiting 4 s, longer than one 3 s period, gives a still-running timer time to fire. The
        // slider must then still be on page 1.
        long later = System.currentTimeMillis() + 4000;
        waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(1, slider.getCurrentItem());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void homeKeepsItsThreeRowsWhenTheScreenTurns() throws Exception {
        awaitCalls();
        // recreate destroys the activity and builds a new one, as a configuration change does. The
        // views are therefore read from controller.get(), because the activity field still points
        // to the destroyed instance.
        controller.recreate();
        awaitCalls();
        RecyclerView rvParent = controller.get().findViewById(R.id.rvVideoParent);
        // The adapter count is checked rather than the child count: 4 is the banner plus three
        // rows, and it must hold after the rebuild.
        assertEquals(4, rvParent.getAdapter().getItemCount());
    }

    @Test
    public void homeWithoutANetworkRequestsNothing() throws Exception {
        // Clearing both the mobile and the Wi-Fi network info makes the app see no network. This
        // only reaches activities built afterwards, so a second activity is built, since the
        // field's activity has already loaded.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitCalls();
        // A null adapter means Home attached nothing. awaitCalls runs first, so any request that
        // had been sent would already have been answered.
        assertNull(((RecyclerView) offline.findViewById(R.id.rvVideoParent)).getAdapter());
    }

    @Test
    public void playOpensTheLiveStream() throws Exception {
        select(R.id.nav_live_tv).getView().findViewById(R.id.ivPlay).performClick();
        // Robolectric records the started intent instead of launching it, so the intent is taken
        // from the shadow and then used to build LiveVideoActivity directly.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveVideoActivity.class.getName(), next.getComponent().getClassName());
        LiveVideoActivity live = Robolectric.buildActivity(LiveVideoActivity.class, next).setup().get();
        VideoView video = live.findViewById(R.id.vvLive);
        assertEquals(live.getString(R.string.live_url), shadowOf(video).getVideoURIString());
        // The shadow VideoView reports playing only once the activity has started playback on the
        // URI it set.
        assertTrue(video.isPlaying());
    }

    @Test
    public void comingSoonShowsItsImage() throws Exception {
        ImageView image = select(R.id.nav_coming_soon).getView().findViewById(R.id.ivComingSoon);
        // The image loads asynchronously. The test passes once a drawable is set; otherwise
        // waitFor fails it after 10 s, so no separate assertion is needed.
        waitFor(() -> image.getDrawable() != null);
    }
}

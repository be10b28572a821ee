/*
 * Robolectric tests of MainActivity against the local content server. Before each test the server
 * is started, baseUrl points at it and AdManager's static ad fields are zeroed, since static
 * values carry over between tests. The first test follows the served data from the featured row
 * into the grid and on to the player screen. The second removes the active network to check the
 * offline layout and its retry button.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import static meditor.videostatus.slideshow.photolyrical.Activity.SplashActivityTest.SERVER;
import static meditor.videostatus.slideshow.photolyrical.Activity.SplashActivityTest.await;
import static meditor.videostatus.slideshow.photolyrical.Activity.SplashActivityTest.connectivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.ConfigHolder;
import meditor.videostatus.slideshow.photolyrical.Extra.AdManager;
import meditor.videostatus.slideshow.photolyrical.Extra.ShareConstants;
import meditor.videostatus.slideshow.photolyrical.R;

/** Home screen, on the served templates and featured row. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void serve() {
        contentserver.ContentServer.ensureStarted();
        ConfigHolder.baseUrl = SERVER;
        AdManager.adMode = 0;
        AdManager.adCounter = 0;
    }

    /**
     * The view holder exists only for a laid-out row, so callers wait for the list first;
     * otherwise this throws a NullPointerException.
     */
    private static String title(RecyclerView list, int position) {
        View card = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) card.findViewById(R.id.template_title)).getText().toString();
    }

    /**
     * Gives 0 while no adapter is set, so it can be polled before an answer arrives.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeShowsCategoryZeroAndAFeaturedTapShowsItsCategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView featured = main.findViewById(R.id.featured_list);
        RecyclerView grid = main.findViewById(R.id.grid_list);
        // Home opens on category zero, served as two templates, beside two featured entries.
        await(() -> count(featured) == 2 && count(grid) == 2 && grid.getVisibility() == View.VISIBLE);
        assertEquals("Love", title(grid, 0));
        assertEquals("Romantic", title(grid, 1));
        Rect shown = new Rect();
        // getGlobalVisibleRect returns true with a nonzero height only when the card is really on
        // screen, not merely bound.
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.getGlobalVisibleRect(shown) && shown.height() > 0);

        // Tapping the second featured entry hides the grid at once, then shows it again holding
        // that category's single template.
        featured.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.GONE, grid.getVisibility());
        await(() -> count(grid) == 1 && grid.getVisibility() == View.VISIBLE);
        assertEquals("Sad", title(grid, 0));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The player gets the preview video URL, while the tapped template waits in
        // AdManager.pendingItem with its zip URL and a positive size.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(SERVER + "files/preview3.mp4", play.getStringExtra(ShareConstants.savedFilePathKey));
        assertEquals("Sad", AdManager.pendingItem.getTitle());
        assertEquals(SERVER + "files/template3.zip", AdManager.pendingItem.getZipUrl());
        assertTrue(AdManager.pendingItem.getSize() > 0);
    }

    @Test
    public void offlineHomeShowsRetryThatRestartsFromSplashOnceOnline() {
        // Kept so the network can be restored later in the same test.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_offline).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_connected).getVisibility());

        // While offline, retry starts nothing.
        main.findViewById(R.id.action_button).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once the network is back, retry starts SplashActivity and finishes home.
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        main.findViewById(R.id.action_button).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}

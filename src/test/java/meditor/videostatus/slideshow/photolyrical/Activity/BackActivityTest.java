/*
 * Robolectric tests of BackActivity fed by the local content server, which the setup starts before
 * pointing ConfigHolder.baseUrl at it. One test reaches the screen by pressing back on a loaded
 * home screen. It then checks that an app row and the promo image each start a market link, and
 * that only the close text finishes the screen. The other test points baseUrl at an answer of
 * another shape and checks that the screen stays empty without failing.
 */
package meditor.videostatus.slideshow.photolyrical.Activity;

import static meditor.videostatus.slideshow.photolyrical.Activity.SplashActivityTest.SERVER;
import static meditor.videostatus.slideshow.photolyrical.Activity.SplashActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.ConfigHolder;
import meditor.videostatus.slideshow.photolyrical.R;

/** The exit screen, on the served more-apps lists. */
@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

    @Before
    public void serve() {
        contentserver.ContentServer.ensureStarted();
        // baseUrl is static and outlives each test, so it is reset here before any test overrides
        // it.
        ConfigHolder.baseUrl = SERVER;
    }

    @Test
    public void backFromHomeShowsServedMoreApps() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back is pressed only after the home lists are loaded and the grid is visible.
        await(() -> main.featuredList.getAdapter() != null && main.gridList.getVisibility() == View.VISIBLE);
        main.onBackPressed();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), next.getComponent().getClassName());
        BackActivity back = Robolectric.buildActivity(BackActivity.class, next).setup().get();
        RecyclerView apps = back.findViewById(R.id.appList);
        ImageView promo = back.findViewById(R.id.gmore_apps);
        // Position 1 has a view holder only once at least two rows are laid out, so the wait
        // covers layout as well as data.
        await(() -> apps.getAdapter() != null && promo.hasOnClickListeners()
                && apps.findViewHolderForAdapterPosition(1) != null);

        RecyclerView.ViewHolder second = apps.findViewHolderForAdapterPosition(1);
        assertEquals("Music Player", ((TextView) second.itemView.findViewById(R.id.more_app_name)).getText().toString());
        second.itemView.performClick();
        assertEquals("market://details?id=example.musicplayer", shadowOf(back).getNextStartedActivity().getDataString());
        promo.performClick();
        assertEquals("market://details?id=example.videocutter", shadowOf(back).getNextStartedActivity().getDataString());

        // Back is swallowed here: the screen keeps running until the close text is tapped.
        back.onBackPressed();
        assertFalse(back.isFinishing());
        back.findViewById(R.id.txt_close).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void malformedMoreAppsAnswerLeavesTheScreenEmpty() throws Exception {
        // An answer without the "moreapp" array: the featured list sits at this address.
        ConfigHolder.baseUrl = SERVER + "api/featured?";
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        // Both answers arrived once their handlers have set up their lists.
        await(() -> back.moreApps != null && back.appList != null);
        // Both lists exist but are empty, and neither the list adapter nor the promo click is set.
        assertTrue(back.moreApps.isEmpty() && back.appList.isEmpty());
        assertNull(((RecyclerView) back.findViewById(R.id.appList)).getAdapter());
        assertFalse(back.findViewById(R.id.gmore_apps).hasOnClickListeners());
    }
}

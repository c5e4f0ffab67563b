/*
 * Checks navigation: the main screen's buttons and the channel list's options menu each open the
 * six screens listed in SCREENS. Returning from a screen opened from the menu makes the channel
 * list load again. SCREENS is shared by both tests, so its order must match both the button order
 * in the main layout and the items array.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Index i is the screen expected from button i and from menu item i.
     */
    static final Class<?>[] SCREENS = {ChannelsActivity.class, ChannelsOnAirActivity.class, TimeTableActivity.class,
            WatchListActivity.class, SearchActivity.class, SettingsActivity.class};

    @Test
    public void theMainScreenOpensEachScreen() {
        MainActivity main = TestSupport.open(MainActivity.class, new Intent());
        // The first child of the content root is the container of buttons. Its child count must
        // equal SCREENS.length, so an added button fails this test until SCREENS is extended.
        ViewGroup buttons = (ViewGroup) main.findViewById(android.R.id.content);
        buttons = (ViewGroup) buttons.getChildAt(0);
        assertEquals(SCREENS.length, buttons.getChildCount());
        for (int i = 0; i < SCREENS.length; i++) {
            // Each click must start its matching screen before the next click is made.
            buttons.getChildAt(i).performClick();
            assertEquals(SCREENS[i].getName(), TestSupport.started(main));
        }
    }

    @Test
    public void eachMenuItemOpensItsScreenAndComingBackReloadsTheList() {
        TestSupport.startApp();
        TestSupport.startServer();
        ChannelsActivity channels = TestSupport.open(ChannelsActivity.class, new Intent());
        TestSupport.waitFor(() -> !channels.items.isEmpty());
        int[] items = {R.id.menu_channels, R.id.menu_onair, R.id.menu_timetable, R.id.menu_watchlist, R.id.menu_search, R.id.menu_settings};
        ShadowActivity shadow = shadowOf(channels);
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem returns true when the item is handled. Each item starts its screen for
            // a result with MENU_REQUEST.
            assertTrue(shadow.clickMenuItem(items[i]));
            ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
            assertEquals(SCREENS[i].getName(), opened.intent.getComponent().getClassName());
            assertEquals(AdsHelper.MENU_REQUEST, opened.requestCode);
        }

        // This is the dialog from the first load, already dismissed.
        Dialog loaded = ShadowDialog.getLatestDialog();
        // Robolectric matches the intent to a recorded start for result, so the screen receives
        // MENU_REQUEST with RESULT_CANCELED. Even a cancelled return starts a new load with a new
        // progress dialog.
        shadow.receiveResult(new Intent(channels, SearchActivity.class), Activity.RESULT_CANCELED, null);
        Dialog reloading = ShadowDialog.getLatestDialog();
        assertNotSame(loaded, reloading);
        assertTrue(reloading.isShowing());
        TestSupport.waitFor(() -> !reloading.isShowing());
        // The row count equals one load's rows, so the reload replaces the list rather than
        // appending to it.
        assertEquals(TestSupport.channels().size() + 1, channels.items.size());
        assertFalse(channels.isFinishing());
    }
}

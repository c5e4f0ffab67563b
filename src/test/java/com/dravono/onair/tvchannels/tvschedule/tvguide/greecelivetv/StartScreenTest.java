/*
 * Drives the start screen's buttons and back handling under Robolectric, reading what each click
 * started from the activity shadow's queue of started intents. Starting reaches the main screen
 * online and offline alike, the other buttons open store, share and privacy links, and back opens
 * a confirm dialog whose cancel keeps the screen while its submit finishes it.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void startOpensTheMainScreenOnlineWithNoAdAndOffline() {
        StartActivity start = TestSupport.open(StartActivity.class, new Intent());
        start.findViewById(R.id.ivStart).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.started(start));
        // With no active network the second click takes the offline path, which must still lead to
        // the main screen.
        TestSupport.goOffline();
        start.findViewById(R.id.ivStart).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.started(start));
    }

    @Test
    public void theOtherButtonsSendTheirIntents() {
        StartActivity start = TestSupport.open(StartActivity.class, new Intent());
        start.findViewById(R.id.ivMore).performClick();
        // Each click queues one intent and getNextStartedActivity pops it, so each assertion reads
        // the intent of the click just before it.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", shadowOf(start).getNextStartedActivity().getDataString());
        start.findViewById(R.id.rateus).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + start.getPackageName(), shadowOf(start).getNextStartedActivity().getDataString());
        start.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels wrapped in the chooser's EXTRA_INTENT, so its text is read from
        // there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + start.getPackageName()));
        start.findViewById(R.id.privacy).performClick();
        assertEquals("https://privacy-policy.example", shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeExitingAndNoAdFillShowsThePromo() {
        StartActivity start = TestSupport.open(StartActivity.class, new Intent());
        // With no ad fill in the test, the promo image shows and the ad container stays gone.
        assertEquals(View.VISIBLE, start.findViewById(R.id.img_promo).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.container).getVisibility());

        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ll_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        // A second back press opens a fresh dialog, so the latest one is fetched again before its
        // submit is clicked.
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_submit).performClick();
        assertTrue(start.isFinishing());
    }
}

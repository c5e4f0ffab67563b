/*
 * Tests the on-air screen. It fills AppConfig.onAirProgrammes with one programme on air per server
 * channel and lists them with one ad row. A row click opens the detail screen at that programme's
 * list index. A second test checks that a screen closed while loading leaves no rows and no toast.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.ProgrammeInfo;

@RunWith(RobolectricTestRunner.class)
public class OnAirTest {

    @Test
    public void theProgrammesOnAirNowOpenTheirDetail() {
        TestSupport.startApp();
        TestSupport.startServer();
        ChannelsOnAirActivity screen = TestSupport.open(ChannelsOnAirActivity.class, new Intent());
        TestSupport.waitFor(() -> !screen.items.isEmpty());

        // The fixture yields exactly one on-air programme per channel.
        assertEquals(TestSupport.names(TestSupport.channels(), "name").size(), AppConfig.onAirProgrammes.size());
        for (ProgrammeInfo programme : AppConfig.onAirProgrammes) {
            assertTrue(programme.isOnAir());
        }
        assertEquals(AppConfig.onAirProgrammes.size() + 1, screen.items.size());
        assertEquals(AbstractData.type.ADS, screen.items.get(5).dataType);
        // Adapter position 6 holds list index 5 because the ad sits at position 5.
        AbstractData sixth = screen.items.get(6);
        assertSame(AppConfig.onAirProgrammes.get(5), sixth.programme);

        TestSupport.row(screen.recyclerView, 6).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProgrammeActivity.class.getName(), opened.getComponent().getClassName());
        // The position extra is the list index 5, not the adapter position 6.
        assertEquals(5, opened.getIntExtra("position", -1));
        // Before opening, the detail screen's source list is set to this very on-air list, which
        // ProgrammeActivity indexes by position.
        assertSame(AppConfig.onAirProgrammes, AppConfig.programmes);
    }

    @Test
    public void aScreenClosedWhileLoadingLeavesTheAnswerAlone() {
        TestSupport.startApp();
        TestSupport.startServer();
        ChannelsOnAirActivity screen = TestSupport.openAndClose(ChannelsOnAirActivity.class, new Intent());
        assertTrue(screen.items.isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }
}

/*
 * Runs the timetable screen against the stub API server after an offline app start and compares
 * its rows with the server's data file. One test checks each row's channel name and programme
 * titles, then clicks a channel and follows the started intent into the programme screen. The
 * other closes the screen before the answer arrives and checks that nothing was applied or
 * toasted.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.ProgrammeInfo;

@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {

    @Test
    public void theRowsMatchTheDataAndAChannelOpensItsProgrammes() {
        TestSupport.startApp();
        TestSupport.startServer();
        TimeTableActivity screen = TestSupport.open(TimeTableActivity.class, new Intent());
        // The list loads asynchronously, so the test idles the main looper until the channels
        // field is set, for up to 500 rounds of 20 ms.
        TestSupport.waitFor(() -> screen.channels != null);

        JsonArray data = TestSupport.channels();
        assertEquals(data.size(), screen.timeTableView.getChildCount());
        for (int i = 0; i < data.size(); i++) {
            JsonObject channel = data.get(i).getAsJsonObject();
            List<String> row = TestSupport.texts(screen.timeTableView.getChildAt(i));
            assertEquals(channel.get("name").getAsString(), row.get(0));
            List<String> titles = new ArrayList<>();
            for (String cell : row.subList(1, row.size())) {
                // The first six characters of each programme cell are dropped, leaving only the
                // title to compare; texts returns the channel name first, hence subList from 1.
                titles.add(cell.substring(6));
            }
            assertEquals(TestSupport.names(channel.getAsJsonArray("programmes"), "title"), titles);
        }

        ((ViewGroup) screen.timeTableView.getChildAt(2)).getChildAt(0).performClick();
        // Clicking the first cell of the third row (index 2) must start the programme screen for
        // that channel and fill AppConfig.programmes with its programmes in order.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProgrammeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Cinema Plus", opened.getStringExtra("channel_name"));
        assertTrue(opened.getStringExtra("channel_image").endsWith("/logos/cinemaplus.png"));
        List<String> titles = new ArrayList<>();
        for (ProgrammeInfo programme : AppConfig.programmes) {
            titles.add(programme.getTitle());
        }
        assertEquals(TestSupport.names(data.get(2).getAsJsonObject().getAsJsonArray("programmes"), "title"), titles);
        // The position extra must point at the programme on air now; the default of -1 would make
        // get throw if the extra were missing.
        assertTrue(AppConfig.programmes.get(opened.getIntExtra("position", -1)).isOnAir());

        ProgrammeActivity detail = TestSupport.open(ProgrammeActivity.class, opened);
        assertEquals(titles.size(), detail.pagerAdapter.getCount());
    }

    @Test
    public void aScreenClosedWhileLoadingLeavesTheAnswerAlone() {
        TestSupport.startApp();
        TestSupport.startServer();
        // The answer is run only after destroy, so channels staying null and the lack of any toast
        // show that the late answer was ignored.
        TimeTableActivity screen = TestSupport.openAndClose(TimeTableActivity.class, new Intent());
        assertNull(screen.channels);
        assertNull(ShadowToast.getLatestToast());
    }
}

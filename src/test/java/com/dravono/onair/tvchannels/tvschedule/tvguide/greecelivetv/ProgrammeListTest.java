/*
 * Tests the programme list screen, opened for a channel through its name and name id extras. It
 * checks the action bar title, the pager filled from that channel's programme array on the server,
 * an unknown channel, and an early close. The tests wait on listAdapter, which stays null until
 * programmes have arrived.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdsHelper;
import unnamed.AppConfig;
import unnamed.ProgrammeInfo;

@RunWith(RobolectricTestRunner.class)
public class ProgrammeListTest {

    @Before
    public void start() {
        TestSupport.startApp();
        TestSupport.startServer();
    }

    /**
     * Builds the same name and name id extras that a channel row click passes.
     */
    static Intent channel(String name, String nameId) {
        return new Intent().putExtra("channel_name", name).putExtra("channel_nameid", nameId);
    }

    @Test
    public void thePagerHoldsTheChannelsProgrammesInOrder() {
        // Channel index 1 of the fixture is "Sport One".
        JsonObject sport = TestSupport.channels().get(1).getAsJsonObject();
        ProgrammeListActivity screen = TestSupport.open(ProgrammeListActivity.class,
                channel(sport.get("name").getAsString(), sport.get("name_id").getAsString()));
        TextView title = screen.getSupportActionBar().getCustomView().findViewById(R.id.txtTitle);
        assertEquals("Sport One", title.getText().toString());
        // listAdapter is set only once the answer has arrived, so its presence marks loading as
        // done.
        TestSupport.waitFor(() -> screen.listAdapter != null);

        List<String> titles = new ArrayList<>();
        for (ProgrammeInfo programme : AppConfig.programmes) {
            titles.add(programme.getTitle());
        }
        // AppConfig.programmes holds the channel's programmes in server order, with one pager page
        // per programme.
        assertEquals(TestSupport.names(sport.getAsJsonArray("programmes"), "title"), titles);
        assertEquals(titles.size(), screen.viewPager.getAdapter().getCount());
    }

    @Test
    public void anUnknownChannelClosesTheScreen() {
        // An unknown name id makes the request fail.
        ProgrammeListActivity screen = TestSupport.open(ProgrammeListActivity.class, channel("Nowhere", "no-such-channel"));
        // a screen opened from the menu returns while no programmes have come
        screen.onActivityResult(AdsHelper.MENU_REQUEST, Activity.RESULT_OK, null);
        // The screen finishes with a toast and no adapter.
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.listAdapter == null);
    }

    @Test
    public void aScreenClosedWhileLoadingLeavesTheAnswerAlone() {
        // Closed before its answer, the screen keeps a null adapter and shows no toast.
        ProgrammeListActivity screen = TestSupport.openAndClose(ProgrammeListActivity.class, channel("Sport One", "sport-one"));
        assertNull(screen.listAdapter);
        assertNull(ShadowToast.getLatestToast());
    }
}

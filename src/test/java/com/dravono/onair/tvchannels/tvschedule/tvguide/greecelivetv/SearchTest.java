/*
 * Tests the search screen: empty input, a search started from the keyboard action, result order,
 * row clicks, and a failing search after the server stops. Expected results are computed from the
 * server fixture by a substring match on lower-cased text, so "NEWS" matches "News 24". Results
 * are a channel heading, the matching channels, a programme heading, then the matching programmes.
 * A second test destroys the screen mid-search and expects nothing to be shown.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aSearchListsMatchingChannelsThenProgrammes() {
        TestSupport.startApp();
        TestSupport.startServer();
        SearchActivity screen = TestSupport.open(SearchActivity.class, new Intent());

        // With empty input, only a toast appears: the loading view stays hidden and no rows come.
        screen.searchButton.performClick();
        assertEquals(screen.getString(R.string.common_search_empty_box), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertTrue(screen.items.isEmpty());

        screen.searchInput.setText("NEWS");
        // The keyboard search action starts a search like the button, and the loading view shows
        // until results arrive.
        screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, screen.loadingView.getVisibility());
        TestSupport.waitFor(() -> !screen.items.isEmpty());
        assertEquals(View.GONE, screen.loadingView.getVisibility());

        List<String> expected = new ArrayList<>();
        expected.add(screen.getString(R.string.search_result_channels));
        List<String> programmes = new ArrayList<>();
        // Channels match in fixture order. Programmes match in channel order, then in programme
        // order within each channel.
        for (JsonElement channel : TestSupport.channels()) {
            if (((JsonObject) channel).get("name").getAsString().toLowerCase().contains("news")) {
                expected.add(((JsonObject) channel).get("name").getAsString());
            }
            for (String title : TestSupport.names(((JsonObject) channel).getAsJsonArray("programmes"), "title")) {
                if (title.toLowerCase().contains("news")) {
                    programmes.add(title);
                }
            }
        }
        expected.add(screen.getString(R.string.search_result_programmes));
        expected.addAll(programmes);
        List<String> shown = new ArrayList<>();
        int position = 0;
        // Heading rows carry only a title. Other rows are numbered 0, 1, 2 and so on across both
        // sections, skipping the headings.
        for (Object item : screen.items) {
            AbstractData data = (AbstractData) item;
            if (data.dataType == AbstractData.type.INDICATOR) {
                shown.add(data.title);
            } else {
                assertEquals(position++, data.position);
                shown.add(data.channel != null ? data.channel.name : data.programme.getTitle());
            }
        }
        assertEquals(expected, shown);

        // Row 1 is the first matching channel, and a click on it opens the programme list.
        TestSupport.row(screen.recyclerView, 1).itemView.performClick();
        assertEquals(ProgrammeListActivity.class.getName(), TestSupport.started(screen));
        // Row 4 holds the second matching programme when a single channel matches: heading,
        // channel, heading, first programme, second programme. Its position indexes
        // AppConfig.programmes.
        TestSupport.row(screen.recyclerView, 4).itemView.performClick();
        Intent detail = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ProgrammeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(programmes.get(1), AppConfig.programmes.get(detail.getIntExtra("position", -1)).getTitle());

        // After the server stops, a search ends with the loading view hidden and a toast, and this
        // screen stays open.
        ApiServer.stop();
        screen.searchButton.performClick();
        TestSupport.waitFor(() -> screen.loadingView.getVisibility() == View.GONE);
        assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aScreenClosedWhileSearchingLeavesTheAnswerAlone() {
        TestSupport.startApp();
        TestSupport.startServer();
        // The controller is kept so the screen can be destroyed right after the click.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity screen = controller.get();
        screen.searchInput.setText("NEWS");
        screen.searchButton.performClick();
        controller.destroy();
        // Pending work is let run after the destroy; it must leave the rows empty and show no
        // toast.
        TestSupport.settle();
        assertTrue(screen.items.isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }
}

/*
 * Tests the channel list screen against the local API server: the rows built from the server's
 * channel array, what a row shows and opens, and the behaviour when the server is unreachable or
 * the screen closes before the answer arrives. start() starts the app before the server, so a
 * current channel and region exist and requests have somewhere to go. Expected names and counts
 * come from TestSupport.channels(), so they follow the server's fixture. The checks on single rows
 * use fixed fixture values such as "News 24".
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import unnamed.ChannelInfo;
import unnamed.ChannelViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {

    @Before
    public void start() {
        TestSupport.startApp();
        TestSupport.startServer();
    }

    @Test
    public void theListShowsTheServersChannelsWithAnAdRowAfterEveryFifth() {
        ChannelsActivity screen = TestSupport.open(ChannelsActivity.class, new Intent());
        // Loading is asynchronous, so the rows are inspected only once items has been filled.
        TestSupport.waitFor(() -> !screen.items.isEmpty());
        // the progress dialog showed while loading, and is gone
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());

        JsonArray data = TestSupport.channels();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < screen.items.size(); i++) {
            AbstractData row = screen.items.get(i);
            // Adapter position 5 is the ad: five channel rows at 0 to 4, then the ad, then the
            // rest. The ad row has no channel and adds no name. For example, 8 channels give 9
            // rows with ADS at index 5.
            assertEquals(i == 5 ? AbstractData.type.ADS : AbstractData.type.CHANNEL, row.dataType);
            if (row.channel != null) {
                names.add(row.channel.name);
            }
        }
        // Together with the type check, this requires every server channel in server order, with
        // only one ad row inserted.
        assertEquals(data.size() + 1, screen.items.size());
        assertEquals(TestSupport.names(data, "name"), names);
    }

    @Test
    public void aRowShowsItsChannelAndOpensItsProgrammes() {
        ChannelsActivity screen = TestSupport.open(ChannelsActivity.class, new Intent());
        TestSupport.waitFor(() -> !screen.items.isEmpty());
        // The helper returns the bound view holder at an adapter position.
        ChannelViewHolder first = (ChannelViewHolder) TestSupport.row(screen.recyclerView, 0);
        ChannelInfo news = screen.items.get(0).channel;
        assertEquals("News 24", first.nameText.getText().toString());
        assertEquals("HD", first.labelText.getText().toString());
        assertEquals(news.programme.getTitle(), first.programmeText.getText().toString());
        assertTrue(news.programme.isOnAir());
        // The time text is the start as HH:mm followed by " : ". For example, a programme starting
        // at 20:30 shows "20:30 : ".
        assertEquals(news.programme.getStart().toString("HH:mm") + " : ", first.timeText.getText().toString());
        assertEquals(View.VISIBLE, first.logoImage.getVisibility());
        // With a logo the image is shown and the frame is hidden.
        assertEquals(View.GONE, first.logoFrame.getVisibility());

        // A channel without a label shows "-" in place of a label such as "HD".
        ChannelViewHolder noLabel = (ChannelViewHolder) TestSupport.row(screen.recyclerView, 4);
        assertEquals("-", noLabel.labelText.getText().toString());
        // Adapter position 7 is the seventh channel because position 5 holds the ad. Without a
        // logo, its image is hidden and "CT" is shown as text.
        ChannelViewHolder noLogo = (ChannelViewHolder) TestSupport.row(screen.recyclerView, 7);
        assertEquals(View.GONE, noLogo.logoImage.getVisibility());
        assertEquals("CT", noLogo.logoText.getText().toString());

        // A click on the row layout opens the programme list with name, name id and image as
        // extras, which ProgrammeListTest supplies through its channel() helper.
        first.itemLayout.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProgrammeListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("News 24", opened.getStringExtra("channel_name"));
        assertEquals("news-24", opened.getStringExtra("channel_nameid"));
        assertEquals(news.image, opened.getStringExtra("channel_image"));
    }

    @Test
    public void anUnreachableServerClosesTheScreen() {
        // With the server stopped before opening, the request fails: a toast shows, the progress
        // dialog closes, and the screen finishes with no rows.
        ApiServer.stop();
        ChannelsActivity screen = TestSupport.open(ChannelsActivity.class, new Intent());
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.items.isEmpty());
    }

    @Test
    public void aScreenClosedWhileLoadingLeavesTheAnswerAlone() {
        // The screen ends before its answer is handled, so neither rows nor a toast may appear
        // afterwards.
        ChannelsActivity screen = TestSupport.openAndClose(ChannelsActivity.class, new Intent());
        assertTrue(screen.items.isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }
}

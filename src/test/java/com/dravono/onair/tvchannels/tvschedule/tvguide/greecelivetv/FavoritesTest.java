/*
 * Tests the favourite star on channel rows and the watchlist screen built from stored favourites.
 * The realm field and stored() read FavoriteChannel records by channel_id straight from the store,
 * so each test checks both what is shown and what was written. start() clears the favourites after
 * starting the app and the server, so ids and counts begin from an empty store.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.ChannelViewHolder;
import unnamed.FavoriteChannel;
import unnamed.RealmInstance;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets this reference to the
     * shared default store.
     */
    RealmInstance realm = RealmInstance.getDefaultInstance();

    @Before
    public void start() {
        TestSupport.startApp();
        TestSupport.startServer();
        TestSupport.clearFavorites();
    }

    /**
     * Compares icons by the drawable resource id they were created from.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns null when no favourite with that channel id is stored.
     */
    FavoriteChannel stored(String channelId) {
        return realm.where(FavoriteChannel.class).equalTo("channel_id", channelId).findFirst();
    }

    @Test
    public void theStarStoresAndRemovesAFavorite() {
        ChannelsActivity screen = TestSupport.open(ChannelsActivity.class, new Intent());
        TestSupport.waitFor(() -> !screen.items.isEmpty());
        ChannelViewHolder news = (ChannelViewHolder) TestSupport.row(screen.recyclerView, 0);
        ChannelViewHolder sport = (ChannelViewHolder) TestSupport.row(screen.recyclerView, 1);
        // Before any click the row shows the outline icon.
        assertEquals(R.drawable.ic_favorite_line_gt, icon(news.favoriteButton));

        news.favoriteButton.performClick();
        assertEquals(R.drawable.ic_favorite_full_gt, icon(news.favoriteButton));
        assertEquals(screen.getString(R.string.watchlist_added), ShadowToast.getTextOfLatestToast());
        // The first insert gets id 1. apps_id ties the favourite to the current channel's id, and
        // nameId holds the channel's name id.
        FavoriteChannel favorite = stored("1");
        assertEquals(1, favorite.id);
        assertEquals(AppConfig.currentChannel.getChannelId(), favorite.apps_id);
        assertEquals("news-24", favorite.nameId);

        sport.favoriteButton.performClick();
        // A second favourite gets id 2.
        assertEquals(2, stored("2").id);

        // A click on a stored favourite removes it, and the icon and toast switch back.
        news.favoriteButton.performClick();
        assertEquals(R.drawable.ic_favorite_line_gt, icon(news.favoriteButton));
        assertEquals(screen.getString(R.string.watchlist_removed), ShadowToast.getTextOfLatestToast());
        assertNull(stored("1"));

        // a row bound again shows what is stored
        assertEquals(R.drawable.ic_favorite_full_gt, icon(((ChannelViewHolder) TestSupport.row(screen.recyclerView, 1)).favoriteButton));
        assertEquals(R.drawable.ic_favorite_line_gt, icon(((ChannelViewHolder) TestSupport.row(screen.recyclerView, 0)).favoriteButton));
        // Re-adding gets id 3, while only id 2 is stored. New ids reuse neither removed ids nor
        // the record count, which would give 2.
        news.favoriteButton.performClick();
        assertEquals(3, stored("1").id);
    }

    @Test
    public void theWatchlistAsksForTheStoredFavoritesInOrder() {
        String appsId = AppConfig.currentChannel.getChannelId();
        // Records are written directly. The third has a different apps_id, and the first two have
        // channel ids in the opposite order to their ids.
        realm.executeTransaction(r -> {
            r.insert(new FavoriteChannel(1, "3", "Cinema Plus", "", null, "cinema-plus", appsId));
            r.insert(new FavoriteChannel(2, "1", "News 24", "", null, "news-24", appsId));
            r.insert(new FavoriteChannel(3, "2", "Sport One", "", null, "sport-one", "another country"));
        });
        // closed while loading, the watchlist leaves the answer alone
        WatchListActivity closed = TestSupport.openAndClose(WatchListActivity.class, new Intent());
        assertTrue(closed.items.isEmpty());
        assertNull(ShadowToast.getLatestToast());

        // A fresh screen then loads the same stored records.
        WatchListActivity screen = TestSupport.open(WatchListActivity.class, new Intent());
        TestSupport.waitFor(() -> !screen.items.isEmpty());
        List<String> names = new ArrayList<>();
        for (Object item : screen.items) {
            names.add(((AbstractData) item).channel.name);
        }
        // The order follows the ids (Cinema Plus 1, News 24 2), not the channel ids 3 and 1. The
        // record with apps_id "another country" is left out, so only favourites for the current
        // channel's apps id are listed.
        assertEquals(List.of("Cinema Plus", "News 24"), names);
    }

    @Test
    public void anEmptyWatchlistSaysSoAndItsOkCloses() {
        // With favourites cleared in start(), opening shows an alert at once and no rows.
        WatchListActivity screen = TestSupport.open(WatchListActivity.class, new Intent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(screen.items.isEmpty());
        // The positive button closes the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(screen::isFinishing);
    }
}

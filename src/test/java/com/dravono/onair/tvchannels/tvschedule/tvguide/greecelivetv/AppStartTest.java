/*
 * Robolectric tests of app start-up: how long the splash screen waits before it opens the start
 * screen, online and offline, and how the first start seeds the local store with a channel and a
 * region that later starts reuse. The first test launches the same launcher intent twice, changing
 * only the network state, and steps the paused main looper to measure the wait. The second test
 * empties the store, starts the app, and checks the notification channel and the current channel
 * and region. It then swaps in other stored records and starts again to show that the stored ones
 * are used instead of a fresh seed.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppConfig;
import unnamed.ChannelRecord;
import unnamed.ChannelRepository;
import unnamed.RealmInstance;
import unnamed.Region;
import unnamed.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theLauncherReachesTheStartScreenOfflineAndOnlineAfterTheAdWait() {
        // The launcher intent comes from the package manager, so the splash starts the way the
        // system launcher would start it.
        Intent launch = TestSupport.context().getPackageManager().getLaunchIntentForPackage(TestSupport.context().getPackageName());
        // online, the start screen waits 5 s for the interstitial, which never loads
        SplashActivity online = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // After 1.5 s online nothing has started yet, although offline 1.5 s is enough; this
        // separates the two paths.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(online).peekNextStartedActivity());
        // The start is recorded only when the ad wait ends, and the interstitial still has not
        // loaded at that point.
        TestSupport.waitFor(() -> shadowOf(online).peekNextStartedActivity() != null);
        assertEquals(StartActivity.class.getName(), TestSupport.started(online));
        assertFalse(online.interstitialAd.isLoaded());
        // The splash finishes itself, so it leaves the back stack once the start screen is open.
        assertTrue(online.isFinishing());

        // Going offline before the second splash is built makes it skip the ad wait.
        TestSupport.goOffline();
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(offline).peekNextStartedActivity());
        // Nothing has started after 1000 ms and the start screen has started after another 500 ms,
        // so the offline delay lies between 1 and 1.5 s.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(StartActivity.class.getName(), TestSupport.started(offline));
        assertTrue(offline.isFinishing());
    }

    @Test
    public void firstStartSeedsTheStoreAndALaterStartReusesIt() {
        // Both starts read and write this same default store.
        RealmInstance realm = RealmInstance.getDefaultInstance();
        // Emptying both tables makes the next start behave like a first start.
        realm.executeTransaction(r -> {
            r.deleteAll(ChannelRecord.class);
            r.deleteAll(Region.class);
        });
        TestSupport.startApp();
        NotificationManager notifications = TestSupport.context().getSystemService(NotificationManager.class);
        // The same channel id appears on the posted notification in ProgrammeDetailTest.
        assertNotNull(notifications.getNotificationChannel("programme_notification"));
        // the hidden key is not decoded, so the first country record is taken
        ChannelRecord first = ChannelRepository.channels.get(0);
        // assertSame requires the current channel and the stored record to be the identical object
        // from ChannelRepository.channels, not just an equal one.
        assertSame(first, AppConfig.currentChannel);
        assertSame(first, realm.where(ChannelRecord.class).findFirst());
        // The region is derived from the channel: its name equals the chosen channel's thumbnail.
        assertEquals(first.getThumbnail(), AppConfig.currentRegion.getName());
        assertSame(AppConfig.currentRegion, realm.where(Region.class).findFirst());

        // Index 1 records differ from the index 0 ones the first start chose, so a second start
        // that reseeded would fail the identity checks below.
        ChannelRecord other = ChannelRepository.channels.get(1);
        Region otherRegion = RegionRepository.regions.get(1);
        realm.executeTransaction(r -> {
            r.deleteAll(ChannelRecord.class);
            r.deleteAll(Region.class);
            r.insert(other);
            r.insert(otherRegion);
        });
        TestSupport.startApp();
        assertSame(other, AppConfig.currentChannel);
        assertSame(otherRegion, AppConfig.currentRegion);
        // The second start adds no channel record to the one already stored.
        assertEquals(1, count(realm));
    }

    /**
     * Counts stored channel records by walking the query result.
     */
    private static int count(RealmInstance realm) {
        int n = 0;
        for (Object ignored : realm.where(ChannelRecord.class).findAll()) {
            n++;
        }
        return n;
    }
}

/*
 * Tests the programme detail pager. ProgrammeActivity shows AppConfig.programmes as pages of
 * ProgramDetailFragment and opens at the "position" extra. open() builds three programmes around
 * the current minute, one finished, one on air and one upcoming, so on-air marks, arrow bounds and
 * alarm times can be checked against known values. page() asks the pager adapter for the fragment
 * at an index, and text() reads a TextView on it. The timer tests inspect the scheduled alarm and
 * run NotifService by hand with the alarm's saved intent. The last test follows share and the web
 * search buttons into WebActivity.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.services.NotifService;

import unnamed.AppConfig;
import unnamed.ProgramDetailFragment;
import unnamed.ProgrammeInfo;
import unnamed.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class ProgrammeDetailTest {
    /**
     * Set by open() before each test.
     */
    ProgrammeActivity screen;

    /**
     * The end is start plus minutes, both stored as DateTime strings. For example, a 20:00 start
     * with 45 gives a 20:45 end.
     */
    static ProgrammeInfo programme(String title, DateTime start, int minutes, String description) {
        ProgrammeInfo programme = new ProgrammeInfo();
        programme.title = title;
        programme.category = "News";
        programme.description = description;
        programme.channel = "News 24";
        programme.start = start.toString();
        programme.end = start.plusMinutes(minutes).toString();
        return programme;
    }

    @Before
    public void open() {
        TestSupport.startApp();
        // Truncating to the minute makes starts and ends whole minutes, so HH:mm texts and the
        // alarm's minute compare exactly.
        DateTime now = TimeUtils.now().withSecondOfMinute(0).withMillisOfSecond(0);
        List<ProgrammeInfo> programmes = new ArrayList<>();
        // Before runs from 90 to 30 minutes ago (ended). Now & Then runs from 10 minutes ago to 35
        // minutes ahead (on air, empty description). Later runs from 35 to 125 minutes ahead,
        // starting exactly when Now & Then ends.
        programmes.add(programme("Before", now.minusMinutes(90), 60, "Earlier."));
        programmes.add(programme("Now & Then", now.minusMinutes(10), 45, ""));
        programmes.add(programme("Later", now.plusMinutes(35), 90, "Afterwards."));
        AppConfig.programmes = programmes;
        // Position 1 opens on the on-air programme, with one page on each side for the arrows.
        screen = TestSupport.open(ProgrammeActivity.class, new Intent().putExtra("channel_name", "News 24").putExtra("position", 1));
    }

    View page(int i) {
        return ((ProgramDetailFragment) screen.pagerAdapter.instantiateItem(screen.contentPager, i)).getView();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The expected indicator text. For example, a programme from 20:50 to 21:35 gives "20:50 -
     * 21:35".
     */
    String times(int i) {
        ProgrammeInfo p = AppConfig.programmes.get(i);
        return p.getStart().toString("HH:mm") + " - " + p.getEnd().toString("HH:mm");
    }

    @Test
    public void theDetailShowsEachProgrammeAndTheArrowsStepWithinTheList() {
        // The header formats detail_today_on with the app name and the channel_name extra.
        assertEquals(screen.getString(R.string.detail_today_on, screen.getString(R.string.app_name), "News 24"), screen.channelNameText.getText().toString());
        assertEquals(1, screen.contentPager.getCurrentItem());
        assertEquals(times(1), screen.indicationText.getText().toString());

        View now = page(1);
        assertEquals("News", text(now, R.id.txtCategory));
        assertEquals("Now & Then", text(now, R.id.txtTitle));
        // An empty description is replaced by common_no_description.
        assertEquals(screen.getString(R.string.common_no_description), text(now, R.id.txtDescription));
        assertEquals(screen.getString(R.string.common_start, AppConfig.programmes.get(1).getStart().toString("HH:mm")), text(now, R.id.txtStart));
        assertEquals(screen.getString(R.string.common_end, AppConfig.programmes.get(1).getEnd().toString("HH:mm")), text(now, R.id.txtEnd));
        // The duration is end minus start in minutes: 45 for this programme.
        assertEquals(screen.getString(R.string.common_duration, "45"), text(now, R.id.txtDuration));
        // Only the programme spanning now shows the on-air image.
        assertEquals(View.VISIBLE, now.findViewById(R.id.imgOnAir).getVisibility());
        assertEquals(View.GONE, page(0).findViewById(R.id.imgOnAir).getVisibility());
        assertEquals(View.GONE, page(2).findViewById(R.id.imgOnAir).getVisibility());

        // The left arrow stops at 0 and the right arrow stops at the last page, 2. The indicator
        // follows the current page each time.
        screen.leftArrow.performClick();
        assertEquals(0, screen.contentPager.getCurrentItem());
        assertEquals(times(0), screen.indicationText.getText().toString());
        screen.leftArrow.performClick();
        assertEquals(0, screen.contentPager.getCurrentItem());
        screen.rightArrow.performClick();
        screen.rightArrow.performClick();
        assertEquals(2, screen.contentPager.getCurrentItem());
        assertEquals(times(2), screen.indicationText.getText().toString());
        screen.rightArrow.performClick();
        assertEquals(2, screen.contentPager.getCurrentItem());

        screen.searchButton.performClick();
        assertEquals(SearchActivity.class.getName(), TestSupport.started(screen));
    }

    @Test
    public void theTimerSetsAnAlarmWhoseServicePostsTheNotification() {
        ProgrammeInfo later = AppConfig.programmes.get(2);
        // The timer on the upcoming programme schedules an alarm at its start hour and minute. The
        // alarm's pending intent targets NotifService.
        page(2).findViewById(R.id.imgTimer).performClick();
        assertEquals(screen.getString(R.string.notification_set), ShadowToast.getTextOfLatestToast());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(later.getStart().getHourOfDay(), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(later.getStart().getMinuteOfHour(), at.get(Calendar.MINUTE));
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotifService.class.getName(), intent.getComponent().getClassName());

        // Robolectric does not fire alarms, so the service is built and handles the alarm's saved
        // intent directly.
        Robolectric.buildIntentService(NotifService.class, intent).create().get().onHandleIntent(intent);
        // The notification is posted under id 999.
        Notification notification = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(999);
        assertEquals("programme_notification", notification.getChannelId());
        assertEquals(screen.getString(R.string.notification_title), notification.extras.getString(Notification.EXTRA_TITLE));
        String time = later.getStart().toString("HH:mm");
        assertEquals(screen.getString(R.string.notification_description, time, "Later"), notification.extras.getString(Notification.EXTRA_TEXT));
        // The big text formats title, channel and time in that order.
        assertEquals(screen.getString(R.string.notification_big_description, "Later", "News 24", time), notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The notification cancels itself when tapped, and tapping it opens the splash screen.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        PendingIntent open = notification.contentIntent;
        assertEquals(SplashActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aSecondTimerCarriesItsOwnProgrammeAndAStartAfterMidnightKeepsItsDay() {
        // 23 hours ahead of now. For example, 10:00 today gives 09:00 tomorrow, a time of day
        // earlier than now.
        DateTime tomorrow = TimeUtils.now().plusDays(1).minusHours(1).withSecondOfMinute(0).withMillisOfSecond(0);
        AppConfig.programmes.add(programme("After Midnight", tomorrow, 30, "Tomorrow."));
        // refresh makes the adapter pick up the added fourth programme.
        screen.pagerAdapter.refresh();
        screen.contentPager.setCurrentItem(2);
        page(2).findViewById(R.id.imgTimer).performClick();
        page(3).findViewById(R.id.imgTimer).performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        // After two timer clicks only one alarm is scheduled: the second replaces the first.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // An exact match in milliseconds shows the alarm kept tomorrow's date, rather than placing
        // that hour and minute on today.
        assertEquals(tomorrow.getMillis(), alarm.triggerAtTime);
        String time = tomorrow.toString("HH:mm");
        // The remaining alarm carries the second programme's own description.
        assertEquals(screen.getString(R.string.notification_description, time, "After Midnight"), shadowOf(alarm.operation).getSavedIntent().getStringExtra("description"));
    }

    @Test
    public void shareAndTheWebSearchesCarryTheTitle() {
        View now = page(1);
        now.findViewById(R.id.imgShare).performClick();
        // The share click starts a chooser, and EXTRA_INTENT holds the inner share intent. Its
        // text begins with title, channel and times.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ProgrammeInfo p = AppConfig.programmes.get(1);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Now & Then on News 24, " + times(1)));

        int[] buttons = {R.id.imgGoogle, R.id.imgIMDB, R.id.imgWikipedia};
        String[] sites = {"Google ", "IMDB ", "Wikipedia "};
        // Buttons and sites pair by index. The title is the site name followed by
        // common_search_title. The url contains the encoded title, where "Now & Then" encodes
        // spaces as %20 and & as %26.
        for (int i = 0; i < buttons.length; i++) {
            now.findViewById(buttons[i]).performClick();
            Intent web = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(sites[i] + screen.getString(R.string.common_search_title), web.getStringExtra("title"));
            assertTrue(web.getStringExtra("url").contains(Uri.encode(p.getTitle())));
        }
        Intent google = new Intent().putExtra("title", "Google Search").putExtra("url", "https://www.google.com/search?q=" + Uri.encode(p.getTitle()));
        // Opened directly, WebActivity shows the title in its action bar, loads the url in its web
        // view, and finishes on home.
        WebActivity web = TestSupport.open(WebActivity.class, google);
        assertEquals("Google Search", web.getSupportActionBar().getTitle().toString());
        assertEquals(google.getStringExtra("url"), shadowOf(web.webView).getLastLoadedUrl());
        shadowOf(web).clickMenuItem(android.R.id.home);
        assertTrue(web.isFinishing());
    }
}

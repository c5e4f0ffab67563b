/*
 * Fragment that shows one programme's category, description, title, start, end, length in minutes
 * and on-air state. It also wires five buttons: one shares a plain-text summary, one schedules a
 * wake-up alarm that starts the notification service at the programme's start, and three open a
 * web search for the title in WebActivity. All setup happens in onCreateView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.R;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.WebActivity;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.services.NotifService;

import java.util.Calendar;

import org.joda.time.Duration;

/**
 * Detail screen for one programme. programInfo, activity and context must be set before the view is
 * created, because onCreateView and the click handlers read them without null checks.
 */
public class ProgramDetailFragment extends Fragment {

    public TextView titleView;
    public ImageView imdbButton, wikipediaButton, googleButton, shareButton, timerButton, onAirIcon;
    public TextView categoryView, descriptionView, durationView, startView, endView;
    /**
     * The click handlers read this field when they are clicked, so replacing programInfo later
     * changes what they use but not the text already shown.
     */
    public ProgrammeInfo programInfo;

    public Activity activity;
    public Context context;

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_content, container, false);

        // Each id must exist in fragment_content; a missing one leaves its field null, and the
        // setText or setOnClickListener call on it below fails.
        titleView = view.findViewById(R.id.txtTitle);
        onAirIcon = view.findViewById(R.id.imgOnAir);
        shareButton = view.findViewById(R.id.imgShare);
        timerButton = view.findViewById(R.id.imgTimer);
        googleButton = view.findViewById(R.id.imgGoogle);
        imdbButton = view.findViewById(R.id.imgIMDB);
        wikipediaButton = view.findViewById(R.id.imgWikipedia);
        categoryView = view.findViewById(R.id.txtCategory);
        descriptionView = view.findViewById(R.id.txtDescription);
        durationView = view.findViewById(R.id.txtDuration);
        startView = view.findViewById(R.id.txtStart);
        endView = view.findViewById(R.id.txtEnd);

        categoryView.setText(programInfo.getCategory(activity));
        // A missing or empty description is replaced by a placeholder text
        if (programInfo.description == null || programInfo.description.equals("")) {
            // The placeholder is written back into programInfo, so later readers of the same
            // programme also see it instead of null or "".
            programInfo.description = activity.getString(R.string.common_no_description);
        }
        descriptionView.setText(programInfo.description);
        titleView.setText(programInfo.getTitle());

        // The formatted times from programInfo fill the placeholder in common_start and
        // common_end.
        startView.setText(getString(R.string.common_start, programInfo.getStartTime(activity)));
        endView.setText(getString(R.string.common_end, programInfo.getEndTime(activity)));

        // The summary fills common_share_desc with title, channel, start, end, app name and a
        // store page address built from the package name, and is sent as text/plain.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.common_share_desc,
                        programInfo.getTitle(),
                        programInfo.channel,
                        programInfo.getStartTime(activity), programInfo.getEndTime(activity),
                        getString(R.string.app_name),
                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                shareIntent.setType("text/plain");
                // The chooser lets the user pick the receiving app each time, instead of
                // defaulting to one app.
                startActivity(Intent.createChooser(shareIntent, getString(R.string.common_share_title)));
            }
        });

        timerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These three extras travel inside the PendingIntent and reach the service when
                // the alarm fires.
                Intent intent = new Intent(context, NotifService.class);
                intent.putExtra("title", getString(R.string.notification_title));
                intent.putExtra("description", getString(R.string.notification_description,
                        programInfo.getStartTime(activity), programInfo.getTitle()));
                intent.putExtra("bigdescription", getString(R.string.notification_big_description,
                        programInfo.getTitle(),
                        programInfo.channel,
                        programInfo.getStartTime(activity)));
                // Request code 0 and an equal Intent match the same PendingIntent each time, so
                // set() replaces any earlier alarm and only one timer is pending at a time;
                // FLAG_UPDATE_CURRENT gives it this programme's extras.
                PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                Calendar calendar = Calendar.getInstance();
                // The programme's own start, date included, so a start after midnight falls on the
                // next day.
                calendar.setTimeInMillis(programInfo.getStart().getMillis());
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP measures against wall-clock time and wakes the device; a start
                // already past fires at once, and set() may batch delivery after the exact start.
                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                // The toast confirms only that the alarm was scheduled.
                Toast.makeText(context, getString(R.string.notification_set), Toast.LENGTH_SHORT).show();
            }
        });

        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each search button opens WebActivity with a title extra and a url extra;
                // Uri.encode escapes the title for the query, e.g. spaces become %20.
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "Google " + getString(R.string.common_search_title));
                intent.putExtra("url", "https://www.google.com/search?q=" + Uri.encode(programInfo.getTitle()));
                startActivity(intent);
            }
        });

        imdbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button follows the same pattern as the one above, with a different site and
                // page title.
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "IMDB " + getString(R.string.common_search_title));
                intent.putExtra("url", "http://www.imdb.com/search/title?title=" + Uri.encode(programInfo.getTitle()));
                startActivity(intent);
            }
        });

        wikipediaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "Wikipedia " + getString(R.string.common_search_title));
                // The encoded title goes into the search parameter; the title and go parameters
                // that follow are fixed text.
                intent.putExtra("url", "https://en.wikipedia.org/w/index.php?search=" + Uri.encode(programInfo.getTitle()) + "&title=Special:Search&go=Go");
                startActivity(intent);
            }
        });

        // Minutes are whole and truncated, e.g. a start of 20:00 and an end of 21:45:30 give 105.
        Duration durationOnAir = new Duration(programInfo.getStart(), programInfo.getEnd());
        // An end before the start gives a negative count, which is shown as is.
        int duration = durationOnAir.toStandardMinutes().getMinutes();

        // String.valueOf turns the count into text before it fills the common_duration
        // placeholder.
        durationView.setText(getString(R.string.common_duration, String.valueOf(duration)));

        // GONE rather than INVISIBLE also frees the badge's layout space when the programme is not
        // airing.
        if (programInfo.isOnAir()) {
            onAirIcon.setVisibility(View.VISIBLE);
        } else {
            onAirIcon.setVisibility(View.GONE);
        }

        return view;
    }
}

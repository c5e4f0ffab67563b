/*
 * Handles the answer to the timetable request. On 200 it sorts each channel's programmes by start
 * time, maps each channel to its list on the activity and passes both to timeTableView.setData. On
 * any other code, or a failure that is not a cancellation, it shows a toast and finishes the
 * screen. The progress dialog is dismissed before either path.
 */
package unnamed;

import android.widget.Toast;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.TimeTableActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows today's timetable, each channel's programmes in time order; any other answer than 200, or
 * a failure, closes the screen.
 */
public class TimetableCallback implements Callback<TodayResponse> {
    public final TimeTableActivity activity;

    public TimetableCallback(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TodayResponse> call, Response<TodayResponse> response) {
        activity.progressDialog.dismiss();
        if (response.code() == 200) {
            activity.channels = response.body().channels;
            // A new map for each answer; EpgChannel keeps Object's equals, so keys match only the
            // same channel objects from this answer.
            activity.channelMap = new HashMap<>();
            for (EpgChannel channel : activity.channels) {
                List<EpgProgramme> programmes = channel.programmes;
                // Sorts in place, so the stored list is the channel's own list; starts of 21:00
                // then 18:30 become 18:30 then 21:00.
                programmes.sort((a, b) -> a.getStart().compareTo(b.getStart()));
                activity.channelMap.put(channel, programmes);
            }
            activity.timeTableView.setData(activity.channels, activity.channelMap);
        } else {
            fail();
        }
    }

    @Override
    public void onFailure(Call<TodayResponse> call, Throwable t) {
        // A request cancelled in onDestroy leaves the closed screen alone.
        if (call.isCanceled()) {
            return;
        }
        activity.progressDialog.dismiss();
        fail();
    }

    public void fail() {
        Toast.makeText(activity.getApplicationContext(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}

/*
 * Handles the answer to a channel's all-day programme request. On 200 it stores the programmes in
 * AppConfig.programmes and gives the activity's pager a new ProgrammePagerAdapter, which reads
 * that list. On any other code, or a failure that is not a cancellation, it shows a toast and
 * finishes the activity, after first dismissing the progress dialog.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.ProgrammeListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the channel's programme pager; any other answer than 200, or a failure, closes the screen.
 */
public class ProgrammeListCallback implements Callback<AllDayProgrammesResponse> {
    public final ProgrammeListActivity activity;
    public final Dialog dialog;

    public ProgrammeListCallback(ProgrammeListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<AllDayProgrammesResponse> call, Response<AllDayProgrammesResponse> response) {
        dialog.dismiss();
        if (response.code() == 200) {
            // Must come before the adapter is built, whose getCount reads AppConfig.programmes as
            // soon as the pager asks.
            AppConfig.programmes = response.body().programmes;
            activity.listAdapter = new ProgrammePagerAdapter(activity.getSupportFragmentManager(), activity.getApplicationContext(), activity);
            activity.viewPager.setAdapter(activity.listAdapter);
        } else {
            fail();
        }
    }

    @Override
    public void onFailure(Call<AllDayProgrammesResponse> call, Throwable t) {
        // A request cancelled in onDestroy leaves the closed screen alone.
        if (call.isCanceled()) {
            return;
        }
        dialog.dismiss();
        fail();
    }

    public void fail() {
        Toast.makeText(activity.getApplicationContext(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}

/*
 * Lists the programmes on air for AppConfig.currentChannel, inserting an ad row after every fifth
 * programme. onCreate builds the custom action bar, two ad loaders and the RecyclerView, whose
 * adapter shares the items list. loadPrograms fetches asynchronously, rebuilds items in place,
 * publishes the fetched programmes to AppConfig.onAirProgrammes and notifies the adapter. The
 * pending request is kept in call for onDestroy to cancel, and onActivityResult can trigger a
 * reload. onCreate and onDestroy raise and lower the shared AppConfig.openActivities counter.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.datacall.ApiList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AdsHelper;
import unnamed.ApiCredentials;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.InterstitialAdLoader;
import unnamed.ProgrammeInfo;
import unnamed.ProgrammeListAdapter;
import unnamed.ProgrammesResponse;
import unnamed.RewardedAdLoader;

public class ChannelsOnAirActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ProgrammeListAdapter adapter;
    public List<ProgrammeInfo> programmes;
    /**
     * The adapter holds this same list, so it is only ever cleared and refilled, never reassigned.
     */
    public ArrayList<com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData> items = new ArrayList<>();
    public InterstitialAdLoader facebookAd;
    public RewardedAdLoader adMobAd;

    public ApiList apiService;
    /**
     * Overwritten by every loadPrograms call; only the most recent request can be cancelled in
     * onDestroy.
     */
    public Call<ProgrammesResponse> call;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Balanced by the decrement in onDestroy, keeping a shared count of open screens.
        ++AppConfig.openActivities;

        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);

        setContentView(R.layout.activity_channels_on_air);

        this.facebookAd = new InterstitialAdLoader(this, true, "YOUR_FACEBOOK_PLACEMENT_ID");
        this.adMobAd = new RewardedAdLoader(this, true, "YOUR_ADMOB_AD_UNIT_ID");

        TextView text_title = actionBar.getCustomView().findViewById(R.id.txtTitle);
        text_title.setText(getString(R.string.onair_page_title));

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Both ad loaders and the shared items list go to the adapter, which picks up changes
        // after notifyDataSetChanged.
        adapter = new ProgrammeListAdapter(this, getApplicationContext(), items, this.facebookAd, this.adMobAd);
        recyclerView.setAdapter(adapter);

        // Must follow the adapter setup because the callback writes into items and calls adapter.
        loadPrograms();
    }

    public void loadPrograms() {

        // Dismissed in every callback path except a cancelled failure.
        final Dialog dialog = AdsHelper.showProgressDialog(this);

        apiService = AdsHelper.getRetrofit().create(ApiList.class);

        // The request needs the API token and the current channel's id, so
        // AppConfig.currentChannel must already be set when this screen starts.
        call = apiService.onair(
                ApiCredentials.getToken(),
                AppConfig.currentChannel.getChannelId());

        // Retrofit on Android runs the callbacks on the main thread, which is why the adapter and
        // toasts can be used directly.
        call.enqueue(new Callback<ProgrammesResponse>() {
            @Override
            public void onResponse(Call<ProgrammesResponse> call, Response<ProgrammesResponse> response) {
                dialog.dismiss();

                // Any code other than 200 is treated as an error and closes the screen after a
                // toast.
                if (response.code() == 200) {
                    programmes = response.body().programmes;
                    // The fetched list is also published globally, so other code reading
                    // AppConfig.onAirProgrammes sees the same list object after each successful
                    // load.
                    AppConfig.onAirProgrammes = programmes;
                    // Clearing keeps a reload from onActivityResult from appending duplicate rows.
                    items.clear();

                    int i = 0;

                    for(ProgrammeInfo programmeInfo : programmes) {
                        com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData item = new com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData();
                        item.dataType = com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData.type.PROGRAMME;
                        item.programme = programmeInfo;
                        // Each programme's position is its 0-based index among programmes, taken
                        // before i is incremented.
                        item.position = i;
                        i = i + 1;
                        items.add(item);

                        // Adding an ads item after each 5 programmes
                        if (i % 5 == 0) {
                            // Worked example: 7 programmes give programmes 0-4, an ad with
                            // position 5, then programmes 5 and 6, for 8 rows; 5 programmes give 6
                            // rows ending in an ad, and an empty list gives no rows.
                            com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData ads = new com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData();
                            ads.dataType = com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData.type.ADS;
                            ads.channel = null;
                            ads.position = i;

                            items.add(ads);
                        };
                    }

                    // Rows were both removed and added, so the whole list is refreshed.
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(getApplicationContext(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                    // Finishing returns to the previous screen rather than showing an empty list.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ProgrammesResponse> call, Throwable t) {
                // A request cancelled in onDestroy leaves the closed screen alone.
                if (call.isCanceled()) {
                    return;
                }
                dialog.dismiss();

                Toast.makeText(getApplicationContext(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();

                finish();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A required refresh rebuilds the options menu and re-fetches, opening a new progress
        // dialog and replacing call.
        if (AdsHelper.isRefreshRequired(requestCode, resultCode)) {
            invalidateOptionsMenu();
            loadPrograms();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // After cancellation Retrofit calls onFailure with isCanceled true, so the early return
        // skips the toast and finish.
        call.cancel();
        super.onDestroy();
        --AppConfig.openActivities;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true for every item means the superclass never handles menu or home
        // selections.
        AdsHelper.handleMenuItem(this, item);
        return true;
    }
}

/*
 * Shows a timetable for the current channel, fetched from a remote API, and lets the user open a
 * channel's programme screen. onCreate sets a custom action bar title, wires the timetable view's
 * channel clicks to openProgramme and calls loadTimetable. loadTimetable shows a progress dialog
 * and enqueues a Retrofit request whose result goes to TimetableCallback. The same load runs again
 * when onActivityResult reports that a refresh is required. A static counter in AppConfig rises in
 * onCreate and falls in onDestroy, which also cancels the latest request.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.datacall.ApiList;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.timetable.TimeTableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import unnamed.BaseActivity;
import unnamed.TodayResponse;
import unnamed.EpgClickListener;
import unnamed.AppConfig;
import unnamed.EpgChannel;
import unnamed.ApiCredentials;
import unnamed.EpgProgramme;
import unnamed.TimetableCallback;
import unnamed.AdsHelper;

public class TimeTableActivity extends BaseActivity  {
    public TimeTableView timeTableView;
    /**
     * Holds only the most recent request: each loadTimetable replaces it, and onDestroy cancels
     * whatever it holds at that time.
     */
    public Call<TodayResponse> call;
    public ApiList apiList;
    public List<EpgChannel> channels;
    /**
     * Of this field and the three below, only progressDialog is assigned in this class, once per
     * loadTimetable.
     */
    public Dialog progressDialog;
    public ArrayList items;
    public HashMap<EpgChannel,List<EpgProgramme>> channelMap;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item goes to AdsHelper and is reported as handled, so the superclass never sees
        // menu selections.
        AdsHelper.handleMenuItem(TimeTableActivity.this,item);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh rebuilds the options menu and reloads the whole timetable.
        if (AdsHelper.isRefreshRequired(requestCode, resultCode)) {
            invalidateOptionsMenu();
            loadTimetable();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Raised before super.onCreate and lowered after super.onDestroy, so the count covers this
        // activity's whole lifetime.
        AppConfig.openActivities++;
        super.onCreate(savedInstanceState);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // DISPLAY_SHOW_CUSTOM is needed for the custom view set next to appear in the bar.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar);

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        setContentView(R.layout.activity_time_table);
        android.view.View v = actionBar.getCustomView();

        TextView textViewTitle = v.findViewById(R.id.txtTitle);
        textViewTitle.setText(getString(R.string.timetable_page_title));
        // Time Table View onClick
        (timeTableView = findViewById(R.id.timetable)).setEPGClickListener(new EpgClickListener() {
            @Override
            public void onChannelClick(String channelTitle, String channelImage, int position) {
                // The title, image and position come from the timetable view and are passed on
                // unchanged as extras.
                openProgramme(channelTitle, channelImage, position);
            }

            // Taps on individual programmes do nothing.
            @Override
            public void onEventClick(EpgProgramme arg) {
            }

        });
        // Load Time Table
        loadTimetable();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending request so it no longer works for a closed screen; Retrofit then
        // reports the cancel to the callback's onFailure.
        call.cancel();
        super.onDestroy();
        AppConfig.openActivities--;
    }

    /**
     * Starts ProgrammeActivity with the channel title, logo and position under the keys
     * channel_name, channel_image and position.
     */
    public void openProgramme(String channel_title, String channel_logo, int channel_position) {
        Intent i = new Intent(TimeTableActivity.this, ProgrammeActivity.class);
        i.putExtra("channel_name", channel_title);
        i.putExtra("channel_image", channel_logo);
        i.putExtra("position", channel_position);
        startActivity(i);
    }

    // Load Time Table
    public void loadTimetable() {
        // Each call shows a new dialog and stores it here, replacing the reference to any earlier
        // one.
        progressDialog = AdsHelper.showProgressDialog(this);
        // Every load builds a fresh ApiList from AdsHelper's Retrofit instance.
        apiList = AdsHelper.getRetrofit().create(ApiList.class);
        // The request is keyed by the token and the id of AppConfig.currentChannel, which must be
        // non-null here or getChannelId throws.
        call = apiList.today(ApiCredentials.getToken(), AppConfig.currentChannel.getChannelId());
        call.enqueue(new TimetableCallback(this));
    }
}

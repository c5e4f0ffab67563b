/*
 * Loads every programme for one channel with an asynchronous Retrofit call and passes the response
 * to ProgrammeListCallback, together with this activity and a progress dialog. The call is kept in
 * a field so onDestroy can cancel it. listAdapter is never assigned in this class, so
 * onActivityResult and onResume both check it for null before refreshing. Like the other screens,
 * the activity raises AppConfig.openActivities in onCreate and lowers it in onDestroy.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.datacall.ApiList;

import retrofit2.Call;

import unnamed.AdsHelper;
import unnamed.ApiCredentials;
import unnamed.AllDayProgrammesResponse;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ProgrammePagerAdapter;
import unnamed.ProgrammeListCallback;

public class ProgrammeListActivity extends BaseActivity{

    public ProgrammePagerAdapter listAdapter;
    public ViewPager viewPager;
    public TextView titleText,imageText;
    public ApiList apiList;
    public Call<AllDayProgrammesResponse> call;

    public String channelName;
    public String channelId;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AdsHelper.isRefreshRequired(requestCode, resultCode)) {
            // The menu is rebuilt, so onCreateOptionsMenu runs again after this result.
            invalidateOptionsMenu();
            // listAdapter may still be null if an ad result arrives before the request completes.
            if (listAdapter != null) {
                listAdapter.refresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        AppConfig.openActivities = AppConfig.openActivities+1;
        super.onCreate(savedInstanceState);

        // The action bar is used without a null check, so this screen needs a theme that provides
        // an action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_programme_list);

        channelName = getIntent().getStringExtra("channel_name");
        // This id is sent as the third request argument, after the token and the current channel's
        // id.
        channelId = getIntent().getStringExtra("channel_nameid");

        // The title and image views live in the custom action bar view, not in the activity
        // layout.
        titleText = actionBar.getCustomView().findViewById(R.id.txtTitle);
        titleText.setText(channelName);
        imageText = actionBar.getCustomView().findViewById(R.id.txtImg);

        viewPager = findViewById(R.id.vp);

        Dialog progressDialog = AdsHelper.showProgressDialog(ProgrammeListActivity.this);
        apiList = AdsHelper.getRetrofit().create(ApiList.class);

        // call is set on every onCreate, so the cancel in onDestroy always has a call to act on.
        call = apiList.getProgrammesAll(ApiCredentials.getToken(), AppConfig.currentChannel.getChannelId(), channelId);
        // The request runs in the background, and the callback is given the dialog it should
        // close.
        call.enqueue(new ProgrammeListCallback(ProgrammeListActivity.this,progressDialog));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        AdsHelper.handleMenuItem(this, item);
        // Every item is reported as handled, whatever AdsHelper does with it.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the adapter exists, it refreshes on every return to this screen.
        if (listAdapter != null) {
            listAdapter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops the callback from handling a response for a
        // closed screen.
        call.cancel();
        super.onDestroy();
        AppConfig.openActivities = AppConfig.openActivities - 1;
    }
}

/*
 * Shows the programmes currently on air for AppConfig.currentChannel as a scrollable list, with an
 * ad row slotted in after every fifth channel. onCreate sets up the custom action bar, the two ad
 * loaders and the RecyclerView, whose adapter holds the items list. loadChannels then fetches
 * asynchronously and refills that same list in place before notifying the adapter. The latest
 * request is kept in call so onDestroy can cancel it, and onActivityResult can start a fresh load.
 * The shared AppConfig.openActivities counter goes up in onCreate and back down in onDestroy.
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
import unnamed.ChannelInfo;
import unnamed.ChannelListAdapter;
import unnamed.ChannelsResponse;
import unnamed.InterstitialAdLoader;
import unnamed.RewardedAdLoader;

public class ChannelsActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ChannelListAdapter adapter;
    public List<ChannelInfo> channels;
    /**
     * Backing list handed to the adapter in onCreate; it is cleared and refilled rather than
     * replaced, so the adapter always reads the current rows.
     */
    public ArrayList<com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData> items = new ArrayList<>();
    public InterstitialAdLoader facebookAd;
    public RewardedAdLoader adMobAd;

    public ApiList apiService;
    /**
     * Only the latest request is kept; each loadChannels call overwrites it, so onDestroy cancels
     * just that one.
     */
    public Call<ChannelsResponse> call;

    public ChannelsActivity() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the decrement at the end of onDestroy, so the shared counter tracks how many
        // of these screens are alive.
        ++AppConfig.openActivities;

        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);

        setContentView(R.layout.activity_channels);

        this.facebookAd = new InterstitialAdLoader(this, true,
                "YOUR_FACEBOOK_PLACEMENT_ID");

        this.adMobAd = new RewardedAdLoader(this, true,
                "YOUR_ADMOB_AD_UNIT_ID");

        TextView text_title = actionBar.getCustomView().findViewById(R.id.txtTitle);
        text_title.setText(getString(R.string.channel_list_page_title));

        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives items by reference along with both ad loaders, so later changes to
        // items appear once notifyDataSetChanged is called.
        adapter = new ChannelListAdapter(this, getApplicationContext(),
                items, this.facebookAd, this.adMobAd);
        recyclerView.setAdapter(adapter);

        // Loading has to come after the adapter is attached, because the response callback fills
        // items and notifies adapter.
        loadChannels();
    }

    public void loadChannels() {

        // The dialog stays up until the callback dismisses it, on success, on an error code, or on
        // a failure that was not a cancellation.
        final Dialog dialog = AdsHelper.showProgressDialog(this);

        apiService = AdsHelper.getRetrofit().create(ApiList.class);

        // The request carries the API token and the id from AppConfig.currentChannel, so that
        // object must be non-null before this screen is created.
        call = apiService.getChannels(
                ApiCredentials.getToken(),
                AppConfig.currentChannel.getChannelId());

        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so views and the adapter can be touched here.
        call.enqueue(new Callback<ChannelsResponse>() {
            @Override
            public void onResponse(Call<ChannelsResponse> call, Response<ChannelsResponse> response) {
                dialog.dismiss();

                // Only status 200 counts as success; any other code, including other 2xx codes,
                // shows a toast and closes the screen.
                if (response.code() == 200) {
                    channels = response.body().channels;
                    // Clearing first means a reload from onActivityResult replaces the old rows
                    // instead of appending to them.
                    items.clear();

                    int i = 0;
                    for(ChannelInfo channelInfo : channels) {
                        com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData item = new com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData();
                        item.dataType = com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData.type.CHANNEL;
                        item.channel = channelInfo;
                        // position is the channel's index among channels only, starting at 0 and
                        // read before i is advanced.
                        item.position = i;
                        i = i + 1;
                        items.add(item);

                        // Adding an ads item after each 5 channels
                        if (i % 5 == 0) {
                            // Worked example: 12 channels give channels 0-4, an ad with position
                            // 5, channels 5-9, an ad with position 10, then channels 10 and 11,
                            // for 14 rows. An ad's position equals the number of channels before
                            // it, and a count divisible by 5 ends with an ad.
                            com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData ads = new com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData();
                            ads.dataType = com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData.type.ADS;
                            ads.channel = null;
                            ads.position = i;

                            items.add(ads);
                        };
                    }

                    // A full refresh is used because rows were both removed and inserted.
                    adapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(getApplicationContext(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                    // Closing the activity returns the user to the previous screen instead of
                    // leaving an empty list.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ChannelsResponse> call, Throwable t) {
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

        // When AdsHelper reports a refresh is needed, the menu is rebuilt and the list reloaded,
        // which shows a new progress dialog and replaces call.
        if(AdsHelper.isRefreshRequired(requestCode, resultCode)) {

            invalidateOptionsMenu();

            loadChannels();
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
        // Cancelling makes Retrofit report the request to onFailure with isCanceled true, so that
        // callback returns before toasting or finishing.
        call.cancel();
        super.onDestroy();
        --AppConfig.openActivities;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, so the superclass never processes menu or home
        // selections.
        AdsHelper.handleMenuItem(this, item);
        return true;
    }
}

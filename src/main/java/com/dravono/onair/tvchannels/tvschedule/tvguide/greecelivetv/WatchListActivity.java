/*
 * Shows the user's saved favourite channels for the current channel id. onCreate reads stored
 * FavoriteChannel rows from the default Realm and joins their channel ids into a comma-separated
 * string. If that string is empty, it shows a dialog that closes the screen. Otherwise it sends
 * the ids to the favourites API, and a 200 reply fills the adapter's list with channel rows plus
 * an ad row after every fifth channel. Any other reply, or a failure that is not a cancel, shows a
 * toast and finishes. onDestroy cancels the request.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.datacall.ApiList;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BaseActivity;
import unnamed.RealmInstance;
import unnamed.QueryResults;
import unnamed.AppConfig;
import unnamed.ApiCredentials;
import unnamed.ChannelInfo;
import unnamed.FavoriteChannel;
import unnamed.AdsHelper;
import unnamed.ChannelsResponse;
import unnamed.ChannelListAdapter;

public class WatchListActivity extends BaseActivity {

    /**
     * This same list is passed to the adapter's constructor; the response handler appends rows to
     * it and then calls notifyDataSetChanged.
     */
    public ArrayList items = new ArrayList<>();
    public RecyclerView recyclerView;
    public List<ChannelInfo> favorites;
    public RealmInstance realm;
    public ChannelListAdapter adapter;
    public ApiList apiList;
    public Call<ChannelsResponse> callFav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_list);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar);

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        setContentView(R.layout.activity_watch_list);
        android.view.View v = actionBar.getCustomView();

        TextView textViewTitle = v.findViewById(R.id.txtTitle);
        textViewTitle.setText(getString(R.string.watchlist_page_title));

        realm = RealmInstance.getDefaultInstance();
        RealmQuery<FavoriteChannel> query = realm.where(FavoriteChannel.class);
        // Only rows whose apps_id equals the current channel's id are read.
        query.equalTo("apps_id", AppConfig.currentChannel.getChannelId());
        QueryResults storedFavorites = query.findAll();
        // Builds a comma-separated id list: for stored ids 12, 7 and 30 the loop yields "12,7,30".
        // An empty string means nothing has been added yet.
        String channelIds="";
        for(Object result: storedFavorites){
            FavoriteChannel favorite = (FavoriteChannel) result;
            if(channelIds.equals("")){
                channelIds += favorite.getChannelId();
            }else {
                channelIds += "," + favorite.getChannelId();
            }

        }
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached before any data arrives, so the list starts empty and is filled
        // later by the response.
        adapter = new ChannelListAdapter(this,getApplicationContext(),items,null,null);

        // Set Adapter
        recyclerView.setAdapter(adapter);
        // Shown before the empty check, so both the empty branch and the response paths dismiss
        // it.
        final Dialog loadingDialog =  AdsHelper.showProgressDialog(this);

        //if favorites is empty
        if(channelIds.equals("")){
            loadingDialog.dismiss();

            // Not cancelable, so ok is the only way out, and ok finishes the activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AppTheme_Dialog);
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.watchlist_dialogue_title));
            builder.setMessage(getString(R.string.watchlist_dialogue_desc));
            builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    finish();
                }});
            builder.create()
                    .show();
            // Returns before any request is built.
            return;


        }
        apiList = AdsHelper.getRetrofit().create(ApiList.class);
        // All ids go to the server in one request, together with the token and the current channel
        // id.
        callFav = apiList.getFavorites(ApiCredentials.getToken(), AppConfig.currentChannel.getChannelId(), channelIds);
        callFav.enqueue(new Callback<ChannelsResponse>() {
            @Override
            public void onResponse(Call<ChannelsResponse> call, Response<ChannelsResponse> response) {
                loadingDialog.dismiss();
                // Only status 200 fills the list; any other code, including other 2xx codes, shows
                // a toast and closes the screen.
                int code = response.code();
                switch (code){
                    case 200:
                        favorites = response.body().channels;
                        // i counts channels, not list rows, so an ad row's position equals the
                        // number of channels before it.
                        int i = 0;
                        //load watchlist
                        for(final ChannelInfo channel: favorites){
                            AbstractData item = new AbstractData();
                            item.dataType =  AbstractData.type.CHANNEL;
                            item.channel = channel;
                            item.position = i;
                            items.add(item);
                            i++;
                            // An ad row follows every fifth channel. With 12 channels the rows are
                            // channels 0–4, an ad at 5, channels 5–9, an ad at 10, then channels
                            // 10 and 11, 14 rows in all; exactly 10 channels end with an ad row.
                            if(i%5 ==0) {
                                AbstractData adItem = new AbstractData();
                                adItem.dataType = AbstractData.type.ADS;
                                adItem.channel = null;
                                adItem.position = i;
                                items.add(adItem);
                            }
                        }
                        // One full refresh after all rows are added.
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                        // Retrofit on Android delivers callbacks on the main thread, so finish and
                        // the toast can run directly here.
                        finish();
                        break;
                }
            }

            @Override
            public void onFailure(Call<ChannelsResponse> call, Throwable t) {
                // A request cancelled in onDestroy leaves the closed screen alone.
                if (call.isCanceled()) {
                    return;
                }
                loadingDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // null when the watchlist is empty and nothing was asked
        if (callFav != null) {
            callFav.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                    // The action bar's home button goes through the back dispatcher, so it takes
                    // the same path as pressing back.
                    backPressedDispatcher.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }
}

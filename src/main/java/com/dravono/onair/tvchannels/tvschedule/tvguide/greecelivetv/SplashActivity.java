/*
 * Prepares the app at startup and then moves to StartActivity. It installs a Joda-Time zone
 * provider once per process and, on Android O and later, creates a notification channel. It
 * selects a channel by matching each repository channel's stream URL against a resolved key. It
 * then either saves that channel and its matching region to Realm or, if a channel is already
 * stored, loads the stored channel and region into AppConfig. When online, it starts loading an
 * interstitial ad and waits 5 seconds before showing it. Offline, or when no ad has loaded, it
 * opens StartActivity directly.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import io.realm.RealmQuery;

import java.io.IOException;

import org.joda.time.DateTimeZone;

import net.danlew.android.joda.ResourceZoneInfoProvider;
import net.danlew.android.joda.TimeZoneChangedReceiver;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ChannelRecord;
import unnamed.ChannelRepository;
import unnamed.InterstitialAd;
import unnamed.MobileAds;
import unnamed.NetworkUtil;
import unnamed.Region;
import unnamed.RegionRepository;
import unnamed.RealmInstance;
import unnamed.TimeZoneSetup;

public class SplashActivity extends BaseActivity{

    public InterstitialAd interstitialAd;
    public RealmInstance realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The flag is static, so a recreated splash screen does not set the provider or register
        // the receiver a second time.
        if (!TimeZoneSetup.initialized) {
            TimeZoneSetup.initialized = true;
            try {
                DateTimeZone.setProvider(new ResourceZoneInfoProvider(this));
            } catch (IOException e) {
                throw new RuntimeException("Could not read ZoneInfoMap. You are probably using Proguard wrong.", e);
            }
            // The receiver is registered on the application context, so it stays registered after
            // this activity finishes.
            getApplicationContext().registerReceiver(new TimeZoneChangedReceiver(), new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));
        }

        // Notification channels exist only from API 26; creating a channel whose id already exists
        // does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId  = "programme_notification";
            String description = "Programme Notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, description, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

        realm = RealmInstance.getDefaultInstance();

        String currentChannel= ChannelRepository.resolveKey("94S1bpJ3uRmTTLL/0NwRmo1DkO53xz9sVLrF+cGWehY=");

        // If no stream URL matches, index 0 is used but that channel is not marked selected.
        int currentChannelPosition = 0;

        // Every channel is cleared and then each match is marked; if several match, all of them
        // stay marked and the last one becomes currentChannelPosition.
        for(int i=0;i<ChannelRepository.channels.size();i++) {
            ChannelRepository.channels.get(i).setSelected(false);
            if (ChannelRepository.channels.get(i).getStreamUrl().equals(currentChannel)) {

                currentChannelPosition = i;
                ChannelRepository.channels.get(currentChannelPosition).setSelected(true);
            }
        }

        // An empty channel list makes this get(0) throw.
        AppConfig.selectedChannel = ChannelRepository.channels.get(currentChannelPosition);

        RealmQuery<ChannelRecord> query = realm.where(ChannelRecord.class);
        ChannelRecord result = query.findFirst();

        // With no stored channel, the selected channel becomes current, and its region is looked
        // up by comparing region names to the channel's thumbnail value.
        if(result == null){

            AppConfig.currentChannel = AppConfig.selectedChannel;
            String region = AppConfig.currentChannel.getThumbnail();

            // stays null when no region matches
            AppConfig.currentRegion = null;
            for (Region r : RegionRepository.regions) {
                if (r.getName().equals(region)) {
                    AppConfig.currentRegion = r;
                    break;
                }
            }

            // Both tables are cleared and rewritten in one transaction, so the stored channel and
            // region are saved together.
            realm.beginTransaction();
            realm.deleteAll(ChannelRecord.class);
            realm.insert(AppConfig.currentChannel);
            realm.deleteAll(Region.class);
            realm.insert(AppConfig.currentRegion);
            realm.commitTransaction();

        }else{

            // A stored channel and region take priority over the selection made above.
            AppConfig.currentChannel = result;
            AppConfig.currentRegion = realm.where(Region.class).findFirst();
        }


        if (NetworkUtil.isConnected(SplashActivity.this)) {

            // The interstitial starts loading now, so it has the wait in StartupThread to finish
            // before AdRunnable checks it.
            MobileAds.getInstance().initialize(this, "YOUR_ADMOB_APP_ID",null);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

            new StartupThread().start();
        } else {

            // Offline, StartActivity opens after 1500 ms on the thread that created the Handler,
            // here the main thread.
            new Handler().postDelayed(new StartActivityRunnable(),1500);

        }
    }

    public class StartActivityRunnable implements Runnable{
        @Override
        public void run() {
            Intent intent = new Intent(SplashActivity.this, StartActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public class StartupThread extends Thread {
        @Override
        public void run() {
            try {

            // Connectivity is checked again: online waits 5000 ms to give the ad time to load,
            // otherwise 1500 ms.
            if (NetworkUtil.isConnected(SplashActivity.this)) {

                Thread.sleep(5000);

            }else{

                Thread.sleep(1500);

            }
        }catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // The UI step runs from finally, so StartActivity is still reached if the sleep is
            // interrupted.
            runOnUiThread(new AdRunnable());
        }
    }

        public class AdRunnable implements Runnable {

            @Override
            public void run() {

                // A loaded ad is shown and StartActivity opens from onAdClosed; otherwise
                // StartActivity opens right away.
                if (interstitialAd.isLoaded()) {

                    interstitialAd.show();

                } else {

                    Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                    startActivity(intent);
                    finish();
                }

                // The listener is attached after show() is called, and its onAdClosed opens
                // StartActivity once the ad is dismissed.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
    }
}

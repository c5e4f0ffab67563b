/*
 * Hosts a preference screen: onCreate adds a SettingsFragment into the settings container and
 * shows an up arrow in the action bar. The fragment inflates root_preferences, keeps the "region"
 * preference, and sets that preference's summary from AppConfig.currentRegion each time it
 * resumes.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.RealmInstance;
import unnamed.SettingsPrefsHelper;

public class SettingsActivity extends BaseActivity{


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        SettingsFragment fragment = new SettingsFragment();
        // The fragment receives this activity through a public field before it is added.
        fragment.activity = this;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A new fragment is added into R.id.settings on every onCreate.
        transaction.add(R.id.settings, fragment);
        transaction.commit();


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.setting_page_title));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow acts the same as the back button.
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }
    public static class SettingsFragment extends PreferenceFragmentCompat {

        public Activity activity;
        public SettingsPrefsHelper prefsHelper;
        public RealmInstance realm;

        public Preference summaryPreference;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // The "region" key must exist in root_preferences, because onResume uses this
            // reference without a null check.
            summaryPreference = findPreference("region");
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
        }

        @Override
        public void onResume() {
            // The summary is refreshed on every resume, so it shows the current region when the
            // user returns to this screen.
            super.onResume();
            // currentRegion can be null when no region matched in SplashActivity; it must be
            // non-null here.
            summaryPreference.setSummary(AppConfig.currentRegion.getSummary());
        }
    }

}

/*
 * Checks the settings screen after an offline app start: the region preference summary matches the
 * current region, the action bar carries the settings title, and the home button finishes the
 * screen.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void theRegionPreferenceShowsTheCurrentRegion() {
        // startApp must run first so that the splash has set AppConfig.currentRegion, which the
        // summary is compared against.
        TestSupport.startApp();
        SettingsActivity screen = TestSupport.open(SettingsActivity.class, new Intent());
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertEquals(AppConfig.currentRegion.getSummary(), fragment.summaryPreference.getSummary().toString());
        assertEquals(screen.getString(R.string.setting_page_title), screen.getSupportActionBar().getTitle().toString());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}

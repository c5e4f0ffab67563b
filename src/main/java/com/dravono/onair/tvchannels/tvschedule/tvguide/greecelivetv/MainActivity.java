package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.BaseActivity;

/**
 * The main screen after the start screen: a button for each screen of the guide, naming that
 * screen's class in its tag.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Starts the activity whose simple name is the button's tag, inside this app's package. For
     * example, the tag "SearchActivity" opens <package>.SearchActivity.
     */
    public void open(View button) {
        startActivity(new Intent().setClassName(this, getPackageName() + "." + button.getTag()));
    }
}

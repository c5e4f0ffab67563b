/*
 * Shows a channel's programmes one per page in a ViewPager, starting at the index passed in the
 * "position" extra. A label under the pager shows the start and end time of the current page's
 * programme, read from AppConfig.programmes by page index, so the pager pages and that list must
 * line up. The left and right arrows move the pager one page at a time and stop at the first and
 * last entry of AppConfig.programmes. An activity result that AdsHelper flags as needing a refresh
 * makes the pager adapter refresh. The shared AppConfig.openActivities counter is raised on create
 * and lowered on destroy.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AdsHelper;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ProgrammePagerAdapter;

public class ProgrammeActivity extends BaseActivity{

    public TextView channelNameText;
    public TextView imageLabel, indicationText;
    public RelativeLayout imageTextBox;
    public ImageView searchButton, leftArrow, rightArrow;
    public CircleImageView channelLogo;
    public ImageView backButton;

    public ViewPager contentPager;

    public int position;
    public String channelName, channelImage;

    public ProgrammePagerAdapter pagerAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pagerAdapter is assigned in onCreate, so it is already set when a result arrives here.
        if (AdsHelper.isRefreshRequired(requestCode, resultCode)) {
            pagerAdapter.refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        AppConfig.openActivities = AppConfig.openActivities + 1;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_programme);

        // This must come after setContentView, because the container, promo image and ad view are
        // found in the inflated layout.
        AdsHelper.initAds(this, findViewById(R.id.container), findViewById(R.id.img_promo), findViewById(R.id.adView));

        // Both extras are null if the launching intent did not supply them; channelName is still
        // used for the title and the logo placeholder.
        channelName = getIntent().getStringExtra("channel_name");
        channelImage = getIntent().getStringExtra("channel_image");
        // Defaults to 0 when the extra is missing; the time label then reads programmes.get(0),
        // which throws on an empty list.
        position = getIntent().getIntExtra("position",0);

        imageLabel = findViewById(R.id.txtImg);
        imageTextBox = findViewById(R.id.boxTxtImg);
        backButton = findViewById(R.id.imgBack);
        channelLogo = findViewById(R.id.imgChannelLogo);
        searchButton = findViewById(R.id.imgSearch);
        channelNameText = findViewById(R.id.txtChannel);
        leftArrow = findViewById(R.id.txtLeft);
        rightArrow = findViewById(R.id.txtRight);
        indicationText = findViewById(R.id.txtIndication);
        contentPager = findViewById(R.id.contentPager);

        // The title comes from the detail_today_on resource, filled with the app name and then the
        // channel name.
        channelNameText.setText(getString(R.string.detail_today_on,AppConfig.appName,channelName));

        AdsHelper.loadChannelLogo(getApplicationContext(), channelImage, channelLogo, imageTextBox, imageLabel, AdsHelper.placeholderFor(channelName));

        backButton.setOnClickListener(v-> onBackPressed());

        // The adapter receives the fragment manager, the application context and this activity.
        pagerAdapter = new ProgrammePagerAdapter(getSupportFragmentManager(), getApplicationContext(), this);
        contentPager.setAdapter(pagerAdapter);

        // Set before the listener below is attached, so onPageSelected does not fire for the
        // starting page; the time label is set for it below instead.
        contentPager.setCurrentItem(position);

        // For example, with position 2 the label reads the start time of
        // AppConfig.programmes.get(2), then " - ", then its end time.
        indicationText.setText(AppConfig.programmes.get(position).getStartTime(ProgrammeActivity.this)+" - "+AppConfig.programmes.get(position).getEndTime(ProgrammeActivity.this));

        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The selected page index is used directly as the list index, so
                // AppConfig.programmes needs at least as many entries as the pager has pages, or
                // get(i) throws.
                indicationText.setText(AppConfig.programmes.get(i).getStartTime(ProgrammeActivity.this)+" - "+AppConfig.programmes.get(i).getEndTime(ProgrammeActivity.this));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        leftArrow.setOnClickListener(v->{

            // On the first page the left arrow does nothing.
            if(contentPager.getCurrentItem() == 0){

            }else{
                contentPager.setCurrentItem(contentPager.getCurrentItem()-1);
            }
        });

        rightArrow.setOnClickListener(v->{

            // The right arrow stops at the last programme index; with 5 programmes it does nothing
            // on page 4.
            if(contentPager.getCurrentItem() == AppConfig.programmes.size()-1){

            }else{
                contentPager.setCurrentItem(contentPager.getCurrentItem()+1);
            }
        });

        // Search opens SearchActivity on top of this screen and keeps this screen in place.
        searchButton.setOnClickListener(v-> startActivity(new Intent(ProgrammeActivity.this,SearchActivity.class)));

        // The progress overlay in the layout is hidden once the screen is set up.
        RelativeLayout progressBox = findViewById(R.id.customProgressDialog);
        progressBox.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Paired with the increment in onCreate to keep AppConfig.openActivities balanced.
        AppConfig.openActivities = AppConfig.openActivities - 1;
    }
}

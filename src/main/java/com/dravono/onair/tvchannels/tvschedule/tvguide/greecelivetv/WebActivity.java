/*
 * Shows a web page whose URL and action bar title come from the launching intent's url and title
 * extras. JavaScript is enabled, and a progress dialog stays up until a page finishes loading.
 * Links load inside the same WebView instead of opening another app.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import unnamed.BaseActivity;
import unnamed.AdsHelper;

public class WebActivity extends BaseActivity {

    public WebView webView;
    public String url, title;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);
        final ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The caller must supply both values under the keys url and title.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");


        actionBar.setTitle(title);
        webView = findViewById(R.id.wvPP);
        webView.getSettings().setJavaScriptEnabled(true);
        // draw scroll bars over the content at the view's edge
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Shown before loading starts and dismissed in onPageFinished; the isShowing check keeps
        // later finished pages from dismissing it again.
        final Dialog progressDialog = AdsHelper.showProgressDialog(this);
        webView.setWebViewClient(new WebViewClient() {
            // Each link is loaded into this same view, and returning true stops the system from
            // also handling it. The url parameter here hides the field of the same name.
            @Override
            public boolean shouldOverrideUrlLoading (final WebView view, final String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
        webView.loadUrl(url);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                backPressedDispatcher.onBackPressed();
                return true;
            default:
                // Any other item is also reported as handled, without reaching the superclass.
                return true;
        }


    }
}

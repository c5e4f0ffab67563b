/*
 * Shows a full-screen start screen whose buttons lead to MainActivity, the developer's store
 * listing, a rating page, a share sheet and a privacy policy page. onCreate creates the
 * interstitial loader kept in a field and starts loading a native promo ad, then wires each
 * button. The start and privacy buttons share one flow. If the loader is non-null, the device is
 * connected and an ad is loaded, a non-cancelable progress dialog shows for about half a second
 * and then the interstitial is shown with a listener. Otherwise they go straight to their
 * destination. Back opens a custom exit dialog instead of leaving at once.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAd;

import unnamed.BaseActivity;
import unnamed.NetworkUtil;
import unnamed.StartInterstitialListener;
import unnamed.PrivacyInterstitialListener;
import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;
import unnamed.PromoNativeAdListener;
import unnamed.InterstitialAdLoader;

public class StartActivity extends BaseActivity  {
    /**
     * Assigned in onCreate and read by the start and privacy click handlers, which both check that
     * it is non-null and loaded before using it.
     */
    public InterstitialAdLoader interstitial;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView, because a window feature requested after
        // content is set makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        // Assigned before any click handler is registered, so the handlers find it set when first
        // tapped.
        interstitial = new InterstitialAdLoader(this,false,"YOUR_INTERSTITIAL_PLACEMENT_ID");

        final FrameLayout adlayout = findViewById(R.id.container);
        final ImageView imgPromo = findViewById(R.id.img_promo);
        // Any exception while creating or loading the native ad is printed and ignored, so the
        // start screen still appears without a promo.
        try {
            final NativeAd nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
            // The listener receives the ad container, the promo image and the ad itself, and
            // loadAd reports back through it.
            nativeAd.setAdListener(new PromoNativeAdListener(this, adlayout, imgPromo, nativeAd));
            nativeAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView ivMore = findViewById(R.id.ivMore);
        ImageView ivStart = findViewById(R.id.ivStart);
        ImageView rateus = findViewById(R.id.rateus);
        ImageView share = findViewById(R.id.share);
        ImageView privacy = findViewById(R.id.privacy);
        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three conditions must hold to show an ad: a loader exists, the network is
                // connected and an ad is loaded. If any one fails, MainActivity opens at once with
                // no dialog.
                if (interstitial != null && NetworkUtil.isConnected(StartActivity.this)) {
                    if (interstitial.isLoaded()) {
                        // The task adds a short visible pause. onPreExecute shows the dialog on
                        // the UI thread, doInBackground sleeps 500 ms off it, and onPostExecute
                        // dismisses the dialog and shows the ad back on the UI thread.
                        final AsyncTask<Void, Void, Void> backTask = new AsyncTask<Void, Void, Void>() {
                            ProgressDialog progressDialog = new ProgressDialog(StartActivity.this);
                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                progressDialog.setTitle("Showing Ads");
                                progressDialog.setMessage("Please Wait...");
                                // Not cancelable, so back cannot dismiss the dialog during the
                                // pause.
                                progressDialog.setCancelable(false);
                                progressDialog.show();


                            }

                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    // Sleeping on the background thread keeps the main thread
                                    // free, so the dialog stays drawn during the wait.
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);
                                // The isShowing check skips dismissing a dialog that is already
                                // gone.
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                try {
                                    // Inside this anonymous AsyncTask, this refers to the task and
                                    // not the activity, and that task is what
                                    // StartInterstitialListener receives; what follows the ad is
                                    // left to that listener.
                                    if (interstitial != null)
                                        interstitial.show(new StartInterstitialListener(this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        };
                        // execute runs the task on AsyncTask's shared serial executor, so it can
                        // wait behind other tasks started the same way.
                        backTask.execute();
                    } else {
                        Intent intent = new Intent(StartActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }

        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the developer page by URL; if no app can handle it,
                    // ActivityNotFoundException is caught and a toast is shown instead of
                    // crashing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });

        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, StartActivity.this.getResources().getString(R.string.app_name));
                    // The link embeds getPackageName, so it always points at the store page of
                    // whatever package this build is installed under.
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            "\nLet me recommend you this application\n" + "\n"
                                    + "https://play.google.com/store/apps/details?id="
                                    + StartActivity.this.getPackageName() + "\n\n");
                    // A chooser makes the user pick the target app each time; any exception while
                    // sharing is swallowed with no feedback.
                    StartActivity.this.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {

                }
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same gate as the start button, but every fallback opens the privacy policy
                    // URL in a viewer instead of MainActivity.
                    if (interstitial != null && NetworkUtil.isConnected(StartActivity.this)) {
                        if (interstitial.isLoaded()) {
                            final AsyncTask<Void, Void, Void> backTask = new AsyncTask<Void, Void, Void>() {
                                ProgressDialog progressDialog = new ProgressDialog(StartActivity.this);
                                @Override
                                protected void onPreExecute() {
                                    super.onPreExecute();
                                    progressDialog.setTitle("Showing Ads");
                                    progressDialog.setMessage("Please Wait...");
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();


                                }

                                @Override
                                protected Void doInBackground(Void... voids) {
                                    try {
                                        Thread.sleep(500);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    super.onPostExecute(aVoid);
                                    if (progressDialog != null && progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    try {
                                        // As in the start flow, this is the task, and it is passed
                                        // to PrivacyInterstitialListener.
                                        if (interstitial != null)
                                            interstitial.show(new PrivacyInterstitialListener(this));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                            };
                            backTask.execute();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://privacy-policy.example"));
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://privacy-policy.example"));
                        startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    // Only ActivityNotFoundException is caught here, the case where no app can
                    // open the policy URL; other exceptions still propagate.
                    Toast.makeText(StartActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Tries the https store URL first and uses the market scheme only when no activity handles the
     * first; if neither is handled, the second startActivity throws out of this method.
     */
    public void rateApp() {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called in this method, so leaving the screen depends on the
        // confirm listener.
        try {

            // A plain Dialog with a transparent window background, so only the exit_main layout's
            // own drawing shows.
            final Dialog dialog = new Dialog(StartActivity.this);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The title feature must be removed before setContentView, the same rule as for the
            // activity window.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.exit_main);
            // Cancelable, so back closes only the dialog and the activity stays open.
            dialog.setCancelable(true);
            LinearLayout ll_cancel = dialog.findViewById(R.id.ll_cancel);
            LinearLayout ll_submit = dialog.findViewById(R.id.ll_submit);

            // The cancel listener receives the dialog so it can close it, while the confirm
            // listener receives only the activity.
            ll_cancel.setOnClickListener(new ExitCancelListener(StartActivity.this,dialog));

            ll_submit.setOnClickListener(new ExitConfirmListener(StartActivity.this));
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

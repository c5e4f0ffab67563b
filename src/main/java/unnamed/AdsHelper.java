/*
 * Static helpers every screen calls: a blocking progress dialog, a Retrofit client for the API,
 * options-menu navigation, native ad loading with a promo fallback, and a channel logo or its
 * initials. getRetrofit depends on baseUrl, which BaseActivity.onCreate sets, so it must run after
 * a screen's onCreate. Screens opened from the menu return with MENU_REQUEST, which
 * isRefreshRequired checks when a screen decides whether to reload.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.ChannelsActivity;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.ChannelsOnAirActivity;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.R;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.SearchActivity;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.SettingsActivity;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.TimeTableActivity;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.WatchListActivity;
import com.facebook.ads.NativeAd;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers the screens share: progress dialog, API client, options menu, native ads and channel
 * logos.
 */
public class AdsHelper {

    /**
     * Request code of the screens opened from the options menu; their return reloads the list.
     */
    public static final int MENU_REQUEST = 100;

    /**
     * The API's base URL, the api_base_url setting; BaseActivity reads it.
     */
    public static String baseUrl;

    /**
     * Shown at once and not cancelable by back or outside taps, so the caller must keep the
     * returned dialog and dismiss it, as the API callbacks do.
     */
    public static Dialog showProgressDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Answers arrive on the main thread, as Retrofit does by default on a device.
     */
    public static Retrofit getRetrofit() {
        // Builds a new client on each call, so a changed baseUrl takes effect on the next request;
        // baseUrl must already be set or the builder throws.
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }

    public static void handleMenuItem(Activity activity, MenuItem item) {
        Class<?> screen;
        // Home finishes the screen, each listed menu id opens its screen for a result, and any
        // other id is ignored.
        switch (item.getItemId()) {
            case android.R.id.home:
                activity.finish();
                return;
            case R.id.menu_channels:
                screen = ChannelsActivity.class;
                break;
            case R.id.menu_onair:
                screen = ChannelsOnAirActivity.class;
                break;
            case R.id.menu_timetable:
                screen = TimeTableActivity.class;
                break;
            case R.id.menu_watchlist:
                screen = WatchListActivity.class;
                break;
            case R.id.menu_search:
                screen = SearchActivity.class;
                break;
            case R.id.menu_settings:
                screen = SettingsActivity.class;
                break;
            default:
                return;
        }
        activity.startActivityForResult(new Intent(activity, screen), MENU_REQUEST);
    }

    public static boolean isRefreshRequired(int requestCode, int resultCode) {
        // True for any return from a menu-opened screen, whatever result code that screen sets.
        return requestCode == MENU_REQUEST;
    }

    public static void initAds(Activity activity, FrameLayout container, ImageView promoImage, LinearLayout adsLayout) {
        // Only the primary placement is loaded here.
        loadPrimaryNativeAd(activity, container, promoImage, adsLayout);
    }

    public static void loadPrimaryNativeAd(Context context, FrameLayout container, ImageView promoImage, LinearLayout adsLayout) {
        loadNativeAd(context, "YOUR_NATIVE_PLACEMENT_ID", container, promoImage);
    }

    public static void loadSecondaryNativeAd(Context context, FrameLayout container, ImageView promoImage, LinearLayout adsLayout) {
        loadNativeAd(context, "YOUR_SECOND_NATIVE_PLACEMENT_ID", container, promoImage);
    }

    /**
     * Without a fill the listener shows the promo image instead.
     */
    public static void loadNativeAd(Context context, String placementId, FrameLayout container, ImageView promoImage) {
        // The listener is set before loadAd, so a failed load reaches it and can swap in the promo
        // image.
        NativeAd nativeAd = new NativeAd(context, placementId);
        nativeAd.setAdListener(new PromoNativeAdListener(context, container, promoImage, nativeAd));
        nativeAd.loadAd();
    }

    /**
     * Shows the logo, or the initials in the text box when the channel has none.
     */
    public static void loadChannelLogo(Context context, String image, ImageView logo, View textBox, TextView text, String placeholder) {
        // Both branches set both visibilities because list rows are recycled, and a row that
        // showed initials may next show a logo.
        if (image == null || image.isEmpty()) {
            logo.setVisibility(View.GONE);
            textBox.setVisibility(View.VISIBLE);
            text.setText(placeholder);
        } else {
            textBox.setVisibility(View.GONE);
            logo.setVisibility(View.VISIBLE);
            Glide.with(context).load(image).into(logo);
        }
    }

    /**
     * The initials of the first two words, e.g. "Sport Plus HD" gives "SP".
     */
    public static String placeholderFor(String name) {
        StringBuilder initials = new StringBuilder();
        // A blank or null name splits into one empty word, which is skipped, giving an empty
        // string; "  news 24 " gives "N2".
        for (String word : (name == null ? "" : name.trim()).split("\\s+")) {
            // Stops adding after two letters; later words are still walked but add nothing.
            if (!word.isEmpty() && initials.length() < 2) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return initials.toString();
    }
}

/*
 * Listens to one native ad load; on error it hides the ad container and shows the promo image in
 * its place.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

// When the native ad fails (no fill), the promo image takes the ad container's place.
public class PromoNativeAdListener implements NativeAdListener {
    public final FrameLayout container;
    public final ImageView promoImage;

    public PromoNativeAdListener(Context context, FrameLayout container, ImageView promoImage, NativeAd ad) {
        this.container = container;
        this.promoImage = promoImage;
    }

    @Override
    public void onError(NativeAd ad, AdError error) {
        // Both views are set, so the row shows the promo alone rather than beside an empty ad
        // container.
        promoImage.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }
}

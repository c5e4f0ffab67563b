// Stand-in for Facebook Audience Network's native ad: plain, a load reports no fill to its listener at once.
package com.facebook.ads;

import android.content.Context;

public class NativeAd {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports no fill at once, unlike Audience Network, which loads the ad asynchronously.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
        }
    }
}

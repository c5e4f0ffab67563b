// Stand-in for Facebook Audience Network's native ad listener: plain, only the error callback (nothing loads).
package com.facebook.ads;

public interface NativeAdListener {
    /**
     * Unlike this stub, Audience Network's listener also has load, click and impression callbacks.
     */
    void onError(NativeAd ad, AdError error);
}

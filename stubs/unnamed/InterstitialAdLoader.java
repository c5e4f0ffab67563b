// Stand-in for the app's interstitial ad loader over the ad SDKs: plain, nothing ever loads, so there is nothing to show.
package unnamed;

import android.app.Activity;

public class InterstitialAdLoader {
    public InterstitialAdLoader(Activity activity, boolean enabled, String placementId) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(AdShowListener listener) {
    }
}

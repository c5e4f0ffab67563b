// Stand-in for the app's rewarded ad loader over the ad SDKs: plain, nothing ever loads, so there is nothing to show.
package unnamed;

import android.app.Activity;

public class RewardedAdLoader {
    public RewardedAdLoader(Activity activity, boolean enabled, String placementId) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(AdShowListener listener) {
    }
}

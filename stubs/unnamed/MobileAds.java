// Stand-in for the ad SDK's entry point: plain, initializing loads nothing.
package unnamed;

import android.content.Context;

public class MobileAds {
    private static final MobileAds INSTANCE = new MobileAds();

    public static MobileAds getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, Object settings) {
    }
}

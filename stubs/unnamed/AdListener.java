// Stand-in for the ad SDK's interstitial listener: plain.
package unnamed;

public abstract class AdListener {
    public void onAdClosed() {
    }
}

package unnamed;

// Handed to an ad loader's show(); the loaders never show an ad, so nothing calls back.
public class PrivacyInterstitialListener implements AdShowListener {
    /**
     * The task is not kept.
     */
    public PrivacyInterstitialListener(Object task) {
    }
}

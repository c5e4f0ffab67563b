package unnamed;

// Handed to an ad loader's show(); the loaders never show an ad, so nothing calls back.
public class OddRowInterstitialListener implements AdShowListener {
    /**
     * The task is not kept.
     */
    public OddRowInterstitialListener(Object task) {
    }
}

/*
 * Runnable that prepares the owner's web view for removal, then detaches its banner view, if one
 * exists, from its container and closes that banner with true.
 */
package unnamed;

public final class BannerRemover implements Runnable {
    public final BaseWebViewClient owner;

    public BannerRemover(BaseWebViewClient baseWebViewClient) {
        this.owner = baseWebViewClient;
    }

    @Override
    public final void run() {
        this.owner.webView.prepareRemoval();
        BannerView bannerView = this.owner.webView.getBannerView();
        if (bannerView != null) {
            bannerView.container.removeView(bannerView.view);
            bannerView.close(true);
        }
    }
}

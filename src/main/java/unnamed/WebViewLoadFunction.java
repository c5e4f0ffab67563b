/*
 * Builds and loads an ad web view as one future step. It sizes and configures a new web view,
 * creates an ad component around it with viewability tracking, registers the view with the
 * component's loader, and loads the configured HTML at the base URL. Cleanup is tied to the
 * component's load events and a load callback to the load future. The returned future maps the
 * load result through ComponentResultFunction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbfz;

public final class WebViewLoadFunction implements FutureFunction {
    public final AdLoaderContext holder;
    public final HttpResponse request;
    public final AdConfig params;

    public WebViewLoadFunction(AdLoaderContext holder, HttpResponse request, AdConfig params) {
        this.holder = holder;
        this.request = request;
        this.params = params;
    }

    @Override
    public final AdFuture apply(Object obj) throws zzbfz {
        AdConfig adRequestInfo = this.params;
        AdSizeConfig sizeConfig = AdUtil.createSizeConfig(holder.context, adRequestInfo.sizes);
        AdWebView webView = holder.webViewFactory.create(sizeConfig, false);
        webView.applySettings(adRequestInfo.webViewSettings);
        AdComponent component = holder.componentFactory.create(new RequestInfo(request, adRequestInfo, null),
                new WebViewModule(new ViewabilityTracker(holder.context, webView.getView(),
                        holder.listenerFactory.create(adRequestInfo)), webView, webView::refresh,
                        AdUtil.createSizeInfo(sizeConfig)));
        AdComponentImpl componentImpl = (AdComponentImpl) component;
        componentImpl.webViewLoaderProvider.get().register(webView, false);
        // WebViewCleanup receives the web view and is queued on the component's load events, so it
        // runs when those events complete.
        component.getLoadEvents().addListener(new WebViewCleanup(webView), AdExecutors.defaultExecutor);
        WebViewLoader loader = componentImpl.webViewLoaderProvider.get();
        AdSettings adSettings = adRequestInfo.adSettings;
        // adSettings is read without a null check, so params must carry AdSettings with a base URL
        // and HTML.
        AdFuture future = WebViewLoader.load(webView, adSettings.baseUrl, adSettings.html);
        if (adRequestInfo.notifyOnLoad) {
            // notifyLoaded is attached only when notifyOnLoad is set, and runs on holder.executor
            // after the load future finishes.
            future.addListener(webView::notifyLoaded, holder.executor);
        }
        future.addListener(new WebViewLoadCallback(holder, webView), holder.executor);
        // The result is transformed on the default executor, while the listeners above run on
        // holder.executor.
        return FutureUtils.transform(future, new ComponentResultFunction(component), AdExecutors.defaultExecutor);
    }
}

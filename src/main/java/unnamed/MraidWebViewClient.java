/*
 * Intercepts resource requests from an ad web view. Every request is first reported to the request
 * observer. A request whose file name is mraid.js is answered with a script chosen from the
 * runtime flags by the view's size mode. Every other request is passed to the base client's
 * interceptUrl.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.util.Collections;
import java.util.Map;

@TargetApi(11)
public class MraidWebViewClient extends BaseWebViewClient {

    public MraidWebViewClient(AdWebView webView, AdRequestConfig config, boolean enableMraidServer) {
        super(webView, config, enableMraidServer);
    }

    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url, Map<String, String> additionalHttpHeaders) {
        // Only AdWebView exposes the MRAID listener, size spec and version info used below, so
        // other views get null without being reported to the observer.
        if (!(webView instanceof AdWebView)) {
            AdUtil.log("Tried to intercept request from a WebView that wasn't an AdWebView.");
            return null;
        }
        final AdWebView adWebView = (AdWebView) webView;
        RequestObserver observer = this.requestObserver;
        if (observer != null) {
            observer.onRequest(url, additionalHttpHeaders, 1);
        }
        // File.getName keeps the text after the last slash and the comparison ignores case, so a
        // URL ending in /lib/MRAID.js matches, but one ending in mraid.js?v=1 does not.
        if ("mraid.js".equalsIgnoreCase(new File(url).getName())) {
            if (adWebView.getMraidListener() != null) {
                adWebView.getMraidListener().onMraidLoaded();
            }
            // A custom size takes precedence over full screen; each branch reads its script text
            // from the runtime flag values.
            String mraidJs = adWebView.getSizeSpec().isCustom()
                    ? AdRuntime.instance.flagValues.get(AdFlags.MRAID_SCRIPT_CUSTOM_SIZE)
                    : adWebView.isFullScreen()
                            ? AdRuntime.instance.flagValues.get(AdFlags.MRAID_SCRIPT_FULL_SCREEN)
                            : AdRuntime.instance.flagValues.get(AdFlags.MRAID_SCRIPT_DEFAULT);
            return MainThreadUtil.createResponse(adWebView.getContext(),
                    adWebView.getVersionInfo().versionName, mraidJs);
        }
        // A null header map is replaced with an empty one, so interceptUrl never receives null
        // from here.
        return super.interceptUrl(url, additionalHttpHeaders == null ? Collections.emptyMap() : additionalHttpHeaders);
    }
}

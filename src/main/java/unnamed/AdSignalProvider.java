/*
 * Provides ad signals for requests whose AdSettings carry HTML. A fetch runs SignalsFetchFunction
 * on the injected executor, and a SettableSignal is completed when that work finishes. The stored
 * context, factory, loader and settings are handed to the fetch function through this instance.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdSignalProvider implements SignalsProvider<AdSignals> {
    public final Context context;
    public final HttpRequestFactory requestProvider;
    public final SignalsExecutor loader;
    public final Executor executor;
    public final ContextHolder settings;
    public final AdSettingsRepo signalsConfig;

    public AdSignalProvider(Context context, ContextHolder settings, HttpRequestFactory requestProvider, Executor signalsExecutor, SignalsExecutor loader, AdSettingsRepo signalsConfig) {
        this.context = context;
        this.requestProvider = requestProvider;
        this.loader = loader;
        this.executor = signalsExecutor;
        this.settings = settings;
        this.signalsConfig = signalsConfig;
    }

    @Override
    public final AdFuture<AdSignals> fetchSignals(HttpResponse json, AdConfig adRequestInfo) {
        SettableSignal settableSignal = new SettableSignal();
        // Transforming an already-completed null future moves SignalsFetchFunction onto
        // this.executor instead of the caller's thread.
        AdFuture future = FutureUtils.transform(AdUtil.immediateFuture((Object) null), new SignalsFetchFunction(this, adRequestInfo, settableSignal, json), this.executor);
        // settableSignal.complete() is queued on this.executor once the transformed future
        // finishes.
        future.addListener(settableSignal::complete, this.executor);
        return future;
    }

    @Override
    public final boolean isEnabled(HttpResponse json, AdConfig adRequestInfo) {
        AdSettings adSettings = adRequestInfo.adSettings;
        return adSettings != null && adSettings.html != null;
    }
}

/*
 * Loads bidding ads and collects signals through the adapter held in an AdapterSlot. loadAd asks
 * the adapter whether it is initialized. If it is, loadAd loads at once through loadWithAdapter;
 * if not, it registers an InitCallback holding the same response, params and slot on the slot's
 * listener, then calls initialize with the context, ad format and ad unit. getSignals builds an ad
 * component for the request and returns its signals.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzctw;
import com.google.android.gms.internal.ads.zzdlg;

import java.util.concurrent.Executor;

public final class RtbAdLoader implements RtbLoader {

  public final Context context;
  public final Executor executor;
  public final ComponentFactory componentFactory;

  public RtbAdLoader(
      Context context,
      Executor executor,
      ComponentFactory componentFactory) {
    this.context = context;
    this.executor = executor;
    this.componentFactory = componentFactory;
  }

  @Override
  public final void loadAd(HttpResponse rtbResponse, RequestParams loadingParams, AdapterSlot adapterSlot)
      throws zzdlg {
    // Any Throwable from isInitialized is rethrown as zzdlg, so callers see a single exception
    // type.
    AdapterWrapper adapter = (AdapterWrapper) adapterSlot.adapter;
    boolean initialized;
    try {
      initialized = adapter.delegate.isInitialized();
    } catch (Throwable e) {
      throw new zzdlg(e);
    }
    if (!initialized) {
      // The callback is handed to the listener before initialize starts, so it is registered by
      // the time initialization runs.
      InitCallback rtbAdapter = new InitCallback(this, rtbResponse, loadingParams, adapterSlot);
      ((AdapterListener) adapterSlot.listener).onLoaded(rtbAdapter);
      AdapterWrapper initAdapter = (AdapterWrapper) adapterSlot.adapter;
      Context context = this.context;
      AdFormat format = rtbResponse.payload.adRequest.format;
      AdCallback callback = (AdCallback) adapterSlot.listener;
      String adUnit = loadingParams.adUnit.toString();
      try {
        initAdapter.delegate.initialize(new ObjectWrapper(context), format, null, callback, adUnit);
      } catch (Throwable e) {
        throw new zzdlg(e);
      }
    } else {
      loadWithAdapter(rtbResponse, loadingParams, adapterSlot);
    }
  }

  @Override
  public final Object getSignals(HttpResponse rtbResponse, RequestParams loadingParams, AdapterSlot adapterSlot)
      throws zzdlg, zzctw {
    // Creates a component for this request and slot name and adds a ListenerAdapter that runs on
    // executor. It then registers on the slot's listener a SignalsResponseCallback built from the
    // component's cache, dispatcher, collector and tracker, before returning
    // component.getSignals().
    AdComponent component = componentFactory.create(
        new SignalRequest(rtbResponse, loadingParams, adapterSlot.name),
        new SignalCallbackHolder(new SlotCallback(adapterSlot)));
    component.getListenerHolder().addListener(new ListenerAdapter((AdapterWrapper) adapterSlot.adapter), executor);
    AdComponentImpl componentImpl = (AdComponentImpl) component;
    RequestCache requestCache = componentImpl.requestCache.get();
    EventDispatcher eventDispatcher = componentImpl.eventDispatcher.get();
    SignalCollector signalCollector = componentImpl.signalCollector.get();
    Tracker tracker = component.getTracker();
    ((AdapterListener) adapterSlot.listener).onLoaded(
        (AdCallback) new SignalsResponseCallback(signalCollector, eventDispatcher, requestCache, tracker));
    return component.getSignals();
  }

  /**
   * Failures from delegate.loadAd are wrapped in zzdlg and then caught by the outer catch, as is
   * any Exception while reading the format or ad unit. All of these are logged with the slot name
   * instead of being thrown to the caller.
   */
  public static void loadWithAdapter(HttpResponse rtbResponse, RequestParams loadingParams,
      AdapterSlot<AdapterWrapper, AdapterListener> adapterSlot) {
    try {
      AdapterWrapper adapter = adapterSlot.adapter;
      AdFormat format = rtbResponse.payload.adRequest.format;
      String adUnit = loadingParams.adUnit.toString();
      try {
        adapter.delegate.loadAd(format, adUnit);
      } catch (Throwable e) {
        throw new zzdlg(e);
      }
    } catch (Exception e) {
      String name = String.valueOf(adapterSlot.name);
      CommonUtils.logError("Fail to load ad from adapter " + name, e);
    }
  }
}

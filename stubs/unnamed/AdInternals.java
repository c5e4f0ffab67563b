// Stand-ins for the ad SDK internals that the copied ad fragments call: plain, only what they use.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Completes once with a value or an error; listeners run on their executor when it completes.
class AdFuture<T> {
    private final List<Runnable> listeners = new ArrayList<>();
    boolean done;
    T value;
    Throwable error;

    void addListener(Runnable runnable, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(runnable));
                return;
            }
        }
        executor.execute(runnable);
    }

    void set(T value) {
        complete(value, null);
    }

    void complete(T value, Throwable error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            this.error = error;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }
}

// A result that is itself an AdFuture is chained; a thrown exception fails the result.
interface FutureFunction {
    Object apply(Object input) throws Exception;
}

interface FutureCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}

class FutureCallbackRunnable<T> implements Runnable {
    final AdFuture<T> future;
    final FutureCallback<? super T> callback;

    FutureCallbackRunnable(AdFuture<T> future, FutureCallback<? super T> callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (future.error != null) {
            callback.onFailure(future.error);
        } else {
            callback.onSuccess(future.value);
        }
    }
}

class FutureWrapper extends FutureCallbackRunnable<Object> {
    FutureWrapper(AdFuture future, FutureCallback<Object> callback) {
        super(future, callback);
    }
}

class FutureUtils {
    static <T> AdFuture<T> transform(AdFuture<?> in, FutureFunction function, Executor executor) {
        AdFuture<T> out = new AdFuture<>();
        in.addListener(() -> {
            if (in.error != null) {
                out.complete(null, in.error);
            } else {
                settle(out, function, in.value);
            }
        }, executor);
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> void settle(AdFuture<T> out, FutureFunction function, Object input) {
        try {
            Object result = function.apply(input);
            if (result instanceof AdFuture) {
                AdFuture<T> next = (AdFuture<T>) result;
                next.addListener(() -> out.complete(next.value, next.error), Runnable::run);
            } else {
                out.set((T) result);
            }
        } catch (Throwable t) {
            out.complete(null, t);
        }
    }
}

class FutureTimeouts {
    static <T> AdFuture<T> catching(AdFuture<T> in, Class<? extends Throwable> type, FutureFunction fallback,
            Executor executor) {
        AdFuture<T> out = new AdFuture<>();
        in.addListener(() -> {
            if (type.isInstance(in.error)) {
                FutureUtils.settle(out, fallback, in.error);
            } else {
                out.complete(in.value, in.error);
            }
        }, executor);
        return out;
    }
}

class FutureDelays {
    static <T> AdFuture<T> withTimeout(AdFuture<T> in, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        AdFuture<T> out = new AdFuture<>();
        in.addListener(() -> out.complete(in.value, in.error), Runnable::run);
        scheduler.schedule(() -> out.complete(null, new TimeoutException()), time, unit);
        return out;
    }
}

// A timed-out request resolves with no response.
class TimeoutFallback implements FutureFunction {
    static final TimeoutFallback INSTANCE = new TimeoutFallback();

    @Override
    public Object apply(Object error) {
        return null;
    }
}

interface TaskExecutor extends Executor {
}

class AdExecutors {
    static final Executor defaultExecutor = Runnable::run;
}

class ThreadPools {
    static final TaskExecutor defaultExecutor = Runnable::run;
    static final Executor executor = ForkJoinPool.commonPool();
}

class ConfigFlag<T> {
    final T defaultValue;

    ConfigFlag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}

class AdFlags {
    static final ConfigFlag<Boolean> ENABLED = new ConfigFlag<>(true);
    static final ConfigFlag<Boolean> REQUEST_THROTTLE_ENABLED = new ConfigFlag<>(true);
    static final ConfigFlag<Integer> REQUEST_LIMIT = new ConfigFlag<>(3);
    static final ConfigFlag<Boolean> timeoutEnabled = new ConfigFlag<>(false);
    static final ConfigFlag<Integer> timeoutSeconds = new ConfigFlag<>(5);
    static final ConfigFlag<String> MRAID_SCRIPT_CUSTOM_SIZE = new ConfigFlag<>("");
    static final ConfigFlag<String> MRAID_SCRIPT_FULL_SCREEN = new ConfigFlag<>("");
    static final ConfigFlag<String> MRAID_SCRIPT_DEFAULT = new ConfigFlag<>("");
}

// Flag -> value; a flag not put in has its default.
class FlagValues extends HashMap<ConfigFlag<?>, Object> {
    @SuppressWarnings("unchecked")
    <T> T get(ConfigFlag<T> flag) {
        return containsKey(flag) ? (T) super.get(flag) : flag.defaultValue;
    }
}

class AdRuntime {
    static final AdRuntime instance = new AdRuntime();
    final FlagValues flagValues = new FlagValues();
}

class Strings {
    // Only a capacity hint.
    static int hash(String s, int extra) {
        return s.length() + extra;
    }

    static String concat(int capacity, String... parts) {
        StringBuilder sb = new StringBuilder(capacity);
        for (String p : parts) {
            sb.append(p);
        }
        return sb.toString();
    }
}

class CommonUtils {
    static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

class AdUtil {
    static AdFuture<Object> immediateFuture(Object value) {
        AdFuture<Object> future = new AdFuture<>();
        future.set(value);
        return future;
    }

    static AdSizeConfig createSizeConfig(Context context, Object sizes) {
        return new AdSizeConfig(sizes);
    }

    static Object createSizeInfo(AdSizeConfig config) {
        return config.sizes;
    }

    static void log(String message) {
        Log.w("Ads", message);
    }
}

class MainThreadUtil {
    static final Handler handler = new Handler(Looper.getMainLooper());

    static WebResourceResponse createResponse(Context context, String versionName, String script) {
        return new WebResourceResponse("application/javascript", "UTF-8",
                new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8)));
    }
}

// Requests and responses.
class HttpRequest {
}

class HttpResponse {
    ResponsePayload payload;
}

class ResponsePayload {
    AdRequestSpec adRequest;
}

class AdRequestSpec {
    AdFormat format;
}

enum AdFormat { BANNER, INTERSTITIAL, REWARDED, NATIVE }

class RequestParams {
    String adUnit;
}

interface HttpRequestFactory {
}

interface ResponseConverter {
    AdFuture<?> convert(HttpRequest request);
}

interface ResponseSource {
    AdFuture<?> fetch(HttpRequest request);
}

interface ResponseLoader {
    AdFuture<HttpResponse> loadWithTimeout(HttpRequest request);
}

interface TimeoutConfig {
}

class RequestHandler {
    TaskExecutor executor;
}

// The converter already yields the response.
class ResponseMapper implements FutureFunction {
    ResponseMapper(TimeoutRequestHandler handler) {
    }

    @Override
    public Object apply(Object response) {
        return response;
    }
}

class ResponseCallback implements FutureCallback<Object> {
    ResponseCallback(TimeoutRequestHandler handler) {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
    }
}

// Loads and their listeners.
interface AdLoader {
    AdFuture<?> load();
}

class AdOwner {
    final AdLoader loader;

    AdOwner(AdLoader loader) {
        this.loader = loader;
    }
}

interface AdLoadListener {
    void onRequestStarted();
}

interface AdErrorListener {
    void onRequestFailed(int errorCode);
}

class AdCallback implements FutureCallback<Object> {
    final AdOwner owner;
    final boolean afterRequest;

    AdCallback(AdOwner owner, boolean afterRequest) {
        this.owner = owner;
        this.afterRequest = afterRequest;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
    }
}

// Adapters (RTB).
interface RtbLoader {
    void loadAd(HttpResponse response, RequestParams params, AdapterSlot slot) throws Exception;

    Object getSignals(HttpResponse response, RequestParams params, AdapterSlot slot) throws Exception;
}

class AdapterSlot<A, L> {
    A adapter;
    L listener;
    String name;
}

interface AdapterDelegate {
    boolean isInitialized();

    void initialize(ObjectWrapper context, AdFormat format, Object extras, AdCallback callback, String adUnit);

    void loadAd(AdFormat format, String adUnit);
}

class AdapterWrapper {
    AdapterDelegate delegate;
}

interface AdapterListener {
    void onLoaded(AdCallback callback);
}

class ObjectWrapper {
    final Object wrapped;

    ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}

// Loads with the adapter once its initialization succeeds.
class InitCallback extends AdCallback {
    final HttpResponse response;
    final RequestParams params;
    final AdapterSlot slot;

    InitCallback(RtbAdLoader loader, HttpResponse response, RequestParams params, AdapterSlot slot) {
        super(null, false);
        this.response = response;
        this.params = params;
        this.slot = slot;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        RtbAdLoader.loadWithAdapter(response, params, slot);
    }
}

class SignalRequest {
    SignalRequest(HttpResponse response, RequestParams params, String name) {
    }
}

class SlotCallback {
    SlotCallback(AdapterSlot slot) {
    }
}

class SignalCallbackHolder {
    SignalCallbackHolder(SlotCallback callback) {
    }
}

class ListenerAdapter {
    ListenerAdapter(AdapterWrapper adapter) {
    }
}

// Puts the signals the adapter reports into the collector.
class SignalsResponseCallback extends AdCallback {
    final SignalCollector collector;

    SignalsResponseCallback(SignalCollector collector, EventDispatcher dispatcher, RequestCache cache, Tracker tracker) {
        super(null, false);
        this.collector = collector;
    }

    @Override
    public void onSuccess(Object signals) {
        collector.signals.set(signals);
    }

    @Override
    public void onFailure(Throwable error) {
        collector.signals.complete(null, error);
    }
}

// Components.
interface Provider<T> {
    T get();
}

interface Supplier {
    Object get();
}

interface Component {
}

class FirstComponent implements Component {
}

class SecondComponent implements Component {
}

class ThirdComponent implements Component {
}

interface ComponentsSource {
    Component[] getComponents();
}

interface AdComponent {
    ListenerHolder getListenerHolder();

    Tracker getTracker();

    Object getSignals();

    AdFuture<?> getLoadEvents();
}

class AdComponentImpl implements AdComponent {
    final Object request;
    final Object module;
    final ListenerHolder listeners = new ListenerHolder();
    final Tracker tracker = new Tracker();
    final SignalCollector collector = new SignalCollector();
    final WebViewLoader loader = new WebViewLoader();
    final AdFuture<Object> loadEvents = new AdFuture<>();
    final Provider<RequestCache> requestCache = RequestCache::new;
    final Provider<EventDispatcher> eventDispatcher = EventDispatcher::new;
    final Provider<SignalCollector> signalCollector = () -> collector;
    final Provider<WebViewLoader> webViewLoaderProvider = () -> loader;

    AdComponentImpl(Object request, Object module) {
        this.request = request;
        this.module = module;
    }

    @Override
    public ListenerHolder getListenerHolder() {
        return listeners;
    }

    @Override
    public Tracker getTracker() {
        return tracker;
    }

    @Override
    public Object getSignals() {
        return collector.signals;
    }

    @Override
    public AdFuture<?> getLoadEvents() {
        return loadEvents;
    }
}

class ListenerHolder {
    final Map<Object, Executor> listeners = new HashMap<>();

    void addListener(Object listener, Executor executor) {
        listeners.put(listener, executor);
    }
}

class SignalCollector {
    final AdFuture<Object> signals = new AdFuture<>();
}

class RequestCache {
}

class EventDispatcher {
}

class Tracker {
}

class Dispatcher {
}

class ExecutorTask implements Runnable {
    final Runnable runnable;

    ExecutorTask(Dispatcher dispatcher, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}

class AppModule {
    Context context;
}

class Settings {
}

class NvService {
    NvService(Context context, Settings settings) {
    }
}

interface Environment {
}

interface Clock {
}

interface Ticker {
    void tick();
}

// Signals.
interface SignalsProvider<T> {
    AdFuture<T> fetchSignals(HttpResponse response, AdConfig config);

    boolean isEnabled(HttpResponse response, AdConfig config);
}

interface SignalsExecutor {
    AdFuture<AdSignals> fetch(AdConfig config, HttpResponse response);
}

class AdSignals {
}

interface ContextHolder {
}

interface AdSettingsRepo {
}

class SettableSignal {
    boolean completed;

    void complete() {
        completed = true;
    }
}

class SignalsFetchFunction implements FutureFunction {
    final AdSignalProvider provider;
    final AdConfig config;
    final HttpResponse response;

    SignalsFetchFunction(AdSignalProvider provider, AdConfig config, SettableSignal signal, HttpResponse response) {
        this.provider = provider;
        this.config = config;
        this.response = response;
    }

    @Override
    public Object apply(Object input) {
        return provider.loader.fetch(config, response);
    }
}

// WebViews.
class AdConfig {
    Object sizes;
    Object webViewSettings;
    AdSettings adSettings;
    boolean notifyOnLoad;
}

class AdSettings {
    String baseUrl;
    String html;
}

class AdSizeConfig {
    final Object sizes;

    AdSizeConfig(Object sizes) {
        this.sizes = sizes;
    }
}

interface SizeSpec {
    boolean isCustom();
}

interface MraidListener {
    void onMraidLoaded();
}

// The ad's WebView: it loads the HTML itself and completes the returned future when done.
interface AdWebView {
    Context getContext();

    View getView();

    void applySettings(Object settings);

    AdFuture<?> loadHtml(String baseUrl, String html);

    void refresh();

    void notifyLoaded();

    void destroy();

    void prepareRemoval();

    BannerView getBannerView();

    MraidListener getMraidListener();

    SizeSpec getSizeSpec();

    boolean isFullScreen();

    PackageInfo getVersionInfo();
}

interface WebViewFactory {
    AdWebView create(AdSizeConfig sizeConfig, boolean flag);
}

interface ListenerFactory {
    Object create(AdConfig config);
}

class AdLoaderContext {
    Context context;
    Executor executor;
    WebViewFactory webViewFactory;
    ComponentFactory componentFactory;
    ListenerFactory listenerFactory;
}

class WebViewLoader {
    AdWebView webView;

    static AdFuture<?> load(AdWebView webView, String baseUrl, String html) {
        return webView.loadHtml(baseUrl, html);
    }

    void register(AdWebView webView, boolean flag) {
        this.webView = webView;
    }
}

class ViewabilityTracker {
    ViewabilityTracker(Context context, View view, Object listener) {
    }
}

class WebViewModule {
    WebViewModule(ViewabilityTracker tracker, AdWebView webView, Runnable refresher, Object sizeInfo) {
    }
}

class WebViewCleanup implements Runnable {
    final AdWebView webView;

    WebViewCleanup(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.destroy();
    }
}

class WebViewLoadCallback implements Runnable {
    WebViewLoadCallback(AdLoaderContext holder, AdWebView webView) {
    }

    @Override
    public void run() {
    }
}

class ComponentResultFunction implements FutureFunction {
    final AdComponent component;

    ComponentResultFunction(AdComponent component) {
        this.component = component;
    }

    @Override
    public Object apply(Object loaded) {
        return component;
    }
}

abstract class BannerView {
    ViewGroup container;
    View view;

    abstract void close(boolean animate);
}

class AdRequestConfig {
}

interface RequestObserver {
    void onRequest(String url, Map<String, String> headers, int source);
}

class BaseWebViewClient extends WebViewClient {
    final AdWebView webView;
    RequestObserver requestObserver;

    BaseWebViewClient(AdWebView webView, AdRequestConfig config, boolean enableMraidServer) {
        this.webView = webView;
    }

    // Null leaves loading to the WebView itself.
    WebResourceResponse interceptUrl(String url, Map<String, String> headers) {
        return null;
    }
}

/*
 * Loads an HTTP response asynchronously: the converter's future for the request is mapped by
 * ResponseMapper on the task executor, optionally given a timeout, and observed by
 * ResponseCallback before it is returned. Two runtime flags, read on every call, switch the
 * timeout on and set its length in seconds.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class TimeoutRequestHandler implements ResponseLoader {
    public final ScheduledExecutorService scheduler;
    public final TimeoutConfig timeoutConfig;

    public TimeoutRequestHandler(HttpRequestFactory httpRequestFactory, ResponseConverter responseConverter, TaskExecutor taskExecutor, ScheduledExecutorService scheduledExecutorService, TimeoutConfig timeoutConfig) {
        this.requestFactory = httpRequestFactory;
        this.converter = responseConverter;
        this.executor = taskExecutor;
        this.scheduler = scheduledExecutorService;
        this.timeoutConfig = timeoutConfig;
    }

    @Override
    public final AdFuture<HttpResponse> loadWithTimeout(HttpRequest httpRequest) {
        AdFuture<HttpResponse> future = FutureUtils.transform(this.converter.convert(httpRequest), new ResponseMapper(this), this.executor);
        if (AdRuntime.instance.flagValues.get(AdFlags.timeoutEnabled).booleanValue()) {
            // When enabled, a TimeoutException raised after the configured seconds, timed on the
            // scheduler, is replaced by TimeoutFallback's result on the default pool; a flag value
            // of 10, for example, stops waiting after ten seconds.
            future = FutureTimeouts.catching(FutureDelays.withTimeout(future, AdRuntime.instance.flagValues.get(AdFlags.timeoutSeconds).intValue(), TimeUnit.SECONDS, this.scheduler), TimeoutException.class, TimeoutFallback.INSTANCE, ThreadPools.defaultExecutor);
        }
        // The listener is attached after any timeout wrapping, so ResponseCallback observes the
        // final future, fallback included.
        future.addListener(new FutureWrapper(future, new ResponseCallback(this)), ThreadPools.defaultExecutor);
        return future;
    }

    /**
     * Captures everything after the fixed message prefix as group 1.
     */
    public static final Pattern HTTP_ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    public final TaskExecutor executor;
    public final HttpRequestFactory requestFactory;
    public final ResponseConverter converter;
}

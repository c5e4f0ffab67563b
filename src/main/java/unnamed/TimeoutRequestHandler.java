package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class TimeoutRequestHandler implements ResponseLoader {
    public final ScheduledExecutorService scheduler2;
    public final TimeoutConfig timeoutConfig;

    public TimeoutRequestHandler(HttpRequestFactory httpRequestFactory, ResponseConverter responseConverter, TaskExecutor taskExecutor, ScheduledExecutorService scheduledExecutorService, TimeoutConfig timeoutConfig) {
        this.requestFactory = httpRequestFactory;
        this.converter = responseConverter;
        this.executor = taskExecutor;
        this.scheduler2 = scheduledExecutorService;
        this.timeoutConfig = timeoutConfig;
    }

    @Override
    public final AdFuture<HttpResponse> loadWithTimeout(HttpRequest httpRequest) {
        AdFuture<HttpResponse> future = FutureUtils.transform(this.converter.convert(httpRequest), new ResponseMapper(this), this.executor);
        if (AdRuntime.instance.flagValues.get(AdFlags.timeoutEnabled).booleanValue()) {
            TaskExecutor taskExecutor = ThreadPools.defaultExecutor;
            future = FutureTimeouts.catching(FutureDelays.withTimeout(future, AdRuntime.instance.flagValues.get(AdFlags.timeoutSeconds).intValue(), TimeUnit.SECONDS, this.scheduler2), TimeoutException.class, TimeoutFallback.INSTANCE, taskExecutor);
        }
        ResponseCallback responseCallback = new ResponseCallback(this);
        TaskExecutor taskExecutor2 = ThreadPools.defaultExecutor;
        future.addListener(new FutureWrapper(future, responseCallback), taskExecutor2);
        return future;
    }

    public static final Pattern HTTP_ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    public final TaskExecutor executor;
    public final HttpRequestFactory requestFactory;
    public final ResponseConverter converter;
}

/*
 * Starts extra ad loads while throttling is enabled and a count shared by every instance, guarded
 * by LOCK, stays below the request-limit flag. A new load starts each time a request starts or
 * fails. The AdCallback receives true for a start and false for a failure.
 */
package unnamed;

public final class RequestThrottle implements AdLoadListener, AdErrorListener {
    public static final Object LOCK = new Object();
    public static int requestCount = 0;
    public final AdOwner owner;


    public RequestThrottle(AdOwner owner) {
        this.owner = owner;
    }

    public static boolean canRequest() {
        synchronized (LOCK) {
            // The limit is read from the flags on every call, e.g. a limit of 3 allows loads while
            // the count is 0, 1 or 2.
            return requestCount < AdRuntime.instance.flagValues.get(AdFlags.REQUEST_LIMIT).intValue();
        }
    }

    @Override
    public final void onRequestStarted() {
        if (AdRuntime.instance.flagValues.get(AdFlags.REQUEST_THROTTLE_ENABLED).booleanValue() && canRequest()) {
            AdFuture future = owner.loader.load();
            future.addListener(new FutureCallbackRunnable<>(future, new AdCallback(owner, true)), AdExecutors.defaultExecutor);
            // Nothing here decreases the count, so once it reaches the limit these handlers start
            // no further loads.
            recordRequest();
        }
    }

    @Override
    public final void onRequestFailed(int errorCode) {
        if (AdRuntime.instance.flagValues.get(AdFlags.REQUEST_THROTTLE_ENABLED).booleanValue() && canRequest()) {
            AdFuture future = owner.loader.load();
            future.addListener(new FutureCallbackRunnable<>(future, new AdCallback(owner, false)), AdExecutors.defaultExecutor);
            recordRequest();
        }
    }

    public static void recordRequest() {
        synchronized (LOCK) {
            requestCount++;
        }
    }
}

/*
 * One step in an asynchronous chain: applying it casts the input to zzcop, which throws if the
 * input is anything else, fetches the stored request from the response source, and transforms that
 * result with the next function on the request handler's executor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcop;

public final class FutureChainFunction implements FutureFunction {
    public final FutureFunction next;
    public final HttpRequest request;
    public final RequestHandler requestHandler;
    public final ResponseSource source;

    public FutureChainFunction(RequestHandler requestHandler, ResponseSource responseSource, HttpRequest httpRequest, FutureFunction futureFunction) {
        this.requestHandler = requestHandler;
        this.source = responseSource;
        this.request = httpRequest;
        this.next = futureFunction;
    }

    @Override
    public final AdFuture apply(Object obj) {
        zzcop input = (zzcop) obj;
        return FutureUtils.transform(source.fetch(request), next, requestHandler.executor);
    }
}

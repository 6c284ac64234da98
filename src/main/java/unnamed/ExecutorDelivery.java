/*
 * Hands finished requests back on the thread of a given Handler. Both post methods mark the
 * request, wrap the outcome in a Response and post a ResponseDeliveryRunnable. On the handler's
 * thread that runnable checks for cancellation, calls the request's success or error callback, and
 * then finishes the request.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Delivers responses and errors through the handler's thread (the main thread for the queue).
 */
public class ExecutorDelivery implements ResponseDelivery {
    public final Executor responsePoster;

    public ExecutorDelivery(final Handler handler) {
        // Each execute only posts the command to the handler, so the work runs later on the
        // handler's thread, in post order, and never on the caller's thread.
        responsePoster = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    @Override
    public void postResponse(Request<?> request, Response<?> response) {
        request.addMarker("post-response");
        responsePoster.execute(new ResponseDeliveryRunnable(request, response));
    }

    @Override
    public void postError(Request<?> request, RequestError error) {
        request.addMarker("post-error");
        // The error is wrapped in a Response so the same runnable carries both outcomes.
        responsePoster.execute(new ResponseDeliveryRunnable(request, new Response<>(error)));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static class ResponseDeliveryRunnable implements Runnable {
        public final Request request;
        public final Response response;

        public ResponseDeliveryRunnable(Request request, Response response) {
            this.request = request;
            this.response = response;
        }

        @Override
        public void run() {
            // A request canceled before delivery gets no callback.
            if (request.isCanceled()) {
                request.finish("canceled-at-delivery");
                return;
            }
            if (response.isSuccess()) {
                request.deliverResponse(response.result);
            } else {
                request.deliverError(response.error);
            }
            // Reached after either callback, so a delivered request is finished with "done"
            // whether it succeeded or failed.
            request.finish("done");
        }
    }
}

/*
 * Bridges an asynchronous app-id result to the service's callbackRunner. Success and failure are
 * both posted there as reporter tasks instead of running on the completing thread.
 */
package unnamed;

public final class LoadCallbackAdapter implements ResultCallback {
    public final Listener2 logger;
    public final String key;
    public final Request callback;
    public final AttributionService executor;

    // Constructors
    public LoadCallbackAdapter(AttributionService executor, Listener2 logger, String id, Request callback) {
        this.logger = logger;
        this.key = id;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        AttributionService chromeProxy = this.executor;
        ((SerialTaskRunner) chromeProxy.callbackRunner).post(new AttributionErrorReporter(this, throwable, this.logger, this.key, this.callback));

    }

    @Override
    public final void onSuccess(Object value) {
        // The result must be a String; otherwise the cast throws before anything is posted.
        String appId = (String) value;
        AttributionService chromeProxy = this.executor;
        ((SerialTaskRunner) chromeProxy.callbackRunner).post(new AttributionResultReporter(this.logger, appId, this.callback));
    }
}

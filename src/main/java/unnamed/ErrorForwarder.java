/*
 * Callback that reports failures to a TraceRecorder. On failure it sets the error and a false flag
 * on the shared builder and then records that builder; success does nothing.
 */
package unnamed;

public final class ErrorForwarder implements AsyncCallback {
    public final TraceRecorder listener;
    public final TraceBuilder builder;

    public ErrorForwarder(TraceRecorder listener, TraceBuilder builder) {
        this.listener = listener;
        this.builder = builder;
    }

    @Override
    public final void onFailure(Throwable th) {
        TraceBuilder builder = this.builder;
        builder.withError(th);
        builder.withFlag(false);
        this.listener.record(builder);
    }

    @Override
    public final void onSuccess(Object obj) {}
}

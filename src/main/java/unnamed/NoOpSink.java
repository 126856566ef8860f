/*
 * TraceBuilder that discards everything. Every builder method returns this same object unchanged,
 * so calls can be chained with no effect. It reports itself as already done and never cancelled.
 * Its result is null, so callers reading the result must allow for null.
 */
package unnamed;

public final class NoOpSink implements TraceBuilder {
    @Override
    public final synchronized boolean isCancelled() {
        return false;
    }

    @Override
    public final synchronized boolean isDone() {
        return true;
    }

    @Override
    public final synchronized TraceResult getResult() {
        return null;
    }

    @Override
    public final TraceBuilder withTag(String str) {
        return this;
    }

    @Override
    public final TraceBuilder withPrefix(String str) {
        return this;
    }

    @Override
    public final TraceBuilder withSuffix(String str) {
        return this;
    }

    @Override
    public final TraceBuilder withRequest(RequestInfo requestInfo) {
        return this;
    }

    @Override
    public final TraceBuilder withResponse(ResponseInfo responseInfo) {
        return this;
    }

    @Override
    public final TraceBuilder withHeaders(ErrorInfo errorInfo) {
        return this;
    }

    @Override
    public final TraceBuilder withCode(int i) {
        return this;
    }

    @Override
    public final TraceBuilder withError(Throwable th) {
        return this;
    }

    @Override
    public final TraceBuilder withoutContent() {
        return this;
    }

    @Override
    public final TraceBuilder withFlag(boolean z) {
        return this;
    }

    @Override
    public final TraceBuilder build() {
        return this;
    }
}

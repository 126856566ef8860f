/*
 * Runnable that reports a failure in attribution source registration and then pings the click URL
 * anyway. A feature flag chooses between the full reporter and the sampled one, each with its own
 * label. The ping runs after reporting on both paths.
 */
package unnamed;

public final class AttributionErrorReporter implements Runnable
{
    public final LoadCallbackAdapter adapter;
    public final Throwable error;
    public final ClickUrlPinger pinger;
    public final String url;
    public final Request request;

    public AttributionErrorReporter(final LoadCallbackAdapter adapter, final Throwable error, final ClickUrlPinger pinger, final String url, final Request request) {
        super();
        this.adapter = adapter;
        this.error = error;
        this.pinger = pinger;
        this.url = url;
        this.request = request;
    }

    @Override
    public final void run() {
        final FeatureFlag flag = FeatureFlags.reportAllAttributionErrors;
        // The flag is read when the task runs rather than when it is built, so a changed value
        // also applies to tasks that are already queued.
        final boolean reportAll = (Boolean) FlagRegistry.INSTANCE.reader.read(flag);
        final LoadCallbackAdapter adapter = this.adapter;
        final Throwable error = this.error;
        if (reportAll) {
            ErrorReporters.fullReporter(adapter.config.context).report("AttributionReporting.registerSourceAndPingClickUrl", error);
        } else {
            ErrorReporters.sampledReporter(adapter.config.context).report("AttributionReportingSampled.registerSourceAndPingClickUrl", error);
        }
        this.pinger.ping(this.url, this.request, null, null);
    }
}

/*
 * Starts app-open ad loads and builds the ad for each one. loadAd checks the calling thread,
 * rejects a null ad unit or a second load while pendingAdFuture is set, fills the shared
 * requestBuilder, optionally starts tracing, and hands the request to loaderFactory along with
 * buildLoader. buildLoader turns the LoadParams into a RequestModule and a listener set for the
 * subclass's createAd. The resulting future is kept in pendingAdFuture, which isLoading reads, and
 * its outcome reaches LoadResultCallback on executor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class AppOpenAdLoaderBase implements AdRequestLoader {

    public final Context context;
    public final AdLoaderPipeline loaderFactory;
    public final AdRequestBuilder requestBuilder;
    public final ForwardingAdListener adConfig;
    public final ClientComponent clientSettings;
    public final Executor executor;
    public final FrameLayout container;
    public final AdLayout adLayout;
    /**
     * Set by loadAd when a load starts; while it is non-null, loadAd returns false.
     */
    public PendingFuture pendingAdFuture;
    public final AppSettings clock;


    public AppOpenAdLoaderBase(Context context, Executor executor, ClientComponent clientSettings, AdLoaderPipeline loaderFactory, ForwardingAdListener adConfig, AdRequestBuilder requestBuilder, AppSettings clock) {
        this.context = context;
        this.executor = executor;
        this.clientSettings = clientSettings;
        this.loaderFactory = loaderFactory;
        this.adConfig = adConfig;
        this.requestBuilder = requestBuilder;
        this.clock = clock;
        this.container = new FrameLayout(context);
        this.adLayout = clientSettings.createLayout();
    }


    public abstract AppOpenAdBuilder createAd(RequestModule module, ListenerSet listeners);

    /**
     * Returns true only when a new load was started. It is synchronized because it mutates the
     * shared requestBuilder and pendingAdFuture.
     */
    @Override
    public final synchronized boolean loadAd(AdRequestInfo request, String adUnitId, AdLoadListener listener, AdLoadCallback callback) {
        // the main thread is only enforced when the request may not load in the background
        if (!request.allowsBackgroundLoad()) {
            // The check runs when the client version is below the flag minimum or either check
            // flag is off. With both flags on and a minimum of 3, version 5 skips the check and
            // version 2 enforces it.
            boolean checkEnabled = (Boolean) MainThreadFlags.CHECK_ENABLED.getValue()
                    && (Boolean) FlagStore.INSTANCE.reader.read(Flags.MAIN_THREAD_CHECK);
            int clientVersion = this.clock.clientVersion;
            if (clientVersion < ((Integer) FlagStore.INSTANCE.reader.read(Flags.MAIN_THREAD_CHECK_MIN_VERSION)).intValue() || !checkEnabled) {
                ThreadChecks.checkMainThread("loadAd must be called on the main UI thread.");
            }
        }

        // A null ad unit is reported asynchronously by running AdUnitMissingTask on executor, and
        // the call then fails.
        if (adUnitId == null) {
            int logLevel = AdLog.level;
            AdLog.logWarning("Ad unit ID should not be null for app open ad.");
            this.executor.execute(new AdUnitMissingTask(this));
            return false;
        } else if (this.pendingAdFuture == null) {
            // Stays null when tracing is off or no component is available; LoadResultCallback
            // receives it either way.
            TraceBuilder traceBuilder = null;
            if ((Boolean) TraceFlags.TRACING_ENABLED.getValue()) {
                AdComponent adComponent = (AdComponent) this.loaderFactory.getComponent();
                if (adComponent != null) {
                    traceBuilder = (TraceBuilder) ((AdComponentImpl) adComponent).traceBuilderProvider.get();

                    traceBuilder.setFormat(7);
                    traceBuilder.setTag(request.traceTag);
                    traceBuilder.setSource(request.traceSource);
                }
            }
            Context context = this.context;
            boolean debugEnabled = request.debugEnabled;
            DebugHelper.applyDebugSetting(context, debugEnabled);
            // The state store is enabled only when the request asks for debug and the debug state
            // flag is on.
            if ((Boolean) FlagStore.INSTANCE.reader.read(Flags.DEBUG_STATE_ENABLED) && debugEnabled) {
                this.clientSettings.getStateStore().setEnabled(true);
            }

            // The extras carry two latency timestamps: the request's public API call time and the
            // current time at entry.
            Bundle ext = CommonUtils.bundleOf(new Pair(LatencyEvent.PUBLIC_API_CALL.key, request.publicApiCallTime), new Pair(LatencyEvent.DYNAMITE_ENTER.key, System.currentTimeMillis()));
            // The builder is a shared field that is mutated in place, so the method's lock is what
            // keeps two calls from mixing their fields.
            AdRequestBuilder finalRequestBuilder = this.requestBuilder;
            finalRequestBuilder.adUnitId = adUnitId;
            finalRequestBuilder.adSize = AdSizes.appOpen();
            finalRequestBuilder.request = request;
            finalRequestBuilder.extras = ext;

            BuiltRequest builtRequest = finalRequestBuilder.build();
            TraceSession traceSession = CommonUtils.startTrace(context, SharedUtils.listOf(builtRequest), 7, request);

            LoadParams loadParams = new LoadParams(null);
            loadParams.request = builtRequest;
            // buildLoader casts its input to LoadParams, so the pipeline must pass it the
            // loadParams wrapped here.
            PendingFuture future = this.loaderFactory.load(new LoadContext(loadParams, null), this::buildLoader);
            // Stored before the callback is attached, so isLoading and later loadAd calls see the
            // load as soon as it starts.
            this.pendingAdFuture = future;
            CommonUtils.addCallback(future, new LoadResultCallback(this, callback, traceBuilder, traceSession, loadParams), this.executor);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean isLoading() {
        // Read once into a local so the null check and isDone test the same future; this method
        // takes no lock.
        Future pending = this.pendingAdFuture;
        return pending != null && !pending.isDone();
    }

    /**
     * Shares loadAd's lock, so it cannot run on another thread while a loadAd call is in progress.
     */
    public final synchronized AdBuilder buildLoader(LoadInput input) {
        LoadParams loaderData = (LoadParams) input;

        // With the flag on, adConfig itself is registered as the event listener. Otherwise a new
        // ForwardingAdListener that delegates to adConfig is registered for ad, click, impression
        // and event callbacks.
        if ((Boolean) FlagStore.INSTANCE.reader.read(Flags.SIMPLE_EVENT_PIPELINE)) {
            new ContainerModule(this.container);
            RequestModuleBuilder moduleBuilder = new RequestModuleBuilder();
            moduleBuilder.context = this.context;
            moduleBuilder.request = loaderData.request;
            RequestModule renderer = moduleBuilder.build();

            ListenerSetBuilder pipeline = new ListenerSetBuilder();
            ForwardingAdListener adListener = this.adConfig;
            ListenerEntry entry = new ListenerEntry(adListener, this.executor);
            pipeline.eventListeners.add(entry);
            pipeline.addEventListener(adListener, this.executor);
            return this.createAd(renderer, pipeline.build());
        } else {
            ForwardingAdListener forwardingListener = new ForwardingAdListener(this.adConfig.source);
            forwardingListener.delegate = this.adConfig;

            ListenerSetBuilder listenerBuilder = new ListenerSetBuilder();
            Executor executor = this.executor;
            listenerBuilder.addAdListener(forwardingListener, executor);

            ListenerEntry entry = new ListenerEntry(forwardingListener, executor);
            listenerBuilder.adListeners.add(entry);

            entry = new ListenerEntry(forwardingListener, executor);
            listenerBuilder.clickListeners.add(entry);

            entry = new ListenerEntry(forwardingListener, executor);
            listenerBuilder.impressionListeners.add(entry);

            entry = new ListenerEntry(forwardingListener, executor);
            listenerBuilder.eventListeners.add(entry);
            listenerBuilder.addEventListener(forwardingListener, executor);
            listenerBuilder.delegate = forwardingListener;

            new ContainerModule(this.container);
            RequestModuleBuilder moduleBuilder = new RequestModuleBuilder();
            moduleBuilder.context = this.context;
            moduleBuilder.request = loaderData.request;
            RequestModule renderer = moduleBuilder.build();

            return this.createAd(renderer, listenerBuilder.build());
        }
    }
}

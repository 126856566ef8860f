/*
 * Wires together the providers used to request, render and report an ad, then exposes a few of
 * them through the AdComponent overrides. The constructor turns the parent component, the
 * passed-in modules and the optional request info and signal extras into a graph of factories.
 * Each factory is created after the providers it takes as constructor arguments, and many
 * providers are handed to several consumers. Examples are the render queue, response handler,
 * signal collector and event source registry. Signal sources feed a signal aggregator and the ad
 * request builder, and renderers are registered by name for a selector inside the render pipeline.
 * Per-phase listener sets gather reporting and event-source callbacks. These pieces converge on
 * the ad load coordinator, while newRequestComponent builds a child component from the same parent
 * and this instance.
 */
package unnamed;

/**
 * Every field is assigned once in the constructor. A field holds the very provider object that the
 * constructor also passed to the field's other consumers, so reading a field and receiving it
 * through a dependency give the same object.
 */
public final class AdRendererComponent extends AdComponent {
    /**
     * Lets the constructor wrap this instance in a constant provider for the adapter loaders and
     * the first-party renderer, and lets newRequestComponent hand it to each child.
     */
    public final AdRendererComponent self = this;
    /**
     * Parent component supplying the providers read throughout the constructor, such as clocks,
     * executors, caches and signal sources; it is also passed unchanged to every
     * RequestSubcomponent.
     */
    public final ParentComponent diComponent;
    /**
     * Kept because getRequestParameters reads its parameters field on each call; the constructor
     * also builds the request, URL, context and extras factories from it.
     */
    public final RequestScopeModule requestScope;
    /**
     * Kept so getConfiguration can read its configuration field; every listener factory in the
     * constructor is built from this same module.
     */
    public final ListenerModule listenerModule;
    public final AdRequestFactory adRequestModule;
    public final AdFormatFactory adFormat;
    public final CachedProvider timer;
    public final CachedProvider formatConfig;
    /**
     * One render queue provider, shared by the signal queue, render task factory, queue cleaner,
     * session signals, first-party renderer and render pipeline.
     */
    public final CachedProvider renderQueue;
    public final CachedProvider reportingSession;
    public final SchedulerModuleFactory schedulerModule;
    public final FormatOptionsFactory formatOptions;
    /**
     * Shared by the response parser and the ad request builder, so both work against the same
     * response cache provider.
     */
    public final CachedProvider adResponseCache;
    public final CachedProvider responseParser;
    public final ConstantFactory requestInfo;
    /**
     * Feeds the response-side listeners for the signal, event, render, impression, close and load
     * phases, each paired with the background executor binding.
     */
    public final CachedProvider responseHandler;
    public final CachedProvider requestUrl;
    /**
     * The signal queue listener, the signal event listener and the signal load listener are all
     * built on this provider.
     */
    public final CachedProvider signalQueue;
    /**
     * Every event source factory in the constructor uses this registry, together with
     * adEventModule and the executor binding.
     */
    public final CachedProvider eventSourceRegistry;
    /**
     * Consumed both by the signal-phase ping listener and by the load-phase ping listener.
     */
    public final CachedProvider offlinePingQueue;
    /**
     * Shared by the signal-phase monitor listener and by networkStateListener.
     */
    public final CachedProvider networkMonitor;
    public final RenderBindingCreatorFactory inspectorRenderBindingCreator;
    public final AdRenderTaskFactory renderTaskFactory;
    /**
     * Shared by the preload manager, the network stage and the preload request factory.
     */
    public final CachedProvider preloadRegistry;
    public final CacheStoreFactory cacheStore;
    /**
     * Used by the signal context, the ad request builder, both adapter render steps, the rewarded
     * RTB renderer, the render pipeline and the coordinator.
     */
    public final CachedProvider signalCollector;
    public final CachedProvider contextProvider;
    public final GmsgHandlerRegistryFactory gmsgHandlerRegistry;
    public final CachedProvider requestSettings;
    /**
     * Shared by the adapter renderer, the recursive renderer, the renderer selector and the render
     * pipeline.
     */
    public final CachedProvider rendererFactory;
    public final TimingListenerFactory timingListener;
    public final CachedProvider responseEventListener;
    public final CachedProvider signalEventListener;
    public final LoadEventSourceFactory loadEventSource;
    /**
     * The value getEventDispatcher returns, after a cast.
     */
    public final CachedProvider eventDispatcher;
    public final CachedProvider rendererCache;
    public final CachedProvider adapterRenderer;
    public final CachedProvider omidSession;
    /**
     * Assembled from most of the graph near the end of the constructor; getAdLoadCoordinator
     * returns the value it supplies.
     */
    public final CachedProvider adLoadCoordinator;
    public final OpenEventSourceFactory openEventSource;
    public final OpenListenerFactory openListeners;
    public final ClickReportFactory clickReporter;
    public final ClickEventSourceFactory clickEventSource;
    public final CloseListenerFactory closeListeners;
    public final RequestTrackerFactory requestTracker;
    public final RequestIdFactory requestIdFactory;
    public final ClickListenerFactory clickListeners;
    public final ImpressionReportFactory impressionReporter;
    public final CachedProvider responseImpressionListener;
    public final CloseEventSourceFactory closeEventSource;
    public final ImpressionListenerFactory impressionListeners;
    public final LoadedListenerFactory loadedListeners;
    public final CloseReportFactory closeReporter;
    public final CachedProvider responseCloseListener;
    public final ImpressionEventSourceFactory impressionEventSource;
    public final FailedToLoadListenerFactory failedToLoadListeners;
    public final LeftApplicationListenerFactory leftApplicationListeners;
    public final RewardListenerFactory rewardListeners;
    public final VideoStartListenerFactory videoStartListeners;
    public final CachedProvider loadReporter;
    public final CachedProvider sessionCompleter;
    public final CachedProvider responseLoadListener;
    public final CachedProvider signalLoadListener;
    public final LeftApplicationEventSourceFactory leftApplicationEventSource;
    public final VideoCompleteListenerFactory videoCompleteListeners;
    public final AppEventListenerFactory appEventListeners;
    public final CachedProvider networkStateListener;
    public final CachedProvider preloadListener;
    public final CachedProvider pauseListenerSet;
    public final MetadataListenerFactory metadataListeners;
    public final PaidEventListenerFactory paidEventListeners;
    public final SwipeListenerFactory swipeListeners;
    public final CachedProvider resumeListenerSet;
    public final DismissListenerFactory dismissListeners;
    public final ShowListenerFactory showListeners;

    /**
     * Only creates and connects factories; it calls get() on none of them, so no dependency is
     * resolved during construction. requestInfo and signalExtras pass through
     * ConstantFactory.ofNullable, so either may be null here.
     */
    public AdRendererComponent(ParentComponent diComponent, ReportingModule reportingModule, TimingModule timingModule,
            AdapterModule adapterModule, AdEventModule adEventModule, ListenerModule listenerModule,
            RequestScopeModule requestScope, RendererModule rendererModule, OptionsModule optionsModule,
            AdRequestInfo requestInfo, SignalExtras signalExtras) {
        this.diComponent = diComponent;
        this.requestScope = requestScope;
        this.listenerModule = listenerModule;
        // Created first because most factories below take it; the format factory on the next line
        // already needs it.
        this.adRequestModule = new AdRequestFactory(requestScope);
        this.adFormat = new AdFormatFactory(this.adRequestModule);
        // Time source from the parent, reused by the timer, the mediation signals and the HTTP
        // client.
        CachedProvider timeSource = diComponent.timeSource;
        this.timer = CachedProvider.of(new TimerFactory(timeSource));
        this.formatConfig = CachedProvider.of(new FormatConfigFactory(this.adRequestModule));
        HostModule hostModule = diComponent.hostModule;
        CachedProvider workerProvider = diComponent.workerProvider;
        DeviceInfoFactory deviceInfo = diComponent.deviceInfo;
        // Takes formatConfig and adFormat, which is why both are built above it.
        this.renderQueue = CachedProvider.of(new RenderQueueFactory(hostModule, workerProvider, deviceInfo,
                this.adRequestModule, this.formatConfig, this.adFormat, diComponent.cacheSettings));
        // Parent's scheduled executor. It also goes to session state, the queue cleaner, the
        // renderer factory, parallel signals, the session tracker and the adapter renderer.
        CachedProvider scheduledExecutor = diComponent.scheduledExecutor;
        // Local because only the reporting session consumes it.
        CachedProvider sessionState = CachedProvider.of(new SessionStateFactory(scheduledExecutor, deviceInfo, this.adRequestModule));
        // Reused by the signal report, request reporting, session signals, and the render, click,
        // impression, close and load reporters.
        this.reportingSession = CachedProvider.of(new ReportingSessionFactory(scheduledExecutor, sessionState));
        // Joins the signal-phase listener set below as its first single provider.
        SignalReportFactory signalReport = new SignalReportFactory(reportingModule, this.reportingSession);
        this.schedulerModule = new SchedulerModuleFactory(hostModule);
        this.formatOptions = new FormatOptionsFactory(this.adRequestModule);
        this.adResponseCache = CachedProvider.of(ResponseCacheFactory.INSTANCE);
        ClockFactory clock = diComponent.clock;
        // Depends on schedulerModule, formatOptions and adResponseCache, all created just above;
        // also feeds the stage monitor and the first-party web view.
        this.responseParser = CachedProvider.of(new ResponseParserFactory(hostModule, this.schedulerModule, clock,
                this.formatOptions, this.adResponseCache));
        // ofNullable lets a null request info still be supplied, through a provider, to the
        // response handler and the request info signal source.
        this.requestInfo = ConstantFactory.ofNullable(requestInfo);
        this.responseHandler = CachedProvider.of(new ResponseHandlerFactory(this.responseParser, this.requestInfo));
        // Shared instance used as the executor argument of most listener and signal factories. It
        // is a different object from the parent's backgroundExecutor below, and several factories
        // take both.
        ExecutorBinding executor = BackgroundExecutorFactory.INSTANCE;
        CachedProvider responseSignalListener = CachedProvider.of(new ResponseSignalListenerFactory(this.responseHandler, executor));
        SettingsStore settingsStore = diComponent.settingsStore;
        CachedProvider inspectorSettings = diComponent.inspectorSettings;
        CachedProvider mediationSignals = CachedProvider.of(new MediationSignalsFactory(hostModule, this.adRequestModule, clock,
                settingsStore, diComponent.versionInfo, timeSource, inspectorSettings));
        // Two mediation listeners come from adapterModule: this one reads the mediation signals
        // built above, and the next reads the parent's mediation config.
        CachedProvider mediationSignalListener = CachedProvider.of(new MediationSignalListenerFactory(adapterModule, mediationSignals));
        CachedProvider mediationConfigListener = CachedProvider.of(new MediationConfigListenerFactory(adapterModule, diComponent.mediationConfig));
        this.requestUrl = CachedProvider.of(new RequestUrlFactory(requestScope));
        // Built after requestUrl and renderQueue, both of which it takes.
        this.signalQueue = CachedProvider.of(new SignalQueueFactory(this.renderQueue, workerProvider, this.requestUrl));
        CachedProvider signalQueueListener = CachedProvider.of(new SignalQueueListenerFactory(this.signalQueue, executor));
        ConstantFactory sdkOptions = diComponent.sdkOptions;
        this.eventSourceRegistry = CachedProvider.of(new EventSourceRegistryFactory(diComponent.eventBus, sdkOptions));
        SignalEventSourceFactory signalEventSource = new SignalEventSourceFactory(adEventModule, this.eventSourceRegistry, executor);
        SignalsListenerFactory signalsListener = new SignalsListenerFactory(listenerModule);
        // Built from the inspector settings, the request factory and the format config.
        this.offlinePingQueue = CachedProvider.of(new OfflinePingQueueFactory(inspectorSettings, this.adRequestModule, this.formatConfig));
        OfflinePingListenerFactory offlinePingListener = new OfflinePingListenerFactory(this.offlinePingQueue, executor);
        NetworkSignalFactory networkSignal = new NetworkSignalFactory(hostModule, diComponent.networkState);
        CachedProvider networkSignalListener = CachedProvider.of(new NetworkSignalListenerFactory(networkSignal, executor));
        this.networkMonitor = CachedProvider.of(new NetworkMonitorFactory(hostModule, diComponent.adIdProvider));
        CachedProvider networkMonitorListener = CachedProvider.of(new NetworkMonitorListenerFactory(this.networkMonitor));
        // Signal-phase listener set with 8 single providers and 2 collection providers
        // (signalEventSource and signalsListener), matching the builder's (8, 2) sizing; keep the
        // counts in step when editing the list.
        ProviderSetBuilder signalListeners = ProviderSet.builder(8, 2);
        signalListeners.addProvider(signalReport);
        signalListeners.addProvider(responseSignalListener);
        signalListeners.addProvider(mediationSignalListener);
        signalListeners.addProvider(mediationConfigListener);
        signalListeners.addProvider(signalQueueListener);
        signalListeners.addCollectionProvider(signalEventSource);
        signalListeners.addCollectionProvider(signalsListener);
        signalListeners.addProvider(offlinePingListener);
        signalListeners.addProvider(networkSignalListener);
        signalListeners.addProvider(networkMonitorListener);
        ProviderSet signalListenerSet = signalListeners.build();
        // The signal listener set is consumed here; the same creator goes to the render task
        // factory and the stage runner.
        this.inspectorRenderBindingCreator = new RenderBindingCreatorFactory(signalListenerSet);
        DisplayMetricsBinding displayMetrics = DefaultDisplayMetrics.INSTANCE;
        LocaleBinding locale = DefaultLocale.INSTANCE;
        CachedProvider backgroundExecutor = diComponent.backgroundExecutor;
        this.renderTaskFactory = new AdRenderTaskFactory(sdkOptions, hostModule, clock, this.adRequestModule, executor,
                this.adFormat, this.timer, this.renderQueue, displayMetrics, locale, backgroundExecutor,
                diComponent.reporter, this.inspectorRenderBindingCreator);
        // Per-stage settings keyed by PipelineStage, two entries for builder(2), given with the
        // response parser to the stage monitor.
        CachedProvider signalsStageSettings = CachedProvider.of(SignalsStageSettingsFactory.INSTANCE);
        CachedProvider rendererStageSettings = CachedProvider.of(RendererStageSettingsFactory.INSTANCE);
        ProviderMapBuilder stageSettingsBuilder = ProviderMap.builder(2);
        stageSettingsBuilder.put(PipelineStage.SIGNALS, signalsStageSettings);
        stageSettingsBuilder.put(PipelineStage.RENDERER, rendererStageSettings);
        ProviderMap stageSettings = stageSettingsBuilder.build();
        StageMonitorFactory stageMonitor = new StageMonitorFactory(this.responseParser, stageSettings);
        CachedProvider stageMonitorListener = CachedProvider.of(new StageMonitorListenerFactory(executor, stageMonitor));
        // Two queue rules, size and age, hence builder(2, 0); the cleaner receives them with the
        // render queue and the scheduled executor.
        ProviderSetBuilder queueRulesBuilder = ProviderSet.builder(2, 0);
        queueRulesBuilder.addProvider(QueueSizeRuleFactory.INSTANCE);
        queueRulesBuilder.addProvider(QueueAgeRuleFactory.INSTANCE);
        ProviderSet queueRules = queueRulesBuilder.build();
        CachedProvider queueCleaner = CachedProvider.of(new QueueCleanerFactory(this.renderQueue, queueRules, scheduledExecutor));
        CachedProvider queueCleanerListener = CachedProvider.of(new QueueCleanerListenerFactory(queueCleaner, executor));
        RenderEventSourceFactory renderEventSource = new RenderEventSourceFactory(adEventModule, this.eventSourceRegistry, executor);
        this.preloadRegistry = CachedProvider.of(PreloadRegistryFactory.INSTANCE);
        // Preload chain: storage feeds the cache store, which with the settings store makes the
        // preload cache; the manager pairs that cache with the registry.
        PreloadStorageFactory preloadStorage = new PreloadStorageFactory(hostModule);
        this.cacheStore = new CacheStoreFactory(preloadStorage, diComponent.cacheDirectory);
        PreloadCacheFactory preloadCache = new PreloadCacheFactory(this.cacheStore, settingsStore);
        PreloadManagerFactory preloadManager = new PreloadManagerFactory(this.preloadRegistry, preloadCache);
        CachedProvider preloadSignalListener = CachedProvider.of(new PreloadSignalListenerFactory(preloadManager, executor));
        // Collector listener set: the stage monitor listener and render event source are
        // collections, the queue cleaner and preload listeners are single, so builder(2, 2).
        ProviderSetBuilder collectorListenersBuilder = ProviderSet.builder(2, 2);
        collectorListenersBuilder.addCollectionProvider(stageMonitorListener);
        collectorListenersBuilder.addProvider(queueCleanerListener);
        collectorListenersBuilder.addCollectionProvider(renderEventSource);
        collectorListenersBuilder.addProvider(preloadSignalListener);
        ProviderSet collectorListeners = collectorListenersBuilder.build();
        SignalListenerSetFactory collectorListenerSet = new SignalListenerSetFactory(collectorListeners);
        // The signal collector receives both executors and the collector listener set built just
        // above.
        this.signalCollector = CachedProvider.of(new SignalCollectorFactory(executor, backgroundExecutor, collectorListenerSet));
        AppMeasurementNpaHandlerFactory npaHandler = new AppMeasurementNpaHandlerFactory(diComponent.appMeasurementProvider);
        InspectorServerDataHandlerFactory serverDataHandler = new InspectorServerDataHandlerFactory(inspectorSettings);
        // Handlers are looked up by the name of the message they answer.
        ProviderMapBuilder inspectorHandlersBuilder = ProviderMap.builder(2);
        inspectorHandlersBuilder.put("setAppMeasurementNPA", npaHandler);
        inspectorHandlersBuilder.put("setInspectorServerData", serverDataHandler);
        ProviderMap inspectorHandlers = inspectorHandlersBuilder.build();
        // Context provider reused by the cookie handler, signal context, adapter and first-party
        // loaders, the first-party web view and the user agent.
        this.contextProvider = CachedProvider.of(new ContextFactory(requestScope, hostModule));
        CookieHandlerFactory cookieHandler = new CookieHandlerFactory(this.contextProvider);
        CachedProvider browserSettings = diComponent.browserSettings;
        RenderInBrowserHandlerFactory renderInBrowserHandler = new RenderInBrowserHandlerFactory(browserSettings);
        CachedProvider contentUrlOptOutHandler = CachedProvider.of(new ContentUrlOptOutHandlerFactory(settingsStore));
        ContentVerticalOptOutHandlerFactory contentVerticalOptOutHandler = new ContentVerticalOptOutHandlerFactory(settingsStore);
        AppMeasurementConsentHandlerFactory consentConfigHandler = new AppMeasurementConsentHandlerFactory(hostModule);
        InspectorGestureHandlerFactory inspectorGestureHandler = new InspectorGestureHandlerFactory(inspectorSettings);
        TestModeHandlerFactory testModeHandler = new TestModeHandlerFactory(inspectorSettings);
        // The only handler in the message map wrapped with LazyOnceProvider;
        // contentUrlOptOutHandler uses CachedProvider.of and the rest go in as bare factories.
        BindingProvider privacyConsentHandler = LazyOnceProvider.of(PrivacyApiConsentHandlerFactory.INSTANCE);
        // One topics client is shared by the topics API handler and the topics bundle signal
        // source.
        TopicsClientFactory topicsClient = new TopicsClientFactory(hostModule);
        TopicsApiHandlerFactory topicsApiHandler = new TopicsApiHandlerFactory(topicsClient);
        // Nine message names, matching builder(9); the registry built after it receives both this
        // map and the inspector map.
        ProviderMapBuilder gmsgHandlersBuilder = ProviderMap.builder(9);
        gmsgHandlersBuilder.put("setCookie", cookieHandler);
        gmsgHandlersBuilder.put("setRenderInBrowser", renderInBrowserHandler);
        gmsgHandlersBuilder.put("contentUrlOptedOutSetting", contentUrlOptOutHandler);
        gmsgHandlersBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOutHandler);
        gmsgHandlersBuilder.put("setAppMeasurementConsentConfig", consentConfigHandler);
        gmsgHandlersBuilder.put("setInspectorGesture", inspectorGestureHandler);
        gmsgHandlersBuilder.put("setTestMode", testModeHandler);
        gmsgHandlersBuilder.put("setPrivacyPreservingApiConsent", privacyConsentHandler);
        gmsgHandlersBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApiHandler);
        ProviderMap gmsgHandlers = gmsgHandlersBuilder.build();
        this.gmsgHandlerRegistry = new GmsgHandlerRegistryFactory(inspectorHandlers, gmsgHandlers);
        CachedProvider adIdProvider = diComponent.adIdProvider;
        // The web view renderer takes the parent's renderer config, web view factory and ad id
        // provider, and is then handed to the renderer factory.
        WebViewRendererFactory webViewRenderer = new WebViewRendererFactory(diComponent.rendererConfig, diComponent.webViewFactory, adIdProvider);
        this.requestSettings = CachedProvider.of(new RequestSettingsFactory(requestScope, this.formatConfig));
        this.rendererFactory = CachedProvider.of(new RendererProviderFactory(rendererModule, scheduledExecutor, webViewRenderer,
                this.requestSettings, diComponent.reporter));
        // Shared by the timing listener and the session signal source.
        CachedProvider timingTracker = CachedProvider.of(new TimingTrackerFactory(hostModule, deviceInfo));
        this.timingListener = new TimingListenerFactory(timingModule, timingTracker);
        this.responseEventListener = CachedProvider.of(new ResponseEventListenerFactory(this.responseHandler, executor));
        this.signalEventListener = CachedProvider.of(new SignalEventListenerFactory(this.signalQueue, executor));
        this.loadEventSource = new LoadEventSourceFactory(adEventModule, this.eventSourceRegistry, executor);
        LoadEventListenerFactory loadEventListener = new LoadEventListenerFactory(listenerModule);
        OfflinePingLoadListenerFactory offlinePingLoadListener = new OfflinePingLoadListenerFactory(this.offlinePingQueue, executor);
        // Joins the signal collector with the context provider for the ad request builder.
        CachedProvider signalContext = CachedProvider.of(new SignalContextFactory(this.signalCollector, this.contextProvider));
        CachedProvider locationProvider = diComponent.locationProvider;
        // From here each signal factory is paired with a source factory, which mostly receives the
        // parent's backgroundExecutor.
        LocationSignalFactory locationSignal = new LocationSignalFactory(locationProvider, this.adRequestModule, hostModule, diComponent.packageInfo);
        LocationSignalSourceFactory locationSignals = new LocationSignalSourceFactory(locationSignal, backgroundExecutor);
        ScreenSignalFactory screenSignal = new ScreenSignalFactory(executor, hostModule);
        ScreenSignalSourceFactory screenSignals = new ScreenSignalSourceFactory(screenSignal, backgroundExecutor);
        AppInfoSignalFactory appInfoSignal = new AppInfoSignalFactory(executor, diComponent.appInfo, diComponent.versionInfo, diComponent.buildInfo);
        AppInfoSignalSourceFactory appInfoSignals = new AppInfoSignalSourceFactory(appInfoSignal, backgroundExecutor);
        PackageSignalFactory packageSignal = new PackageSignalFactory(hostModule, executor);
        PackageSignalSourceFactory packageSignals = new PackageSignalSourceFactory(packageSignal, backgroundExecutor);
        // Used by sources built from a parent source/cache pair. The app-set-id and audio route
        // sources take it without backgroundExecutor, while the other pair-based sources take
        // both.
        CachedProvider signalExecutor = diComponent.signalExecutor;
        AppSetIdSignalSourceFactory appSetIdSignals = new AppSetIdSignalSourceFactory(diComponent.appSetIdSignalSource,
                diComponent.appSetIdSignalCache, signalExecutor);
        AttestationSignalSourceFactory attestationSignals = new AttestationSignalSourceFactory(diComponent.attestationSignalSource,
                diComponent.attestationSignalCache, signalExecutor, backgroundExecutor);
        TopicsSignalSourceFactory topicsSignals = new TopicsSignalSourceFactory(diComponent.topicsSignalSource,
                diComponent.topicsSignalCache, signalExecutor, backgroundExecutor);
        LocationCacheSignalSourceFactory locationCacheSignals = new LocationCacheSignalSourceFactory(locationProvider, backgroundExecutor);
        AdIdSignalSourceFactory adIdSignals = new AdIdSignalSourceFactory(diComponent.adIdSignalSource,
                diComponent.adIdSignalCache, signalExecutor, backgroundExecutor);
        MemorySignalSourceFactory memorySignals = new MemorySignalSourceFactory(diComponent.memorySignalSource, backgroundExecutor);
        StorageSignalSourceFactory storageSignals = new StorageSignalSourceFactory(diComponent.storageSignalSource,
                diComponent.storageSignalCache, signalExecutor, backgroundExecutor);
        ConnectivitySignalFactory connectivitySignal = new ConnectivitySignalFactory(diComponent.networkState, executor, hostModule);
        ConnectivitySignalSourceFactory connectivitySignals = new ConnectivitySignalSourceFactory(connectivitySignal, backgroundExecutor);
        LocaleSignalFactory localeSignal = new LocaleSignalFactory(executor);
        LocaleSignalSourceFactory localeSignals = new LocaleSignalSourceFactory(localeSignal, backgroundExecutor);
        BrowserSignalFactory browserSignal = new BrowserSignalFactory(browserSettings);
        BrowserSignalSourceFactory browserSignals = new BrowserSignalSourceFactory(browserSignal, backgroundExecutor);
        NetworkTypeSignalSourceFactory networkTypeSignals = new NetworkTypeSignalSourceFactory(diComponent.networkSignalSource,
                diComponent.networkSignalCache, signalExecutor, backgroundExecutor);
        AudioSignalFactory audioSignal = new AudioSignalFactory(executor, hostModule);
        AudioSignalSourceFactory audioSignals = new AudioSignalSourceFactory(audioSignal, backgroundExecutor);
        // signalExtras may be null; wrapping it keeps the extras signal buildable either way.
        ConstantFactory signalExtrasFactory = ConstantFactory.ofNullable(signalExtras);
        ExtrasSignalFactory extrasSignal = new ExtrasSignalFactory(signalExtrasFactory);
        ExtrasSignalSourceFactory extrasSignals = new ExtrasSignalSourceFactory(extrasSignal, backgroundExecutor);
        CookieSignalFactory cookieSignal = new CookieSignalFactory(executor, diComponent.cookieStore, this.adRequestModule, this.adFormat);
        CookieSignalSourceFactory cookieSignals = new CookieSignalSourceFactory(cookieSignal, backgroundExecutor);
        TimeZoneSignalFactory timeZoneSignal = new TimeZoneSignalFactory(executor);
        TimeZoneSignalSourceFactory timeZoneSignals = new TimeZoneSignalSourceFactory(timeZoneSignal, backgroundExecutor);
        InspectorSignalFactory inspectorSignal = new InspectorSignalFactory(executor, inspectorSettings);
        InspectorSignalSourceFactory inspectorSignals = new InspectorSignalSourceFactory(inspectorSignal, backgroundExecutor);
        RequestSignalFactory requestSignal = new RequestSignalFactory(executor, this.adRequestModule);
        RequestSignalSourceFactory requestSignals = new RequestSignalSourceFactory(requestSignal, backgroundExecutor);
        AdSizeSignalFactory adSizeSignal = new AdSizeSignalFactory(executor, this.adRequestModule, diComponent.adSizeSettings, this.requestUrl);
        AdSizeSignalSourceFactory adSizeSignals = new AdSizeSignalSourceFactory(adSizeSignal, backgroundExecutor);
        AudioRouteSignalSourceFactory audioRouteSignals = new AudioRouteSignalSourceFactory(diComponent.audioSignalSource,
                diComponent.audioSignalCache, signalExecutor);
        DeviceStateSignalFactory deviceStateSignal = new DeviceStateSignalFactory(hostModule, executor, this.adRequestModule, clock);
        DeviceStateSignalSourceFactory deviceStateSignals = new DeviceStateSignalSourceFactory(deviceStateSignal, backgroundExecutor);
        BatterySignalSourceFactory batterySignals = new BatterySignalSourceFactory(diComponent.batterySignalSource,
                diComponent.batterySignalCache, signalExecutor, backgroundExecutor);
        VolumeSignalFactory volumeSignal = new VolumeSignalFactory(executor, hostModule);
        VolumeSignalSourceFactory volumeSignals = new VolumeSignalSourceFactory(volumeSignal, hostModule);
        DeviceSignalSourceFactory deviceSignals = new DeviceSignalSourceFactory(diComponent.deviceSignalSource,
                diComponent.deviceSignalCache, signalExecutor, backgroundExecutor);
        AccessibilitySignalFactory accessibilitySignal = new AccessibilitySignalFactory(executor, hostModule);
        AccessibilitySignalSourceFactory accessibilitySignals = new AccessibilitySignalSourceFactory(accessibilitySignal, backgroundExecutor);
        // Local alias reused for request reporting, session signals and the click, impression,
        // close and load reporters further down.
        CachedProvider reportingSession = this.reportingSession;
        RequestReportingFactory requestReporting = new RequestReportingFactory(requestScope, reportingSession);
        SessionSignalSourceFactory sessionSignals = new SessionSignalSourceFactory(hostModule, requestReporting, diComponent.eventLogger,
                reportingSession, timingTracker, this.adRequestModule, this.renderQueue, diComponent.sessionTracker, diComponent.webViewPool);
        ParallelSignalSourceFactory parallelSignals = new ParallelSignalSourceFactory(scheduledExecutor, this.adRequestModule);
        // A one-element set holding only the format factory, hence builder(1, 0).
        ProviderSetBuilder formatSignalsBuilder = ProviderSet.builder(1, 0);
        formatSignalsBuilder.addProvider(this.adFormat);
        ProviderSet formatSignalSet = formatSignalsBuilder.build();
        FormatSignalSourceFactory formatSignals = new FormatSignalSourceFactory(formatSignalSet);
        RequestExtrasFactory requestExtras = new RequestExtrasFactory(requestScope);
        RequestExtrasSignalSourceFactory requestExtrasSignals = new RequestExtrasSignalSourceFactory(requestExtras);
        RequestInfoSignalSourceFactory requestInfoSignals = new RequestInfoSignalSourceFactory(this.requestInfo);
        DeviceInfoSignalSourceFactory deviceInfoSignals = new DeviceInfoSignalSourceFactory(executor, this.adRequestModule, deviceInfo);
        CachedProvider webViewSignal = CachedProvider.of(new WebViewSignalFactory(diComponent.adWebViewCache, hostModule,
                this.adRequestModule, diComponent.webViewPool, executor));
        WebViewSignalSourceFactory webViewSignals = new WebViewSignalSourceFactory(webViewSignal, executor, backgroundExecutor);
        CachedProvider appInfo = diComponent.appInfo;
        // This app info cache also goes to RtbSignalsFactory, so install signals and RTB signals
        // share it.
        CachedProvider appInfoCache = CachedProvider.of(new AppInfoCacheFactory(appInfo));
        CachedProvider requestUrl = this.requestUrl;
        InstallSignalSourceFactory installSignals = new InstallSignalSourceFactory(executor, backgroundExecutor, this.adFormat,
                diComponent.installReferrer, this.contextProvider, this.adRequestModule, appInfoCache, appInfo, diComponent.sdkVersion, requestUrl);
        FormatConfigSignalSourceFactory formatConfigSignals = new FormatConfigSignalSourceFactory(this.formatConfig, requestUrl);
        PackageInfoSignalSourceFactory packageInfoSignals = new PackageInfoSignalSourceFactory(hostModule, diComponent.packageInfo,
                backgroundExecutor, executor);
        TopicsBundleSignalSourceFactory topicsBundleSignals = new TopicsBundleSignalSourceFactory(settingsStore, hostModule, executor,
                backgroundExecutor, topicsClient, this.adRequestModule, clock);
        // Forty sources are added: timeZoneSignals and volumeSignals go in as collections and the
        // other 38 as single providers, matching builder(38, 2).
        ProviderSetBuilder signalSourcesBuilder = ProviderSet.builder(38, 2);
        signalSourcesBuilder.addProvider(locationSignals);
        signalSourcesBuilder.addProvider(screenSignals);
        signalSourcesBuilder.addProvider(appInfoSignals);
        signalSourcesBuilder.addProvider(packageSignals);
        signalSourcesBuilder.addProvider(appSetIdSignals);
        signalSourcesBuilder.addProvider(attestationSignals);
        signalSourcesBuilder.addProvider(topicsSignals);
        signalSourcesBuilder.addProvider(locationCacheSignals);
        signalSourcesBuilder.addProvider(adIdSignals);
        signalSourcesBuilder.addProvider(memorySignals);
        signalSourcesBuilder.addProvider(storageSignals);
        signalSourcesBuilder.addProvider(connectivitySignals);
        signalSourcesBuilder.addProvider(localeSignals);
        signalSourcesBuilder.addProvider(browserSignals);
        signalSourcesBuilder.addProvider(networkTypeSignals);
        signalSourcesBuilder.addProvider(audioSignals);
        signalSourcesBuilder.addProvider(extrasSignals);
        signalSourcesBuilder.addProvider(cookieSignals);
        signalSourcesBuilder.addCollectionProvider(timeZoneSignals);
        signalSourcesBuilder.addProvider(inspectorSignals);
        signalSourcesBuilder.addProvider(requestSignals);
        signalSourcesBuilder.addProvider(adSizeSignals);
        signalSourcesBuilder.addProvider(audioRouteSignals);
        signalSourcesBuilder.addProvider(deviceStateSignals);
        signalSourcesBuilder.addProvider(batterySignals);
        signalSourcesBuilder.addCollectionProvider(volumeSignals);
        signalSourcesBuilder.addProvider(deviceSignals);
        signalSourcesBuilder.addProvider(accessibilitySignals);
        signalSourcesBuilder.addProvider(sessionSignals);
        signalSourcesBuilder.addProvider(parallelSignals);
        signalSourcesBuilder.addProvider(formatSignals);
        signalSourcesBuilder.addProvider(requestExtrasSignals);
        signalSourcesBuilder.addProvider(requestInfoSignals);
        signalSourcesBuilder.addProvider(deviceInfoSignals);
        signalSourcesBuilder.addProvider(webViewSignals);
        // The parent's extra signal source is added directly rather than wrapped by a factory
        // here.
        signalSourcesBuilder.addProvider(this.diComponent.extraSignalSource);
        signalSourcesBuilder.addProvider(installSignals);
        signalSourcesBuilder.addProvider(formatConfigSignals);
        signalSourcesBuilder.addProvider(packageInfoSignals);
        signalSourcesBuilder.addProvider(topicsBundleSignals);
        ProviderSet signalSources = signalSourcesBuilder.build();
        // Aggregates the whole signal source set, with the timer and ad id provider, for the ad
        // request builder.
        SignalAggregatorFactory signalAggregator = new SignalAggregatorFactory(hostModule, executor, signalSources, this.timer, adIdProvider);
        // Wraps the parent's session tracker per request; the session listener and the session
        // completer both use this provider.
        CachedProvider sessionTracker = CachedProvider.of(new SessionTrackerFactory(scheduledExecutor, diComponent.sessionTracker,
                this.adRequestModule, this.formatConfig));
        CachedProvider sessionListener = CachedProvider.of(new SessionListenerFactory(sessionTracker));
        // One collection provider and no single ones, hence builder(0, 1).
        ProviderSetBuilder sessionListenersBuilder = ProviderSet.builder(0, 1);
        sessionListenersBuilder.addCollectionProvider(sessionListener);
        ProviderSet sessionListeners = sessionListenersBuilder.build();
        CachedProvider sessionListenerSet = CachedProvider.of(new SessionListenerSetFactory(sessionListeners));
        RequestTimeoutBinding requestTimeout = DefaultRequestTimeout.INSTANCE;
        // Central request builder combining signals, clock, counters, retry policy, response cache
        // and session listeners. Both the preload request and the coordinator take it.
        AdRequestBuilderFactory adRequestBuilder = new AdRequestBuilderFactory(this.signalCollector, clock, diComponent.requestCounter,
                this.schedulerModule, requestTimeout, diComponent.retryPolicy, signalContext, settingsStore, this.adResponseCache,
                signalAggregator, this.adRequestModule, sessionListenerSet, this.requestUrl);
        PreloadRequestFactory preloadRequest = new PreloadRequestFactory(hostModule, adRequestBuilder, this.preloadRegistry,
                this.cacheStore, settingsStore);
        // One preload controller feeds both the render-phase preload listener and preloadListener.
        CachedProvider preloadController = CachedProvider.of(new PreloadControllerFactory(preloadRequest, settingsStore));
        CachedProvider preloadRenderListener = CachedProvider.of(new PreloadRenderListenerFactory(preloadController, executor));
        // Dispatcher listeners: five single providers and two collections (load event source and
        // load event listener), matching builder(5, 2).
        ProviderSetBuilder dispatcherListenersBuilder = ProviderSet.builder(5, 2);
        dispatcherListenersBuilder.addProvider(this.timingListener);
        dispatcherListenersBuilder.addProvider(this.responseEventListener);
        dispatcherListenersBuilder.addProvider(this.signalEventListener);
        dispatcherListenersBuilder.addCollectionProvider(this.loadEventSource);
        dispatcherListenersBuilder.addCollectionProvider(loadEventListener);
        dispatcherListenersBuilder.addProvider(offlinePingLoadListener);
        dispatcherListenersBuilder.addProvider(preloadRenderListener);
        ProviderSet dispatcherListeners = dispatcherListenersBuilder.build();
        this.eventDispatcher = CachedProvider.of(new ListenerDispatcherFactory(listenerModule, dispatcherListeners));
        // Request options go to both the adapter renderer and the recursive renderer.
        RequestOptionsFactory requestOptions = new RequestOptionsFactory(requestScope);
        this.rendererCache = CachedProvider.of(RendererCacheFactory.INSTANCE);
        this.adapterRenderer = CachedProvider.of(new AdapterRendererFactory(this.rendererFactory, clock, requestReporting,
                diComponent.eventLogger, this.contextProvider, requestOptions, this.rendererCache, scheduledExecutor, diComponent.adWebViewCache));
        // Wraps this component as a constant provider so the banner, interstitial, rewarded and
        // first-party loaders receive it.
        ConstantFactory componentFactory = ConstantFactory.of(this.self);
        CachedProvider activityTracker = diComponent.activityTracker;
        BannerAdapterLoaderFactory bannerLoader = new BannerAdapterLoaderFactory(this.contextProvider, activityTracker, componentFactory);
        CachedProvider rtbAdapterRegistry = diComponent.rtbAdapterRegistry;
        // The same step class serves banner and interstitial ads, differing only in the renderer
        // settings and loader passed in.
        AdapterRenderStepFactory bannerStep = new AdapterRenderStepFactory(this.signalCollector, rtbAdapterRegistry,
                diComponent.bannerRendererSettings, bannerLoader);
        InterstitialAdapterLoaderFactory interstitialLoader = new InterstitialAdapterLoaderFactory(this.contextProvider, activityTracker, componentFactory);
        AdapterRenderStepFactory interstitialStep = new AdapterRenderStepFactory(this.signalCollector, rtbAdapterRegistry,
                diComponent.interstitialRendererSettings, interstitialLoader);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(bannerStep, interstitialStep, this.adRequestModule);
        RewardedLoaderFactory rewardedLoader = new RewardedLoaderFactory(this.contextProvider, componentFactory);
        RtbSignalsFactory rtbSignals = new RtbSignalsFactory(appInfoCache, appInfo);
        // Receives the rewarded loader and RTB signal factories themselves, which
        // AdRenderingFactory casts back to those types.
        AdRenderingFactory rtbRewardedRenderer = new AdRenderingFactory(this.signalCollector, rtbAdapterRegistry, rewardedLoader, rtbSignals);
        this.omidSession = CachedProvider.of(new OmidSessionFactory(hostModule, backgroundExecutor, diComponent.omidManager, this.timer));
        NativeAdOptionsFactory nativeAdOptions = new NativeAdOptionsFactory(diComponent.nativeAdOptions);
        ViewFactoryBinding viewFactory = DefaultViewFactory.INSTANCE;
        CachedProvider mraidSettings = diComponent.mraidSettings;
        // The first-party web view combines the OMID session, the response parser, the native ad
        // options and the parent's web view and MRAID settings.
        CachedProvider firstPartyWebView = CachedProvider.of(new FirstPartyWebViewFactory(viewFactory, this.contextProvider,
                diComponent.adWebViewCache, this.omidSession, clock, diComponent.webViewClientFactory, this.responseParser,
                nativeAdOptions, mraidSettings, diComponent.renderMetrics, adIdProvider));
        EventEmitterBinding eventEmitter = DefaultEventEmitter.INSTANCE;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(this.contextProvider, clock, this.adRequestModule,
                activityTracker, componentFactory, firstPartyWebView, eventEmitter, mraidSettings, this.renderQueue, adIdProvider);
        RequestAdSizeFactory requestAdSize = new RequestAdSizeFactory(requestScope);
        RecursiveListenerFactory recursiveListener = new RecursiveListenerFactory(listenerModule);
        // The recursive renderer is built from the request's ad size, a listener from
        // listenerModule, the request options, the renderer factory and the request settings.
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(sdkOptions, requestAdSize, recursiveListener,
                requestOptions, this.rendererFactory, this.requestSettings);
        // Renderers are looked up by name.
        ProviderMapBuilder renderersBuilder = ProviderMap.builder(4);
        // Four renderer names, matching builder(4); the registry built from this map is shared by
        // the selector and the pipeline.
        renderersBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        renderersBuilder.put("RtbRendererRewarded", rtbRewardedRenderer);
        renderersBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        renderersBuilder.put("RecursiveRenderer", recursiveRenderer);
        ProviderMap renderers = renderersBuilder.build();
        CachedProvider rendererRegistry = CachedProvider.of(new RendererRegistryFactory(renderers));
        // The selector takes the registry along with the renderer factory and the adapter
        // renderer.
        RendererSelectorFactory rendererSelector = new RendererSelectorFactory(executor, backgroundExecutor, rendererRegistry,
                this.rendererFactory, this.adapterRenderer);
        // The render pipeline combines the signal collector, the dispatcher, the renderers and the
        // render queue, with both executors and the timer.
        AdRenderPipelineFactory renderPipeline = new AdRenderPipelineFactory(hostModule, this.signalCollector, this.rendererFactory,
                this.eventDispatcher, this.adapterRenderer, diComponent.reporter, rendererRegistry, executor, backgroundExecutor,
                this.requestSettings, this.timer, rendererSelector, this.renderQueue);
        // Render-phase listeners, a reporter and a response listener, hence builder(2, 0).
        RenderReportFactory renderReport = new RenderReportFactory(reportingModule, this.reportingSession);
        CachedProvider responseRenderListener = CachedProvider.of(new ResponseRenderListenerFactory(this.responseHandler, executor));
        ProviderSetBuilder renderListenersBuilder = ProviderSet.builder(2, 0);
        renderListenersBuilder.addProvider(renderReport);
        renderListenersBuilder.addProvider(responseRenderListener);
        ProviderSet renderListeners = renderListenersBuilder.build();
        CachedProvider renderListenerSet = CachedProvider.of(new RenderListenerSetFactory(renderListeners));
        // A constant provider built from null that fills the coordinator's slot after the render
        // listener set.
        ConstantFactory emptyOverride = ConstantFactory.ofNullable(null);
        HttpRequestFactory httpRequest = new HttpRequestFactory(hostModule);
        ConnectivityCheckerFactory connectivityChecker = new ConnectivityCheckerFactory(diComponent.connectivityChecker);
        // One HTTP client is shared by the HTTP loader and the network fetcher.
        HttpClientFactory httpClient = new HttpClientFactory(hostModule, executor, displayMetrics, diComponent.httpClient,
                connectivityChecker, diComponent.requestSigner, locale, timeSource);
        HttpLoaderFactory httpLoader = new HttpLoaderFactory(executor, httpRequest, httpClient);
        UserAgentFactory userAgent = new UserAgentFactory(this.contextProvider, executor);
        RetryPolicyBinding retryPolicy = DefaultRetryPolicy.INSTANCE;
        NetworkFetcherFactory networkFetcher = new NetworkFetcherFactory(retryPolicy, executor, userAgent, httpClient);
        NetworkStageFactory networkStage = new NetworkStageFactory(hostModule, this.adRequestModule, networkFetcher, executor,
                backgroundExecutor, this.preloadRegistry, this.timer);
        // A one-entry stage map keyed "Network", handed to the stage runner with the executor and
        // the render binding creator.
        MapBuilderBase stagesBuilder = new LinkedMapBuilder(1, null);
        stagesBuilder.put("Network", networkStage);
        KeyedProviderMap stages = new KeyedProviderMap(stagesBuilder.entries, null);
        StageRunnerFactory stageRunner = new StageRunnerFactory(stages, executor, this.inspectorRenderBindingCreator);
        // The coordinator gathers the render task factory, signal collector, handler registry,
        // render pipeline, listeners, loaders, request builder and stage runner.
        this.adLoadCoordinator = CachedProvider.of(new AdLoadCoordinatorFactory(this.renderTaskFactory, this.adRequestModule,
                this.signalCollector, this.gmsgHandlerRegistry, renderPipeline, renderListenerSet, emptyOverride, httpLoader,
                adRequestBuilder, executor, stageRunner, this.requestSettings));
        // Local alias; each remaining event source factory takes it with adEventModule and the
        // executor.
        CachedProvider eventSourceRegistry = this.eventSourceRegistry;
        this.openEventSource = new OpenEventSourceFactory(adEventModule, eventSourceRegistry, executor);
        this.openListeners = new OpenListenerFactory(listenerModule);
        this.clickReporter = new ClickReportFactory(reportingModule, reportingSession);
        this.clickEventSource = new ClickEventSourceFactory(adEventModule, eventSourceRegistry, executor);
        this.closeListeners = new CloseListenerFactory(listenerModule);
        // Local because only the request tracker factory uses it.
        CachedProvider requestTrackerStore = CachedProvider.of(RequestTrackerStoreFactory.INSTANCE);
        this.requestTracker = new RequestTrackerFactory(requestTrackerStore);
        this.requestIdFactory = new RequestIdFactory(requestScope);
        this.clickListeners = new ClickListenerFactory(listenerModule);
        this.impressionReporter = new ImpressionReportFactory(reportingModule, reportingSession);
        // Local alias for the impression, close and load response listeners below.
        CachedProvider responseHandler = this.responseHandler;
        this.responseImpressionListener = CachedProvider.of(new ResponseImpressionListenerFactory(responseHandler, executor));
        this.closeEventSource = new CloseEventSourceFactory(adEventModule, eventSourceRegistry, executor);
        this.impressionListeners = new ImpressionListenerFactory(listenerModule);
        this.loadedListeners = new LoadedListenerFactory(listenerModule);
        this.closeReporter = new CloseReportFactory(reportingModule, reportingSession);
        this.responseCloseListener = CachedProvider.of(new ResponseCloseListenerFactory(responseHandler, executor));
        this.impressionEventSource = new ImpressionEventSourceFactory(adEventModule, eventSourceRegistry, executor);
        this.failedToLoadListeners = new FailedToLoadListenerFactory(listenerModule);
        this.leftApplicationListeners = new LeftApplicationListenerFactory(listenerModule);
        this.rewardListeners = new RewardListenerFactory(listenerModule);
        this.videoStartListeners = new VideoStartListenerFactory(listenerModule);
        this.loadReporter = CachedProvider.of(new LoadReportFactory(reportingModule, reportingSession));
        this.sessionCompleter = CachedProvider.of(new SessionCompleterFactory(sessionTracker));
        this.responseLoadListener = CachedProvider.of(new ResponseLoadListenerFactory(responseHandler, executor));
        this.signalLoadListener = CachedProvider.of(new SignalLoadListenerFactory(this.signalQueue, executor));
        this.leftApplicationEventSource = new LeftApplicationEventSourceFactory(adEventModule, eventSourceRegistry, executor);
        this.videoCompleteListeners = new VideoCompleteListenerFactory(listenerModule);
        this.appEventListeners = new AppEventListenerFactory(listenerModule);
        this.networkStateListener = CachedProvider.of(new NetworkStateListenerFactory(this.networkMonitor));
        // Uses the same preload controller as the render-phase preload listener.
        this.preloadListener = CachedProvider.of(new PreloadEventListenerFactory(preloadController, executor));
        VideoEventSourceFactory videoEventSource = new VideoEventSourceFactory(adEventModule, eventSourceRegistry, executor);
        PauseListenerFactory pauseListener = new PauseListenerFactory(listenerModule);
        // Two collection providers, the video event source and the pause listener, hence
        // builder(0, 2).
        ProviderSetBuilder pauseListenersBuilder = ProviderSet.builder(0, 2);
        pauseListenersBuilder.addCollectionProvider(videoEventSource);
        pauseListenersBuilder.addCollectionProvider(pauseListener);
        ProviderSet pauseListeners = pauseListenersBuilder.build();
        this.pauseListenerSet = CachedProvider.of(new PauseListenerSetFactory(pauseListeners));
        this.metadataListeners = new MetadataListenerFactory(listenerModule);
        this.paidEventListeners = new PaidEventListenerFactory(listenerModule);
        this.swipeListeners = new SwipeListenerFactory(listenerModule);
        ResumeListenerFactory resumeListener = new ResumeListenerFactory(listenerModule);
        // A single collection provider, hence builder(0, 1).
        ProviderSetBuilder resumeListenersBuilder = ProviderSet.builder(0, 1);
        resumeListenersBuilder.addCollectionProvider(resumeListener);
        ProviderSet resumeListeners = resumeListenersBuilder.build();
        this.resumeListenerSet = CachedProvider.of(new ResumeListenerSetFactory(resumeListeners));
        this.dismissListeners = new DismissListenerFactory(listenerModule);
        this.showListeners = new ShowListenerFactory(listenerModule);
    }

    /**
     * Calls get() on the dispatcher provider and casts the result; a value of another type would
     * throw ClassCastException here.
     */
    @Override
    public final AdEventDispatcher getEventDispatcher() {
        return (AdEventDispatcher) this.eventDispatcher.get();
    }

    /**
     * Returns the module's field as is, without the null check getRequestParameters applies.
     */
    @Override
    public final AdConfiguration getConfiguration() {
        return this.listenerModule.configuration;
    }

    /**
     * Reads the field on every call and passes it through Checks.checkNotNull before returning it.
     */
    @Override
    public final RequestParameters getRequestParameters() {
        RequestParameters parameters = this.requestScope.parameters;
        Checks.checkNotNull(parameters);
        return parameters;
    }

    /**
     * Each call creates a new child that shares this component's parent and this instance.
     */
    @Override
    public final RequestSubcomponent newRequestComponent(SubcomponentModule module, SubcomponentOptions options) {
        return new RequestSubcomponent(this.diComponent, this.self, module, options);
    }

    /**
     * Calls get() on the coordinator provider on each call and casts the result.
     */
    @Override
    public final AdLoadCoordinator getAdLoadCoordinator() {
        return (AdLoadCoordinator) this.adLoadCoordinator.get();
    }
}

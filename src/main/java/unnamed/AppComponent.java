/*
 * Builds the object graph for one component scope and keeps the pieces that outside code reads as
 * public final fields. The constructor first stores the arguments it receives. It then creates
 * every provider and factory in dependency order, reading shared values such as context,
 * executors, clock and request queue from the parent component, and it mostly reuses one helper
 * and one value provider. It groups the parts into lists and string-keyed maps, and these feed a
 * few top-level providers. getRenderer and getAdView return what those providers yield, and
 * createSession builds a child component from the parent and this instance.
 */
package unnamed;

/**
 * Overrides three BaseComponent methods. All the wiring happens once, in the constructor, so an
 * instance is fully built before any of those methods can run.
 */
public final class AppComponent extends BaseComponent {

    /**
     * Source of most shared values read in the constructor, such as context, executor, uiExecutor,
     * clock, requestQueue and flags. createSession also hands it to each new SessionComponent.
     */
    public final AppComponent2 parentComponent;
    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when the constructor wraps it into selfInstance and when createSession passes it on.
     */
    public final AppComponent self = this;

    /**
     * Read only by the time-source factories: the renderer options and the clock and elapsed-time
     * event factories.
     */
    public final TimeSource timeSource;

    public final SdkConfig sdkConfig;

    /**
     * Shared by the constructor with the context module, the ad view component and every event
     * factory built from it, from start and render events through click, close and destroy.
     */
    public final AppContextHolder appContextHolder;

    /**
     * Built from the parent's context and version info. It is handed to the transport module and
     * to the active-view handler, so both get the same provider object.
     */
    public final DoubleCheckProvider clientInfo;
    public final TransportModule transport;
    public final StorageModule storage;
    public final DoubleCheckProvider signals;
    public final DoubleCheckProvider signalProvider;
    /**
     * Wrapped with ofNullable, so a null featureModule argument is accepted. The same wrapper
     * reaches both the signal source factory and FeatureHandler.
     */
    public final InstanceProvider featureModuleInstance;
    public final DoubleCheckProvider signalSource;
    public final DoubleCheckProvider signalSourceTask;
    /**
     * Built once from sdkConfig and passed to most factories below, including adRequest, the
     * handler bindings, the loaders and the renderers, so they all share this one helper module.
     */
    public final HelperModule helper;
    public final DoubleCheckProvider helperCache;
    public final DoubleCheckProvider adRequest;
    public final DoubleCheckProvider configTimeout;
    public final DoubleCheckProvider adRequestSignal;
    public final DoubleCheckProvider adRequestSignalTask;
    public final DoubleCheckProvider eventListener;
    public final LoadListenerFactory loadListener;
    public final ContextProviderModule contextModule;
    public final DoubleCheckProvider inspectorState;
    public final LazyProviderModule inspectorStateTask;
    public final DoubleCheckProvider signalsPlaceholder;
    public final DoubleCheckProvider rendererPlaceholder;
    public final DoubleCheckProvider signalMapTask;
    public final DoubleCheckProvider bannerState;
    /**
     * Combines a context wrapper with the parent's identifiers. The banner size factory and the
     * banner controller factory both read it.
     */
    public final ValueHolder valueHolder;
    public final DoubleCheckProvider signalAggregator;
    public final DoubleCheckProvider requestConfiguration;
    public final DoubleCheckProvider signalResult;
    public final WrapperFactory wrapper;
    public final BannerFactory bannerFactory;
    public final InterstitialFactory interstitialFactory;
    public final NativeFactory nativeFactory;
    public final DoubleCheckProvider eventTracker;
    public final DoubleCheckProvider webViewPool;
    public final DoubleCheckProvider activityWatcher;
    /**
     * Bundles signal, device, storage, screen, handler-registry and activity-listener dependencies
     * into one object. Both the banner controller factory and the renderer component receive it.
     */
    public final ProviderGroup providerGroup;
    public final DoubleCheckProvider bannerController;
    public final DoubleCheckProvider adViewComponent;
    public final DoubleCheckProvider flagsState;
    public final DoubleCheckProvider cacheConfig;
    public final DoubleCheckProvider rendererRegistry;
    public final DoubleCheckProvider cacheManager;
    /**
     * Wraps adapterModule. Both the precache factory and the recursive renderer read it.
     */
    public final ValueModule valueModule;
    public final DoubleCheckProvider rendererMap;
    public final DoubleCheckProvider rendererComponent;
    public final ClickListenerFactory clickListener;
    public final ClickEventFactory clickEvent;
    public final EventTrackerClickFactory eventTrackerClick;
    public final ImpressionListenerFactory impressionListener;
    public final ImpressionEventFactory impressionEvent;
    public final SdkConfigFlagFactory sdkConfigFlag;
    public final LoadEventFactory loadEvent;
    public final EventTrackerImpressionFactory eventTrackerImpression;
    public final DoubleCheckProvider signalSourceClick;
    public final CloseListenerFactory closeListener;
    public final CloseEventFactory closeEvent;
    public final EventTrackerCloseFactory eventTrackerClose;
    public final DoubleCheckProvider signalSourceClose;
    public final OpenListenerFactory openListener;
    public final OpenEventFactory openEvent;
    public final LeaveEventFactory leaveEvent;
    public final ResumeEventFactory resumeEvent;
    public final PauseEventFactory pauseEvent;
    public final DoubleCheckProvider eventTrackerLoad;
    public final DoubleCheckProvider activityWatcherState;
    public final DoubleCheckProvider signalSourceLoad;
    public final DoubleCheckProvider adRequestSignalClose;
    public final DoubleCheckProvider flagsStateListener;
    public final DoubleCheckProvider bannerControllerState;
    public final RewardEventFactory rewardEvent;
    public final VideoEventFactory videoEvent;
    public final DoubleCheckProvider errorListenerSet;
    public final ShowEventFactory showEvent;
    public final DismissEventFactory dismissEvent;
    public final ExpandEventFactory expandEvent;
    public final TimeSourceClockFactory timeSourceClock;
    public final ReadyListenerFactory readyListener;
    public final CollapseEventFactory collapseEvent;
    public final ResizeEventFactory resizeEvent;
    public final MetadataEventFactory metadataEvent;
    public final AppEventFactory appEvent;
    public final InspectorStateCheckFactory inspectorStateCheck;
    public final TimeSourceElapsedFactory timeSourceElapsed;
    public final DoubleCheckProvider completionListenerSet;
    public final ExposureEventFactory exposureEvent;
    public final DestroyEventFactory destroyEvent;

    /**
     * Each step may use only fields and locals created above it, so the order of statements
     * follows dependencies. For example, signalProvider needs storage and signals, signalSource
     * needs signalProvider, and the listener providers further down need signalSource. Moving a
     * creation below its first consumer would pass that consumer a value not yet built. Only
     * featureModule and optionsModule are wrapped with ofNullable. The other modules are handed
     * straight to the factories that use them.
     */
    public AppComponent(AppComponent2 parentComponent,WrapperModule wrapperModule,TimeSource timeSource,BundleModule bundleModule,EventModule eventModule,MonitoringModule monitoringModule,ListenerModule listenerModule,AppContextHolder appContextHolder,SdkConfig sdkConfig,ConfigurationModule configurationModule,RenderingModule renderingModule,AdapterModule adapterModule,ReporterModule reporterModule,FeatureModule featureModule,OptionsModule optionsModule) {
        this.parentComponent = parentComponent;
        this.appContextHolder = appContextHolder;
        this.sdkConfig = sdkConfig;
        this.timeSource = timeSource;

        // The first provider built, because transport on the next line and activeViewHandler
        // further down both take it.
        this.clientInfo = DoubleCheckProvider.of(new ClientInfoFactory(parentComponent.context,parentComponent.versionInfo));
        this.transport = new TransportModule(eventModule,this.clientInfo);
        this.storage = new StorageModule(parentComponent.context);
        // Comes from a shared holder instance. It feeds signalProvider and later providerGroup.
        this.signals = DoubleCheckProvider.of(SignalsHolder.INSTANCE);
        SignalFactory signalFactory = SignalFactoryHolder.INSTANCE;
        // Combines parent context and clock with storage, a singleton signal factory and signals.
        // signalSource, the signal map factory and precache all read from this provider.
        this.signalProvider = DoubleCheckProvider.of(new SignalProvider(parentComponent.context,this.storage,parentComponent.clock,signalFactory,this.signals));
        // Absent feature module becomes an empty wrapper rather than null, so SignalSourceFactory
        // and FeatureHandler can receive it unconditionally.
        this.featureModuleInstance = InstanceProvider.ofNullable(featureModule);
        this.signalSource = DoubleCheckProvider.of(new SignalSourceFactory(this.signalProvider,this.featureModuleInstance));
        // One value provider instance from the holder, passed to most factories up to the renderer
        // component. The per-event factories near the end call ValueProvider.create() instead.
        ValueProvider valueProvider = ValueProviderHolder.INSTANCE;
        this.signalSourceTask = DoubleCheckProvider.of(new SignalSourceTaskFactory(this.signalSource,valueProvider));
        // Must precede helperCache, adRequest and inspectorState, which all take it.
        this.helper = new HelperModule(sdkConfig);
        this.helperCache = DoubleCheckProvider.of(new HelperCacheFactory(this.helper));
        AdFormatSupplier adFormatSupplier = AdFormatSupplierHolder.INSTANCE;
        // Needs helper, helperCache and the ad-format supplier built first. It is consumed later
        // by adRequestSignal, the signal collector, the active-view handler, the ad loader, the
        // first-party renderer builder and the banner loader.
        this.adRequest = DoubleCheckProvider.of(new AdRequestFactory(parentComponent.context,parentComponent.settings,parentComponent.versionInfo,this.helper,this.helperCache,adFormatSupplier,parentComponent.appState));
        // Read from sdkConfig and passed on to adRequestSignal, the cookie and tracking handlers,
        // the helper-cache handler and providerGroup.
        this.configTimeout = DoubleCheckProvider.of(new ConfigTimeoutFactory(sdkConfig));
        this.adRequestSignal = DoubleCheckProvider.of(new AdRequestSignalFactory(this.adRequest,parentComponent.settings,this.configTimeout));
        this.adRequestSignalTask = DoubleCheckProvider.of(new AdRequestSignalTaskFactory(this.adRequestSignal,valueProvider));
        this.eventListener = DoubleCheckProvider.of(new EventListenerFactory(parentComponent.eventBus,parentComponent.packageInfo));
        this.loadListener = new LoadListenerFactory(listenerModule,this.eventListener,valueProvider);
        // Registered lazily in the ad-view listener list below.
        this.contextModule = new ContextProviderModule(appContextHolder);
        this.inspectorState = DoubleCheckProvider.of(new InspectorStateFactory(parentComponent.inspector,this.helper,this.helperCache));
        // Pairs inspectorState with the shared value provider. It is added eagerly to the ad-view
        // listener list.
        this.inspectorStateTask = new LazyProviderModule(this.inspectorState,valueProvider);
        this.signalsPlaceholder = DoubleCheckProvider.of(SignalsPlaceholderFactory.INSTANCE);
        this.rendererPlaceholder = DoubleCheckProvider.of(RendererPlaceholderFactory.INSTANCE);
        // The builder size argument equals the number of puts that follow, two here, each keyed by
        // a SignalType constant.
        ProvidedMapBuilder signalMapBuilder = ProvidedMap.builder(2);
        signalMapBuilder.put(SignalType.SIGNALS,this.signalsPlaceholder);
        signalMapBuilder.put(SignalType.RENDERER,this.rendererPlaceholder);
        ProvidedMap signalMap = signalMapBuilder.build();
        // Uses both signalProvider and the two-entry placeholder map. It is wrapped in a task
        // factory on the next line.
        SignalMapFactory signalMapFactory = new SignalMapFactory(this.signalProvider,signalMap);
        this.signalMapTask = DoubleCheckProvider.of(new SignalMapTaskFactory(valueProvider,signalMapFactory));
        // The two arguments equal the counts of add and addLazy calls that follow, here 2 and 0.
        // Every list builder in this constructor keeps that pairing.
        ProvidedListBuilder staticSourcesBuilder = ProvidedList.builder(2,0);
        staticSourcesBuilder.add(StaticSignalSource.INSTANCE);
        staticSourcesBuilder.add(EmptySignalSource.INSTANCE);
        ProvidedList staticSources = staticSourcesBuilder.build();
        // Combines adRequest with the two static sources and the parent's request queue. It is
        // then wrapped into a task provider for the signal task list.
        DoubleCheckProvider signalCollector = DoubleCheckProvider.of(new SignalCollectorFactory(this.adRequest,staticSources,parentComponent.requestQueue));
        DoubleCheckProvider signalCollectorTask = DoubleCheckProvider.of(new SignalCollectorTaskFactory(signalCollector,valueProvider));
        WebViewListenerFactory webViewListener = new WebViewListenerFactory(listenerModule,this.eventListener,valueProvider);
        this.bannerState = DoubleCheckProvider.of(BannerStateFactory.INSTANCE);
        ContextWrapperFactory contextWrapper = new ContextWrapperFactory(parentComponent.context);
        // Built from a context wrapper and the parent's identifiers. It must exist before
        // bannerSize and, later, the banner controller factory.
        this.valueHolder = new ValueHolder(contextWrapper,parentComponent.identifiers);
        BannerSizeFactory bannerSize = new BannerSizeFactory(this.valueHolder,parentComponent.adSettings);
        // Banner chain: bannerSize reads valueHolder and ad settings, bannerView adds bannerState,
        // and bannerViewTask wraps it with the value provider.
        BannerViewFactory bannerView = new BannerViewFactory(this.bannerState,bannerSize);
        DoubleCheckProvider bannerViewTask = DoubleCheckProvider.of(new BannerViewTaskFactory(bannerView,valueProvider));
        // Two eager entries (signalCollectorTask, bannerViewTask) and two lazy ones
        // (signalMapTask, webViewListener), matching builder(2,2).
        ProvidedListBuilder signalTasksBuilder = ProvidedList.builder(2,2);
        signalTasksBuilder.addLazy(this.signalMapTask);
        signalTasksBuilder.add(signalCollectorTask);
        signalTasksBuilder.addLazy(webViewListener);
        signalTasksBuilder.add(bannerViewTask);
        ProvidedList signalTasks = signalTasksBuilder.build();
        SignalSetFactory signalSet = new SignalSetFactory(signalTasks);
        // Aggregates the four signal tasks through SignalSetFactory and runs with the parent
        // executor. Many later parts read it: signalResult, providerGroup, the RTB, third-party
        // and custom renderers, the banner loader and the renderer component.
        this.signalAggregator = DoubleCheckProvider.of(new SignalAggregatorFactory(valueProvider,parentComponent.executor,signalSet));
        this.requestConfiguration = DoubleCheckProvider.of(new RequestConfigurationFactory(sdkConfig,parentComponent.context));
        // Depends on both signalAggregator and requestConfiguration, so it comes after both.
        this.signalResult = DoubleCheckProvider.of(new SignalResultFactory(this.signalAggregator,this.requestConfiguration));
        // Shared by the banner and native listeners and the recursive renderer.
        this.wrapper = new WrapperFactory(wrapperModule);
        BannerListenerFactory bannerListener = new BannerListenerFactory(valueProvider,parentComponent.context,this.helper,this.wrapper);
        // The banner, interstitial and native factories each pair their listener factory with the
        // parent executor. These three are the first entries of the handler list.
        this.bannerFactory = new BannerFactory(bannerListener,parentComponent.executor);
        InterstitialListenerFactory interstitialListener = new InterstitialListenerFactory(this.helper);
        this.interstitialFactory = new InterstitialFactory(interstitialListener,parentComponent.executor);
        // One-entry list holding only adFormatSupplier, matching builder(1,0). The native listener
        // and AdFormatHandler both receive it.
        ProvidedListBuilder adFormatsBuilder = ProvidedList.builder(1,0);
        adFormatsBuilder.add(adFormatSupplier);
        ProvidedList adFormats = adFormatsBuilder.build();
        NativeListenerFactory nativeListener = new NativeListenerFactory(valueProvider,this.wrapper,this.requestConfiguration,adFormats);
        this.nativeFactory = new NativeFactory(nativeListener,parentComponent.executor);

        // Most handler bindings wrap a handler together with the parent executor. Some also take a
        // listener set and the UI executor, so they can deliver callbacks there.
        CacheHandlerBinding cacheHandler = new CacheHandlerBinding(new CacheHandler(parentComponent.webViewCache,this.helper,parentComponent.context,parentComponent.appInfo),parentComponent.executor);
        ClickHandlerBinding clickHandler = new ClickHandlerBinding(new ClickHandler(valueProvider,parentComponent.context),parentComponent.executor);
        AttributionHandlerBinding attributionHandler = new AttributionHandlerBinding(new AttributionHandler(valueProvider,parentComponent.tracker,parentComponent.network,parentComponent.attribution),parentComponent.executor);
        CloseHandlerBinding closeHandler = new CloseHandlerBinding(new CloseHandler(parentComponent.context,valueProvider),parentComponent.executor);
        // Unlike most bindings, this one receives click listeners and the UI executor but not the
        // background executor.
        DeviceHandlerBinding deviceHandler = new DeviceHandlerBinding(new DeviceHandler(parentComponent.deviceInfo,parentComponent.screenInfo,parentComponent.context),parentComponent.clickListeners,parentComponent.uiExecutor);
        ImpressionHandlerBinding impressionHandler = new ImpressionHandlerBinding(new ImpressionHandler(valueProvider,parentComponent.context),parentComponent.impressionListeners,parentComponent.uiExecutor,parentComponent.executor);
        LocationHandlerBinding locationHandler = new LocationHandlerBinding(new LocationHandler(valueProvider,parentComponent.context,parentComponent.clock,parentComponent.location),parentComponent.locationListeners,parentComponent.uiExecutor,parentComponent.executor);
        // Binds the parent's web view cache directly, without a separate handler object.
        WebViewCacheBinding webViewCacheHandler = new WebViewCacheBinding(parentComponent.webViewCache,parentComponent.executor);
        VideoHandlerBinding videoHandler = new VideoHandlerBinding(new VideoHandler(valueProvider,parentComponent.context),parentComponent.videoListeners,parentComponent.uiExecutor,parentComponent.executor);
        // Also binds a parent object directly, here the parent's media handler.
        MediaBinding mediaHandler = new MediaBinding(parentComponent.mediaHandler,parentComponent.executor);
        AppEventHandlerBinding appEventHandler = new AppEventHandlerBinding(new AppEventHandler(valueProvider),parentComponent.appEventListeners,parentComponent.uiExecutor,parentComponent.executor);
        StorageHandlerBinding storageHandler = new StorageHandlerBinding(new StorageHandler(parentComponent.storage,valueProvider,parentComponent.context),parentComponent.executor);
        ResizeHandlerBinding resizeHandler = new ResizeHandlerBinding(new ResizeHandler(valueProvider),parentComponent.executor);
        RenderInBrowserHandlerBinding renderInBrowserHandler = new RenderInBrowserHandlerBinding(new RenderInBrowserHandler(parentComponent.renderInBrowser),parentComponent.executor);
        LoadHandlerBinding loadHandler = new LoadHandlerBinding(new LoadHandler(valueProvider,parentComponent.appInfo),parentComponent.loadListeners,parentComponent.uiExecutor,parentComponent.executor);
        OrientationHandlerBinding orientationHandler = new OrientationHandlerBinding(new OrientationHandler(valueProvider,parentComponent.context),parentComponent.executor);
        // Optional options module. A null argument yields an empty wrapper for OptionsHandler.
        InstanceProvider optionsInstance = InstanceProvider.ofNullable(optionsModule);
        OptionsHandlerBinding optionsHandler = new OptionsHandlerBinding(new OptionsHandler(optionsInstance),parentComponent.executor);
        PermissionHandlerBinding permissionHandler = new PermissionHandlerBinding(new PermissionHandler(valueProvider,parentComponent.permissions,this.helper,adFormatSupplier),parentComponent.executor);
        ExpandHandlerBinding expandHandler = new ExpandHandlerBinding(new ExpandHandler(valueProvider),parentComponent.executor);
        InspectorHandlerBinding inspectorHandler = new InspectorHandlerBinding(new InspectorHandler(valueProvider,parentComponent.inspector),parentComponent.executor);
        JavascriptHandlerBinding javascriptHandler = new JavascriptHandlerBinding(new JavascriptHandler(valueProvider,this.helper),parentComponent.executor);
        AdCookieHandlerBinding adCookieHandler = new AdCookieHandlerBinding(new AdCookieHandler(valueProvider,this.helper,parentComponent.cookieManager,this.configTimeout),parentComponent.executor);
        // Takes reward listeners and the UI executor only, with no background executor.
        RewardHandlerBinding rewardHandler = new RewardHandlerBinding(new RewardHandler(parentComponent.context),parentComponent.rewardListeners,parentComponent.uiExecutor);
        PrecacheHandlerBinding precacheHandler = new PrecacheHandlerBinding(new PrecacheHandler(parentComponent.context,valueProvider,this.helper,parentComponent.clock),parentComponent.executor);
        OpenHandlerBinding openHandler = new OpenHandlerBinding(new OpenHandler(parentComponent.clock,valueProvider),parentComponent.openListeners,parentComponent.uiExecutor,parentComponent.executor);
        // The only binding that takes the context as its second argument instead of an executor.
        MraidHandlerBinding mraidHandler = new MraidHandlerBinding(new MraidHandler(valueProvider,parentComponent.context),parentComponent.context);
        OverlayHandlerBinding overlayHandler = new OverlayHandlerBinding(new OverlayHandler(parentComponent.context,parentComponent.overlayState),parentComponent.overlayListeners,parentComponent.uiExecutor,parentComponent.executor);
        LogHandlerBinding logHandler = new LogHandlerBinding(new LogHandler(valueProvider,parentComponent.context),parentComponent.executor);
        // Checks version info through the request queue and the helper. eventTracker on the next
        // line depends on it.
        DoubleCheckProvider versionCheck = DoubleCheckProvider.of(new VersionCheckFactory(parentComponent.requestQueue,parentComponent.versionInfo,this.helper));
        this.eventTracker = DoubleCheckProvider.of(new EventTrackerFactory(parentComponent.requestQueue,versionCheck));
        // The same SDK event tracker factory is passed to the active-view handler and later to the
        // renderer registry.
        SdkEventTrackerFactory sdkEventTracker = new SdkEventTrackerFactory(sdkConfig,this.eventTracker);
        // Added to the handler list as is, without a binding wrapper. It draws on eventTracker,
        // clientInfo, adRequest and the parent's JavaScript engine.
        ActiveViewHandler activeViewHandler = new ActiveViewHandler(parentComponent.context,sdkEventTracker,parentComponent.javascriptEngine,this.eventTracker,this.clientInfo,this.helper,this.adRequest,parentComponent.adConfiguration,parentComponent.requestIds);
        TransportHandler transportHandler = new TransportHandler(parentComponent.requestQueue,this.helper);
        AdFormatHandler adFormatHandler = new AdFormatHandler(adFormats);
        SdkConfigHandler sdkConfigHandler = new SdkConfigHandler(new SdkConfigValueFactory(sdkConfig));
        FeatureHandler featureHandler = new FeatureHandler(this.featureModuleInstance);
        VersionHandler versionHandler = new VersionHandler(valueProvider,this.helper,parentComponent.versionInfo);
        // Request IDs are produced on the parent thread pool. RequestIdHandler then exposes them
        // through the executor.
        DoubleCheckProvider requestId = DoubleCheckProvider.of(new RequestIdFactory(parentComponent.threadPool,parentComponent.context,this.helper,parentComponent.requestIds,valueProvider));
        RequestIdHandler requestIdHandler = new RequestIdHandler(requestId,valueProvider,parentComponent.executor);
        // Shared by trackingHandler and, later, the tracker binder for the RTB renderer.
        DoubleCheckProvider trackerProvider = DoubleCheckProvider.of(new TrackerFactory(parentComponent.tracker));
        TrackingHandler trackingHandler = new TrackingHandler(valueProvider,parentComponent.executor,adFormatSupplier,parentComponent.errorReporter,this.requestConfiguration,this.helper,trackerProvider,parentComponent.tracker,parentComponent.viewabilityTracker,this.configTimeout);
        HelperCacheHandler helperCacheHandler = new HelperCacheHandler(this.helperCache,this.configTimeout);
        AppInfoHandler appInfoHandler = new AppInfoHandler(parentComponent.context,parentComponent.appInfo,parentComponent.executor,valueProvider);
        // One Topics API factory shared by TopicsHandler and the setting-style TopicsApiHandler
        // further down.
        TopicsApiFactory topicsApi = new TopicsApiFactory(parentComponent.context);
        TopicsHandler topicsHandler = new TopicsHandler(parentComponent.adSettings,parentComponent.context,valueProvider,parentComponent.executor,topicsApi,this.helper,parentComponent.clock);
        // 41 eager entries and 2 lazy ones (expandHandler, mraidHandler), matching builder(41,2).
        // Adding an entry means raising the matching count.
        ProvidedListBuilder handlersBuilder = ProvidedList.builder(41,2);
        handlersBuilder.add(this.bannerFactory);
        handlersBuilder.add(this.interstitialFactory);
        handlersBuilder.add(this.nativeFactory);
        handlersBuilder.add(cacheHandler);
        handlersBuilder.add(clickHandler);
        handlersBuilder.add(attributionHandler);
        handlersBuilder.add(closeHandler);
        handlersBuilder.add(deviceHandler);
        handlersBuilder.add(impressionHandler);
        handlersBuilder.add(locationHandler);
        handlersBuilder.add(webViewCacheHandler);
        handlersBuilder.add(videoHandler);
        handlersBuilder.add(mediaHandler);
        handlersBuilder.add(appEventHandler);
        handlersBuilder.add(storageHandler);
        handlersBuilder.add(resizeHandler);
        handlersBuilder.add(renderInBrowserHandler);
        handlersBuilder.add(loadHandler);
        handlersBuilder.add(orientationHandler);
        handlersBuilder.add(optionsHandler);
        handlersBuilder.add(permissionHandler);
        // Added lazily, unlike its neighbours.
        handlersBuilder.addLazy(expandHandler);
        handlersBuilder.add(inspectorHandler);
        handlersBuilder.add(javascriptHandler);
        handlersBuilder.add(adCookieHandler);
        handlersBuilder.add(rewardHandler);
        handlersBuilder.add(precacheHandler);
        handlersBuilder.add(openHandler);
        // The second of the two lazy handler entries.
        handlersBuilder.addLazy(mraidHandler);
        handlersBuilder.add(overlayHandler);
        handlersBuilder.add(logHandler);
        handlersBuilder.add(activeViewHandler);
        handlersBuilder.add(transportHandler);
        handlersBuilder.add(adFormatHandler);
        handlersBuilder.add(sdkConfigHandler);
        handlersBuilder.add(featureHandler);
        handlersBuilder.add(versionHandler);
        handlersBuilder.add(requestIdHandler);
        // The only entry taken from the parent component rather than built here.
        handlersBuilder.add(this.parentComponent.commonHandler);
        handlersBuilder.add(trackingHandler);
        handlersBuilder.add(helperCacheHandler);
        handlersBuilder.add(appInfoHandler);
        handlersBuilder.add(topicsHandler);
        ProvidedList handlers = handlersBuilder.build();
        // Built from the parent's web view factory. It is shared by the handler registry, the ad
        // loader, the cache manager, the banner loader and the network adapter.
        this.webViewPool = DoubleCheckProvider.of(new WebViewPoolFactory(parentComponent.webViewFactory));
        // Ties the full handler list to the web view pool, the context and the parent flags.
        HandlerRegistryFactory handlerRegistry = new HandlerRegistryFactory(parentComponent.context,valueProvider,handlers,this.webViewPool,parentComponent.flags);
        // Reads helper and helperCache. Both the activity watcher set and the activityWatcherState
        // provider derive from it.
        this.activityWatcher = DoubleCheckProvider.of(new ActivityWatcherFactory(parentComponent.requestQueue,parentComponent.adConfiguration,this.helper,this.helperCache));
        DoubleCheckProvider activityWatcherSet = DoubleCheckProvider.of(new ActivityWatcherSetFactory(this.activityWatcher));
        // A single lazy entry, matching builder(0,1).
        ProvidedListBuilder activityListenersBuilder = ProvidedList.builder(0,1);
        activityListenersBuilder.addLazy(activityWatcherSet);
        ProvidedList activityListeners = activityListenersBuilder.build();
        DoubleCheckProvider activityListenerSet = DoubleCheckProvider.of(new ActivityListenerSetFactory(activityListeners));
        WebViewClientFactory webViewClientFactory = WebViewClientFactoryHolder.INSTANCE;
        // Needs signalAggregator, signalResult, handlerRegistry, activityListenerSet and
        // configTimeout, so it is among the last pieces of the first half to be built.
        this.providerGroup = new ProviderGroup(this.signalAggregator,parentComponent.clock,parentComponent.deviceInfo,this.storage,webViewClientFactory,parentComponent.screenInfo,this.signalResult,parentComponent.adSettings,this.signals,handlerRegistry,this.helper,activityListenerSet,this.configTimeout);
        BannerControllerFactory bannerControllerFactory = new BannerControllerFactory(parentComponent.context,this.providerGroup,this.bannerState,this.valueHolder,parentComponent.adSettings);
        // Wraps the controller factory together with ad settings. The controller task below and
        // the bannerControllerState provider read it.
        this.bannerController = DoubleCheckProvider.of(new BannerControllerCacheFactory(bannerControllerFactory,parentComponent.adSettings));
        DoubleCheckProvider bannerControllerTask = DoubleCheckProvider.of(new BannerControllerTaskFactory(this.bannerController,valueProvider));
        // Five eager and two lazy listeners (loadListener, contextModule), matching builder(5,2).
        ProvidedListBuilder adViewListenersBuilder = ProvidedList.builder(5,2);
        adViewListenersBuilder.add(this.transport);
        adViewListenersBuilder.add(this.signalSourceTask);
        adViewListenersBuilder.add(this.adRequestSignalTask);
        adViewListenersBuilder.addLazy(this.loadListener);
        adViewListenersBuilder.addLazy(this.contextModule);
        adViewListenersBuilder.add(this.inspectorStateTask);
        adViewListenersBuilder.add(bannerControllerTask);
        ProvidedList adViewListeners = adViewListenersBuilder.build();
        // Built last in its chain, since the listener list includes bannerControllerTask, which in
        // turn depends on providerGroup.
        this.adViewComponent = DoubleCheckProvider.of(new AdViewComponentFactory(appContextHolder,adViewListeners));

        EventTrackerListenerFactory eventTrackerListener = new EventTrackerListenerFactory(bundleModule,this.eventTracker);
        DoubleCheckProvider signalSourceListener = DoubleCheckProvider.of(new SignalSourceListenerFactory(this.signalSource,valueProvider));
        // Gathers context, helper, clock, ad settings, network, web view factory and inspector for
        // the monitoring listener on the next line.
        DoubleCheckProvider monitoringState = DoubleCheckProvider.of(new MonitoringStateFactory(parentComponent.context,this.helper,parentComponent.clock,parentComponent.adSettings,parentComponent.network,parentComponent.webViewFactory,parentComponent.inspector));
        DoubleCheckProvider monitoringListener = DoubleCheckProvider.of(new MonitoringListenerFactory(monitoringModule,monitoringState));
        DoubleCheckProvider monitoringConfigListener = DoubleCheckProvider.of(new MonitoringConfigListenerFactory(monitoringModule,parentComponent.monitoringConfig));
        DoubleCheckProvider adRequestSignalListener = DoubleCheckProvider.of(new AdRequestSignalListenerFactory(this.adRequestSignal,valueProvider));
        EventListenerTaskFactory eventListenerTask = new EventListenerTaskFactory(listenerModule,this.eventListener,valueProvider);
        StartEventFactory startEvent = new StartEventFactory(appContextHolder);
        InspectorStateListenerFactory inspectorStateListener = new InspectorStateListenerFactory(this.inspectorState,valueProvider);
        StorageListener storageListener = new StorageListener(parentComponent.context,parentComponent.storage);
        DoubleCheckProvider storageListenerTask = DoubleCheckProvider.of(new StorageListenerFactory(storageListener,valueProvider));
        // Reads the parent's flags. Both flagsListener here and the public flagsStateListener
        // derive from it.
        this.flagsState = DoubleCheckProvider.of(new FlagsStateFactory(parentComponent.context,parentComponent.flags));
        DoubleCheckProvider flagsListener = DoubleCheckProvider.of(new FlagsListenerFactory(this.flagsState));
        DoubleCheckProvider adapterListener = DoubleCheckProvider.of(new AdapterListenerFactory(adapterModule));
        // Nine eager entries and two lazy ones (eventListenerTask, startEvent), matching
        // builder(9,2).
        ProvidedListBuilder listenersBuilder = ProvidedList.builder(9,2);
        listenersBuilder.add(eventTrackerListener);
        listenersBuilder.add(signalSourceListener);
        listenersBuilder.add(monitoringListener);
        listenersBuilder.add(monitoringConfigListener);
        listenersBuilder.add(adRequestSignalListener);
        listenersBuilder.addLazy(eventListenerTask);
        listenersBuilder.addLazy(startEvent);
        listenersBuilder.add(inspectorStateListener);
        listenersBuilder.add(storageListenerTask);
        listenersBuilder.add(flagsListener);
        listenersBuilder.add(adapterListener);
        ProvidedList listeners = listenersBuilder.build();
        // This listener set is shared by the ad loader and the adapter set.
        ListenerSetFactory listenerSet = new ListenerSetFactory(listeners);
        // Request and response defaults come from holders. Both the ad loader and the offline
        // request factory receive them.
        RequestDefaults requestDefaults = RequestDefaultsHolder.INSTANCE;
        ResponseDefaults responseDefaults = ResponseDefaultsHolder.INSTANCE;
        // Collects the shared pieces for loading: web view pool, adRequest, executor, mediation
        // config and the listener set. The renderer component takes it as its first argument.
        AdLoaderFactory adLoaderFactory = new AdLoaderFactory(parentComponent.packageInfo,parentComponent.context,parentComponent.clock,this.helper,valueProvider,adFormatSupplier,this.webViewPool,this.adRequest,requestDefaults,responseDefaults,parentComponent.executor,parentComponent.mediationConfig,listenerSet);

        // Handlers keyed by the command name they serve
        MeasurementNpaHandler measurementNpa = new MeasurementNpaHandler(parentComponent.measurementNpa);
        // This map and the action map below are both keyed by exact command strings, so a key must
        // match the incoming name character for character.
        InspectorServerDataHandler inspectorServerData = new InspectorServerDataHandler(parentComponent.inspector);
        // Two puts follow, matching builder(2).
        ProvidedMapBuilder settingHandlersBuilder = ProvidedMap.builder(2);
        settingHandlersBuilder.put("setAppMeasurementNPA",measurementNpa);
        settingHandlersBuilder.put("setInspectorServerData",inspectorServerData);
        ProvidedMap settingHandlers = settingHandlersBuilder.build();
        SetCookieHandler setCookie = new SetCookieHandler(this.requestConfiguration);
        SetRenderInBrowserHandler setRenderInBrowser = new SetRenderInBrowserHandler(parentComponent.renderInBrowser);
        DoubleCheckProvider contentUrlOptOut = DoubleCheckProvider.of(new ContentUrlOptOutFactory(parentComponent.adSettings));
        ContentVerticalOptOutHandler contentVerticalOptOut = new ContentVerticalOptOutHandler(parentComponent.adSettings);
        ConsentConfigHandler consentConfig = new ConsentConfigHandler(parentComponent.context);
        InspectorGestureHandler inspectorGesture = new InspectorGestureHandler(parentComponent.inspector);
        TestModeHandler testMode = new TestModeHandler(parentComponent.inspector);
        // The only entry wrapped with CachedProvider.of. The rest are plain handlers, apart from
        // contentUrlOptOut, which is a DoubleCheckProvider.
        ProviderModule privacyConsent = CachedProvider.of(PrivacyConsentHandlerHolder.INSTANCE);
        TopicsApiHandler topicsApiHandler = new TopicsApiHandler(topicsApi);
        // Nine puts follow, matching builder(9).
        ProvidedMapBuilder actionHandlersBuilder = ProvidedMap.builder(9);
        actionHandlersBuilder.put("setCookie",setCookie);
        actionHandlersBuilder.put("setRenderInBrowser",setRenderInBrowser);
        actionHandlersBuilder.put("contentUrlOptedOutSetting",contentUrlOptOut);
        actionHandlersBuilder.put("contentVerticalOptedOutSetting",contentVerticalOptOut);
        actionHandlersBuilder.put("setAppMeasurementConsentConfig",consentConfig);
        actionHandlersBuilder.put("setInspectorGesture",inspectorGesture);
        actionHandlersBuilder.put("setTestMode",testMode);
        actionHandlersBuilder.put("setPrivacyPreservingApiConsent",privacyConsent);
        actionHandlersBuilder.put("invokeGetTopicsApiWithRecordObservation",topicsApiHandler);
        ProvidedMap actionHandlers = actionHandlersBuilder.build();
        // Receives the setting map and the action map as two separate arguments.
        GmsgHandlerMapFactory gmsgHandlers = new GmsgHandlerMapFactory(settingHandlers,actionHandlers);

        // Combines the parent's ad loader, request settings and flags for the configuration
        // factory below.
        AdLoaderConfigFactory adLoaderConfig = new AdLoaderConfigFactory(parentComponent.adLoader,parentComponent.adRequestSettings,parentComponent.flags);
        // Built from sdkConfig and helperCache. It is read by configuration, the recursive
        // renderer, the banner loader and the renderer component.
        this.cacheConfig = DoubleCheckProvider.of(new CacheConfigFactory(sdkConfig,this.helperCache));
        ConfigurationFactory configuration = new ConfigurationFactory(configurationModule,parentComponent.requestQueue,adLoaderConfig,this.cacheConfig,parentComponent.mediationConfig);
        // Wraps the configuration factory once. The same wrapper goes to the renderer registry,
        // the recursive renderer, the renderer selector and the banner loader.
        DoubleCheckProvider configurationProvider = DoubleCheckProvider.of(configuration);
        SdkFlagsFactory sdkFlags = new SdkFlagsFactory(sdkConfig);
        DoubleCheckProvider defaultId = DoubleCheckProvider.of(DefaultIdFactory.INSTANCE);
        // Uses the SDK event tracker created for the active-view handler, plus the parent's
        // JavaScript engine, request queue and thread pool.
        this.rendererRegistry = DoubleCheckProvider.of(new RendererRegistryFactory(configurationProvider,parentComponent.clock,sdkEventTracker,parentComponent.javascriptEngine,this.requestConfiguration,sdkFlags,defaultId,parentComponent.requestQueue,parentComponent.threadPool));
        // Wraps this component through self, so renderer builders can reach it even while
        // construction is still going on.
        InstanceProvider selfInstance = InstanceProvider.of(this.self);
        BannerViewBinderFactory bannerViewBinder = new BannerViewBinderFactory(this.requestConfiguration,selfInstance);
        TrackerBinderFactory trackerBinder = new TrackerBinderFactory(trackerProvider,parentComponent.tracker);
        // RTB banners combine signalAggregator, the parent's rendering executor, a view binder and
        // a tracker binder.
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(this.signalAggregator,parentComponent.renderingExecutor,bannerViewBinder,trackerBinder);
        this.cacheManager = DoubleCheckProvider.of(new CacheManagerFactory(parentComponent.context,parentComponent.executor,parentComponent.cacheSettings,this.webViewPool));
        this.valueModule = new ValueModule(adapterModule);
        RenderingDefaults renderingDefaults = RenderingDefaultsHolder.INSTANCE;
        // Depends on cacheManager, signalProvider and valueModule, so all three are built before
        // it, together with the parent's attestation, signal settings and flags.
        DoubleCheckProvider precache = DoubleCheckProvider.of(new PrecacheFactory(renderingDefaults,this.requestConfiguration,parentComponent.threadPool,this.cacheManager,parentComponent.clock,parentComponent.attestation,this.signalProvider,this.valueModule,parentComponent.signalCollectorConfig,parentComponent.signalTimeout,parentComponent.flags));
        DoubleCheckProvider precacheState = DoubleCheckProvider.of(new PrecacheStateFactory(this.requestConfiguration,parentComponent.clock,this.helper));
        // Takes precache, precacheState and adRequest alongside this component's wrapper.
        FirstPartyRendererBuilder firstPartyBuilder = new FirstPartyRendererBuilder(selfInstance,this.requestConfiguration,parentComponent.activityTracker,precache,this.helper,precacheState,this.adRequest);
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(firstPartyBuilder);
        RendererOptionsFactory rendererOptions = new RendererOptionsFactory(sdkConfig);
        CustomRendererOptionsFactory customRendererOptions = new CustomRendererOptionsFactory(renderingModule);
        RenderEventFactory renderEvent = new RenderEventFactory(appContextHolder);
        TimeSourceOptionsFactory timeSourceOptions = new TimeSourceOptionsFactory(timeSource);
        DoubleCheckProvider adapterOptions = DoubleCheckProvider.of(new AdapterOptionsFactory(adapterModule));
        // Combines renderer options from sdkConfig, custom options from renderingModule, a render
        // event and time-source options with configuration and cacheConfig.
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(parentComponent.packageInfo,rendererOptions,customRendererOptions,renderEvent,timeSourceOptions,this.valueModule,this.wrapper,adapterOptions,configurationProvider,this.cacheConfig);
        ThirdPartyRendererBuilder thirdPartyBuilder = new ThirdPartyRendererBuilder(this.requestConfiguration,selfInstance,parentComponent.activityTracker);
        // Renders through the adapter registry on the rendering executor.
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(this.signalAggregator,parentComponent.renderingExecutor,parentComponent.adapterRegistry,thirdPartyBuilder);
        RendererSwitchPolicy switchPolicy = RendererSwitchPolicyHolder.INSTANCE;
        // The switcher takes the same recursiveRenderer and thirdPartyRenderer instances that are
        // also registered under their own keys below.
        RendererSwitcherFactory rendererSwitcher = new RendererSwitcherFactory(switchPolicy,recursiveRenderer,thirdPartyRenderer);
        CustomRendererDelegateFactory customRendererDelegate = new CustomRendererDelegateFactory(renderingModule);
        // Delegates through renderingModule and runs on the rendering executor.
        CustomRendererFactory customRenderer = new CustomRendererFactory(this.requestConfiguration,selfInstance,this.signalAggregator,parentComponent.renderingExecutor,customRendererDelegate);
        // Renderers keyed by renderer type
        ProvidedMapBuilder renderersBuilder = ProvidedMap.builder(6);
        // Six puts, keyed by renderer type string. They match builder(6).
        renderersBuilder.put("RtbRendererBanner",rtbRenderer);
        renderersBuilder.put("FirstPartyRendererBanner",firstPartyRenderer);
        renderersBuilder.put("RecursiveRendererSwitcher",rendererSwitcher);
        renderersBuilder.put("ThirdPartyRendererBanner",thirdPartyRenderer);
        renderersBuilder.put("CustomRenderer",customRenderer);
        renderersBuilder.put("RecursiveRendererBanner",recursiveRenderer);
        ProvidedMap renderers = renderersBuilder.build();
        // The renderer map is read by the selector, the banner loader and, through the map, every
        // renderer above.
        this.rendererMap = DoubleCheckProvider.of(new RendererMapFactory(renderers));
        // Chooses among rendererMap entries using configuration and the renderer registry.
        RendererSelectorFactory rendererSelector = new RendererSelectorFactory(valueProvider,parentComponent.executor,this.rendererMap,configurationProvider,this.rendererRegistry);
        // Gathers the signal, configuration, ad-view, renderer, cache, web view and adRequest
        // pieces into one factory for the renderer component.
        BannerLoaderFactory bannerLoader = new BannerLoaderFactory(parentComponent.context,this.signalAggregator,configurationProvider,this.adViewComponent,this.rendererRegistry,parentComponent.mediationConfig,this.rendererMap,valueProvider,parentComponent.executor,this.cacheConfig,this.webViewPool,rendererSelector,this.adRequest);
        EventTrackerStateFactory eventTrackerState = new EventTrackerStateFactory(bundleModule,this.eventTracker);
        DoubleCheckProvider signalSourceState = DoubleCheckProvider.of(new SignalSourceStateFactory(this.signalSource,valueProvider));
        // Two eager listeners, matching builder(2,0).
        ProvidedListBuilder stateListenersBuilder = ProvidedList.builder(2,0);
        stateListenersBuilder.add(eventTrackerState);
        stateListenersBuilder.add(signalSourceState);
        ProvidedList stateListeners = stateListenersBuilder.build();
        DoubleCheckProvider stateListenerSet = DoubleCheckProvider.of(new StateListenerSetFactory(stateListeners));
        // Explicitly an empty wrapper, passed as the renderer component's seventh argument.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        OfflineContextFactory offlineContext = new OfflineContextFactory(parentComponent.context);
        OfflineConfigFactory offlineConfigFactory = new OfflineConfigFactory(parentComponent.offlineConfig);
        // The offline request combines the query-info cache, offline config, query tracker and the
        // shared defaults. It feeds both offlineLoader and retryingRequest.
        OfflineRequestFactory offlineRequest = new OfflineRequestFactory(parentComponent.context,valueProvider,requestDefaults,parentComponent.queryInfoCache,offlineConfigFactory,parentComponent.queryTracker,responseDefaults,parentComponent.webViewFactory);
        OfflineLoaderFactory offlineLoader = new OfflineLoaderFactory(valueProvider,offlineContext,offlineRequest);
        RequestConfigurationTaskFactory requestConfigurationTask = new RequestConfigurationTaskFactory(this.requestConfiguration,valueProvider);
        RetryPolicy retryPolicy = RetryPolicyHolder.INSTANCE;
        // Wraps offlineRequest in a retry policy from a holder. The request configuration task is
        // also passed in.
        RetryingRequestFactory retryingRequest = new RetryingRequestFactory(retryPolicy,valueProvider,requestConfigurationTask,offlineRequest);
        // The network adapter uses retryingRequest together with bannerState and the web view
        // pool.
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(parentComponent.context,this.helper,retryingRequest,valueProvider,parentComponent.executor,this.bannerState,this.webViewPool);
        // One-entry builder. The next lines put "Network" and hand its map field straight to
        // ProviderMapFactory.
        MapFactoryBuilder adaptersBuilder = new ProviderMapBuilder(1,null);
        adaptersBuilder.put("Network",networkAdapter);
        ProviderMapFactory adapters = new ProviderMapFactory(adaptersBuilder.map,null);
        AdapterSetFactory adapterSet = new AdapterSetFactory(adapters,valueProvider,listenerSet);
        // Final top-level provider. It depends on almost every chain built above, which is why it
        // is created after them. getRenderer reads it.
        this.rendererComponent = DoubleCheckProvider.of(new RendererComponentFactory(adLoaderFactory,this.helper,this.signalAggregator,gmsgHandlers,bannerLoader,stateListenerSet,emptyInstance,offlineLoader,this.providerGroup,valueProvider,adapterSet,this.cacheConfig));

        // From here, each per-event factory is stored in a public field. Listener factories pair
        // listenerModule with eventListener, and event factories take appContextHolder.
        this.clickListener = new ClickListenerFactory(listenerModule,this.eventListener,valueProvider);
        this.clickEvent = new ClickEventFactory(appContextHolder);
        this.eventTrackerClick = new EventTrackerClickFactory(bundleModule,this.eventTracker);
        // From this line on, listener and signal-source factories get their value provider from
        // ValueProvider.create() rather than the shared local used above.
        this.impressionListener = new ImpressionListenerFactory(listenerModule,this.eventListener,ValueProvider.create());
        this.impressionEvent = new ImpressionEventFactory(appContextHolder);
        this.sdkConfigFlag = new SdkConfigFlagFactory(sdkConfig);
        this.loadEvent = new LoadEventFactory(appContextHolder);
        this.eventTrackerImpression = new EventTrackerImpressionFactory(bundleModule,this.eventTracker);
        this.signalSourceClick = DoubleCheckProvider.of(new SignalSourceClickFactory(this.signalSource,ValueProvider.create()));
        this.closeListener = new CloseListenerFactory(listenerModule,this.eventListener,ValueProvider.create());
        this.closeEvent = new CloseEventFactory(appContextHolder);
        this.eventTrackerClose = new EventTrackerCloseFactory(bundleModule,this.eventTracker);
        this.signalSourceClose = DoubleCheckProvider.of(new SignalSourceCloseFactory(this.signalSource,ValueProvider.create()));
        this.openListener = new OpenListenerFactory(listenerModule,this.eventListener,ValueProvider.create());
        this.openEvent = new OpenEventFactory(appContextHolder);
        this.leaveEvent = new LeaveEventFactory(appContextHolder);
        this.resumeEvent = new ResumeEventFactory(appContextHolder);
        this.pauseEvent = new PauseEventFactory(appContextHolder);
        this.eventTrackerLoad = DoubleCheckProvider.of(new EventTrackerLoadFactory(bundleModule,this.eventTracker));
        this.activityWatcherState = DoubleCheckProvider.of(new ActivityWatcherStateFactory(this.activityWatcher));
        this.signalSourceLoad = DoubleCheckProvider.of(new SignalSourceLoadFactory(this.signalSource,ValueProvider.create()));
        this.adRequestSignalClose = DoubleCheckProvider.of(new AdRequestSignalCloseFactory(this.adRequestSignal,ValueProvider.create()));
        this.flagsStateListener = DoubleCheckProvider.of(new FlagsStateListenerFactory(this.flagsState));
        this.bannerControllerState = DoubleCheckProvider.of(new BannerControllerStateFactory(this.bannerController,ValueProvider.create()));
        this.rewardEvent = new RewardEventFactory(appContextHolder);
        this.videoEvent = new VideoEventFactory(appContextHolder);
        LeaveListenerFactory leaveListener = new LeaveListenerFactory(listenerModule,this.eventListener,ValueProvider.create());
        ErrorEventFactory errorEvent = new ErrorEventFactory(appContextHolder);
        // Two lazy entries (leaveListener, errorEvent), matching builder(0,2).
        ProvidedListBuilder errorListenersBuilder = ProvidedList.builder(0,2);
        errorListenersBuilder.addLazy(leaveListener);
        errorListenersBuilder.addLazy(errorEvent);
        ProvidedList errorListeners = errorListenersBuilder.build();
        this.errorListenerSet = DoubleCheckProvider.of(new ErrorListenerSetFactory(errorListeners));
        this.showEvent = new ShowEventFactory(appContextHolder);
        this.dismissEvent = new DismissEventFactory(appContextHolder);
        this.expandEvent = new ExpandEventFactory(appContextHolder);
        // timeSourceClock and timeSourceElapsed both derive from the stored timeSource.
        this.timeSourceClock = new TimeSourceClockFactory(timeSource);
        this.readyListener = new ReadyListenerFactory(listenerModule,this.eventListener,ValueProvider.create());
        this.collapseEvent = new CollapseEventFactory(appContextHolder);
        this.resizeEvent = new ResizeEventFactory(appContextHolder);
        this.metadataEvent = new MetadataEventFactory(appContextHolder);
        this.appEvent = new AppEventFactory(appContextHolder);
        this.inspectorStateCheck = new InspectorStateCheckFactory(this.inspectorState,ValueProvider.create());
        this.timeSourceElapsed = new TimeSourceElapsedFactory(timeSource);
        CompletionEventFactory completionEvent = new CompletionEventFactory(appContextHolder);
        // A single lazy completion event, matching builder(0,1).
        ProvidedListBuilder completionListenersBuilder = ProvidedList.builder(0,1);
        completionListenersBuilder.addLazy(completionEvent);
        ProvidedList completionListeners = completionListenersBuilder.build();
        this.completionListenerSet = DoubleCheckProvider.of(new CompletionListenerSetFactory(completionListeners));
        this.exposureEvent = new ExposureEventFactory(appContextHolder);
        this.destroyEvent = new DestroyEventFactory(appContextHolder);
    }

    @Override
    public final RendererComponent getRenderer() {
        // Calls get on rendererComponent and casts the result. A value of another type would throw
        // ClassCastException here.
        return (RendererComponent) rendererComponent.get();
    }

    @Override
    public final AdViewComponent getAdView() {
        // Same pattern for the ad-view provider built from appContextHolder and the ad-view
        // listener list.
        return (AdViewComponent) adViewComponent.get();
    }

    @Override
    public final SessionComponent createSession(SessionRequest sessionRequest,SessionConfig sessionConfig) {
        // Builds a new SessionComponent on every call, giving it the parent, this component via
        // self, and the request and config objects passed in.
        return new SessionComponent(parentComponent,self,sessionRequest,sessionConfig);
    }
}

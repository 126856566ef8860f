/*
 * Builds the ad service's object graph. The constructor turns the config objects and the providers
 * from appModule and sessionModule into CachedProvider-wrapped factories, and groups listener
 * providers into ProviderSets that feed emitter factories for ad-loader, banner, native, app-open,
 * consent, user-id, signal, cookie and other event kinds. The getters return the cast result of a
 * provider's get, and createSession pulls several of those results together with adsConfig and
 * executorConfig into one AdSessionBundle. Factories take earlier providers as arguments, so each
 * provider must be built before any factory that uses it, and the constructor's statement order
 * matters.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Each final provider field is assigned exactly once in the constructor, as Java requires, and is
 * read afterwards by the getters, createSession or later factories in the constructor.
 */
public final class ServiceComponent extends BaseServiceComponent {
    /**
     * Emitter provider built from the ad-loader ProviderSet. It is also copied to routerProvider,
     * which WebViewSourceFactory wraps, and createSession reads it for AdParams.
     */
    public final CachedProvider adLoaderProvider;

    public final CachedProvider adRendererProvider;

    public final CachedProvider adStateProvider;

    public final CachedProvider adUnitProvider;

    public final CachedProvider appOpenProvider;

    public final CachedProvider bannerProvider;

    /**
     * After construction only createSession reads this field, and only its migrationStrategy.
     * Every other use happens inside the constructor through the parameter of the same name.
     */
    public final AppComponent2 appModule;

    /**
     * Passed to the request-info, request-id, request-time and request-format factories.
     * createSession later reads lifecycleRegistry, saveStateRegistry, packageName and
     * getSavedState from it.
     */
    public final AdsConfig adsConfig;

    public final CachedProvider consentProvider;

    public final CachedProvider cookieProvider;

    public final CachedProvider eventProvider;

    /**
     * Handed to the ServiceExecutorFactory and to every Config*ListenerFactory in the constructor.
     * createSession reads processLifecycle and sessionObserver from it and calls listenersFor.
     */
    public final ExecutorConfig executorConfig;

    public final CachedProvider interstitialProvider;

    public final CachedProvider loggerProvider;

    public final CachedProvider mediationProvider;

    public final CachedProvider nativeProvider;

    /**
     * Built from the native emitter provider. RewardedUserIdListenerFactory wraps it, so the
     * user-id emitter indirectly depends on the native emitter.
     */
    public final CachedProvider rewardedProvider;

    public final CachedProvider schedulerProvider;

    /**
     * Must exist before sessionCacheAdapterProvider, which wraps it. That adapter is then shared
     * by the config listeners for banner, consent and user-id events.
     */
    public final CachedProvider sessionCacheProvider;

    public final CachedProvider sessionProvider;

    public final CachedProvider signalProvider;

    /**
     * createSession reads adModule, responseCollector, versionName, stateHolder, contextProvider,
     * valueStore and presetState from it. The constructor takes many listener collections and
     * single listeners from it as well.
     */
    public final AdRendererComponent sessionModule;

    public final CachedProvider userIdProvider;

    public final CachedProvider viewabilityProvider;

    public final CachedProvider webViewProvider;

    /**
     * The constructor only wires factories together: none of the code here calls get on the
     * providers it builds. Parameters are read directly, so a module field that is still unset is
     * captured as it is at this point.
     */
    public ServiceComponent(AppComponent2 appModule, AdRendererComponent sessionModule, AdsConfig adsConfig, ExecutorConfig executorConfig) {
        this.appModule = appModule;
        this.sessionModule = sessionModule;
        // listenerModule is reused by the ad-loader, consent and rewarded user-id listener
        // factories. clickModule and trackingModule go only to the click handler and click tracker
        // factories.
        final ListenerModule listenerModule = new ListenerModule();
        final SignalModule signalModule = new SignalModule();
        this.adsConfig = adsConfig;
        this.executorConfig = executorConfig;
        final ClickModule clickModule = new ClickModule();
        final TrackingModule trackingModule = new TrackingModule();
        // One RequestInfoFactory over adsConfig is shared by many factories below, from the
        // listener registry through to the cookie source and the view-event factory.
        final RequestInfoFactory requestInfoFactory = new RequestInfoFactory(adsConfig);
        final CachedProvider contextSource = sessionModule.contextProvider;
        final EventRegistry eventsRef = appModule.events;
        // registryProvider feeds both the ad-loader listener factory and the consent listener
        // factory.
        final CachedProvider registryProvider = CachedProvider.of(new ListenerRegistryFactory(contextSource, requestInfoFactory, eventsRef));
        final CachedProvider adLoaderListenerProvider = CachedProvider.of(new AdLoaderListenerFactory(listenerModule, registryProvider));
        final CachedProvider settingsProvider = CachedProvider.of(new SettingsFactory(appModule.settings));
        final CachedProvider requestScopeProvider = CachedProvider.of(new RequestScopeFactory(requestInfoFactory));
        final ExecutorSource serviceExecutor = sessionModule.executorSource;
        final CachedProvider userScopeProvider = CachedProvider.of(new UserScopeFactory(appModule.userModule, requestScopeProvider, serviceExecutor));
        final ContextProvider contextProvider;
        // contextProvider is captured from appModule here and reused near the end of the
        // constructor for EventTrackerFactory.
        final CachedProvider contextLoggerProvider = CachedProvider.of(new ContextLoggerFactory(contextProvider = appModule.contextProvider, userScopeProvider));
        // clockSource is used only by the ad settings factory.
        final ClockSource clockSource = ClockFactoryHolder.INSTANCE;
        final CachedProvider adSettingsProvider = CachedProvider.of(new AdSettingsFactory(userScopeProvider, settingsProvider, clockSource));
        // The ad manager provider feeds listener factories for ad-loader, banner, user-id and
        // event events, each also given executorFactory and requestScopeProvider. The session
        // controller takes it too.
        final CachedProvider adManagerProvider = CachedProvider.of(new AdManagerFactory(settingsProvider, contextLoggerProvider, appModule.storageProvider, adSettingsProvider, appModule.mainExecutor));
        // This single executorFactory instance goes to most of the listener factories that follow,
        // as well as to the network client and the signal collector.
        final ExecutorFactory executorFactory = ExecutorFactoryHolder.INSTANCE;
        final CachedProvider adManagerListenerProvider = CachedProvider.of(new AdManagerListenerFactory(adManagerProvider, executorFactory, requestScopeProvider));
        // executorWrapper wraps executorConfig and is reused by the signal executor, ad request,
        // session cache and session cache adapter factories.
        final ServiceExecutorFactory executorWrapper = new ServiceExecutorFactory(executorConfig);
        final SignalExecutorFactory signalExecutorFactory = new SignalExecutorFactory(executorWrapper);
        final SignalListenerFactory signalListenerFactory = new SignalListenerFactory(signalModule, signalExecutorFactory);
        // builder(individual, collection) is sized for the add and addCollection calls that follow
        ProviderSetBuilder builder = ProviderSet.builder(2, 3);
        // Each addCollection contributes a provider that may supply several listeners, and each
        // add contributes one. Here three collections and two single listeners match builder(2,
        // 3).
        builder.addCollection(sessionModule.adLoaderListeners);
        builder.addCollection(sessionModule.adLoaderDelegateListeners);
        builder.add(adLoaderListenerProvider);
        // The ad manager listener provider is added as a collection, not as a single listener.
        builder.addCollection(adManagerListenerProvider);
        builder.add(signalListenerFactory);
        ProviderSet list = builder.build();
        // adLoaderProvider must be assigned before routerProvider copies it further down.
        this.adLoaderProvider = CachedProvider.of(new AdLoaderEmitterFactory(list));
        // Assigned early because seven scheduler-backed listener factories take it: native,
        // request, banner, app-open, renderer, user-id and signal. createSession also reads it.
        this.schedulerProvider = CachedProvider.of(SchedulerFactory.INSTANCE);
        final CachedProvider storageProvider;
        // storageProvider is captured from appModule here. It is paired with the scheduler in the
        // later scheduler listener factories and also goes to the session config listener.
        final CachedProvider schedulerNativeListenerProvider = CachedProvider.of(new SchedulerNativeListenerFactory(this.schedulerProvider, storageProvider = appModule.storageProvider));
        final RequestIdFactory requestIdFactory = new RequestIdFactory(adsConfig);
        final RequestTimeFactory requestTimeFactory = new RequestTimeFactory(adsConfig);
        final CachedProvider routerProvider = this.adLoaderProvider;
        final ContextProvider networkContext;
        final CachedProvider contextInfoProvider = CachedProvider.of(new ContextInfoFactory(networkContext = appModule.contextProvider));
        final CachedProvider signalCacheProvider = CachedProvider.of(SignalCacheFactory.INSTANCE);
        // The network client combines context, network settings, context info, a signal cache,
        // executorFactory and the background executor. Both the signal cache and the network
        // client are passed to the session controller later.
        final CachedProvider networkClientProvider = CachedProvider.of(new NetworkClientFactory(networkContext, appModule.networkProvider, contextInfoProvider, signalCacheProvider, executorFactory, appModule.networkConfig, appModule.backgroundExecutor));
        final CachedProvider clockProvider = sessionModule.clockProvider;
        // The request timer draws on time, device info, request info and time, the network client
        // and the session clock. Its only consumer is AdRequestFactory.
        final CachedProvider requestTimerProvider = CachedProvider.of(new RequestTimerFactory(appModule.timeProvider, appModule.deviceInfo, requestInfoFactory, requestTimeFactory, networkClientProvider, clockProvider));
        final ConfigRequestOptionsFactory requestOptionsFactory = new ConfigRequestOptionsFactory(executorConfig);
        final CachedProvider schedulerRequestListenerProvider = CachedProvider.of(new SchedulerRequestListenerFactory(this.schedulerProvider, storageProvider));
        // Request listeners are the session module's collection plus the scheduler-backed one.
        // They feed the request listener registry together with request info and ids.
        ProviderSetBuilder builder1 = ProviderSet.builder(1, 1);
        builder1.addCollection(sessionModule.requestListeners);
        builder1.add(schedulerRequestListenerProvider);
        ProviderSet list1 = builder1.build();
        final CachedProvider requestRegistryProvider = CachedProvider.of(new RequestListenerRegistryFactory(list1, requestInfoFactory, requestIdFactory));
        final CachedProvider clockProvider1 = sessionModule.clockProvider;
        final ContextProvider requestContext;
        final CachedProvider requestStorageProvider;
        // adRequestProvider is later wrapped by an ad-request listener for each of native, banner,
        // interstitial, app-open, state, consent and signal events, every one of them with
        // executorFactory.
        final CachedProvider adRequestProvider = CachedProvider.of(new AdRequestFactory(requestContext = appModule.contextProvider, executorFactory, requestStorageProvider = appModule.storageProvider, appModule.backgroundExecutor, requestIdFactory, requestInfoFactory, sessionModule.requestIdProvider, requestTimerProvider, requestOptionsFactory, executorWrapper, appModule.requestIdGenerator, sessionModule.requestCounter, appModule.requestSettings, clockProvider1, sessionModule.requestTracker, requestRegistryProvider));
        final AdRequestNativeListenerFactory adRequestNativeListener = new AdRequestNativeListenerFactory(adRequestProvider, executorFactory);
        final CachedProvider analyticsProvider = CachedProvider.of(new AnalyticsFactory(requestInfoFactory, appModule.analyticsProvider));
        final AnalyticsNativeListenerFactory analyticsNativeListener = new AnalyticsNativeListenerFactory(analyticsProvider, executorFactory);
        final ExecutorSource serviceExecutor1 = sessionModule.executorSource;
        final CachedProvider sessionStore;
        // sessionStore is captured from appModule here. adViewProvider then backs the ad-view
        // listeners for banner, interstitial, app-open, viewability and signal events.
        final AdViewFactory adViewFactory = new AdViewFactory(requestContext, appModule.webViewFactory, sessionStore = appModule.sessionStore, requestIdFactory, requestInfoFactory, appModule.errorReporter, serviceExecutor1);
        final CachedProvider adViewProvider = CachedProvider.of(adViewFactory);
        final CachedProvider adViewBannerListenerProvider = CachedProvider.of(new AdViewBannerListenerFactory(adViewProvider, executorFactory));
        final CachedProvider schedulerBannerListenerProvider = CachedProvider.of(new SchedulerBannerListenerFactory(this.schedulerProvider, requestStorageProvider));
        final RequestRegistryBannerListenerFactory requestRegistryBannerListener = new RequestRegistryBannerListenerFactory(requestRegistryProvider, executorFactory);
        final AdRequestBannerListenerFactory adRequestBannerListener = new AdRequestBannerListenerFactory(adRequestProvider, executorFactory);
        final CachedProvider adManagerBannerListenerProvider = CachedProvider.of(new AdManagerBannerListenerFactory(adManagerProvider, executorFactory, requestScopeProvider));
        final CachedProvider schedulerRef = this.schedulerProvider;
        final UserModule userModule;
        // userModule is captured from appModule here and shared by the cache and its adapter. The
        // cache must be assigned before the adapter factory receives it.
        this.sessionCacheProvider = CachedProvider.of(new SessionCacheFactory(requestContext, userModule = appModule.userModule, requestInfoFactory, executorWrapper, sessionStore));
        final CachedProvider sessionCacheAdapterProvider = CachedProvider.of(new SessionCacheAdapterFactory(requestContext, executorWrapper, requestInfoFactory, userModule, this.sessionCacheProvider));
        final ConfigBannerListenerFactory configBannerListener = new ConfigBannerListenerFactory(executorConfig, sessionCacheAdapterProvider);
        // Seven add calls and three addCollection calls follow, matching builder(7, 3). Adding or
        // removing a banner listener means changing these counts to match.
        ProviderSetBuilder builder2 = ProviderSet.builder(7, 3);
        builder2.add(sessionModule.bannerListener);
        builder2.add(sessionModule.bannerDelegateListener);
        builder2.addCollection(sessionModule.bannerListeners);
        builder2.addCollection(sessionModule.bannerDelegateListeners);
        builder2.add(adViewBannerListenerProvider);
        builder2.add(schedulerBannerListenerProvider);
        builder2.add(requestRegistryBannerListener);
        builder2.add(adRequestBannerListener);
        builder2.addCollection(adManagerBannerListenerProvider);
        builder2.add(configBannerListener);
        ProviderSet list2 = builder2.build();
        // Assigned before the interstitial controller factory, which takes it as an input. It is
        // also copied to bannerRef for the logger.
        this.bannerProvider = CachedProvider.of(new BannerEmitterFactory(list2));
        final RequestFormatFactory requestFormatFactory = new RequestFormatFactory(adsConfig);
        final CachedProvider adViewInterstitialListenerProvider = CachedProvider.of(new AdViewInterstitialListenerFactory(adViewProvider, executorFactory));
        final AdRequestInterstitialListenerFactory adRequestInterstitialListener = new AdRequestInterstitialListenerFactory(adRequestProvider, executorFactory);
        ProviderSetBuilder builder3 = ProviderSet.builder(2, 1);
        builder3.addCollection(sessionModule.interstitialListeners);
        builder3.add(adViewInterstitialListenerProvider);
        builder3.add(adRequestInterstitialListener);
        ProviderSet list3 = builder3.build();
        // This interstitial emitter is stored in no field; its only use is as an input to the
        // interstitial controller.
        CachedProvider interstitialEmitterProvider = CachedProvider.of(new InterstitialEmitterFactory(list3));
        InterstitialControllerFactory interstitialControllerFactory = new InterstitialControllerFactory(this.bannerProvider, requestInfoFactory, appModule.backgroundExecutor, executorFactory, requestFormatFactory, interstitialEmitterProvider);
        CachedProvider bannerRef = this.bannerProvider;
        // interstitialProvider feeds the config listeners for native, viewability, signal and view
        // events. createSession asks executorConfig for listeners of the controller that this
        // provider yields.
        this.interstitialProvider = CachedProvider.of(interstitialControllerFactory);
        final ConfigNativeListenerFactory configNativeListener = new ConfigNativeListenerFactory(executorConfig, this.interstitialProvider);
        final RegistryHelper registryHelper = sessionModule.registryHelper;
        final ContextProvider adUnitContext;
        // adUnitContext holds appModule.contextProvider, as networkContext and requestContext do.
        // The ad unit info also receives the session registry helper.
        final ConfigAdUnitInfoFactory adUnitInfoFactory = new ConfigAdUnitInfoFactory(executorConfig, adUnitContext = appModule.contextProvider, registryHelper);
        final ConfigAdUnitOptionsFactory adUnitOptionsFactory = new ConfigAdUnitOptionsFactory(executorConfig);
        // This supplier, passed to the ad unit factory, picks the rewarded-interstitial or
        // rewarded-video ad type from the current request format.
        final RewardedAdTypeProvider bufferProvider = sessionModule.adTypeProvider;
        // adUnitProvider backs the native ad-unit config listener. createSession also binds its
        // result to the background executor.
        this.adUnitProvider = CachedProvider.of(new AdUnitFactory(adUnitInfoFactory, adUnitContext, appModule.adUnitSettings, adUnitOptionsFactory, bufferProvider));
        final ConfigNativeAdUnitListenerFactory configNativeAdUnitListener = new ConfigNativeAdUnitListenerFactory(executorConfig, this.adUnitProvider, executorFactory);
        // Six single listeners and three collections follow, matching builder(6, 3). The native
        // config listener goes in as a collection.
        ProviderSetBuilder builder4 = ProviderSet.builder(6, 3);
        builder4.add(sessionModule.nativeListener);
        builder4.addCollection(sessionModule.nativeListeners);
        builder4.addCollection(sessionModule.nativeDelegateListeners);
        builder4.add(sessionModule.nativeDelegateListener);
        builder4.add(schedulerNativeListenerProvider);
        builder4.add(adRequestNativeListener);
        builder4.add(analyticsNativeListener);
        builder4.addCollection(configNativeListener);
        builder4.add(configNativeAdUnitListener);
        ProviderSet list4 = builder4.build();
        // nativeProvider is reused as nativeRef by the rewarded tracker, cookie source, session
        // controller and logger factories.
        this.nativeProvider = CachedProvider.of(new NativeEmitterFactory(list4));
        final CachedProvider adViewAppOpenListenerProvider = CachedProvider.of(new AdViewAppOpenListenerFactory(adViewProvider, executorFactory));
        final CachedProvider schedulerAppOpenListenerProvider = CachedProvider.of(new SchedulerAppOpenListenerFactory(schedulerRef, storageProvider));
        final RegistryHelper registryHelper1 = sessionModule.registryHelper;
        final CachedProvider interstitialRef = this.interstitialProvider;
        // The impression provider uses the app's impression tracker and the session registry
        // helper. It reaches app-open events only through a listener that is added as a
        // collection.
        final CachedProvider impressionProvider = CachedProvider.of(new ImpressionFactory(appModule.impressionTracker, registryHelper1));
        final CachedProvider impressionAppOpenListenerProvider = CachedProvider.of(new ImpressionAppOpenListenerFactory(impressionProvider, executorFactory));
        final AdRequestAppOpenListenerFactory adRequestAppOpenListener = new AdRequestAppOpenListenerFactory(adRequestProvider, executorFactory);
        final CachedProvider nativeRef = this.nativeProvider;
        // Five single listeners and three collections follow, matching builder(5, 3).
        ProviderSetBuilder builder5 = ProviderSet.builder(5, 3);
        builder5.add(sessionModule.appOpenListener);
        builder5.add(sessionModule.appOpenDelegateListener);
        builder5.addCollection(sessionModule.appOpenListeners);
        builder5.addCollection(sessionModule.appOpenDelegateListeners);
        builder5.add(adViewAppOpenListenerProvider);
        builder5.add(schedulerAppOpenListenerProvider);
        builder5.addCollection(impressionAppOpenListenerProvider);
        builder5.add(adRequestAppOpenListener);
        ProviderSet list5 = builder5.build();
        // appOpenProvider is copied to appOpenRef, which both the session controller and the
        // logger take.
        this.appOpenProvider = CachedProvider.of(new AppOpenEmitterFactory(list5));
        final AdRequestStateListenerFactory adRequestStateListener = new AdRequestStateListenerFactory(adRequestProvider, executorFactory);
        ProviderSetBuilder builder6 = ProviderSet.builder(1, 1);
        builder6.addCollection(sessionModule.adStateListeners);
        builder6.add(adRequestStateListener);
        ProviderSet list6 = builder6.build();
        // createSession reads this as the AdStateEmitter it passes to AdParams.
        this.adStateProvider = CachedProvider.of(new AdStateEmitterFactory(list6));
        final CachedProvider trackingTimerProvider = CachedProvider.of(new TrackingTimerFactory(requestInfoFactory, appModule.timeProvider));
        final TrackingListenerFactory trackingListener = new TrackingListenerFactory(trackingTimerProvider, executorFactory);
        ProviderSetBuilder builder8 = ProviderSet.builder(1, 1);
        builder8.addCollection(sessionModule.trackingListeners);
        builder8.add(trackingListener);
        builder8.build();
        final CachedProvider schedulerRendererListenerProvider = CachedProvider.of(new SchedulerRendererListenerFactory(schedulerRef, storageProvider));
        ProviderSetBuilder builder9 = ProviderSet.builder(1, 1);
        builder9.addCollection(sessionModule.adRendererListeners);
        builder9.add(schedulerRendererListenerProvider);
        ProviderSet list9 = builder9.build();
        // adRendererProvider is copied to adRendererRef, which the session controller and the
        // logger take.
        this.adRendererProvider = CachedProvider.of(new AdRendererEmitterFactory(list9));
        final CachedProvider consentListenerProvider = CachedProvider.of(new ConsentListenerFactory(listenerModule, registryProvider));
        final AdRequestConsentListenerFactory adRequestConsentListener = new AdRequestConsentListenerFactory(adRequestProvider, executorFactory);
        final CachedProvider appOpenRef = this.appOpenProvider;
        final ConfigConsentListenerFactory configConsentListener = new ConfigConsentListenerFactory(executorConfig, sessionCacheAdapterProvider);
        final RegistryHelper registryHelper2 = sessionModule.registryHelper;
        final CachedProvider adRendererRef = this.adRendererProvider;
        final ConfigConsentRequestListenerFactory configConsentRequestListener = new ConfigConsentRequestListenerFactory(executorConfig, sessionModule.contextProvider, appModule.userModule, requestInfoFactory, registryHelper2);
        // Nine add calls and four addCollection calls follow, matching builder(9, 4). Most of the
        // consent listeners come from sessionModule.
        ProviderSetBuilder builder10 = ProviderSet.builder(9, 4);
        builder10.add(sessionModule.consentListener);
        builder10.addCollection(sessionModule.consentListeners);
        builder10.add(sessionModule.consentDelegateListener);
        builder10.add(sessionModule.consentMediationListener);
        builder10.addCollection(sessionModule.consentDelegateListeners);
        builder10.addCollection(sessionModule.consentMediationListeners);
        builder10.addCollection(sessionModule.consentExtraListeners);
        builder10.add(sessionModule.consentExtraListener);
        builder10.add(sessionModule.consentInternalListener);
        builder10.add(consentListenerProvider);
        builder10.add(adRequestConsentListener);
        builder10.add(configConsentListener);
        builder10.add(configConsentRequestListener);
        ProviderSet list10 = builder10.build();
        // consentProvider is read by createSession as a ConsentEmitter and reaches the logger
        // through consentRef.
        this.consentProvider = CachedProvider.of(new ConsentEmitterFactory(list10));
        // Built after nativeProvider, which it wraps, and before the rewarded user-id listener
        // that wraps it in turn.
        this.rewardedProvider = CachedProvider.of(new RewardedTrackerFactory(nativeRef));
        final RewardedUserIdListenerFactory rewardedUserIdListener = new RewardedUserIdListenerFactory(listenerModule, this.rewardedProvider);
        final CachedProvider schedulerUserIdListenerProvider = CachedProvider.of(new SchedulerUserIdListenerFactory(schedulerRef, storageProvider));
        final CachedProvider adManagerUserIdListenerProvider = CachedProvider.of(new AdManagerUserIdListenerFactory(adManagerProvider, executorFactory, requestScopeProvider));
        final ConfigUserIdListenerFactory configUserIdListener = new ConfigUserIdListenerFactory(executorConfig, sessionCacheAdapterProvider);
        final CachedProvider consentRef = this.consentProvider;
        ProviderSetBuilder builder11 = ProviderSet.builder(3, 2);
        builder11.addCollection(sessionModule.userIdListeners);
        builder11.add(rewardedUserIdListener);
        builder11.add(schedulerUserIdListenerProvider);
        builder11.addCollection(adManagerUserIdListenerProvider);
        builder11.add(configUserIdListener);
        ProviderSet list11 = builder11.build();
        // userIdProvider must exist before the web-view controller, session controller and logger
        // factories, which all take it.
        this.userIdProvider = CachedProvider.of(new UserIdEmitterFactory(list11));
        ProviderSetBuilder builder12 = ProviderSet.builder(0, 1);
        // The mediation emitter gets only the session module's mediation listeners; this component
        // adds none of its own.
        builder12.addCollection(sessionModule.mediationListeners);
        ProviderSet list12 = builder12.build();
        this.mediationProvider = CachedProvider.of(new MediationEmitterFactory(list12));
        final CachedProvider adViewViewabilityListenerProvider = CachedProvider.of(new AdViewViewabilityListenerFactory(adViewProvider, executorFactory));
        final ConfigViewabilityListenerFactory configViewabilityListener = new ConfigViewabilityListenerFactory(executorConfig, interstitialRef);
        final CachedProvider mediationRef = this.mediationProvider;
        ProviderSetBuilder builder13 = ProviderSet.builder(1, 1);
        builder13.add(adViewViewabilityListenerProvider);
        builder13.addCollection(configViewabilityListener);
        ProviderSet list13 = builder13.build();
        this.viewabilityProvider = CachedProvider.of(new ViewabilityEmitterFactory(list13));
        final CachedProvider schedulerSignalListenerProvider = CachedProvider.of(new SchedulerSignalListenerFactory(schedulerRef, storageProvider));
        final AdRequestSignalListenerFactory adRequestSignalListener = new AdRequestSignalListenerFactory(adRequestProvider, executorFactory);
        final ConfigSignalListenerFactory configSignalListener = new ConfigSignalListenerFactory(executorConfig, interstitialRef);
        final CachedProvider clockProvider2 = sessionModule.clockProvider;
        final CachedProvider viewabilityRef = this.viewabilityProvider;
        // Built from the contextProvider captured at the start and the session clock. It backs the
        // config listeners for signal and web-view events, and createSession binds it to the
        // background executor.
        this.eventProvider = CachedProvider.of(new EventTrackerFactory(contextProvider, clockProvider2));
        final ConfigEventSignalListenerFactory configEventSignalListener = new ConfigEventSignalListenerFactory(executorConfig, this.eventProvider);
        ProviderSetBuilder builder14 = ProviderSet.builder(3, 2);
        builder14.addCollection(sessionModule.signalListeners);
        builder14.add(schedulerSignalListenerProvider);
        builder14.add(adRequestSignalListener);
        builder14.addCollection(configSignalListener);
        builder14.add(configEventSignalListener);
        ProviderSet list14 = builder14.build();
        // This factory is not wrapped in a provider. It goes straight into the signal collector
        // together with a separate ad-view listener set.
        final SignalEmitterFactory signalEmitterFactory = new SignalEmitterFactory(list14);
        final CachedProvider adViewSignalListenerProvider = CachedProvider.of(new AdViewSignalListenerFactory(adViewProvider, executorFactory));
        ProviderSetBuilder builder15 = ProviderSet.builder(1, 0);
        builder15.add(adViewSignalListenerProvider);
        ProviderSet list15 = builder15.build();
        // The signal collector is read by createSession and is also passed to the logger.
        this.signalProvider = CachedProvider.of(new SignalCollectorFactory(signalEmitterFactory, list15, executorFactory, appModule.backgroundExecutor));
        // The web-view source wraps routerProvider, which is the ad-loader emitter, and its
        // listener factory is added as a collection.
        final CachedProvider webViewSourceProvider = CachedProvider.of(new WebViewSourceFactory(routerProvider));
        final WebViewListenerFactory webViewListener = new WebViewListenerFactory(webViewSourceProvider);
        final ConfigEventListenerFactory configEventListener = new ConfigEventListenerFactory(executorConfig, this.eventProvider);
        ProviderSetBuilder builder16 = ProviderSet.builder(1, 1);
        builder16.addCollection(webViewListener);
        builder16.add(configEventListener);
        ProviderSet list16 = builder16.build();
        CachedProvider webViewEmitterProvider = CachedProvider.of(new WebViewEmitterFactory(list16));
        // The web-view controller takes both the user-id emitter and its own web-view emitter.
        this.webViewProvider = CachedProvider.of(new WebViewControllerFactory(this.userIdProvider, webViewEmitterProvider));
        // Cookie events flow from a cookie source built on the native emitter, through a config
        // listener, to an emitter whose set holds just that listener.
        CachedProvider cookieSourceProvider = CachedProvider.of(new CookieSourceFactory(nativeRef, requestInfoFactory));
        final ConfigCookieListenerFactory configCookieListener = new ConfigCookieListenerFactory(executorConfig, cookieSourceProvider);
        ProviderSetBuilder builder17 = ProviderSet.builder(1, 0);
        builder17.add(configCookieListener);
        ProviderSet list17 = builder17.build();
        this.cookieProvider = CachedProvider.of(new CookieEmitterFactory(list17));
        final CachedProvider adManagerEventListenerProvider = CachedProvider.of(new AdManagerEventListenerFactory(adManagerProvider, executorFactory, requestScopeProvider));
        final ConfigViewListenerFactory configViewListener = new ConfigViewListenerFactory(executorConfig, interstitialRef);
        ProviderSetBuilder builder18 = ProviderSet.builder(0, 3);
        builder18.addCollection(sessionModule.viewEventListeners);
        builder18.addCollection(adManagerEventListenerProvider);
        builder18.addCollection(configViewListener);
        ProviderSet list18 = builder18.build();
        final CachedProvider viewContextSource;
        // viewContextSource holds sessionModule.contextProvider and is shared by the view-event,
        // click tracker and click handler factories.
        CachedProvider viewEventProvider = CachedProvider.of(new ViewEventFactory(viewContextSource = sessionModule.contextProvider, list18, requestInfoFactory));
        CachedProvider clickTrackerProvider = CachedProvider.of(new ClickTrackerFactory(trackingModule, viewContextSource, appModule.userModule, requestInfoFactory, appModule.clickTracker));
        // The click handler wraps the click tracker, and both are passed separately to the session
        // controller.
        CachedProvider clickHandlerProvider = CachedProvider.of(new ClickHandlerFactory(clickModule, viewContextSource, clickTrackerProvider));
        final ConfigSessionListenerFactory configSessionListener = new ConfigSessionListenerFactory(executorConfig, storageProvider);
        ProviderSetBuilder builder19 = ProviderSet.builder(1, 1);
        builder19.addCollection(sessionModule.sessionListeners);
        builder19.add(configSessionListener);
        ProviderSet list19 = builder19.build();
        CachedProvider sessionEmitterProvider = CachedProvider.of(new SessionEmitterFactory(list19));
        final CachedProvider userIdRef;
        final CachedProvider eventLoggerRef;
        // The session controller is built second to last because it needs the app-open, native,
        // user-id, renderer, view-event, click, ad manager and session emitter providers created
        // above, plus app-level storage, time and error reporting.
        this.sessionProvider = CachedProvider.of(new SessionControllerFactory(appOpenRef, nativeRef, sessionModule.valueStore, userIdRef = this.userIdProvider, eventLoggerRef = sessionModule.eventLogger, appModule.storageProvider, viewEventProvider, adManagerProvider, clickHandlerProvider, clickTrackerProvider, appModule.requestIdGenerator, sessionEmitterProvider, appModule.errorReporter, appModule.timeProvider, appModule.sessionStore, adRendererRef, networkClientProvider, signalCacheProvider));
        // The logger is built last since it gathers eleven providers, including cookieProvider and
        // signalProvider, which are only assigned just above.
        this.loggerProvider = CachedProvider.of(new AdLoggerFactory(appOpenRef, adRendererRef, bannerRef, nativeRef, consentRef, this.signalProvider, eventLoggerRef, mediationRef, userIdRef, this.cookieProvider, viewabilityRef));
    }

    @Override
    public final AppOpenEmitter getAppOpenEmitter() {
        return (AppOpenEmitter) appOpenProvider.get();
    }

    @Override
    public final BannerEmitter getBannerEmitter() {
        return (BannerEmitter) bannerProvider.get();
    }

    @Override
    public final CookieEmitter getCookieEmitter() {
        return (CookieEmitter) cookieProvider.get();
    }

    @Override
    public final WebViewController getWebViewController() {
        return (WebViewController) webViewProvider.get();
    }

    /**
     * Assembles a new AdSessionBundle on each call. The core is an AdParams of registries,
     * emitters, executor, request keys, scheduler and a state listener group; a second listener
     * group and several session objects are added on top.
     */
    @Override
    public final AdSessionBundle createSession() {
        AdsConfig settings2 = this.adsConfig;
        final AdLifecycle lifecycleRegistry = settings2.lifecycleRegistry;
        // Both registries pass through FutureUtils.checkNotNull before they are stored in
        // AdParams.
        FutureUtils.checkNotNull(lifecycleRegistry);
        final StateRegistry saveStateRegistry = settings2.saveStateRegistry;
        FutureUtils.checkNotNull(saveStateRegistry);
        AdLoaderEmitter resultBundle = (AdLoaderEmitter) adLoaderProvider.get();
        ConsentEmitter sourceList = (ConsentEmitter) this.consentProvider.get();
        AdRendererComponent appModule3 = this.sessionModule;
        AdExecutor executor = appModule3.adModule.executor;
        AdapterResponseCollector collectorProvider = (AdapterResponseCollector) appModule3.responseCollector.get();
        SavedAdState savedState2 = settings2.getSavedState();
        String versionName = (String) appModule3.versionName.get();
        final String packageName = settings2.packageName;
        // RequestKeys combine the save-state registry, package name, adapter response collector,
        // saved state and version name. The collector and version name are fetched from
        // sessionModule providers at call time.
        RequestKeys keysBundle = new RequestKeys(saveStateRegistry, packageName, collectorProvider, savedState2, versionName);
        AdScheduler resourceMapper = (AdScheduler) schedulerProvider.get();
        // First listener group: the ad module's listeners, then the state holder bound to the
        // immediate dispatch executor.
        ListenerSetBuilder stateList = ListenerSet.builderWithSize(2);
        stateList.addAll(appModule3.adModule.listeners);
        StateHolder stateHolder = (StateHolder) appModule3.stateHolder.get();
        final DispatchExecutor hierarchyLevel = DispatchExecutors.immediate;
        FutureUtils.checkNotNull(hierarchyLevel);
        // ExecutorBoundListener pairs a listener with the dispatch executor it is given.
        ExecutorBoundListener sourceCache = new ExecutorBoundListener(stateHolder, hierarchyLevel);
        stateList.add(sourceCache);
        ListenerSet stateSnapshot = stateList.build();
        StateListenerGroup stateSnapshot2 = new StateListenerGroup(stateSnapshot);
        AdStateEmitter createGenerator = (AdStateEmitter) adStateProvider.get();
        AdParams params = new AdParams(lifecycleRegistry, saveStateRegistry, resultBundle, sourceList, executor, keysBundle, resourceMapper, stateSnapshot2, createGenerator);
        Context ownerContext = (Context) appModule3.contextProvider.get();
        BaseExecutorConfig executorService2 = this.executorConfig;
        ProcessLifecycle processLifecycle = executorService2.processLifecycle;
        // Second listener group: executorConfig's listeners for the current interstitial
        // controller, then the ad unit and the event tracker, each bound to the background
        // executor.
        ListenerSetBuilder stateList1 = ListenerSet.builderWithSize(3);
        Set lifecycleOwner = executorService2.listenersFor((InterstitialController) interstitialProvider.get());
        // The set from listenersFor is checked with FutureUtils.checkNotNull before its listeners
        // are added.
        FutureUtils.checkNotNull(lifecycleOwner);
        stateList1.addAll(lifecycleOwner);
        AdUnit internalFactory = (AdUnit) adUnitProvider.get();
        final DispatchExecutor configHolder = DispatchExecutors.background;
        ExecutorBoundListener sourceCache1 = new ExecutorBoundListener(internalFactory, configHolder);
        stateList1.add(sourceCache1);
        EventTracker straightTypeKey = (EventTracker) eventProvider.get();
        ExecutorBoundListener sourceCache2 = new ExecutorBoundListener(straightTypeKey, configHolder);
        stateList1.add(sourceCache2);
        ListenerSet stateSnapshot1 = stateList1.build();
        ListenerGroup sourceFactory = new ListenerGroup(stateSnapshot1);
        SignalCollector internalKey = (SignalCollector) signalProvider.get();
        AdValueStore createdValue = (AdValueStore) appModule3.valueStore.get();
        RewardedTracker retainedArray = (RewardedTracker) rewardedProvider.get();
        MigrationStrategy migrationStrategy = (MigrationStrategy) this.appModule.migrationStrategy.get();
        PresetState presetState = (PresetState) appModule3.presetState.get();
        SessionObserver sessionObserver = executorService2.sessionObserver;
        // Besides AdParams and the second group, the bundle carries the context, process
        // lifecycle, session observer, signal collector, value store, rewarded tracker, save-state
        // registry, migration strategy and preset state.
        AdSessionBundle uiList = new AdSessionBundle(params, ownerContext, processLifecycle, sessionObserver, sourceFactory, internalKey, createdValue, retainedArray, saveStateRegistry, migrationStrategy, presetState);
        return uiList;
    }

    @Override
    public final SessionController getSessionController() {
        return (SessionController) sessionProvider.get();
    }

    public final AdLoaderEmitter getAdLoaderEmitter() {
        // Unlike the getters above, this accessor has no @Override; it returns the
        // adLoaderProvider result that createSession also reads.
        return (AdLoaderEmitter) adLoaderProvider.get();
    }
}

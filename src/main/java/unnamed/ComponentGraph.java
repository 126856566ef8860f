/*
 * Assembles one object graph in its constructor and exposes the resulting collaborators as public
 * final fields. Each object is built in dependency order from the parent appComponent, the shared
 * settings object made from constants, and the module objects passed in, so everything a
 * constructor call reads has already been created. Several sets and string-keyed maps are
 * collected with builders and handed to aggregating objects: the query registry, the collector set
 * behind the auction manager, the factory pool behind the HTTP client, and the renderer registry
 * used by the native content renderer. The overrides at the end return the coordinator and HTTP
 * client through their stored providers, and create a fresh per-request or per-response graph tied
 * to this one on each call.
 */
package unnamed;

/**
 * Every field is final and assigned exactly once in the constructor. Each holds either a directly
 * constructed object or the result of an xd7.b or zd7 call, so nothing changes after construction.
 */
public final class ComponentGraph extends bb4 {
  /**
   * Refers to this instance. As a field initializer it is set before the constructor body runs, so
   * it is already non-null when wrapped by zd7.a for the renderer maps and when passed to AppGraph
   * and dk3.
   */
  public final ComponentGraph component = this;
  public final AppComponent2 appComponent;
  public final xa4 context;
  /**
   * Built from constants before anything that reads it, then passed into many constructors below,
   * so every consumer in this graph shares this one AtProvider instance.
   */
  public final AtProvider settings;
  public final xd7 clockProvider;
  public final xd7 tokenProvider;
  public final xd7 configProvider;
  public final xd7 requestProvider;
  public final gu3 requestFactory;
  public final ws4 threadExecutor;
  public final xd7 timeProvider;
  public final xd7 storageProvider;
  /**
   * Holds the fingerprintHolder constructor argument after zd7.b. The same holder feeds both
   * sessionProvider and the vi5 entry of the collector set.
   */
  public final zd7 fingerprintHolder;
  public final xd7 sessionProvider;
  public final xd7 bridgeProvider;
  public final xd7 cacheProvider;
  public final xd7 dispatcherProvider;
  public final xd7 idProvider;
  public final xd7 ratingProvider;
  public final xd7 renderProvider;
  public final xd7 layoutProvider;
  public final SetProvider sourceFactory;
  public final k64 remoteWorkerFactory;
  public final xd7 dialogSourceProvider;
  public final kq4 dialogManager;
  public final xd7 imageSourceProvider;
  /**
   * Shared by eventDispatcher and adapterLoader, so both receive the same registry built from the
   * ten entries gathered in the constructor.
   */
  public final n14 queryRegistry;
  public final ut4 eventDispatcher;
  public final xd7 signalsProvider;
  public final xx4 bindingFactory;
  public final xd7 bridgeHolder;
  public final xd7 appInfoProvider;
  public final w05 eventBus;
  public final bm3 sdkConfig;
  public final xd7 imageProvider;
  public final xd7 rendererProvider;
  public final xd7 consentProvider;
  public final du5 tagProvider;
  public final xd7 nativeBridgeProvider;
  public final xd7 measurementProvider;
  public final lo4 topicsFactory;
  public final x54 adInfoFactory;
  public final lq4 fingerprintFactory;
  public final xd7 scanProvider;
  public final ke5 eventFactory;
  public final ff5 sessionFactory;
  public final le5 purchaseFactory;
  public final ue5 renewFactory;
  public final gf5 scheduleFactory;
  public final pe5 signalFactory;
  public final jf5 dispatchFactory;
  public final lf5 contextFactory;
  public final mf5 cookieFactory;
  public final qe5 batteryFactory;
  public final ab4 sdkWrapper;
  public final xd7 bundleStoreProvider;
  public final ex3 auctionManager;
  public final xd7 loaderHolder;
  public final xd7 httpClientProvider;
  public final xd7 viewabilityProvider;
  public final xd7 consentStore;
  public final xd7 mediationServiceProvider;
  public final xd7 coordinatorProvider;
  public final mo4 layoutLoadedFactory;
  public final r54 httpLoadedFactory;
  public final du3 requestLoadedFactory;
  public final ko4 layoutClickedFactory;
  public final e64 httpClickedFactory;
  public final rx3 constantsFactory;
  public final j64 httpFailedFactory;
  public final cu3 requestFailedFactory;
  public final xd7 sessionFailedProvider;
  public final qo4 layoutShownFactory;
  public final w54 httpShownFactory;
  public final eu3 requestShownFactory;
  public final xd7 sessionShownProvider;
  public final ro4 layoutClosedFactory;
  public final z54 httpClosedFactory;
  public final n64 httpVideoFactory;
  public final q64 httpRewardFactory;
  public final m64 httpAppEventFactory;
  public final xd7 requestClosedProvider;
  public final xd7 bundleStoreListenerProvider;
  public final xd7 sessionClosedProvider;
  public final xd7 ratingClosedProvider;
  public final no4 layoutOpenedFactory;
  public final f64 httpOpenedFactory;
  public final s54 httpLeftFactory;
  public final xd7 imageSourceListenerProvider;
  public final xd7 loaderListenerProvider;
  public final xd7 recordingProvider;
  public final t54 httpStartedFactory;
  public final s64 httpCompletedFactory;
  public final y54 httpPausedFactory;
  public final r64 httpResumedFactory;
  public final g64 httpSkippedFactory;
  public final jq4 dialogListenerFactory;
  public final p64 httpMutedFactory;
  public final xd7 initializerProvider;
  public final u54 httpPaidFactory;

  /**
   * Statement order in this body is load-bearing: each object reads fields or locals created above
   * it. Reading a final field or local before its assignment would not compile, so any new
   * dependency must be built above its first consumer. setElementGroup, httpModule and
   * requestModule are each passed to many small factories below.
   */
  public ComponentGraph(
      AppComponent2 appComponent,
      wp3 oktPublicKey,
      xa4 application,
      bu3 requestModule,
      cu5 networkModule,
      lw3 paramsModule,
      jo4 setElementGroup,
      p54 httpModule,
      nx3 constants,
      e55 rendererModule,
      rs5 auxiliaryModule,
      fp5 fingerprintHolder,
      go5 abTestsModule) {
    // Stored so that createRequest and createResponse can pass it on. Its members supply most
    // constructor inputs in this body.
    this.appComponent = appComponent;
    this.context = application;
    this.settings = new AtProvider(constants);
    this.clockProvider = xd7.b(new dy5(appComponent.q));
    this.tokenProvider = xd7.b(new vs4(this.settings));
    this.configProvider =
        xd7.b(
            new ContextBundleSupplier(
                appComponent.activityModule,
                appComponent.o,
                appComponent.Q,
                this.settings,
                this.tokenProvider,
                Constants.sharedInstance,
                appComponent.C));
    // Kept as a local because its only use is as the second input of mu3. The resulting
    // requestProvider then feeds the requestModule-based factories and listeners, as well as
    // postProvider and errorFactory.
    xd7 requestStateProvider = xd7.b(new iu3(appComponent.g, appComponent.Q, this.settings));
    this.requestProvider = xd7.b(new mu3(appComponent.g, requestStateProvider));
    this.requestFactory = new gu3(requestModule, this.requestProvider);
    this.threadExecutor = new ws4(appComponent.activityModule);
    this.timeProvider = xd7.b(bt4.a);
    // Needs threadExecutor and timeProvider from the two lines above. storageProvider later feeds
    // sessionProvider, the xm4 inside mediationSupplier, rk4 and wg4.
    this.storageProvider =
        xd7.b(
            new LoggerProviderFactory(
                appComponent.activityModule,
                this.threadExecutor,
                appComponent.k,
                StaticHolder.instance,
                this.timeProvider)
        );
    this.fingerprintHolder = zd7.b(fingerprintHolder);
    // The single sessionProvider is shared by bridgeProvider, nativeBridgeProvider, the ul4
    // listener and the rl4, tl4 and vl4 providers. Each of these pairs it with yv5.a.
    this.sessionProvider = xd7.b(new hm4(this.storageProvider, this.fingerprintHolder));
    this.bridgeProvider = xd7.b(new wl4(this.sessionProvider, yv5.a));
    xd7 cacheSourceProvider =
        xd7.b(
            new kw3(appComponent.activityModule, this.settings, appComponent.k, appComponent.S,
                appComponent.r, appComponent.q, appComponent.w));
    this.cacheProvider = xd7.b(new ow3(paramsModule, cacheSourceProvider));
    this.dispatcherProvider = xd7.b(new mw3(paramsModule, appComponent.x));
    this.idProvider = xd7.b(new tx3(constants));
    // ratingProvider is the common input of renderProvider, measurementProvider and
    // ratingClosedProvider, so all three share one instance.
    this.ratingProvider = xd7.b(
        new bn4(
            this.configProvider,
            appComponent.o,
            this.idProvider));
    this.renderProvider =
        xd7.b(
            new en4(
                this.ratingProvider,
                yv5.a));
    this.layoutProvider = xd7.b(new yo4(appComponent.R, appComponent.B));
    // The triple setElementGroup, layoutProvider and yv5.a is reused unchanged by wo4, lo4, mo4,
    // ko4, qo4, ro4, no4 and po4 further down.
    this.sourceFactory =
        new SetProvider(
            setElementGroup, this.layoutProvider, yv5.a);
    this.remoteWorkerFactory = new k64(httpModule);
    this.dialogSourceProvider =
        xd7.b(
            new mq4(
                appComponent.w, this.settings,
                this.tokenProvider));
    this.dialogManager = new kq4(this.dialogSourceProvider, yv5.a);
    xd7 ratingSupplier = xd7.b(
        new us4(
            new xu4(
                appComponent.activityModule,
                appComponent.s),
            yv5.a));
    this.imageSourceProvider = xd7.b(
        new es4(appComponent.activityModule,
            appComponent.y));
    xd7 imageSupplier = xd7.b(new qs4(this.imageSourceProvider));

    // The counts passed to le7.a match the entries that follow. Eight entries go through b
    // (requestFactory, bridgeProvider, cacheProvider, dispatcherProvider, renderProvider,
    // dialogManager, ratingSupplier, imageSupplier) and two go through a (sourceFactory,
    // remoteWorkerFactory). Keep both numbers in step when adding or removing an entry.
    ke7 queryBuilder = le7.a(8, 2);
    queryBuilder.b(this.requestFactory);
    queryBuilder.b(this.bridgeProvider);
    queryBuilder.b(this.cacheProvider);
    queryBuilder.b(this.dispatcherProvider);
    queryBuilder.b(this.renderProvider);
    queryBuilder.a(this.sourceFactory);
    queryBuilder.a(this.remoteWorkerFactory);
    queryBuilder.b(this.dialogManager);
    queryBuilder.b(ratingSupplier);
    queryBuilder.b(imageSupplier);
    // Must be built before eventDispatcher just below and adapterLoader near the end, since both
    // take this registry.
    this.queryRegistry = new n14(queryBuilder.c());

    // pi3.a and mi3.a passed here are the same values later given to networkConfig. configProvider
    // and clockProvider are shared with several other consumers.
    this.eventDispatcher = new ut4(
        appComponent.B,
        appComponent.activityModule,
        appComponent.k,
        this.settings,
        yv5.a,
        Constants.sharedInstance,
        this.clockProvider,
        this.configProvider,
        pi3.a,
        mi3.a,
        appComponent.e,
        appComponent.H,
        this.queryRegistry
    );

    xd7 signalsSupplier = xd7.b(xl4.a);
    xd7 rendererSupplier = xd7.b(zl4.a);

    // Two-entry map keyed by the bx5 constants SIGNALS and RENDERER, matching the 2 passed to
    // ee7.a. The built map reaches the graph only through xm4, paired with storageProvider.
    de7 rendererMapBuilder = ee7.a(2);
    rendererMapBuilder.a(bx5.SIGNALS, signalsSupplier);
    rendererMapBuilder.a(bx5.RENDERER, rendererSupplier);
    ee7 ee = rendererMapBuilder.b();

    xd7 mediationSupplier = xd7.b(
        new bm4(yv5.a, new xm4(this.storageProvider, ee)));

    // Two b entries and no a entries, matching le7.a(2, 0). The resulting set is combined with
    // configProvider and appComponent.g in yn4.
    ke7 trackerSetBuilder = le7.a(2, 0);
    trackerSetBuilder.b(jn4.a);
    trackerSetBuilder.b(ln4.a);
    xd7 trackerSourceProvider = xd7.b(
        new yn4(this.configProvider,
            trackerSetBuilder.c(),
            appComponent.g));
    xd7 trackerSupplier = xd7.b(
        new in4(
            trackerSourceProvider,
            yv5.a));

    // Same inputs as sourceFactory, but this instance goes into the adapter set rather than the
    // query set.
    final wo4 presetFactory = new wo4(setElementGroup, this.layoutProvider, yv5.a);

    this.signalsProvider = xd7.b(by4.a);
    // Stored as a field because ky4, built later for loaderHolder, reuses this same bindingFactory
    // together with signalsProvider.
    this.bindingFactory = new xx4(new tx4(appComponent.activityModule), appComponent.f);
    fy4 bindingSource = new fy4(this.bindingFactory, appComponent.S);

    xd7 eventSupplier = xd7.b(
        new rx4(
            new qy4(
                this.signalsProvider,
                bindingSource),
            yv5.a));

    // Two entries via a (mediationSupplier, presetFactory) and two via b (trackerSupplier,
    // eventSupplier), matching le7.a(2, 2).
    ke7 adapterSetBuilder = le7.a(2, 2);
    adapterSetBuilder.a(mediationSupplier);
    adapterSetBuilder.b(trackerSupplier);
    adapterSetBuilder.a(presetFactory);
    adapterSetBuilder.b(eventSupplier);
    le7 adapters = adapterSetBuilder.c();

    // bridgeHolder is reused by scanProvider, auctionManager, both q65 entries, the d55 native
    // content renderer and the coordinator. It must therefore exist before all of them.
    this.bridgeHolder = xd7.b(
        new jx5(
            yv5.a,
            appComponent.e,
            new kx5(adapters)));

    xm3 npaSetter = new xm3(appComponent.w0);
    om3 inspectorDataSetter = new om3(appComponent.w);
    // The literal keys are the only link between a name and its setter in the map handed to bm3.
    // Renaming a key changes what bm3 receives under that name.
    de7 globalSetterBuilder = ee7.a(2);
    globalSetterBuilder.a("setAppMeasurementNPA", npaSetter);
    globalSetterBuilder.a("setInspectorServerData", inspectorDataSetter);
    ee7 globalSetters = globalSetterBuilder.b();

    this.appInfoProvider = xd7.b(new px3(constants, appComponent.activityModule));
    zm3 cookieSetter = new zm3(this.appInfoProvider);
    vm3 renderInBrowserSetter = new vm3(appComponent.j0);
    xd7 contentUrlSetting = xd7.b(new fm3(appComponent.S));
    hm3 contentVerticalSetting = new hm3(appComponent.S);
    tm3 consentConfigSetter = new tm3(appComponent.activityModule);
    jm3 inspectorGestureSetter = new jm3(appComponent.w);
    gn3 testModeSetter = new gn3(appComponent.w);
    // Unlike its neighbours, this setter is obtained through me7.a on qm3.a rather than
    // constructed directly. contentUrlSetting is likewise wrapped by xd7.b, so the map's values
    // are of several different types.
    ie7 privacyConsentSetter = me7.a(qm3.a);
    // Created here because topicsInvoker needs it on the next line. tcfFactory in the collector
    // set reuses the same eventBus.
    this.eventBus = new w05(appComponent.activityModule);
    mm3 topicsInvoker = new mm3(this.eventBus);

    // Nine entries follow, matching ee7.a(9): setCookie, setRenderInBrowser, the two opted-out
    // settings, consent config, inspector gesture, test mode, privacy consent and the topics
    // invoker.
    de7 setterBuilder = ee7.a(9);
    setterBuilder.a("setCookie", cookieSetter);
    setterBuilder.a("setRenderInBrowser", renderInBrowserSetter);
    setterBuilder.a("contentUrlOptedOutSetting", contentUrlSetting);
    setterBuilder.a("contentVerticalOptedOutSetting", contentVerticalSetting);
    setterBuilder.a("setAppMeasurementConsentConfig", consentConfigSetter);
    setterBuilder.a("setInspectorGesture", inspectorGestureSetter);
    setterBuilder.a("setTestMode", testModeSetter);
    setterBuilder.a("setPrivacyPreservingApiConsent", privacyConsentSetter);
    setterBuilder.a("invokeGetTopicsApiWithRecordObservation", topicsInvoker);
    // Receives two maps: the two-entry globalSetters map first and the nine-entry map second.
    this.sdkConfig = new bm3(globalSetters, setterBuilder.b());

    v45 rendererSource = new v45(
        appComponent.x0,
        appComponent.i, appComponent.y);
    this.imageProvider =
        xd7.b(
            new ox3(constants,
                this.tokenProvider));
    // rendererProvider combines rendererSource and imageProvider. It is later shared by
    // viewabilityProvider, g45, lb4, e45 and d55.
    this.rendererProvider =
        xd7.b(
            new f55(
                rendererModule,
                appComponent.g,
                rendererSource,
                this.imageProvider,
                appComponent.H));
    this.consentProvider =
        xd7.b(new fu5(appComponent.activityModule, appComponent.Q));
    this.tagProvider =
        new du5(
            networkModule,
            this.consentProvider);
    this.nativeBridgeProvider = xd7.b(new sl4(this.sessionProvider, yv5.a));
    this.measurementProvider = xd7.b(new fn4(this.ratingProvider, yv5.a));
    this.topicsFactory = new lo4(setElementGroup, this.layoutProvider, yv5.a);
    this.adInfoFactory = new x54(httpModule);
    this.fingerprintFactory = new lq4(this.dialogSourceProvider, yv5.a);

    // Reads bridgeHolder, so it cannot move above its creation. It is later passed to
    // auctionManager.
    this.scanProvider =
        xd7.b(
            new ts4(
                this.bridgeHolder,
                this.appInfoProvider)
        );

    final ya5 audSource =
        new ya5(
            appComponent.V,
            this.settings,
            appComponent.activityModule,
            appComponent.P);
    this.eventFactory =
        new ke5(audSource, appComponent.e);

    // Most collector factories from here on pair one source object with appComponent.e. The result
    // is stored in a field or local and added to the collector set further down.
    this.sessionFactory =
        new ff5(new jh5(yv5.a, appComponent.activityModule),
            appComponent.e);
    this.purchaseFactory =
        new le5(
            new jb5(yv5.a, appComponent.j,
                appComponent.r, appComponent.W),
            appComponent.e);
    this.renewFactory =
        new ue5(
            new rf5(appComponent.activityModule,
                yv5.a),
            appComponent.e);

    // scheduleFactory takes three appComponent members ending in appComponent.Z. The same Z is
    // shared by signal, dispatch, cookie, display, thermal, permission, carrier and memory
    // factories below.
    this.scheduleFactory =
        new gf5(appComponent.X, appComponent.Y, appComponent.Z);

    this.signalFactory =
        new pe5(
            appComponent.a0,
            appComponent.b0,
            appComponent.Z,
            appComponent.e);

    this.dispatchFactory =
        new jf5(
            appComponent.c0,
            appComponent.d0,
            appComponent.Z,
            appComponent.e);
    this.contextFactory =
        new lf5(appComponent.V, appComponent.e);
    this.cookieFactory =
        new mf5(
            appComponent.e0,
            appComponent.f0,
            appComponent.Z, appComponent.e);
    this.batteryFactory =
        new qe5(appComponent.g0, appComponent.e);

    final df5 displayFactory =
        new df5(
            appComponent.h0,
            appComponent.i0,
            appComponent.Z, appComponent.e);

    final ni5 messageSource =
        new ni5(
            appComponent.s,
            yv5.a,
            appComponent.activityModule);

    final if5 messageFactory =
        new if5(messageSource, appComponent.e);

    final ve5 lowMemoryFactory =
        new ve5(
            new vf5(yv5.a),
            appComponent.e);

    final yg5 repositorySource = new yg5(appComponent.j0);
    final ef5 repositoryFactory =
        new ef5(
            repositorySource, appComponent.e);

    final ne5 thermalFactory =
        new ne5(
            appComponent.k0,
            appComponent.l0,
            appComponent.Z, appComponent.e);

    final zi5 appStateSource =
        new zi5(
            yv5.a,
            appComponent.activityModule);

    final kf5 appStateFactory = new kf5(appStateSource, appComponent.e);

    // A separate zd7 holder wraps abTestsModule, and only bd5 uses it.
    final zd7 abTestsHolder = zd7.b(abTestsModule);
    final re5 batteryStateFactory =
        new re5(
            new bd5(abTestsHolder), appComponent.e);

    final nd5 deviceSource =
        new nd5(yv5.a,
            appComponent.t, this.settings,
            Constants.sharedInstance);

    final te5 deviceFactory =
        new te5(deviceSource, appComponent.e);

    final se5 audioFactory =
        new se5(
            new jd5(yv5.a),
            appComponent.e);

    final rg5 displaySource =
        new rg5(
            yv5.a,
            appComponent.w);
    final cf5 displayStateFactory =
        new cf5(displaySource, appComponent.e);

    final gg5 orientationSource =
        new gg5(
            yv5.a,
            this.settings);
    final af5 orientationFactory =
        new af5(orientationSource, appComponent.e);

    final pa5 inputSource =
        new pa5(
            yv5.a,
            this.settings,
            appComponent.N,
            this.idProvider);
    final je5 inputFactory =
        new je5(inputSource, appComponent.e);

    final ie5 permissionFactory =
        new ie5(
            appComponent.m0, appComponent.n0,
            appComponent.Z);

    final ServiceBundleProvider locationSource =
        new ServiceBundleProvider(
            appComponent.activityModule,
            yv5.a,
            this.settings, appComponent.k);

    final hf5 locationFactory =
        new hf5(locationSource, appComponent.e);

    final oe5 carrierFactory =
        new oe5(
            appComponent.o0, appComponent.p0,
            appComponent.Z, appComponent.e);

    final cg5 signalStateSource =
        new cg5(
            yv5.a,
            appComponent.activityModule);

    final ze5 signalStateFactory =
        new ze5(signalStateSource, appComponent.activityModule);

    final bf5 memoryFactory =
        new bf5(appComponent.r0,
            appComponent.s0,
            appComponent.Z, appComponent.e);

    final nb5 systemSource =
        new nb5(
            yv5.a,
            appComponent.activityModule);

    final me5 systemFactory = new me5(systemSource, appComponent.e);

    final fh5 versionFactory =
        new fh5(yv5.a,
            this.settings, appComponent.U,
            appComponent.S);

    // Wraps the oktPublicKey constructor argument. Its only consumer is appInfoFactory.
    final xp3 gsa = new xp3(oktPublicKey);

    // sdkWrapper is used twice: through cb4 in sdkSet and directly by the wa4 renderer registry.
    this.sdkWrapper = new ab4(
        application
    );

    // One a entry (the cb4 wrapper) and one b entry (Constants.sharedInstance), matching le7.a(1,
    // 1). sdkSet feeds both appInfoFactory and splashFactory.
    ke7 sdkSetBuilder = le7.a(1, 1);
    sdkSetBuilder.a(new cb4(this.sdkWrapper));
    sdkSetBuilder.b(Constants.sharedInstance);
    final le7 sdkSet = sdkSetBuilder.c();

    final kg5 appInfoFactory =
        new kg5(yv5.a,
            gsa,
            this.appInfoProvider,
            sdkSet);

    // postProvider is shared by errorFactory and viewabilityProvider.
    final sx3 postProvider = new sx3(constants, this.requestProvider);

    final gc5 errorFactory =
        new gc5(
            appComponent.activityModule,
            postProvider,
            appComponent.n,
            this.requestProvider,
            this.consentProvider,
            this.settings,
            this.configProvider,
            appComponent.t0,
            appComponent.u0);

    final ia5 interstitialFactory =
        new ia5(
            appComponent.g,
            this.settings);
    final cb5 splashFactory = new cb5(sdkSet);
    final rh5 userFactory =
        new rh5(new qx3(constants));
    final vi5 fingerprintSource = new vi5(this.fingerprintHolder);
    final tb5 tokenFactory =
        new tb5(yv5.a,
            this.settings,
            appComponent.Q);

    final xd7 buildProvider = xd7.b(new ss4(appComponent.D,
        appComponent.activityModule, this.settings,
        appComponent.u0, yv5.a));
    final ua5 buildFactory =
        new ua5(buildProvider, yv5.a,
            appComponent.e);

    // tenantProvider is reused by consentFactory and by the j65 inside the RtbRendererNative
    // entry.
    final xd7 tenantProvider =
        xd7.b(new p75(
            appComponent.j));
    final ji5 consentFactory =
        new ji5(
            yv5.a,
            appComponent.e,
            Constants.sharedInstance, appComponent.m,
            this.appInfoProvider,
            this.settings,
            tenantProvider,
            appComponent.j,
            appComponent.p,
            this.idProvider);

    final yh5 propertyFactory =
        new yh5(this.tokenProvider,
            this.idProvider);

    final dc5 exchangeFactory =
        new dc5(appComponent.activityModule,
            appComponent.P,
            appComponent.e, yv5.a);

    final bk5 tcfFactory =
        new bk5(appComponent.S,
            appComponent.activityModule, yv5.a,
            appComponent.e,
            this.eventBus,
            this.settings, appComponent.k);

    // Forty-two entries follow. audioFactory and signalStateFactory go through a and the other
    // forty through b, including appComponent.v0 from the parent, which matches le7.a(40, 2).
    // Update both counts when the list changes.
    ke7 collectorsBuilder = le7.a(40, 2);
    collectorsBuilder.b(this.eventFactory);
    collectorsBuilder.b(this.sessionFactory);
    collectorsBuilder.b(this.purchaseFactory);
    collectorsBuilder.b(this.renewFactory);
    collectorsBuilder.b(this.scheduleFactory);
    collectorsBuilder.b(this.signalFactory);
    collectorsBuilder.b(this.dispatchFactory);
    collectorsBuilder.b(this.contextFactory);
    collectorsBuilder.b(this.cookieFactory);
    collectorsBuilder.b(this.batteryFactory);
    collectorsBuilder.b(displayFactory);
    collectorsBuilder.b(messageFactory);
    collectorsBuilder.b(lowMemoryFactory);
    collectorsBuilder.b(repositoryFactory);
    collectorsBuilder.b(thermalFactory);
    collectorsBuilder.b(appStateFactory);
    collectorsBuilder.b(batteryStateFactory);
    collectorsBuilder.b(deviceFactory);
    collectorsBuilder.a(audioFactory);
    collectorsBuilder.b(displayStateFactory);
    collectorsBuilder.b(orientationFactory);
    collectorsBuilder.b(inputFactory);
    collectorsBuilder.b(permissionFactory);
    collectorsBuilder.b(locationFactory);
    collectorsBuilder.b(carrierFactory);
    collectorsBuilder.a(signalStateFactory);
    collectorsBuilder.b(memoryFactory);
    collectorsBuilder.b(systemFactory);
    collectorsBuilder.b(versionFactory);
    collectorsBuilder.b(appInfoFactory);
    collectorsBuilder.b(errorFactory);
    collectorsBuilder.b(interstitialFactory);
    collectorsBuilder.b(splashFactory);
    collectorsBuilder.b(userFactory);
    collectorsBuilder.b(fingerprintSource);
    collectorsBuilder.b(tokenFactory);
    collectorsBuilder.b(buildFactory);
    collectorsBuilder.b(this.appComponent.v0);
    collectorsBuilder.b(consentFactory);
    collectorsBuilder.b(propertyFactory);
    collectorsBuilder.b(exchangeFactory);
    collectorsBuilder.b(tcfFactory);
    final le7 collectorsSet = collectorsBuilder.c();

    // sessionCollector pairs the full collector set with clockProvider. It reaches the rest of the
    // graph only through auctionManager.
    final fj5 sessionCollector = new fj5(
        appComponent.activityModule,
        yv5.a,
        collectorsSet,
        this.clockProvider,
        appComponent.y);

    // Must exist before ku3 just below and ju3 in bundleStoreListenerProvider, which both read it.
    this.bundleStoreProvider = xd7.b(new yu3(
        appComponent.g,
        appComponent.t0,
        this.settings,
        this.tokenProvider));
    xd7 renderer = xd7.b(new ku3(this.bundleStoreProvider));
    // No b entries and one a entry, matching le7.a(0, 1).
    ke7 rendererSetBuilder = le7.a(0, 1);
    rendererSetBuilder.a(renderer);
    xd7 rendererSetProvider = xd7.b(new i54(rendererSetBuilder.c()));

    // auctionManager is a plain object, not wrapped by xd7.b. The same instance goes into ky4 for
    // loaderHolder and into the coordinator.
    this.auctionManager = new ex3(
        this.bridgeHolder,
        appComponent.k,
        appComponent.T,
        this.threadExecutor,
        ae5.a,
        appComponent.U,
        this.scanProvider,
        appComponent.S,
        this.timeProvider,
        sessionCollector,
        this.settings,
        rendererSetProvider,
        this.idProvider
    );

    // loaderHolder feeds networkHolder below and loaderListenerProvider near the end of the
    // constructor.
    this.loaderHolder = xd7.b(new zx4(
        new ky4(
            appComponent.activityModule,
            this.auctionManager,
            this.signalsProvider,
            this.bindingFactory,
            appComponent.S),
        appComponent.S));

    final xd7 networkHolder =
        xd7.b(new px4(this.loaderHolder,
            yv5.a));

    // Five b entries (tagProvider, nativeBridgeProvider, measurementProvider, fingerprintFactory,
    // networkHolder) and two a entries (topicsFactory, adInfoFactory), matching le7.a(5, 2).
    ke7 factoryPoolBuilder = le7.a(5, 2);
    factoryPoolBuilder.b(this.tagProvider);
    factoryPoolBuilder.b(this.nativeBridgeProvider);
    factoryPoolBuilder.b(this.measurementProvider);
    factoryPoolBuilder.a(this.topicsFactory);
    factoryPoolBuilder.a(this.adInfoFactory);
    factoryPoolBuilder.b(this.fingerprintFactory);
    factoryPoolBuilder.b(networkHolder);
    final le7 factoryPool = factoryPoolBuilder.c();

    // The pool joins httpModule in q54. The resulting provider is what httpClient() reads.
    this.httpClientProvider = xd7.b(
        new q54(httpModule, factoryPool));

    final ux3 postUrlBuilder = new ux3(constants);
    final xd7 viewportHelperProvider =
        xd7.b(
            us5.a);

    this.viewabilityProvider =
        xd7.b(new i06(this.rendererProvider,
            appComponent.k,
            postProvider,
            appComponent.n,
            this.appInfoProvider,
            postUrlBuilder,
            viewportHelperProvider,
            appComponent.g,
            appComponent.D));

    // These three sources are each passed to both g45 and lb4, so the recursive renderer and the
    // placement provider share them.
    final za4 contextSource = new za4(application);
    final wx3 placementSource = new wx3(constants);
    final o64 httpSource = new o64(httpModule);

    // Single-entry map under RecursiveRendererNative, matching ee7.a(1). It becomes the first map
    // given to wa4.
    de7 recursiveRendererBuilder = ee7.a(1);
    recursiveRendererBuilder.a("RecursiveRendererNative",
        new g45(
            appComponent.B,
            contextSource,
            placementSource,
            httpSource,
            this.rendererProvider,
            this.imageProvider));
    ee7 thirdPartyContentRenderersMap = recursiveRendererBuilder.b();

    // Wraps this graph through the component field. The holder is passed into t35, z35 and
    // Preferences, which therefore receive this graph.
    final zd7 componentHolder = zd7.a(this.component);

    // Both entries are q65 objects sharing bridgeHolder and appComponent.y0. They differ in the
    // third argument (appComponent.A0 versus a j65) and the fourth (t35 versus z35).
    de7 adQualityBuilder = ee7.a(2);
    adQualityBuilder.a("ThirdPartyRenderer",
        new q65(
            this.bridgeHolder,
            appComponent.y0,
            appComponent.A0,
            new t35(
                this.appInfoProvider,
                componentHolder,
                appComponent.d)
        )
    );
    adQualityBuilder.a("RtbRendererNative",
        new q65(
            this.bridgeHolder,
            appComponent.y0,
            new j65(
                tenantProvider,
                appComponent.j),
            new z35(
                this.appInfoProvider,
                componentHolder,
                appComponent.k)
        )
    );
    ee7 adQualityFramesRenderersMap = adQualityBuilder.b();

    // contrProvider is used only inside cg4, and the resulting serviceProvider is used only by
    // wg4.
    ie7 contrProvider = me7.a(
        new al3(
            appComponent.activityModule
        )
    );

    ie7 serviceProvider = me7.a(
        new cg4(
            contrProvider,
            appComponent.g,
            yv5.a)
    );

    // consentStore reads clockProvider, which was created near the start. Its only consumer is
    // rk4.
    this.consentStore = xd7.b(new dk2(
        appComponent.activityModule,
        appComponent.e,
        appComponent.z0,
        this.clockProvider));

    xw3 publicKeyProvider = new xw3(appComponent.H0);

    this.mediationServiceProvider = xd7.b(
        new rk4(
            cl3.a,
            this.appInfoProvider,
            appComponent.D,
            this.consentStore,
            appComponent.k,
            appComponent.E,
            this.storageProvider,
            publicKeyProvider,
            appComponent.I,
            appComponent.J,
            appComponent.y));

    // fSettingsProvider is shared by th4, wg4 and Preferences.
    xd7 fSettingsProvider = xd7.b(hj4.a);

    xd7 factory = xd7.b(new th4(
        this.settings,
        appComponent.d,
        this.mediationServiceProvider,
        this.appInfoProvider,
        appComponent.y,
        appComponent.H,
        appComponent.F,
        fSettingsProvider,
        this.configProvider
    ));

    final wg4 apiService =
        new wg4(
            this.appInfoProvider,
            serviceProvider,
            appComponent.D,
            appComponent.k,
            appComponent.E,
            this.storageProvider,
            yv5.a,
            this.settings,
            factory,
            this.mediationServiceProvider,
            appComponent.e,
            appComponent.y,
            appComponent.H,
            appComponent.F,
            fSettingsProvider,
            appComponent.I,
            appComponent.J,
            this.configProvider
        );

    // invitationService and updateService both take the same apiService. updateService also takes
    // invitationService, so the two must be built in this order.
    fh4 invitationService =
        new fh4(
            yv5.a,
            apiService,
            this.configProvider
        );

    hg4 updateService =
        new hg4(
            yv5.a,
            apiService,
            invitationService,
            this.configProvider
        );

    // prefs is registered as the only entry of the FirstPartyRenderer map and is not used
    // elsewhere.
    final Preferences prefs = new Preferences(
        componentHolder,
        yv5.a,
        updateService,
        appComponent.K,
        fSettingsProvider,
        this.configProvider,
        appComponent.k,
        this.appInfoProvider,
        appComponent.G0
    );

    de7 firstPartyBuilder = ee7.a(1);
    firstPartyBuilder.a("FirstPartyRenderer", prefs);
    ee7 nativeContentRendererMap = firstPartyBuilder.b();

    final xd7 placementProvider =
        xd7.b(new lb4(
            appComponent.B,
            placementSource,
            httpSource,
            contextSource,
            appComponent.H0,
            this.rendererProvider));

    // Combines the three renderer maps with placementProvider and sdkWrapper. frameExtractor and
    // nativeContentRenderer both receive this same provider.
    final xd7 rendererRegistryProvider =
        xd7.b(new wa4(
            thirdPartyContentRenderersMap,
            adQualityFramesRenderersMap,
            nativeContentRendererMap,
            placementProvider,
            this.sdkWrapper));

    final e45 frameExtractor =
        new e45(yv5.a,
            appComponent.e,
            rendererRegistryProvider,
            this.rendererProvider,
            this.viewabilityProvider);

    d55 nativeContentRenderer =
        new d55(
            appComponent.activityModule,
            this.bridgeHolder,
            this.rendererProvider,
            this.httpClientProvider,
            this.viewabilityProvider,
            appComponent.H,
            rendererRegistryProvider,
            yv5.a,
            appComponent.e,
            this.imageProvider,
            this.clockProvider,
            frameExtractor,
            this.configProvider);

    hu3 requestListener = new hu3(requestModule, this.requestProvider);
    xd7 sessionListenerProvider = xd7.b(new ul4(this.sessionProvider, yv5.a));
    // Two b entries (requestListener and sessionListenerProvider) and no a entries, matching
    // le7.a(2, 0).
    ke7 listenerSetBuilder = le7.a(2, 0);
    listenerSetBuilder.b(requestListener);
    listenerSetBuilder.b(sessionListenerProvider);
    xd7 listenerProvider = xd7.b(new e54(listenerSetBuilder.c()));

    zd7 emptyHolder = zd7.b(null);

    vu4 networkSource = new vu4(appComponent.activityModule);
    ox4 networkOptions = new ox4(appComponent.C0);
    // networkConfig is shared by networkService and networkLoader, so both are built from one
    // configuration object.
    kw4 networkConfig = new kw4(
        appComponent.activityModule,
        yv5.a,
        pi3.a,
        appComponent.B0,
        networkOptions,
        appComponent.D0,
        mi3.a,
        appComponent.q);
    sv4 networkService = new sv4(yv5.a, networkSource, networkConfig);
    at4 appInfoSource = new at4(this.appInfoProvider, yv5.a);
    ks4 networkLoader = new ks4(ew5.a, yv5.a, appInfoSource, networkConfig);
    mt4 networkAdapter = new mt4(
        appComponent.activityModule,
        this.settings,
        networkLoader,
        yv5.a,
        appComponent.e,
        this.signalsProvider,
        this.clockProvider);
    // The one-entry builder's field a, holding the Network adapter, is read directly to construct
    // he7.
    ud7 adapterMapBuilder = new ge7(1, null);
    adapterMapBuilder.a("Network", networkAdapter);
    he7 adapterMap = new he7(adapterMapBuilder.a, null);
    // Reuses queryRegistry, the same instance given to eventDispatcher.
    bv4 adapterLoader = new bv4(adapterMap, yv5.a, this.queryRegistry);

    // Gathers the main pieces built above: eventDispatcher, sdkConfig, nativeContentRenderer,
    // listenerProvider, networkService, auctionManager and adapterLoader. coordinator() returns
    // this provider's result.
    this.coordinatorProvider = xd7.b(new au3(
        this.eventDispatcher,
        this.settings,
        this.bridgeHolder,
        this.sdkConfig,
        nativeContentRenderer,
        listenerProvider,
        emptyHolder,
        networkService,
        this.auctionManager,
        yv5.a,
        adapterLoader,
        this.imageProvider));

    // From here on, apart from the recording and initializer sets, the objects are only stored in
    // fields and are not passed to any other constructor in this file.
    this.layoutLoadedFactory = new mo4(setElementGroup, this.layoutProvider, yv5.a);
    this.httpLoadedFactory = new r54(httpModule);
    this.requestLoadedFactory = new du3(requestModule, this.requestProvider);
    this.layoutClickedFactory = new ko4(setElementGroup, this.layoutProvider, yv5.a);
    this.httpClickedFactory = new e64(httpModule);
    this.constantsFactory = new rx3(constants);
    this.httpFailedFactory = new j64(httpModule);
    this.requestFailedFactory = new cu3(requestModule, this.requestProvider);
    this.sessionFailedProvider = xd7.b(new rl4(this.sessionProvider, yv5.a));
    this.layoutShownFactory = new qo4(setElementGroup, this.layoutProvider, yv5.a);
    this.httpShownFactory = new w54(httpModule);
    this.requestShownFactory = new eu3(requestModule, this.requestProvider);
    this.sessionShownProvider = xd7.b(new tl4(this.sessionProvider, yv5.a));
    this.layoutClosedFactory = new ro4(setElementGroup, this.layoutProvider, yv5.a);
    this.httpClosedFactory = new z54(httpModule);
    this.httpVideoFactory = new n64(httpModule);
    this.httpRewardFactory = new q64(httpModule);
    this.httpAppEventFactory = new m64(httpModule);
    this.requestClosedProvider = xd7.b(new fu3(requestModule, this.requestProvider));
    this.bundleStoreListenerProvider = xd7.b(new ju3(this.bundleStoreProvider));
    this.sessionClosedProvider = xd7.b(new vl4(this.sessionProvider, yv5.a));
    this.ratingClosedProvider = xd7.b(new gn4(this.ratingProvider, yv5.a));
    this.layoutOpenedFactory = new no4(setElementGroup, this.layoutProvider, yv5.a);
    this.httpOpenedFactory = new f64(httpModule);
    this.httpLeftFactory = new s54(httpModule);
    this.imageSourceListenerProvider = xd7.b(new ps4(this.imageSourceProvider));
    this.loaderListenerProvider = xd7.b(new qx4(this.loaderHolder, yv5.a));

    po4 layoutEventFactory = new po4(setElementGroup, this.layoutProvider, yv5.a);
    l64 httpEventFactory = new l64(httpModule);
    // Two a entries and no b entries, matching le7.a(0, 2). Both entries are the local
    // layoutEventFactory and httpEventFactory.
    ke7 recordingSetBuilder = le7.a(0, 2);
    recordingSetBuilder.a(layoutEventFactory);
    recordingSetBuilder.a(httpEventFactory);
    this.recordingProvider = xd7.b(new p44(recordingSetBuilder.c()));

    this.httpStartedFactory = new t54(httpModule);
    this.httpCompletedFactory = new s64(httpModule);
    this.httpPausedFactory = new y54(httpModule);
    this.httpResumedFactory = new r64(httpModule);
    this.httpSkippedFactory = new g64(httpModule);
    this.dialogListenerFactory = new jq4(this.dialogSourceProvider, yv5.a);
    this.httpMutedFactory = new p64(httpModule);

    h64 httpInitFactory = new h64(httpModule);
    // One a entry, matching le7.a(0, 1). httpInitFactory is used nowhere else.
    ke7 initializerSetBuilder = le7.a(0, 1);
    initializerSetBuilder.a(httpInitFactory);
    this.initializerProvider = xd7.b(new e04(initializerSetBuilder.c()));

    this.httpPaidFactory = new u54(httpModule);
  }

  /**
   * Reads coordinatorProvider on each call. The cast to vt3 throws ClassCastException if the
   * provider yields another type.
   */
  @Override
  public final vt3 coordinator() {
    return (vt3) coordinatorProvider.f();
  }

  /**
   * Reads httpClientProvider, which holds the q54 built from httpModule and the factory pool. The
   * cast to gy3 applies the same rule as the coordinator cast.
   */
  @Override
  public final gy3 httpClient() {
    return (gy3) httpClientProvider.f();
  }

  /**
   * Every call builds a new AppGraph from the parent appComponent, this graph and the three
   * arguments. Nothing is cached here.
   */
  @Override
  public final AppGraph createRequest(ht3 adRequest, nd4 identity, tb4 config) {
    return new AppGraph(appComponent, component, adRequest, identity, config);
  }

  /**
   * Like createRequest, this builds a new dk3 on every call, passing the parent appComponent and
   * this graph along with the given request, identity and tag.
   */
  @Override
  public final dk3 createResponse(ht3 request, nd4 identity, nf4 tag) {
    return new dk3(appComponent, component, request, identity, tag);
  }
}

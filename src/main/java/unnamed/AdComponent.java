/*
 * Wires, in one constructor, the object graph for an ad format whose four renderer keys all end in
 * AppOpenInterstitial. It takes an outer vi3 component and several modules, passes most factories
 * through xd7.b, and gathers listeners, signal sources, string-keyed setting handlers and
 * renderers into lists and maps. Those collections feed a few central objects: chiefly the ut4
 * request builder, the q54 load-listener holder, the i06 response provider and the au3 loader. The
 * overridden methods hand out parts of this graph: d and f read through f() on their providers,
 * and a builds a child wi3 from the outer component and this instance.
 */
package unnamed;

public final class AdComponent extends op3 {
    /**
     * Kept as a field so that zd7.a can wrap this very instance for the r15, j15 and n15 renderer
     * parts, and so that a() can pass it to each child wi3.
     */
    public final AdComponent self = this;
    public final vi3 appComponent;
    public final nx3 adModule;
    public final p54 eventModule;
    public final vx3 adConfig;
    public final xd7 timerProvider;
    public final xd7 adSizeProvider;
    public final xd7 adStateProvider;
    public final xd7 clickListenerProvider;
    public final ws4 contextWrapper;
    public final xd7 eventCounterProvider;
    public final xd7 taskRunnerProvider;
    public final zd7 formatInstance;
    public final xd7 formatTaskProvider;
    public final xd7 adUnitIdProvider;
    public final xd7 stateListenerProvider;
    public final xd7 listenerRegistryProvider;
    public final xd7 impressionTrackerProvider;
    public final xd7 visibilityTrackerProvider;
    public final n14 adListenerAggregator;
    public final ut4 requestBuilder;
    public final xd7 cacheProvider;
    public final xx4 cacheFactory;
    public final xd7 signalTaskProvider;
    public final xd7 requestProvider;
    public final w05 topicsClient;
    public final bm3 gmsgHandlers;
    public final xd7 adDimensionsProvider;
    public final xd7 adRequestProvider;
    public final du5 debugSignalSource;
    public final xd7 formatLoadListenerProvider;
    public final xd7 stateLoadListenerProvider;
    public final lo4 registryLoadListener;
    public final x54 eventLoadListener;
    public final lq4 impressionLoadListener;
    public final xd7 loadListenersProvider;
    public final xd7 adResponseProvider;
    public final xd7 viewTrackerProvider;
    public final xd7 adLoaderProvider;
    public final mo4 registryClickListener;
    public final r54 eventClickListener;
    public final du3 clickListener;
    public final ko4 registryImpressionListener;
    public final e64 eventImpressionListener;
    public final rx3 adModuleListener;
    public final j64 eventOpenListener;
    public final eu3 openListener;
    public final xd7 formatOpenListenerProvider;
    public final ro4 registryCloseListener;
    public final z54 eventCloseListener;
    public final u54 eventLeaveListener;
    public final cu3 closeListener;
    public final xd7 formatCloseListenerProvider;
    public final qo4 registryPaidListener;
    public final w54 eventPaidListener;
    public final n64 eventRewardListener;
    public final q64 eventVideoListener;
    public final m64 eventMetadataListener;
    public final xd7 appEventListenerProvider;
    public final xd7 exceptionListenerProvider;
    public final xd7 formatFailureListenerProvider;
    public final xd7 stateFailureListenerProvider;
    public final no4 registryFailureListener;
    public final f64 eventFailureListener;
    public final s54 eventResumeListener;
    public final xd7 visibilityListenerProvider;
    public final xd7 cacheListenerProvider;
    public final xd7 sharedListenersProvider;
    public final t54 eventShownListener;
    public final s64 eventPauseListener;
    public final y54 eventAdapterListener;
    public final xd7 swipeListenersProvider;
    public final p64 eventDisposeListener;
    public final v54 eventDestroyListener;

    /**
     * Statement order matters here. Each local and final field is created before anything that
     * takes it. Moving a line above the line that creates its input fails to compile, because Java
     * requires locals and final fields to be assigned before they are read.
     */
    public AdComponent(vi3 appComponent, bu3 loadListenerModule, cu5 debugModule, lw3 trackingModule, jo4 listenerModule, p54 eventModule, nx3 adModule, e55 rendererModule, rs5 responseModule, fp5 formatModule, go5 extrasModule) {
        this.appComponent = appComponent;
        this.adModule = adModule;
        this.eventModule = eventModule;
        // Created first because the state, click, tracker, request, signal and renderer factories
        // below all take it.
        this.adConfig = new vx3(adModule);
        this.timerProvider = xd7.b(new dy5(appComponent.q));
        this.adSizeProvider = xd7.b(new vs4(this.adConfig));
        // One sp3 instance is reused by the state provider, the request builder, the nd5 and ji5
        // signal sources, and the one-entry time list handed to cb5.
        sp3 timeSource = rp3.a;
        mh3 contextProvider = appComponent.h;
        this.adStateProvider = xd7.b(new on4(contextProvider, appComponent.o, appComponent.Q, this.adConfig, this.adSizeProvider, timeSource, appComponent.C));
        xd7 clickTrackerProvider = xd7.b(new iu3(appComponent.g, appComponent.Q, this.adConfig));
        this.clickListenerProvider = xd7.b(new mu3(appComponent.g, clickTrackerProvider));
        // This listener pairs loadListenerModule with the shared click listener provider. Later,
        // hu3, du3, eu3, cu3 and fu3 do the same, so all six reach one mu3-based provider.
        gu3 clickLoadListener = new gu3(loadListenerModule, this.clickListenerProvider);
        this.contextWrapper = new ws4(contextProvider);
        this.eventCounterProvider = xd7.b(bt4.a);
        this.taskRunnerProvider = xd7.b(new ql4(contextProvider, this.contextWrapper, appComponent.k, pp3.a, this.eventCounterProvider));
        // Wrapped with zd7.b rather than xd7.b; it reaches hm4 here and, later, the vi5 signal
        // source.
        this.formatInstance = zd7.b(formatModule);
        this.formatTaskProvider = xd7.b(new hm4(this.taskRunnerProvider, this.formatInstance));
        // The single zv5 instance passed to most listeners, tasks and signal sources below.
        zv5 backgroundExecutor = yv5.a;
        xd7 formatLoadTask = xd7.b(new wl4(this.formatTaskProvider, backgroundExecutor));
        xd7 measurementTrackerProvider = xd7.b(new kw3(contextProvider, this.adConfig, appComponent.k, appComponent.S, appComponent.r, appComponent.q, appComponent.w));
        xd7 trackerLoadListener = xd7.b(new ow3(trackingModule, measurementTrackerProvider));
        xd7 measurementLoadListener = xd7.b(new mw3(trackingModule, appComponent.x));
        this.adUnitIdProvider = xd7.b(new tx3(adModule));
        // One bn4-based provider backs the state listeners en4, fn4 and gn4, each paired with the
        // shared executor.
        this.stateListenerProvider = xd7.b(new bn4(this.adStateProvider, appComponent.o, this.adUnitIdProvider));
        xd7 stateLoadListener = xd7.b(new en4(this.stateListenerProvider, backgroundExecutor));
        this.listenerRegistryProvider = xd7.b(new yo4(appComponent.R, appComponent.B));
        oo4 registryAdListener = new oo4(listenerModule, this.listenerRegistryProvider, backgroundExecutor);
        k64 eventAdListener = new k64(eventModule);
        this.impressionTrackerProvider = xd7.b(new mq4(appComponent.w, this.adConfig, this.adSizeProvider));
        kq4 impressionAdListener = new kq4(this.impressionTrackerProvider, backgroundExecutor);
        xu4 networkMonitor = new xu4(contextProvider, appComponent.s);
        xd7 networkLoadListener = xd7.b(new us4(networkMonitor, backgroundExecutor));
        this.visibilityTrackerProvider = xd7.b(new es4(contextProvider, appComponent.y));
        xd7 visibilityLoadListener = xd7.b(new qs4(this.visibilityTrackerProvider));
        // le7.a receives the count of b() entries, then the count of a() entries that follow: here
        // eight b calls and two a calls. Every list builder in this constructor keeps that
        // pairing, for example 38 and 2 for the signal sources and 0 and 1 for the error list. The
        // counts should change with any entry added or removed.
        ke7 adListenersBuilder = le7.a(8, 2);
        adListenersBuilder.b(clickLoadListener);
        adListenersBuilder.b(formatLoadTask);
        adListenersBuilder.b(trackerLoadListener);
        adListenersBuilder.b(measurementLoadListener);
        adListenersBuilder.b(stateLoadListener);
        adListenersBuilder.a(registryAdListener);
        adListenersBuilder.a(eventAdListener);
        adListenersBuilder.b(impressionAdListener);
        adListenersBuilder.b(networkLoadListener);
        adListenersBuilder.b(visibilityLoadListener);
        le7 adListeners = adListenersBuilder.c();
        // The same n14 instance goes to the ut4 request builder and to the bv4 network loader, so
        // both work with one ten-entry listener list.
        this.adListenerAggregator = new n14(adListeners);
        qi3 cacheSettings = pi3.a;
        ni3 idSource = mi3.a;
        xd7 scheduler = appComponent.e;
        // Takes the outer component's e as scheduler, together with the shared executor, time
        // source, timer, state provider, cache settings, id source and the aggregator above.
        this.requestBuilder = new ut4(appComponent.B, contextProvider, appComponent.k, this.adConfig, backgroundExecutor, timeSource, this.timerProvider, this.adStateProvider, cacheSettings, idSource, scheduler, appComponent.H, this.adListenerAggregator);
        xd7 signalsTask = xd7.b(xl4.a);
        xd7 rendererTask = xd7.b(zl4.a);
        // Two-entry map keyed by bx5.SIGNALS and bx5.RENDERER, matching ee7.a(2); xm4 pairs it
        // with the task runner provider.
        de7 taskMapBuilder = ee7.a(2);
        taskMapBuilder.a(bx5.SIGNALS, signalsTask);
        taskMapBuilder.a(bx5.RENDERER, rendererTask);
        ee7 taskMap = taskMapBuilder.b();
        xm4 taskScheduler = new xm4(this.taskRunnerProvider, taskMap);
        xd7 taskSignal = xd7.b(new bm4(backgroundExecutor, taskScheduler));
        // Two fixed sources, jn4.a and ln4.a, matching le7.a(2, 0); yn4 takes them together with
        // the state provider.
        ke7 stateSourcesBuilder = le7.a(2, 0);
        stateSourcesBuilder.b(jn4.a);
        stateSourcesBuilder.b(ln4.a);
        le7 stateSources = stateSourcesBuilder.c();
        xd7 stateCollector = xd7.b(new yn4(this.adStateProvider, stateSources, appComponent.g));
        xd7 stateSignal = xd7.b(new in4(stateCollector, backgroundExecutor));
        wo4 registrySignal = new wo4(listenerModule, this.listenerRegistryProvider, backgroundExecutor);
        // One by4-based cache provider, later shared by qy4, the ky4 cache request and the mt4
        // network source.
        this.cacheProvider = xd7.b(by4.a);
        tx4 cacheStore = new tx4(contextProvider);
        this.cacheFactory = new xx4(cacheStore, appComponent.f);
        fy4 cacheReader = new fy4(this.cacheFactory, appComponent.S);
        qy4 cacheLoader = new qy4(this.cacheProvider, cacheReader);
        xd7 cacheSignal = xd7.b(new rx4(cacheLoader, backgroundExecutor));
        // Two entries go through a() (taskSignal, registrySignal) and two through b()
        // (stateSignal, cacheSignal). kx5 takes the list, and jx5 adds the executor and scheduler.
        // The resulting signalTaskProvider reaches ts4, ex3, tp3, q65, d55 and au3.
        ke7 signalTasksBuilder = le7.a(2, 2);
        signalTasksBuilder.a(taskSignal);
        signalTasksBuilder.b(stateSignal);
        signalTasksBuilder.a(registrySignal);
        signalTasksBuilder.b(cacheSignal);
        le7 signalTasks = signalTasksBuilder.c();
        kx5 signalTaskRunner = new kx5(signalTasks);
        this.signalTaskProvider = xd7.b(new jx5(backgroundExecutor, scheduler, signalTaskRunner));
        xm3 npaHandler = new xm3(appComponent.w0);
        om3 inspectorDataHandler = new om3(appComponent.w);
        // Two handlers, under setAppMeasurementNPA and setInspectorServerData; bm3 later combines
        // this map with the nine-entry setting map.
        de7 inspectorHandlersBuilder = ee7.a(2);
        inspectorHandlersBuilder.a("setAppMeasurementNPA", npaHandler);
        inspectorHandlersBuilder.a("setInspectorServerData", inspectorDataHandler);
        ee7 inspectorHandlers = inspectorHandlersBuilder.b();
        this.requestProvider = xd7.b(new px3(adModule, appComponent.h));
        zm3 cookieHandler = new zm3(this.requestProvider);
        vm3 renderInBrowserHandler = new vm3(appComponent.j0);
        xd7 contentUrlOptOutHandler = xd7.b(new fm3(appComponent.S));
        hm3 contentVerticalOptOutHandler = new hm3(appComponent.S);
        tm3 consentConfigHandler = new tm3(appComponent.h);
        jm3 inspectorGestureHandler = new jm3(appComponent.w);
        gn3 testModeHandler = new gn3(appComponent.w);
        // The only handler in the setting map built through me7.a from a fixed instance instead of
        // a constructor call.
        ie7 privacyConsentHandler = me7.a(qm3.a);
        this.topicsClient = new w05(appComponent.h);
        mm3 topicsHandler = new mm3(this.topicsClient);
        // Nine keyed handlers, matching ee7.a(9). Only setCookie goes through requestProvider, and
        // only the topics handler uses the w05 client, which is also kept as a field and later
        // passed to bk5.
        de7 settingHandlersBuilder = ee7.a(9);
        settingHandlersBuilder.a("setCookie", cookieHandler);
        settingHandlersBuilder.a("setRenderInBrowser", renderInBrowserHandler);
        settingHandlersBuilder.a("contentUrlOptedOutSetting", contentUrlOptOutHandler);
        settingHandlersBuilder.a("contentVerticalOptedOutSetting", contentVerticalOptOutHandler);
        settingHandlersBuilder.a("setAppMeasurementConsentConfig", consentConfigHandler);
        settingHandlersBuilder.a("setInspectorGesture", inspectorGestureHandler);
        settingHandlersBuilder.a("setTestMode", testModeHandler);
        settingHandlersBuilder.a("setPrivacyPreservingApiConsent", privacyConsentHandler);
        settingHandlersBuilder.a("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        ee7 settingHandlers = settingHandlersBuilder.b();
        // Takes the inspector map first and the setting map second; the combined object is passed
        // only to the au3 loader.
        this.gmsgHandlers = new bm3(inspectorHandlers, settingHandlers);
        v45 requestFactory = new v45(appComponent.x0, appComponent.i, appComponent.y);
        // Combines adModule with the size provider; f55, j45, d55 and au3 all share it.
        this.adDimensionsProvider = xd7.b(new ox3(adModule, this.adSizeProvider));
        this.adRequestProvider = xd7.b(new f55(rendererModule, appComponent.g, requestFactory, this.adDimensionsProvider, appComponent.H));
        xd7 debugSignalProvider = xd7.b(new fu5(appComponent.h, appComponent.Q));
        this.debugSignalSource = new du5(debugModule, debugSignalProvider);
        this.formatLoadListenerProvider = xd7.b(new sl4(this.formatTaskProvider, backgroundExecutor));
        this.stateLoadListenerProvider = xd7.b(new fn4(this.stateListenerProvider, backgroundExecutor));
        this.registryLoadListener = new lo4(listenerModule, this.listenerRegistryProvider, backgroundExecutor);
        this.eventLoadListener = new x54(eventModule);
        this.impressionLoadListener = new lq4(this.impressionTrackerProvider, backgroundExecutor);
        // Pairs the signal task provider with requestProvider; ex3 is its only consumer.
        xd7 signalResultProvider = xd7.b(new ts4(this.signalTaskProvider, this.requestProvider));
        // 38 sources go through b() and 2 through a(), matching le7.a(38, 2). Most wrap an inner
        // object and the shared scheduler. se5 and ze5 are the two added through a(), and ze5
        // takes the context provider in place of the scheduler.
        ke7 signalSourcesBuilder = le7.a(38, 2);
        signalSourcesBuilder.b(new ke5(new ya5(appComponent.V, this.adConfig, contextProvider, appComponent.P), scheduler));
        signalSourcesBuilder.b(new ff5(new jh5(backgroundExecutor, contextProvider), scheduler));
        signalSourcesBuilder.b(new le5(new jb5(backgroundExecutor, appComponent.j, appComponent.r, appComponent.W), scheduler));
        signalSourcesBuilder.b(new ue5(new rf5(contextProvider, backgroundExecutor), scheduler));
        signalSourcesBuilder.b(new gf5(appComponent.X, appComponent.Y, appComponent.Z));
        signalSourcesBuilder.b(new pe5(appComponent.a0, appComponent.b0, appComponent.Z, scheduler));
        signalSourcesBuilder.b(new jf5(appComponent.c0, appComponent.d0, appComponent.Z, scheduler));
        signalSourcesBuilder.b(new lf5(appComponent.V, scheduler));
        signalSourcesBuilder.b(new mf5(appComponent.e0, appComponent.f0, appComponent.Z, scheduler));
        signalSourcesBuilder.b(new qe5(appComponent.g0, scheduler));
        signalSourcesBuilder.b(new df5(appComponent.h0, appComponent.i0, appComponent.Z, scheduler));
        signalSourcesBuilder.b(new if5(new ni5(appComponent.s, backgroundExecutor, contextProvider), scheduler));
        signalSourcesBuilder.b(new ve5(new vf5(backgroundExecutor), scheduler));
        signalSourcesBuilder.b(new ef5(new yg5(appComponent.j0), scheduler));
        signalSourcesBuilder.b(new ne5(appComponent.k0, appComponent.l0, appComponent.Z, scheduler));
        signalSourcesBuilder.b(new kf5(new zi5(backgroundExecutor, contextProvider), scheduler));
        // extrasModule is wrapped on the spot with zd7.b and is not kept as a field.
        signalSourcesBuilder.b(new re5(new bd5(zd7.b(extrasModule)), scheduler));
        signalSourcesBuilder.b(new te5(new nd5(backgroundExecutor, appComponent.t, this.adConfig, timeSource), scheduler));
        signalSourcesBuilder.a(new se5(new jd5(backgroundExecutor), scheduler));
        signalSourcesBuilder.b(new cf5(new rg5(backgroundExecutor, appComponent.w), scheduler));
        signalSourcesBuilder.b(new af5(new gg5(backgroundExecutor, this.adConfig), scheduler));
        signalSourcesBuilder.b(new je5(new pa5(backgroundExecutor, this.adConfig, appComponent.N, this.adUnitIdProvider), scheduler));
        signalSourcesBuilder.b(new ie5(appComponent.m0, appComponent.n0, appComponent.Z));
        signalSourcesBuilder.b(new hf5(new vh5(contextProvider, backgroundExecutor, this.adConfig, appComponent.k), scheduler));
        signalSourcesBuilder.b(new oe5(appComponent.o0, appComponent.p0, appComponent.Z, scheduler));
        signalSourcesBuilder.a(new ze5(new cg5(backgroundExecutor, contextProvider), contextProvider));
        signalSourcesBuilder.b(new bf5(appComponent.r0, appComponent.s0, appComponent.Z, scheduler));
        signalSourcesBuilder.b(new me5(new nb5(backgroundExecutor, contextProvider), scheduler));
        // Built here and reused by the i06 response provider, so the gc5 signal source and the
        // response side share one sx3.
        sx3 clickReporter = new sx3(adModule, this.clickListenerProvider);
        signalSourcesBuilder.b(new gc5(contextProvider, clickReporter, appComponent.n, this.clickListenerProvider, debugSignalProvider, this.adConfig, this.adStateProvider, appComponent.t0, appComponent.u0));
        signalSourcesBuilder.b(new ia5(appComponent.g, this.adConfig));
        // One-entry list of the shared time source, matching le7.a(1, 0), given to cb5.
        ke7 timeSourcesBuilder = le7.a(1, 0);
        timeSourcesBuilder.b(timeSource);
        le7 timeSources = timeSourcesBuilder.c();
        signalSourcesBuilder.b(new cb5(timeSources));
        signalSourcesBuilder.b(new rh5(new qx3(adModule)));
        signalSourcesBuilder.b(new vi5(this.formatInstance));
        signalSourcesBuilder.b(new tb5(backgroundExecutor, this.adConfig, appComponent.Q));
        signalSourcesBuilder.b(new ua5(xd7.b(new ss4(appComponent.D, contextProvider, this.adConfig, appComponent.u0, backgroundExecutor)), backgroundExecutor, scheduler));
        // Taken ready-made from the outer component rather than built here.
        signalSourcesBuilder.b(appComponent.v0);
        // Shared by the ji5 signal source and the j65 part of the tp3 renderer.
        xd7 paramsProvider = xd7.b(new p75(appComponent.j));
        signalSourcesBuilder.b(new ji5(backgroundExecutor, scheduler, timeSource, appComponent.m, this.requestProvider, this.adConfig, paramsProvider, appComponent.j, appComponent.p, this.adUnitIdProvider));
        signalSourcesBuilder.b(new yh5(this.adSizeProvider, this.adUnitIdProvider));
        signalSourcesBuilder.b(new dc5(contextProvider, appComponent.P, scheduler, backgroundExecutor));
        signalSourcesBuilder.b(new bk5(appComponent.S, contextProvider, backgroundExecutor, scheduler, this.topicsClient, this.adConfig, appComponent.k));
        le7 signalSources = signalSourcesBuilder.c();
        // Receives the complete 40-entry source list together with the executor and timer; ex3 is
        // its only consumer.
        fj5 signalCollector = new fj5(appComponent.h, backgroundExecutor, signalSources, this.timerProvider, appComponent.y);
        // One yu3-based provider feeds both the ku3 entry of the error list and, later, the ju3
        // exception listener field.
        xd7 exceptionReporterProvider = xd7.b(new yu3(appComponent.g, appComponent.t0, this.adConfig, this.adSizeProvider));
        xd7 exceptionReporter = xd7.b(new ku3(exceptionReporterProvider));
        ke7 errorListenersBuilder = le7.a(0, 1);
        errorListenersBuilder.a(exceptionReporter);
        le7 errorListeners = errorListenersBuilder.c();
        xd7 errorListenersProvider = xd7.b(new i54(errorListeners));
        // ex3 reaches the au3 loader twice: directly, and inside the ky4 cache request below.
        ex3 adLoadingTask = new ex3(this.signalTaskProvider, appComponent.k, appComponent.T, this.contextWrapper, ae5.a, appComponent.U, signalResultProvider, appComponent.S, this.eventCounterProvider, signalCollector, this.adConfig, errorListenersProvider, this.adUnitIdProvider);
        ky4 cacheRequest = new ky4(appComponent.h, adLoadingTask, this.cacheProvider, this.cacheFactory, appComponent.S);
        // One zx4-based provider backs both the px4 load listener and the qx4 cache listener
        // field.
        xd7 cachedAdProvider = xd7.b(new zx4(cacheRequest, appComponent.S));
        xd7 cacheLoadListener = xd7.b(new px4(cachedAdProvider, backgroundExecutor));
        // Five b() and two a() entries. The debug source and the format, state, registry, event
        // and impression listeners are the same objects kept as fields.
        ke7 loadListenersBuilder = le7.a(5, 2);
        loadListenersBuilder.b(this.debugSignalSource);
        loadListenersBuilder.b(this.formatLoadListenerProvider);
        loadListenersBuilder.b(this.stateLoadListenerProvider);
        loadListenersBuilder.a(this.registryLoadListener);
        loadListenersBuilder.a(this.eventLoadListener);
        loadListenersBuilder.b(this.impressionLoadListener);
        loadListenersBuilder.b(cacheLoadListener);
        le7 loadListeners = loadListenersBuilder.c();
        // d() returns what this provider yields, cast to gy3.
        this.loadListenersProvider = xd7.b(new q54(eventModule, loadListeners));
        ux3 adUnitInfo = new ux3(adModule);
        xd7 responseParserProvider = xd7.b(us5.a);
        this.adResponseProvider = xd7.b(new i06(this.adRequestProvider, appComponent.k, clickReporter, appComponent.n, this.requestProvider, adUnitInfo, responseParserProvider, appComponent.g, appComponent.D));
        // Wraps this instance with zd7.a for r15, j15 and n15. The self field is already assigned,
        // so the wrapped value is this component.
        zd7 selfInstance = zd7.a(this.self);
        r15 rtbRequest = new r15(this.requestProvider, selfInstance);
        j65 rtbParams = new j65(paramsProvider, appComponent.j);
        tp3 rtbRenderer = new tp3(this.signalTaskProvider, appComponent.y0, rtbRequest, rtbParams);
        this.viewTrackerProvider = xd7.b(new dk2(appComponent.h, appComponent.e, appComponent.z0, this.timerProvider));
        xw3 viewFactory = new xw3(appComponent.H0);
        xd7 firstPartyLoader = xd7.b(new rk4(cl3.a, this.requestProvider, appComponent.D, this.viewTrackerProvider, appComponent.k, appComponent.E, this.taskRunnerProvider, viewFactory, appComponent.I, appComponent.J, appComponent.y));
        j15 firstPartyRenderer = new j15(selfInstance, this.requestProvider, appComponent.d, firstPartyLoader, this.adConfig, appComponent.k, uq2.a, appComponent.I, this.adStateProvider, appComponent.y);
        wx3 recursiveConfig = new wx3(adModule);
        o64 recursiveListener = new o64(eventModule);
        j45 recursiveRenderer = new j45(appComponent.B, recursiveConfig, recursiveListener, this.adRequestProvider, this.adDimensionsProvider);
        n15 thirdPartyRequest = new n15(this.requestProvider, selfInstance, backgroundExecutor);
        q65 thirdPartyRenderer = new q65(this.signalTaskProvider, appComponent.y0, appComponent.A0, thirdPartyRequest);
        // Four renderers under fixed string keys, matching ee7.a(4). qs3 wraps the map, and e45
        // and d55 share its provider.
        de7 renderersBuilder = ee7.a(4);
        renderersBuilder.a("RtbRendererAppOpenInterstitial", rtbRenderer);
        renderersBuilder.a("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        renderersBuilder.a("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        renderersBuilder.a("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        ee7 renderers = renderersBuilder.b();
        xd7 rendererProvider = xd7.b(new qs3(renderers));
        // Used only by d55, which also receives rendererProvider directly.
        e45 rendererRequest = new e45(backgroundExecutor, appComponent.e, rendererProvider, this.adRequestProvider, this.adResponseProvider);
        d55 adRequestTask = new d55(appComponent.h, this.signalTaskProvider, this.adRequestProvider, this.loadListenersProvider, this.adResponseProvider, appComponent.H, rendererProvider, backgroundExecutor, appComponent.e, this.adDimensionsProvider, this.timerProvider, rendererRequest, this.adStateProvider);
        hu3 clickShowListener = new hu3(loadListenerModule, this.clickListenerProvider);
        xd7 formatShowListener = xd7.b(new ul4(this.formatTaskProvider, backgroundExecutor));
        ke7 showListenersBuilder = le7.a(2, 0);
        showListenersBuilder.b(clickShowListener);
        showListenersBuilder.b(formatShowListener);
        le7 showListeners = showListenersBuilder.c();
        xd7 showListenersProvider = xd7.b(new e54(showListeners));
        // A zd7 holding null, passed as au3's seventh argument.
        zd7 emptyInstance = zd7.b(null);
        vu4 connectivityChecker = new vu4(appComponent.h);
        ox4 cacheConfig = new ox4(appComponent.C0);
        kw4 networkClient = new kw4(appComponent.h, backgroundExecutor, cacheSettings, appComponent.B0, cacheConfig, appComponent.D0, idSource, appComponent.q);
        sv4 networkSignal = new sv4(backgroundExecutor, connectivityChecker, networkClient);
        at4 signalFetcher = new at4(this.requestProvider, backgroundExecutor);
        ks4 networkRequest = new ks4(ew5.a, backgroundExecutor, signalFetcher, networkClient);
        mt4 networkSource = new mt4(appComponent.h, this.adConfig, networkRequest, backgroundExecutor, appComponent.e, this.cacheProvider, this.timerProvider);
        // One-entry map, matching the 1 given to ge7; he7 is built from the builder's a field
        // instead of a build call.
        ud7 sourceMapBuilder = new ge7(1, null);
        sourceMapBuilder.a("Network", networkSource);
        he7 sourceMap = new he7(sourceMapBuilder.a, null);
        bv4 networkLoader = new bv4(sourceMap, backgroundExecutor, this.adListenerAggregator);
        // The loader gathers the request builder, the bm3 handlers, the signal task provider, the
        // d55 task, the show listeners, the network signal, the ex3 task, the bv4 loader and the
        // dimensions provider. f() returns what this provider yields.
        this.adLoaderProvider = xd7.b(new au3(this.requestBuilder, this.adConfig, this.signalTaskProvider, this.gmsgHandlers, adRequestTask, showListenersProvider, emptyInstance, networkSignal, adLoadingTask, backgroundExecutor, networkLoader, this.adDimensionsProvider));
        // From here on, the constructor only fills the per-event fields. The registry listeners
        // take listenerModule, the shared registry provider and the executor. The others take
        // eventModule alone, and the format, state, visibility and cache ones reuse providers
        // built above.
        this.registryClickListener = new mo4(listenerModule, this.listenerRegistryProvider, backgroundExecutor);
        this.eventClickListener = new r54(eventModule);
        this.clickListener = new du3(loadListenerModule, this.clickListenerProvider);
        this.registryImpressionListener = new ko4(listenerModule, this.listenerRegistryProvider, backgroundExecutor);
        this.eventImpressionListener = new e64(eventModule);
        this.adModuleListener = new rx3(adModule);
        this.eventOpenListener = new j64(eventModule);
        this.openListener = new eu3(loadListenerModule, this.clickListenerProvider);
        this.formatOpenListenerProvider = xd7.b(new tl4(this.formatTaskProvider, backgroundExecutor));
        this.registryCloseListener = new ro4(listenerModule, this.listenerRegistryProvider, backgroundExecutor);
        this.eventCloseListener = new z54(eventModule);
        this.eventLeaveListener = new u54(eventModule);
        this.closeListener = new cu3(loadListenerModule, this.clickListenerProvider);
        this.formatCloseListenerProvider = xd7.b(new rl4(this.formatTaskProvider, backgroundExecutor));
        this.registryPaidListener = new qo4(listenerModule, this.listenerRegistryProvider, backgroundExecutor);
        this.eventPaidListener = new w54(eventModule);
        this.eventRewardListener = new n64(eventModule);
        this.eventVideoListener = new q64(eventModule);
        this.eventMetadataListener = new m64(eventModule);
        this.appEventListenerProvider = xd7.b(new fu3(loadListenerModule, this.clickListenerProvider));
        this.exceptionListenerProvider = xd7.b(new ju3(exceptionReporterProvider));
        this.formatFailureListenerProvider = xd7.b(new vl4(this.formatTaskProvider, backgroundExecutor));
        this.stateFailureListenerProvider = xd7.b(new gn4(this.stateListenerProvider, backgroundExecutor));
        this.registryFailureListener = new no4(listenerModule, this.listenerRegistryProvider, backgroundExecutor);
        this.eventFailureListener = new f64(eventModule);
        this.eventResumeListener = new s54(eventModule);
        this.visibilityListenerProvider = xd7.b(new ps4(this.visibilityTrackerProvider));
        this.cacheListenerProvider = xd7.b(new qx4(cachedAdProvider, backgroundExecutor));
        // Two a() entries, matching le7.a(0, 2), wrapped by p44.
        po4 registrySharedListener = new po4(listenerModule, this.listenerRegistryProvider, backgroundExecutor);
        l64 eventSharedListener = new l64(eventModule);
        ke7 sharedListenersBuilder = le7.a(0, 2);
        sharedListenersBuilder.a(registrySharedListener);
        sharedListenersBuilder.a(eventSharedListener);
        le7 sharedListeners = sharedListenersBuilder.c();
        this.sharedListenersProvider = xd7.b(new p44(sharedListeners));
        this.eventShownListener = new t54(eventModule);
        this.eventPauseListener = new s64(eventModule);
        this.eventAdapterListener = new y54(eventModule);
        h64 eventSwipeListener = new h64(eventModule);
        // One a() entry, matching le7.a(0, 1), wrapped by e04.
        ke7 swipeListenersBuilder = le7.a(0, 1);
        swipeListenersBuilder.a(eventSwipeListener);
        le7 swipeListeners = swipeListenersBuilder.c();
        this.swipeListenersProvider = xd7.b(new e04(swipeListeners));
        this.eventDisposeListener = new p64(eventModule);
        this.eventDestroyListener = new v54(eventModule);
    }

    @Override
    public final wi3 a(ht3 requestModule, g94 viewModule, ip3 configModule) {
        // A new wi3 on every call, sharing the outer component and this instance with the three
        // supplied modules.
        return new wi3(this.appComponent, this.self, requestModule, viewModule, configModule);
    }

    @Override
    public final yo5 b() {
        // Reads field o of the event module directly.
        return this.eventModule.o;
    }

    @Override
    public final at5 c() {
        at5 result = this.adModule.b;
        // Every read passes the value through nj3.y before it is returned.
        nj3.y(result);
        return result;
    }

    @Override
    public final gy3 d() {
        // Reads through f() on the q54-based provider; the cast assumes it yields a gy3, otherwise
        // a ClassCastException follows.
        return (gy3) this.loadListenersProvider.f();
    }

    @Override
    public final vt3 f() {
        // Same pattern for the au3-based provider, cast to vt3.
        return (vt3) this.adLoaderProvider.f();
    }
}

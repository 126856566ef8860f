/*
 * Builds the application's dependency graph in a single constructor and exposes parts of it
 * through the AppComponent overrides. Each factory is given the providers or modules it needs and
 * is then stored as a provider field or a local. As a result, configScope, activityModule,
 * userModule, phProvider and sessionDataProvider are shared by many consumers. Each provide method
 * casts the value of one stored provider to its declared return type. Apart from createLogger,
 * createTimer and createHandler, each create method builds a new object per call from this
 * component and a null second argument.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppComponent2 extends AppComponent {
    /**
     * Holds this same instance, and is what the create methods pass to the objects they build.
     */
    public final AppComponent2 component;
    public final AppModule appModule;
    public final CachedProvider executor;
    public final CachedProvider scheduledExecutor;
    public final CachedProvider timeSource;
    public final CachedProvider phProvider;
    public final ContextProvider activityModule;
    public final CachedProvider dispatcherProvider;
    public final CachedProvider authProvider;
    public final AppSettingsProvider userModule;
    public final CachedProvider sessionProvider;
    public final CachedProvider configProvider;
    public final CachedProvider networkConfig;
    public final CachedProvider repositoryProvider;
    public final CachedProvider tokenProvider;
    public final CachedProvider receiverProvider;
    public final CachedProvider storeProvider;
    public final CachedProvider serviceProvider;
    public final CachedProvider timerProvider;
    public final CachedProvider uiProvider;
    public final ServiceModule serviceModule;
    public final CachedProvider wqValueProvider;
    public final CachedProvider cacheValueProvider;
    public final CachedProvider sessionDataProvider;
    public final CachedProvider trackingProvider;
    public final CachedProvider analyticsProvider;
    public final FixedProvider membersInjector;
    public final CachedProvider preferencesProvider;
    public final CachedProvider keyStoreProvider;
    public final AnalyticsModule analyticsModule;
    public final CachedProvider eventsProvider;
    public final CachedProvider dataProvider;
    public final CachedProvider httpProvider;
    public final CachedProvider pushProvider;
    public final CachedProvider notificationProvider;
    public final CachedProvider settingsProvider;
    public final CachedProvider appStateProvider;
    public final CachedProvider dataSourceProvider;
    public final CachedProvider appConfigProvider;
    public final CachedProvider pathProvider;
    public final CachedProvider environmentProvider;
    public final ValueProvider valueProvider;
    public final CachedProvider sharedProvider;
    public final LocaleModule localeProvider;
    public final CachedProvider fileProvider;
    public final CachedProvider diskProvider;
    public final CachedProvider mediaProvider;
    public final CachedProvider clockProvider;
    public final FileStore fileStore;
    public final CachedProvider imageProvider;
    public final CachedProvider themeProvider;
    public final ColorHelper colorHelper;
    public final CachedProvider fontProvider;
    public final RippleHelper ripple;
    public final CachedProvider gestureProvider;
    public final AnimationHelper animationHelper;
    public final CachedProvider transitionProvider;
    public final CachedProvider scrollProvider;
    public final DragHelper dragHelper;
    public final CachedProvider dragProvider;
    public final CachedProvider focusProvider;
    public final FocusHelper focusHelper;
    public final CachedProvider focusAnimProvider;
    public final KeyHelper keyHelper;
    public final CachedProvider keyProvider;
    public final ClipHelper clipHelper;
    public final CachedProvider clipProvider;
    public final CachedProvider windowProvider;
    public final WindowHelper windowHelper;
    public final CachedProvider layoutProvider;
    public final CachedProvider textProvider;
    public final CachedProvider urlProvider;
    public final CachedProvider inputProvider;
    public final WidgetHelper widgetHelper;
    public final CachedProvider widgetProvider;
    public final CachedProvider menuProvider;
    public final StorageModule storageModule;
    public final CachedProvider dialogProvider;
    public final LoaderHelper loaderHelper;
    public final AdapterHelper adapterHelper;
    public final CachedProvider dispatchProvider;
    public final CryptoModule cryptoModule;
    public final CachedProvider imageCacheProvider;
    public final BillingModule billingModule;
    public final NetworkModule networkModule;
    public final CachedProvider soundProvider;
    public final CachedProvider vibrationProvider;
    public final CachedProvider locationProvider;
    public final CachedProvider cameraProvider;
    public final CachedProvider bluetoothProvider;
    public final CachedProvider nfcProvider;
    public final CachedProvider batteryProvider;

    public AppComponent2(AppModule module, FeatureModule analyticsModuleParam,
                         ImageCacheModule lifecycle,
                         AuthModule context,
                         DeviceModule deviceModule) {
        // Java rejects reading a final field before it is assigned, so any reordering below must
        // keep every provider assigned before the first factory that takes it.
        component = this;
        appModule = module;

        executor = CachedProvider.of(ExecutorFactory.INSTANCE);
        // schedulerThreads stays local because its only consumer is the scheduled executor factory
        // on the next line.
        CachedProvider schedulerThreads = CachedProvider.of(SchedulerThreadsFactory.INSTANCE);
        scheduledExecutor = CachedProvider.of(new ScheduledExecutorFactory(schedulerThreads));
        timeSource = CachedProvider.of(TimeSourceFactory.INSTANCE);
        // phProvider is the clock source built from deviceModule. Many later factories,
        // NetworkModule and createTimer all read it, so it is assigned early.
        phProvider = CachedProvider.of(new ClockSourceFactory(deviceModule));

        // activityModule is a ContextProvider over the AppModule and is handed to many of the
        // factories below. ServiceBundleProvider elsewhere casts this type and reads a Context
        // from its provide method.
        activityModule = new ContextProvider(module);
        // authService is kept unwrapped. It feeds AuthClientFactory here and is later passed
        // straight into TrackingFactory.
        AuthServiceFactory authService = new AuthServiceFactory(context, activityModule);
        dispatcherProvider = CachedProvider.of(DispatcherFactory.INSTANCE);
        // authProvider takes dispatcherProvider, which is why that provider is assigned on the
        // line above.
        authProvider = CachedProvider.of(new AuthClientFactory(authService, dispatcherProvider));

        userModule = new AppSettingsProvider(module);
        // SessionProvider ignores the module and wraps whatever AuthClient authProvider returns in
        // a new SessionClient.
        sessionProvider = CachedProvider.of(new SessionProvider(module, authProvider));

        // A single ConfigScope instance is passed to many factories below, so all of them share
        // the same scope object.
        ConfigScope configScope = ConfigScopeFactory.INSTANCE;
        configProvider = CachedProvider.of(new ConfigFactory(configScope));

        StateHelperModule stateHelper = new StateHelperModule(module);

        networkConfig = CachedProvider.of(new NetworkConfigFactory(module));
        CachedProvider dbFactory = CachedProvider.of(new DatabaseFactory(module));
        // Consumers never get dbFactory directly. RepositoryFactory, HttpFactory and PushFactory
        // each receive dbLazy, which wraps DatabaseAccessFactory around it.
        Provider dbLazy = OnceProvider.of(new DatabaseAccessFactory(dbFactory));

        // ErrorHandlerFactory is kept unwrapped; its only consumer is RepositoryFactory.
        ErrorHandlerFactory errorHandler = new ErrorHandlerFactory(activityModule, userModule);
        RepositoryOption param = RepositoryOptions.INSTANCE;

        repositoryProvider = CachedProvider.of(new RepositoryFactory(configScope, dbLazy, errorHandler, param, activityModule));
        // doneFactory needs both networkConfig and repositoryProvider, so it must follow both.
        // StoreFactory is its only consumer.
        CachedProvider doneFactory = CachedProvider.of(new DoneHandlerFactory(networkConfig, repositoryProvider));

        tokenProvider = CachedProvider.of(TokenFactory.INSTANCE);
        CachedProvider tokenRetry = CachedProvider.of(new TokenRetryFactory(tokenProvider, configScope));

        // The interceptor set gets exactly one entry, the token retry provider. It reaches
        // StoreFactory through CallInterceptorsFactory.
        ProviderSetBuilder listBuilder = ProviderSet.builder(0, 1);
        listBuilder.addProvider(tokenRetry);
        ProviderSet builtList = listBuilder.build();
        CallInterceptorsFactory callList = new CallInterceptorsFactory(builtList);

        PrimaryReceiverOption fnA = PrimaryReceiverOptions.INSTANCE;
        SecondaryReceiverOption fnB = SecondaryReceiverOptions.INSTANCE;

        // receiverProvider is shared by StoreFactory, CacheValueFactory, TrackingFactory,
        // HttpFactory, AdapterHelper and ImageCacheFactory, so it must precede all of them.
        receiverProvider = CachedProvider.of(new ReceiverFactory(activityModule, userModule, dispatcherProvider, fnA, fnB));

        // StoreFactory takes ten inputs, so it comes after the executors, auth, done handler,
        // interceptors and receivers are all assigned.
        StoreFactory trackerConfig = new StoreFactory(executor, activityModule, stateHelper, configScope,
                authProvider, scheduledExecutor, doneFactory, userModule, callList, receiverProvider);

        storeProvider = CachedProvider.of(trackerConfig);
        serviceProvider = CachedProvider.of(new ServiceFactory(context));
        timerProvider = CachedProvider.of(new TimerFactory(configScope));

        // These providers exist only as inputs. stateFactory feeds both UiFactory and
        // StateValueFactory, while persistFactory, changeFactory and manager feed
        // StateValueFactory alone.
        CachedProvider stateFactory = CachedProvider.of(new StateFactory(activityModule, userModule));
        CachedProvider persistFactory = CachedProvider.of(new PersistFactory(activityModule));
        CachedProvider changeFactory = CachedProvider.of(new ChangeFactory(activityModule));
        CachedProvider manager = CachedProvider.of(new ManagerFactory(storeProvider, dispatcherProvider));
        UiOption uiOption = UiOptions.INSTANCE;
        uiProvider = CachedProvider.of(new UiFactory(activityModule, stateHelper, stateFactory, uiOption, configScope));

        serviceModule = new ServiceModule(module, activityModule);
        Monitor monitor = Monitors.INSTANCE;
        // The same Monitors.INSTANCE fills two consecutive StateValueFactory parameters.
        // provideState returns this provider's value.
        wqValueProvider = CachedProvider.of(new StateValueFactory(stateFactory, persistFactory, changeFactory, activityModule,
                userModule, manager, uiProvider, monitor, monitor, serviceModule));

        // optionsModule is local and consumed only by TrackingFactory.
        OptionsModule optionsModule = new OptionsModule(module);

        cacheValueProvider = CachedProvider.of(new CacheValueFactory(activityModule, receiverProvider, userModule, configScope));
        sessionDataProvider = CachedProvider.of(new SessionDataFactory(repositoryProvider, configScope));

        // TrackingFactory takes fourteen inputs, so it must come after every one of them.
        // provideTracker returns this provider's value.
        trackingProvider = CachedProvider.of(new TrackingFactory(activityModule, userModule,
                authProvider, sessionProvider, configProvider, storeProvider, serviceProvider, timerProvider,
                wqValueProvider, optionsModule, receiverProvider, authService, cacheValueProvider, sessionDataProvider));

        // offProv and settingsHelper are shared by the primary and secondary source factories.
        // Those two are built with identical argument lists and then combined into
        // analyticsProvider.
        CachedProvider offProv = CachedProvider.of(new OfflineSourceFactory(activityModule, userModule, scheduledExecutor, phProvider));
        SettingsHelperFactory settingsHelper = new SettingsHelperFactory(sessionDataProvider, activityModule);
        CachedProvider primarySource = CachedProvider.of(new PrimarySourceFactory(offProv, settingsHelper, activityModule, phProvider));
        CachedProvider secondarySource = CachedProvider.of(new SecondarySourceFactory(offProv, settingsHelper, activityModule, phProvider));
        analyticsProvider = CachedProvider.of(new AnalyticsFactory(primarySource, secondarySource));

        // FixedProvider wraps this component itself, which is then handed to AppStateFactory and
        // LoaderHelper. Fields assigned below this line are still null at this point in the
        // constructor.
        membersInjector = FixedProvider.of(this);
        preferencesProvider = CachedProvider.of(new PreferencesFactory(module));
        // keyStoreProvider needs preferencesProvider. It then feeds NotificationFactory,
        // SettingsSourceFactory and AppStateFactory.
        keyStoreProvider = CachedProvider.of(new KeyStoreFactory(module, preferencesProvider));

        // The same FeatureModule argument later builds StorageModule, CryptoModule and
        // BillingModule.
        analyticsModule = new AnalyticsModule(analyticsModuleParam);
        eventsProvider = CachedProvider.of(new EventsFactory(activityModule, configScope));
        CachedProvider deviceProv = CachedProvider.of(DeviceFactory.INSTANCE);
        dataProvider = CachedProvider.of(new DataFactory(eventsProvider));

        httpProvider = CachedProvider.of(new HttpFactory(activityModule, configScope, deviceProv, dbLazy, dataProvider,
                receiverProvider));

        pushProvider = CachedProvider.of(new PushFactory(activityModule, eventsProvider, dbLazy, sessionDataProvider));
        notificationProvider = CachedProvider.of(new NotificationFactory(keyStoreProvider));

        IdSource uniqueIds = IdSources.INSTANCE;
        // SettingsSourceFactory takes eleven inputs, including the HTTP, push and notification
        // providers, so those three must be built first. settingsProvider wraps it together with
        // configScope and backs provideSettings.
        CachedProvider settingsSource = CachedProvider.of(new SettingsSourceFactory(activityModule, executor, keyStoreProvider,
                userModule, analyticsModule, uniqueIds, eventsProvider, httpProvider, sessionDataProvider, pushProvider,
                notificationProvider));
        settingsProvider = CachedProvider.of(new SettingsFactory(settingsSource, configScope));

        CachedProvider stateSource = CachedProvider.of(new StateSourceFactory(activityModule, repositoryProvider, configScope));
        AppState appState = AppStates.INSTANCE;
        AppStateHolder appStateHolder = AppStateHolders.INSTANCE;
        CachedProvider stateConfigSource = CachedProvider.of(new StateConfigFactory(activityModule, appState, appStateHolder, userModule));
        // sessionConfig is built over stateSource and stateConfigSource, and AppStateFactory then
        // receives all three of them.
        SessionConfigFactory sessionConfig = new SessionConfigFactory(scheduledExecutor, stateSource, stateConfigSource, repositoryProvider);

        // AppStateFactory takes thirteen inputs, including membersInjector, and so holds a
        // reference to this component.
        appStateProvider = CachedProvider.of(new AppStateFactory(membersInjector, activityModule, keyStoreProvider,
                settingsProvider, configScope, scheduledExecutor, repositoryProvider, httpProvider, userModule,
                sessionConfig, notificationProvider, stateSource, stateConfigSource));

        // provideRepository returns this provider's value, which is built over repositoryProvider
        // rather than taken from it directly.
        dataSourceProvider = CachedProvider.of(new DataSourceFactory(repositoryProvider));

        appConfigProvider = CachedProvider.of(AppConfigFactory.INSTANCE);

        pathProvider = CachedProvider.of(new PathFactory(activityModule));
        environmentProvider = CachedProvider.of(new EnvironmentFactory(module));
        // environmentProvider feeds ValueProvider, LocaleModule and FocusHelper, so it must
        // precede all three.
        valueProvider = new ValueProvider(module, environmentProvider);

        sharedProvider = CachedProvider.of(new SharedFactory(phProvider));
        localeProvider = new LocaleModule(module, environmentProvider);

        fileProvider = CachedProvider.of(new FileFactory(activityModule));
        // diskProvider depends on fileProvider. Both go into FileStore, and diskProvider also goes
        // into NfcFactory.
        diskProvider = CachedProvider.of(new DiskFactory(activityModule, fileProvider));

        ReviewHelper reviewHelper = new ReviewHelper(configScope, activityModule);
        // From here on, most UI factories share one shape: a helper plus phProvider, configScope
        // and sessionDataProvider. FocusFactory is the exception and takes only the last two.
        mediaProvider = CachedProvider.of(new MediaFactory(reviewHelper, phProvider, configScope, sessionDataProvider));

        clockProvider = CachedProvider.of(ClockFactory.INSTANCE);

        fileStore = new FileStore(fileProvider, diskProvider, activityModule);
        imageProvider = CachedProvider.of(new ImageFactory(fileStore, phProvider, configScope, sessionDataProvider));

        themeProvider = CachedProvider.of(ThemeFactory.INSTANCE);

        colorHelper = new ColorHelper(configScope, activityModule);
        fontProvider = CachedProvider.of(new FontFactory(colorHelper, phProvider, configScope, sessionDataProvider));

        ripple = new RippleHelper(configScope, activityModule, userModule, serviceModule);
        gestureProvider = CachedProvider.of(new GestureFactory(ripple, phProvider, configScope, sessionDataProvider));

        animationHelper = new AnimationHelper(configScope, activityModule);
        transitionProvider = CachedProvider.of(new TransitionFactory(animationHelper, phProvider, configScope, sessionDataProvider));

        ScrollHelper scrollHelper = new ScrollHelper(configScope, activityModule);
        scrollProvider = CachedProvider.of(new ScrollFactory(scrollHelper, phProvider, configScope, sessionDataProvider));

        dragHelper = new DragHelper(configScope);
        dragProvider = CachedProvider.of(new DragFactory(dragHelper, phProvider, configScope, sessionDataProvider));
        focusProvider = CachedProvider.of(new FocusFactory(phProvider, sessionDataProvider));

        focusHelper = new FocusHelper(configScope, environmentProvider);
        focusAnimProvider = CachedProvider.of(new FocusAnimationFactory(focusHelper, phProvider, configScope, sessionDataProvider));

        keyHelper = new KeyHelper(activityModule);
        keyProvider = CachedProvider.of(new KeyFactory(keyHelper, phProvider, configScope, sessionDataProvider));

        clipHelper = new ClipHelper(userModule, configScope);
        clipProvider = CachedProvider.of(new ClipFactory(clipHelper, phProvider, configScope, sessionDataProvider));

        windowProvider = CachedProvider.of(new WindowFactory(module));
        // WindowHelper needs windowProvider, which is why the window factory is built ahead of its
        // helper.
        windowHelper = new WindowHelper(activityModule, windowProvider);
        layoutProvider = CachedProvider.of(new LayoutFactory(windowHelper, phProvider, configScope, sessionDataProvider));

        textProvider = CachedProvider.of(TextFactory.INSTANCE);
        urlProvider = CachedProvider.of(new UrlFactory(module));

        InputHelper inputHelper = new InputHelper(activityModule, configScope);
        inputProvider = CachedProvider.of(new InputFactory(inputHelper, phProvider, configScope, sessionDataProvider));

        widgetHelper = new WidgetHelper(activityModule);
        widgetProvider = CachedProvider.of(WidgetFactory.INSTANCE);
        menuProvider = CachedProvider.of(MenuFactory.INSTANCE);

        storageModule = new StorageModule(analyticsModuleParam);
        dialogProvider = CachedProvider.of(new DialogFactory(module, authProvider));

        // LoaderHelper is the second consumer of membersInjector after AppStateFactory.
        loaderHelper = new LoaderHelper(module, membersInjector);
        adapterHelper = new AdapterHelper(activityModule, receiverProvider);

        dispatchProvider = CachedProvider.of(DispatchFactory.INSTANCE);
        cryptoModule = new CryptoModule(analyticsModuleParam);
        imageCacheProvider = CachedProvider.of(new ImageCacheFactory(lifecycle, activityModule, userModule, receiverProvider));
        billingModule = new BillingModule(analyticsModuleParam);
        // NetworkModule is stored as built, without a CachedProvider wrapper, and holds the
        // scheduled executor and clock providers.
        networkModule = new NetworkModule(scheduledExecutor, phProvider);

        soundProvider = CachedProvider.of(SoundFactory.INSTANCE);
        vibrationProvider = CachedProvider.of(VibrationFactory.INSTANCE);
        locationProvider = CachedProvider.of(new LocationFactory(activityModule));
        cameraProvider = CachedProvider.of(new CameraFactory(sessionDataProvider));
        bluetoothProvider = CachedProvider.of(BluetoothFactory.INSTANCE);
        // nfcReader is local and used only by NfcFactory. NfcFactory also needs urlProvider,
        // diskProvider and scheduledExecutor from earlier.
        CachedProvider nfcReader = CachedProvider.of(new NfcReaderFactory(activityModule));
        nfcProvider = CachedProvider.of(new NfcFactory(activityModule, urlProvider, diskProvider,
                nfcReader, scheduledExecutor));

        batteryProvider = CachedProvider.of(new BatteryFactory(activityModule));
    }

    @Override
    public final Executor provideExecutor() {
        // The cast throws ClassCastException if the executor factory yields anything other than an
        // Executor; the other provide methods cast the same way.
        return (Executor) executor.get();
    }

    @Override
    public final ScheduledExecutorService provideScheduledExecutor() {
        return (ScheduledExecutorService) scheduledExecutor.get();
    }

    @Override
    public final Logger createLogger() {
        // Logger is built with no constructor arguments, so it gets no link to this component.
        return new Logger();
    }

    @Override
    public final Subscriber createSubscriber() {
        // A new Subscriber per call, built from this component and a null second argument.
        // createScheduler, createAuthorizer, createRouter, createCache, createStore, createClock
        // and createReceiver follow the same pattern.
        return new Subscriber(component, null);
    }

    @Override
    public final Scheduler createScheduler() {
        return new Scheduler(component, null);
    }

    @Override
    public final Timer createTimer() {
        // Pairs the scheduled executor with the clock source, the same two providers that go into
        // NetworkModule.
        ScheduledExecutorService executor = (ScheduledExecutorService) scheduledExecutor.get();
        ClockSource clock = (ClockSource) phProvider.get();
        return new Timer(executor, clock);
    }

    @Override
    public final Authorizer createAuthorizer() {
        return new Authorizer(component, null);
    }

    @Override
    public final Router createRouter() {
        return new Router(component, null);
    }

    @Override
    public final Cache createCache() {
        return new Cache(component, null);
    }

    @Override
    public final SessionData provideSession() {
        return (SessionData) sessionDataProvider.get();
    }

    @Override
    public final StateValue provideState() {
        // The value comes from StateValueFactory and must be a StateValue for the cast to succeed.
        return (StateValue) wqValueProvider.get();
    }

    @Override
    public final DataSource provideRepository() {
        return (DataSource) dataSourceProvider.get();
    }

    @Override
    public final Store createStore() {
        return new Store(component, null);
    }

    @Override
    public final RequestHandler createHandler(HandlerSpec functional) {
        // The caller's HandlerSpec takes the place of the null that the other create methods pass.
        return new RequestHandler(component, functional);
    }

    @Override
    public final ClockSession createClock() {
        return new ClockSession(component, null);
    }

    @Override
    public final Receiver createReceiver() {
        return new Receiver(component, null);
    }

    @Override
    public final AppConfig provideConfig() {
        // appConfigProvider depends on no other provider, only on the AppConfigFactory singleton.
        return (AppConfig) appConfigProvider.get();
    }

    @Override
    public final Settings provideSettings() {
        return (Settings) settingsProvider.get();
    }

    @Override
    public final Tracker provideTracker() {
        return (Tracker) trackingProvider.get();
    }
}

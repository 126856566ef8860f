/*
 * Builds, in one constructor, the object graph behind four public providers and the deferred
 * reference. Each local factory is made from modules of the first component, providers exposed by
 * the second component graph, the API module, the environment and the scope source, and is then
 * handed to the factories that depend on it. Several groups of providers are collected into
 * ProviderList instances whose builders are sized up front, and each built list feeds one
 * aggregate factory. A DeferredRef lets factories built before the scene factory refer to it, and
 * it is filled once that factory exists. Every step reads locals made earlier, so the order of
 * statements is the order of dependencies.
 */
package unnamed;

/**
 * Wires the providers of this graph from the app component, the parent component graph and the given modules.
 */
public final class AppGraph extends GraphBase {
   /**
    * Only the second component graph is kept; the first component is read during construction and
    * is not stored.
    */
   public final ComponentGraph component;
   public final Environment environment;
   public final ScopeSource scopes;

   public final LazyProvider adProvider;
   /**
    * Built from the deferred reference before that reference is filled, and also passed to the
    * scene factory that later fills it.
    */
   public final LazyProvider bidProvider;
   /**
    * Assigned, like adProvider and reporterProvider, only inside the branch that fills the
    * deferred reference.
    */
   public final LazyProvider cacheProvider;
   /**
    * Handed to the counters, beacon, monitor, action and route factories before the scene factory
    * exists, then given the scene factory at the end of construction.
    */
   public final DeferredRef deferred;
   public final LazyProvider reporterProvider;

   public AppGraph(AppComponent2 component1, ComponentGraph component2, ApiModule apiModule, Environment env, ScopeSource scopeSource) {
      this.component = component2;

      // This one registry instance is shared by the presenter, mediator and viewability factories
      // built below.
      EventRegistry contextInfo = new EventRegistry();

      this.environment = env;
      this.scopes = scopeSource;

      // Created first because both the config factory and the logger factory take this provider.
      LazyProvider eventProvider = LazyProvider.create(new StatusFactory(component1.storageProvider));

      // This single holder wraps the API module and is passed to many factories in the graph, so
      // they all see the same instance.
      ModuleHolder moduleHolder = new ModuleHolder(apiModule);

      // The same adapter is handed to the bridge factory much later, so it is kept in a local
      // rather than inlined.
      ScopeAdapter writerFactory = new ScopeAdapter(scopeSource);

      LazyProvider providerPair = LazyProvider.create(new ProviderPair(moduleHolder, writerFactory));

      // Combines the scope source with the provider pair; the same instance is reused by the
      // scope, resource, viewport and scene factories.
      ScopeHolder feedStorageProvider = new ScopeHolder(scopeSource, providerPair);

      LazyProvider scopeFactory = LazyProvider.create(new ScopeFactory(scopeSource, feedStorageProvider));

      // This config provider is reused by the client, report and ad factories.
      ClientConfigProvider clientConfigProvider = ClientConfigProviders.instance;
      LazyProvider clientFactory = LazyProvider.create(new ClientFactory(component1.userModule, scopeFactory, clientConfigProvider));
      LazyProvider contextLogger = LazyProvider.create(new ContextLoggerFactory(component1.activityModule, clientFactory));
      ConfigHolder configHolder = ConfigHolders.instance;
      LazyProvider cacheService = LazyProvider.create(new ConfigFactory(clientFactory, eventProvider, configHolder));

      // The adService provider is a hub: the router, layout, reader and bridge factories all take
      // it, so changing it affects each of those paths.
      LazyProvider adService = LazyProvider.create(new LoggerFactory(eventProvider, contextLogger, component1.appModule, cacheService, component1.configModule));

      // One event location instance is paired with many wrapper factories below, usually alongside
      // a single upstream provider.
      EventLocation eventLocation = EventLocations.instance;

      LazyProvider configService = LazyProvider.create(new RouterFactory(adService, eventLocation, scopeFactory));

      // httpService feeds both the presenter and mediator factories, each paired with the shared
      // registry.
      LazyProvider httpService = LazyProvider.create(new ModelFactory(component2.appInfoProvider, moduleHolder, component1.modelModule));
      LazyProvider storageService = LazyProvider.create(new PresenterFactory(contextInfo, httpService));

      // builder(lazy entry count, direct entry count)
      ProviderListBuilder platformListBuilder = ProviderList.builder(1, 3);
      // With builder(1, 3), the three add calls fill the direct slots and the single addLazy call
      // fills the lazy slot; every builder in this constructor keeps the same match, for example
      // builder(4, 2) below has four addLazy and two add calls.
      platformListBuilder.add(component2.urlBuilderFactory);
      platformListBuilder.add(component2.scriptFactory);
      platformListBuilder.add(configService);
      platformListBuilder.addLazy(storageService);
      ProviderList providerList = platformListBuilder.build();

      // The platform list is consumed only by the set factory, and the set provider in turn goes
      // only into the bean factory.
      LazyProvider setProvider = LazyProvider.create(new SetFactory(providerList));

      // The settings store is paired with the app module in the account, subscriber, settings,
      // executor, switch, header and link factories, and is also passed to the bean factory.
      LazyProvider settingsStoreFactory = LazyProvider.create(Names.instance);
      LazyProvider appInfoFactory = LazyProvider.create(new AccountFactory(settingsStoreFactory, component1.appModule));

      // Screen and view factories are used unwrapped, and each instance is passed to several
      // consumers: screens to the auth, service, report and bean factories, views to the event,
      // time and profile factories.
      ScreenFactory screenFactory = new ScreenFactory(apiModule);
      ViewFactory viewFactory = new ViewFactory(apiModule);

      ContextProvider contextProvider = component1.activityModule;
      // The activity module also serves as the context provider for the binding, route, path and
      // scene factories.
      ContextSource contextSource = new ContextSource(contextProvider);
      LazyProvider contextFactory = LazyProvider.create(contextSource);
      LazyProvider tokensProvider = LazyProvider.create(Tokens.instance);

      // The binding factory provider is reused by the event, profile, ad source and channel
      // factories.
      LazyProvider bindingFactory = LazyProvider.create(new BindingFactory(contextProvider, component1.serviceModule, contextFactory, tokensProvider, eventLocation, component1.debugModule, component1.contextModule));
      LazyProvider clockProvider = component2.clockProvider;

      LazyProvider eventFactory = LazyProvider.create(new EventFactory(component1.hostModule, component1.eventModule, moduleHolder, viewFactory, bindingFactory, clockProvider));
      Resolver resolver = new Resolver(env);
      Listener listener = new Listener(env);

      LazyProvider subscriberFactory = LazyProvider.create(new SubscriberFactory(settingsStoreFactory, component1.appModule));

      LazyProvider userProvider = LazyProvider.create(Guard.instance);

      GuardWrapper guardWrapper = new GuardWrapper(userProvider, eventLocation);

      ProviderListBuilder callbackListBuilder = ProviderList.builder(2, 1);
      callbackListBuilder.add(component2.tokenFactory);
      callbackListBuilder.addLazy(subscriberFactory);
      callbackListBuilder.addLazy(guardWrapper);

      ProviderList providerList2 = callbackListBuilder.build();

      // Combines the callback list with the module holder and screen factory; its provider is
      // reused by the service, result and bridge factories.
      LazyProvider authFactory = LazyProvider.create(new AuthFactory(providerList2, moduleHolder, screenFactory));

      // Reads the same field of the second component graph as clockProvider above.
      LazyProvider clockProvider2 = component2.clockProvider;

      // Sixteen positional inputs; if two parameters accept the same type, swapping them still
      // compiles but routes the wrong dependency. This provider backs the upload, sync, code,
      // state, frame and measure wrappers, each paired with the event location.
      LazyProvider storageResolverFactory = LazyProvider.create(new ServiceFactory(component1.activityModule, eventLocation, component1.appModule, component1.contextModule, screenFactory, moduleHolder, component2.handlerFactory, eventFactory, resolver, listener, component1.deviceModule, component2.intentFactory, component1.timeModule, clockProvider2, component2.queryFactory, authFactory));

      UploadFactory uploadFactory = new UploadFactory(storageResolverFactory, eventLocation);

      LazyProvider resolvedFactory = LazyProvider.create(new CryptoFactory(moduleHolder, component1.fingerprintModule));

      PolicyFactory policyFactory = new PolicyFactory(resolvedFactory, eventLocation);

      ProviderListBuilder rendererListBuilder = ProviderList.builder(4, 2);
      rendererListBuilder.addLazy(component2.digestFactory);
      rendererListBuilder.add(component2.encoderFactory);
      rendererListBuilder.add(component2.listenerFactory);
      rendererListBuilder.addLazy(appInfoFactory);
      rendererListBuilder.addLazy(uploadFactory);
      rendererListBuilder.addLazy(policyFactory);

      ProviderList providerList3 = rendererListBuilder.build();

      // The renderer list feeds the analytics factory, whose provider goes to the option, profile
      // and channel factories.
      LazyProvider rendererFactory = LazyProvider.create(new AnalyticsFactory(providerList3));

      // The report factory provider is shared by the timer, fetch, throttle and queue wrappers,
      // each paired with the event location.
      LazyProvider requestFactory = LazyProvider.create(new ReportFactory(component1.activityModule, component1.upgradeModule, component1.dialogModule, screenFactory, moduleHolder, component1.appInfoModule, clientConfigProvider));
      LazyProvider sceneFactory = LazyProvider.create(new TimerFactory(requestFactory, eventLocation));

      LazyProvider networkResolverFactory = LazyProvider.create(new SettingsFactory(settingsStoreFactory, component1.appModule));

      LazyProvider pixelProvider = LazyProvider.create(new StorageFactory(component1.pixelModule, component2.settings));
      LazyProvider pageFactory = LazyProvider.create(new BufferFactory(pixelProvider, eventLocation));

      SyncFactory syncFactory = new SyncFactory(storageResolverFactory, eventLocation);

      ProviderListBuilder sourceListBuilder = ProviderList.builder(5, 3);
      sourceListBuilder.addLazy(component2.keyFactory);
      sourceListBuilder.addLazy(component2.pixelProvider);
      sourceListBuilder.add(component2.storageHolder);
      sourceListBuilder.add(component2.jobFactory);
      sourceListBuilder.addLazy(sceneFactory);
      sourceListBuilder.addLazy(networkResolverFactory);
      sourceListBuilder.add(pageFactory);
      sourceListBuilder.addLazy(syncFactory);

      ProviderList providerList4 = sourceListBuilder.build();

      // The network factory built from this eight-entry list (5 lazy plus 3 direct) is passed to
      // the profile, bridge and channel factories.
      LazyProvider listenerFactory = LazyProvider.create(new NetworkFactory(providerList4));
      LazyProvider frameService = LazyProvider.create(new LayoutFactory(adService, eventLocation, scopeFactory));
      LazyProvider executorService = LazyProvider.create(new FetchFactory(requestFactory, eventLocation));
      LazyProvider contextService = LazyProvider.create(new ExecutorFactory(settingsStoreFactory, component1.appModule));

      ResultFactory resultFactory = new ResultFactory(authFactory, eventLocation);
      CodeFactory codeFactory = new CodeFactory(storageResolverFactory, eventLocation);

      // The owner holder wraps the environment and is shared by the resource, bridge, model,
      // viewport, counters, beacon, monitor, action, route and scene factories.
      OwnerHolder ownerHolder = new OwnerHolder(env);

      LazyProvider resourceProvider = LazyProvider.create(new ResourceFactory(ownerHolder, feedStorageProvider, component1.appModule, eventLocation));
      ContentFactory contentFactory = new ContentFactory(scopeSource, resourceProvider);

      ProviderListBuilder tokenListBuilder = ProviderList.builder(7, 3);
      tokenListBuilder.addLazy(component2.reporterFactory);
      tokenListBuilder.addLazy(component2.upgradeProvider);
      tokenListBuilder.add(component2.debugFactory);
      tokenListBuilder.add(component2.pingFactory);
      tokenListBuilder.add(frameService);
      tokenListBuilder.addLazy(executorService);
      tokenListBuilder.addLazy(contextService);
      tokenListBuilder.addLazy(resultFactory);
      tokenListBuilder.addLazy(codeFactory);
      tokenListBuilder.addLazy(contentFactory);

      ProviderList providerList5 = tokenListBuilder.build();

      // Aggregates the ten-entry token list (7 lazy plus 3 direct) and goes only to the bridge
      // factory.
      LazyProvider storageHolder = LazyProvider.create(new PageFactory(providerList5));
      StateFactory stateFactory = new StateFactory(storageResolverFactory, eventLocation);

      ProviderListBuilder contentListBuilder = ProviderList.builder(1, 1);
      contentListBuilder.add(component2.batchFactory);
      contentListBuilder.addLazy(stateFactory);

      ProviderList providerList6 = contentListBuilder.build();

      LazyProvider configFactory = LazyProvider.create(new TaskFactory(providerList6));
      LazyProvider browserFactory = LazyProvider.create(new BrowserFactory(moduleHolder, component1.hostModule));
      SessionFactory sessionFactory = new SessionFactory(browserFactory, eventLocation);

      ProviderListBuilder dataListBuilder = ProviderList.builder(1, 1);
      dataListBuilder.add(component2.trackerFactory);
      dataListBuilder.addLazy(sessionFactory);

      dataListBuilder.build();

      LazyProvider adFactory = LazyProvider.create(new SwitchFactory(settingsStoreFactory, component1.appModule));

      ProviderListBuilder controllerListBuilder = ProviderList.builder(1, 1);
      controllerListBuilder.add(component2.fetcherFactory);
      controllerListBuilder.addLazy(adFactory);

      ProviderList providerList8 = controllerListBuilder.build();

      // userRepository goes to the bridge and channel factories.
      LazyProvider userRepository = LazyProvider.create(new RequestFactory(providerList8));
      LazyProvider profileRepository = LazyProvider.create(new MediatorFactory(contextInfo, httpService));

      FrameFactory frameFactory = new FrameFactory(storageResolverFactory, eventLocation);

      ProviderListBuilder chunkListBuilder = ProviderList.builder(7, 4);
      chunkListBuilder.addLazy(component2.mapperFactory);
      chunkListBuilder.add(component2.parserFactory);
      chunkListBuilder.addLazy(component2.formatFactory);
      chunkListBuilder.addLazy(component2.playbackProvider);
      chunkListBuilder.add(component2.throttleProvider);
      chunkListBuilder.add(component2.routerProvider);
      chunkListBuilder.add(component2.cryptoFactory);
      chunkListBuilder.addLazy(component2.decoderFactory);
      chunkListBuilder.addLazy(component2.timerFactory);
      chunkListBuilder.addLazy(profileRepository);
      chunkListBuilder.addLazy(frameFactory);

      ProviderList providerList9 = chunkListBuilder.build();

      // Aggregates the eleven-entry chunk list (7 lazy plus 4 direct) and is passed only to the
      // bean factory.
      LazyProvider profileService = LazyProvider.create(new TagFactory(providerList9));
      OptionFactory optionFactory = new OptionFactory(rendererFactory);
      // Wrapped so that the viewability factory receives a provider rather than the raw option
      // factory.
      LazyProvider optionFactory2 = LazyProvider.create(optionFactory);
      ViewabilityFactory viewabilityFactory = new ViewabilityFactory(contextInfo, optionFactory2);
      LazyProvider eventService = LazyProvider.create(new HeaderFactory(settingsStoreFactory, component1.appModule));

      ProviderListBuilder ctxListBuilder = ProviderList.builder(2, 1);
      ctxListBuilder.add(component2.notificationFactory);
      ctxListBuilder.addLazy(viewabilityFactory);
      ctxListBuilder.addLazy(eventService);

      ProviderList providerList10 = ctxListBuilder.build();

      // accountService is consumed by the profile and channel factories.
      LazyProvider accountService = LazyProvider.create(new ImageFactory(providerList10));

      ProviderListBuilder uploadListBuilder = ProviderList.builder(0, 1);
      uploadListBuilder.add(component2.cacheFactory);

      uploadListBuilder.build();

      LazyProvider resultService = LazyProvider.create(new ThrottleFactory(requestFactory, eventLocation));

      ProviderListBuilder serviceListBuilder = ProviderList.builder(1, 0);
      serviceListBuilder.addLazy(resultService);

      serviceListBuilder.build();

      LazyProvider throttleFactory = LazyProvider.create(new LinkFactory(settingsStoreFactory, component1.appModule));
      MeasureFactory measureFactory = new MeasureFactory(storageResolverFactory, eventLocation);

      ProviderListBuilder queueListBuilder = ProviderList.builder(2, 1);
      queueListBuilder.add(component2.queueFactory);
      queueListBuilder.addLazy(throttleFactory);
      queueListBuilder.addLazy(measureFactory);

      queueListBuilder.build();

      LazyProvider routerService = LazyProvider.create(new QueueFactory(requestFactory, eventLocation));

      ProviderListBuilder commandListBuilder = ProviderList.builder(1, 0);
      commandListBuilder.addLazy(routerService);

      commandListBuilder.build();

      // The same clock factory instance is given to the time, counters, beacon and monitor
      // factories.
      ClockFactory clockFactory = new ClockFactory(apiModule);

      LazyProvider actionLogger = component2.tokenProvider;

      TimeFactory timeFactory = new TimeFactory(moduleHolder, clockFactory, component2.rendererProvider, viewFactory, actionLogger);

      ProviderListBuilder showListBuilder = ProviderList.builder(1, 1);
      showListBuilder.add(component2.bridgeProvider);
      showListBuilder.addLazy(component2.streamProvider);

      ProviderList queue = showListBuilder.build();

      Pipeline pipeline = new Pipeline(queue);

      // Nine inputs; the bean factory is not wrapped here and reaches the graph only as the first
      // argument of the scene factory.
      BeanFactory networkResolverFactory2 = new BeanFactory(screenFactory, moduleHolder, setProvider, profileService, component2.queuePoolFactory, timeFactory, settingsStoreFactory, pipeline, configFactory);
      // One scope object is shared by the net, bridge, ping and delegate factories.
      ServiceScope batchExecutor = new ServiceScope(scopeSource);
      LazyProvider httpClientFactory = LazyProvider.create(new NetFactory(batchExecutor, component1.configModule));
      LazyProvider playerProvider = LazyProvider.create(new ReaderFactory(adService, eventLocation, scopeFactory));

      ProviderListBuilder entityListBuilder = ProviderList.builder(0, 2);
      entityListBuilder.add(component2.readerProvider);
      entityListBuilder.add(playerProvider);

      ProviderList watchlistProvider = entityListBuilder.build();

      LazyProvider networkResolverFactory3 = LazyProvider.create(new JobFactory(component2.appInfoProvider, watchlistProvider, moduleHolder));
      LazyProvider videoStorageFactory = LazyProvider.create(new ConnectionScope(scopeSource));
      LazyProvider videoWriterFactory = LazyProvider.create(new DirectFieldSupplier(scopeSource));

      // Twenty-four positional inputs, so the argument order must match the constructor exactly;
      // adService2 reaches the rest of the graph only through the player factory below.
      LazyProvider adService2 = LazyProvider.create(new BridgeFactory(component2.appInfoProvider, component2.sdkWrapper, writerFactory, batchExecutor, ownerHolder, component1.deviceModule, storageHolder, listenerFactory, userRepository, moduleHolder, component1.userModule, component2.settings, adService, httpClientFactory, component1.configModule, networkResolverFactory3, component1.hostModule, component2.clockProvider, component1.inputModule, tokensProvider, component1.loggingModule, authFactory, videoStorageFactory, videoWriterFactory));

      PlayerFactory playerFactory = new PlayerFactory(scopeSource, adService2);

      LazyProvider adProvider = LazyProvider.create(new AdFactory(component1.userModule, clientConfigProvider));
      // sdkAdapterFactory feeds both the ping factory and the ad source factory assigned at the
      // end.
      LazyProvider sdkAdapterFactory = LazyProvider.create(new CallbackFactory(adProvider, component1.appModule, component2.appInfoProvider, component1.configModule));

      PingFactory pingFactory = new PingFactory(component2.mediationProvider, batchExecutor, sdkAdapterFactory, playerFactory);
      DelegateFactory delegateFactory = new DelegateFactory(component2.mediationProvider, batchExecutor);

      ModelHolder modelHolder = new ModelHolder(ownerHolder);

      LazyProvider modelFactory = LazyProvider.create(new StreamFactory(modelHolder));
      // The viewport factory is shared by the route factory and the scene factory.
      ViewportFactory viewportFactory = new ViewportFactory(component1.serviceModule, component2.settings, feedStorageProvider, ownerHolder, pingFactory, delegateFactory, component1.appModule, eventLocation, modelFactory);

      // Created before the scene factory, so the factories below can hold the reference even
      // though it does not yet point at anything built here.
      this.deferred = new DeferredRef();

      // These four factories and the route factory take the deferred reference instead of the
      // scene factory, because their own providers are arguments of the scene factory.
      LazyProvider eventFactory1 = LazyProvider.create(new CountersFactory(clockFactory, deferred, ownerHolder));
      LazyProvider registryFactory = LazyProvider.create(new BeaconFactory(clockFactory, deferred, ownerHolder));
      LazyProvider routerFactory = LazyProvider.create(new MonitorFactory(clockFactory, deferred, ownerHolder, component1.dialogModule));
      LazyProvider hubFactory = LazyProvider.create(new ActionFactory(deferred, ownerHolder));

      ContextProvider contextProvider1 = component1.activityModule;

      // Assigned before the branch because the scene factory takes bidProvider as one of its
      // nineteen arguments.
      this.bidProvider = LazyProvider.create(new RouteFactory(contextProvider1, ownerHolder, viewportFactory, deferred));

      PathFactory pathFactory = new PathFactory(env, contextProvider1, component2.settings);
      LazyProvider componentFactory = LazyProvider.create(new SceneFactory(networkResolverFactory2, component1.appModule, ownerHolder, playerFactory, viewportFactory, feedStorageProvider, component2.sdkWrapper, eventFactory1, registryFactory, routerFactory, hubFactory, this.bidProvider, pathFactory, component1.deviceModule, component1.userModule, contextProvider1, modelFactory, userProvider, component1.monitorModule));
      // The deferred reference closes the provider cycle and may be set only once.
      if (deferred.value == null) {
         // Stored so that the factories given the reference earlier can reach the scene factory
         // through it.
         deferred.value = componentFactory;
         // The three remaining final fields are assigned only in this branch; because the else
         // branch throws, Java accepts them as definitely assigned when the constructor returns.
         this.cacheProvider = LazyProvider.create(new ProfileFactory(listenerFactory, rendererFactory, component2.warmupProvider, accountService, component2.mediaProvider, moduleHolder, viewFactory, bindingFactory));

         LazyProvider webService = LazyProvider.create(new WebFactory(component2.appInfoProvider, moduleHolder));
         this.adProvider = LazyProvider.create(new AdSourceFactory(component1.appModule, sdkAdapterFactory, webService, bindingFactory));
         this.reporterProvider = LazyProvider.create(new ChannelFactory(listenerFactory, rendererFactory, component2.warmupProvider, accountService, component2.mediaProvider, userRepository, component1.dialogModule, component1.hostModule, component1.appInfoModule, bindingFactory));
         return;
      } else {
         // Thrown instead of overwriting a value already present, so construction never completes
         // with the reference pointing elsewhere.
         throw new IllegalStateException();
      }
   }
}

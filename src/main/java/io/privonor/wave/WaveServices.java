package io.privonor.wave;

import android.app.Application;

import java.io.File;
import java.util.List;

import com.squareup.wire.GrpcClient;

import io.privonor.wave.internal.WaveLifecycle;

import kotlin.Lazy;
import okio.ByteString;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Process-wide holder for the Application and for lazily built services. LazyKt.lazy without a
 * mode is synchronized, so each value is built at most once, on its first getValue(), even under
 * concurrent access.
 */
public final class WaveServices {
  /**
   * Volatile so a value stored by initialize is visible to getApplication on other threads without
   * locking on reads.
   */
  public static volatile Application application = null;
  public static final WaveServices instance = new WaveServices();
  public static final WaveServices INSTANCE = instance;
  /**
   * Declaration order doesn't decide construction order, because nothing here is built until first
   * read.
   */
  /**
   * WaveInitializer.init reads this and casts its value to WaveLifecycle.
   */
  public static final Lazy<WaveLifecycle> lifecycle = LazyKt.lazy(WaveLifecycleFactory.INSTANCE);
  public static final Lazy<WaveLifecycle> waveLifecycle = lifecycle;
  public static final Lazy<ConfigSource> configSource = LazyKt.lazy(() -> new ConfigSource(getApplication()));
  /** No consent until the start hands over the app's TCF consent; not in test mode. */
  public static final Lazy<CollectorScope> collectorScope = LazyKt.lazy(() -> new CollectorScope(false, false));
  public static final Lazy<JsonParser> jsonParser = LazyKt.lazy(() -> new JsonParser());
  public static final Lazy<ViewCallbackState> viewCallbackLazy = LazyKt.lazy(DefaultInstanceSupplier.INSTANCE);
  public static final Lazy<GrpcClient> grpcClient = LazyKt.lazy(GrpcClientFactory.INSTANCE);
  public static final Lazy<ConfigServiceClient> configService = LazyKt.lazy(ConfigServiceClientFactory.INSTANCE);
  public static final Lazy<AdTrackingSender> adTrackingSender = LazyKt.lazy(AdTrackingSender::new);
  public static final Lazy<VastErrorReporter> vastErrorReporter = LazyKt.lazy(VastErrorReporterFactory.INSTANCE);
  public static final Lazy<ClockProvider> clockProvider = LazyKt.lazy(ClockProviderFactory.INSTANCE);
  /** SdkInitializer registers its config listener with the lifecycle. */
  public static final Lazy<IfvConfigProvider> ifvConfigProvider = LazyKt.lazy(() -> new IfvConfigProvider(lifecycle.getValue(), configSource.getValue()));
  /** The server log config (SessionKey) from the stored "SENTRY_LOG_CONFIG". */
  public static final Lazy<LogConfigHolder> configProvider = LazyKt.lazy(LifecycleComponentFactoryKt.getLifecycleComponentFactory());
  /** The MMP collection settings from the stored "att_config". */
  public static final Lazy<SettingsHolder> settingsHolder = LazyKt.lazy(LifecycleConfigHandlerFactoryLambda.INSTANCE);
  // Pulse
  public static final Lazy<PulseManager> pulseManager = LazyKt.lazy(() -> new PulseManager(lifecycle.getValue(), configSource.getValue()));
  public static final Lazy<SensorDataCollector> sensorDataCollector = LazyKt.lazy(SensorTrackerFactory.INSTANCE);
  public static final Lazy<SensorTracker> sensorTracker = LazyKt.lazy(() -> new SensorTracker(getApplication(),
      () -> pulseManager.getValue().settings.ambientSensorRate, BufferSizeProvider.INSTANCE, () -> pulseManager.getValue().settings.lightEnabled,
      () -> pulseManager.getValue().settings.pressureEnabled, () -> pulseManager.getValue().settings.magneticEnabled));
  public static final Lazy<ProximityDetector> proximityDetector = LazyKt.lazy(ServiceProvider.INSTANCE);
  public static final Lazy<FeatureExtractor> featureExtractor = LazyKt.lazy(() -> new FeatureExtractor(pulseManager.getValue(),
      sensorDataCollector.getValue(), sensorTracker.getValue(), proximityDetector.getValue()));
  public static final Lazy<TimeSource> timeSource = LazyKt.lazy(TimeSource::new);
  // video
  public static final Lazy<VastParser> vastParser = LazyKt.lazy(() -> new VastParser(vastErrorReporter.getValue()));
  public static final Lazy<SessionRegistry> sessionRegistry = LazyKt.lazy(() -> new SessionRegistry(
      "https://omsdk.adnetwork.example/omsdk-v1.js", new File(getApplication().getFilesDir(), "omsdk-v1.js")));
  public static final Lazy<OmSessionManager> omSessionManager = LazyKt.lazy(() -> new OmSessionManager(getApplication(),
      sessionRegistry.getValue(), WaveServices.adEventSource.getValue()));
  // adshow: the ad screen's holder members.
  public static final Lazy<ServiceContainer> serviceContainer = LazyKt.lazy(() -> new ServiceContainer(getApplication()));
  // Ad loading (adload).
  public static final Lazy<SspServiceClient> sspService = LazyKt.lazy(() -> new SspServiceClient(grpcClient.getValue()));
  public static final Lazy<AdServices> adServices = LazyKt.lazy(() -> new AdServices(sspService.getValue()));
  // adcore: the one source of ad show events.
  public static final Lazy<AdEventSource> adEventSource = LazyKt.lazy(AdEventSource::new);
  // signals: the host of the app's activity lifecycle, registered at start.
  public static final Lazy<ActivityHost> activityHost = LazyKt.lazy(ActivityHost::new);
  // config2: the app-level config, the request headers built from it, and the Pulse RPC holder.
  public static final Lazy<HostAppInfo> config = LazyKt.lazy(() -> new HostAppInfo(getApplication()));
  public static final Lazy<SdkHeaders> sdkHeaders = LazyKt.lazy(() -> new SdkHeaders(config.getValue()));
  public static final Lazy<PulseRpc> pulseRpc = LazyKt.lazy(() -> new PulseRpc(new ServiceConfig(), sdkHeaders.getValue(), WaveServices.waveGrpcClient.getValue()));
  // holders: the start's activity tracker, registered with the activity host when built.
  public static final Lazy<ActivityLifecycleTracker> activityLifecycleTracker = LazyKt.lazy(DependencyFactory.INSTANCE);
  public static final Lazy<WaveGrpcClient> waveGrpcClient = LazyKt.lazy(GrpcClientProvider.INSTANCE);
  /** The start's one-shot wiring, run by the lifecycle before its first config fetch. */
  public static final Lazy<SdkInitializer> sdkInitializer = LazyKt.lazy(SdkInitializer::new);
  // adload: the ads' downloaded files, cached in the app's cache folder.
  public static final Lazy<FileCache> fileCache = LazyKt.lazy(ServiceFactoryLambda.INSTANCE);
  public static final Lazy<ResourceDownloader> resourceDownloader = LazyKt.lazy(() -> new ResourceDownloader(fileCache.getValue()));
  // adload: the interstitial loader mediation networks drive.
  public static final Lazy<InterstitialAdLoader> interstitialAdLoader = LazyKt.lazy(() -> new InterstitialAdLoader(adServices.getValue()));
  // pulsemed: the Pulse reporter, built and started at start, and the app foreground/background
  // tracker it follows (heard from the activity host).
  public static final Lazy<MetricsSink> metricsSink = LazyKt.lazy(MetricsSink::new);
  public static final Lazy<PulseReporter> pulseReporter = LazyKt.lazy(() -> {
    PulseReporter reporter = new PulseReporter(pulseRpc.getValue(), pulseManager.getValue(), featureExtractor.getValue(), new SampleCache(),
        activityLifecycleTracker.getValue(), timeSource.getValue(), adEventSource.getValue(), metricsSink.getValue(), LowPowerCheckKt.getLowPowerCheck(), collectorScope.getValue());
    reporter.start();
    return reporter;
  });
  // signals: the IFV from the Play services app set service, gated by consent and "ifv_config".
  public static final Lazy<BoundServiceClient> boundServiceClient = LazyKt.lazy(() -> new BoundServiceClient(getApplication()));
  public static final Lazy<IfvProvider> ifvProvider = LazyKt.lazy(() -> new IfvProvider(configSource.getValue(),
      ifvConfigProvider.getValue(), boundServiceClient.getValue(), collectorScope.getValue()));
  // signals: the app's install referrer from the store, fetched once the config has arrived.
  public static final Lazy<InstallReferrerManager> installReferrerManager = LazyKt.lazy(() -> new InstallReferrerManager(lifecycle.getValue(), configSource.getValue()));
  public static final Lazy<InstallReferrerFetcher> installReferrerFetcher = LazyKt.lazy(() -> new InstallReferrerFetcher(getApplication(), installReferrerManager.getValue()));
  // adshow: the loaded ads the ad screen shows, its delayed actions, and the shows in progress.
  public static final Lazy<AdRepository> adRepository = LazyKt.lazy(AdRepository::new);
  public static final Lazy<TaskScheduler> taskScheduler = LazyKt.lazy(TaskScheduler::new);
  public static final Lazy<ExperimentRepository> experimentRepository = LazyKt.lazy(AdRepositoryProvider.INSTANCE);
  // base: the SDK log upload (SDKLogService/LogEvent), handed every line AppLogger logs from the start.
  public static final Lazy<AdIdProvider> adIdProvider = LazyKt.lazy(() -> new AdIdProvider(getApplication(), configSource.getValue()));
  public static final Lazy<ErrorBundle> errorBundle = LazyKt.lazy(() -> new ErrorBundle(WaveServices.adResponseBuilder.getValue(),
      WaveServices.wireGrpcClient.getValue(), jsonParser.getValue(), sdkHeaders.getValue()));
  public static final Lazy<SdkLogHandler> sdkLogHandler = LazyKt.lazy(SdkLogHandlerFactory.INSTANCE);
  // mediation: the Logger events (clicks and impressions of mediated ads) go to the external
  // events service with the common info every event carries; this build ships no key for their
  // additional info.
  public static final Lazy<LogEventSender> logEventSender = LazyKt.lazy(() -> new LogEventSender(WaveServices.adResponseBuilder.getValue(),
      new GrpcServiceClient(grpcClient.getValue()), sdkHeaders.getValue(), new Encrypter(null)));
  // mediation: billing detection; the billing library's version is detected once, when asked.
  public static final Lazy<SystemPropertyReader> systemPropertyReader = LazyKt.lazy(SystemPropertyReader::new);
  public static final Lazy<BillingDetectorHost> billingDetectorHost = LazyKt.lazy(BillingDetectorHostFactory.INSTANCE);
  // mediation: the Logger (impressions and clicks of ads other networks show, sent as external
  // events); its settings come through the config holder, its tasks are the networks it hooks.
  public static final Lazy<ConfigHolder> configHolder = LazyKt.lazy(ConfigHolder::new);
  // The SI network's fullscreen task (its SDK-wide impression listener, ProxyBridge, with the
  // fullscreen session AdPresenterFactory2 gives it) and the LA tasks, in AdPlacementsProvider's
  // order; its PL task waits for its loader.
  public static final Lazy<ProxyBridge> siFullscreenHandler = LazyKt.lazy(ProxyBridge::new);
  public static final Lazy<List<TaskItem>> taskList = LazyKt.lazy(() -> java.util.Arrays.asList(
      AdPresenterFactory2.createPresenter(PlacementKind.LA, MediatedAdFormat.FULLSCREEN, WaveServices.laFullscreenHandler.getValue()),
      AdPresenterFactory2.createPresenter(PlacementKind.LA, MediatedAdFormat.BANNER, WaveServices.laBannerHandler.getValue()),
      AdPresenterFactory2.createPresenter(PlacementKind.SI, MediatedAdFormat.FULLSCREEN, siFullscreenHandler.getValue())));
  public static final Lazy<TaskManager> taskManager = LazyKt.lazy(TaskManagerFactory.INSTANCE);
  // signals: the device collectors; the network detector re-registers its telephony listener on
  // the shared scheduler.
  public static final Lazy<NetworkTypeDetector> networkTypeDetector = LazyKt.lazy(ApplicationServiceFactory.INSTANCE);
  public static final Lazy<PackageInfoReader> packageInfoReader = LazyKt.lazy(() -> new PackageInfoReader(getApplication()));
  public static final Lazy<DeveloperFeatureCollector> developerFeatureCollector = LazyKt.lazy(() -> new DeveloperFeatureCollector(getApplication()));
  public static final Lazy<DeviceFeatureCollector> deviceFeatureCollector = LazyKt.lazy(() -> new AppContextSupplier(getApplication()).invoke());
  public static final Lazy<DeviceInfoCollector> deviceInfoCollector = LazyKt.lazy(() -> (DeviceInfoCollector) new ContextFactory2(getApplication()).invoke());
  public static final Lazy<NfcFeatureCollector> nfcFeatureCollector = LazyKt.lazy(() -> new NfcFeatureCollector(getApplication()));
  // holders: the SDK log service's gRPC client.
  public static final Lazy<WireGrpcClient> wireGrpcClient = LazyKt.lazy(GrpcServiceFactory.INSTANCE);
  // signals: the MMP collector, which gathers the attribution providers' ids once consent and the
  // config's "att_config" allow it; built at the first config, started then or at consent.
  public static final Lazy<ComponentHolder> componentHolder = LazyKt.lazy(() -> new ComponentHolder(configSource.getValue()));
  public static final Lazy<PendingMessageQueue> pendingMessageQueue = LazyKt.lazy(() -> {
    PendingMessageQueue queue = new PendingMessageQueue(settingsHolder.getValue(),
        java.util.Collections.singletonList(new AdidFileReader(new ContextHolder2(getApplication()))),
        componentHolder.getValue(), collectorScope.getValue(), new RetryPolicy(1, false, 6));
    if (queue.lastResult) queue.startLoading();
    return queue;
  });
  // signals: the device's power-save mode, which holds back low-power-aware Pulse reports.
  public static final Lazy<DeviceCompatibilityChecker> deviceCompatibilityChecker = LazyKt.lazy(() -> new DeviceCompatibilityChecker(getApplication()));
  // rf: the device info of ad and bid requests, from the device's values, each id behind its
  // collector's consent.
  public static final Lazy<DeviceSettings> deviceConfigProvider = LazyKt.lazy(() -> new DeviceSettings(serviceContainer.getValue(),
      getApplication(), networkTypeDetector.getValue(), packageInfoReader.getValue()));
  public static final Lazy<StoreInstallStateResolver> storeInstallResolver = LazyKt.lazy(() -> new StoreInstallStateResolver(getApplication()));
  public static final Lazy<DidProvider> didProvider = LazyKt.lazy(() -> new DidProvider(deviceConfigProvider.getValue(), collectorScope.getValue()));
  public static final Lazy<DpidFeature> dpidFeature = LazyKt.lazy(() -> new DpidFeature(deviceConfigProvider.getValue(), collectorScope.getValue()));
  public static final Lazy<MacProvider> macProvider = LazyKt.lazy(() -> new MacProvider(deviceConfigProvider.getValue(), collectorScope.getValue()));
  public static final Lazy<RequestFactory> requestFactory = LazyKt.lazy(ComponentFactory6.INSTANCE);
  // bid: the app's IAB TCF consent, read from its default SharedPreferences and followed as it changes.
  public static final Lazy<AppComponents> appComponents = LazyKt.lazy(AppComponentsFactory.Companion.getInstance());
  public static final Lazy<NetworkClient> networkClient = LazyKt.lazy(NetworkClient::new);
  public static final Lazy<ConsentPreferencesWatcher> consentWatcher = LazyKt.lazy(ConsentWatcherFactory.INSTANCE);
  // adload: the loaded-ad cache over the ad screen's repository and its eviction when a show closes
  // (the ad and its web sessions are released).
  public static final Lazy<DeviceRepository> deviceRepository = LazyKt.lazy(() -> (DeviceRepository) new DeviceRepositoryFactory().invoke());
  public static final Lazy<EntryRemovalListener> entryRemovalListener = LazyKt.lazy(EntryRemovalListenerFactory.INSTANCE);
  // bid: the bidding token, an encoded ad request of the app, device, session, geo and the user's
  // consent and privacy flags.
  public static final Lazy<Environment> environment = LazyKt.lazy(() -> new Environment(getApplication()));
  public static final Lazy<BooleanFlags> privacyFlags = LazyKt.lazy(BooleanFlags::new);
  public static final Lazy<BidTokenGenerator> bidTokenGenerator = LazyKt.lazy(() -> new BidTokenGenerator(config.getValue(),
      environment.getValue(), consentWatcher.getValue(), privacyFlags.getValue(), requestFactory.getValue(), config.getValue().sessionInfo(),
      lifecycle.getValue(), configSource.getValue(), collectorScope.getValue(), timeSource.getValue()));
  // resp: S2S tracking, the shown ads' impressions and clicks sent with their context (AdResponseBuilder).
  public static final Lazy<AdResponseBuilder> adResponseBuilder = LazyKt.lazy(AdSessionProvider.INSTANCE);
  public static final Lazy<AdDependencies> adDependencies = LazyKt.lazy(() -> new AdDependencies(adServices.getValue(),
      adEventSource.getValue(), adResponseBuilder.getValue(), sdkHeaders.getValue()));
  // mediation: the LA tasks' loaders. The fullscreen one reads the ad of the LA fullscreen
  // activity with the app id parser (SessionManagerFactory); the banner one installs listener
  // proxies on LA banner views and reads their ads through the ad graph's target.
  public static final Lazy<FullscreenAdProvider> laFullscreenHandler = LazyKt.lazy(() -> new FullscreenAdProvider(activityHost.getValue(),
      SessionManagerFactory.INSTANCE.invoke()));
  public static final Lazy<BannerAdProvider> laBannerHandler = LazyKt.lazy(() -> new BannerAdProvider(new AdTargetResolver(configHolder.getValue())));
  // show-a: the tracking events of the ads shown (their view created), sent with the SDK's context.
  public static final Lazy<ViewController> viewController = LazyKt.lazy(() -> new ViewController(adResponseBuilder.getValue(),
      grpcClient.getValue(), sdkHeaders.getValue()));
  // holders: the app context holder and the observer registry built over it (ComponentFactory).
  public static final Lazy<AppContextHolder> appContextHolder = LazyKt.lazy(() -> new AppContextHolder(getApplication()));
  public static final Lazy<ObserverRegistry> observerRegistry = LazyKt.lazy(ComponentFactoryKt.getComponentFactory());
  // holders: shared instances their providers hand on (ComponentSettingsProvider, SharedInstanceProvider, ConfigProviderFactory).
  public static final Lazy<ComponentSettings> componentSettings = LazyKt.lazy(ComponentSettings::new);
  public static final Lazy<CoreSettings> coreSettingsLazy = LazyKt.lazy(CoreSettings::new);
  public static final Lazy<ConfigProvider> settingsProvider = LazyKt.lazy(ConfigProvider::new);
  // holders (r2): the session's context provider (ContextFactory over the app) and the shared SDK component.
  public static final Lazy<ContextProvider> contextProvider = LazyKt.lazy(() -> new ContextFactory(getApplication()).invoke());
  public static final Lazy<SdkComponent> sdkComponent = LazyKt.lazy(SdkComponent::new);
  // show-errors: a failed show is tracked as a FATAL_SHOW_ERROR (ShowErrorReporter, registered at the start).
  public static final Lazy<ErrorReporter> errorReporter = LazyKt.lazy(ControllerFactory.INSTANCE);
  public static final Lazy<FatalErrorHost> fatalErrorHost = LazyKt.lazy(() -> new FatalErrorHost(errorReporter));
  // The start's impression tracking (a shown ad's impression URL) and iect service (its impression as a tracking event).
  public static final Lazy<ImpressionTracker> impressionTracker = LazyKt.lazy(() -> new ImpressionTracker(adEventSource.getValue(),
      adTrackingSender.getValue()));
  public static final Lazy<IectService> iectService = LazyKt.lazy(() -> new IectService(adEventSource.getValue(), viewController.getValue()));

  /**
   * Throws IllegalStateException until initialize has stored an Application. The field is read
   * once into a local so the check and the return see the same value.
   */
  public static final Application getApplication() {
    Application current = application;
    if (current != null) {
      return current;
    }
    throw new IllegalStateException("Context access before initialization".toString());
  }

  public static WaveLifecycle getLifecycle() {
    return lifecycle.getValue();
  }

  /**
   * Only the first call that finds application null takes effect. Later calls are ignored even
   * with a different Application, and passing null leaves the field unset.
   */
  public final void initialize(Application app) {
    if (application == null) {
      // The lock is taken only while the field is null. The second check stops two racing callers
      // from both storing.
      synchronized (this) {
        if (application == null) {
          application = app;
          // The start installs the crash handler once, in front of the app's own.
          PrivonorExceptionHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
          Thread.setDefaultUncaughtExceptionHandler(PrivonorExceptionHandler.INSTANCE);
          app.registerActivityLifecycleCallbacks(activityHost.getValue());
          // The tracker counts started activities, so it must see them from the start.
          activityLifecycleTracker.getValue();
          // The app's TCF consent opens or closes the collectors: as read now, then at each change.
          ConsentPreferencesWatcher watcher = consentWatcher.getValue();
          Function1<ConsentState, Unit> handOn = consent -> {
            collectorScope.getValue().setConsent(consent.isGranted());
            return Unit.INSTANCE;
          };
          watcher.listeners.add(handOn);
          synchronized (watcher) {
            handOn.invoke(watcher.getConsent());
          }
          // The log upload is built at the first line logged: by then the backend address is set.
          AppLogger.instance.addHandler(entry -> sdkLogHandler.getValue().log(entry));
          // The Pulse reporter starts once the backend has answered with the config.
          lifecycle.getValue().configListeners.add(config -> pulseReporter.getValue());
          // The Logger is set up once the config arrives; its settings select its tasks.
          lifecycle.getValue().configListeners.add(config -> taskManager.getValue());
          lifecycle.getValue().configListeners.add(config -> {
            installReferrerFetcher.getValue().fetch();
            return null;
          });
          lifecycle.getValue().configListeners.add(config -> {
            pendingMessageQueue.getValue();
            settingsHolder.getValue().update(config.attConfig);
            return null;
          });
        }
      }
    }
  }
}

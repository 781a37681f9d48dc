/*
 * Runs the SDK's one-time setup, guarded by the initialized flag. It rebuilds the JSON parser's
 * adapter chain, initializes the file cache, subscribes trackers and listeners to ad events,
 * starts OM and queues its script download when needed, and registers config listeners on the
 * lifecycle. Each service comes from a Kotlin Lazy holder in WaveServices, so reading it here
 * creates it on first use.
 */
package io.privonor.wave;

import io.privonor.wave.internal.WaveLifecycle;

import java.io.File;

import kotlin.Unit;

public final class SdkInitializer {
    public boolean initialized;

    public final void initialize() {
        if (!this.initialized) {
            this.initialized = true;
            JsonParser jsonParser = (JsonParser) WaveServices.jsonParser.getValue();
            AdapterConfig adapterConfig = AdapterConfig.DEFAULT;
            AdapterChain adapterChain = jsonParser.chain;
            // getClass() is called only for its effect of throwing NullPointerException when the
            // chain is null.
            adapterChain.getClass();
            // Rebuild the chain: leading entries, then the custom ones before the built-in tail, then apply the config
            AdapterBuilder adapterBuilder = new AdapterBuilder();
            for (int i = 0; i < adapterChain.index; i++) {
                adapterBuilder.add((AdapterFactory) adapterChain.adapters.get(i));
            }
            // Example: with 12 adapters, a built-in list of 8 and index 2, the first loop copies
            // entries 0 and 1, size is 4, and the second loop copies entries 2 and 3. Entries 4 to
            // 11 are left out. When index is not below size, the second loop does nothing.
            int size = adapterChain.adapters.size() - AdapterChain.BUILTIN.size();
            for (int i2 = adapterChain.index; i2 < size; i2++) {
                AdapterFactory adapterFactory = (AdapterFactory) adapterChain.adapters.get(i2);
                adapterBuilder.adapters.add(adapterFactory);
            }
            adapterConfig.invoke(adapterBuilder);
            // The parser's chain is replaced only after the default config has run on the builder.
            jsonParser.chain = new AdapterChain(adapterBuilder);
            ((FileCache) WaveServices.fileCache.getValue()).initialize();
            ImpressionTracker impressionTracker = (ImpressionTracker) WaveServices.impressionTracker.getValue();
            impressionTracker.getClass();
            AppLogger appLogger = AppLogger.instance;
            LogTag initTag = LogTag.Init;
            appLogger.logTrace(initTag, LogTag.ImpressionTracking, "Initializing impression tracking");
            // The impression tracker and the S2S wrapper both listen for IMPRESSION, each with its
            // own listener; S2S also listens for CLICK.
            impressionTracker.source.subscribe(EventType.IMPRESSION, new ImpressionTrackingListener(impressionTracker));
            AdDependencies adDependencies = (AdDependencies) WaveServices.adDependencies.getValue();
            adDependencies.getClass();
            appLogger.logTrace(initTag, LogTag.S2S, "Initializing S2S wrapper tracking");
            AdEventSource adEventSource = adDependencies.adEventSource;
            adEventSource.subscribe(EventType.IMPRESSION, new S2sImpressionListener(adDependencies));
            adDependencies.adEventSource.subscribe(EventType.CLICK, new ClickListener(adDependencies));
            // Every show's ad, once shown, is tracked as a view created.
            ((ClockProvider) WaveServices.clockProvider.getValue()).shownListeners.add(new CreateViewHandler(WaveServices.viewController.getValue()));
            // A reward the user got is tracked as delivered.
            RewardDeliveryLambda rewardDelivery = new RewardDeliveryLambda(WaveServices.viewController.getValue());
            adEventSource.subscribe(EventType.USER_REWARDED, event -> {
                rewardDelivery.invoke(new RewardResult(event.ad));
                return Unit.INSTANCE;
            });
            // A show that failed as a whole is tracked as a fatal show error.
            adEventSource.onReport(new ShowErrorReporter(WaveServices.fatalErrorHost.getValue()));
            OmSessionManager omSessionManager = (OmSessionManager) WaveServices.omSessionManager.getValue();
            omSessionManager.getClass();
            LogTag omTag = LogTag.OM;
            appLogger.logTrace(initTag, omTag, "Initializing OM");
            // The session starts asynchronously. The script is fetched only when no script file is
            // loaded yet.
            TaskExecutor.execute(new OmidActivator(omSessionManager));
            SessionRegistry omScriptHolder = omSessionManager.sessionRegistry;
            // instanceof is false for null and for any non-File value, so the download is queued
            // whenever no File is loaded.
            if (!(omScriptHolder.loaded.get() instanceof File)) {
                appLogger.logTrace(initTag, omTag, LogTag.Network, "Triggering OM js download");
                TaskExecutor.execute(new OmDownloadCallback(omScriptHolder));
            }
            OmEventListener omEventListener = new OmEventListener(omSessionManager);
            // One shared listener is subscribed to every EventType value.
            for (EventType eventType : EventType.values()) {
                omSessionManager.adEnvironment.subscribe(eventType, omEventListener);
            }
            IfvConfigProvider lifecycleGate = (IfvConfigProvider) WaveServices.ifvConfigProvider.getValue();
            // The ready flag limits the lifecycle registration to once, even if this
            // singleton is reached again.
            if (!lifecycleGate.ready) {
                lifecycleGate.ready = true;
                WaveLifecycle gateLifecycle = lifecycleGate.lifecycle;
                gateLifecycle.configListeners.add(new ConfigUpdateLambda(lifecycleGate));
            }
            BidTokenGenerator bidTokenGenerator = (BidTokenGenerator) WaveServices.bidTokenGenerator.getValue();
            // This is the same one-shot guard as the ready flag above, here on tokenInFlight.
            if (!bidTokenGenerator.tokenInFlight) {
                bidTokenGenerator.tokenInFlight = true;
                WaveLifecycle bidLifecycle = bidTokenGenerator.lifecycle;
                bidLifecycle.configListeners.add(new BidLifecycleListener(bidTokenGenerator));
            }
            IectService iectService = (IectService) WaveServices.iectService.getValue();
            // The iect service keeps its own initialized flag, so its IMPRESSION listener is added
            // at most once.
            if (!iectService.initialized) {
                iectService.initialized = true;
                appLogger.logTrace(LogTag.Init, LogTag.Iect, "Initializing iect service");
                iectService.source.subscribe(EventType.IMPRESSION, new IectListener(iectService));
            }
        }
    }
}

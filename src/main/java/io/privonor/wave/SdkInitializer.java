package io.privonor.wave;

import io.privonor.wave.internal.WaveLifecycle;

import java.io.File;

import kotlin.Unit;

public final class SdkInitializer {
    public boolean initialized;

    /**
     * One-shot startup wiring. The initialized flag makes every later call return without doing
     * anything.
     */
    public final void initialize() {
        if (!this.initialized) {
            this.initialized = true;
            // The JSON chain rebuild waits for AdapterConfig (what its DEFAULT adds is shown nowhere).
            ((FileCache) WaveServices.fileCache.getValue()).initialize();
            // Impression tracking waits for ImpressionTracker (nothing shows what it does with an impression).
            AppLogger appLogger = AppLogger.instance;
            LogTag logTag = LogTag.Init;
            AdDependencies adDependencies = (AdDependencies) WaveServices.adDependencies.getValue();
            adDependencies.getClass();
            appLogger.logTrace(logTag, LogTag.S2S, "Initializing S2S wrapper tracking");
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
            LogTag logTag2 = LogTag.OM;
            appLogger.logTrace(logTag, logTag2, "Initializing OM");
            // The session starts asynchronously. The script is fetched only when no script file is
            // loaded yet.
            TaskExecutor.execute(new OmidActivator(omSessionManager));
            SessionRegistry omScriptHolder = omSessionManager.sessionRegistry;
            if (!(omScriptHolder.loaded.get() instanceof File)) {
                appLogger.logTrace(logTag, logTag2, LogTag.Network, "Triggering OM js download");
                TaskExecutor.execute(new OmDownloadCallback(omScriptHolder));
            }
            OmEventListener omEventListener = new OmEventListener(omSessionManager);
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
            // tokenInFlight is set before registering, so the listener is registered at most once.
            if (!bidTokenGenerator.tokenInFlight) {
                bidTokenGenerator.tokenInFlight = true;
                WaveLifecycle bidLifecycle = bidTokenGenerator.lifecycle;
                bidLifecycle.configListeners.add(new BidLifecycleListener(bidTokenGenerator));
            }
            // The iect service waits for IectService (only its success log, IectSentLogger, is in).
        }
    }
}

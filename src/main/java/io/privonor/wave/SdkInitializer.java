package io.privonor.wave;

import io.privonor.wave.internal.WaveLifecycle;

import java.io.File;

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
            // Impression tracking waits for ImpressionTracker (mediation); S2S tracking for AdDependencies' AdResponseBuilder (proto).
            AppLogger appLogger = AppLogger.instance;
            LogTag logTag = LogTag.Init;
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
            // The bid token listener waits for BidTokenGenerator (signals); the iect service for IectService.
        }
    }
}

package io.privonor.wave

import android.app.Application
import io.privonor.wave.internal.WaveLifecycle

/** The session's services as ServiceFactory hands them over, kept as given. */
class SessionManager(
    @JvmField val application: Application,
    @JvmField val configProvider: LogConfigHolder,
    @JvmField val settingsProvider: ConfigProvider,
    @JvmField val contextProvider: ContextProvider,
    @JvmField val observerRegistry: ObserverRegistry,
    @JvmField val lifecycle: WaveLifecycle,
)

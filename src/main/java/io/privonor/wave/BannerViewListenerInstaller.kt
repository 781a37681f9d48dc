/*
 * Acts as a callback that takes a banner's outer view, reads an inner view object from it by
 * reflection through a field held by AppLovinAdLookup, and registers proxy listeners on that
 * object for up to two listener types. Both registrations use the banner provider and
 * AdInfoCallback given at construction, each wrapped in its own handler and paired with its own
 * result callback. If the inner object cannot be read, it logs a trace and registers nothing.
 */
package io.privonor.wave

import android.view.View

/**
 * Installs listeners on banner views to mirror AppLovin callbacks.
 */
internal class BannerViewListenerInstaller(
    private val banner: BannerAdProvider,
    private val callbacks: AdInfoCallback
) : (Any?) -> Unit {
    /**
     * Registers listener proxies on the resolved AppLovin internal view.
     */
    override fun invoke(view: Any?) {
        // The cast throws ClassCastException for null or any non-View argument, and nothing in
        // this class catches it.
        val outerView = view as View
        installListenersOn(outerView, banner, callbacks)
    }

    /**
     * Resolves the internal AppLovin view and attaches listener proxies.
     */
    private fun installListenersOn(
        outerView: View,
        banner: BannerAdProvider,
        callbacks: AdInfoCallback
    ) {

        // Any exception thrown while reading the field, such as a failed access, becomes null. The
        // code then takes the log-and-return path below instead of propagating the exception.
        val innerViewImpl: Any? = try {
            val declaredFieldOpt = AppLovinAdLookup.innerAdViewField.value
            declaredFieldOpt?.get(outerView)
        } catch (e: Exception) {
            null
        }
        if (innerViewImpl == null) {
            AppLogger.instance.logTrace(
                LogTag.Logger,
                LogTag.LA,
                LogTag.Banner,
                "Inner AL banner view impl not resolvable on banner view"
            )
            return
        }

        // Each listener type is resolved on its own. If one is unavailable (null), only that
        // registration is skipped and the other still goes ahead.
        AppLovinAdLookup.primaryListenerClass.value?.let { vClass ->
            ListenerProxies.registerListener(
                target = innerViewImpl,
                listenerType = vClass,
                handlers = mapOf(
                    StringConstants.textValue61 to PrimaryListenerHandler(
                        banner,
                        callbacks
                    )
                ),
                onResult = PrimaryListenerResult
            )
        }

        // Targets the same inner object as the primary proxy, with a different handler key and
        // result callback.
        AppLovinAdLookup.secondaryListenerClass.value?.let { vClass ->
            ListenerProxies.registerListener(
                target = innerViewImpl,
                listenerType = vClass,
                handlers = mapOf(
                    StringConstants.textValue63 to SecondaryListenerHandler(
                        banner,
                        callbacks
                    )
                ),
                onResult = SecondaryListenerResult
            )
        }
    }
}

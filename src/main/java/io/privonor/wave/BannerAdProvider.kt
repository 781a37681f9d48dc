package io.privonor.wave

/**
 * The LA banner task's loader: watches the app's windows for LA banner views and installs listener
 * proxies on each new one (BannerViewListenerInstaller). The ad a listener is handed is read by
 * [parser] and told to the Logger as an impression, or the failure to read it as an error.
 */
class BannerAdProvider(private val parser: ImpressionParser) : SdkLoader(StringConstants.textValue01) {
    override fun start(logger: ImpressionLogger) {
        // The task loads only when the banner view class (className) is present.
        val viewClass = AppLovinAdLookup.adViewClass.value ?: return
        val installer = BannerViewListenerInstaller(this, logger)
        RootViewObserver(viewClass, LazyDependencies.firstLazy.value as RetryPolicy).start(RootScanCallback { installer(it) })
    }

    fun report(ad: Any?, callbacks: AdInfoCallback) {
        if (ad == null) return
        parser.parseWaterfallResponse(ad).fold({ callbacks.logImpression(it.toAdInfo()) }, callbacks::logError)
    }
}

package io.privonor.wave

import android.app.Activity
import java.util.Collections
import java.util.WeakHashMap

/**
 * The LA fullscreen task's loader: each time the LA fullscreen activity starts, the ad it shows is
 * found in its object graph and read by [parser] (which reads the app id only while that activity
 * is in front), then told to the Logger as an impression, or the failure to read it as an error.
 */
class FullscreenAdProvider(
    private val host: ActivityHost,
    private val parser: ImpressionParser,
) : SdkLoader(StringConstants.textValue28), LifecycleObserver {
    // An activity that starts again (back from a click) shows the same ad: it is reported once.
    private val reported: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())
    private var logger: ImpressionLogger? = null

    override fun start(logger: ImpressionLogger) {
        this.logger = logger
        host.listeners.add(this)
    }

    override fun onActivityStarted(activity: Activity) {
        val logger = logger ?: return
        if (activity.javaClass.name != className || !reported.add(activity)) return
        try {
            val ad = FieldGraphSearch.findInstanceInGraph(activity, AppLovinAdLookup.adClassLazy.value) ?: return
            parser.parseWaterfallResponse(ad).fold({ logger.logImpression(it.toAdInfo()) }, logger::logError)
        } catch (e: Throwable) {
            logger.logError(e)
        }
    }

    override fun onActivityCreated(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}

/*
 * Searches a root view for views of the scanner's class and passes each one not yet observed to
 * the scanner's callback. Errors thrown by the search or by the callback are sent to the logger,
 * if one is set, and are never passed to the caller.
 */
package io.privonor.wave

import android.view.View

class ViewScanCallback(
    private val scanner: RootViewObserver,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // If the search throws, the error is reported and no callback runs at all.
        val foundViews = try {
            ViewFinder.findViewsOfType(view, scanner.viewClass)
        } catch (t: Throwable) {
            LogHolder.logger?.let { logger ->
                val report = logger.newReport("Error scanning root")
                report.tags.addAll(arrayOf(LogCategories.WAVO))
                report.error = t
                report.send()
            }
            return
        }

        // With no callback set, the search results are dropped and observedRoots is left as it
        // was, so those views still count as new on a later scan.
        val cb = scanner.callback ?: return

        // Only roots that were not observed before are passed to the callback.
        val newRoots = ArrayList<View>()
        for (root in foundViews) {
            // A root that add does not accept is skipped. Every found root is recorded before any
            // callback runs.
            if (scanner.observedRoots.add(root)) {
                newRoots.add(root as View)
            }
        }
        for (root in newRoots) {
            // Each callback failure is reported on its own, and the loop goes on with the
            // remaining roots.
            try {
                cb(root)
            } catch (t: Throwable) {
                LogHolder.logger?.let { logger ->
                    val report = logger.newReport("WAVO onTargetFound threw")
                    report.tags.addAll(arrayOf(LogCategories.WAVO))
                    report.error = t
                    report.send()
                }
            }
        }
    }
}

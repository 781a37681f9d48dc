/*
 * Creates a new ProximityDetector on each call from the application, ConfigValueProvider cast to a
 * function, and ValueFactory.
 */
package io.privonor.wave

import android.app.Application

object ServiceProvider : () -> ProximityDetector {

    override fun invoke(): ProximityDetector {
        return ProximityDetector(WaveServices.getApplication(), ConfigValueProvider as () -> Any?, ValueFactory)
    }
}

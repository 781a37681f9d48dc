/*
 * Activates the OM SDK with the OmSessionManager's application only when it is not already active.
 * Any exception is logged under the OM tag and not rethrown.
 */
package io.privonor.wave

import com.iab.omid.library.adjoeio.Omid

class OmidActivator(val omidConfig: OmSessionManager) : Function0<Unit> {
  override fun invoke() {
    try {
      if (!Omid.isActive()) {
        Omid.activate(omidConfig.application)
      }
    } catch (e: Exception) {
      AppLogger.instance.logError(LogTag.OM, "Failed to activate OM SDK", e)
    }
  }
}

/*
 * Notifies an ad holder's listener that its ad was displayed, after writing a trace log tagged
 * with the ad info of the holder's session.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.AdHolder

internal class AdDisplayedCallback(private val holder: AdHolder) :
  () -> Unit {
  override fun invoke() {
    AppLogger.logTrace(
      LogTag.AdState,
      LogTag.Callback,
      "Calling display callback",
      *AdPairs.toPairs(holder.adSession.adInfo),
    )
    holder.listener().onAdDisplayed()
  }
}

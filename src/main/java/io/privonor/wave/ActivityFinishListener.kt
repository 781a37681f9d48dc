/*
 * Boolean callback that finishes the held activity whatever value it receives.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

class ActivityFinishListener(val activity: WaveAdViewActivity) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    activity.finish()
  }
}

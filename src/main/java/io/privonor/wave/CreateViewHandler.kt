/*
 * Forwards CREATE_VIEW with the event's state to its ViewController only for fullscreen or banner
 * ads; any other ad type is ignored.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import kotlin.Unit

class CreateViewHandler(
	private val owner: ViewController
) : (PrivacyFlags) -> Unit {
	override fun invoke(event: PrivacyFlags) {
		if (event.state.ad.isFullscreen() || event.state.ad.adType() == AdType.BANNER) {
			ViewController.dispatch(owner, EventType2.CREATE_VIEW, event.state)
		}
	}
}

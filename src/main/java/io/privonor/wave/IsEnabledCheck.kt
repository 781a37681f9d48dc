/*
 * Reports whether the current ad's creative is enabled; any missing link counts as false.
 */
package io.privonor.wave

internal class IsEnabledCheck(private val state: AdShowViewModel) : () -> Boolean {
	override fun invoke(): Boolean = state.currentAd?.creativeInfo?.enabled ?: false
}

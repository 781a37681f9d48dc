/*
 * Holds a click's location, whether it was automatic, and an optional duration.
 */
package io.privonor.wave

internal data class ClickState(
    val clickLocation: AdFormat,
    val autoClick: Boolean,
    val duration: Long?
)

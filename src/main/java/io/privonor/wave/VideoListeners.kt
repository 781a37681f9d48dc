package io.privonor.wave

import android.view.View

/**
 * The listener sets a [ForwardingHost] reports playback to: prepared gets the duration, the
 * progress points get the position (ms), error the failure, click a tap on the video, touch every
 * touch on it, muted the new mute state and buffering whether playback waits for data.
 */
class VideoListeners(
    val prepared: Set<(Long) -> Unit>,
    val started: Set<(Any?) -> Unit>,
    val error: Set<(Exception) -> Unit>,
    val progress: Set<(Long) -> Unit>,
    val firstQuartile: Set<(Long) -> Unit>,
    val midpoint: Set<(Long) -> Unit>,
    val thirdQuartile: Set<(Long) -> Unit>,
    val complete: Set<(Long) -> Unit>,
    val stopped: Set<(Any?) -> Unit>,
    val click: Set<() -> Unit>,
    val touch: Set<View.OnTouchListener>,
    val muted: Set<(Boolean) -> Unit>,
    val buffering: Set<(Boolean) -> Unit>,
)

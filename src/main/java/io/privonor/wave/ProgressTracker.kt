package io.privonor.wave

import android.widget.ProgressBar

/**
 * The video's progress bar and the easing curve of its fill (1 is linear).
 */
class ProgressTracker(
    @JvmField val progressBar: ProgressBar,
    @JvmField val curve: Double,
)

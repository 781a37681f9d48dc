/*
 * Maps a (position, duration) pair onto a progress bar whose max is the duration, shaping the fill
 * with the owner's curve exponent so the progress stays on the same scale as max.
 */
package io.privonor.wave

import android.widget.ProgressBar
import kotlin.Unit
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

class ProgressUpdater(
    private val owner: ProgressTracker
) : (Pair<Long, Long>) -> Unit {
    override fun invoke(progress: Pair<Long, Long>) {
        val currentPosition = progress.first.toInt()
        val totalDuration = progress.second.toInt()

        val progressBar: ProgressBar = owner.progressBar
        progressBar.max = totalDuration

        // A curve of 0 or a non-positive duration gives an empty bar, and a curve of 1 is linear.
        // For example, curve 2 with 250 of 1000 gives 0.25^0.5 = 0.5, so progress is 500. Curve
        // 0.5 puts the cutoff at 0.99, so 995 of 1000 fills the bar.
        val progressPercentage = when {
            totalDuration <= 0 || owner.curve == 0.0 -> 0

            owner.curve == 1.0 -> currentPosition

            else -> {
                val scaleFactor = 1.0 - 0.98
                // Past this ratio the bar jumps straight to full
                val thresholdPercentage = (scaleFactor * owner.curve + 0.98).coerceAtMost(1.0)
                val rawPercentage = currentPosition.toDouble() / totalDuration.toDouble()

                if (rawPercentage >= thresholdPercentage) {
                    totalDuration
                } else {
                    val eased = rawPercentage.pow(1.0 / owner.curve)
                    (eased * totalDuration).roundToInt().coerceAtMost(totalDuration)
                }
            }
        }

        owner.progressBar.progress = progressPercentage
    }
}

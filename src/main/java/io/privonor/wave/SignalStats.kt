/*
 * Derives beat statistics from a sampled signal. analyzeBeats subtracts a 200-sample moving
 * average from a 10-sample one and counts thresholded peaks at least 25 samples apart. It reports
 * the peak count, peaks per second, the relative spread of peak spacing, and an autocorrelation
 * ratio between the first repeat lag and about twice that lag.
 */
package io.privonor.wave

import kotlin.math.sqrt

object SignalStats {
    @JvmStatic
    fun analyzeBeats(
        series: DoubleArray,
        durationSeconds: Double
    ): BeatStats {
        // Fewer than 50 samples or a non-positive duration gives all-zero stats. The positive
        // duration also keeps the division on peak count finite.
        if (series.size < 50 || durationSeconds <= 0) {
            return BeatStats(0, 0f, 0f, 0f)
        }
        // With half = window / 2, the short average spans up to 11 samples centered on each index
        // and the long one up to 201, fewer near the ends.
        val shortWindow = 10.coerceAtLeast(1)
        val longWindow = 200.coerceAtLeast(1)

        val shortMa = movingAverage(series, shortWindow)
        val longMa = movingAverage(series, longWindow)
        val detrended = DoubleArray(series.size) { (shortMa[it] - longMa[it]) }

        val mean = detrended.average()
        val std = standardDeviation(detrended, mean)
        // Only samples above the mean plus half a sample standard deviation can be peaks; a flat
        // detrended series has std 0 and yields no peaks.
        val thresholdLevel = mean + 0.5 * std

        val peaks = if (std > 0) {
            detectPeaks(detrended, thresholdLevel, 25)
        } else {
            emptyList()
        }

        val cadenceHz = (peaks.size / durationSeconds).toFloat()
        // The coefficient of variation of peak intervals needs at least two intervals. For
        // example, peaks at 30, 60 and 95 give intervals 30 and 35, mean 32.5, sample sd about
        // 3.54 and a ratio of about 0.109.
        val spacingVariation = if (peaks.size >= 3) {
            val intervals = DoubleArray(peaks.size - 1) {
                (peaks[it + 1] - peaks[it]).toDouble()
            }
            val intervalMean = intervals.average()
            if (intervalMean > 0.0) {
                val sd = standardDeviation(intervals, intervalMean)
                (sd / intervalMean).toFloat()
            } else {
                0f
            }
        } else {
            0f
        }

        // The copy is not mean-shifted: autoCovariance subtracts meanCentered itself, and variance
        // is the plain sum of squares, so lag 0 would normalize to 1.
        val centered = DoubleArray(detrended.size) { detrended[it] }
        val meanCentered = centered.average()
        val variance = centered.fold(0.0) { acc, value -> acc + (value - meanCentered) * (value - meanCentered) }

        val hrvProxy = if (variance <= 0.0) {
            0f
        } else {
            val minLag = 33.coerceAtLeast(2)
            val maxLag = 200.coerceAtMost(series.size - 1)
            if (maxLag <= minLag) {
                0f
            } else {
                var peakLag = -1
                var peakValue = 0.0
                // Takes the first positive lag that beats its left neighbour and is at least its
                // right one; at maxLag the right side counts as equal. For example, 0.30, 0.35 and
                // 0.32 at lags 40 to 42 pick lag 41.
                for (lag in minLag..maxLag) {
                    val covariance = autoCovariance(centered, meanCentered, dividingFactor = variance, lag = lag)
                    val previous = autoCovariance(centered, meanCentered, variance, lag - 1)
                    val next = if (lag + 1 <= maxLag) autoCovariance(centered, meanCentered, variance, lag + 1) else covariance
                    if (covariance > previous && covariance >= next && covariance > 0.0) {
                        peakValue = covariance
                        peakLag = lag
                        break
                    }
                }
                if (peakLag < 0 || peakValue <= 0.0) {
                    0f
                } else if (2 * peakLag > maxLag) {
                    0f
                } else {
                    // Searches around twice the first peak lag; peakLag 41 gives radius 20 and
                    // lags 62 to 102. hrvPeak starts at 0, so only positive values count, and the
                    // ratio is clamped to [0, 2].
                    val searchRadius = peakLag / 2
                    val start = (2 * peakLag - searchRadius).coerceAtLeast(minLag)
                    val end = (2 * peakLag + searchRadius).coerceAtMost(maxLag)
                    var hrvPeak = 0.0
                    for (lag in start..end) {
                        val value = autoCovariance(centered, meanCentered, variance, lag)
                        if (value > hrvPeak) {
                            hrvPeak = value
                        }
                    }
                    val ratio = hrvPeak / peakValue
                    ratio.coerceIn(0.0, 2.0).toFloat()
                }
            }
        }

        return BeatStats(peaks.size, cadenceHz, spacingVariation, hrvProxy)
    }

    fun movingAverage(data: DoubleArray, window: Int): DoubleArray {
        val size = data.size
        if (window <= 1) return data.copyOf()
        val half = window / 2
        val prefix = DoubleArray(size + 1)
        for (i in 0 until size) {
            prefix[i + 1] = prefix[i] + data[i]
        }
        val result = DoubleArray(size)
        for (i in 0 until size) {
            val left = (i - half).coerceAtLeast(0)
            val right = (i + half).coerceAtMost(size - 1)
            val sum = prefix[right + 1] - prefix[left]
            val count = (right - left + 1)
            result[i] = sum / count
        }
        return result
    }

    private fun standardDeviation(data: DoubleArray, mean: Double): Double {
        if (data.size < 2) return 0.0
        var variance = 0.0
        for (value in data) {
            val centered = value - mean
            variance += centered * centered
        }
        variance /= (data.size - 1)
        return sqrt(variance)
    }

    private fun detectPeaks(data: DoubleArray, threshold: Double, minInterval: Int): List<Int> {
        val peaks = mutableListOf<Int>()
        val last = data.size - 1
        // Starting at -minInterval lets the first qualifying index pass the spacing test. The >=
        // left and > right tests pick the last sample of a flat top, and the end samples are never
        // peaks.
        var lastPeak = -minInterval
        for (i in 1 until last) {
            val value = data[i]
            if (value > threshold && value >= data[i - 1] && value > data[i + 1] && (i - lastPeak) >= minInterval) {
                peaks.add(i)
                lastPeak = i
            }
        }
        return peaks
    }

    // Autocorrelation at the given lag, normalized by the total sum of squared deviations.
    private fun autoCovariance(centered: DoubleArray, mean: Double, dividingFactor: Double, lag: Int): Double {
        var sum = 0.0
        // Only size - lag products are summed, so longer lags sum fewer terms.
        for (i in lag until centered.size) {
            val centeredValue = centered[i] - mean
            val lagged = centered[i - lag] - mean
            sum += centeredValue * lagged
        }
        return sum / dividingFactor
    }
}

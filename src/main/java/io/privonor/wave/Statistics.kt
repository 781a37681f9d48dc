/*
 * Static descriptive statistics over double arrays. Parameters named sorted expect ascending
 * input, which sorted produces by sorting the array in place and returning that same array. Too
 * few values or zero spread return 0 instead of dividing by zero or indexing an empty array.
 */
package io.privonor.wave

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

object Statistics {
    @JvmStatic
    fun sorted(values: DoubleArray): DoubleArray {
        values.sort()
        return values
    }

    @JvmStatic
    fun median(sorted: DoubleArray): Double {
        if (sorted.isEmpty()) return 0.0
        // For 4 values mid is 1 and the result averages indices 1 and 2; for 5 values mid is 2 and
        // that element is returned.
        val mid = (sorted.size - 1) / 2
        return if (sorted.size % 2 == 1) sorted[mid]
        else (sorted[mid] + sorted[mid + 1]) / 2.0
    }

    @JvmStatic
    fun variance(values: DoubleArray, mean: Double): Double {
        val count = values.size
        if (count < 2) return 0.0
        val sumSquaredDeviations = values.sumOf { (it - mean) * (it - mean) }
        // Dividing by count minus 1 gives the sample variance.
        return sumSquaredDeviations / (count - 1)
    }

    @JvmStatic
    fun quantile(sorted: DoubleArray, q: Double): Double {
        if (sorted.isEmpty()) return 0.0
        // Truncates instead of interpolating and clamps q outside 0 to 1: q 0.9 over 5 values
        // gives 3.6, so index 3.
        val i = (q * (sorted.size - 1)).toInt().coerceIn(0, sorted.size - 1)
        return sorted[i]
    }

    @JvmStatic
    fun autocorrelation(data: DoubleArray, mean: Double): Double {
        if (data.size < 2) return 0.0
        val n = data.size
        var denom = 0.0
        var num = 0.0
        for (i in 0 until n) {
            val dev = data[i] - mean
            denom += dev * dev
            // Lag one: each value is paired with its predecessor and divided by the total squared
            // deviation.
            if (i >= 1) num += (data[i - 1] - mean) * dev
        }
        return if (denom > 0) num / denom else 0.0
    }

    @JvmStatic
    fun skewness(data: DoubleArray, mean: Double, standardDeviation: Double): Double {
        // Needs at least 3 values and a nonzero standard deviation, otherwise it returns 0.
        if (data.size < 3 || standardDeviation == 0.0) return 0.0
        val n = data.size.toDouble()
        var sum = 0.0
        for (x in data) {
            // Deviations are divided by the standard deviation
            val z = (x - mean) / standardDeviation
            sum += z * z * z
        }
        // For n 3 the scaling factor n/((n-1)(n-2)) is 1.5.
        return (n / ((n - 1) * (n - 2))) * sum
    }

    @JvmStatic
    fun kurtosis(data: DoubleArray, mean: Double, variance: Double): Double {
        if (data.size < 4 || variance == 0.0) return 0.0
        val n = data.size.toDouble()
        val sd = sqrt(variance)
        var sum = 0.0
        for (x in data) {
            val z = (x - mean) / sd
            sum += z * z * z * z
        }
        val t1 = n * (n + 1) / ((n - 1) * (n - 2) * (n - 3))
        val t2 = (3.0 * (n - 1) * (n - 1)) / ((n - 2) * (n - 3))
        // Excess kurtosis: for n 4, t1 is 20/6 and t2 is 27/2.
        return t1 * sum - t2
    }

    @JvmStatic
    fun crossingRate(data: DoubleArray, deadZone: Double, windowSeconds: Float): Float {
        if (data.size < 2 || windowSeconds <= 0f) return 0f
        var count = 0
        // Values inside the dead zone never set or flip the sign, so noise near zero is not
        // counted. A first value inside it leaves the sign unknown until a later value lies
        // outside.
        var sign: Boolean? = when {
            data[0] > deadZone -> true
            data[0] < -deadZone -> false
            else -> null
        }
        for (i in 1 until data.size) {
            val v = data[i]
            if (v > deadZone) {
                if (sign == false) count++
                sign = true
            } else if (v < -deadZone) {
                if (sign == true) count++
                sign = false
            }
        }
        // Example: data 1, 0, -1 with dead zone 0.5 over 2 seconds counts one crossing and returns
        // 0.5 per second.
        return count / windowSeconds
    }

    @JvmStatic
    fun correlation(x: DoubleArray, y: DoubleArray): Double {
        // Uses only the first n pairs, so extra values in the longer array are ignored.
        val n = min(x.size, y.size)
        if (n < 2) return 0.0
        var meanX = 0.0
        var meanY = 0.0
        for (i in 0 until n) {
            meanX += x[i]; meanY += y[i]
        }
        meanX /= n; meanY /= n
        var cov = 0.0; var varX = 0.0; var varY = 0.0
        for (i in 0 until n) {
            val dx = x[i] - meanX; val dy = y[i] - meanY
            cov += dx * dy; varX += dx * dx; varY += dy * dy
        }
        if (varX == 0.0 || varY == 0.0) return 0.0
        return cov / sqrt(varX * varY)
    }

    @JvmStatic
    fun meanAbsoluteDeviation(values: DoubleArray, mean: Double): Double {
        if (values.isEmpty()) return 0.0
        return values.sumOf { abs(it - mean) } / values.size
    }

    @JvmStatic
    fun medianAbsoluteDeviation(sorted: DoubleArray): Double {
        // The median of the distances to the median; the input must be sorted.
        val median = median(sorted)
        // The deviations go into a new array, so sorting it leaves the input untouched.
        return median(sorted(DoubleArray(sorted.size) { abs(sorted[it] - median) }))
    }
}

/*
 * Reduces a list of ambient sensor samples to one feature set in three independent passes, over
 * magnetic, light and pressure readings. Each pass keeps only the samples whose matching flag is
 * set and runs only when at least three remain. Its statistics go to
 * AmbientFeatureSet.withFeatures along with the summary built so far, and the result becomes the
 * new summary. An empty list returns a fresh default set at once; if no pass has enough samples,
 * the default set is returned as is. Durations and trends use the first and last flagged samples
 * in list order, not the smallest and largest timestamps.
 */
package io.privonor.wave;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public abstract class SensorSummarizer {
    public static AmbientFeatureSet summarize(List samples) {
        if (samples.isEmpty()) {
            return new AmbientFeatureSet();
        }
        AmbientFeatureSet summary = new AmbientFeatureSet();

        List motionSamples = new ArrayList();

        Iterator it = samples.iterator();

        while (it.hasNext()) {
            Object element = it.next();

            if (((AmbientSample) element).hasMag) {
                motionSamples.add(element);
            }
        }

        // Three flagged samples are the minimum; with fewer, nothing from the magnetic readings
        // enters the summary.
        if (motionSamples.size() >= 3) {
            int count = motionSamples.size();

            double[] accX = new double[count];
            double[] accY = new double[count];
            double[] accZ = new double[count];
            double[] values = new double[count];

            for (int i = 0; i < count; i++) {
                AmbientSample s = (AmbientSample) motionSamples.get(i);

                accX[i] = s.magnetic[0];
                accY[i] = s.magnetic[1];
                accZ[i] = s.magnetic[2];

                // Euclidean magnitude of the three components of one sample; for (3, 4, 0) it is
                // 5.
                values[i] = Math.sqrt(accZ[i] * accZ[i] + (accY[i] * accY[i] + accX[i] * accX[i]));
            }
            double meanLin = ArraysKt.average(values);

            double meanX = ArraysKt.average(accX);

            double meanY = ArraysKt.average(accY);

            // The heading is taken from the mean x and y components, not by averaging each
            // sample's angle. atan2 returns radians between -π and π.
            double heading = Math.atan2(meanY, meanX);

            double headingDeg = Math.toDegrees(heading);
            // Moves negative angles into the 0 to 360 degree range. A mean of (0, -1) gives -90
            // degrees, which becomes 270.
            if (headingDeg < 0) {
                headingDeg += 360.0;
            }
            summary = AmbientFeatureSet.withFeatures(
                    summary, true,
                    (float) meanLin,
                    (float) Math.sqrt(Statistics.variance(values, meanLin)),
                    (float) Math.sqrt(Statistics.variance(accX, meanX)),
                    (float) Math.sqrt(Statistics.variance(accY, meanY)),
                    (float) Math.sqrt(Statistics.variance(accZ, ArraysKt.average(accZ))),
                    (float) headingDeg,
                    false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    false, 0.0f, 0.0f, 0.0f,
                    1073741696);
        }
        List lightSamples = new ArrayList();

        Iterator it2 = samples.iterator();

        while (it2.hasNext()) {
            Object element2 = it2.next();

            if (((AmbientSample) element2).hasLight) {
                lightSamples.add(element2);
            }
        }

        if (lightSamples.size() >= 3) {
            int lightCount = lightSamples.size();

            double[] lux = new double[lightCount];

            for (int i2 = 0; i2 < lightCount; i2++) {
                lux[i2] = ((AmbientSample) lightSamples.get(i2)).lux;
            }
            double[] logLux = new double[lightCount];

            for (int i3 = 0; i3 < lightCount; i3++) {
                // Negative readings are clamped to 0 before 1 is added, so the logarithm never
                // sees zero or less. Lux 0 maps to 0 and lux 99 to about 4.6.
                logLux[i3] = Math.log(RangesKt.coerceAtLeast(lux[i3], 0.0) + 1.0);
            }
            // The sorted copy supplies the minimum, maximum, range and quantiles. lux keeps list
            // order for jumps, runs and the trend.
            double[] sorted = Arrays.copyOf(lux, lightCount);
            Arrays.sort(sorted);

            double meanLux = ArraysKt.average(lux);
            double meanLogLux = ArraysKt.average(logLux);

            // Timestamps are in microseconds, so 0 to 2,000,000 gives 2.0 s. The 0.001 s floor
            // keeps later divisions finite when the first and last timestamps are equal or
            // reversed.
            double durationSec = RangesKt.coerceAtLeast((((AmbientSample) CollectionsKt.last(lightSamples)).timestampMicros -
                    ((AmbientSample) CollectionsKt.first(lightSamples)).timestampMicros) / 1000000.0, 0.001);
            int jumps = 0;

            for (int i4 = 1; i4 < lightCount; i4++) {
                // A jump is a change of more than 100 lux between neighbouring samples in list
                // order.
                if (Math.abs(lux[i4] - lux[i4 - 1]) > 100.0) {
                    jumps++;
                }
            }
            int maxRun = 0;

            int currentRun = 0;

            for (int i5 = 0; i5 < lightCount; i5++) {
                // Tracks the longest unbroken run of readings under 5 lux; for lux {1, 2, 80, 3}
                // the longest run is 2.
                if (lux[i5] < 5.0) {
                    currentRun++;
                    if (currentRun > maxRun) {
                        maxRun = currentRun;
                    }
                } else {
                    currentRun = 0;
                }
            }
            // Converts the run length to seconds using the average gap between samples. Five
            // samples over 4 s give 1 s per gap, so a run of 2 counts as 2 s.
            double approxDark = maxRun * (durationSec / RangesKt.coerceAtLeast(lightCount - 1, 1));

            // Net change per second from the first to the last reading; 10 to 50 lux over 2 s
            // gives 20 lux/s.
            double trendSlope = (ArraysKt.last(lux) - ArraysKt.first(lux)) / durationSec;

            // Sample variance (divided by n - 1)
            double luxVariance;
            if (lightCount < 2) {
                luxVariance = 0.0;
            } else {
                double sum = 0.0;
                for (int i6 = 0; i6 < lightCount; i6++) {
                    double diff = lux[i6] - meanLux;
                    sum = diff * diff + sum;
                }
                luxVariance = sum / (lightCount - 1);
            }
            double logLuxVariance;
            if (lightCount < 2) {
                logLuxVariance = 0.0;
            } else {
                double sum = 0.0;
                for (int i6 = 0; i6 < lightCount; i6++) {
                    double diff = logLux[i6] - meanLogLux;
                    sum = diff * diff + sum;
                }
                logLuxVariance = sum / (lightCount - 1);
            }
            int darkCount = 0;
            for (int i6 = 0; i6 < lightCount; i6++) {
                if (lux[i6] < 5.0) {
                    darkCount++;
                }
            }
            int mediumCount = 0;
            for (int i6 = 0; i6 < lightCount; i6++) {
                double value = lux[i6];
                // Readings from 5 up to just under 50 lux fall into none of the three bins, so the
                // dark, medium and bright fractions need not add up to 1. For lux {0, 20, 500,
                // 2000}, each fraction is 0.25.
                if (50.0 <= value && value <= 1000.0) {
                    mediumCount++;
                }
            }
            int brightCount = 0;
            for (int i6 = 0; i6 < lightCount; i6++) {
                if (lux[i6] > 1000.0) {
                    brightCount++;
                }
            }

            summary = AmbientFeatureSet.withFeatures(
                    summary, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    true, (float) meanLux, (float) ArraysKt.first(sorted), (float) ArraysKt.last(sorted),
                    (float) Math.sqrt(luxVariance), (float) meanLogLux,
                    (float) Math.sqrt(logLuxVariance),
                    (float) (darkCount / (double) lightCount),
                    (float) (mediumCount / (double) lightCount),
                    (float) (brightCount / (double) lightCount),
                    (float) trendSlope,
                    (float) (ArraysKt.last(sorted) - ArraysKt.first(sorted)),
                    jumps, (float) approxDark,
                    (float) Statistics.quantile(sorted, 0.1),
                    (float) Statistics.quantile(sorted, 0.25),
                    (float) Statistics.quantile(sorted, 0.5),
                    (float) Statistics.quantile(sorted, 0.75),
                    (float) Statistics.quantile(sorted, 0.9),
                    false, 0.0f, 0.0f, 0.0f,
                    1006633087);
        }
        List pressureSamples = new ArrayList();

        Iterator it3 = samples.iterator();

        while (it3.hasNext()) {
            Object element3 = it3.next();

            if (((AmbientSample) element3).hasPressure) {
                pressureSamples.add(element3);
            }
        }

        // With fewer than three pressure samples, the summary from the earlier passes is returned
        // unchanged.
        if (pressureSamples.size() < 3) {
            return summary;
        }
        int pressureCount = pressureSamples.size();

        double[] hPa = new double[pressureCount];

        for (int i6 = 0; i6 < pressureCount; i6++) {
            hPa[i6] = ((AmbientSample) pressureSamples.get(i6)).pressureHpa;
        }
        double meanPressure = ArraysKt.average(hPa);

        double pressureDurationSec = RangesKt.coerceAtLeast((((AmbientSample) CollectionsKt.last(pressureSamples)).timestampMicros -
                ((AmbientSample) CollectionsKt.first(pressureSamples)).timestampMicros) / 1000000.0, 0.001);
        // Pressure trend in hPa per second, from the first and last readings in list order.
        double pressureTrendSlope = (ArraysKt.last(hPa) - ArraysKt.first(hPa)) / pressureDurationSec;

        // Barometric formula: altitude relative to standard sea-level pressure
        double startAltitude = 44330.0 * (1.0 - Math.pow(ArraysKt.first(hPa) / 1013.25, 0.19029495718363465));
        double endAltitude = 44330.0 * (1.0 - Math.pow(ArraysKt.last(hPa) / 1013.25, 0.19029495718363465));

        // 1013.25 hPa gives 0 m and 900 hPa about 989 m. Falling pressure from the first to the
        // last reading therefore gives a positive delta.
        double deltaAltitude = endAltitude - startAltitude;

        double pressureVariance;
        if (pressureCount < 2) {
            pressureVariance = 0.0;
        } else {
            double sum = 0.0;
            for (int i7 = 0; i7 < pressureCount; i7++) {
                double diff = hPa[i7] - meanPressure;
                sum = diff * diff + sum;
            }
            // Sample variance with an n - 1 divisor, as in the light pass; its square root is what
            // the summary receives.
            pressureVariance = sum / (pressureCount - 1);
        }

        return AmbientFeatureSet.withFeatures(
                summary, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                true,
                (float) Math.sqrt(pressureVariance),
                (float) pressureTrendSlope, (float) deltaAltitude,
                67108863);
    }
}

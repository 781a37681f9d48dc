/*
 * Turns a window of SensorState samples into feature records for acceleration, gravity, magnetic
 * field, rotation and cross-sensor relations. buildFeatureSet is the entry point. It keeps the
 * samples that pass hasValidValues and fills per-sample arrays: axes, norms, the split along and
 * across gravity, and tilt. From these it computes time-domain statistics. When options allow, it
 * also computes spectra through the extract helpers, beat statistics and activity and orientation
 * labels. summarizeWindow adds quaternion-based rotation features. Every method is static and
 * works only on its arguments, so there is no shared state or required call order.
 */
package io.privonor.wave;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Has no fields, so every helper can be called alone, in any order, with no setup.
 */
public abstract class MotionFeatures {
    /**
     * Returns the longest run of consecutive values below 0.02 as a fraction of the array length.
     * For example, [0.01, 0.01, 0.5, 0.01] has a longest run of 2, giving 0.5. An empty array
     * divides 0 by 0 and gives NaN.
     */
    public static double longestLowRunRatio(double[] values) {
        int maxLen = 0;
        int cur = 0;
        for (double v : values) {
            // The test is strict, so a value of exactly 0.02 ends the current run.
            if (v < 0.02d) {
                cur++;
                if (cur > maxLen) {
                    maxLen = cur;
                }
            } else {
                // Any value at or above the threshold resets the run, so only unbroken stretches
                // count.
                cur = 0;
            }
        }
        return ((double) maxLen) / ((double) values.length);
    }

    /**
     * Adds only values strictly greater than threshold, so a value equal to it is left out. For
     * example, [0.1, 0.5, 0.9] with threshold 0.3 gives 1.4. An empty array gives 0.
     */
    public static double sumAbove(double[] values, double threshold) {
        double sum = 0.0d;
        double[] dArr = values;
        int i = 0;
        int length = dArr.length;
        while (i < length) {
            double v = dArr[i];
            if (v > threshold) {
                sum += v;
            }
            i++;
        }
        return sum;
    }

    /**
     * Root mean square of the 3-D step between consecutive samples. The loop runs over x.length,
     * so y and z need at least that many entries. For example, x=[0,3], y=[0,4], z=[0,0] gives one
     * step of squared length 25, and sqrt(25/1) = 5.
     */
    public static double rmsStepDelta(double[] x, double[] y, double[] z) {
        int n = x.length;
        // With fewer than two samples there is no difference to average, and the n-1 divisor would
        // be zero.
        if (n < 2) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (int i = 1; i < n; i++) {
            double dx = x[i] - x[i - 1];
            double dy = y[i] - y[i - 1];
            double dz = z[i] - z[i - 1];
            sum += (dx * dx) + (dy * dy) + (dz * dz);
        }
        // Divides by n-1 because n samples give n-1 differences.
        return Math.sqrt(sum / ((double) (n - 1)));
    }

    /**
     * The magnitude here is the ValueMapper sum |x| + |y| + |z|, not the Euclidean length. Only magnitudes
     * strictly above the threshold count.
     */
    public static double sumMagnitudeAbove(double[] x, double[] y, double[] z, double threshold) {
        // Loops over x.length, so y and z must be at least as long. For example, the sample (0.01,
        // -0.02, 0.03) has magnitude 0.06: it is added with threshold 0.045 but not with 0.6.
        int n = x.length;
        double sum = 0.0d;
        for (int i = 0; i < n; i++) {
            double mag = Math.abs(x[i]) + Math.abs(y[i]) + Math.abs(z[i]);
            if (mag > threshold) {
                sum += mag;
            }
        }
        return sum;
    }

    /**
     * Builds the full spectral summary of one signal and returns null when there are too few
     * points or the spectrum is empty. The peak frequency is peakIndex*actualHz/fftSize. For
     * example, peak bin 10 at 100 Hz with fftSize 128 gives 7.8125 Hz. The band ratios divide each
     * band power by the total power of all bins.
     */
    public static SpectralFeatures extractSpectralFeatures(double actualHz, int fftSize, double[] values) {
        // buildFeatureSet treats a null result as no spectrum, writes 0 into every spectral field
        // and reports fftSize as 0.
        if (fftSize < 64) {
            return null;
        }
        double[] spectrum = SpectralMath.powerSpectrum(values, fftSize);
        if (spectrum.length == 0) {
            return null;
        }
        // The total includes bin 0, unlike the flatness and rolloff loops below, which start at
        // bin 1.
        double totalPower = ArraysKt.sum(spectrum);
        int peakIndex = SpectralMath.peakIndex(spectrum);
        // Five adjacent bands are taken, in Hz: 0-1, 1-3, 3-8, 8-20 and 20-50. Edge bins are
        // counted as bandPower decides.
        double motion = SpectralMath.bandPower(spectrum, 0.0d, 1.0d, actualHz, fftSize);
        double step = SpectralMath.bandPower(spectrum, 1.0d, 3.0d, actualHz, fftSize);
        double cadence = SpectralMath.bandPower(spectrum, 3.0d, 8.0d, actualHz, fftSize);
        double highShock = SpectralMath.bandPower(spectrum, 8.0d, 20.0d, actualHz, fftSize);
        double vibration = SpectralMath.bandPower(spectrum, 20.0d, 50.0d, actualHz, fftSize);
        // When total power is not positive, the ratios are divided by 1, so they never become NaN
        // or infinite.
        double den = totalPower > 0.0d ? totalPower : 1.0d;
        // Spectral flatness: geometric mean over arithmetic mean of the positive non-DC bins
        double flatness = 0.0d;
        // Bin 0 is skipped, so at least two bins are needed to leave any non-DC bin.
        if (spectrum.length > 1) {
            int positiveBins = 0;
            double positiveSum = 0.0d;
            double logSum = 0.0d;
            for (int i = 1; i < spectrum.length; i++) {
                double p = spectrum[i];
                // Non-positive bins are skipped because log(0) is negative infinity. For example,
                // non-DC bins 1 and 4 give a geometric mean of 2 and an arithmetic mean of 2.5, so
                // flatness is 0.8.
                if (p > 0.0d) {
                    logSum = Math.log(p) + logSum;
                    positiveSum += p;
                    positiveBins++;
                }
            }
            // Without at least one positive bin, flatness stays 0 instead of dividing by zero.
            if (positiveBins != 0 && !(positiveSum <= 0.0d)) {
                double binCount = positiveBins;
                flatness = Math.exp(logSum / binCount) / (positiveSum / binCount);
            }
        }
        // Spectral rolloff: frequency below which 95% of the non-DC energy lies
        double rolloff = 0.0d;
        if (spectrum.length > 1) {
            double energy = 0.0d;
            for (int i = 1; i < spectrum.length; i++) {
                energy += spectrum[i];
            }
            // With no non-DC energy, rolloff stays 0.
            if (!(energy <= 0.0d)) {
                double target = energy * 0.95d;
                double cumulative = 0.0d;
                // Starts at the last bin so rolloff still has a value if rounding leaves the
                // running sum just short of the target.
                double rolloffBin = spectrum.length - 1;
                for (int i = 1; i < spectrum.length; i++) {
                    cumulative += spectrum[i];
                    // First bin where the running total reaches 95%. For example, non-DC bins [1,
                    // 1, 8] have energy 10 and target 9.5. The totals run 1, 2, 10, so bin 3 is
                    // chosen, which at 100 Hz with fftSize 128 is about 2.34 Hz.
                    if (cumulative >= target) {
                        rolloffBin = i;
                        break;
                    }
                }
                // Converts the bin index to Hz, with the same scale as the peak frequency.
                rolloff = rolloffBin * actualHz / fftSize;
            }
        }
        // The same helper is called with orders 3 and 4. A null result becomes 0, and the order-4
        // value has 3 subtracted before it is stored.
        Double skewness = SpectralMath.spectralSkewness(spectrum, actualHz, fftSize, 3);
        Double kurtosis = SpectralMath.spectralSkewness(spectrum, actualHz, fftSize, 4);
        // Arguments are positional, so their order must match the SpectralFeatures constructor.
        // The dominant power is the raw spectrum value at the peak bin.
        return new SpectralFeatures((float) (peakIndex * actualHz / fftSize), (float) spectrum[peakIndex],
                (float) SpectralMath.spectralEntropy(spectrum), (float) SpectralMath.spectralCentroid(actualHz, fftSize, spectrum),
                (float) flatness, (float) rolloff, (float) motion, (float) step, (float) cadence, (float) highShock,
                (float) vibration, (float) (motion / den), (float) (step / den), (float) (cadence / den),
                (float) (highShock / den), (float) (vibration / den),
                (float) (skewness != null ? skewness.doubleValue() : 0.0d),
                (float) (kurtosis != null ? kurtosis.doubleValue() - 3.0d : 0.0d));
    }

    /**
     * Summarizes orientation and angular speed from the samples that carry a quaternion. It
     * returns null if fewer than 10 such samples remain or durationSeconds is not positive. The
     * durationSeconds argument is only checked here. The span used below is measured again from
     * the kept samples' timestamps. Every element must be a SensorState, or the cast throws.
     */
    public static WindowSummary summarizeWindow(ArrayList samples, float durationSeconds) {
        List validSamples = new ArrayList();
        Iterator it = samples.iterator();
        while (it.hasNext()) {
            Object s = it.next();
            if (((SensorState) s).hasQuaternion) {
                validSamples.add(s);
            }
        }
        // Both guards come before any array work, so the code below can rely on at least 10
        // samples.
        if (validSamples.size() < 10 || durationSeconds <= 0.0f) {
            return null;
        }
        int n = validSamples.size();
        // Timestamps are in microseconds, so dividing by 1e6 gives seconds between the first and
        // last kept sample.
        float durationSec = (float) ((((SensorState) CollectionsKt.last(validSamples)).timestampMicros
                - ((SensorState) CollectionsKt.first(validSamples)).timestampMicros) / 1E06);
        double[] yaws = new double[n];
        double[] pitches = new double[n];
        double[] rolls = new double[n];
        // Quaternion (x, y, z, w) to Euler angles in degrees
        for (int i = 0; i < n; i++) {
            float[] q = ((SensorState) validSamples.get(i)).quaternion;
            double x = q[0];
            double y = q[1];
            double z = q[2];
            double w = q[3];
            double ySquared = y * y;
            yaws[i] = Math.atan2((x * y + w * z) * 2.0d, 1.0d - (z * z + ySquared) * 2.0d) * 57.29577951308232d;
            double t = (w * y - z * x) * 2.0d;
            // Pitch is clamped to ±90 when the asin argument reaches ±1, because rounding past
            // that bound would make asin return NaN.
            pitches[i] = t >= 1.0d ? 90.0d : t <= -1.0d ? -90.0d : Math.asin(t) * 57.29577951308232d;
            rolls[i] = Math.atan2((y * z + w * x) * 2.0d, 1.0d - (x * x + ySquared) * 2.0d) * 57.29577951308232d;
        }
        // Estimates the sample rate as intervals per second and falls back to 100 Hz outside
        // 1-1000 Hz. For example, 201 samples over 2 s gives 100 Hz.
        double sr = 100.0d;
        if (n >= 2 && durationSec > 0.0f) {
            double est = ((double) (n - 1)) / ((double) durationSec);
            if (est >= 1.0d && est <= 1000.0d) {
                sr = est;
            }
        }
        // The floor of one nominal sample period keeps a zero or negative timestamp gap from
        // producing an infinite or negative speed.
        double dt = 1.0d / sr;
        int stepCount = n - 1;
        double[] steps = new double[stepCount];
        double totalRotation = 0.0d;
        int smallSteps = 0;
        for (int i = 1; i < n; i++) {
            float[] previous = ((SensorState) validSamples.get(i - 1)).quaternion;
            float[] current = ((SensorState) validSamples.get(i)).quaternion;
            // Dot product of consecutive unit quaternions. Its absolute value is used because q
            // and -q describe the same rotation, and it is clamped to [0,1] so acos never gets a
            // rounding overshoot. The rotation angle is 2·acos. For example, a dot of 0.9999 gives
            // about 0.0283 rad.
            double dot = (double) current[3] * previous[3]
                    + ((double) previous[2] * current[2] + ((double) previous[1] * current[1] + (double) previous[0] * current[0]));
            double angle = Math.acos(RangesKt.coerceIn(Math.abs(dot), 0.0d, 1.0d)) * 2.0d;
            totalRotation += angle;
            double elapsed = (((SensorState) validSamples.get(i)).timestampMicros
                    - ((SensorState) validSamples.get(i - 1)).timestampMicros) / 1E06;
            // Angular speed in rad/s. For example, 0.02 rad over 0.01 s gives 2 rad/s. If the gap
            // is 0 at an estimated 100 Hz, the divisor becomes 0.01 instead.
            steps[i - 1] = angle / RangesKt.coerceAtLeast(elapsed, dt);
            // Speeds below 0.05 rad/s count as pauses for the pause fraction.
            if (steps[i - 1] < 0.05d) {
                smallSteps++;
            }
        }
        float[] firstQuaternion = ((SensorState) CollectionsKt.first(validSamples)).quaternion;
        float[] lastQuaternion = ((SensorState) CollectionsKt.last(validSamples)).quaternion;
        // Compares only the first and last quaternion, so this is net rotation over the window,
        // unlike totalRotation, which adds up every step.
        double endDot = (double) lastQuaternion[3] * firstQuaternion[3]
                + ((double) lastQuaternion[2] * firstQuaternion[2]
                + ((double) firstQuaternion[1] * lastQuaternion[1] + (double) firstQuaternion[0] * lastQuaternion[0]));
        double endRotation = Math.acos(RangesKt.coerceIn(Math.abs(endDot), 0.0d, 1.0d)) * 2.0d;
        // Sorts a copy because steps must keep time order for totalVariation below.
        double[] sortedSteps = Arrays.copyOf(steps, stepCount);
        Arrays.sort(sortedSteps);
        // Since n is at least 10, there are at least 9 steps.
        double meanStep = stepCount == 0 ? 0.0d : ArraysKt.average(steps);
        double stepStd = Math.sqrt(Statistics.variance(steps, meanStep));
        double meanPitch = ArraysKt.average(pitches);
        double meanRoll = ArraysKt.average(rolls);
        // The last element of the sorted copy is the largest speed.
        Double maxStep = ArraysKt.lastOrNull(sortedSteps);
        // Orientation flags come from the mean angles. Sideways needs |mean roll| in 60-120 and
        // |mean pitch| below 45. Steeply pitched needs |pitch| above 60. Inverted needs |roll|
        // above 150 and |pitch| below 30.
        double rollSpan = Math.abs(meanRoll);
        // The pause fraction is smallSteps/stepCount. The mean-delta argument is the total
        // variation of speeds over n-2, which is the number of differences between n-1 speeds, so
        // it is the average absolute change in speed from step to step.
        return new WindowSummary((float) ArraysKt.average(yaws), (float) meanPitch, (float) meanRoll,
                (float) range(yaws), (float) range(pitches), (float) range(rolls),
                (float) Math.sqrt(Statistics.variance(yaws, ArraysKt.average(yaws))),
                (float) Math.sqrt(Statistics.variance(pitches, meanPitch)),
                (float) Math.sqrt(Statistics.variance(rolls, meanRoll)), (float) totalRotation, (float) meanStep,
                stepCount != 0 ? (float) smallSteps / stepCount : 1.0F, (float) Statistics.quantile(sortedSteps, 0.1d),
                (float) Statistics.quantile(sortedSteps, 0.25d), (float) Statistics.quantile(sortedSteps, 0.5d),
                (float) Statistics.quantile(sortedSteps, 0.75d), (float) Statistics.quantile(sortedSteps, 0.9d),
                (float) stepStd, (float) (maxStep != null ? maxStep.doubleValue() : 0.0d),
                stepCount > 1 ? (float) (totalVariation(steps) / (n - 2)) : 0.0f, (float) endRotation,
                60.0d <= rollSpan && rollSpan <= 120.0d && Math.abs(meanPitch) < 45.0d,
                Math.abs(meanPitch) > 60.0d, Math.abs(meanRoll) > 150.0d && Math.abs(meanPitch) < 30.0d);
    }

    /**
     * Builds the complete feature set for one window. windowSize caps the FFT length. The options
     * decide whether gravity-derived, spectral, beat and activity fields are filled or left at
     * zero or null. It returns an SdkConfig with a numeric code when there are too few samples or
     * the duration is not positive. Otherwise it returns one holding all feature records.
     */
    public static SdkConfig buildFeatureSet(List samples, int windowSize, FeatureOptions options) {
        ArrayList valid = new ArrayList<>();
        Iterator iterator = samples.iterator();
        while (iterator.hasNext()) {
            Object sample = iterator.next();
            // Only samples passing hasValidValues are used in any later step, including
            // summarizeWindow.
            if (((SensorState) sample).hasValidValues()) {
                valid.add(sample);
            }
        }
        int sampleCount = valid.size();
        // Fewer than 10 samples stops here with zero duration and a fixed code, before any array
        // work.
        if (sampleCount < 10) {
            return new SdkConfig(sampleCount, 0.0F, 2042);
        }
        float durationSeconds = (float) ((((SensorState) CollectionsKt.last(valid)).timestampMicros
                - ((SensorState) CollectionsKt.first(valid)).timestampMicros) / 1E06);
        // A duration that is zero, negative or NaN returns here. NaN compares false, so its sign
        // falls through to 1. Every per-second value below divides by this duration.
        int durationSign = durationSeconds < 0.0F ? -1 : durationSeconds == 0.0F ? 0 : 1;
        if (durationSign <= 0) {
            return new SdkConfig(sampleCount, durationSeconds, 2040);
        }
        double[] accelX = new double[sampleCount];
        double[] accelY = new double[sampleCount];
        double[] accelZ = new double[sampleCount];
        double[] magneticX = new double[sampleCount];
        double[] magneticY = new double[sampleCount];
        double[] magneticZ = new double[sampleCount];
        double[] accelNorm = new double[sampleCount];
        double[] magneticNorm = new double[sampleCount];
        double[] magneticL1 = new double[sampleCount];
        double[] gravityNorms = new double[sampleCount];
        double[] vertical = new double[sampleCount];
        double[] horizontal = new double[sampleCount];
        double[] totalNorm = new double[sampleCount];
        // Fills per-sample arrays in time order. Later quantiles use sorted copies, so these
        // originals keep their order for the variation and correlation steps.
        for (int i = 0; i < sampleCount; i++) {
            SensorState sample = (SensorState) valid.get(i);
            float[] accelerometer = sample.accelerometer;
            double ax = accelerometer[0];
            double ay = accelerometer[1];
            double az = accelerometer[2];
            accelX[i] = ax;
            accelY[i] = ay;
            accelZ[i] = az;
            float[] magnetic = sample.magnetic;
            double mx = magnetic[0];
            double my = magnetic[1];
            double mz = magnetic[2];
            magneticX[i] = mx;
            magneticY[i] = my;
            magneticZ[i] = mz;
            // Both sensors get a Euclidean norm, and the magnetic field also gets the L1 sum of
            // absolute axes.
            accelNorm[i] = Math.sqrt(az * az + (ay * ay + ax * ax));
            magneticNorm[i] = Math.sqrt(mz * mz + (my * my + mx * mx));
            magneticL1[i] = Math.abs(mz) + (Math.abs(my) + Math.abs(mx));
            double gravityX = sample.getGravity()[0];
            double gravityY = sample.getGravity()[1];
            double gravityZ = sample.getGravity()[2];
            double gravityNorm = Math.sqrt(gravityZ * gravityZ + (gravityY * gravityY + gravityX * gravityX));
            gravityNorms[i] = gravityNorm;
            // Split the acceleration into components along and across the gravity direction
            if (gravityNorm > 1.0E-6d) {
                double gx = gravityX / gravityNorm;
                double gy = gravityY / gravityNorm;
                double gz = gravityZ / gravityNorm;
                double dot = az * gz + (ay * gy + ax * gx);
                vertical[i] = dot;
                double hx = ax - gx * dot;
                double hy = ay - gy * dot;
                double hz = az - dot * gz;
                horizontal[i] = Math.sqrt(hz * hz + (hy * hy + hx * hx));
            } else {
                vertical[i] = 0.0d;
                horizontal[i] = accelNorm[i];
            }
            // Adds gravity back to the acceleration. For example, (0,0,0.5) plus (0,0,9.8) gives a
            // total norm of 10.3.
            double tx = ax + gravityX;
            double ty = ay + gravityY;
            double tz = az + gravityZ;
            totalNorm[i] = Math.sqrt(tz * tz + (ty * ty + tx * tx));
        }
        double meanX = ArraysKt.average(accelX);
        double meanY = ArraysKt.average(accelY);
        double meanZ = ArraysKt.average(accelZ);
        double count = sampleCount;
        double meanMx = ArraysKt.average(magneticX);
        double meanMy = ArraysKt.average(magneticY);
        double meanMz = ArraysKt.average(magneticZ);
        double duration = durationSeconds;
        double sumAbsX = 0.0d;
        for (int i = 0; i < sampleCount; i++) {
            sumAbsX += Math.abs(accelX[i]);
        }
        // Energy is the sum of absolute values per second. For example, 100 samples of absolute
        // value 0.2 over 2 s give 10.
        double energyX = sumAbsX / duration;
        double sumAbsY = 0.0d;
        for (int i = 0; i < sampleCount; i++) {
            sumAbsY += Math.abs(accelY[i]);
        }
        double energyY = sumAbsY / duration;
        double sumAbsZ = 0.0d;
        for (int i = 0; i < sampleCount; i++) {
            sumAbsZ += Math.abs(accelZ[i]);
        }
        double energyZ = sumAbsZ / duration;
        double sumAbsMx = 0.0d;
        for (int i = 0; i < sampleCount; i++) {
            sumAbsMx += Math.abs(magneticX[i]);
        }
        double energyMx = sumAbsMx / duration;
        double sumAbsMy = 0.0d;
        for (int i = 0; i < sampleCount; i++) {
            sumAbsMy += Math.abs(magneticY[i]);
        }
        double energyMy = sumAbsMy / duration;
        double sumAbsMz = 0.0d;
        for (int i = 0; i < sampleCount; i++) {
            sumAbsMz += Math.abs(magneticZ[i]);
        }
        double energyMz = sumAbsMz / duration;
        double varX = Statistics.variance(accelX, meanX);
        double varY = Statistics.variance(accelY, meanY);
        double varZ = Statistics.variance(accelZ, meanZ);
        double varMx = Statistics.variance(magneticX, meanMx);
        double varMy = Statistics.variance(magneticY, meanMy);
        double varMz = Statistics.variance(magneticZ, meanMz);
        // Jerk is total variation per second: the summed absolute change between neighbours
        // divided by the window duration.
        double jerkX = totalVariation(accelX) / duration;
        double jerkY = totalVariation(accelY) / duration;
        double jerkZ = totalVariation(accelZ) / duration;
        double magneticJerkX = totalVariation(magneticX) / duration;
        double magneticJerkY = totalVariation(magneticY) / duration;
        double magneticJerkZ = totalVariation(magneticZ) / duration;
        double rms3 = rmsStepDelta(accelX, accelY, accelZ);
        // Burst and fraction features use the L1 magnitude of acceleration with strict thresholds
        // 0.015, 0.045 and 0.6.
        double burstLow = sumMagnitudeAbove(accelX, accelY, accelZ, 0.015d) / duration;
        double burstMid = sumMagnitudeAbove(accelX, accelY, accelZ, 0.045d) / duration;
        double burstHigh = sumMagnitudeAbove(accelX, accelY, accelZ, 0.6d) / duration;
        double fractionLow = fractionMagnitudeAbove(accelX, accelY, accelZ, 0.015d);
        double fractionMid = fractionMagnitudeAbove(accelX, accelY, accelZ, 0.045d);
        double fractionHigh = fractionMagnitudeAbove(accelX, accelY, accelZ, 0.6d);
        // Magnetic bursts use the Euclidean norm instead of an L1 sum, with their own thresholds.
        double magneticBurstLow = sumAbove(magneticNorm, 0.03d) / duration;
        double magneticBurstMid = sumAbove(magneticNorm, 0.3d) / duration;
        double magneticBurstHigh = sumAbove(magneticNorm, 0.9d) / duration;
        double magneticFractionLow = fractionAbove(magneticNorm, 0.03d);
        double magneticFractionMid = fractionAbove(magneticNorm, 0.3d);
        double magneticFractionHigh = fractionAbove(magneticNorm, 0.9d);
        // Arrays.copyOf makes a copy before sorting, so the time-ordered arrays used below are
        // left unchanged.
        double[] sortedAccelNorm = Statistics.sorted(Arrays.copyOf(accelNorm, sampleCount));
        double[] sortedMagneticNorm = Statistics.sorted(Arrays.copyOf(magneticNorm, sampleCount));
        double[] sortedMagneticL1 = Statistics.sorted(Arrays.copyOf(magneticL1, sampleCount));
        double[] sortedVertical = Statistics.sorted(Arrays.copyOf(vertical, sampleCount));
        double[] sortedX = Statistics.sorted(Arrays.copyOf(accelX, sampleCount));
        double[] sortedY = Statistics.sorted(Arrays.copyOf(accelY, sampleCount));
        double[] sortedZ = Statistics.sorted(Arrays.copyOf(accelZ, sampleCount));
        // Integer division puts the extra sample of an odd count into the second half. For
        // example, 11 samples split into 5 and 6.
        int half = sampleCount / 2;
        double[] firstHalf = ArraysKt.copyOfRange(accelNorm, 0, half);
        double[] secondHalf = ArraysKt.copyOfRange(accelNorm, half, sampleCount);
        double firstVar = Statistics.variance(firstHalf, ArraysKt.average(firstHalf));
        double secondVar = Statistics.variance(secondHalf, ArraysKt.average(secondHalf));
        // The ratio is 0 when the second half is almost constant, instead of a huge or infinite
        // value.
        double firstSecondVarRatio = secondVar > 1.0E-12d ? firstVar / secondVar : 0.0d;
        double firstSecondMeanDelta = Math.abs(ArraysKt.average(firstHalf) - ArraysKt.average(secondHalf));
        // When gravity is excluded, the crossing rates are 0, and the vertical and horizontal
        // outputs are zeroed when the record is built, although they are still computed.
        boolean includeGravity = options.getIncludeGravity();
        float verticalCrossing002 = includeGravity ? Statistics.crossingRate(vertical, 0.002d, durationSeconds) : 0.0f;
        float verticalCrossing005 = includeGravity ? Statistics.crossingRate(vertical, 0.005d, durationSeconds) : 0.0f;
        float verticalCrossing01 = includeGravity ? Statistics.crossingRate(vertical, 0.01d, durationSeconds) : 0.0f;
        float verticalCrossing02 = includeGravity ? Statistics.crossingRate(vertical, 0.02d, durationSeconds) : 0.0f;
        float verticalCrossing15 = includeGravity ? Statistics.crossingRate(vertical, 0.15d, durationSeconds) : 0.0f;
        double horizontalMean = ArraysKt.average(horizontal);
        // Centers the horizontal magnitude on its mean. A magnitude is never negative, so crossing
        // rates on the raw values would be meaningless.
        double[] dynamicNorm = new double[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            dynamicNorm[i] = horizontal[i] - horizontalMean;
        }
        float horizontalCrossing002 = includeGravity ? Statistics.crossingRate(dynamicNorm, 0.002d, durationSeconds) : 0.0f;
        float horizontalCrossing005 = includeGravity ? Statistics.crossingRate(dynamicNorm, 0.005d, durationSeconds) : 0.0f;
        float horizontalCrossing01 = includeGravity ? Statistics.crossingRate(dynamicNorm, 0.01d, durationSeconds) : 0.0f;
        float horizontalCrossing02 = includeGravity ? Statistics.crossingRate(dynamicNorm, 0.02d, durationSeconds) : 0.0f;
        float horizontalCrossing15 = includeGravity ? Statistics.crossingRate(dynamicNorm, 0.15d, durationSeconds) : 0.0f;
        double meanVertical = ArraysKt.average(vertical);
        double verticalVariance;
        // Sample variance with an n-1 divisor, written out here for vertical, horizontal, gravity
        // norm and tilt. With at least 10 samples, the below-2 branch is not taken.
        if (sampleCount < 2) {
            verticalVariance = 0.0d;
        } else {
            double sumSquares = 0.0d;
            for (int i = 0; i < sampleCount; i++) {
                double diff = vertical[i] - meanVertical;
                sumSquares += diff * diff;
            }
            verticalVariance = sumSquares / (sampleCount - 1);
        }
        double verticalStd = Math.sqrt(verticalVariance);
        double meanHorizontal = ArraysKt.average(horizontal);
        double horizontalVariance;
        if (sampleCount < 2) {
            horizontalVariance = 0.0d;
        } else {
            double sumSquares = 0.0d;
            for (int i = 0; i < sampleCount; i++) {
                double diff = horizontal[i] - meanHorizontal;
                sumSquares += diff * diff;
            }
            horizontalVariance = sumSquares / (sampleCount - 1);
        }
        double horizontalStd = Math.sqrt(horizontalVariance);
        // Uses the same strict 0.02 threshold as longestLowRunRatio, so the fraction and the run
        // ratio describe the same set of quiet samples.
        int lowNormCount = 0;
        for (int i = 0; i < sampleCount; i++) {
            if (accelNorm[i] < 0.02d) {
                lowNormCount++;
            }
        }
        double lowNormFraction = lowNormCount / count;
        double lowNormRun = longestLowRunRatio(accelNorm);
        double meanGravityNorm = ArraysKt.average(gravityNorms);
        double gravityNormVariance;
        if (sampleCount < 2) {
            gravityNormVariance = 0.0d;
        } else {
            double sumSquares = 0.0d;
            for (int i = 0; i < sampleCount; i++) {
                double diff = gravityNorms[i] - meanGravityNorm;
                sumSquares += diff * diff;
            }
            gravityNormVariance = sumSquares / (sampleCount - 1);
        }
        double gravityNormStd = Math.sqrt(gravityNormVariance);
        // Tilt: angle between gravity and the device z axis, in degrees
        double[] tilts = new double[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            float gz = ((SensorState) valid.get(i)).getGravity()[2];
            double norm = gravityNorms[i];
            tilts[i] = norm > 1.0E-6d ? Math.toDegrees(Math.acos(RangesKt.coerceIn(gz / norm, -1.0d, 1.0d))) : 0.0d;
        }
        double meanTilt = ArraysKt.average(tilts);
        double tiltVariance;
        if (sampleCount < 2) {
            tiltVariance = 0.0d;
        } else {
            double sumSquares = 0.0d;
            for (int i = 0; i < sampleCount; i++) {
                double diff = tilts[i] - meanTilt;
                sumSquares += diff * diff;
            }
            tiltVariance = sumSquares / (sampleCount - 1);
        }
        double tiltStd = Math.sqrt(tiltVariance);
        double[] gravityXValues = new double[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            gravityXValues[i] = ((SensorState) valid.get(i)).getGravity()[0];
        }
        double[] gravityYValues = new double[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            gravityYValues[i] = ((SensorState) valid.get(i)).getGravity()[1];
        }
        double[] gravityZValues = new double[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            gravityZValues[i] = ((SensorState) valid.get(i)).getGravity()[2];
        }
        double meanGx = ArraysKt.average(gravityXValues);
        double meanGy = ArraysKt.average(gravityYValues);
        double meanGz = ArraysKt.average(gravityZValues);
        // Signed: a positive value means tilt increased from the first sample to the last.
        double tiltChange = ArraysKt.last(tilts) - ArraysKt.first(tilts);
        double firstGx = ArraysKt.first(gravityXValues);
        double firstGy = ArraysKt.first(gravityYValues);
        double firstGz = ArraysKt.first(gravityZValues);
        double lastGx = ArraysKt.last(gravityXValues);
        double lastGy = ArraysKt.last(gravityYValues);
        double lastGz = ArraysKt.last(gravityZValues);
        double firstNorm = Math.sqrt(firstGz * firstGz + (firstGy * firstGy + firstGx * firstGx));
        double lastNorm = Math.sqrt(lastGz * lastGz + (lastGy * lastGy + lastGx * lastGx));
        // Angle in radians between the first and last gravity vectors. It is 0 if either vector is
        // too short to normalize.
        double gravityRotation = firstNorm > 1.0E-6d && lastNorm > 1.0E-6d
                ? Math.acos(RangesKt.coerceIn((firstGz * lastGz + (firstGy * lastGy + firstGx * lastGx)) / (firstNorm * lastNorm),
                -1.0d, 1.0d)) : 0.0d;
        // Steady tilt needs a mean between 60° and 120° with less than 5° spread.
        boolean steadyTilt = 60.0d <= meanTilt && meanTilt <= 120.0d && tiltStd < 5.0d;
        double accelAbsTotal = sumAbsX + sumAbsY + sumAbsZ;
        double meanNormSum = ArraysKt.average(magneticNorm) + ArraysKt.average(accelNorm);
        double actualHz;
        // The assignment inside the condition runs only when the earlier tests pass, so it is the
        // estimated rate in intervals per second. It falls back to 100 Hz outside 1-1000 Hz. For
        // example, 257 samples over 2.56 s gives 100 Hz.
        if (sampleCount < 2 || durationSign <= 0 || (actualHz = (sampleCount - 1) / duration) < 1.0d || actualHz > 1000.0d) {
            actualHz = 100.0d;
        }
        // Largest power of two not above the window size and sample count
        int fftLimit = Math.min(windowSize, sampleCount);
        int fftSize;
        if (fftLimit >= 1) {
            fftSize = 1;
            while (fftSize * 2 <= fftLimit) {
                fftSize *= 2;
            }
        } else {
            fftSize = 0;
        }
        // Each extractor can still return null on its own even when spectra are enabled. Every use
        // below checks for null first.
        SpectralFeatures accelSpectrum = options.getIncludeSpectrum() ? extractSpectralFeatures(actualHz, fftSize, accelNorm) : null;
        MidSpectrum magneticSpectrum = options.getIncludeSpectrum() ? extractMidSpectrum(actualHz, fftSize, magneticNorm) : null;
        BasicSpectrum xBasicSpectrum = options.getIncludeSpectrum() ? extractBasicSpectrum(actualHz, fftSize, accelX) : null;
        BasicSpectrum yBasicSpectrum = options.getIncludeSpectrum() ? extractBasicSpectrum(actualHz, fftSize, accelY) : null;
        BasicSpectrum zBasicSpectrum = options.getIncludeSpectrum() ? extractBasicSpectrum(actualHz, fftSize, accelZ) : null;
        BandSpectrum verticalBandSpectrum = options.getIncludeSpectrum() ? extractBandSpectrum(actualHz, fftSize, vertical) : null;
        // With beat analysis off, a zero-filled BeatStats stands in, so the cadence checks below
        // see 0 Hz.
        BeatStats beatStats = options.getIncludeBeatAnalysis() ? SignalStats.analyzeBeats(vertical, duration)
                : new BeatStats(0, 0.0f, 0.0f, 0.0f);
        // Two cadence sources are used: the peak of the vertical spectrum and the beat detector.
        // Either one in range is enough.
        double dominantHz = verticalBandSpectrum != null ? verticalBandSpectrum.dominantFrequency : 0.0d;
        double beatHz = beatStats.cadenceHz;
        double stepBandPower = accelSpectrum != null ? accelSpectrum.bandPower1To3 : 0.0d;
        double shockBandPower = accelSpectrum != null ? accelSpectrum.bandPower8To20 : 0.0d;
        // The walking (1-3 Hz) and running (2.5-4.5 Hz) ranges overlap, so both flags can be true.
        // classifyActivity checks running first. For example, 2.8 Hz with a vertical spread of 0.6
        // becomes RUNNING.
        boolean walkingCadence = (1.0d <= dominantHz && dominantHz <= 3.0d) || (1.0d <= beatHz && beatHz <= 3.0d);
        boolean runningCadence = (2.5d <= dominantHz && dominantHz <= 4.5d) || (2.5d <= beatHz && beatHz <= 4.5d);
        boolean isWalkingLike = options.getInferActivity() && walkingCadence && verticalStd > 0.1d;
        boolean isRunningLike = options.getInferActivity() && runningCadence && verticalStd > 0.5d;
        // Vehicle needs 8-20 Hz shock power above twice the 1-3 Hz step power, and fewer than half
        // the samples quiet. Both band powers are 0 without a spectrum, so this flag is then
        // false.
        boolean isVehicleLike = options.getInferActivity() && shockBandPower > stepBandPower * 2.0d && lowNormFraction < 0.5d;
        boolean isStillLike = options.getInferActivity() && lowNormFraction > 0.95d;
        String activity = options.getInferActivity()
                ? classifyActivity(isStillLike, isRunningLike, isWalkingLike, isVehicleLike, ArraysKt.average(magneticNorm)) : null;
        String orientation = options.getInferActivity() ? classifyOrientation(meanGy, meanGz, meanTilt) : null;
        // Receives the already-validated samples and filters them again by quaternion presence. A
        // null summary leaves all rotation features at 0 and the summary flag false.
        WindowSummary summary = summarizeWindow(valid, durationSeconds);
        boolean hasAccelerometer = false;
        boolean hasGravity = false;
        int magneticSamples = 0;
        // Accelerometer and gravity only need one sample each to be flagged, while magnetic
        // samples are counted.
        for (Object element : valid) {
            SensorState it = (SensorState) element;
            if (it.hasMagnetic) {
                magneticSamples++;
            }
            if (it.hasAccelerometer) {
                hasAccelerometer = true;
            }
            if (it.hasGravity) {
                hasGravity = true;
            }
        }
        SessionFlags sessionFlags = new SessionFlags(hasAccelerometer, hasGravity, magneticSamples > 0, summary != null);
        // The reported fftSize follows the acceleration spectrum, so it is 0 whenever that
        // spectrum is missing for any reason.
        if (accelSpectrum == null) {
            fftSize = 0;
        }
        // The largest acceleration norm is the last entry of the sorted copy.
        Double maxAccelNorm = ArraysKt.lastOrNull(sortedAccelNorm);
        // Constructor arguments are positional, so their order must match AccelerationFeatures.
        // Spectral entries are 0 when their spectrum is null, and gravity-derived entries are 0
        // when includeGravity is off. The vertical-to-horizontal spread ratio is 0 when the
        // horizontal spread is at or below 1e-9.
        AccelerationFeatures accelerationFeatures = new AccelerationFeatures((float) energyX, (float) energyY,
                (float) energyZ, (float) meanX, (float) meanY, (float) meanZ, (float) (ArraysKt.sum(accelNorm) / duration),
                (float) (maxAccelNorm != null ? maxAccelNorm : 0.0d), (float) varX, (float) varY, (float) varZ,
                (float) (ArraysKt.last(sortedX) - ArraysKt.first(sortedX)),
                (float) (ArraysKt.last(sortedY) - ArraysKt.first(sortedY)),
                (float) (ArraysKt.last(sortedZ) - ArraysKt.first(sortedZ)),
                (float) (Statistics.quantile(sortedX, 0.75d) - Statistics.quantile(sortedX, 0.25d)),
                (float) (Statistics.quantile(sortedY, 0.75d) - Statistics.quantile(sortedY, 0.25d)),
                (float) (Statistics.quantile(sortedZ, 0.75d) - Statistics.quantile(sortedZ, 0.25d)),
                (float) Statistics.skewness(accelX, meanX, Math.sqrt(varX)),
                (float) Statistics.skewness(accelY, meanY, Math.sqrt(varY)),
                (float) Statistics.skewness(accelZ, meanZ, Math.sqrt(varZ)),
                (float) Statistics.kurtosis(accelX, meanX, varX), (float) Statistics.kurtosis(accelY, meanY, varY),
                (float) Statistics.kurtosis(accelZ, meanZ, varZ), (float) Statistics.meanAbsoluteDeviation(accelX, meanX),
                (float) Statistics.meanAbsoluteDeviation(accelY, meanY),
                (float) Statistics.meanAbsoluteDeviation(accelZ, meanZ),
                (float) Statistics.quantile(sortedAccelNorm, 0.1d), (float) Statistics.quantile(sortedAccelNorm, 0.25d),
                (float) Statistics.quantile(sortedAccelNorm, 0.5d), (float) Statistics.quantile(sortedAccelNorm, 0.75d),
                (float) Statistics.quantile(sortedAccelNorm, 0.9d),
                (float) Statistics.medianAbsoluteDeviation(sortedAccelNorm), (float) ArraysKt.first(sortedX),
                (float) ArraysKt.last(sortedX), (float) ArraysKt.first(sortedY), (float) ArraysKt.last(sortedY),
                (float) ArraysKt.first(sortedZ), (float) ArraysKt.last(sortedZ),
                (float) Statistics.medianAbsoluteDeviation(sortedX), (float) Statistics.medianAbsoluteDeviation(sortedY),
                (float) Statistics.medianAbsoluteDeviation(sortedZ), (float) burstLow, (float) burstMid,
                (float) burstHigh, (float) fractionLow, (float) fractionMid, (float) fractionHigh, (float) jerkX,
                (float) jerkY, (float) jerkZ, (float) rms3,
                accelSpectrum != null ? accelSpectrum.getDominantFrequency() : 0.0f,
                accelSpectrum != null ? accelSpectrum.getDominantPower() : 0.0f,
                accelSpectrum != null ? accelSpectrum.entropy : 0.0f,
                accelSpectrum != null ? accelSpectrum.getCentroid() : 0.0f,
                accelSpectrum != null ? accelSpectrum.getFlatness() : 0.0f,
                accelSpectrum != null ? accelSpectrum.getRolloff() : 0.0f,
                accelSpectrum != null ? accelSpectrum.getBandPower0To1() : 0.0f,
                accelSpectrum != null ? accelSpectrum.bandPower1To3 : 0.0f,
                accelSpectrum != null ? accelSpectrum.getBandPower3To8() : 0.0f,
                accelSpectrum != null ? accelSpectrum.bandPower8To20 : 0.0f,
                accelSpectrum != null ? accelSpectrum.getBandPower20To50() : 0.0f,
                accelSpectrum != null ? accelSpectrum.getRatio0To1() : 0.0f,
                accelSpectrum != null ? accelSpectrum.getRatio1To3() : 0.0f,
                accelSpectrum != null ? accelSpectrum.getRatio3To8() : 0.0f,
                accelSpectrum != null ? accelSpectrum.getRatio8To20() : 0.0f,
                accelSpectrum != null ? accelSpectrum.getRatio20To50() : 0.0f,
                accelSpectrum != null ? accelSpectrum.getSkewness() : 0.0f,
                accelSpectrum != null ? accelSpectrum.getKurtosis() : 0.0f,
                xBasicSpectrum != null ? xBasicSpectrum.dominantFrequency : 0.0f,
                yBasicSpectrum != null ? yBasicSpectrum.dominantFrequency : 0.0f,
                zBasicSpectrum != null ? zBasicSpectrum.dominantFrequency : 0.0f,
                xBasicSpectrum != null ? xBasicSpectrum.entropy : 0.0f,
                yBasicSpectrum != null ? yBasicSpectrum.entropy : 0.0f,
                zBasicSpectrum != null ? zBasicSpectrum.entropy : 0.0f,
                verticalBandSpectrum != null ? verticalBandSpectrum.dominantFrequency : 0.0f,
                verticalBandSpectrum != null ? verticalBandSpectrum.getDominantPower() : 0.0f,
                verticalBandSpectrum != null ? verticalBandSpectrum.getEntropy() : 0.0f,
                verticalBandSpectrum != null ? verticalBandSpectrum.getBandPower0_5To1_5() : 0.0f,
                verticalBandSpectrum != null ? verticalBandSpectrum.getBandPower1_5To2_5() : 0.0f,
                verticalBandSpectrum != null ? verticalBandSpectrum.getBandPower2_5To3_5() : 0.0f,
                verticalBandSpectrum != null ? verticalBandSpectrum.getBandPower3_5To5_0() : 0.0f,
                includeGravity ? (float) meanVertical : 0.0f, includeGravity ? (float) verticalStd : 0.0f,
                includeGravity ? (float) meanHorizontal : 0.0f, includeGravity ? (float) horizontalStd : 0.0f,
                includeGravity ? (float) (horizontalStd > 1.0E-9d ? verticalStd / horizontalStd : 0.0d) : 0.0f,
                includeGravity ? (float) lowNormFraction : 0.0f, includeGravity ? (float) lowNormRun : 0.0f,
                includeGravity ? (float) Statistics.quantile(sortedVertical, 0.1d) : 0.0f,
                includeGravity ? (float) Statistics.quantile(sortedVertical, 0.25d) : 0.0f,
                includeGravity ? (float) Statistics.quantile(sortedVertical, 0.5d) : 0.0f,
                includeGravity ? (float) Statistics.quantile(sortedVertical, 0.75d) : 0.0f,
                includeGravity ? (float) Statistics.quantile(sortedVertical, 0.9d) : 0.0f, verticalCrossing002,
                verticalCrossing005, verticalCrossing01, verticalCrossing02, verticalCrossing15, horizontalCrossing002,
                horizontalCrossing005, horizontalCrossing01, horizontalCrossing02, horizontalCrossing15,
                (float) firstSecondVarRatio, (float) firstSecondMeanDelta, beatStats.getPeakCount(), beatStats.cadenceHz,
                beatStats.getIntervalStd(), beatStats.getIntervalMean());
        // The deviation of the mean gravity norm from 1 is stored as an absolute value. The four
        // orientation booleans repeat the thresholds of classifyOrientation and are false unless
        // activity inference is enabled.
        GravityFeatures gravityFeatures = new GravityFeatures((float) meanGravityNorm, (float) gravityNormStd,
                (float) Math.abs(meanGravityNorm - 1.0d), (float) meanTilt, (float) tiltStd, (float) meanGx,
                (float) meanGy, (float) meanGz, (float) Math.sqrt(Statistics.variance(gravityXValues, meanGx)),
                (float) Math.sqrt(Statistics.variance(gravityYValues, meanGy)),
                (float) Math.sqrt(Statistics.variance(gravityZValues, meanGz)), (float) range(gravityXValues),
                (float) range(gravityYValues), (float) range(gravityZValues), (float) tiltChange,
                (float) gravityRotation, orientation, options.getInferActivity() && meanGz > 0.9d,
                options.getInferActivity() && meanGz < -0.9d,
                options.getInferActivity() && Math.abs(meanGz) < 0.3d && Math.abs(meanGy) > 0.8d,
                options.getInferActivity() && steadyTilt);
        // Mean and spread of the acceleration norm with gravity added back.
        RawAccelerationFeatures rawAccelerationFeatures = new RawAccelerationFeatures((float) ArraysKt.average(totalNorm),
                (float) Math.sqrt(Statistics.variance(totalNorm, ArraysKt.average(totalNorm))));
        double magneticAbsTotal = sumAbsMx + sumAbsMy + sumAbsMz;
        Double maxMagneticNorm = ArraysKt.lastOrNull(sortedMagneticNorm);
        Double maxMagneticL1 = ArraysKt.lastOrNull(sortedMagneticL1);
        Double minMagneticL1 = ArraysKt.firstOrNull(sortedMagneticL1);
        // The arrays hold at least 10 entries here, so minOrThrow and maxOrThrow find a value. The
        // mean of the three magnetic jerks is stored alongside the per-axis values.
        MagneticFeatures magneticFeatures = new MagneticFeatures(magneticSamples, (float) energyMx, (float) energyMy,
                (float) energyMz, (float) meanMx, (float) meanMy, (float) meanMz, (float) (magneticAbsTotal / duration),
                (float) (ArraysKt.sum(magneticNorm) / duration), (float) varMx, (float) varMy, (float) varMz,
                (float) Math.sqrt(varMx), (float) Math.sqrt(varMy), (float) Math.sqrt(varMz), (float) range(magneticX),
                (float) range(magneticY), (float) range(magneticZ), (float) ArraysKt.minOrThrow(magneticX),
                (float) ArraysKt.minOrThrow(magneticY), (float) ArraysKt.minOrThrow(magneticZ),
                (float) ArraysKt.maxOrThrow(magneticX), (float) ArraysKt.maxOrThrow(magneticY),
                (float) ArraysKt.maxOrThrow(magneticZ), (float) Statistics.skewness(magneticX, meanMx, Math.sqrt(varMx)),
                (float) Statistics.skewness(magneticY, meanMy, Math.sqrt(varMy)),
                (float) Statistics.skewness(magneticZ, meanMz, Math.sqrt(varMz)),
                (float) Statistics.kurtosis(magneticX, meanMx, varMx), (float) Statistics.kurtosis(magneticY, meanMy, varMy),
                (float) Statistics.kurtosis(magneticZ, meanMz, varMz), (float) Statistics.quantile(sortedMagneticL1, 0.1d),
                (float) Statistics.quantile(sortedMagneticL1, 0.25d), (float) Statistics.quantile(sortedMagneticL1, 0.5d),
                (float) Statistics.quantile(sortedMagneticL1, 0.75d), (float) Statistics.quantile(sortedMagneticL1, 0.9d),
                (float) Statistics.medianAbsoluteDeviation(sortedMagneticL1),
                (float) (maxMagneticL1 != null ? maxMagneticL1 : 0.0d),
                (float) (minMagneticL1 != null ? minMagneticL1.doubleValue() : 0.0d),
                (float) Statistics.quantile(sortedMagneticNorm, 0.1d), (float) Statistics.quantile(sortedMagneticNorm, 0.25d),
                (float) Statistics.quantile(sortedMagneticNorm, 0.5d), (float) Statistics.quantile(sortedMagneticNorm, 0.75d),
                (float) Statistics.quantile(sortedMagneticNorm, 0.9d),
                (float) Statistics.medianAbsoluteDeviation(sortedMagneticNorm),
                (float) (maxMagneticNorm != null ? maxMagneticNorm.doubleValue() : 0.0d), (float) magneticBurstLow,
                (float) magneticBurstMid, (float) magneticBurstHigh, (float) magneticFractionLow,
                (float) magneticFractionMid, (float) magneticFractionHigh, (float) magneticJerkX, (float) magneticJerkY,
                (float) magneticJerkZ, (float) ((magneticJerkX + magneticJerkY + magneticJerkZ) / 3.0d),
                magneticSpectrum != null ? magneticSpectrum.getDominantFrequency() : 0.0f,
                magneticSpectrum != null ? magneticSpectrum.entropy : 0.0f,
                magneticSpectrum != null ? magneticSpectrum.getCentroid() : 0.0f,
                magneticSpectrum != null ? magneticSpectrum.getBandPower0To1() : 0.0f,
                magneticSpectrum != null ? magneticSpectrum.getBandPower1To3() : 0.0f,
                magneticSpectrum != null ? magneticSpectrum.getBandPower3To8() : 0.0f,
                magneticSpectrum != null ? magneticSpectrum.getBandPower8To20() : 0.0f);
        // Every field defaults to 0 or false when no quaternion summary was produced.
        RotationFeatures rotationFeatures = new RotationFeatures(summary != null ? summary.getYawMean() : 0.0f,
                summary != null ? summary.getPitchMean() : 0.0f, summary != null ? summary.getRollMean() : 0.0f,
                summary != null ? summary.getYawRange() : 0.0f, summary != null ? summary.getPitchRange() : 0.0f,
                summary != null ? summary.getRollRange() : 0.0f, summary != null ? summary.getYawStd() : 0.0f,
                summary != null ? summary.getPitchStd() : 0.0f, summary != null ? summary.getRollStd() : 0.0f,
                summary != null ? summary.getAccumulatedRotation() : 0.0f,
                summary != null ? summary.getAngularSpeedMean() : 0.0f,
                summary != null ? summary.getPauseFraction() : 0.0f,
                summary != null ? summary.getAngularSpeedP10() : 0.0f,
                summary != null ? summary.getAngularSpeedP25() : 0.0f,
                summary != null ? summary.getAngularSpeedP50() : 0.0f,
                summary != null ? summary.getAngularSpeedP75() : 0.0f,
                summary != null ? summary.getAngularSpeedP90() : 0.0f,
                summary != null ? summary.getAngularSpeedStd() : 0.0f,
                summary != null ? summary.getAngularSpeedMax() : 0.0f,
                summary != null ? summary.getAngularSpeedMeanDelta() : 0.0f,
                summary != null ? summary.getNetRotation() : 0.0f, summary != null ? summary.isSideways() : false,
                summary != null ? summary.isSteeplyPitched() : false, summary != null ? summary.isInverted() : false);
        // Missing spectra count as entropy 0, so the difference below then equals the other
        // sensor's entropy.
        float accelEntropy = accelSpectrum != null ? accelSpectrum.entropy : 0.0f;
        float magneticEntropy = magneticSpectrum != null ? magneticSpectrum.entropy : 0.0f;
        // Pairs are correlated sample by sample in time order, which is why the unsorted arrays
        // are passed in.
        CrossSensorFeatures crossSensorFeatures = new CrossSensorFeatures((float) Statistics.correlation(accelX, accelY),
                (float) Statistics.correlation(accelX, accelZ), (float) Statistics.correlation(accelY, accelZ),
                (float) Statistics.correlation(magneticX, magneticY), (float) Statistics.correlation(magneticX, magneticZ),
                (float) Statistics.correlation(magneticY, magneticZ), (float) Statistics.correlation(accelNorm, magneticNorm),
                (float) Statistics.correlation(accelX, magneticX), (float) Statistics.correlation(accelY, magneticY),
                (float) Statistics.correlation(accelZ, magneticZ), (float) Statistics.correlation(accelX, magneticY),
                (float) Statistics.correlation(accelX, magneticZ), (float) Statistics.correlation(accelY, magneticX),
                (float) Statistics.correlation(accelY, magneticZ), (float) Statistics.correlation(accelZ, magneticX),
                (float) Statistics.correlation(accelZ, magneticY), (float) Statistics.correlation(accelNorm, gravityNorms),
                (float) Statistics.correlation(vertical, magneticNorm), (float) Statistics.correlation(horizontal, magneticZ),
                accelEntropy - magneticEntropy, (float) accelAbsTotal, (float) meanNormSum, activity, isWalkingLike,
                isRunningLike, isVehicleLike, isStillLike);
        // The third argument is true on this path only. The two early returns above use the code
        // form instead.
        return new SdkConfig(sampleCount, durationSeconds, true, fftSize, sessionFlags, accelerationFeatures,
                gravityFeatures, rawAccelerationFeatures, magneticFeatures, rotationFeatures, crossSensorFeatures);
    }

    /**
     * Checks run in order and the first match wins. For example, mean gravity y 0.9, z 0.1 and
     * tilt 84° gives UPRIGHT, not POCKET. Mean gravity z 0.95 gives FLAT_UP whatever the other
     * values are.
     */
    public static String classifyOrientation(double meanGravityY, double meanGravityZ, double meanTilt) {
        if (meanGravityZ > 0.9d) {
            return "FLAT_UP";
        }
        if (meanGravityZ < -0.9d) {
            return "FLAT_DOWN";
        }
        if (Math.abs(meanGravityZ) < 0.3d && Math.abs(meanGravityY) > 0.8d) {
            return "UPRIGHT";
        }
        if (60.0d <= meanTilt && meanTilt <= 120.0d) {
            return "POCKET";
        }
        return "TILTED";
    }

    /**
     * Returns the first true flag in the order still, running, walking, vehicle. If none is true,
     * a magnetic mean above 0.5 gives HANDLING and anything else gives UNKNOWN.
     */
    public static String classifyActivity(boolean isStillLike, boolean isRunningLike, boolean isWalkingLike, boolean isVehicleLike, double magnetometerWindowMean) {
        if (isStillLike) {
            return "STILL";
        }
        if (isRunningLike) {
            return "RUNNING";
        }
        if (isWalkingLike) {
            return "WALKING";
        }
        if (isVehicleLike) {
            return "VEHICLE";
        }
        return magnetometerWindowMean > 0.5d ? "HANDLING" : "UNKNOWN";
    }

    /**
     * Sum of absolute differences between neighbours. For example, [1, 3, 2] gives 2 + 1 = 3.
     * Fewer than two values give 0.
     */
    public static double totalVariation(double[] values) {
        if (values.length < 2) {
            return 0.0d;
        }
        double sum = 0.0d;
        double[] dArr = values;
        int i = 1;
        int length = dArr.length;
        while (i < length) {
            sum += Math.abs(dArr[i] - dArr[i - 1]);
            i++;
        }
        return sum;
    }

    /**
     * Share of values strictly above threshold. For example, [0.1, 0.5, 0.9] with threshold 0.3
     * gives 2/3. An empty array gives NaN.
     */
    public static double fractionAbove(double[] values, double threshold) {
        int matches = 0;
        double[] dArr = values;
        int i = 0;
        int length = dArr.length;
        while (i < length) {
            if (dArr[i] > threshold) {
                matches++;
            }
            i++;
        }
        return ((double) matches) / ((double) values.length);
    }

    /**
     * This uses the same ValueMapper magnitude as sumMagnitudeAbove and divides by x.length, so an empty x
     * gives NaN.
     */
    public static double fractionMagnitudeAbove(double[] x, double[] y, double[] z, double threshold) {
        // Loops over x.length, so y and z must have at least that many entries.
        int length = x.length;
        int matches = 0;
        for (int i = 0; i < length; i++) {
            if ((Math.abs(x[i]) + Math.abs(y[i]) + Math.abs(z[i])) > threshold) {
                matches++;
            }
        }
        return ((double) matches) / ((double) x.length);
    }

    /**
     * The minimal spectrum: peak frequency and entropy only, with the same null rules as
     * extractSpectralFeatures.
     */
    public static BasicSpectrum extractBasicSpectrum(double actualHz, int fftSize, double[] x) {
        if (fftSize < 64) {
            return null;
        }
        double[] spectrum = SpectralMath.powerSpectrum(x, fftSize);
        if (spectrum.length == 0) {
            return null;
        }
        int peak = SpectralMath.peakIndex(spectrum);
        return new BasicSpectrum((float) ((((double) peak) * actualHz) / ((double) fftSize)), (float) SpectralMath.spectralEntropy(spectrum));
    }

    /**
     * Maximum minus minimum in one pass. For example, [2, -1, 5] gives 6. An empty array gives 0
     * instead of failing.
     */
    public static double range(double[] values) {
        if (values.length == 0) {
            return 0.0d;
        }
        double min = values[0];
        double max = values[0];
        double[] dArr = values;
        int length = dArr.length;
        for (int i = 0; i < length; i++) {
            double it = dArr[i];
            if (it < min) {
                min = it;
            }
            if (it > max) {
                max = it;
            }
        }
        return max - min;
    }

    /**
     * A middle-sized spectrum: peak frequency, entropy, centroid and the four bands from 0 to 20
     * Hz. It has no 20-50 Hz band, no ratios and no flatness or rolloff.
     */
    public static MidSpectrum extractMidSpectrum(double actualHz, int fftSize, double[] x) {
        if (fftSize < 64) {
            return null;
        }
        double[] spectrum = SpectralMath.powerSpectrum(x, fftSize);
        if (spectrum.length == 0) {
            return null;
        }
        int peak = SpectralMath.peakIndex(spectrum);
        return new MidSpectrum((float) ((((double) peak) * actualHz) / ((double) fftSize)), (float) SpectralMath.spectralEntropy(spectrum), (float) SpectralMath.spectralCentroid(actualHz, fftSize, spectrum), (float) SpectralMath.bandPower(spectrum, 0.0d, 1.0d, actualHz, fftSize), (float) SpectralMath.bandPower(spectrum, 1.0d, 3.0d, actualHz, fftSize), (float) SpectralMath.bandPower(spectrum, 3.0d, 8.0d, actualHz, fftSize), (float) SpectralMath.bandPower(spectrum, 8.0d, 20.0d, actualHz, fftSize));
    }

    /**
     * Uses narrower bands from 0.5 to 5 Hz, where buildFeatureSet looks for walking and running
     * cadence. The dominant power is the raw value at the peak bin.
     */
    public static BandSpectrum extractBandSpectrum(double actualHz, int fftSize, double[] x) {
        if (fftSize < 64) {
            return null;
        }
        double[] spectrum = SpectralMath.powerSpectrum(x, fftSize);
        if (spectrum.length == 0) {
            return null;
        }
        int peak = SpectralMath.peakIndex(spectrum);
        return new BandSpectrum((float) ((((double) peak) * actualHz) / ((double) fftSize)), (float) spectrum[peak], (float) SpectralMath.spectralEntropy(spectrum), (float) SpectralMath.bandPower(spectrum, 0.5d, 1.5d, actualHz, fftSize), (float) SpectralMath.bandPower(spectrum, 1.5d, 2.5d, actualHz, fftSize), (float) SpectralMath.bandPower(spectrum, 2.5d, 3.5d, actualHz, fftSize), (float) SpectralMath.bandPower(spectrum, 3.5d, 5.0d, actualHz, fftSize));
    }
}

/*
 * Computes features of a power spectrum such as powerSpectrum returns: centroid, band power, peak
 * bin, a standardized moment and entropy. Bin i stands for frequency i × sampleRate / fftSize, and
 * every feature except bandPower skips bin 0, the DC term. powerSpectrum itself takes the latest
 * fftSize samples, removes their mean, applies a Hann window and runs an in-place radix-2 FFT.
 */
package io.privonor.wave;

public abstract class SpectralMath {
    // Power-weighted mean frequency, skipping the DC bin.
    public static double spectralCentroid(double sampleRate, int fftSize, double[] spectrum) {
        int length = spectrum.length;
        double totalPower = 0.0;
        double weightedSum = 0.0;
        for (int bin = 1; bin < length; bin++) {
            double power = spectrum[bin];
            weightedSum += bin * sampleRate / fftSize * power;
            totalPower += power;
        }
        // With sampleRate 8000 and fftSize 8, powers 1 at bin 1 and 3 at bin 3 give (1000 + 9000)
        // / 4 = 2500; zero total power returns 0.
        if (totalPower > 0.0) {
            return weightedSum / totalPower;
        }
        return 0.0;
    }

    public static double bandPower(double[] spectrum, double lowFrequency, double highFrequency, double sampleRate, int fftSize) {
        int length = spectrum.length;
        double power = 0.0;
        for (int bin = 0; bin < length; bin++) {
            double frequency = bin * sampleRate / fftSize;
            // The band is half-open and includes bin 0: with 1000 Hz bins, low 1000 and high 3000
            // sum bins 1 and 2 but not 3.
            if (frequency >= lowFrequency && frequency < highFrequency) {
                power += spectrum[bin];
            }
        }
        return power;
    }

    public static int peakIndex(double[] spectrum) {
        int length = spectrum.length;
        int peak = 1;
        // Fewer than two bins return 0; otherwise the search starts at bin 1, and a strict
        // greater-than keeps the earliest of equal maxima, so a flat spectrum gives 1.
        if (length <= 1) {
            return 0;
        }
        double max = spectrum[1];
        int length2 = spectrum.length;
        for (int bin = 2; bin < length2; bin++) {
            double value = spectrum[bin];
            if (value > max) {
                peak = bin;
                max = value;
            }
        }
        return peak;
    }

    // Standardized spectral moment of the given order (3 gives skewness).
    public static Double spectralSkewness(double[] spectrum, double sampleRate, int fftSize, int order) {
        if (spectrum.length <= 1) {
            return null;
        }
        int length = spectrum.length;
        double total = 0.0;
        for (int bin = 1; bin < length; bin++) {
            total += spectrum[bin];
        }
        // Null signals no usable result: fewer than two bins, no power outside DC, or zero spread,
        // which would divide by zero below.
        if (total <= 0.0) {
            return null;
        }
        double centroid = spectralCentroid(sampleRate, fftSize, spectrum);
        int length2 = spectrum.length;
        double variance = 0.0;
        for (int bin = 1; bin < length2; bin++) {
            double deviation = bin * sampleRate / fftSize - centroid;
            variance += spectrum[bin] / total * deviation * deviation;
        }
        double moment = 0.0;
        double stdDev = Math.sqrt(variance);
        if (stdDev <= 0.0) {
            return null;
        }
        int length3 = spectrum.length;
        for (int bin = 1; bin < length3; bin++) {
            double z = (bin * sampleRate / fftSize - centroid) / stdDev;
            int exponent = 2;
            // Raises z to the order by repeated multiplication: order 3 gives z·z then z·z·z,
            // while order 1 or lower leaves z unchanged.
            if (2 <= order) {
                double powered = z;
                while (true) {
                    powered *= z;
                    if (exponent == order) {
                        break;
                    }
                    exponent++;
                }
                z = powered;
            }
            moment = spectrum[bin] / total * z + moment;
        }
        return moment;
    }

    public static double spectralEntropy(double[] spectrum) {
        int length = spectrum.length;
        int bin = 1;
        // Returns 0 for fewer than two bins or no non-DC power.
        if (length <= 1) {
            return 0.0;
        }
        int length2 = spectrum.length;
        double total = 0.0;
        for (int i = 1; i < length2; i++) {
            total += spectrum[i];
        }
        if (total <= 0.0) {
            return 0.0;
        }
        int length3 = spectrum.length;
        double entropy = 0.0;
        for (; bin < length3; bin++) {
            double value = spectrum[bin];
            // Zero bins are skipped since p·ln p tends to 0; with the natural log the result is in
            // nats, so two equal bins give ln 2 ≈ 0.693.
            if (value > 0.0) {
                double probability = value / total;
                entropy -= Math.log(probability) * probability;
            }
        }
        return entropy;
    }

    // Power spectrum of the last fftSize samples: mean removal, Hann window, radix-2 FFT.
    public static double[] powerSpectrum(double[] samples, int fftSize) {
        int index = 0;
        // fftSize must be a power of two of at least 2: 8 gives 7 & 8 = 0, while 6 gives 5 & 6 = 4
        // and an empty result.
        if (fftSize >= 2 && (fftSize - 1 & fftSize) == 0) {
            if (samples.length == 0) {
                return new double[0];
            }
            double[] real = new double[fftSize];
            double[] imag = new double[fftSize];
            int offset;
            // Only the last fftSize samples are used; shorter input fills the front, and the rest
            // of the buffer stays 0 as padding.
            if (samples.length > fftSize) {
                offset = samples.length - fftSize;
            } else {
                offset = 0;
            }
            int count = Math.min(samples.length, fftSize);
            double sum = 0.0;
            for (int i = 0; i < count; i++) {
                sum += samples[offset + i];
            }
            double countD = count;
            double mean = sum / countD;
            for (int i = 0; i < count; i++) {
                // Mean removal keeps the DC offset out of the spectrum; the Hann window spans
                // count samples, not fftSize, so the padding is not windowed.
                double weight = (1.0 - Math.cos(i * 6.283185307179586 / countD)) * 0.5;
                real[i] = (samples[offset + i] - mean) * weight;
            }
            int i = 1;
            if (fftSize > 1) {
                int reversed = 0;
                // Bit-reversal reorder: reversed counts up with its bits reversed, and swapping
                // only when i < reversed moves each pair once; for fftSize 8, i = 1, 2, 3 give 4,
                // 2, 6, swapping 1↔4 and 3↔6.
                for (; i < fftSize; i++) {
                    int bit = fftSize >> 1;
                    for (; (reversed & bit) != 0; reversed ^= bit, bit >>= 1) {}
                    reversed |= bit;
                    if (i < reversed) {
                        double tmpReal = real[i];
                        real[i] = real[reversed];
                        real[reversed] = tmpReal;
                        double tmpImag = imag[i];
                        imag[i] = imag[reversed];
                        imag[reversed] = tmpImag;
                    }
                }
                // Butterfly stages double the block size each pass; the twiddle factor is rotated
                // by the angle −2π/size through the cos and sin recurrence rather than recomputed
                // per k.
                for (int size = 2; size <= fftSize; size <<= 1) {
                    double angle = -6.283185307179586 / size;
                    double cos = Math.cos(angle);
                    double sin = Math.sin(angle);
                    for (int start = 0; start < fftSize; start += size) {
                        int half = size / 2;
                        int k = 0;
                        double twiddleImag = 0.0;
                        double twiddleReal = 1.0;
                        while (k < half) {
                            int top = start + k;
                            double topReal = real[top];
                            double topImag = imag[top];
                            int bottom = top + half;
                            double bottomReal = real[bottom];
                            double bottomImag = imag[bottom];
                            double productReal = bottomReal * twiddleReal - bottomImag * twiddleImag;
                            double productImag = bottomImag * twiddleReal + bottomReal * twiddleImag;
                            real[top] = topReal + productReal;
                            imag[top] = topImag + productImag;
                            real[bottom] = topReal - productReal;
                            imag[bottom] = topImag - productImag;
                            double nextReal = twiddleReal * cos - twiddleImag * sin;
                            twiddleImag = twiddleImag * cos + twiddleReal * sin;
                            k++;
                            twiddleReal = nextReal;
                        }
                    }
                }
            }
            int half = fftSize / 2;
            // Keeps bins 0 through fftSize/2 as unscaled re² + im²; fftSize 8 yields 5 bins, the
            // last at the Nyquist frequency.
            double[] result = new double[half + 1];
            if (half >= 0) {
                while (true) {
                    double re = real[index];
                    double im = imag[index];
                    result[index] = im * im + re * re;
                    if (index == half) {
                        return result;
                    }
                    index++;
                }
            }
            return result;
        }
        return new double[0];
    }
}

/*
 * Holds an immutable record of thirty primitive values: three boolean flags, twenty-six floats and
 * one int, each kept in a public final field. The no-argument constructor gives all false and
 * zero. The full constructor takes the values in field order. withFeatures builds a new record
 * that takes each value either from an existing record or from its arguments, chosen one bit of an
 * int mask per field. That same field order sets both the parameter order and the bit order, so
 * adding, removing or moving a field means changing the field list, both constructors and every
 * mask bit in withFeatures together.
 */
package io.privonor.wave;

/**
 * Ambient features of one window (SensorSummarizer): the magnetic block (mean norm, spreads,
 * heading), the light block (levels, spread, log levels, dark/medium/bright shares, trend, range,
 * jumps, dark time, quantiles) and the pressure block (spread, trend, altitude change), each with
 * its flag.
 */
public final class AmbientFeatureSet {
    /**
     * First field, at mask bit 0 (value 1). It is one of the three boolean flags, along with those
     * at bits 7 and 26.
     */
    public final boolean magnetometerEnabled;
    public final float ambientMagnetometerX;
    public final float ambientMagnetometerY;
    public final float ambientMagnetometerZ;
    public final float ambientMagnetometerGyrodiffMagnitude;
    public final float ambientMagnetometerDisturbanceMagnitude;
    public final float ambientMagnetometerGyrodiffMean;
    /**
     * The second flag, at mask bit 7 (value 128). Bits 1 to 6 are the six floats above it.
     */
    public final boolean lightEnabled;
    public final float maxMagneticFieldStrength;
    public final float peakMagneticFieldDeltaMagnitude;
    public final float maxUnigramOutOfRangeCount;
    public final float maxUnigramSimilarityHorn;
    public final float maxUnigramSimilarityNoHorn;
    public final float avgUnigramSimilarityHorn;
    public final float stdUnigramOutOfRangeCount;
    public final float stdUnigramSimilarityHorn;
    public final float stdUnigramHornMinusNoHorn;
    public final float maxSignalStrengthDbw;
    public final float maxSignalDeltaDbVs1m;
    /**
     * The only int field, at mask bit 19 (value 524288). The no-argument constructor passes plain
     * 0 here and 0.0f for the floats.
     */
    public final int smallUnigramCount;
    public final float avgSignalStrengthDbw;
    public final float avgSignalDeltaDbVs1m;
    public final float stdUnigramSimilarityNoHorn;
    public final float avgUnigramOutOfRangeCount;
    public final float avgUnigramSimilarityNoHorn;
    public final float avgUnigramHornMinusNoHorn;
    /**
     * The third flag, at mask bit 26 (value 67108864).
     */
    public final boolean pressureEnabled;
    public final float irrationalDistancesCount;
    public final float avgDistanceVariance;
    /**
     * Last field, at mask bit 29 (value 536870912). Mask bits 30 and 31 match no field and have no
     * effect.
     */
    public final float avgTrilaterationErrMeters;

    /**
     * Gives a record with every flag false and every number zero, the same as calling the full
     * constructor with false, 0.0f and 0 in each place.
     */
    public AmbientFeatureSet() {
        this(false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Parameters come in the same order as the fields, and that order is also the bit order of
     * withFeatures. Two floats swapped by a caller still compile, so a call site has to follow
     * this order exactly.
     */
    public AmbientFeatureSet(
            boolean magnetometerEnabled,
            float ambientMagnetometerX,
            float ambientMagnetometerY,
            float ambientMagnetometerZ,
            float ambientMagnetometerGyrodiffMagnitude,
            float ambientMagnetometerDisturbanceMagnitude,
            float ambientMagnetometerGyrodiffMean,
            boolean lightEnabled,
            float maxMagneticFieldStrength,
            float peakMagneticFieldDeltaMagnitude,
            float maxUnigramOutOfRangeCount,
            float maxUnigramSimilarityHorn,
            float maxUnigramSimilarityNoHorn,
            float avgUnigramSimilarityHorn,
            float stdUnigramOutOfRangeCount,
            float stdUnigramSimilarityHorn,
            float stdUnigramHornMinusNoHorn,
            float maxSignalStrengthDbw,
            float maxSignalDeltaDbVs1m,
            int smallUnigramCount,
            float avgSignalStrengthDbw,
            float avgSignalDeltaDbVs1m,
            float stdUnigramSimilarityNoHorn,
            float avgUnigramOutOfRangeCount,
            float avgUnigramSimilarityNoHorn,
            float avgUnigramHornMinusNoHorn,
            boolean pressureEnabled,
            float irrationalDistancesCount,
            float avgDistanceVariance,
            float avgTrilaterationErrMeters) {
        // Each value is copied straight into its field, with no checks, so NaN, negative or
        // out-of-range numbers are kept as given.
        this.magnetometerEnabled = magnetometerEnabled;
        this.ambientMagnetometerX = ambientMagnetometerX;
        this.ambientMagnetometerY = ambientMagnetometerY;
        this.ambientMagnetometerZ = ambientMagnetometerZ;
        this.ambientMagnetometerGyrodiffMagnitude = ambientMagnetometerGyrodiffMagnitude;
        this.ambientMagnetometerDisturbanceMagnitude = ambientMagnetometerDisturbanceMagnitude;
        this.ambientMagnetometerGyrodiffMean = ambientMagnetometerGyrodiffMean;
        this.lightEnabled = lightEnabled;
        this.maxMagneticFieldStrength = maxMagneticFieldStrength;
        this.peakMagneticFieldDeltaMagnitude = peakMagneticFieldDeltaMagnitude;
        this.maxUnigramOutOfRangeCount = maxUnigramOutOfRangeCount;
        this.maxUnigramSimilarityHorn = maxUnigramSimilarityHorn;
        this.maxUnigramSimilarityNoHorn = maxUnigramSimilarityNoHorn;
        this.avgUnigramSimilarityHorn = avgUnigramSimilarityHorn;
        this.stdUnigramOutOfRangeCount = stdUnigramOutOfRangeCount;
        this.stdUnigramSimilarityHorn = stdUnigramSimilarityHorn;
        this.stdUnigramHornMinusNoHorn = stdUnigramHornMinusNoHorn;
        this.maxSignalStrengthDbw = maxSignalStrengthDbw;
        this.maxSignalDeltaDbVs1m = maxSignalDeltaDbVs1m;
        // The only int assignment, so a caller's float for this slot would have to be converted on
        // purpose.
        this.smallUnigramCount = smallUnigramCount;
        this.avgSignalStrengthDbw = avgSignalStrengthDbw;
        this.avgSignalDeltaDbVs1m = avgSignalDeltaDbVs1m;
        this.stdUnigramSimilarityNoHorn = stdUnigramSimilarityNoHorn;
        this.avgUnigramOutOfRangeCount = avgUnigramOutOfRangeCount;
        this.avgUnigramSimilarityNoHorn = avgUnigramSimilarityNoHorn;
        this.avgUnigramHornMinusNoHorn = avgUnigramHornMinusNoHorn;
        this.pressureEnabled = pressureEnabled;
        this.irrationalDistancesCount = irrationalDistancesCount;
        this.avgDistanceVariance = avgDistanceVariance;
        this.avgTrilaterationErrMeters = avgTrilaterationErrMeters;
    }

    /** A copy with the given values, except where bit i of mask keeps field i of f. */
    public static AmbientFeatureSet withFeatures(
            AmbientFeatureSet f,
            boolean magnetometerEnabled,
            float ambientMagnetometerX,
            float ambientMagnetometerY,
            float ambientMagnetometerZ,
            float ambientMagnetometerGyrodiffMagnitude,
            float ambientMagnetometerDisturbanceMagnitude,
            float ambientMagnetometerGyrodiffMean,
            boolean lightEnabled,
            float maxMagneticFieldStrength,
            float peakMagneticFieldDeltaMagnitude,
            float maxUnigramOutOfRangeCount,
            float maxUnigramSimilarityHorn,
            float maxUnigramSimilarityNoHorn,
            float avgUnigramSimilarityHorn,
            float stdUnigramOutOfRangeCount,
            float stdUnigramSimilarityHorn,
            float stdUnigramHornMinusNoHorn,
            float maxSignalStrengthDbw,
            float maxSignalDeltaDbVs1m,
            int smallUnigramCount,
            float avgSignalStrengthDbw,
            float avgSignalDeltaDbVs1m,
            float stdUnigramSimilarityNoHorn,
            float avgUnigramOutOfRangeCount,
            float avgUnigramSimilarityNoHorn,
            float avgUnigramHornMinusNoHorn,
            boolean pressureEnabled,
            float irrationalDistancesCount,
            float avgDistanceVariance,
            float avgTrilaterationErrMeters,
            int mask) {
        // Each field takes f's value when its bit is set and the given argument when it is clear.
        // For example, mask 3 keeps f's first flag and the float at bit 1 and uses the arguments
        // for the other 28 fields. Mask 0 ignores f and gives the arguments as passed. Mask
        // 1073741823 (bits 0 to 29) gives a copy of f and ignores every argument. f is read only
        // for set bits, so f may be null only when the mask is 0.
        return new AmbientFeatureSet(
                (mask & 1) != 0 ? f.magnetometerEnabled : magnetometerEnabled,
                (mask & 2) != 0 ? f.ambientMagnetometerX : ambientMagnetometerX,
                (mask & 4) != 0 ? f.ambientMagnetometerY : ambientMagnetometerY,
                (mask & 8) != 0 ? f.ambientMagnetometerZ : ambientMagnetometerZ,
                (mask & 16) != 0 ? f.ambientMagnetometerGyrodiffMagnitude : ambientMagnetometerGyrodiffMagnitude,
                (mask & 32) != 0 ? f.ambientMagnetometerDisturbanceMagnitude : ambientMagnetometerDisturbanceMagnitude,
                (mask & 64) != 0 ? f.ambientMagnetometerGyrodiffMean : ambientMagnetometerGyrodiffMean,
                (mask & 128) != 0 ? f.lightEnabled : lightEnabled,
                (mask & 256) != 0 ? f.maxMagneticFieldStrength : maxMagneticFieldStrength,
                (mask & 512) != 0 ? f.peakMagneticFieldDeltaMagnitude : peakMagneticFieldDeltaMagnitude,
                (mask & 1024) != 0 ? f.maxUnigramOutOfRangeCount : maxUnigramOutOfRangeCount,
                (mask & 2048) != 0 ? f.maxUnigramSimilarityHorn : maxUnigramSimilarityHorn,
                (mask & 4096) != 0 ? f.maxUnigramSimilarityNoHorn : maxUnigramSimilarityNoHorn,
                (mask & 8192) != 0 ? f.avgUnigramSimilarityHorn : avgUnigramSimilarityHorn,
                (mask & 16384) != 0 ? f.stdUnigramOutOfRangeCount : stdUnigramOutOfRangeCount,
                (mask & 32768) != 0 ? f.stdUnigramSimilarityHorn : stdUnigramSimilarityHorn,
                (mask & 65536) != 0 ? f.stdUnigramHornMinusNoHorn : stdUnigramHornMinusNoHorn,
                (mask & 131072) != 0 ? f.maxSignalStrengthDbw : maxSignalStrengthDbw,
                (mask & 262144) != 0 ? f.maxSignalDeltaDbVs1m : maxSignalDeltaDbVs1m,
                (mask & 524288) != 0 ? f.smallUnigramCount : smallUnigramCount,
                (mask & 1048576) != 0 ? f.avgSignalStrengthDbw : avgSignalStrengthDbw,
                (mask & 2097152) != 0 ? f.avgSignalDeltaDbVs1m : avgSignalDeltaDbVs1m,
                (mask & 4194304) != 0 ? f.stdUnigramSimilarityNoHorn : stdUnigramSimilarityNoHorn,
                (mask & 8388608) != 0 ? f.avgUnigramOutOfRangeCount : avgUnigramOutOfRangeCount,
                (mask & 16777216) != 0 ? f.avgUnigramSimilarityNoHorn : avgUnigramSimilarityNoHorn,
                (mask & 33554432) != 0 ? f.avgUnigramHornMinusNoHorn : avgUnigramHornMinusNoHorn,
                (mask & 67108864) != 0 ? f.pressureEnabled : pressureEnabled,
                (mask & 134217728) != 0 ? f.irrationalDistancesCount : irrationalDistancesCount,
                (mask & 268435456) != 0 ? f.avgDistanceVariance : avgDistanceVariance,
                (mask & 536870912) != 0 ? f.avgTrilaterationErrMeters : avgTrilaterationErrMeters);
    }
}

package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Rules of the Pulse feature math: motion window, spectra, beats, orientation, ambient, events. */
public class PulseFeatureMathTest {
    private static final FeatureOptions ALL = new FeatureOptions(true, true, true, true);

    /** n samples 10 ms apart (timestamps in µs), lying flat, shaken along z at hz. */
    private static ArrayList<SensorState> flatShaken(int n, double hz) {
        ArrayList<SensorState> samples = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            SensorState s = new SensorState();
            s.timestampMicros = 1_000_000L + i * 10_000L;
            s.accelerometer[2] = (float) (0.5 * Math.sin(2 * Math.PI * hz * i / 100.0));
            s.gravity[2] = 1f;
            s.hasAccelerometer = true;
            s.hasGravity = true;
            s.hasQuaternion = true;
            samples.add(s);
        }
        return samples;
    }

    @Test
    public void motionWindowOfAFlatPhoneShakenAtTwoHertz() {
        SdkConfig f = MotionFeatures.buildFeatureSet(flatShaken(256, 2.0), 512, ALL);
        assertTrue(f.enabled);
        assertEquals(256, f.count);
        assertEquals(2.55f, f.scale, 1e-4f);
        // FFT size: largest power of two within both the window size and the sample count
        assertEquals(256, f.mode);
        assertTrue(f.flags.getAccelerometerEnabled() && f.flags.getGyroscopeEnabled());
        assertFalse(f.flags.getRotationEnabled()); // no third vector in any sample
        assertTrue(f.flags.getGravityEnabled()); // quaternions present: the window summary exists
        assertEquals("FLAT_UP", f.gyroscope.getRotationAxisLabel()); // orientation
        assertEquals("WALKING", f.derived.getOrientationLabel()); // activity: 2 Hz vertical cadence

        // Without spectra the FFT size reads 0, and without inference there are no labels.
        SdkConfig plain = MotionFeatures.buildFeatureSet(flatShaken(256, 2.0), 512, new FeatureOptions(false, true, true, false));
        assertEquals(0, plain.mode);
        assertNull(plain.gyroscope.getRotationAxisLabel());
        assertNull(plain.derived.getOrientationLabel());
    }

    @Test
    public void shortOrFlatWindowsGiveOnlyTheCount() {
        ArrayList<SensorState> nine = flatShaken(10, 2.0);
        nine.get(3).accelerometer[0] = Float.NaN; // invalid samples are dropped first
        SdkConfig tooFew = MotionFeatures.buildFeatureSet(nine, 512, ALL);
        assertFalse(tooFew.enabled);
        assertEquals(9, tooFew.count);

        ArrayList<SensorState> sameTime = flatShaken(12, 2.0);
        for (SensorState s : sameTime) s.timestampMicros = 5L;
        SdkConfig noSpan = MotionFeatures.buildFeatureSet(sameTime, 512, ALL);
        assertFalse(noSpan.enabled);
        assertEquals(12, noSpan.count);
        assertEquals(0f, noSpan.scale, 0f);
    }

    @Test
    public void spectrumFindsThePeakAndNeedsSixtyFourPoints() {
        double[] sine = new double[256];
        for (int i = 0; i < sine.length; i++) sine[i] = Math.sin(2 * Math.PI * 2.0 * i / 100.0);
        SpectralFeatures s = MotionFeatures.extractSpectralFeatures(100.0, 256, sine);
        // bin 5 of 256 at 100 Hz
        assertEquals(5 * 100.0 / 256, s.getDominantFrequency(), 1e-4);
        assertTrue(s.getRatio1To3() > 0.9f);
        assertTrue(s.getRatio1To3() + s.getRatio0To1() + s.getRatio3To8() <= 1.0001f);
        assertNull(MotionFeatures.extractSpectralFeatures(100.0, 32, sine));
        assertNull(MotionFeatures.extractBandSpectrum(100.0, 63, sine));
    }

    @Test
    public void beatsCountPeaksPerSecondOfTheWindow() {
        double[] series = new double[400];
        for (int i = 0; i < series.length; i++) series[i] = Math.sin(2 * Math.PI * 2.0 * i / 100.0);
        BeatStats beats = SignalStats.analyzeBeats(series, 4.0);
        assertEquals(8, beats.getPeakCount());
        assertEquals(2.0f, beats.cadenceHz, 1e-6f);
        assertEquals(0, SignalStats.analyzeBeats(Arrays.copyOf(series, 49), 0.49).getPeakCount());
    }

    @Test
    public void rotationSummaryTellsPathFromNetTurn() {
        // Turn 0.2 rad about z in 10 steps and back: the path adds up, the net turn is about 0.
        ArrayList<SensorState> samples = new ArrayList<>();
        for (int i = 0; i <= 20; i++) {
            double angle = 0.02 * (i <= 10 ? i : 20 - i);
            SensorState s = new SensorState();
            s.timestampMicros = i * 10_000L;
            s.quaternion[2] = (float) Math.sin(angle / 2);
            s.quaternion[3] = (float) Math.cos(angle / 2);
            s.hasQuaternion = true;
            samples.add(s);
        }
        WindowSummary w = MotionFeatures.summarizeWindow(samples, 0.2f);
        assertEquals(0.4f, w.getAccumulatedRotation(), 1e-3f);
        assertEquals(0f, w.getNetRotation(), 1e-3f);
        assertEquals(Math.toDegrees(0.2), w.getYawRange(), 1e-2);
        assertNull(MotionFeatures.summarizeWindow(new ArrayList<>(samples.subList(0, 9)), 0.2f));
    }

    @Test
    public void labelsFollowTheirPrecedence() {
        assertEquals("FLAT_UP", MotionFeatures.classifyOrientation(0.0, 0.95, 90.0));
        assertEquals("FLAT_DOWN", MotionFeatures.classifyOrientation(0.0, -0.95, 90.0));
        assertEquals("UPRIGHT", MotionFeatures.classifyOrientation(0.9, 0.1, 90.0));
        assertEquals("POCKET", MotionFeatures.classifyOrientation(0.5, 0.1, 90.0));
        assertEquals("TILTED", MotionFeatures.classifyOrientation(0.5, 0.5, 40.0));
        assertEquals("STILL", MotionFeatures.classifyActivity(true, true, true, true, 1.0));
        assertEquals("RUNNING", MotionFeatures.classifyActivity(false, true, true, false, 1.0));
        assertEquals("HANDLING", MotionFeatures.classifyActivity(false, false, false, false, 0.6));
        assertEquals("UNKNOWN", MotionFeatures.classifyActivity(false, false, false, false, 0.5));
    }

    private static AmbientSample ambient(long us, float[] magnetic, Float lux, Float hPa) {
        AmbientSample a = new AmbientSample();
        a.timestampMicros = us;
        if (magnetic != null) {
            System.arraycopy(magnetic, 0, a.magnetic, 0, 3);
            a.hasMag = true;
        }
        if (lux != null) {
            a.lux = lux;
            a.hasLight = true;
        }
        if (hPa != null) {
            a.pressureHpa = hPa;
            a.hasPressure = true;
        }
        return a;
    }

    @Test
    public void ambientBlocksNeedThreeReadingsEach() {
        float[] south = {0f, -1f, 0f};
        List<AmbientSample> samples = Arrays.asList(
                ambient(0L, south, 1f, 1013.25f),
                ambient(1_000_000L, south, 2f, 1013.0f),
                ambient(2_000_000L, south, 200f, null),
                ambient(3_000_000L, null, 2000f, null));
        AmbientFeatureSet f = SensorSummarizer.summarize(samples);
        assertTrue(f.magnetometerEnabled);
        assertEquals(270f, f.ambientMagnetometerGyrodiffMean, 1e-3f); // heading in [0, 360)
        assertTrue(f.lightEnabled);
        assertEquals(0.5f, f.stdUnigramOutOfRangeCount, 0f); // share under 5 lux
        assertEquals(0.25f, f.stdUnigramSimilarityHorn, 0f); // share in 50..1000 lux
        assertEquals(2, f.smallUnigramCount); // neighbours more than 100 lux apart
        assertFalse(f.pressureEnabled); // two pressure readings only
        assertFalse(SensorSummarizer.summarize(samples.subList(0, 2)).lightEnabled);
    }

    private static EventSample proximity(boolean near) {
        EventSample e = new EventSample();
        e.hasProximity = true;
        e.near = near;
        return e;
    }

    @Test
    public void eventFeaturesShareFlipsAndRecency() {
        List<EventSample> window = Arrays.asList(proximity(true), proximity(false), new EventSample(), proximity(false), proximity(true));
        EventFeatureSet f = StateBuilder.buildState(window, 4, 9_000_000L, new EventParams(true, true, 7_000_000L));
        assertTrue(f.proximityEnabled);
        assertEquals(0.5f, f.adTriggerCount, 0f);
        assertEquals(2, f.recentAdTriggerCount);
        assertTrue(f.significantMotionEnabled);
        assertTrue(f.hasTriggeredAd); // fired 2 s ago, within 4 + 1 s
        assertEquals(2.0f, f.timeSinceAdTriggersMsRaw, 0f);
        assertFalse(StateBuilder.buildState(window, 1, 9_000_000L, new EventParams(true, true, 7_000_000L)).hasTriggeredAd);
        EventFeatureSet none = StateBuilder.buildState(new ArrayList<>(), 4, 9_000_000L, new EventParams(false, false, 0L));
        assertFalse(none.proximityEnabled || none.significantMotionEnabled);
    }
}

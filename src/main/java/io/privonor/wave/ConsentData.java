package io.privonor.wave;

/**
 * A set of nullable flags a collector reports (ConsentFlags: NfcFeatureCollector's three).
 */
public abstract class ConsentData {
}

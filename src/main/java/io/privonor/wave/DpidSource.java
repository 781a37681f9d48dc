package io.privonor.wave;

/**
 * Where DpidFeature reads the device's DPID from; null when there is none.
 */
public interface DpidSource {
    String readDpid();
}

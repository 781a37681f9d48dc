/*
 * Empty marker interface; it declares no methods or constants.
 */
package io.privonor.wave;

public interface WaveMarker {
}

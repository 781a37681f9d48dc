/*
 * Empty marker interface with no methods; implementers gain only the type.
 */
package io.privonor.wave;

public interface WaveCallbacks {
}

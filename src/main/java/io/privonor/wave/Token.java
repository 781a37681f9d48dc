/*
 * Immutable wrapper around a single token string, marked with WaveMarker.
 */
package io.privonor.wave;

public final class Token implements WaveMarker {
    public final String token;

    public Token(String token) {
        this.token = token;
    }
}

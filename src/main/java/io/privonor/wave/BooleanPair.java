/*
 * Holds two nullable Boolean values in final fields, first and second.
 */
package io.privonor.wave;

public final class BooleanPair {
    public final Boolean first;
    public final Boolean second;

    public BooleanPair(Boolean first, Boolean second) {
        this.first = first;
        this.second = second;
    }
}

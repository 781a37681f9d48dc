package io.privonor.wave;

/**
 * Declares no state and no behaviour of its own; equality is plain object identity.
 */
public final class EmptyMarker {
}

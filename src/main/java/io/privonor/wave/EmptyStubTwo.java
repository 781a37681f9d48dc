package io.privonor.wave;

/**
 * Has no fields or methods and holds no state.
 */
public final class EmptyStubTwo {}

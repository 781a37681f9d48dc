/*
 * Single shared Tagged instance with no state, reachable through INSTANCE.
 */
package io.privonor.wave;

public final class DefaultSource implements Tagged {
    public static final DefaultSource INSTANCE = new DefaultSource();
}

package io.privonor.wave;

/**
 * OM action: the ad's impression occurred.
 */
public final class ImpressionAction implements Tagged {
    public static final ImpressionAction INSTANCE = new ImpressionAction();
}

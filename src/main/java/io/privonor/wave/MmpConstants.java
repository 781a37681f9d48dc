package io.privonor.wave;

/**
 * The encoded names of the attribution provider's preferences TenjinPrefsReader reads. Like the
 * other encoded constants, their payloads stay encoded (empty in this build).
 */
public abstract class MmpConstants {
    public static final String NAMESPACE = StringConstants.decodeBytes(new byte[0]);
    public static final String TENJIN_PREFS_NAME = StringConstants.decodeBytes(new byte[0]);
}

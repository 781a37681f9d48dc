package io.privonor.wave;

/**
 * Which creative of a full-screen show a state or event concerns: the main creative, its companion
 * or the install prompt.
 */
public enum PlacementType {
    MAIN,
    COMPANION,
    INSTALL_PROMPT
}

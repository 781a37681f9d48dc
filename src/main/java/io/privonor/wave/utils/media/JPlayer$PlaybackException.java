package io.privonor.wave.utils.media;

/**
 * A failure of the video player (JPlayer) while playing, with the player's error code when it
 * gave one.
 */
public class JPlayer$PlaybackException extends Exception {
    public final Integer errorCode;

    public JPlayer$PlaybackException(String message, Throwable cause, Integer errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}

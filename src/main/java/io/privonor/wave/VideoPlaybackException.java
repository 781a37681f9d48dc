/*
 * A playback exception that carries a cause; a null message is replaced by a fixed default text.
 */
package io.privonor.wave;

import io.privonor.wave.utils.media.JPlayer$PlaybackException;

public final class VideoPlaybackException extends JPlayer$PlaybackException {
    public VideoPlaybackException(String message, Exception cause) {
        super(message == null ? "Exception was received in video playback" : message, cause, null);
    }
}

package io.privonor.wave;

/**
 * Kinds of ad events that AdEventSource hands to its subscribers.
 */
public enum EventType {
    IMPRESSION,
    CLICK,
    CREATIVE_SHOW,
    CREATIVE_SHOW_FAILURE,
    PAUSE,
    RESUME,
    USER_REWARDED,
    VIDEO_START,
    VIDEO_FIRST_QUARTILE,
    VIDEO_HALF,
    VIDEO_THIRD_QUARTILE,
    VIDEO_COMPLETE,
    VIDEO_MUTE,
    VIDEO_UNMUTE
}

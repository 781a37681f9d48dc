package io.privonor.wave;

/**
 * Two things of a VAST ad held together, either of them null: the media resources of its video,
 * or its companions.
 */
public final class EventGroup {
    public final Object first;
    public final Object second;

    public EventGroup(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

package io.privonor.wave;

import java.util.List;

/**
 * The tracking URLs a creative of a VAST ad reports an event to.
 */
public final class EventUrls {
    public final List<String> urls;

    public EventUrls(List<String> urls) {
        this.urls = urls;
    }
}

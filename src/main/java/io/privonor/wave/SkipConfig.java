package io.privonor.wave;

/**
 * When a VAST video may be skipped: the offset from its start, in milliseconds (null: not given).
 */
public final class SkipConfig {
    public final Long skipOffsetMs;

    public SkipConfig(Long skipOffsetMs) {
        this.skipOffsetMs = skipOffsetMs;
    }
}

package io.privonor.wave;

/**
 * When a VAST video may be skipped: the offset from its start, in milliseconds (null: not given).
 */
public final class SkipConfig {
    public final Long skipOffsetMs;
    /** What the close control does and how it looks; null when the backend did not say. */
    public CloseType closeType;
    public CloseConfig closeConfig;

    public SkipConfig(Long skipOffsetMs) {
        this.skipOffsetMs = skipOffsetMs;
    }
}

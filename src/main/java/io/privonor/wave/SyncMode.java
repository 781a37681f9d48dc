package io.privonor.wave;

/** How a list of purchases was gathered: from the live query, or from the history sync. */
public enum SyncMode {
    LIVE,
    HISTORY_SYNC
}

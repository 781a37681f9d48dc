package io.privonor.wave;

/**
 * Hears a key leave the loaded-ad cache.
 */
public abstract class EntryListener {
    public abstract void onEntryRemoved(String key);
}

/*
 * When an entry is removed by key, drops the matching ad from the repository's ad map and calls
 * onPrepared on it if one was present. It then posts a ResourceReleaser for the same key to
 * TaskExecutor.
 */
package io.privonor.wave;

public final class EntryRemovalListener extends EntryListener {
    public final DeviceRepository cache;
    public final ExperimentRepository scheduler;

    public EntryRemovalListener(DeviceRepository cache, ExperimentRepository scheduler) {
        this.cache = cache;
        this.scheduler = scheduler;
    }

    @Override
    public void onEntryRemoved(String key) {
        DeviceRepository cache = this.cache;
        String slotId = key;
        BaseAd removed = (BaseAd) cache.store.ads.remove(slotId);
        if (removed != null) {
            removed.onPrepared();
        }
        // The releaser is posted even when no ad was stored under the key.
        TaskExecutor.post(new ResourceReleaser(cache, slotId));
    }
}

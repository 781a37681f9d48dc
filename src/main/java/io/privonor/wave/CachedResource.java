/*
 * Tracks one downloadable ad resource: its url, its downloader and, once fetched, its local file
 * path. download skips the work when the file already exists, and otherwise starts a single fetch
 * through the subclass's startDownload with a HandlerCallback. notifyCallbacks fires the pending
 * Function1 callbacks with a result and empties the list.
 */
package io.privonor.wave;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

public abstract class CachedResource {
    public final ArrayList callbacks;
    public volatile boolean downloadStarted;
    public volatile String localPath;
    public final ResourceDownloader source;
    public final String url;

    public CachedResource(String url, ResourceDownloader source) {
        this.url = url;
        this.source = source;
        this.callbacks = new ArrayList();
    }

    public static void download(CachedResource cachedResource) {
        if (cachedResource.isLocallyAvailable()) {
            AppLogger.instance.logTrace(LogTag.AdResource, "Ad resource already available locally, skipping download", TuplesKt.to(ArgKey.url, cachedResource.url), TuplesKt.to("isVideo", Boolean.valueOf(cachedResource instanceof VideoResource)));
        } else if (!cachedResource.downloadStarted) {
            // The flag is set before startDownload, so a second download call on this resource
            // does not start another fetch.
            cachedResource.downloadStarted = true;
            cachedResource.startDownload(new HandlerCallback(cachedResource));
        }
    }

    public abstract void startDownload(HandlerCallback callback);

    public final void notifyCallbacks(Object result) {
        ArrayList pendingCallbacks;
        synchronized (this) {
            // The list is copied and cleared under the lock, and the callbacks then run outside
            // it. A callback that registers another callback or calls a synchronized method here
            // therefore cannot block on or alter the list being iterated. Each pending callback
            // runs once per call.
            pendingCallbacks = new ArrayList(this.callbacks);
            this.callbacks.clear();
        }
        Iterator it = pendingCallbacks.iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(result);
        }
    }

    public synchronized boolean isLocallyAvailable() {
        String path = this.localPath;
        if (path == null) {
            return false;
        }
        if (new File(path).exists()) {
            return true;
        }
        AppLogger.instance.logWarn(LogTag.AdResource, "Resource was successfully downloaded but not available as file", TuplesKt.to(ArgKey.url, this.url), TuplesKt.to("LocalPath", path));
        // A recorded path whose file is gone is cleared, so later checks return false at once
        // without touching the disk.
        clearLocalPath();
        return false;
    }

    public final void clearLocalPath() {
        String path = this.localPath;
        if (path != null) {
            // The field is nulled before the delete task is queued. The file itself is removed
            // later on the TaskExecutor, not on the calling thread.
            this.localPath = null;
            Lazy lazyFileCache = WaveServices.fileCache;
            FileCache fileCache = (FileCache) lazyFileCache.getValue();
            TaskExecutor.execute(new FileCacheDeleteTask(fileCache, path));
        }
    }
}

/*
 * Exercises the file cache behind ad resources, using Robolectric and a local Backend that serves
 * files. The first test runs MetaRefreshHandler tasks through TaskRunnable. HTML with a meta
 * refresh is replaced by the page it points to, fetched only once, while plain HTML is saved
 * unchanged. The second back-dates one entry in a FileCache store and checks that initialize
 * removes only that file. The third checks that onPrepared on a VastAd releases its cached video.
 */
package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.privonor.wave.ad.AdType;
import io.privonor.wave.backend.Backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An ad's HTML resource downloaded once into the file cache, and the cache's expiry. */
@RunWith(RobolectricTestRunner.class)
public class AdResourceCacheTest {
    private final Backend backend;

    public AdResourceCacheTest() throws Exception {
        // Each test gets a new instance and so its own server; port 0 lets the system pick a free
        // port.
        backend = new Backend().start(0);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    /**
     * Waits up to about 5 seconds for the file, then reads it regardless, so a file that never
     * arrived fails the test with an exception.
     */
    private static String awaitFile(CachedResource resource) throws Exception {
        for (int i = 0; i < 200 && !resource.isLocallyAvailable(); i++) {
            Thread.sleep(25);
        }
        return new String(Files.readAllBytes(new File(resource.localPath).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void htmlResourceFollowsItsMetaRefreshOnceElseIsSavedAsIs() throws Exception {
        // The shared services are set up once per process, and later tests reuse them.
        if (WaveServices.application == null) {
            WaveServices.instance.initialize(RuntimeEnvironment.getApplication());
        }
        backend.files.put("/page.html", "<p>landing</p>".getBytes(StandardCharsets.UTF_8));
        // The refresh URL ends with a space before the closing quote, yet the test expects
        // /page.html to be fetched.
        String html = "<html><head><meta http-equiv=\"refresh\" content=\"0; URL=" + backend.filesUrl() + "page.html \"></head></html>";
        MetaRefreshHandler redirect = new MetaRefreshHandler(html, "ad-1", WaveServices.resourceDownloader.getValue());
        new TaskRunnable(redirect).invoke();
        assertEquals("<p>landing</p>", awaitFile(redirect));
        // The second run finds the page already cached, so the backend sees a single file request.
        new TaskRunnable(redirect).invoke();
        assertEquals(1, backend.fileRequests.size());

        MetaRefreshHandler plain = new MetaRefreshHandler("<p>ad</p>", "ad-2", WaveServices.resourceDownloader.getValue());
        new TaskRunnable(plain).invoke();
        assertEquals("<p>ad</p>", awaitFile(plain));
    }

    @Test
    public void startDropsFilesCachedMoreThanSevenDaysAgo() throws Exception {
        FileCache cache = new FileCache(new File(RuntimeEnvironment.getApplication().getCacheDir(), "expiry"),
                RuntimeEnvironment.getApplication());
        File old = ((DownloadSuccess) new ResourceDownloader(cache).save("old.html", "old", false)).file;
        File fresh = ((DownloadSuccess) new ResourceDownloader(cache).save("fresh.html", "fresh", false)).file;
        // 8L * 24 * 3600 * 1000 back-dates the entry by 8 days, beyond the seven-day age in the
        // test name.
        cache.store.put(old.getPath(), System.currentTimeMillis() - 8L * 24 * 3600 * 1000);

        // Deletion is polled for, so it may finish after initialize returns.
        cache.initialize();
        for (int i = 0; i < 200 && old.exists(); i++) {
            Thread.sleep(25);
        }
        assertFalse(old.exists());
        assertTrue(fresh.exists());
        // Only the fresh file's entry remains in the store.
        assertEquals(1, cache.store.paths().size());
    }

    @Test
    public void releasedVastAdRemovesItsVideoFileFromTheCache() throws Exception {
        if (WaveServices.application == null) {
            WaveServices.instance.initialize(RuntimeEnvironment.getApplication());
        }
        ResourceDownloader downloader = WaveServices.resourceDownloader.getValue();
        VideoResource video = new VideoResource("http://127.0.0.1/v.mp4", downloader);
        File file = ((DownloadSuccess) downloader.save("v.mp4", "video", false)).file;
        // localPath is set by hand so the video counts as cached without any download.
        video.localPath = file.getPath();
        TrackingEvents vast = new TrackingEvents("v1", 15_000L, new MediaFiles(new ArrayList<>()), null, new ArrayList<>(),
                new EventGroup(video, null), new EventGroup(null, null));
        VastAd ad = new VastAd("v1", AdType.INTERSTITIAL, "p", "c", null, null, new ArrayList(), null, null, false, null, null, null,
                new ArrayList(), "<VAST/>", true, null, null, new VastConfig(false), null, null, vast, vast.mediaFiles);

        // After onPrepared, the store entry, the file on disk and the resource's local
        // availability must all be gone; the store is polled first.
        ad.onPrepared();
        FileCache.Store store = WaveServices.fileCache.getValue().store;
        for (int i = 0; i < 200 && store.paths().contains(file.getPath()); i++) {
            Thread.sleep(25);
        }
        assertFalse(store.paths().contains(file.getPath()));
        assertFalse(file.exists());
        assertFalse(video.isLocallyAvailable());
    }
}

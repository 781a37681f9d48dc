package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MmpCollectionTest {
    /** A reader whose provider is in the app (its tag names a class that loads). */
    static final class Reader extends AdUnitBase {
        volatile String id;

        Reader(String id) {
            super(IdentifierKeys.ADJ_ID, "java.lang.String");
            this.id = id;
        }

        @Override
        public boolean matches(MmpCollectionConfig event) {
            return event.adjIdEnabled;
        }

        @Override
        public String getName() {
            return id;
        }
    }

    private static MmpConfig config(int maxAttempts, long intervalMs) {
        return new MmpConfig(1000L, maxAttempts, intervalMs, true, null, null, ByteString.EMPTY);
    }

    private static PendingMessageQueue queue(ConfigSource storage, SettingsHolder settings, CollectorScope scope, AdUnitBase reader) {
        return new PendingMessageQueue(settings, Collections.singletonList(reader), new ComponentHolder(storage), scope,
                new RetryPolicy(1, false, 6));
    }

    private static void await(PendingMessageQueue queue) throws InterruptedException {
        for (int i = 0; i < 250 && queue.isLoading; i++) Thread.sleep(20);
    }

    @Test
    public void theSdksCollectorHearsTheSettingsOnceConsentIsGiven() throws Exception {
        ConsentWatcherTest.writeConsent(true);
        try {
            PendingMessageQueue queue = WaveServices.pendingMessageQueue.getValue();
            SettingsHolder settings = WaveServices.settingsHolder.getValue();
            assertTrue(settings.listeners.listeners.stream().anyMatch(l -> l instanceof MmpCollectionHandler));
            settings.update(config(3, 0L));
            // The saved attribution state's provider (an encoded class name) isn't in this app:
            // nothing is pending, so nothing is scheduled.
            assertFalse(queue.isLoading);
            assertEquals(0, queue.retryCount);
        } finally {
            ConsentWatcherTest.writeConsent(false);
        }
    }

    @Test
    public void anIdFoundJoinsTheStateAndTheReaderIsNoLongerPending() throws Exception {
        ConfigSource storage = new ConfigSource(RuntimeEnvironment.getApplication());
        SettingsHolder settings = new SettingsHolder(null, storage);
        ConsentWatcherTest.writeConsent(false);
        PendingMessageQueue queue = queue(storage, settings, WaveServices.collectorScope.getValue(), new Reader("adid-42"));

        settings.update(config(3, 0L));
        assertEquals(0, queue.retryCount);

        ConsentWatcherTest.writeConsent(true);
        settings.update(config(3, 0L));
        await(queue);
        assertEquals("adid-42", queue.state.values.get(IdentifierKeys.ADJ_ID));
        assertTrue(queue.isLoaded);
        assertEquals(1, queue.retryCount);
        assertTrue(queue.collectPending(settings.attSettings).isEmpty());
    }

    @Test
    public void aReaderWithoutIdIsTriedUpToMaxAttemptsAndConsentLossResetsTheCollector() throws Exception {
        ConfigSource storage = new ConfigSource(RuntimeEnvironment.getApplication());
        SettingsHolder settings = new SettingsHolder(null, storage);
        Reader reader = new Reader(null);
        ConsentWatcherTest.writeConsent(false);
        PendingMessageQueue queue = queue(storage, settings, WaveServices.collectorScope.getValue(), reader);
        ConsentWatcherTest.writeConsent(true);

        settings.update(config(2, 0L));
        await(queue);
        assertEquals(2, queue.retryCount);
        assertFalse(queue.isLoaded);
        assertTrue(queue.state.values.isEmpty());

        reader.id = "later";
        queue.state = new Extras(Collections.singletonMap(IdentifierKeys.ADJ_ID, "old"));
        ConsentWatcherTest.writeConsent(false);
        assertEquals(0, queue.retryCount);
        assertNull(queue.state.values.get(IdentifierKeys.ADJ_ID));
    }

    @Test
    public void anIdReadAsConsentIsWithdrawnDoesNotJoinTheState() throws Exception {
        ConfigSource storage = new ConfigSource(RuntimeEnvironment.getApplication());
        SettingsHolder settings = new SettingsHolder(null, storage);
        CountDownLatch reading = new CountDownLatch(1);
        CountDownLatch withdrawn = new CountDownLatch(1);
        AdUnitBase reader = new AdUnitBase(IdentifierKeys.ADJ_ID, "java.lang.String") {
            @Override
            public boolean matches(MmpCollectionConfig event) {
                return true;
            }

            @Override
            public String getName() {
                // The app withdraws consent while the id is read.
                reading.countDown();
                try {
                    withdrawn.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return "adid-42";
            }
        };
        ConsentWatcherTest.writeConsent(false);
        PendingMessageQueue queue = queue(storage, settings, WaveServices.collectorScope.getValue(), reader);
        ConsentWatcherTest.writeConsent(true);
        settings.update(config(1, 0L));
        reading.await(5, TimeUnit.SECONDS);
        ConsentWatcherTest.writeConsent(false);
        withdrawn.countDown();
        await(queue);
        assertTrue(queue.state.values.isEmpty());
        assertFalse(queue.isLoaded);
    }

    @Test
    public void onlyTheFirstLaunchWaitsTheIntervalBeforeTheFirstAttempt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("io.privonor.wave.config", Context.MODE_PRIVATE).edit().clear().commit();
        ConfigSource storage = new ConfigSource(app);
        SettingsHolder settings = new SettingsHolder(null, storage);
        CollectorScope scope = new CollectorScope(true, false);
        PendingMessageQueue first = queue(storage, settings, scope, new Reader("a"));
        first.startLoading();
        settings.update(config(3, 60_000L));
        Thread.sleep(300);
        assertEquals(0, first.retryCount);
        assertTrue(first.isLoading);
        first.config.shutdownNow();

        SettingsHolder later = new SettingsHolder(null, storage);
        PendingMessageQueue next = queue(storage, later, scope, new Reader("b"));
        next.startLoading();
        later.update(config(3, 60_000L));
        await(next);
        assertEquals("b", next.state.values.get(IdentifierKeys.ADJ_ID));
    }
}

package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import kotlin.Pair;

public class AppLoggerTest {

    @Test
    public void loggedLinesReachTheHandlers() throws Exception {
        LinkedBlockingQueue<LogEntry> received = new LinkedBlockingQueue<>();
        // Other tests' background work logs through the same logger: keep only these lines.
        AppLogger.instance.addHandler(entry -> {
            if (entry.message.equals("request failed") || entry.message.equals("started")) {
                received.add(entry);
            }
        });
        RuntimeException error = new RuntimeException("boom");

        AppLogger.instance.logError(LogTag.Network, LogTag.Show, "request failed", error,
                new Pair<>("Code", 500), new Pair<>(UrlKind.instance, "https://x"));
        AppLogger.instance.logTrace(LogTag.Init, LogTag.Init, "started");

        // Entries are handed on from a thread pool, so they may arrive in either order.
        LogEntry first = received.poll(5, TimeUnit.SECONDS);
        LogEntry second = received.poll(5, TimeUnit.SECONDS);
        if (first.level != LogLevel.ERROR) {
            LogEntry swap = first;
            first = second;
            second = swap;
        }
        assertEquals(LogLevel.ERROR, first.level);
        assertEquals("request failed", first.message);
        assertSame(error, first.error);
        assertTrue(first.tags.contains(LogTag.Network.getQualifiedName()));
        assertEquals("Network", first.tags.iterator().next().fullName.getValue());
        assertEquals(500, first.extras.get("Code"));
        assertEquals("https://x", first.extras.get("URL"));

        assertEquals(LogLevel.TRACE, second.level);
        assertNull(second.error);
        // The same tag twice is one tag.
        assertEquals(1, second.tags.size());
    }

    @Test
    public void privonorCrashIsLoggedCriticalThenPassedOn() throws Exception {
        LinkedBlockingQueue<LogEntry> received = new LinkedBlockingQueue<>();
        AppLogger.instance.addHandler(received::add);
        LinkedBlockingQueue<Throwable> forwarded = new LinkedBlockingQueue<>();
        PrivonorExceptionHandler.defaultHandler = (thread, e) -> forwarded.add(e);
        RuntimeException crash = new RuntimeException("crash");
        crash.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("io.privonor.wave.AdPresenter", "show", "AdPresenter.kt", 1)});
        RuntimeException foreign = new RuntimeException("app");
        foreign.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("com.example.App", "run", "App.java", 1)});

        PrivonorExceptionHandler.INSTANCE.uncaughtException(Thread.currentThread(), foreign);
        PrivonorExceptionHandler.INSTANCE.uncaughtException(Thread.currentThread(), crash);

        LogEntry entry = received.poll(5, TimeUnit.SECONDS);
        assertEquals(LogLevel.CRITICAL, entry.level);
        assertSame(crash, entry.error);
        assertNull(received.poll(200, TimeUnit.MILLISECONDS));
        assertSame(foreign, forwarded.poll());
        assertSame(crash, forwarded.poll());
    }

    @Test
    public void fullNameJoinsTheParents() {
        assertEquals("Utils.WAVO", LogCategories.WAVO.fullName.getValue());
    }
}

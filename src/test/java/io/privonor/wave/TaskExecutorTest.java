/*
 * Checks three ways of running work, and each one finishes asynchronously. TaskExecutor.execute
 * runs a task on another thread, TaskExecutor.post queues it on the Android main looper, and
 * RetryPolicy.runAfter runs an action after a delay. Each task records the thread it ran on or
 * counts down a latch, and the test then waits on that record before asserting.
 */
package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @Test
    public void executedTaskRunsOffTheCallingThread() throws Exception {
        // The latch lets the test thread block until the background task has run, and the timed
        // await keeps a task that never runs from hanging the test for more than five seconds.
        CountDownLatch ran = new CountDownLatch(1);
        AtomicReference<Thread> thread = new AtomicReference<>();
        TaskExecutor.execute(() -> {
            thread.set(Thread.currentThread());
            ran.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), thread.get());
    }

    @Test
    public void postedTaskRunsOnTheMainThread() {
        AtomicReference<Thread> thread = new AtomicReference<>();
        TaskExecutor.post(() -> {
            thread.set(Thread.currentThread());
            return Unit.INSTANCE;
        });
        // Under Robolectric the main looper does not run posted work by itself, so it is idled to
        // run the queued task before the assertion reads the recorded thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void retryPolicyRunsActionAfterTheDelay() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // The 10 ms delay is far below the five-second wait, so only an action that never runs
        // fails this test.
        new RetryPolicy().runAfter(10, TimeUnit.MILLISECONDS, () -> {
            ran.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}

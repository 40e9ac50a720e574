/*
 * Tests the Task builder against the test host's ticks: a delayed task runs once, tasks without a
 * delay run on the first tick, an interval task repeats, one failing task does not stop the
 * others, and an async task runs on the thread named by name().
 */
package nl.zaltavia.strooputil.scheduler;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import nl.zaltavia.strooputil.HostTest;
import org.junit.jupiter.api.Test;

class TaskTest extends HostTest {
    /**
     * JUnit makes a new instance per test method, so each test starts this counter at zero.
     */
    private final AtomicInteger runs = new AtomicInteger();

    @Test
    void delayedTaskRunsOnceOnTheServerThreadOnItsThirdTick() {
        // Each server.tick() posts the tick event twice, at START and at END, as Forge does.
        AtomicBoolean onServer = new AtomicBoolean();
        Task.builder().delay(3).execute(() -> {
            runs.incrementAndGet();
            onServer.set(server.func_213162_bc());
        }).submit();
        // With delay 3 nothing has run after two ticks, the body runs on the third, and five more
        // ticks do not run it again.
        tick(2);
        assertEquals(0, runs.get());
        tick(1);
        assertEquals(1, runs.get());
        tick(5);
        assertEquals(1, runs.get());
        assertTrue(onServer.get());
    }

    @Test
    void intervalRepeatsAndFailuresDoNotStopOthers() {
        Task.builder().execute(() -> {
            throw new IllegalStateException("boom");
        }).submit();
        Task.builder().execute(runs::incrementAndGet).submit();
        Task.builder().interval(2).execute(runs::incrementAndGet).submit();
        // After one tick the plain counting task and the interval task have each run once, for 2;
        // over ticks 2 to 5 the interval-2 task runs at 3 and 5, for 4.
        tick(1);
        assertEquals(2, runs.get());
        tick(4);
        assertEquals(4, runs.get());
    }

    @Test
    void asyncRunsOffTheServerThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicBoolean onServer = new AtomicBoolean(true);
        Task.builder().name("t5-async").async().execute(() -> {
            // The flag ends false only if server.func_213162_bc() was false and the thread was
            // named t5-async.
            onServer.set(server.func_213162_bc() || !Thread.currentThread().getName().equals("t5-async"));
            done.countDown();
        }).submit();
        tick(1);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertFalse(onServer.get());
    }
}

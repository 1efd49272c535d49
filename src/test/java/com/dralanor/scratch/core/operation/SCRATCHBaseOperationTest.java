/*
 * Checks that an operation's work runs on its operation queue and that its success result reaches
 * listeners on the dispatch queue, both for a listener subscribed before start and for one
 * subscribed only after the result exists. The anonymous subclass records the name of the thread
 * that runs internalRun and then dispatches "done". Each Listener stores the result and its
 * thread's name and then releases a latch, which the test waits on for up to five seconds.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SCRATCHBaseOperationTest {
    @Test
    public void resultReachesEarlyAndLateListenersOnTheDispatchQueue() throws Exception {
        final AtomicReference<String> workThread = new AtomicReference<>();
        // The two queues get different names, so thread names show which queue ran the work and
        // which delivered the result.
        SCRATCHBaseOperation<String> operation = new SCRATCHBaseOperation<String>(new ExecutorQueue(1, "TestOperationQueue"), new ExecutorQueue(1, "TestDispatchQueue")) {
            @Override
            protected void internalRun() {
                workThread.set(Thread.currentThread().getName());
                dispatchSuccess("done");
            }
        };

        Listener early = new Listener();
        operation.didFinishEvent().subscribe(early);
        operation.start();
        assertTrue(early.latch.await(5, TimeUnit.SECONDS));

        // This listener subscribes only after the early one has been called, so its latch can open
        // only if the finish event hands the existing result to later subscribers.
        Listener late = new Listener();
        operation.didFinishEvent().subscribe(late);
        assertTrue(late.latch.await(5, TimeUnit.SECONDS));

        assertTrue(workThread.get().startsWith("TestOperationQueue"));
        for (Listener listener : new Listener[]{early, late}) {
            assertEquals("done", listener.result.get().getSuccessValue());
            // The thread name is also the assertion message, so a failure shows which thread
            // delivered the result.
            assertTrue(listener.thread.get(), listener.thread.get().startsWith("TestDispatchQueue"));
        }
    }

    /**
     * The fields are atomic because onEvent runs on a dispatch thread while the test reads them on
     * its own thread. Both are set before countDown, so a successful await sees them.
     */
    private static class Listener implements SCRATCHObservable.Callback<SCRATCHOperationResult<String>> {
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<SCRATCHOperationResult<String>> result = new AtomicReference<>();
        final AtomicReference<String> thread = new AtomicReference<>();

        @Override
        public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<String> data) {
            result.set(data);
            thread.set(Thread.currentThread().getName());
            latch.countDown();
        }
    }
}

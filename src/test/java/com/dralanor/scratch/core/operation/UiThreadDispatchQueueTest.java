/*
 * Under Robolectric, checks that an operation run on the synchronous queue hands its result to
 * UiThreadDispatchQueue, which delivers it on the main looper. Nothing arrives while start() runs,
 * and exactly one value arrives once the looper is idled.
 */
package com.dralanor.scratch.core.operation;

import android.os.Looper;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UiThreadDispatchQueueTest {
    @Test
    public void resultReachesListenersOnTheMainLooper() {
        SCRATCHBaseOperation<String> operation = new SCRATCHBaseOperation<String>(SCRATCHSynchronousQueue.getInstance(), UiThreadDispatchQueue.newInstance()) {
            @Override
            protected void internalRun() {
                dispatchSuccess("done");
            }
        };
        final List<String> received = new ArrayList<>();
        operation.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<String>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<String> result) {
                // An assertion inside the callback fails the test if delivery happens on any
                // thread but the main looper's.
                assertTrue(Looper.getMainLooper().isCurrentThread());
                received.add(result.getSuccessValue());
            }
        });

        operation.start();
        // internalRun has already run in place, yet no listener has been called, so the result is
        // waiting as a task on the main looper.
        assertTrue(received.isEmpty());

        // Idling runs the looper's pending tasks, and the queued delivery is among them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("done", received.get(0));
    }
}

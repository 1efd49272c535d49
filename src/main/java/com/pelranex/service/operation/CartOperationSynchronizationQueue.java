/*
 * Queues cart operations so that each one receives its ready signal only after the one before it
 * has finished. addOperation wraps each operation in a WaitUntilReadyToExecuteOperation, paired
 * with a Boolean behavior subject, and stores the pair in pendingTasks. When a wrapped operation
 * finishes, runNext drops the head task and sends true on the next task's subject. pendingTasks is
 * the only shared state, and both methods lock on it so adding and advancing cannot interleave.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class CartOperationSynchronizationQueue {
  /**
   * The head of this list is the task that has most recently been given the ready signal. The
   * explicit synchronized blocks keep check-then-add and remove-then-signal atomic, which the
   * synchronized wrapper alone would not.
   */
  private final List<CartOperationSynchronizationQueueTask> pendingTasks = Collections.synchronizedList(new ArrayList<>());
  private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

  public <T> void addOperation(SCRATCHOperation<T> operation) {
    synchronized (pendingTasks) {
      // The subject starts true only when nothing is pending. Adding A to an empty queue gives
      // true; adding B while A is still pending gives false, and B waits for runNext.
      SCRATCHBehaviorSubject<Boolean> readyToExecuteObservable = SCRATCHObservables.behaviorSubject(pendingTasks.isEmpty());

      WaitUntilReadyToExecuteOperation<T> waitUntilReadyToExecuteOperation = new WaitUntilReadyToExecuteOperation<>(readyToExecuteObservable, operation);
      pendingTasks.add(new CartOperationSynchronizationQueueTask(waitUntilReadyToExecuteOperation, readyToExecuteObservable));

      // Subscribing before start() means a finish during start() still reaches runNext. That call
      // re-enters the monitor on pendingTasks, which Java allows on the same thread.
      waitUntilReadyToExecuteOperation.didFinishEvent().subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<T>, CartOperationSynchronizationQueue>(subscriptionManager, this) {
        @Override
        protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<T> tscratchOperationResult, @Nonnull CartOperationSynchronizationQueue queue) {
          queue.runNext();
        }
      });

      waitUntilReadyToExecuteOperation.start();
    }
  }

  private void runNext() {
    synchronized (pendingTasks) {
      // Index 0 is taken to be the task that just finished, so tasks must finish in the order they
      // were signalled.
      pendingTasks.remove(0);

      if (SCRATCHCollectionUtils.isNotEmpty(pendingTasks)) {
        pendingTasks.get(0).readyToExecuteObservable.notifyEvent(true);
      }
    }
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    subscriptionManager.cancel();
  }

  @FieldsAndParametersAreNonnullByDefault
  private static class CartOperationSynchronizationQueueTask {
    private final SCRATCHOperation operation;
    private final SCRATCHBehaviorSubject<Boolean> readyToExecuteObservable;

    CartOperationSynchronizationQueueTask(SCRATCHOperation operation, SCRATCHBehaviorSubject<Boolean> readyToExecuteObservable) {
      this.operation = operation;
      this.readyToExecuteObservable = readyToExecuteObservable;
    }
  }
}

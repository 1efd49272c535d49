/*
 * Lets an Operation subclass take its outcome from an inner operation. The inner operation is
 * registered with a subscription manager, and its finish event is forwarded unchanged as this
 * operation's result before it is started. The one-argument form uses the inherited
 * subscriptionManager.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
public abstract class ComposableOperation<T> extends Operation<T> {
  protected void dispatchComposedOperationResult(SCRATCHOperation<T> operation) {
    dispatchComposedOperationResult(operation, subscriptionManager);
  }

  protected void dispatchComposedOperationResult(SCRATCHOperation<T> operation, SCRATCHSubscriptionManager subscriptionManager) {
    subscriptionManager.add(operation);
    operation.didFinishEvent().subscribe(subscriptionManager, this, new ComposedOperationResultConsumer<>());
    // Start comes last, so the result subscription exists before the inner operation can finish.
    operation.start();
  }

  /**
   * The consumer is static and receives the outer operation as its second argument, so it keeps no
   * reference of its own.
   */
  private static class ComposedOperationResultConsumer<T> implements SCRATCHConsumer2<SCRATCHOperationResult<T>, ComposableOperation<T>> {
    @Override
    public void accept(SCRATCHOperationResult<T> tscratchOperationResult, ComposableOperation<T> tComposableOperation) {
      tComposableOperation.dispatchResult(tscratchOperationResult);
    }
  }
}

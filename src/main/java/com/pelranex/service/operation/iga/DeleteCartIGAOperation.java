/*
 * Deletes a named cart once the authentication state is known. States equal to not_authentified
 * are filtered out, and only the first remaining state is used. switchMap turns that state into
 * the didFinishEvent of a child that apply creates, registers and starts. The logged_in state gets
 * DeleteCartOvertureOperation; every other remaining state gets a VoidOperation built with true. A
 * null-safe weak-parent callback forwards non-null results through dispatchResult.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSingleValueObservable;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;
import com.pelranex.operation.VoidOperation;

import javax.annotation.Nonnull;

/**
 * Returns true in the operation result if the cart was correctly deleted.
 * ApplicationContext is used here only to determine if the user is anonymous or not.
 */
public class DeleteCartIGAOperation extends SCRATCHShallowOperation<Boolean> {
    private static final String TAG = DeleteCartIGAOperation.class.getName();
    /**
     * Name of the cart to delete; used only on the logged-in path.
     */
    private final String cartName;
    private final ApplicationContext applicationContext;
    private final CartHttpOperationFactory cartHttpOperationFactory;

    public DeleteCartIGAOperation(String cartName,
                                  ApplicationContext applicationContext,
                                  CartHttpOperationFactory cartHttpOperationFactory) {
        this.cartName = cartName;
        this.applicationContext = applicationContext;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
    }

    @Override
    public void start() {

        // Filtering out not_authentified makes deletion wait until the state resolves to something
        // else. first() then fixes the choice of path.
        subscriptionManager.add(applicationContext.getAuthenticationStateObservable().filter(SCRATCHFilters.isNotEqualTo(AuthenticationState.not_authentified)).first().switchMap(new SCRATCHFunctionWithWeakParent<AuthenticationState, SCRATCHObservable<SCRATCHOperationResult<Boolean>>, DeleteCartIGAOperation>(DeleteCartIGAOperation.this) {
            @Override
            protected SCRATCHObservable<SCRATCHOperationResult<Boolean>> apply(AuthenticationState authenticationState, DeleteCartIGAOperation param) {
                SCRATCHOperation<Boolean> deleteCartOperation;
                // Every remaining state other than logged_in, including authentified, takes the
                // anonymous branch.
                if (authenticationState == AuthenticationState.logged_in) {
                    SCRATCHLogger.d(TAG, "User is logged in. Deleting cart on overture.");
                    deleteCartOperation = makeDeleteCartOvertureOperation(cartName);
                } else {
                    SCRATCHLogger.d(TAG, "User is anonymous. Deleting cart on disk.");
                    // No HTTP request is made on this path; the VoidOperation is built with true.
                    deleteCartOperation = new VoidOperation<>(true);
                }
                // The child is registered on this operation's subscriptionManager and started
                // before its finish event is returned to switchMap.
                subscriptionManager.add(deleteCartOperation);
                deleteCartOperation.start();
                return deleteCartOperation.didFinishEvent();
            }

            // Fallback observable holding one empty result in place of a deletion result; the
            // callback below passes it straight to dispatchResult.
            @Override
            protected SCRATCHObservable<SCRATCHOperationResult<Boolean>> defaultValue() {
                return SCRATCHSingleValueObservable.from(SCRATCHOperationResultResponse.<Boolean>createEmpty());
            }
        }).subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<Boolean>, DeleteCartIGAOperation>(DeleteCartIGAOperation.this.subscriptionManager, DeleteCartIGAOperation.this) {
            // Null results are skipped by the null-safe callback; any other result, success or
            // error, is dispatched unchanged.
            @Override
            protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<Boolean> result, @Nonnull DeleteCartIGAOperation param) {
                param.dispatchResult(result);
            }
        }));
    }

    /**
     * Built from the outer operation's HTTP factory, with the cart name passed in.
     */
    private DeleteCartOvertureOperation makeDeleteCartOvertureOperation(String cartName) {
        return new DeleteCartOvertureOperation(cartName, cartHttpOperationFactory);
    }
}

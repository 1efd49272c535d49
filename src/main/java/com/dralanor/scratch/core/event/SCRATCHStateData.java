/*
 * Immutable snapshot of a fetch: one of three states, optional data and a list of errors, built
 * only through the static factories. The pending and success factories store an empty error list,
 * and the error factories wrap the given list read-only. The predicates read only the state field,
 * so hasErrors answers by state, not by list size. Equality and hashing cover all three fields.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The state of some data being fetched: pending, a success with its data, or errors (with the
 * data that could still be shown, if any).
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public final class SCRATCHStateData<T> implements Serializable {
    public enum SCRATCHState {
        PENDING,
        SUCCESS,
        ERROR
    }

    /**
     * Never null; set by whichever factory built the object.
     */
    private final SCRATCHState state;
    /**
     * May be null in any state, success included.
     */
    @Nullable
    private final T data;
    /**
     * Empty for pending and success; for the error state it is a read-only view over the caller's
     * list.
     */
    private final List<SCRATCHOperationError> errors;

    private SCRATCHStateData(SCRATCHState state, @Nullable T data, List<SCRATCHOperationError> errors) {
        this.state = state;
        this.data = data;
        this.errors = errors;
    }

    @Nonnull
    public static <T> SCRATCHStateData<T> createPending() {
        return new SCRATCHStateData<>(SCRATCHState.PENDING, null, Collections.<SCRATCHOperationError>emptyList());
    }

    /**
     * Pending, still holding the data known so far.
     */
    @Nonnull
    public static <T> SCRATCHStateData<T> createPending(@Nullable T data) {
        return new SCRATCHStateData<>(SCRATCHState.PENDING, data, Collections.<SCRATCHOperationError>emptyList());
    }

    @Nonnull
    public static <T> SCRATCHStateData<T> createSuccess(@Nullable T data) {
        return new SCRATCHStateData<>(SCRATCHState.SUCCESS, data, Collections.<SCRATCHOperationError>emptyList());
    }

    @Nonnull
    public static <T> SCRATCHStateData<T> createWithError(SCRATCHOperationError error) {
        return createWithError(error, null);
    }

    @Nonnull
    public static <T> SCRATCHStateData<T> createWithError(SCRATCHOperationError error, @Nullable T data) {
        // Wraps the single error in a one-element list. The one-argument overload above passes
        // null data.
        return createWithErrors(Collections.singletonList(error), data);
    }

    @Nonnull
    public static <T> SCRATCHStateData<T> createWithErrors(List<? extends SCRATCHOperationError> errors, @Nullable T data) {
        // unmodifiableList returns a view, not a copy, so later changes to the caller's list show
        // through getErrors and change equals and hashCode.
        return new SCRATCHStateData<>(SCRATCHState.ERROR, data, Collections.<SCRATCHOperationError>unmodifiableList(errors));
    }

    @Nonnull
    public SCRATCHState getState() {
        return state;
    }

    public boolean isPending() {
        return state == SCRATCHState.PENDING;
    }

    public boolean isSuccess() {
        return state == SCRATCHState.SUCCESS;
    }

    public boolean hasErrors() {
        // True for any error state, even one made with createWithErrors and an empty list.
        return state == SCRATCHState.ERROR;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nonnull
    public List<SCRATCHOperationError> getErrors() {
        return errors;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SCRATCHStateData)) {
            return false;
        }
        SCRATCHStateData<?> that = (SCRATCHStateData<?>) other;
        // Data is compared null-safely, and errors by list equality, so two error states match
        // only with equal errors in the same order.
        return state == that.state && (data == null ? that.data == null : data.equals(that.data)) && errors.equals(that.errors);
    }

    @Override
    public int hashCode() {
        // Mixes state, data and errors in that order with factor 31; null data adds 0.
        return 31 * (31 * state.hashCode() + (data == null ? 0 : data.hashCode())) + errors.hashCode();
    }

    @Override
    public String toString() {
        return "SCRATCHStateData{" + state + ", data=" + data + ", errors=" + errors + '}';
    }
}

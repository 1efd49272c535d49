/*
 * Holds one outcome as a nullable success value plus an error list, and the list alone decides
 * success: empty means success, non-empty means failure. Constructors and factories set the fields
 * directly or through the initialize methods, each of which replaces both fields, so the last call
 * decides the outcome.
 */
package com.dralanor.scratch.core.operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A result made from a success value, an error or a list of errors. Made empty, it is a success
 * with no value until one of the initialize methods is called.
 */
public class SCRATCHOperationResultResponse<T> implements SCRATCHOperationResult<T> {
    @Nullable
    private T successValue;
    @Nonnull
    private List<SCRATCHOperationError> errors = Collections.emptyList();

    public SCRATCHOperationResultResponse() {
    }

    public SCRATCHOperationResultResponse(@Nullable T successValue) {
        this.successValue = successValue;
    }

    public SCRATCHOperationResultResponse(@Nonnull SCRATCHOperationError error) {
        initializeWithSingleError(error);
    }

    public SCRATCHOperationResultResponse(@Nonnull List<SCRATCHOperationError> errors) {
        initializeWithErrors(errors);
    }

    @Nonnull
    public static <T> SCRATCHOperationResultResponse<T> createSuccessful(@Nullable T successValue) {
        SCRATCHOperationResultResponse<T> result = new SCRATCHOperationResultResponse<>();
        result.initializeWithSuccessValue(successValue);
        return result;
    }

    @Nonnull
    public static <T> SCRATCHOperationResultResponse<T> createEmpty() {
        return new SCRATCHOperationResultResponse<>();
    }

    @Nonnull
    public static <T> SCRATCHOperationResultResponse<T> createErred(int code, @Nullable String message) {
        SCRATCHOperationResultResponse<T> result = new SCRATCHOperationResultResponse<>();
        result.initializeWithSingleError(new SCRATCHError(code, message));
        return result;
    }

    @Override
    public boolean isSuccess() {
        // isSuccess and hasErrors are exact opposites; the success value plays no part, so a
        // success may hold null.
        return errors.isEmpty();
    }

    @Override
    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @Override
    public boolean isCancelled() {
        // Any SCRATCHCancelledError in the list makes the whole result cancelled, whatever its
        // position or the other errors; an empty list gives false.
        for (SCRATCHOperationError error : errors) {
            if (error instanceof SCRATCHCancelledError) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public T getSuccessValue() {
        return successValue;
    }

    @Nonnull
    @Override
    public List<SCRATCHOperationError> getErrors() {
        return errors;
    }

    @Override
    public void initializeWithSuccessValue(@Nullable T successValue) {
        this.successValue = successValue;
        this.errors = Collections.emptyList();
    }

    @Override
    public void initializeWithSingleError(@Nonnull SCRATCHOperationError error) {
        initializeWithErrors(Collections.singletonList(error));
    }

    @Override
    public void initializeWithErrors(@Nonnull List<SCRATCHOperationError> errors) {
        // The list is copied before being wrapped, so later changes to the caller's list do not
        // reach this result, and callers get an unmodifiable view. Passing an empty list leaves a
        // success with a null value.
        this.successValue = null;
        this.errors = Collections.unmodifiableList(new ArrayList<>(errors));
    }

    @Override
    public String toString() {
        return hasErrors() ? "SCRATCHOperationResult{errors=" + errors + '}' : "SCRATCHOperationResult{successValue=" + successValue + '}';
    }
}

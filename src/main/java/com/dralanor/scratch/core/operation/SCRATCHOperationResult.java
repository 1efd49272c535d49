package com.dralanor.scratch.core.operation;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The outcome of an operation: a success value (which may be null), or one or more errors. A
 * result without errors is a success.
 */
public interface SCRATCHOperationResult<T> {
    enum Status {
        SUCCESS,
        ERROR
    }

    boolean isSuccess();

    boolean hasErrors();

    boolean isCancelled();

    @Nullable
    T getSuccessValue();

    @Nonnull
    List<SCRATCHOperationError> getErrors();

    void initializeWithSuccessValue(@Nullable T successValue);

    void initializeWithSingleError(@Nonnull SCRATCHOperationError error);

    void initializeWithErrors(@Nonnull List<SCRATCHOperationError> errors);
}

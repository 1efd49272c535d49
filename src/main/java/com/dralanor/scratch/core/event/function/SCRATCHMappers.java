package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHStateData;

import javax.annotation.Nonnull;

/**
 * Common mapping functions.
 */
public final class SCRATCHMappers {
    private SCRATCHMappers() {
    }

    /**
     * The data of a state (null while pending).
     */
    @Nonnull
    public static <T> SCRATCHFunction<SCRATCHStateData<T>, T> getData() {
        return new SCRATCHFunction<SCRATCHStateData<T>, T>() {
            @Override
            public T apply(SCRATCHStateData<T> input) {
                return input.getData();
            }
        };
    }

    /**
     * Maps the data of successful states with the function; pending and error states keep their
     * state (errors lose their data).
     */
    @Nonnull
    public static <T, R> SCRATCHFunction<SCRATCHStateData<T>, SCRATCHStateData<R>> mapSuccessWith(final SCRATCHFunction<? super T, ? extends R> function) {
        return new SCRATCHFunction<SCRATCHStateData<T>, SCRATCHStateData<R>>() {
            @Override
            public SCRATCHStateData<R> apply(SCRATCHStateData<T> input) {
                if (input.isSuccess()) {
                    return SCRATCHStateData.<R>createSuccess(function.apply(input.getData()));
                } else if (input.isPending()) {
                    return SCRATCHStateData.createPending();
                }
                return SCRATCHStateData.createWithErrors(input.getErrors(), null);
            }
        };
    }
}

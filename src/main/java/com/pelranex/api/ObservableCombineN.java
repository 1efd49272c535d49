/*
 * Combines a list of observables of one type into NValue emissions that hold their latest values
 * in list order. Equality, hash and text of each emission come from that list.
 */
package com.pelranex.api;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineTuple;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * The latest values of any number of observables of one type, emitted together, in the order of
 * the observables, each time one emits once all have.
 */
public class ObservableCombineN<T> extends SCRATCHObservableCombineTuple<ObservableCombineN.NValue<T>> {

    public ObservableCombineN(List<? extends SCRATCHObservable<T>> observables) {
        super(true, observables.toArray(new SCRATCHObservable[0]));
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    @Override
    protected NValue<T> createCombinedResultFromArray(Object[] input) {
        // The input array is copied into its own list before being wrapped as unmodifiable, so
        // later changes to the array cannot reach the emitted value.
        return new NValue<>((List<T>) new ArrayList<>(Arrays.asList(input)));
    }

    public static class NValue<T> implements Serializable {
        private final List<T> values;

        public NValue(List<T> values) {
            this.values = Collections.unmodifiableList(values);
        }

        public List<T> getValues() {
            return values;
        }

        @Override
        public boolean equals(Object other) {
            // Order counts: values [1, 2] and [2, 1] are not equal.
            return other instanceof NValue && values.equals(((NValue<?>) other).values);
        }

        @Override
        public int hashCode() {
            return values.hashCode();
        }

        @Override
        public String toString() {
            // Prints, for example, NValue[1, 2].
            return "NValue" + values;
        }
    }
}

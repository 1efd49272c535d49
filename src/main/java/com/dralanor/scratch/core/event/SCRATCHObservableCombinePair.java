/*
 * Combines two observables through the tuple base, which hands over their latest values as an
 * Object array in argument order. Each array becomes an immutable, serializable pair with value
 * equality, so two pairs built from equal values compare equal and hash alike.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The latest values of two observables, emitted as a pair each time either emits once both have.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableCombinePair<F, S> extends SCRATCHObservableCombineTuple<SCRATCHObservableCombinePair.PairValue<F, S>> {
    public SCRATCHObservableCombinePair(SCRATCHObservable<F> first, SCRATCHObservable<S> second) {
        super(true, first, second);
    }

    @SuppressWarnings("unchecked")
    @Nonnull
    @Override
    protected PairValue<F, S> createCombinedResultFromArray(Object[] input) {
        // Index 0 holds the first observable's value and index 1 the second's; the casts are
        // unchecked and depend on that order.
        return new PairValue<>((F) input[0], (S) input[1]);
    }

    @FieldsAreNonnullByDefault
    public static class PairValue<F, S> implements Serializable {
        /**
         * Both values may be null, so callers of first() and second() must allow for null even
         * though the accessors carry no nullable annotation.
         */
        @Nullable
        private final F first;
        @Nullable
        private final S second;

        public PairValue(@Nullable F first, @Nullable S second) {
            this.first = first;
            this.second = second;
        }

        public F first() {
            return first;
        }

        public S second() {
            return second;
        }

        @Override
        public boolean equals(Object other) {
            // Two pairs are equal when each position matches under null-safe equality; the type
            // parameters play no part.
            return other instanceof PairValue
                    && SCRATCHObjectUtils.nullSafeObjectEquals(first, ((PairValue<?, ?>) other).first)
                    && SCRATCHObjectUtils.nullSafeObjectEquals(second, ((PairValue<?, ?>) other).second);
        }

        @Override
        public int hashCode() {
            // Null hashes to 0, and the first hash is weighted by 31, so swapped pairs usually
            // differ: hashes 2 and 5 give 31*2+5 = 67, while 5 and 2 give 31*5+2 = 157.
            return 31 * (first == null ? 0 : first.hashCode()) + (second == null ? 0 : second.hashCode());
        }

        @Override
        public String toString() {
            return "PairValue{" + first + ", " + second + '}';
        }
    }
}

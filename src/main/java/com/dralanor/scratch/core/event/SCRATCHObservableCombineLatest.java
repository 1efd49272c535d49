package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Combines multiple observables into a single event stream.
 *
 * All observables are subscribed upon calling {@link #subscribe(Callback)}. Each time any of them produces an event,
 * this observable produces an aggregate of all observables.
 *
 * The combined events are of {@code Object[]} type, with each array slot corresponding to an observable. To help
 * alleviate the cumbersome nature of the array approach, there's the {@link Builder} class.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableCombineLatest extends SCRATCHObservableCombineTuple<Object[]> implements Serializable {

    @ObjectiveCName("initWithDispatchLastResultOnSubscribe:observables:")
    public SCRATCHObservableCombineLatest(boolean dispatchLastResultOnSubscribe, SCRATCHObservable... observables) {
        this(dispatchLastResultOnSubscribe, null, observables);
    }

    @ObjectiveCName("initWithDispatchLastResultOnSubscribe:dispatchQueue:observables:")
    public SCRATCHObservableCombineLatest(boolean dispatchLastResultOnSubscribe, @Nullable SCRATCHDispatchQueue dispatchQueue, SCRATCHObservable... observables) {
        super(dispatchLastResultOnSubscribe, dispatchQueue, observables);
    }

    @ObjectiveCName("newFromObservableList:")
    @Nonnull
    public static SCRATCHObservableCombineLatest newFromList(List<? extends SCRATCHObservable> observables) {
        // This always emits the last result on subscribe and uses no dispatch queue. It keeps the
        // list order, so slot i holds the latest value of observables.get(i).
        return new SCRATCHObservableCombineLatest(true, null, observables.toArray(new SCRATCHObservable[observables.size()]));
    }

    @Override
    @Nonnull
    protected Object[] createCombinedResultFromArray(Object[] input) {
        // This copies into a new array because the parent passes its shared results buffer, which
        // later events overwrite. Without the copy, emitted arrays would change after delivery.
        Object[] results = new Object[input.length];
        for (int idx = 0; idx < input.length; idx++) {
            results[idx] = input[idx];
        }
        return results;
    }


    public static Builder builder() {
        return new Builder();
    }


    /**
     * This class allows specifying a limited set of observables of supposedly different types, and providing simple
     * accessors to retrieve the latest value for a given output.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class Builder {

        final List<SCRATCHObservable> observableList = new ArrayList<>();

        @ObjectiveCName("addObservable:")
        @Nonnull
        public <T> TypedValue<T> addObservable(SCRATCHObservable<? extends T> observable) {
            // The index is taken before adding, so it equals this observable's slot in the
            // combined array. The first call gets 0, the second gets 1, and so on.
            TypedValue<T> result = new TypedValue<>(observableList.size());
            observableList.add(observable);
            return result;
        }

        @ObjectiveCName("appendObservable:")
        @Nonnull
        public Builder append(SCRATCHObservable<?> observable) {
            // This reserves a slot without returning a handle. Its value can then only be read
            // through LatestValues.from(SCRATCHObservable).
            observableList.add(observable);
            return this;
        }

        /**
         * @deprecated Use {@link #buildEx()} instead.
         */
        @Deprecated
        @Nonnull
        public SCRATCHObservableCombineLatest build() {
            return newFromList(observableList);
        }

        @Nonnull
        public SCRATCHObservable<LatestValues> buildEx() {
            // The map and the combined observable both reflect the list as it is now. Observables
            // added to this builder afterwards are not part of the result.
            final Map<Integer, Integer> observableSourceMap = LatestValuesImpl.buildObservableSourceMap(observableList);

            return SCRATCHObservableCombineLatest.newFromList(observableList).map(new SCRATCHFunction<Object[], LatestValues>() {
                @Override
                public LatestValues apply(Object[] value) {
                    return new LatestValuesImpl(observableSourceMap, value);
                }
            });
        }
    }

    /**
     * Allows accessing typed observable values by their observable reference.
     *
     * This interface is returned by {@link Builder#buildEx()}.
     */
    @ParametersAreNonnullByDefault
    public interface LatestValues {
        @ObjectiveCName("fromObservable:")
        <T> T from(SCRATCHObservable<T> observable);

        @ObjectiveCName("fromTypedValue:")
        <T> T from(TypedValue<T> typedValue);
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class LatestValuesImpl implements LatestValues {

        private final Map<Integer, Integer> observableSourceMap;
        private final Object[] input;

        private LatestValuesImpl(Map<Integer, Integer> observableSourceMap, Object[] input) {
            this.observableSourceMap = observableSourceMap;
            this.input = input;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T from(SCRATCHObservable<T> observable) {
            // The lookup uses System.identityHashCode, so only the exact instance given to the
            // builder is found, not an equal but different object.
            Integer dataIndex = observableSourceMap.get(System.identityHashCode(observable));

            if (dataIndex == null) {
                // This is thrown for any observable that was not passed to the builder that
                // produced these values.
                throw new RuntimeException("The requested source observable is not part of the combined results: " + observable);
            } else {
                // This is an unchecked cast; the type is trusted from the caller's observable
                // parameter.
                return (T) input[dataIndex];
            }
        }

        @Override
        public <T> T from(TypedValue<T> typedValue) {
            return typedValue.getFromArray(input);
        }

        @SuppressWarnings("UnnecessaryBoxing")
        public static Map<Integer, Integer> buildObservableSourceMap(List<SCRATCHObservable> observableList) {
            Map<Integer, Integer> map = new HashMap<>();

            // Counting starts at 0 in list order, matching the slots in the combined array. An
            // observable added twice maps to its last slot.
            Integer value = 0;
            for (SCRATCHObservable observable : observableList) {
                map.put(System.identityHashCode(observable), value);

                value++;
            }

            return map;
        }

    }

    /**
     * Unique identifer (within the CombineLatest input) of an observable.
     *
     * This is returned by {@link Builder#addObservable(SCRATCHObservable)} and can be used with {@link LatestValues#from(TypedValue)} to
     * retrieve a specific value within the combined event value.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class TypedValue<T> implements Serializable {

        private int dataIndex;

        public TypedValue(int dataIndex) {
            this.dataIndex = dataIndex;
        }

        @SuppressWarnings("unchecked")
        public T getFromArray(Object[] input) {
            // This is an unchecked cast. It is only correct for arrays from the combined
            // observable whose builder created this TypedValue.
            return (T) input[dataIndex];
        }

    }

}

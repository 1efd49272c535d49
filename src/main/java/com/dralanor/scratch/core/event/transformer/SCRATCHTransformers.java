package com.dralanor.scratch.core.event.transformer;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.dralanor.scratch.core.filter.SCRATCHFilters;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Holder of static factories for SCRATCHObservableTransformer instances; the private constructor
 * keeps it from being instantiated.
 */
@ParametersAreNonnullByDefault
public final class SCRATCHTransformers {
    private SCRATCHTransformers() {
    }

    /**
     * Transformer responsible for transforming every value of a SCRATCHObservable into SCRATCHStateData.SCRATCHState.SUCCESS.
     */
    @Nonnull
    public static <T> SCRATCHObservableTransformer<T, SCRATCHStateData<T>> asStateData() {
        // The same shared instance is returned for every T. This works only because generics are
        // erased, so the instance must not keep state tied to one observable chain.
        return SCRATCHAsStateDataTransformer.sharedInstance();
    }

    /**
     * Transformer responsible for counting the number of observations of a SCRATCHObservable.
     */
    @Nonnull
    public static <T> SCRATCHObservableTransformer<T, Integer> count() {
        // This is also one shared instance for every caller and every T. Any running count
        // therefore has to live in each transformation, not on the instance.
        return SCRATCHCountTransformer.sharedInstance();
    }

    /**
     * Indicates that a SCRATCHObservable needs to be transformed by a transformer only when another SCRATCHObservable<Boolean>
     * emit 'true'.
     *
     * @param observable The SCRATCHObservable<Boolean> to bind with the SCRATCHObservableTransformer
     */
    @ObjectiveCName("onlyWhen:")
    @Nonnull
    public static <T> SCRATCHObservableTransformer<T, T> onlyWhen(final SCRATCHObservable<Boolean> observable) {
        // Same as onlyWhen(observable, isTrue()), so only a Boolean true lets values through.
        return onlyWhen(observable, SCRATCHFilters.isTrue());
    }

    /**
     * Indicates that a SCRATCHObservable needs to be transformed by a transformer only when another SCRATCHObservable<T>
     * emit an event that meets the supplied filter.
     *
     * @param observable The SCRATCHObservable<T> to bind with the SCRATCHObservableTransformer.
     * @param filter     The filter to filter all emissions of the observables.
     */
    @ObjectiveCName("onlyWhen:meetsCondition:")
    @Nonnull
    public static <T, R> SCRATCHObservableTransformer<T, T> onlyWhen(final SCRATCHObservable<R> observable, final SCRATCHFilter<? super R> filter) {
        // A new instance is created on each call, unlike the shared ones, because it holds the
        // condition observable and its filter.
        return new SCRATCHOnlyWhenTransformer<>(observable, filter);
    }

    /**
     * Equivalent to onlyWhen(observable).withFallbackTo(fallback).
     *
     * @param observable The SCRATCHObservable<Boolean> to bind with the SCRATCHObservableTransformer
     */
    @ObjectiveCName("onlyWhen:withFallbackTo:")
    @Nonnull
    public static <T> SCRATCHObservableTransformer<T, T> onlyWhenWithFallback(final SCRATCHObservable<Boolean> observable, final T fallback) {
        return onlyWhenWithFallback(observable, SCRATCHFilters.isTrue(), fallback);
    }

    /**
     * Equivalent to onlyWhen(observable).withFallbackTo(fallback). Use this transformer when you need to provide a fallback
     * value which need to be computed lazily.
     *
     * @param observable The condition SCRATCHObservable<Boolean>
     * @param fallbackObservable The fallback SCRATCHObservable that will be used as a SCRATCHObservableTransformer's result when condition is false
     */
    @ObjectiveCName("onlyWhen:withFallbackToObservable:")
    @Nonnull
    public static <T> SCRATCHObservableTransformer<T, T> onlyWhenWithFallback(final SCRATCHObservable<Boolean> observable, final SCRATCHObservable<T> fallbackObservable) {
        // If the fallback argument is itself a SCRATCHObservable<T>, Java picks this overload over
        // the T-value one, because it is more specific.
        return onlyWhenWithFallback(observable, SCRATCHFilters.isTrue(), fallbackObservable);
    }

    /**
     * Equivalent to onlyWhen(observable, filter).withFallbackTo(fallback).
     *
     * @param observable The SCRATCHObservable<T> to bind with the SCRATCHObservableTransformer.
     * @param filter     The filter to filter all emissions of the observables.
     */
    @ObjectiveCName("onlyWhen:meetsCondition:withFallbackTo:")
    @Nonnull
    public static <T, R> SCRATCHObservableTransformer<T, T> onlyWhenWithFallback(final SCRATCHObservable<R> observable, final SCRATCHFilter<? super R> filter, final T fallback) {
        // The fallback value is fixed once, here, when the transformer is built.
        return new SCRATCHOnlyWhenTransformer<>(observable, filter, fallback);
    }

    /**
     * Equivalent to onlyWhen(observable, filter).withFallbackTo(fallback). Use this transformer when you need to provide a fallback
     * value which need to be computed lazily.
     *
     * @param observable The SCRATCHObservable<T> to bind with the SCRATCHObservableTransformer.
     * @param filter     The filter to filter all emissions of the observables.
     * @param fallbackObservable The fallback SCRATCHObservable that will be used as a SCRATCHObservableTransformer's result when condition is false
     */
    @ObjectiveCName("onlyWhen:meetsCondition:withFallbackToObservable:")
    @Nonnull
    public static <T, R> SCRATCHObservableTransformer<T, T> onlyWhenWithFallback(final SCRATCHObservable<R> observable, final SCRATCHFilter<? super R> filter, final SCRATCHObservable<T> fallbackObservable) {
        // The fallback comes from an observable, so its value is produced when that observable
        // emits rather than computed up front.
        return new SCRATCHOnlyWhenTransformer<>(observable, filter, fallbackObservable);
    }


    /**
     * Transformer responsible for transforming an Observable<Optional<T>> to Observable<T>. This will only report values of the optional
     * present.
     */
    @Nonnull
    public static <T> SCRATCHObservableTransformer<SCRATCHOptional<T>, T> getWhenPresent() {
        // Shared instance again; absent optionals produce no emission at all.
        return SCRATCHGetWhenPresentTransformer.sharedInstance();
    }
}

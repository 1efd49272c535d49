/*
 * Gates an upstream observable by a second, condition observable. Each condition value is turned
 * into a pass or fail boolean and repeats are dropped. switchMap then picks a source for each
 * change: the upstream while the condition passes, and the fallback or a silent subject while it
 * fails. The fallback can be absent, a single value wrapped with just, or a whole observable,
 * depending on the constructor used.
 */
package com.dralanor.scratch.core.event.transformer;

import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.filter.SCRATCHFilter;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Lets the upstream's events through while the condition's latest value passes the filter. While
 * it does not, the fallback's events are emitted instead, or nothing without a fallback.
 */
@ParametersAreNonnullByDefault
public class SCRATCHOnlyWhenTransformer<T, R> implements SCRATCHObservableTransformer<T, T> {
    /**
     * The source whose latest value decides which stream is forwarded.
     */
    private final SCRATCHObservable<R> condition;
    /**
     * Judges each condition value; only its boolean result matters downstream.
     */
    private final SCRATCHFilter<? super R> filter;
    @Nullable
    private final SCRATCHObservable<T> fallback;

    /**
     * Without a fallback the field stays null, and apply substitutes a subject that never emits
     * whenever the condition fails.
     */
    public SCRATCHOnlyWhenTransformer(SCRATCHObservable<R> condition, SCRATCHFilter<? super R> filter) {
        this.condition = condition;
        this.filter = filter;
        this.fallback = null;
    }

    /**
     * A single fallback value is wrapped with SCRATCHObservables.just and handed to the observable
     * constructor.
     */
    public SCRATCHOnlyWhenTransformer(SCRATCHObservable<R> condition, SCRATCHFilter<? super R> filter, T fallback) {
        this(condition, filter, SCRATCHObservables.just(fallback));
    }

    public SCRATCHOnlyWhenTransformer(SCRATCHObservable<R> condition, SCRATCHFilter<? super R> filter, SCRATCHObservable<T> fallback) {
        this.condition = condition;
        this.filter = filter;
        this.fallback = fallback;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<T> apply(final SCRATCHObservable<T> upstream) {
        // Mapping to a boolean before distinctUntilChanged means a condition change that keeps the
        // same result does not switch sources again, e.g. values 3 then 5 under a "greater than 2"
        // filter both give true, so the upstream is kept.
        return condition.map(new SCRATCHFunction<R, Boolean>() {
            @Override
            public Boolean apply(R input) {
                return filter.passesFilter(input);
            }
        }).distinctUntilChanged().switchMap(new SCRATCHFunction<Boolean, SCRATCHObservable<T>>() {
            @Override
            public SCRATCHObservable<T> apply(Boolean passes) {
                // passesFilter returns a primitive, so the boxed Boolean here is never null and
                // unboxing cannot fail.
                if (passes) {
                    // The same upstream instance is returned for every passing period.
                    return upstream;
                }
                // A subject that never emits stands for "nothing".
                return fallback != null ? fallback : new SCRATCHBehaviorSubject<T>();
            }
        });
    }
}

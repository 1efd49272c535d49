package com.pelranex.movetoscratch.tuples;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import org.stjs.javascript.annotation.JSOverloadName;

/**
 * Generic container for holding a pair of objects as a single unit.
 * <p/>
 * In order to create a new instance, you should use <code>with</code> method:
 * <p/>
 * <pre>SCRATCHPair&lt;Integer, String&gt; myPair = SCRATCHPair.with(1, "Fox");</pre>
 *
 * @param <A> Type of the first object in the tuple
 * @param <B> Type of the second object in the tuple
 */
@ObjectiveCName("SCRATCHPair")
public class SCRATCHPair<A, B> implements Cloneable, Serializable {
    /**
     * The first object in the tuple
     */
    public final A value0;
    /**
     * The second object in the tuple
     */
    public final B value1;

    /**
     * Stores both values as given; either may be null, and equals, hashCode and toString all treat
     * null as a legal value.
     */
    @ObjectiveCName("initWithValue0:value1:")
    public SCRATCHPair(final A value0, final B value1) {
        this.value0 = value0;
        this.value1 = value1;
    }

    /**
     * Create a new SCRATCHPair object
     *
     * @param value0 First value of the SCRATCHPair
     * @param value1 Second value of the SCRATCHPair
     * @return A new SCRATCHPair
     */
    @ObjectiveCName("pairWithValue0:value1:")
    @JSOverloadName(value = "pairWith")
    public static <A, B> SCRATCHPair<A, B> with(final A value0, final B value1) {
        return new SCRATCHPair<>(value0, value1);
    }


    /**
     * Implements Cloneable, so super.clone() never throws here. The copy is shallow: both fields
     * point at the same objects as the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to a plain
        // SCRATCHPair, even with equal values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SCRATCHPair<?, ?> SCRATCHPair = (SCRATCHPair<?, ?>) o;

        if (value0 != null ? !value0.equals(SCRATCHPair.value0) : SCRATCHPair.value0 != null) {
            return false;
        }
        return value1 != null ? value1.equals(SCRATCHPair.value1) : SCRATCHPair.value1 == null;

    }

    @Override
    public int hashCode() {
        // Matches equals: a null value adds 0. For example, values with hash codes 1 and 2 give 31
        // * 1 + 2 = 33.
        int result = value0 != null ? value0.hashCode() : 0;
        result = 31 * result + (value1 != null ? value1.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null value as "null", e.g. "[1, Fox]" or "[null, Fox]".
        return "[" + value0 + ", " + value1 + ']';
    }
}

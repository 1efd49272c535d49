/*
 * Builds a named event that carries a key-to-value parameter map, using the nested Builder.
 * Callers create a Builder with the name, add parameters one at a time or from a map, and then
 * call build. Any String value longer than 100 characters is cut on the way in. Events are equal
 * when both their names and their parameter maps are equal.
 */
package com.pelranex.movetoscratch.analytics;

import com.annimon.stream.Stream;
import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
@ObjectiveCName("SCRATCHFirebaseEvent")
public class SCRATCHFirebaseEvent {
    /**
     * A String longer than this is shortened to exactly this many characters, the last three of
     * which are dots.
     */
    private static final int FIREBASE_PARAMETER_VALUE_MAXIMUM_LENGTH = 100;

    private final String name;
    private final Map<String, Object> parameters;

    /**
     * The event takes the builder's map as it stands when build is called.
     */
    private SCRATCHFirebaseEvent(final Builder builder) {
        this.name = builder.name;
        this.parameters = builder.parameters;
    }

    @ObjectiveCName("name")
    public String getName() {
        return name;
    }

    @ObjectiveCName("parameters")
    public Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        SCRATCHFirebaseEvent that = (SCRATCHFirebaseEvent) o;
        // Both fields are compared by value, so two separately built events with the same name and
        // the same entries are equal.
        return name.equals(that.name) &&
                parameters.equals(that.parameters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, parameters);
    }

    public static final class Builder {
        private final String name;
        private final Map<String, Object> parameters = new HashMap<>();

        public Builder(final String name) {
            this.name = name;
        }

        public Builder addParameter(final String key, final @Nullable Object value) {
            if (value != null) {
                // A null value is skipped and never stored. Adding a key a second time overwrites
                // the earlier value.
                parameters.put(key, fixedValue(value));
            }

            return this;
        }

        public Builder addParameters(final @Nullable Map<String, Object> values) {
            if (values != null) {
                // Keys that already exist are replaced. Unlike addParameter, a null value inside
                // the map is kept, because fixedValue passes it through unchanged.
                parameters.putAll(fixedParameters(values));
            }

            return this;
        }

        public SCRATCHFirebaseEvent build() {
            return new SCRATCHFirebaseEvent(this);
        }

        private Object fixedValue(final Object value) {
            Object fixedValue = value;

            if (value instanceof String) {
                final String stringValue = (String) value;

                if (stringValue.length() > FIREBASE_PARAMETER_VALUE_MAXIMUM_LENGTH) {
                    // Example: a 150-character string keeps its first 97 characters and then gets
                    // "..." appended, giving 100 in total. A string of exactly 100 characters is
                    // left untouched.
                    fixedValue = stringValue.substring(0, FIREBASE_PARAMETER_VALUE_MAXIMUM_LENGTH - 3) + "...";
                }
            }

            return fixedValue;
        }

        private Map<String, Object> fixedParameters(final Map<String, Object> values) {
            final Map<String, Object> fixedParameters = new HashMap<>();
            // Only String values can change. Values of any other type pass through as they are.
            Stream.of(values).forEach(value -> fixedParameters.put(value.getKey(), fixedValue(value.getValue())));

            return fixedParameters;
        }
    }
}

package com.dralanor.itch.core.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One qualifier of a binding or of a request, which tells apart bindings of the same type.
 */
public interface ItchQualifier {
    /**
     * What kind of qualifier this is; a set of qualifier values holds at most one of each kind.
     */
    Class<?> getType();

    /**
     * The value of the named attribute, or null when it has none.
     */
    Object getValue(String name);

    /**
     * A qualifier named by an annotation class (for example BannerComponent or ItchNamed) with the
     * values of its attributes, keyed by attribute name ("value" for the default one).
     */
    final class Annotation implements ItchQualifier {
        private final Class<? extends java.lang.annotation.Annotation> type;
        private final Map<String, Object> values;

        public Annotation(Class<? extends java.lang.annotation.Annotation> type, Map<String, Object> values) {
            this.type = type;
            this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        }

        @Override
        public Class<? extends java.lang.annotation.Annotation> getType() {
            return type;
        }

        @Override
        public Object getValue(String name) {
            return values.get(name);
        }

        public Map<String, Object> getValues() {
            return values;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Annotation)) {
                return false;
            }
            Annotation other = (Annotation) o;
            if (other.type != type || !other.values.keySet().equals(values.keySet())) {
                return false;
            }
            // Values may be arrays (String[] for BannerComponent), compared by content.
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (!Arrays.deepEquals(new Object[]{entry.getValue()}, new Object[]{other.values.get(entry.getKey())})) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = type.hashCode();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                hash += entry.getKey().hashCode() ^ Arrays.deepHashCode(new Object[]{entry.getValue()});
            }
            return hash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("@").append(type.getSimpleName()).append('(');
            String separator = "";
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String value = Arrays.deepToString(new Object[]{entry.getValue()});
                sb.append(separator).append(entry.getKey()).append('=').append(value, 1, value.length() - 1);
                separator = ", ";
            }
            return sb.append(')').toString();
        }
    }
}

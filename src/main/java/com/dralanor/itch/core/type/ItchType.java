/*
 * Keys for bindings as value objects: the two static of factories build either a plain class key
 * or a generic key whose type arguments are themselves ItchType keys, nested to any depth. Each
 * subclass's equals accepts only its own subclass, so a class key never equals a parameterized key
 * with the same raw class, and List and List<String> are distinct keys.
 */
package com.dralanor.itch.core.type;

import java.util.Arrays;

/**
 * The key a binding is registered and requested under: a class, or a generic class with its type
 * arguments. Two types are equal when they name the same classes in the same order, so a
 * parameterized request finds only a registration with the same arguments.
 */
public abstract class ItchType<T> {
    private final Class<T> rawType;

    /**
     * Package-private, so code outside this package gets keys only through the of factories; a
     * null raw class fails here for both kinds of key.
     */
    ItchType(Class<T> rawType) {
        if (rawType == null) {
            throw new IllegalArgumentException("rawType");
        }
        this.rawType = rawType;
    }

    public static <T> ItchClassType<T> of(Class<T> type) {
        return new ItchClassType<>(type);
    }

    public static <T> ItchParameterizedType<T> of(Class<T> rawType, ItchType<?>... typeArguments) {
        return new ItchParameterizedType<>(rawType, typeArguments);
    }

    public Class<T> getRawType() {
        return rawType;
    }

    public static final class ItchClassType<T> extends ItchType<T> {
        ItchClassType(Class<T> type) {
            super(type);
        }

        @Override
        public boolean equals(Object o) {
            // Class objects are compared with ==, so two classes of the same name from different
            // class loaders give different keys.
            return o instanceof ItchClassType && ((ItchClassType<?>) o).getRawType() == getRawType();
        }

        @Override
        public int hashCode() {
            return getRawType().hashCode();
        }

        @Override
        public String toString() {
            return getRawType().getName();
        }
    }

    public static final class ItchParameterizedType<T> extends ItchType<T> {
        private final ItchType<?>[] typeArguments;

        ItchParameterizedType(Class<T> rawType, ItchType<?>[] typeArguments) {
            super(rawType);
            // Cloned on the way in, and again in getTypeArguments, so a caller's array can never
            // change a key's equality or hash after it is in use.
            this.typeArguments = typeArguments.clone();
        }

        public ItchType<?>[] getTypeArguments() {
            return typeArguments.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ItchParameterizedType)) {
                return false;
            }
            ItchParameterizedType<?> other = (ItchParameterizedType<?>) o;
            // Arrays.equals calls each argument's own equals, so the comparison recurses through
            // nested parameterized keys.
            return other.getRawType() == getRawType() && Arrays.equals(other.typeArguments, typeArguments);
        }

        @Override
        public int hashCode() {
            return 31 * getRawType().hashCode() + Arrays.hashCode(typeArguments);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(getRawType().getName()).append('<');
            for (int i = 0; i < typeArguments.length; i++) {
                // Each argument prints through its own toString, so Map<String, List<Integer>>
                // prints as java.util.Map<java.lang.String, java.util.List<java.lang.Integer>>.
                sb.append(i == 0 ? "" : ", ").append(typeArguments[i]);
            }
            return sb.append('>').toString();
        }
    }
}

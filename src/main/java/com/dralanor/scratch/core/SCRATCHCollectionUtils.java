/*
 * Null-tolerant helpers for collections, maps, arrays and iterables: a null input is treated as
 * empty, so callers can test, iterate, count or add without their own null checks. first and
 * firstOrNull differ only in what they do when there is nothing to return, and castToSuperType
 * changes a list's static element type without touching its contents.
 */
package com.dralanor.scratch.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class SCRATCHCollectionUtils {
    private SCRATCHCollectionUtils() {
    }

    public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(@Nullable Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }

    public static boolean isNotEmpty(@Nullable Map<?, ?> map) {
        return !isNullOrEmpty(map);
    }

    public static boolean isNotEmpty(@Nullable Object[] array) {
        return !isNullOrEmpty(array);
    }

    @Nonnull
    public static <T> List<T> nullSafe(@Nullable List<T> list) {
        // The empty list returned for null is immutable, so adding to it throws
        // UnsupportedOperationException; a non-null list comes back as the same object.
        return list != null ? list : Collections.<T>emptyList();
    }

    @Nonnull
    public static <T> Set<T> nullSafe(@Nullable Set<T> set) {
        return set != null ? set : Collections.<T>emptySet();
    }

    @Nonnull
    public static <K, V> Map<K, V> nullSafe(@Nullable Map<K, V> map) {
        return map != null ? map : Collections.<K, V>emptyMap();
    }

    @Nonnull
    public static <T> Iterable<T> safeIterable(@Nullable Iterable<T> iterable) {
        // Lets a for-each loop run over a possibly null iterable, which then yields nothing.
        return iterable != null ? iterable : Collections.<T>emptyList();
    }

    public static int safeItemCount(@Nullable Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * Adds the items, if any, to the destination.
     */
    public static <T> void safeAddAll(Collection<T> destination, @Nullable Collection<? extends T> items) {
        // The destination is only touched when items is non-null, so a null destination fails only
        // in that case.
        if (items != null) {
            destination.addAll(items);
        }
    }

    /**
     * @throws NoSuchElementException when the iterable is null or empty
     */
    @Nonnull
    public static <T> T first(@Nullable Iterable<T> iterable) {
        // Reads one element through a fresh iterator, so it works for any Iterable, including a
        // set with no index.
        if (iterable != null) {
            Iterator<T> iterator = iterable.iterator();
            if (iterator.hasNext()) {
                return iterator.next();
            }
        }
        throw new NoSuchElementException("The collection is null or empty");
    }

    /**
     * Returns null both for a null or empty iterable and for one whose first element is null, so a
     * null result does not tell these cases apart.
     */
    @Nullable
    public static <T> T firstOrNull(@Nullable Iterable<T> iterable) {
        if (iterable != null) {
            Iterator<T> iterator = iterable.iterator();
            if (iterator.hasNext()) {
                return iterator.next();
            }
        }
        return null;
    }

    /**
     * Views a list of a subtype as a list of its supertype. The list is not copied.
     */
    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> List<T> castToSuperType(List<? extends T> list) {
        // The result is the same list object, not a copy, so elements added through it land in the
        // caller's original list.
        return (List<T>) list;
    }

    @Nonnull
    public static <T> List<T> castToSuperType(List<? extends T> list, Class<T> superType) {
        // superType only lets the caller fix T at the call site, for example
        // castToSuperType(integers, Number.class) gives a List<Number>; the cast is the one above.
        return castToSuperType(list);
    }
}

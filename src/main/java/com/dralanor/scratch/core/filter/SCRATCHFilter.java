/*
 * A single-method predicate, named for Objective-C translation and used by observable filters.
 */
package com.dralanor.scratch.core.filter;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Tells whether a value passes.
 */
@ObjectiveCName("SCRATCHFilter")
public interface SCRATCHFilter<T> {
    @ObjectiveCName("passesFilter:")
    boolean passesFilter(T value);
}

package com.dralanor.scratch.analytics.event;

/**
 * The key of an event dimension; trackers report the dimension under its name.
 */
public interface EventKey {
    String getName();
}

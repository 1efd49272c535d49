package com.dralanor.scratch.analytics;

/**
 * A measured duration reported to the trackers.
 */
public interface SCRATCHTiming {
}

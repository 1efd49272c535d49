package com.dralanor.scratch.analytics.event;

/**
 * A step of a purchase: an impression, a detail view, the checkout or the purchase itself.
 */
public interface SCRATCHTransactionTrackerEvent extends SCRATCHTrackerEvent {
}

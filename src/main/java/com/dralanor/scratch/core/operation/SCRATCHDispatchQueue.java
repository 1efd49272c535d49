package com.dralanor.scratch.core.operation;

/**
 * Runs the delivery of results and events to their listeners.
 */
public interface SCRATCHDispatchQueue extends SCRATCHExecutionQueue {
}

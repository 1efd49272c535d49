package com.dralanor.scratch.core.operation;

/**
 * Runs network requests.
 */
public interface SCRATCHNetworkQueue extends SCRATCHExecutionQueue {
}

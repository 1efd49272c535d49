package com.dralanor.scratch.core.operation;

/**
 * Runs the work of operations (conversion of responses, composition).
 */
public interface SCRATCHOperationQueue extends SCRATCHExecutionQueue {
}

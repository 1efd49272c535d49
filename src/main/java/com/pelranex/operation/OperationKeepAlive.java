package com.pelranex.operation;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps an operation strongly reachable while it runs: its callers subscribe with weak parents,
 * so nothing else might hold it. Call operationDone once its result arrived; calling it again is
 * harmless.
 */
public class OperationKeepAlive {

    private static final Set<OperationKeepAlive> RUNNING = Collections.synchronizedSet(new HashSet<OperationKeepAlive>());

    private final SCRATCHOperation<?> operation;

    public OperationKeepAlive(SCRATCHOperation<?> operation) {
        this.operation = operation;
        RUNNING.add(this);
    }

    public void operationDone() {
        RUNNING.remove(this);
    }

    static int runningCount() {
        return RUNNING.size();
    }
}

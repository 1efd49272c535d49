package com.dralanor.scratch.core.event;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * What a promise does when it is settled a second time.
 */
@ParametersAreNonnullByDefault
public interface SCRATCHPromiseAlreadyCompletedStrategy {
    void execute(String message);
}

package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * A piece of work with no input and no result.
 */
@ObjectiveCName("SCRATCHAction")
public interface SCRATCHAction {
    void run();
}

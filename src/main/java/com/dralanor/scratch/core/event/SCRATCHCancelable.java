package com.dralanor.scratch.core.event;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Something that can be stopped, such as a subscription.
 */
@ObjectiveCName("SCRATCHCancelable")
public interface SCRATCHCancelable {
    void cancel();
}

/*
 * Exposes the online order time slot as an observable whose value is wrapped in an operation
 * result rather than handed over bare.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.controller.viewdata.OnlineOrderTimeSlot;

public interface OnlineOrderTimeSlotController {
    @ObjectiveCName("onlineOrderTimeSlot")
    SCRATCHObservable<SCRATCHOperationResult<OnlineOrderTimeSlot>> getOnlineOrderTimeSlot();
}

/*
 * Turns an attachable's detach into a cancel that runs it at most once, so the same cancelable can
 * be handed to several owners or cancelled repeatedly.
 */
package com.dralanor.scratch.core.attachable;

import com.dralanor.scratch.core.event.SCRATCHCancelable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

/**
 * A cancelable that detaches an attachable the first time it is cancelled.
 */
public final class SCRATCHAutoDetachOnCancelCancelable implements SCRATCHCancelable {
    private final SCRATCHAttachable attachable;
    private final AtomicBoolean isCancelled = new AtomicBoolean();

    private SCRATCHAutoDetachOnCancelCancelable(SCRATCHAttachable attachable) {
        this.attachable = attachable;
    }

    @Nonnull
    public static SCRATCHCancelable wrap(SCRATCHAttachable attachable) {
        return new SCRATCHAutoDetachOnCancelCancelable(attachable);
    }

    @Override
    public void cancel() {
        // compareAndSet lets exactly one of several racing callers through, and the flag stays set
        // even if detach throws, so later cancels do nothing.
        if (isCancelled.compareAndSet(false, true)) {
            attachable.detach();
        }
    }
}

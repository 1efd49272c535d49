package com.dralanor.scratch.core.attachable;

import com.dralanor.scratch.core.event.SCRATCHCancelable;

import javax.annotation.Nonnull;

/**
 * Something that is attached for a while. attach returns a cancelable that detaches it.
 */
public interface SCRATCHAttachable {
    @Nonnull
    SCRATCHCancelable attach();

    void detach();
}

/*
 * Contract for a cancellable view model: callers observe one field, a chosen subset or every
 * snapshot, and views call attach and detach to mark when they use it.
 */
package com.dralanor.scratch.viewmodel;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

public interface ViewModel extends SCRATCHCancelable {
    @ObjectiveCName("observeOne:")
    <T> SCRATCHObservable<T> observeOne(final FieldInterface<T> field);

    @ObjectiveCName("observe:")
    SCRATCHObservable<Fields> observe(final List<? extends FieldInterface> fields);

    SCRATCHObservable<Fields> observeAll();

    void attach();

    void detach();
}

package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The listeners of an observable, each with the queue it is notified on.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHRegisteredListeners<L> {
    @ParametersAreNonnullByDefault
    public interface CallbackGenerator<L> {
        void executeCallbackForListener(L listener);
    }

    /**
     * Copied on write, so a listener may subscribe or cancel while the others are notified.
     */
    final List<ListenerWrapper<L>> listenerWrappers = new CopyOnWriteArrayList<>();

    public void add(L listener, SCRATCHDispatchQueue dispatchQueue) {
        listenerWrappers.add(new ListenerWrapper<>(listener, dispatchQueue));
    }

    /**
     * Tells whether the listener was registered.
     */
    public boolean remove(L listener) {
        boolean removed = false;
        for (ListenerWrapper<L> wrapper : listenerWrappers) {
            if (wrapper.listener == listener) {
                removed |= listenerWrappers.remove(wrapper);
            }
        }
        return removed;
    }

    public boolean isEmpty() {
        return listenerWrappers.isEmpty();
    }

    public int size() {
        return listenerWrappers.size();
    }

    public void clear() {
        listenerWrappers.clear();
    }

    /**
     * Runs the generator for each listener, as a task on the listener's queue.
     */
    public void notifyAllListeners(CallbackGenerator<L> callbackGenerator) {
        notifyAllListeners(callbackGenerator, false);
    }

    /**
     * A final event also unregisters every listener once it is queued for them.
     */
    public void notifyAllListeners(final CallbackGenerator<L> callbackGenerator, boolean finalEvent) {
        for (final ListenerWrapper<L> wrapper : listenerWrappers) {
            if (finalEvent) {
                listenerWrappers.remove(wrapper);
            }
            wrapper.dispatchQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                @Override
                public void run() {
                    callbackGenerator.executeCallbackForListener(wrapper.listener);
                }
            });
        }
    }

    @FieldsAreNonnullByDefault
    static final class ListenerWrapper<L> {
        final L listener;
        final SCRATCHDispatchQueue dispatchQueue;

        ListenerWrapper(L listener, SCRATCHDispatchQueue dispatchQueue) {
            this.listener = listener;
            this.dispatchQueue = dispatchQueue;
        }
    }
}

/*
 * Tests ChildPresenterImpl through a minimal Child whose listener is a list of strings. Child
 * extends attachListener to observe a subject with safeObserve, and each value is appended to the
 * list. The tests drive parent registration, attach and detach in order, then inspect the list and
 * the parent's record.
 */
package com.pelranex.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * The rules every checkout child presenter rests on: the parent hears each attach, and observed
 * values reach a listener only while it is attached.
 */
public class ChildPresenterRulesTest {

    private static class Child extends ChildPresenterImpl<List<String>, ChildPresenter.Parent> {
        final SCRATCHBehaviorSubject<String> values = SCRATCHObservables.behaviorSubject();

        Child() {
            super(SCRATCHSynchronousQueue.getInstance());
        }

        @Override
        public void attachListener(List<String> listener) {
            super.attachListener(listener);
            // Each attach subscribes to the subject, and onEvent receives the attached listener
            // with the child passed as parent.
            safeObserve(values, new SafeListenerCallbackWithWeakParent<String, Child>() {
                @Override
                protected void onEvent(@Nonnull List<String> listener, @Nonnull String value, @Nonnull Child parent) {
                    listener.add(value);
                }
            }, this);
        }
    }

    @Test
    public void parentHearsEachAttachUntilUnregistered() {
        Child child = new Child();
        List<ChildPresenter> attached = new ArrayList<>();
        // A method reference serves as the parent, so each attach notification appends the
        // attaching child.
        ChildPresenter.Parent parent = attached::add;
        child.registerParent(parent);

        List<String> view = new ArrayList<>();
        child.attachListener(view);
        assertEquals(1, attached.size());
        assertSame(child, attached.get(0));
        assertSame(view, child.getListener());

        child.unregisterParent();
        // After unregisterParent the re-attach is not reported, so the count stays at one.
        child.attachListener(view);
        assertEquals(1, attached.size());
    }

    @Test
    public void observedValuesReachOnlyTheAttachedListener() {
        Child child = new Child();
        List<String> view = new ArrayList<>();
        child.values.notifyEvent("a");
        child.attachListener(view);
        child.values.notifyEvent("b");
        child.detachListener();
        child.values.notifyEvent("c");

        // The behavior subject hands its latest value "a" to the new subscription at attach, and
        // "b" follows, giving two entries; "c" is sent after detach and never arrives.
        assertEquals(2, view.size());
        assertEquals("b", view.get(1));
        assertNull(child.getListener());
    }
}

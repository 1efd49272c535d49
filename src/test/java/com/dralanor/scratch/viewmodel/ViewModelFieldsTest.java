/*
 * Checks two behaviours of view model fields. The first is how changes are observed: a
 * single-field observer sees the current value and then each change to that field, and observeAll
 * emits one Fields per setter call or applied transaction. The second is cancellation: replacing a
 * cancelable value cancels it, and once the view model is cancelled, later updates are ignored.
 */
package com.dralanor.scratch.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelMeta;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ViewModelFieldsTest {
    /**
     * Subscribes a callback that appends every value to a list and returns that list, which keeps
     * filling as events arrive. The assertions read it right after the calls, so they rely on
     * delivery happening during those calls.
     */
    private static <T> List<T> record(SCRATCHObservable<T> observable) {
        final List<T> values = new ArrayList<>();
        observable.subscribe(new SCRATCHObservable.Callback<T>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, T data) {
                values.add(data);
            }
        });
        return values;
    }

    @Test
    public void observersOfAFieldGetEachNewValueOnce() {
        LabelViewModelBase label = LabelViewModelBase.builder().text("first").build();
        List<String> texts = record(label.<String>observeOne(LabelViewModelMeta.text));
        List<Fields> all = record(label.observeAll());

        label.setText("second");
        label.setIsHidden(true);
        label.startTransaction().text("third").isHidden(false).apply();

        // "first" is the value at subscription. setIsHidden adds nothing here, and the transaction
        // adds one entry. For observeAll, the count of 4 is the initial value, the two setters and
        // the one transaction.
        assertEquals(Arrays.asList("first", "second", "third"), texts);
        // The two changes of the transaction come as one new Fields.
        assertEquals(4, all.size());
        // The transaction's isHidden(false) undid the earlier setIsHidden(true).
        assertEquals(Boolean.FALSE, label.isHidden());
    }

    @Test
    public void replacedAndCancelledValuesAreCancelled() {
        final AtomicBoolean firstCancelled = new AtomicBoolean();
        SCRATCHCancelable first = new SCRATCHCancelable() {
            @Override
            public void cancel() {
                firstCancelled.set(true);
            }
        };
        PropertyField<Object> child = new PropertyField<>("child", "getChild", "setChild", Object.class);
        SimpleViewModel viewModel = new SimpleViewModel();
        // updateField only stores the value; first is not cancelled yet.
        viewModel.updateField(child, first);

        // The replaced value is a SCRATCHCancelable, so its cancel runs and sets the flag checked
        // next.
        viewModel.cancelAndReplaceField(child, "second");
        assertTrue(firstCancelled.get());
        assertEquals("second", viewModel.getField(child));

        viewModel.cancel();
        // After cancel() the view model drops this update, and the field keeps "second".
        viewModel.updateField(child, "after cancel");
        assertEquals("second", viewModel.getField(child));
    }
}

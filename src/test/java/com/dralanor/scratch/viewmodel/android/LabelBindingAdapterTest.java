/*
 * Under Robolectric, binds a label view model to a real TextView and checks that the view takes
 * its text, its colour and a visibility derived from the hidden flag. The view is then bound again
 * after a transaction that changes the text and hides the label.
 */
package com.dralanor.scratch.viewmodel.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dralanor.scratch.viewmodel.color.impl.ColorInt;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LabelBindingAdapterTest {
    @Test
    public void bindingALabelSetsTheViewsTextColorAndVisibility() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        LabelViewModelBase label = LabelViewModelBase.builder().text("Hello").textColor(new ColorInt(Color.RED)).build();

        BindingAdapters.bindLabelViewModel(view, label);
        assertEquals("Hello", view.getText().toString());
        // ColorInt wraps the colour int, which comes back unchanged as the view's current text
        // colour.
        assertEquals(Color.RED, view.getCurrentTextColor());
        // The label was built without an isHidden value and binds as VISIBLE.
        assertEquals(View.VISIBLE, view.getVisibility());

        label.startTransaction().text("Bye").isHidden(true).apply();
        // The label is bound again after the transaction, and the checks that follow read what
        // this second bind set.
        BindingAdapters.bindLabelViewModel(view, label);
        assertEquals("Bye", view.getText().toString());
        // A hidden label maps to GONE, not INVISIBLE.
        assertEquals(View.GONE, view.getVisibility());
    }
}

/*
 * Abstract contract for a postal code entry cell: a prompt label, a text field and two buttons for
 * views to bind to, plus a navigation delegate that may be absent. Anything not marked Nullable
 * comes under the nonnull-by-default annotation on the class.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class PostalCodeEntryCell extends ComparableViewModel implements ObservableViewModel {

    @ObjectiveCName("title")
    public abstract LabelViewModel getTitle();

    @ObjectiveCName("textField")
    public abstract TextFieldViewModel getTextField();

    @ObjectiveCName("locateMeButton")
    public abstract ButtonViewModel getLocateMeButton();

    @ObjectiveCName("doneButton")
    public abstract ButtonViewModel getDoneButton();

    @Nullable
    public abstract PostalCodeEntryCellNavigationDelegate getNavigationDelegate();
}

package com.pelranex.viewmodel.components.checkbox;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One choice of a radio button group: a title, whether it is checked and the action run on tap.
 * Bound as a checkbox (the item layouts use the checkbox binding adapter).
 */
public interface RadioButtonViewModel extends CheckboxViewModel {

    @ObjectiveCName("title")
    @Nullable String getTitle();

    @Nonnull Boolean isChecked();
    @ObjectiveCName("setIsChecked:")
    void setIsChecked(@Nonnull Boolean isChecked);

    @ObjectiveCName("tap")
    @Nullable Action getTap();

    @Nonnull Boolean containsHtml();
}

package com.pelranex.viewmodel.components.checkbox;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One choice of a radio button group: a title, whether it is checked and the action run on tap.
 */
public interface RadioButtonViewModel extends ControlViewModel {

    @ObjectiveCName("title")
    @Nullable String getTitle();

    @Nonnull Boolean isChecked();
    @ObjectiveCName("setIsChecked:")
    void setIsChecked(@Nonnull Boolean isChecked);

    @ObjectiveCName("tap")
    @Nullable Action getTap();

    @Nonnull Boolean containsHtml();
}

/*
 * Abstract contract for a radio button group that exposes its button list and selected index. Its
 * Context passes the buttons in to the group's factory.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ObservableViewModel;

import java.util.List;

import javax.annotation.Nonnull;

public abstract class RadioButtonGroupViewModel implements ObservableViewModel {

    @ObjectiveCName("radioButtons")
    public abstract @Nonnull List<RadioButtonViewModel> getRadioButtons();

    @ObjectiveCName("selectedIndex")
    public abstract int getSelectedIndex();

    public static class Context {
        /**
         * Package-private so the factory in this package can read it directly. withRadioButtons
         * returns this for chaining.
         */
        List<RadioButtonViewModelBase> radioButtonViewModels;

        public Context withRadioButtons(@Nonnull List<RadioButtonViewModelBase> radioButtonViewModels) {
            this.radioButtonViewModels = radioButtonViewModels;
            return this;
        }
    }

}

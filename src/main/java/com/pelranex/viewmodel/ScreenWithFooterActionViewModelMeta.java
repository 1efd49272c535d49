/*
 * Declares the seven bindable properties of ScreenWithFooterActionViewModelImpl as PropertyField
 * descriptors, each naming a property, its getter, its setter and its type. The Impl's getters,
 * setters and TransactionBuilder all use these constants as keys. The ordered list goes to
 * SCRATCHBaseModelMeta together with the model and its two flags.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScreenWithFooterActionViewModelMeta extends SCRATCHBaseModelMeta<ScreenWithFooterActionViewModelImpl> {

    /**
     * Accessor names are given only as strings, so renaming a getter or setter in the Impl without
     * updating it here leaves the two out of step.
     */
    public final static PropertyField<ButtonViewModel> bottomActionButton = new PropertyField<ButtonViewModel>("bottomActionButton", "getBottomActionButton", "setBottomActionButton", ButtonViewModel.class);
    public final static PropertyField<DialogViewModel> dialog = new PropertyField<DialogViewModel>("dialog", "getDialog", "setDialog", DialogViewModel.class);
    public final static PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);
    public final static PropertyField<String> subtitle = new PropertyField<String>("subtitle", "getSubtitle", "setSubtitle", String.class);
    public final static PropertyField<Boolean> isLoading = new PropertyField<Boolean>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public final static PropertyField<Boolean> isBlockingLoading = new PropertyField<Boolean>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    public final static PropertyField<Screen> analyticsScreen = new PropertyField<Screen>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

    /**
     * Same order as ScreenViewModelMeta, with bottomActionButton added first. Unmodifiable because
     * this static list is shared by every instance.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        bottomActionButton,
        dialog,
        title,
        subtitle,
        isLoading,
        isBlockingLoading,
        analyticsScreen
    ));
    public ScreenWithFooterActionViewModelMeta(ScreenWithFooterActionViewModelImpl model, boolean reverse, boolean modelListeners) {
        super(model, reverse, modelListeners, propertyFields);
    }
}

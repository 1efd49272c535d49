/*
 * Declares the six bindable properties of ScreenViewModelImpl as PropertyField descriptors. Each
 * descriptor pairs a property name with its getter name, setter name and value type. The ordered
 * list goes to SCRATCHBaseModelMeta through the constructor, which passes the model and its two
 * flags on unchanged.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScreenViewModelMeta extends SCRATCHBaseModelMeta<ScreenViewModelImpl> {

    public final static PropertyField<DialogViewModel> dialog = new PropertyField<DialogViewModel>("dialog", "getDialog", "setDialog", DialogViewModel.class);
    public final static PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);
    public final static PropertyField<String> subtitle = new PropertyField<String>("subtitle", "getSubtitle", "setSubtitle", String.class);
    /**
     * The getter name here is isLoading rather than getIsLoading, matching the Boolean accessor
     * style; isBlockingLoading below follows the same pattern.
     */
    public final static PropertyField<Boolean> isLoading = new PropertyField<Boolean>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public final static PropertyField<Boolean> isBlockingLoading = new PropertyField<Boolean>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    public final static PropertyField<Screen> analyticsScreen = new PropertyField<Screen>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

    /**
     * Wrapped as unmodifiable because this one static list is shared by every meta instance that
     * passes it to its base.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        dialog,
        title,
        subtitle,
        isLoading,
        isBlockingLoading,
        analyticsScreen
    ));
    public ScreenViewModelMeta(ScreenViewModelImpl model, boolean reverse, boolean modelListeners) {
        super(model, reverse, modelListeners, propertyFields);
    }
}

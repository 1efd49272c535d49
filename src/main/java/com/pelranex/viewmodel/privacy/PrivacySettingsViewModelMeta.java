/*
 * Static descriptors for the eight fields of the privacy screen's base class. The constructor
 * passes them to SCRATCHBaseModelMeta as one list, together with the instance and its two observer
 * flags.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of PrivacySettingsViewModelBase: name, getter, setter and value type of each.
 */
public class PrivacySettingsViewModelMeta extends SCRATCHBaseModelMeta<PrivacySettingsViewModelBase> {
    public static final PropertyField<GridViewModel> grid = new PropertyField<GridViewModel>("grid", "getGrid", "setGrid", GridViewModel.class);
    public static final PropertyField<ButtonViewModel> bottomActionButton = new PropertyField<ButtonViewModel>("bottomActionButton", "getBottomActionButton", "setBottomActionButton", ButtonViewModel.class);
    /**
     * dialog, subtitle, the loading flags and analyticsScreen are described here, but
     * PrivacySettingsViewModelImpl.build() sets only title, grid and bottomActionButton.
     */
    public static final PropertyField<DialogViewModel> dialog = new PropertyField<DialogViewModel>("dialog", "getDialog", "setDialog", DialogViewModel.class);
    public static final PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);
    public static final PropertyField<String> subtitle = new PropertyField<String>("subtitle", "getSubtitle", "setSubtitle", String.class);
    /**
     * For boolean fields the getter name equals the field name, as with isLoading, not a
     * get-prefixed name.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<Boolean>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<Boolean>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    public static final PropertyField<Screen> analyticsScreen = new PropertyField<Screen>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

    /**
     * Unmodifiable list in declaration order, shared by all meta instances.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(grid, bottomActionButton, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen));

    public PrivacySettingsViewModelMeta(PrivacySettingsViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}

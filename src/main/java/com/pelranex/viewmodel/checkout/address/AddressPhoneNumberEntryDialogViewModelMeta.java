/*
 * Describes the nine properties of AddressPhoneNumberEntryDialogViewModelBase as static
 * PropertyField descriptors, each pairing a property name with strings naming its getter and
 * setter and with its value class. The fixed list of all nine descriptors is handed to the
 * SCRATCHBaseModelMeta constructor, so every meta instance built for that view model works over
 * the same field set in the same order.
 */
package com.pelranex.viewmodel.checkout.address;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddressPhoneNumberEntryDialogViewModelMeta extends SCRATCHBaseModelMeta<AddressPhoneNumberEntryDialogViewModelBase>  {

    public static final PropertyField<ButtonViewModel> closeButton = new PropertyField<>("closeButton", "getCloseButton", "setCloseButton", ButtonViewModel.class);
    public static final PropertyField<FocusableTextFieldViewModel> textField = new PropertyField<>("textField", "getTextField", "setTextField", FocusableTextFieldViewModel.class);
    public static final PropertyField<ButtonViewModel> addPhoneNumberButton = new PropertyField<>("addPhoneNumberButton", "getAddPhoneNumberButton", "setAddPhoneNumberButton", ButtonViewModel.class);
    public static final PropertyField<DialogViewModel> dialog = new PropertyField<>("dialog", "getDialog", "setDialog", DialogViewModel.class);
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    public static final PropertyField<String> subtitle = new PropertyField<>("subtitle", "getSubtitle", "setSubtitle", String.class);
    /**
     * For the two Boolean flags the getter string repeats the property name with no get prefix,
     * unlike the other seven fields.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    public static final PropertyField<Screen> analyticsScreen = new PropertyField<>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

    /**
     * Order follows the declarations above, and the list is wrapped unmodifiable, so no caller can
     * add or remove descriptors at run time.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(closeButton, textField, addPhoneNumberButton, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen));

    /**
     * sparseCopy and includeFields pass through unchanged to the base meta together with the
     * shared propertyFields list.
     */
    public AddressPhoneNumberEntryDialogViewModelMeta(AddressPhoneNumberEntryDialogViewModelBase viewModel, boolean sparseCopy, boolean includeFields) {
        super(viewModel, sparseCopy, includeFields, propertyFields);
    }

}

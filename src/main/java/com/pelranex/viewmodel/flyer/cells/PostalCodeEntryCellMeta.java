/*
 * Property metadata for a postal-code entry cell model. Each of the six PropertyField descriptors
 * pairs a property name with the names of its getter and setter and with the value's type. The
 * descriptors are collected into one unmodifiable list, and the constructor passes that list to
 * the base meta class together with the model instance.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PostalCodeEntryCellMeta extends SCRATCHBaseModelMeta<PostalCodeEntryCellBase> {

    public static final PropertyField<LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<TextFieldViewModel> textField = new PropertyField<>("textField", "getTextField", "setTextField", TextFieldViewModel.class);
    public static final PropertyField<ButtonViewModel> locateMeButton = new PropertyField<>("locateMeButton", "getLocateMeButton", "setLocateMeButton", ButtonViewModel.class);
    public static final PropertyField<ButtonViewModel> doneButton = new PropertyField<>("doneButton", "getDoneButton", "setDoneButton", ButtonViewModel.class);
    public static final PropertyField<PostalCodeEntryCellNavigationDelegate> navigationDelegate = new PropertyField<>("navigationDelegate", "getNavigationDelegate", "setNavigationDelegate", PostalCodeEntryCellNavigationDelegate.class);
    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * The raw PropertyField array needs the unchecked suppression. Wrapping it with
     * Collections.unmodifiableList means code holding the shared static list cannot add or remove
     * entries, so every meta instance sees the same six fields in this order.
     */
    @SuppressWarnings("unchecked")
    public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(new PropertyField[]{
            title, textField, locateMeButton, doneButton, navigationDelegate, identifier
    }));

    /**
     * copyEnabled and deserializationEnabled are not read here; they go to the base class
     * unchanged.
     */
    public PostalCodeEntryCellMeta(PostalCodeEntryCellBase modelInstance, boolean copyEnabled, boolean deserializationEnabled) {
        super(modelInstance, copyEnabled, deserializationEnabled, propertyFields);
    }
}

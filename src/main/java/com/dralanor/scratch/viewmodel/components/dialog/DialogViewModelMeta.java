/*
 * Lists DialogViewModel's descriptors, whose values are themselves view models rather than plain
 * values, and passes them with a model and two flags to the base meta class.
 */
package com.dralanor.scratch.viewmodel.components.dialog;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Field descriptors of DialogViewModel.
 */
public class DialogViewModelMeta extends SCRATCHBaseModelMeta<DialogViewModel> {
    /**
     * The second string is headerImage, matching the interface method, which has no get prefix;
     * the same holds for the other four fields.
     */
    public static final PropertyField<ImageViewModel> headerImage = new PropertyField<ImageViewModel>("headerImage", "headerImage", "setHeaderImage", ImageViewModel.class);
    public static final PropertyField<LabelViewModel> titleLabel = new PropertyField<LabelViewModel>("titleLabel", "titleLabel", "setTitleLabel", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> messageLabel = new PropertyField<LabelViewModel>("messageLabel", "messageLabel", "setMessageLabel", LabelViewModel.class);
    /**
     * Typed by ButtonViewModel, so the descriptor's value is a whole button model with its own
     * title, state and tap action.
     */
    public static final PropertyField<ButtonViewModel> confirmButton = new PropertyField<ButtonViewModel>("confirmButton", "confirmButton", "setConfirmButton", ButtonViewModel.class);
    public static final PropertyField<ButtonViewModel> cancelButton = new PropertyField<ButtonViewModel>("cancelButton", "cancelButton", "setCancelButton", ButtonViewModel.class);

    /**
     * Five entries in the order of the interface methods: header, title, message, confirm, cancel.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            headerImage,
            titleLabel,
            messageLabel,
            confirmButton,
            cancelButton
    ));

    public DialogViewModelMeta(DialogViewModel model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}

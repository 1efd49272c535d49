/*
 * Declares the typed PropertyField keys the login invite base uses to read and write its fields.
 * Each key pairs a field name with getter and setter names and a value class. The five keys are
 * gathered in one list, which is handed to SCRATCHBaseModelMeta together with the constructor's
 * two flags.
 */
package com.pelranex.viewmodel.shoppinglist.cell;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginInviteCellViewModelMeta extends SCRATCHBaseModelMeta<LoginInviteCellViewModelBase> {
    public static final PropertyField<ImageViewModel> icon = new PropertyField<>("icon", "getIcon", "setIcon", ImageViewModel.class);

    public static final PropertyField<LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", LabelViewModel.class);

    public static final PropertyField<LabelViewModel> description = new PropertyField<>("description", "getDescription", "setDescription", LabelViewModel.class);

    public static final PropertyField<ButtonViewModel> signInButton = new PropertyField<>("signInButton", "getSignInButton", "setSignInButton", ButtonViewModel.class);

    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Arrays.asList wrapped by unmodifiableList, so callers cannot add, remove or replace entries.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        icon,
        title,
        description,
        signInButton,
        identifier
    ));

    public LoginInviteCellViewModelMeta(LoginInviteCellViewModelBase base, boolean mutabilityRequirement, boolean profileGettersOnly) {
        super(base, mutabilityRequirement, profileGettersOnly, propertyFields);
    }
}

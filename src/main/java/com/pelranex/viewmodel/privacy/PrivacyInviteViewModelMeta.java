/*
 * Describes the properties of PrivacyInviteViewModelBase for the base meta class. Each
 * PropertyField pairs a property name with its getter and setter method names and its value type.
 * propertyFields collects all twelve descriptors in a fixed order, and the constructor passes that
 * shared list to SCRATCHBaseModelMeta together with the model instance and its two flags.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.service.analytics.Screen;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PrivacyInviteViewModelMeta extends SCRATCHBaseModelMeta<PrivacyInviteViewModelBase>
{
    /**
     * The first six descriptors are the ones PrivacyInviteViewModelImpl.build sets in its
     * transaction.
     */
    public static final PropertyField<ImageViewModel> logo = new PropertyField<>("logo", "getLogo", "setLogo", ImageViewModel.class);
    public static final PropertyField<LabelViewModel> privacyTitle = new PropertyField<>("privacyTitle", "getPrivacyTitle", "setPrivacyTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> content = new PropertyField<>("content", "getContent", "setContent", LabelViewModel.class);
    public static final PropertyField<ButtonViewModel> continueButton = new PropertyField<>("continueButton", "getContinueButton", "setContinueButton", ButtonViewModel.class);
    public static final PropertyField<ButtonViewModel> otherOptionsButton = new PropertyField<>("otherOptionsButton", "getOtherOptionsButton", "setOtherOptionsButton", ButtonViewModel.class);
    public static final PropertyField<ButtonViewModel> privacyPolicyButton = new PropertyField<>("privacyPolicyButton", "getPrivacyPolicyButton", "setPrivacyPolicyButton", ButtonViewModel.class);
    /**
     * Dialog, title, subtitle, the loading flags and analyticsScreen are not set by the invite
     * builder.
     */
    public static final PropertyField<DialogViewModel> dialog = new PropertyField<>("dialog", "getDialog", "setDialog", DialogViewModel.class);
    public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
    public static final PropertyField<String> subtitle = new PropertyField<>("subtitle", "getSubtitle", "setSubtitle", String.class);
    /**
     * The getter string uses the is-prefix form, isLoading, unlike the get-prefix used by the
     * other fields.
     */
    public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
    public static final PropertyField<Screen> analyticsScreen = new PropertyField<>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);

    /**
     * Unmodifiable and shared by every meta instance; a new property needs both a descriptor above
     * and an entry in this list.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            logo,
            privacyTitle,
            content,
            continueButton,
            otherOptionsButton,
            privacyPolicyButton,
            dialog,
            title,
            subtitle,
            isLoading,
            isBlockingLoading,
            analyticsScreen)
    );

    /**
     * The mutable and recordAccessOnly flags go to the base class unchanged.
     */
    public PrivacyInviteViewModelMeta(PrivacyInviteViewModelBase modelInstance, boolean mutable, boolean recordAccessOnly)
    {
        super(modelInstance, mutable, recordAccessOnly, propertyFields);
    }
}

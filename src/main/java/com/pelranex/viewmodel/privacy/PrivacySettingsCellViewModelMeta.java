/*
 * Static descriptors for the privacy cell's six fields, handed as one list to SCRATCHBaseModelMeta
 * together with the instance and its two observer flags.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of PrivacySettingsCellViewModelBase: name, getter, setter and value type of each.
 */
public class PrivacySettingsCellViewModelMeta extends SCRATCHBaseModelMeta<PrivacySettingsCellViewModelBase> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> content = new PropertyField<LabelViewModel>("content", "getContent", "setContent", LabelViewModel.class);
    /**
     * The value type is the raw List.class because a class literal cannot carry List<String>; the
     * element type is not part of the descriptor.
     */
    public static final PropertyField<List<String>> choices = new PropertyField<List<String>>("choices", "getChoices", "setChoices", List.class);
    /**
     * Holds the selected index into choices, or -1 when no answer is stored.
     */
    public static final PropertyField<Integer> selectedChoice = new PropertyField<Integer>("selectedChoice", "getSelectedChoice", "setSelectedChoice", Integer.class);
    /**
     * Raw ItemAction.class for the same reason as choices; the action is given the chosen index
     * when it runs.
     */
    public static final PropertyField<ItemAction<Integer>> selectOptionAction = new PropertyField<ItemAction<Integer>>("selectOptionAction", "getSelectOptionAction", "setSelectOptionAction", ItemAction.class);
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Unmodifiable list in declaration order, shared by every meta instance.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, content, choices, selectedChoice, selectOptionAction, identifier));

    public PrivacySettingsCellViewModelMeta(PrivacySettingsCellViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}

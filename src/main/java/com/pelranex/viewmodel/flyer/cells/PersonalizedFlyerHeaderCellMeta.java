/*
 * Lists the six observable properties of PersonalizedFlyerHeaderCellBase for the scratch model
 * layer; the Base class reads and writes its fields through these constants. Each PropertyField
 * pairs a property name with its getter and setter names and its value class. The unmodifiable
 * propertyFields list passes them to the base meta in declaration order.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PersonalizedFlyerHeaderCellMeta extends SCRATCHBaseModelMeta<PersonalizedFlyerHeaderCellBase> {

    public static final PropertyField<FlyerCellViewModel> flyerContentViewModel = new PropertyField<>("flyerContentViewModel", "getFlyerContentViewModel", "setFlyerContentViewModel", FlyerCellViewModel.class);
    public static final PropertyField<LabelViewModel> descriptionLabel = new PropertyField<>("descriptionLabel", "getDescriptionLabel", "setDescriptionLabel", LabelViewModel.class);
    public static final PropertyField<ButtonViewModel> moreFlyersButton = new PropertyField<>("moreFlyersButton", "getMoreFlyersButton", "setMoreFlyersButton", ButtonViewModel.class);
    /**
     * The Base accessors use this field, but PersonalizedFlyerHeaderCellImpl overrides them to
     * keep the delegate in a weak reference. On that subclass this field is written only through
     * TransactionBuilder.navigationDelegate.
     */
    public static final PropertyField<PersonalizedFlyerHeaderCellNavigationDelegate> navigationDelegate = new PropertyField<>("navigationDelegate", "getNavigationDelegate", "setNavigationDelegate", PersonalizedFlyerHeaderCellNavigationDelegate.class);
    public static final PropertyField<ItemAction> tapAction = new PropertyField<>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    /**
     * Typed as Object; validateNonnull in Base treats a null value here as an error.
     */
    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Same order as the declarations above, and callers cannot modify the list.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            flyerContentViewModel,
            descriptionLabel,
            moreFlyersButton,
            navigationDelegate,
            tapAction,
            identifier
        )
    );

    /**
     * Passes both flags and the static field list to SCRATCHBaseModelMeta unchanged.
     */
    public PersonalizedFlyerHeaderCellMeta(PersonalizedFlyerHeaderCellBase modelBase, boolean useFieldName, boolean observesChanges) {
        super(modelBase, useFieldName, observesChanges, propertyFields);
    }
}

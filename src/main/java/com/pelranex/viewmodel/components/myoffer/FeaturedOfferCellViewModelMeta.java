/*
 * Declares the featured-offer cell's five property descriptors and passes them, as one ordered
 * list, to the base meta together with the adapter and its flags. Each descriptor pairs a field
 * name with its getter name, setter name and value type. These descriptors are the keys under
 * which FeaturedOfferCellViewModelBase reads and writes its delegate's fields.
 */
package com.pelranex.viewmodel.components.myoffer;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeaturedOfferCellViewModelMeta extends SCRATCHBaseModelMeta<FeaturedOfferCellViewModelBase> {
    public static final PropertyField<ImageViewModel> myOfferLogo =
            new PropertyField<>("myOfferLogo", "getMyOfferLogo", "setMyOfferLogo", ImageViewModel.class);
    public static final PropertyField<ImageViewModel> backgroundImage =
            new PropertyField<>("backgroundImage", "getBackgroundImage", "setBackgroundImage", ImageViewModel.class);
    public static final PropertyField<ButtonViewModel> allOffersButton =
            new PropertyField<>("allOffersButton", "getAllOffersButton", "setAllOffersButton", ButtonViewModel.class);
    public static final PropertyField<ItemAction> tapAction =
            new PropertyField<>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    /**
     * Typed as Object, so a value of any type can serve as identifier; validateNonnull only
     * rejects null.
     */
    public static final PropertyField<Object> identifier =
            new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Unmodifiable list, so the fields handed to the base meta cannot change at runtime; a new
     * property needs both a descriptor above and an entry here.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            myOfferLogo,
            backgroundImage,
            allOffersButton,
            tapAction,
            identifier
    ));

    /**
     * Passes both flags through unchanged and always supplies this class's propertyFields list.
     */
    public FeaturedOfferCellViewModelMeta(FeaturedOfferCellViewModelBase fieldsAdapter, boolean withPropertyObservation, boolean lazy) {
        super(fieldsAdapter, withPropertyObservation, lazy, propertyFields);
    }
}

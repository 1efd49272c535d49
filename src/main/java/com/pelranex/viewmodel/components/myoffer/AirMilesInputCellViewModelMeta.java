/*
 * Defines the field keys of the Air Miles input cell. Each PropertyField pairs a field name with
 * its getter name, setter name and value type, and the base view model uses these constants to
 * read, write and observe fields. All eight keys are gathered into one read-only list, which the
 * constructor passes to SCRATCHBaseModelMeta together with the model and its observing and
 * cancelling flags.
 */
package com.pelranex.viewmodel.components.myoffer;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Description: Field definitions of the Air Miles input cell view model.
 */
public class AirMilesInputCellViewModelMeta extends SCRATCHBaseModelMeta<AirMilesInputCellViewModelBase> {

    /**
     * Adding a field needs a new constant here, its entry in propertyFields, and getter and setter
     * methods on the base class whose names match these strings.
     */
    public static final PropertyField<ButtonViewModel> noCardText = new PropertyField<>(
            "noCardText",
            "getNoCardText",
            "setNoCardText",
            ButtonViewModel.class
    );

    public static final PropertyField<LabelViewModel> topTitle = new PropertyField<>(
            "topTitle",
            "getTopTitle",
            "setTopTitle",
            LabelViewModel.class
    );

    public static final PropertyField<ImageViewModel> largeImage = new PropertyField<>(
            "largeImage",
            "getLargeImage",
            "setLargeImage",
            ImageViewModel.class
    );

    public static final PropertyField<LabelViewModel> subTitle = new PropertyField<>(
            "subTitle",
            "getSubTitle",
            "setSubTitle",
            LabelViewModel.class
    );

    public static final PropertyField<AirMilesTextInputViewModel> airMilesTextField = new PropertyField<>(
            "airMilesTextField",
            "getAirMilesTextField",
            "setAirMilesTextField",
            AirMilesTextInputViewModel.class
    );

    public static final PropertyField<FeaturedOfferCellNavigationDelegate> navigationDelegate = new PropertyField<>(
            "navigationDelegate",
            "getNavigationDelegate",
            "setNavigationDelegate",
            FeaturedOfferCellNavigationDelegate.class
    );

    public static final PropertyField<ItemAction> tapAction = new PropertyField<>(
            "tapAction",
            "getTapAction",
            "setTapAction",
            ItemAction.class
    );

    /**
     * Typed as Object so any value can identify the cell; it is the only field validateNonnull()
     * requires.
     */
    public static final PropertyField<Object> identifier = new PropertyField<>(
            "identifier",
            "getIdentifier",
            "setIdentifier",
            Object.class
    );

    /**
     * Unmodifiable, so the field set cannot change at runtime; the order here is the order handed
     * to the superclass.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(
            Arrays.asList(
            noCardText,
            topTitle,
            largeImage,
            subTitle,
            airMilesTextField,
            navigationDelegate,
            tapAction,
            identifier
        )
    );

    /**
     * Every instance shares the same static field list; only the model and the two flags vary.
     */
    public AirMilesInputCellViewModelMeta(final AirMilesInputCellViewModelBase model,
                                           final boolean observingEnabled,
                                           final boolean cancellingEnabled) {
        super(model, observingEnabled, cancellingEnabled, propertyFields);
    }
}

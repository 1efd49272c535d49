/*
 * Describes the banner model's eight properties to the base meta class, each as a property name,
 * getter and setter names and a value type. The fixed list of them goes to the superclass
 * constructor together with the model and its two flags.
 */
package com.pelranex.viewmodel.home.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VoilaBannerViewModelMeta extends SCRATCHBaseModelMeta<VoilaBannerViewModelBase> {

    public static final PropertyField<ImageViewModel> voilaLogo = new PropertyField<>("voilaLogo", "getVoilaLogo", "setVoilaLogo", ImageViewModel.class);
    public static final PropertyField<ImageViewModel> frontImage = new PropertyField<>("frontImage", "getFrontImage", "setFrontImage", ImageViewModel.class);
    public static final PropertyField<LabelViewModel> firstHeader = new PropertyField<>("firstHeader", "getFirstHeader", "setFirstHeader", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> secondHeader = new PropertyField<>("secondHeader", "getSecondHeader", "setSecondHeader", LabelViewModel.class);
    public static final PropertyField<ButtonViewModel> goToVoilaButton = new PropertyField<>("goToVoilaButton", "getGoToVoilaButton", "setGoToVoilaButton", ButtonViewModel.class);
    /**
     * The getter name follows the boolean convention, isHidden, rather than a get prefix.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final PropertyField<ItemAction> tapAction = new PropertyField<>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    /**
     * Declared as a settable Object property, although VoilaBannerViewModelImpl overrides
     * getIdentifier to return a constant.
     */
    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Wrapped unmodifiable so users of this public list can't add or remove fields; the order here
     * is the order handed to the superclass.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        VoilaBannerViewModelMeta.voilaLogo,
        VoilaBannerViewModelMeta.frontImage,
        VoilaBannerViewModelMeta.firstHeader,
        VoilaBannerViewModelMeta.secondHeader,
        VoilaBannerViewModelMeta.goToVoilaButton,
        VoilaBannerViewModelMeta.isHidden,
        VoilaBannerViewModelMeta.tapAction,
        VoilaBannerViewModelMeta.identifier
    ));

    /**
     * Both flags are passed through unchanged; this class adds no logic beyond supplying
     * propertyFields.
     */
    public VoilaBannerViewModelMeta(VoilaBannerViewModelBase model, boolean ignoreDefaultTransaction, boolean ignoreJSONSerialization) {
        super(model, ignoreDefaultTransaction, ignoreJSONSerialization, propertyFields);
    }
}

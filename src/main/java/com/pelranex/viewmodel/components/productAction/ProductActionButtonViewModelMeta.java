/*
 * Describes a product action button as PropertyField constants: a count label, an image, a tap
 * action, the button text, and enabled and hidden flags. All six are in one unmodifiable list that
 * each Meta instance hands to its superclass.
 */
package com.pelranex.viewmodel.components.productAction;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of ProductActionButtonViewModelBase: name, getter, setter and value type of each.
 */
public class ProductActionButtonViewModelMeta extends SCRATCHBaseModelMeta<ProductActionButtonViewModelBase> {
    /**
     * Held as a LabelViewModel, not as a number.
     */
    public static final PropertyField<LabelViewModel> count = new PropertyField<LabelViewModel>("count", "getCount", "setCount", LabelViewModel.class);
    public static final PropertyField<ImageViewModel> image = new PropertyField<ImageViewModel>("image", "getImage", "setImage", ImageViewModel.class);
    /**
     * Declared as ItemAction<Object>, but the token is the raw ItemAction.class, since a class
     * literal cannot carry a type argument.
     */
    public static final PropertyField<ItemAction<Object>> tapAction = new PropertyField<ItemAction<Object>>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    public static final PropertyField<LabelViewModel> buttonText = new PropertyField<LabelViewModel>("buttonText", "getButtonText", "setButtonText", LabelViewModel.class);
    /**
     * isEnabled and isHidden are separate flags, and both getters use the is prefix.
     */
    public static final PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * The order follows the declarations: count, image, tapAction, buttonText, isEnabled,
     * isHidden.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(count, image, tapAction, buttonText, isEnabled, isHidden));

    public ProductActionButtonViewModelMeta(ProductActionButtonViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}

/*
 * Static descriptors for the promotional banner's two fields, passed as one list to
 * SCRATCHBaseModelMeta together with the instance and its observer flags.
 */
package com.pelranex.viewmodel.product.detail;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of PromotionalBannerViewModelBase: name, getter, setter and value type of each.
 */
public class PromotionalBannerViewModelMeta extends SCRATCHBaseModelMeta<PromotionalBannerViewModelBase> {
    public static final PropertyField<LabelViewModel> promotionalTextLabel = new PropertyField<LabelViewModel>("promotionalTextLabel", "getPromotionalTextLabel", "setPromotionalTextLabel", LabelViewModel.class);
    /**
     * As with other boolean fields, the getter is named isHidden, with no get prefix.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable list in declaration order, shared by all meta instances.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(promotionalTextLabel, isHidden));

    public PromotionalBannerViewModelMeta(PromotionalBannerViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}

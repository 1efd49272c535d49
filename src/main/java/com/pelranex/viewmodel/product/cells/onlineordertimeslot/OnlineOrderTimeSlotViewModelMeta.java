/*
 * Describes the six fields of OnlineOrderTimeSlotViewModelBase as PropertyField keys, which the
 * base class uses to read and write its delegate, and hands the full list to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.product.cells.onlineordertimeslot;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/* Model Meta for model type com.pelranex.viewmodel.product.cells.onlineordertimeslot.OnlineOrderTimeSlotViewModelBase. */
@SuppressWarnings({"rawtypes", "unused"})
public class OnlineOrderTimeSlotViewModelMeta extends SCRATCHBaseModelMeta<OnlineOrderTimeSlotViewModelBase> {

    /* Field types. */
    public static final PropertyField<LabelViewModel> storeName = new PropertyField<>("storeName", "getStoreName", "setStoreName", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> addressLineWithNameAndCity = new PropertyField<>("addressLineWithNameAndCity", "getAddressLineWithNameAndCity", "setAddressLineWithNameAndCity", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> addressLineWithProvinceAndPostalCode = new PropertyField<>("addressLineWithProvinceAndPostalCode", "getAddressLineWithProvinceAndPostalCode", "setAddressLineWithProvinceAndPostalCode", LabelViewModel.class);
    // Each PropertyField records the field name, getter name, setter name and value type. delivery
    // and pickUp record getters without the get prefix, matching the base class methods.
    public static final PropertyField<OnlineOrderTimeSlotAvailabilityViewModel> delivery = new PropertyField<>("delivery", "delivery", "setDelivery", OnlineOrderTimeSlotAvailabilityViewModel.class);
    public static final PropertyField<OnlineOrderTimeSlotAvailabilityViewModel> pickUp = new PropertyField<>("pickUp", "pickUp", "setPickUp", OnlineOrderTimeSlotAvailabilityViewModel.class);
    public static final PropertyField<LabelViewModel> distance = new PropertyField<>("distance", "getDistance", "setDistance", LabelViewModel.class);

    // Unmodifiable list of all six keys in declaration order, passed to the superclass by the
    // constructor; a new field must be declared above and added here.
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        storeName,
        addressLineWithNameAndCity,
        addressLineWithProvinceAndPostalCode,
        delivery,
        pickUp,
        distance
    ));

    // Wraps one view model instance and passes both filter flags and the field list to the
    // superclass unchanged.
    public OnlineOrderTimeSlotViewModelMeta(OnlineOrderTimeSlotViewModelBase obj, boolean filterOutNoStoreFields, boolean filterOutNoExpiredFields) {
        super(obj, filterOutNoStoreFields, filterOutNoExpiredFields, propertyFields);
    }
}

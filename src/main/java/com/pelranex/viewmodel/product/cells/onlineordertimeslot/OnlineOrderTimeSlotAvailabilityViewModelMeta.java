/*
 * Declares the three PropertyField descriptors that OnlineOrderTimeSlotAvailabilityViewModelImpl
 * uses as keys for getField and updateField. It passes them in a fixed list to the base meta class
 * together with the instance and two validation flags.
 */
package com.pelranex.viewmodel.product.cells.onlineordertimeslot;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OnlineOrderTimeSlotAvailabilityViewModelMeta extends SCRATCHBaseModelMeta<OnlineOrderTimeSlotAvailabilityViewModelImpl> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", LabelViewModel.class);

    /**
     * The getter name is "timeSlots" because that accessor has no get prefix. The value class is
     * the raw List.class, since Java has no class literal for List<TimeSlotViewModel>.
     */
    public static final PropertyField<List<TimeSlotViewModel>> timeSlots = new PropertyField<>("timeSlots", "timeSlots", "setTimeSlots", java.util.List.class);

    public static final PropertyField<LabelViewModel> emptyTitle = new PropertyField<>("emptyTitle", "getEmptyTitle", "setEmptyTitle", LabelViewModel.class);


    /**
     * The suppression covers building the list from a raw PropertyField array. The list must
     * follow the descriptor declarations so they are non-null when it is built.
     */
    @SuppressWarnings("unchecked")
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(new PropertyField[] {
            title,
            timeSlots,
            emptyTitle
    }));

    public OnlineOrderTimeSlotAvailabilityViewModelMeta(OnlineOrderTimeSlotAvailabilityViewModelImpl instance, boolean validateFields, boolean validateNullAllowedFields) { 
        super(instance, validateFields, validateNullAllowedFields, propertyFields);
    }
}

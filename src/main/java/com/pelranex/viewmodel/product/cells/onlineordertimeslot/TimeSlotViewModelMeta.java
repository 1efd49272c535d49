/*
 * Declares the three LabelViewModel fields of the time-slot cell as PropertyField keys, each with
 * its property name, getter and setter method names and value type. TimeSlotViewModelImpl uses
 * these constants to read, write and stage its fields.
 */
package com.pelranex.viewmodel.product.cells.onlineordertimeslot;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TimeSlotViewModelMeta extends SCRATCHBaseModelMeta<TimeSlotViewModelImpl> {
    public final static PropertyField<LabelViewModel> dayName = new PropertyField<>("dayName", "getDayName", "setDayName", LabelViewModel.class);
    public final static PropertyField<LabelViewModel> dayNumberAndMonth = new PropertyField<>("dayNumberAndMonth", "getDayNumberAndMonth", "setDayNumberAndMonth", LabelViewModel.class);
    public final static PropertyField<LabelViewModel> timeRange = new PropertyField<>("timeRange", "getTimeRange", "setTimeRange", LabelViewModel.class);

    /**
     * A fixed, read-only list in declaration order, handed to the base meta together with the
     * nonnull and recursive-null-check flags from the constructor.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(dayName, dayNumberAndMonth, timeRange));

    public TimeSlotViewModelMeta(TimeSlotViewModelImpl instance, boolean nonnullEnabled, boolean recursiveNullCheckEnabled) {
        super(instance, nonnullEnabled, recursiveNullCheckEnabled, propertyFields);
    }
}

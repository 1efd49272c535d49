/*
 * Describes the fields of the split content view model to the framework base class, giving each
 * one's name, getter, setter and type.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.ViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PersonalizedFlyerSplitContentViewModelMeta extends SCRATCHBaseModelMeta<PersonalizedFlyerSplitContentViewModelBase> {

    /**
     * Names the property and its getter and setter as strings, together with its value type.
     */
    public static final PropertyField<ViewModel> content = new PropertyField<>("content", "getContent", "setContent", ViewModel.class);

    /**
     * Fixed, unmodifiable list of every field, passed to the base constructor along with the two
     * flags.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            content
            ));

    public PersonalizedFlyerSplitContentViewModelMeta(PersonalizedFlyerSplitContentViewModelBase model, boolean includeObservables, boolean includeInverse) {
        super(model, includeObservables, includeInverse, propertyFields);
    }
}

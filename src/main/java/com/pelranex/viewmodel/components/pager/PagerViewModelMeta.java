/*
 * Defines the PropertyField keys for the pager view model, each naming a field, its getter and
 * setter, and its value type. PagerViewModelBase and PagerViewModelImpl use them to read, write
 * and stage values. The constructor hands propertyFields to the base meta class along with the
 * instance and the observer flags.
 */
package com.pelranex.viewmodel.components.pager;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PagerViewModelMeta extends SCRATCHBaseModelMeta<PagerViewModelBase> {
    /**
     * The list of pages for the pager
     */
    public static final PropertyField<List<ViewModel>> pages = new PropertyField<List<ViewModel>>("pages", "getPages", "setPages", List.class);
    /**
     * Page indicator for the pager
     */
    public static final PropertyField<ComponentViewModel> pageIndicator = new PropertyField<ComponentViewModel>("pageIndicator", "getPageIndicator", "setPageIndicator", ComponentViewModel.class);
    public static final PropertyField<Integer> currentPosition = new PropertyField<Integer>("currentPosition", "getCurrentPosition", "setCurrentPosition", Integer.class);
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);
    /**
     * Read-only list of all four fields in declaration order; a field left out here is not passed
     * to the base meta class by the constructor.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            pages,
            pageIndicator,
            currentPosition,
            identifier
    ));

    public PagerViewModelMeta(PagerViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}

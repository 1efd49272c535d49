/*
 * Describes each property of the page container view model as a PropertyField that pairs the field
 * name with its getter, setter and value type. PageContainerViewModelBase uses these constants as
 * keys for reading, writing and staging values, and propertyFields lists all four for the base
 * meta class.
 */
package com.pelranex.viewmodel.components.pager;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PageContainerViewModelMeta extends SCRATCHBaseModelMeta<PageContainerViewModelBase> {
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
     * Read-only list in declaration order: pages, pageIndicator, currentPosition, identifier. A
     * PropertyField left out of this list is not passed to the base meta class.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            pages,
            pageIndicator,
            currentPosition,
            identifier
    ));

    public PageContainerViewModelMeta(PageContainerViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}

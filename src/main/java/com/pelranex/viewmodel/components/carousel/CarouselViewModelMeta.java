/*
 * Lists the four carousel properties as static PropertyField descriptors and passes that fixed
 * list to SCRATCHBaseModelMeta for each CarouselViewModelBase.
 */
package com.pelranex.viewmodel.components.carousel;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CarouselViewModelMeta extends SCRATCHBaseModelMeta<CarouselViewModelBase>  {

    /**
     * Declared with the raw List class because Java has no class literal for List<ViewModel>.
     */
    public static final PropertyField<List<ViewModel>> pages = new PropertyField<>("pages", "getPages", "setPages", List.class);
    public static final PropertyField<ComponentViewModel> pageIndicator = new PropertyField<>("pageIndicator", "getPageIndicator", "setPageIndicator", ComponentViewModel.class);
    public static final PropertyField<Integer> currentPosition = new PropertyField<>("currentPosition", "getCurrentPosition", "setCurrentPosition", Integer.class);
    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * CarouselViewModelBase's getters, setters, TransactionBuilder and applyDefaults all key their
     * reads and writes on these four descriptors.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(pages, pageIndicator, currentPosition, identifier));

    /**
     * sparseCopy and includeFields pass through unchanged with the shared propertyFields list.
     */
    public CarouselViewModelMeta(CarouselViewModelBase viewModel, boolean sparseCopy, boolean includeFields) {
        super(viewModel, sparseCopy, includeFields, propertyFields);
    }

}

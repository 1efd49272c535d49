/*
 * Lists ImageViewModel's two descriptors, the image resource and the inherited hidden flag, and
 * passes them with a model and two flags to the base meta class.
 */
package com.dralanor.scratch.viewmodel.components.image;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.ImageResource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Field descriptors of ImageViewModel.
 */
public class ImageViewModelMeta extends SCRATCHBaseModelMeta<ImageViewModel> {
    /**
     * The getter string getImageResource matches ImageViewModel's accessor; the value type is
     * ImageResource.
     */
    public static final PropertyField<ImageResource> imageResource = new PropertyField<ImageResource>("imageResource", "getImageResource", "setImageResource", ImageResource.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Two entries, image first, in a read-only list shared by all instances.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            imageResource,
            isHidden
    ));

    public ImageViewModelMeta(ImageViewModel model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}

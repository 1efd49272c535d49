/*
 * Describes an image given by a URI string as PropertyField constants: the URI, a placeholder
 * resource, the aspect ratio, the scale type and visibility. All five sit in one unmodifiable list
 * for the superclass.
 */
package com.pelranex.viewmodel.components.imageURI;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel.ScaleType;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of ImageURIViewModelBase: name, getter, setter and value type of each.
 */
public class ImageURIViewModelMeta extends SCRATCHBaseModelMeta<ImageURIViewModelBase> {
    /**
     * A plain String rather than java.net.URI.
     */
    public static final PropertyField<String> imageURI = new PropertyField<String>("imageURI", "getImageURI", "setImageURI", String.class);
    /**
     * Typed ImageResource, the same type ImageViewModel takes through imageResource().
     */
    public static final PropertyField<ImageResource> placeholderImage = new PropertyField<ImageResource>("placeholderImage", "getPlaceholderImage", "setPlaceholderImage", ImageResource.class);
    /**
     * A boxed Float, so the field can also hold null.
     */
    public static final PropertyField<Float> aspectRatio = new PropertyField<Float>("aspectRatio", "getAspectRatio", "setAspectRatio", Float.class);
    /**
     * ScaleType is nested in ComponentViewModel of the scratch library.
     */
    public static final PropertyField<ScaleType> scaleType = new PropertyField<ScaleType>("scaleType", "getScaleType", "setScaleType", ScaleType.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(imageURI, placeholderImage, aspectRatio, scaleType, isHidden));

    public ImageURIViewModelMeta(ImageURIViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}

/*
 * Lists HighlightableImageViewModel's descriptors, the highlighted and normal image resources plus
 * the inherited hidden flag, and passes them with a model and two flags to the base meta class.
 */
package com.dralanor.scratch.viewmodel.components.image;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.ImageResource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Field descriptors of HighlightableImageViewModel.
 */
public class HighlightableImageViewModelMeta extends SCRATCHBaseModelMeta<HighlightableImageViewModel> {
    /**
     * Both image descriptors use ImageResource as their type, and each interface getter is
     * nullable, so either image may be absent.
     */
    public static final PropertyField<ImageResource> highlightedImageResource = new PropertyField<ImageResource>("highlightedImageResource", "getHighlightedImageResource", "setHighlightedImageResource", ImageResource.class);
    public static final PropertyField<ImageResource> imageResource = new PropertyField<ImageResource>("imageResource", "getImageResource", "setImageResource", ImageResource.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * The highlighted image is listed before the normal one, following the declarations; the list
     * is read-only.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            highlightedImageResource,
            imageResource,
            isHidden
    ));

    public HighlightableImageViewModelMeta(HighlightableImageViewModel model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}

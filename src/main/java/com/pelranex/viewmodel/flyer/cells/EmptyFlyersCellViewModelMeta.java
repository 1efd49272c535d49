/*
 * Declares the four property keys that the empty-flyer base reads and writes, and passes them as a
 * fixed list to the SCRATCHBaseModelMeta constructor together with the model and its two flags.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EmptyFlyersCellViewModelMeta extends SCRATCHBaseModelMeta<EmptyFlyersCellViewModelBase> {

    /**
     * The string arguments match the Base class's property, getter and setter names, so keep them
     * in step when renaming any of those methods.
     */
    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> subtitle = new PropertyField<LabelViewModel>("subtitle", "getSubtitle", "setSubtitle", LabelViewModel.class);
    public static final PropertyField<ImageViewModel> image = new PropertyField<ImageViewModel>("image", "getImage", "setImage", ImageViewModel.class);
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Unmodifiable, so add or set calls throw UnsupportedOperationException; the order is title,
     * subtitle, image, identifier.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
        EmptyFlyersCellViewModelMeta.title,
        EmptyFlyersCellViewModelMeta.subtitle,
        EmptyFlyersCellViewModelMeta.image,
        EmptyFlyersCellViewModelMeta.identifier
    ));

    public EmptyFlyersCellViewModelMeta(EmptyFlyersCellViewModelBase model, boolean notifyPropertyChanged, boolean invokeReadonly) {
        super(model, notifyPropertyChanged, invokeReadonly, propertyFields);
    }

}

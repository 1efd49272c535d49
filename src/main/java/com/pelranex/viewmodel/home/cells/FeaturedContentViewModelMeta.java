/*
 * Lists the four fields of the featured content page as PropertyField constants and hands them to
 * the base meta class for one model instance. Each field names its getter and setter as strings,
 * which the compiler does not check against FeaturedContentViewModelBase.
 */
package com.pelranex.viewmodel.home.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of FeaturedContentViewModelBase: name, getter, setter and value type of each.
 */
public class FeaturedContentViewModelMeta extends SCRATCHBaseModelMeta<FeaturedContentViewModelBase> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<ImageURIViewModel> image = new PropertyField<ImageURIViewModel>("image", "getImage", "setImage", ImageURIViewModel.class);
    public static final PropertyField<ItemAction> tapAction = new PropertyField<ItemAction>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    /**
     * Typed as Object; the Impl stores the content URL here, or the display name when the URL is
     * missing.
     */
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Read-only and fixed in this order; a new field needs both a constant and an entry in this
     * call.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, image, tapAction, identifier));

    public FeaturedContentViewModelMeta(FeaturedContentViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}

/*
 * Describes the six fields of the COVID-19 banner page as PropertyField constants and passes their
 * list to the base meta class, which is built for one model instance and two observer flags. Each
 * field names its getter and setter only as strings, so the compiler does not check them against
 * the methods of COVID19BannerViewModelBase, and renaming a method there leaves its string here
 * unchanged.
 */
package com.pelranex.viewmodel.home.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of COVID19BannerViewModelBase: name, getter, setter and value type of each.
 */
public class COVID19BannerViewModelMeta extends SCRATCHBaseModelMeta<COVID19BannerViewModelBase> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> subtitle = new PropertyField<LabelViewModel>("subtitle", "getSubtitle", "setSubtitle", LabelViewModel.class);
    public static final PropertyField<ImageViewModel> image = new PropertyField<ImageViewModel>("image", "getImage", "setImage", ImageViewModel.class);
    public static final PropertyField<ButtonViewModel> readMoreButton = new PropertyField<ButtonViewModel>("readMoreButton", "getReadMoreButton", "setReadMoreButton", ButtonViewModel.class);
    public static final PropertyField<ItemAction> tapAction = new PropertyField<ItemAction>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    /**
     * Typed as Object, so any value can identify the page; the banner implementation stores a
     * fixed string constant here.
     */
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * The base meta class receives the fields in this order. The list is read-only, so a new field
     * has to be added both as a constant and in this call.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, subtitle, image, readMoreButton, tapAction, identifier));

    /**
     * isStateObserver and isObjectObserver go to the base meta class unchanged, together with the
     * shared field list.
     */
    public COVID19BannerViewModelMeta(COVID19BannerViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}

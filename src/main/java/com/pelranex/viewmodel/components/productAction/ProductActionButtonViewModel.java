/*
 * Declares the read-only contract for a product action button: an optional count label, image, tap
 * action and button text, plus a non-null enabled flag; the hidden flag and other members come
 * from the extended component contract.
 */
package com.pelranex.viewmodel.components.productAction;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProductActionButtonViewModel extends ComponentViewModel {
    @ObjectiveCName("count")
    @Nullable LabelViewModel getCount();

    @ObjectiveCName("image")
    @Nullable ImageViewModel getImage();

    @ObjectiveCName("tapAction")
    @Nullable ItemAction<Object> getTapAction();

    @ObjectiveCName("buttonText")
    @Nullable LabelViewModel getButtonText();

    /**
     * Boxed but declared non-null; the base class's validateNonnull reports it when unset.
     */
    @Nonnull Boolean isEnabled();
}

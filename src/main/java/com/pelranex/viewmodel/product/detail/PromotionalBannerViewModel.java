/*
 * Defines an observable promotional banner component whose one required member is its promotional
 * text label, which Objective-C sees under the name promotionalTextLabel.
 */
package com.pelranex.viewmodel.product.detail;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

public interface PromotionalBannerViewModel extends ComponentViewModel, ObservableViewModel {
   @ObjectiveCName("promotionalTextLabel")
   @Nonnull
   LabelViewModel getPromotionalTextLabel();
}

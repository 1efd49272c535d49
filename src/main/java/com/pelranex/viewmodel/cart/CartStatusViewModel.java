/*
 * Abstract shape of the cart badge view model: an enabled flag and a label holding the item count.
 */
package com.pelranex.viewmodel.cart;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

public abstract class CartStatusViewModel implements ObservableViewModel {

    public abstract Boolean isEnabled();

    @ObjectiveCName("itemCount")
    public abstract LabelViewModel getItemCount();
}

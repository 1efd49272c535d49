/*
 * Lets a view model expose an optional ItemAction under the name tapAction.
 */
package com.pelranex.viewmodel;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.components.ItemAction;

import javax.annotation.Nullable;

public interface TappableViewModel {
    @Nullable
    @ObjectiveCName("tapAction")
    ItemAction getTapAction();
}

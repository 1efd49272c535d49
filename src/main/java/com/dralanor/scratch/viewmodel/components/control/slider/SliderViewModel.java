/*
 * Contract for a slider control with a non-null integer value plus minimum and maximum integers,
 * of which only the value is writable through this interface.
 */
package com.dralanor.scratch.viewmodel.components.control.slider;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;

import javax.annotation.Nonnull;

public interface SliderViewModel extends ControlViewModel {
    @Nonnull
    Integer getValue();
    @Nonnull
    Integer getMinimumValue();
    @Nonnull
    Integer getMaximumValue();
    @ObjectiveCName("setValue:")
    void setValue(@Nonnull Integer value);
}

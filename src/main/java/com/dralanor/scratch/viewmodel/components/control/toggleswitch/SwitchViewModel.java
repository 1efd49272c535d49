/*
 * Declares the contract for a toggle control's view model: reading and setting its on state, on
 * top of the shared control contract.
 */
package com.dralanor.scratch.viewmodel.components.control.toggleswitch;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;

import javax.annotation.Nonnull;

public interface SwitchViewModel extends ControlViewModel {
	@Nonnull
	Boolean isOn();

	@ObjectiveCName("setIsOn:")
	void setIsOn(@Nonnull final Boolean value);
}

/*
 * Abstract contract for the phone number entry dialog: a close button, a focusable text field and
 * an add button, with navigation through AddressPhoneNumberEntryDialogNavigationDelegate. The Base
 * subclass stores these values and the Impl subclass builds them.
 */
package com.pelranex.viewmodel.checkout.address;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;

import javax.annotation.Nonnull;

public abstract class AddressPhoneNumberEntryDialogViewModel extends ScreenNavigationViewModel<AddressPhoneNumberEntryDialogNavigationDelegate>
    implements ScreenViewModel {
  @ObjectiveCName("closeButton")
  @Nonnull
  public abstract ButtonViewModel getCloseButton();

  @ObjectiveCName("textField")
  @Nonnull
  public abstract FocusableTextFieldViewModel getTextField();

  @ObjectiveCName("addPhoneNumberButton")
  @Nonnull
  public abstract ButtonViewModel getAddPhoneNumberButton();
}

/*
 * Declares the typed base for the dialog_add_phone_number layout. It holds the add Button, two
 * TextViews for the close action and the title, the phone-number EditText and a plain View
 * guideline. It also keeps the AddressPhoneNumberEntryDialogViewModel that a concrete subclass
 * stores through setViewModel. The static inflate overloads create the layout, and the bind
 * overloads wrap an existing view. Each overload without a component forwards the library's
 * default component to a deprecated overload that does the work.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel;

/**
 * Base for the dialog_add_phone_number layout. It exposes addButton, closeButton, dialogTitle,
 * phoneNumberEdit, dialogGuideline.
 */
public abstract class DialogAddPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText phoneNumberEdit;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View dialogGuideline;

  @Bindable
  protected AddressPhoneNumberEntryDialogViewModel mViewModel;

  /**
   * The five views must be passed in this order. Each is stored in a final field and never
   * reassigned.
   */
  protected DialogAddPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton,
      TextView closeButton,
      TextView dialogTitle,
      EditText phoneNumberEdit,
      View dialogGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.dialogTitle = dialogTitle;
    this.phoneNumberEdit = phoneNumberEdit;
    this.dialogGuideline = dialogGuideline;
  }

  /**
   * Subclasses store the value that getViewModel returns. Null is allowed.
   */
  public abstract void setViewModel(@Nullable AddressPhoneNumberEntryDialogViewModel viewModel);

  @Nullable
  public AddressPhoneNumberEntryDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, supplies layout parameters, and attachToRoot decides whether the
    // dialog view is added to it.
    return ViewDataBinding.<DialogAddPhoneNumberBinding>inflateInternal(inflater, R.layout.dialog_add_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be placed by the caller.
    return ViewDataBinding.<DialogAddPhoneNumberBinding>inflateInternal(inflater, R.layout.dialog_add_phone_number, null, false, component);
  }

  public static DialogAddPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_add_phone_number, whose layout id is used for the
    // lookup.
    return (DialogAddPhoneNumberBinding)bind(component, view, R.layout.dialog_add_phone_number);
  }
}

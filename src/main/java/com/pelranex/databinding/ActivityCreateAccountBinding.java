/*
 * Base binding for the activity_create_account layout, shared by the default and the sw600dp
 * implementations. It holds the sign-up form's views as public final fields, which the constructor
 * sets once from the subclass's mapped views. It offers the same inflate and bind entry points as
 * the other layout bindings. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and every path reaches ViewDataBinding.inflateInternal or
 * bind with the layout id.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelranex.R;
import com.pelranex.shared.views.circularprogressbutton.CircularProgressButton;

/**
 * Base for the activity_create_account layout. It exposes btnCreateAccount,
 * cbConfirmConditions, createAccountContent (sw600dp only, null elsewhere), etPassword, etPostalCode, tiEmailAddress, tiFirstName, tiLastName,
 * tiPassword, tiPostalCode, toolbar, tvReadTerms.
 */
public abstract class ActivityCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton btnCreateAccount;

  @NonNull
  public final CheckBox cbConfirmConditions;

  /**
   * Null in the default layout, whose implementation passes null here. Only the sw600dp
   * implementation maps a LinearLayout to it, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout createAccountContent;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPostalCode;

  @NonNull
  public final TextInputLayout tiEmailAddress;

  @NonNull
  public final TextInputLayout tiFirstName;

  @NonNull
  public final TextInputLayout tiLastName;

  @NonNull
  public final TextInputLayout tiPassword;

  @NonNull
  public final TextInputLayout tiPostalCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReadTerms;

  /**
   * The parameter order must match the argument order both subclasses use in their super call:
   * button, checkbox, content, the two edit texts, the five input layouts, toolbar and terms text.
   * Swapping two arguments of the same type would still compile but bind the wrong views.
   */
  protected ActivityCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressButton btnCreateAccount,
      CheckBox cbConfirmConditions,
      LinearLayout createAccountContent,
      TextInputEditText etPassword,
      TextInputEditText etPostalCode,
      TextInputLayout tiEmailAddress,
      TextInputLayout tiFirstName,
      TextInputLayout tiLastName,
      TextInputLayout tiPassword,
      TextInputLayout tiPostalCode,
      Toolbar toolbar,
      TextView tvReadTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateAccount = btnCreateAccount;
    this.cbConfirmConditions = cbConfirmConditions;
    this.createAccountContent = createAccountContent;
    this.etPassword = etPassword;
    this.etPostalCode = etPostalCode;
    this.tiEmailAddress = tiEmailAddress;
    this.tiFirstName = tiFirstName;
    this.tiLastName = tiLastName;
    this.tiPassword = tiPassword;
    this.tiPostalCode = tiPostalCode;
    this.toolbar = toolbar;
    this.tvReadTerms = tvReadTerms;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and the caller attaches the view.
   */
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, null, false, component);
  }

  public static ActivityCreateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_create_account. Both implementations
    // subclass this type, so createAccountContent on the result reflects whichever layout variant
    // the view came from.
    return (ActivityCreateAccountBinding)bind(component, view, R.layout.activity_create_account);
  }
}

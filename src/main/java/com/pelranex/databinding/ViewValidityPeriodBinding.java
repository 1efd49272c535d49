/*
 * Declares the six views of the view_validity_period layout, two promotional-period checkboxes, a
 * note label, a save button text view, a separator and a close image, as public fields set once by
 * the constructor. Static factories inflate or bind that layout, and each one without a component
 * argument delegates to its overload with the default binding component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.shared.views.FontAppCompatCheckBox;

public abstract class ViewValidityPeriodBinding extends ViewDataBinding {
  /**
   * Final view fields, each assigned exactly once in the constructor from whatever subclass maps
   * the layout.
   */
  @NonNull
  public final FontAppCompatCheckBox currentPromotionalPeriodCheckbox;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView savePromotionalPeriodButton;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final FontAppCompatCheckBox upcomingPromotionalPeriodCheckbox;

  @NonNull
  public final ImageView validityPeriodClose;

  /**
   * Subclass-only constructor that passes the component, root and local field count to
   * ViewDataBinding before storing each view.
   */
  protected ViewValidityPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontAppCompatCheckBox currentPromotionalPeriodCheckbox, TextView noteLabel,
      TextView savePromotionalPeriodButton, ImageView separator,
      FontAppCompatCheckBox upcomingPromotionalPeriodCheckbox, ImageView validityPeriodClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPromotionalPeriodCheckbox = currentPromotionalPeriodCheckbox;
    this.noteLabel = noteLabel;
    this.savePromotionalPeriodButton = savePromotionalPeriodButton;
    this.separator = separator;
    this.upcomingPromotionalPeriodCheckbox = upcomingPromotionalPeriodCheckbox;
    this.validityPeriodClose = validityPeriodClose;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ViewValidityPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.view_validity_period and returns the binding typed as this
   * class.
   */
  @NonNull
  @Deprecated
  public static ViewValidityPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewValidityPeriodBinding>inflateInternal(inflater, R.layout.view_validity_period, root, attachToRoot, component);
  }

  /**
   * Parentless inflation through the overload below, with the default component.
   */
  @NonNull
  public static ViewValidityPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as parent and false for attachToRoot, so the inflated view comes back detached.
   */
  @NonNull
  @Deprecated
  public static ViewValidityPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewValidityPeriodBinding>inflateInternal(inflater, R.layout.view_validity_period, null, false, component);
  }

  /**
   * Binds an existing view through the default component.
   */
  public static ViewValidityPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewValidityPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type, so the view must have been inflated from
    // view_validity_period.
    return (ViewValidityPeriodBinding)bind(component, view, R.layout.view_validity_period);
  }
}

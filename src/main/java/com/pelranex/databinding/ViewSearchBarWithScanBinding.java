/*
 * Abstract binding for the search bar with scan layout. It holds final references to five of the
 * layout's views and offers static factories that either inflate
 * R.layout.view_search_bar_with_scan or bind a view already inflated from it. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate. Every path
 * therefore ends in inflateInternal or the base bind, where the data binding library builds the
 * concrete subclass.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ViewSearchBarWithScanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cvSearchProduct;

  @NonNull
  public final LinearLayout scanContainer;

  @NonNull
  public final ImageView searchMagnifier;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvSearchByKeyword;

  /**
   * The subclass passes in the views it found in the layout. _localFieldCount is the number of
   * observable local fields, and the subclass for this layout passes 0.
   */
  protected ViewSearchBarWithScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cvSearchProduct, LinearLayout scanContainer, ImageView searchMagnifier,
      View shadow, TextView tvSearchByKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSearchProduct = cvSearchProduct;
    this.scanContainer = scanContainer;
    this.searchMagnifier = searchMagnifier;
    this.shadow = shadow;
    this.tvSearchByKeyword = tvSearchByKeyword;
  }

  @NonNull
  public static ViewSearchBarWithScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchBarWithScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchBarWithScanBinding>inflateInternal(inflater, R.layout.view_search_bar_with_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchBarWithScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchBarWithScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view without parent layout parameters.
    return ViewDataBinding.<ViewSearchBarWithScanBinding>inflateInternal(inflater, R.layout.view_search_bar_with_scan, null, false, component);
  }

  public static ViewSearchBarWithScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchBarWithScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_search_bar_with_scan layout.
    return (ViewSearchBarWithScanBinding)bind(component, view, R.layout.view_search_bar_with_scan);
  }
}

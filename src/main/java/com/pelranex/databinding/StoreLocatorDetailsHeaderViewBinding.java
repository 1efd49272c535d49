/*
 * Abstract binding for the store-details header. It keeps references to the four views the layout
 * gives ids to, and its static helpers inflate R.layout.store_locator_details_header_view or
 * attach to an existing view of it. Subclasses pass the views in through the protected
 * constructor. No variables are declared, so it carries view references only.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the store_locator_details_header_view layout. It exposes closeBtn,
 * storeDetailsDeliveryIcon, storeDetailsDistance, storeDetailsName.
 */
public abstract class StoreLocatorDetailsHeaderViewBinding extends ViewDataBinding {
  /**
   * StoreLocatorDetailsHeaderViewBindingSw600dpImpl passes null here, so code using the sw600dp
   * layout gets a null closeBtn.
   */
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageView storeDetailsDeliveryIcon;

  @NonNull
  public final TextView storeDetailsDistance;

  @NonNull
  public final TextView storeDetailsName;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * StoreLocatorDetailsHeaderViewBindingImpl and its sw600dp counterpart both pass 0.
   */
  protected StoreLocatorDetailsHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeBtn,
      ImageView storeDetailsDeliveryIcon,
      TextView storeDetailsDistance,
      TextView storeDetailsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.storeDetailsDeliveryIcon = storeDetailsDeliveryIcon;
    this.storeDetailsDistance = storeDetailsDistance;
    this.storeDetailsName = storeDetailsName;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static StoreLocatorDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocatorDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class generated for the resource
    // variant picked for the current configuration, such as the sw600dp one.
    return ViewDataBinding.<StoreLocatorDetailsHeaderViewBinding>inflateInternal(inflater, R.layout.store_locator_details_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static StoreLocatorDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocatorDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreLocatorDetailsHeaderViewBinding>inflateInternal(inflater, R.layout.store_locator_details_header_view, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static StoreLocatorDetailsHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreLocatorDetailsHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from store_locator_details_header_view.
    return (StoreLocatorDetailsHeaderViewBinding)bind(component, view, R.layout.store_locator_details_header_view);
  }
}

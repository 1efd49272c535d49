/*
 * Gives typed access to the activity_store_selector layout: a LinearLayout container, a skip text,
 * a button for choosing a store and a body text view. The static inflate and bind factories pass
 * R.layout.activity_store_selector to ViewDataBinding, which creates the concrete subclass. That
 * subclass maps those views and hands them to the protected constructor, which keeps each in a
 * final field for the binding's lifetime.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the activity_store_selector layout. It exposes loginContainer,
 * storeSelectorChooseSkip, storeSelectorChooseStore, tvTextBody.
 */
public abstract class ActivityStoreSelectorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final TextView storeSelectorChooseSkip;

  @NonNull
  public final Button storeSelectorChooseStore;

  @NonNull
  public final TextView tvTextBody;

  /**
   * The concrete subclass calls this after mapping the tree. Parameters follow alphabetical field
   * order, so the subclass must pass each mapped view into the matching position.
   */
  protected ActivityStoreSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginContainer,
      TextView storeSelectorChooseSkip,
      Button storeSelectorChooseStore,
      TextView tvTextBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginContainer = loginContainer;
    this.storeSelectorChooseSkip = storeSelectorChooseSkip;
    this.storeSelectorChooseStore = storeSelectorChooseStore;
    this.tvTextBody = tvTextBody;
  }

  @NonNull
  public static ActivityStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_store_selector by id under root, attaches only when attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<ActivityStoreSelectorBinding>inflateInternal(inflater, R.layout.activity_store_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityStoreSelectorBinding>inflateInternal(inflater, R.layout.activity_store_selector, null, false, component);
  }

  public static ActivityStoreSelectorBinding bind(@NonNull View view) {
    // Resolves the default component so the two-argument bind can create the binding for view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // bind builds the class chosen by the layout id, so this cast succeeds only for a view that is
    // the root of an inflated activity_store_selector.
    return (ActivityStoreSelectorBinding)bind(component, view, R.layout.activity_store_selector);
  }
}

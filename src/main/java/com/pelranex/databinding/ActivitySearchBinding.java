/*
 * Declares the binding type for activity_search, which holds six views: the root and search bar
 * layouts, the text field, two clear controls and the suggestion list. The constructor stores them
 * once as final fields. The static inflate and bind overloads create or attach a binding for this
 * layout, routing through ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;

/**
 * Base for the activity_search layout. It exposes clear, etSearch, root, searchClear,
 * searchLayout, suggestionList.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clear;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds the layout's top LinearLayout, slot 0 in the subclass. It is unrelated to the root
   * ViewGroup parameter of the inflate overloads.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * searchClear is typed only as View, unlike the ImageButton clear.
   */
  @NonNull
  public final View searchClear;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView suggestionList;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clear,
      EditText etSearch,
      LinearLayout root,
      View searchClear,
      LinearLayout searchLayout,
      RecyclerView suggestionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.etSearch = etSearch;
    this.root = root;
    this.searchClear = searchClear;
    this.searchLayout = searchLayout;
    this.suggestionList = suggestionList;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated LinearLayout is added to root; the
    // binding is returned either way.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Works on a view already inflated from activity_search, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}

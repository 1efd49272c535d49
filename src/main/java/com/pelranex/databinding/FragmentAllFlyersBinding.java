/*
 * Gives callers typed access to the RecyclerView in the fragment_all_flyers layout, so they need
 * no view lookup by id. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_all_flyers. Every bind overload ends in ViewDataBinding.bind with that same
 * layout id. The shorter overloads pass DataBindingUtil's default component, so callers only
 * choose the inflater, the parent and whether to attach.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;

/**
 * Base for the fragment_all_flyers layout. It exposes rvFlyerGrid.
 */
public abstract class FragmentAllFlyersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFlyerGrid;

  /**
   * Stores the grid that a concrete subclass has already found. The local field count goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected FragmentAllFlyersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFlyerGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFlyerGrid = rvFlyerGrid;
  }

  @NonNull
  public static FragmentAllFlyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllFlyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, the new root takes its layout params from that parent even when attachToRoot
    // is false. With true, the root is also added to the parent.
    return ViewDataBinding.<FragmentAllFlyersBinding>inflateInternal(inflater, R.layout.fragment_all_flyers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllFlyersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllFlyersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout params until someone adds it to a
    // container.
    return ViewDataBinding.<FragmentAllFlyersBinding>inflateInternal(inflater, R.layout.fragment_all_flyers, null, false, component);
  }

  public static FragmentAllFlyersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllFlyersBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must have been inflated from
    // fragment_all_flyers.
    return (FragmentAllFlyersBinding)bind(component, view, R.layout.fragment_all_flyers);
  }
}

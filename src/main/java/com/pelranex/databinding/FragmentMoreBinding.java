/*
 * Gives typed access to the toolbar and RecyclerView of the fragment_more layout. It declares no
 * variables. The inflate overloads lead to ViewDataBinding.inflateInternal with
 * R.layout.fragment_more. The bind overloads lead to ViewDataBinding.bind with that id, and the
 * shorter ones pass DataBindingUtil's default component.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;

/**
 * Base for the fragment_more layout. It exposes moreToolbar, rvMore.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar moreToolbar;

  @NonNull
  public final RecyclerView rvMore;

  /**
   * Stores the toolbar and list a subclass mapped. The local field count goes to ViewDataBinding
   * for its observer table.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar moreToolbar,
      RecyclerView rvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreToolbar = moreToolbar;
    this.rvMore = rvMore;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given parent supplies layout params. attachToRoot decides only whether the new root is
    // also added to that parent.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root stays detached and without container layout params.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view that was inflated from fragment_more.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}

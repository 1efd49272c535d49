/*
 * Gives typed access to the social network names layout: a header, a names content block and a
 * footer, each an included layout with its own binding, plus a guideline. It uses the same footer
 * and header binding types as the email layout and differs only in its content binding. The
 * constructor links every included binding to this one as a contained binding. The static methods
 * create or wrap views of view_social_network_names.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the view_social_network_names layout. It exposes fields, footer, header,
 * middleGuideline.
 */
public abstract class ViewSocialNetworkNamesBinding extends ViewDataBinding {
  /**
   * A binding for the included names content layout rather than a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final ActivitySocialNetworkNamesContentBinding fields;

  @NonNull
  public final ActivitySocialNetworkFooterBinding footer;

  @NonNull
  public final ActivitySocialNetworkHeaderBinding header;

  /**
   * A ConstraintLayout helper for positioning, held only as a reference.
   */
  @NonNull
  public final Guideline middleGuideline;

  /**
   * Stores the three child bindings and the guideline found by the subclass.
   */
  protected ViewSocialNetworkNamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivitySocialNetworkNamesContentBinding fields,
      ActivitySocialNetworkFooterBinding footer,
      ActivitySocialNetworkHeaderBinding header,
      Guideline middleGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fields = fields;
    // Registers each child right after it is stored, so the child's rebind requests route through
    // this binding.
    setContainedBinding(this.fields);
    this.footer = footer;
    setContainedBinding(this.footer);
    this.header = header;
    setContainedBinding(this.header);
    this.middleGuideline = middleGuideline;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ViewSocialNetworkNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent-aware overloads end here, loading view_social_network_names through
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ViewSocialNetworkNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSocialNetworkNamesBinding>inflateInternal(inflater, R.layout.view_social_network_names, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, leaving placement to the caller.
   */
  @NonNull
  public static ViewSocialNetworkNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSocialNetworkNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSocialNetworkNamesBinding>inflateInternal(inflater, R.layout.view_social_network_names, null, false, component);
  }

  /**
   * Uses the default component. The cast holds only for a view inflated from
   * view_social_network_names.
   */
  public static ViewSocialNetworkNamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSocialNetworkNamesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSocialNetworkNamesBinding)bind(component, view, R.layout.view_social_network_names);
  }
}

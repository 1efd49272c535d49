/*
 * Gives typed access to the social network email layout. The layout is built from three included
 * layouts, a header, an email content block and a footer, plus a guideline. Each included part is
 * a binding of its own, and the constructor registers all three as contained bindings of this one.
 * There are no bindable variables, so the class offers only these references and the usual inflate
 * and bind entry points.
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
 * Base for the view_social_network_email layout. It exposes fields, footer, header,
 * middleGuideline.
 */
public abstract class ViewSocialNetworkEmailBinding extends ViewDataBinding {
  /**
   * A full binding for the included content layout, not a view, so its own views are reached
   * through it.
   */
  @NonNull
  public final ActivitySocialNetworkEmailContentBinding fields;

  @NonNull
  public final ActivitySocialNetworkFooterBinding footer;

  @NonNull
  public final ActivitySocialNetworkHeaderBinding header;

  /**
   * A ConstraintLayout helper used to position other views, exposed here only as a reference.
   */
  @NonNull
  public final Guideline middleGuideline;

  protected ViewSocialNetworkEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivitySocialNetworkEmailContentBinding fields,
      ActivitySocialNetworkFooterBinding footer,
      ActivitySocialNetworkHeaderBinding header,
      Guideline middleGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fields = fields;
    // setContainedBinding runs right after each assignment, once per included layout. It ties the
    // child to this binding so that the child's rebind requests go through this parent.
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
  public static ViewSocialNetworkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent-aware overloads end here, loading view_social_network_email through
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ViewSocialNetworkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSocialNetworkEmailBinding>inflateInternal(inflater, R.layout.view_social_network_email, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSocialNetworkEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns an unattached root with no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ViewSocialNetworkEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSocialNetworkEmailBinding>inflateInternal(inflater, R.layout.view_social_network_email, null, false, component);
  }

  public static ViewSocialNetworkEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from view_social_network_email.
   */
  @Deprecated
  public static ViewSocialNetworkEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSocialNetworkEmailBinding)bind(component, view, R.layout.view_social_network_email);
  }
}

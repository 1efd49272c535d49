/*
 * Declares the six views of the view_user_comments layout as public fields and offers static
 * factories that inflate or bind that layout. Each inflate and bind call that takes no component
 * uses the default binding component and delegates to the overload that takes one. The returned
 * binding is built on the ViewDataBinding base, and all of its fields are set once in the
 * constructor.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

public abstract class ViewUserCommentsBinding extends ViewDataBinding {
  /**
   * The six view fields are final and filled once by the constructor from the subclass's slot
   * array.
   */
  @NonNull
  public final FrameLayout topFrameLayout;

  @NonNull
  public final TextView userCommentsBottomQuestion;

  @NonNull
  public final ImageView userCommentsClose;

  @NonNull
  public final Button userCommentsNo;

  @NonNull
  public final TextView userCommentsTopQuestion;

  @NonNull
  public final Button userCommentsYes;

  /**
   * Only a subclass can call this; it forwards the component, root and local field count to
   * ViewDataBinding and then stores each view.
   */
  protected ViewUserCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topFrameLayout, TextView userCommentsBottomQuestion, ImageView userCommentsClose,
      Button userCommentsNo, TextView userCommentsTopQuestion, Button userCommentsYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrameLayout = topFrameLayout;
    this.userCommentsBottomQuestion = userCommentsBottomQuestion;
    this.userCommentsClose = userCommentsClose;
    this.userCommentsNo = userCommentsNo;
    this.userCommentsTopQuestion = userCommentsTopQuestion;
    this.userCommentsYes = userCommentsYes;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ViewUserCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.view_user_comments and returns the binding typed as this
   * class.
   */
  @NonNull
  @Deprecated
  public static ViewUserCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserCommentsBinding>inflateInternal(inflater, R.layout.view_user_comments, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the overload below and the default component.
   */
  @NonNull
  public static ViewUserCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for the parent and false for attachToRoot, so the view is returned detached.
    return ViewDataBinding.<ViewUserCommentsBinding>inflateInternal(inflater, R.layout.view_user_comments, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ViewUserCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this class, which needs the view to come from
    // view_user_comments.
    return (ViewUserCommentsBinding)bind(component, view, R.layout.view_user_comments);
  }
}

/*
 * Exposes the animation container and text view of the shopping_lists_swipe_animation layout,
 * which has no bindable variables. Static inflate and bind methods pass
 * R.layout.shopping_lists_swipe_animation to ViewDataBinding helpers, which return the concrete
 * binding.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the shopping_lists_swipe_animation layout. It exposes animContainer, animTextView.
 */
public abstract class ShoppingListsSwipeAnimationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout animContainer;

  @NonNull
  public final TextView animTextView;

  /**
   * Only stores the two views; the concrete subclass decides which mapped view fills each
   * argument.
   */
  protected ShoppingListsSwipeAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout animContainer,
      TextView animTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animContainer = animContainer;
    this.animTextView = animTextView;
  }

  @NonNull
  public static ShoppingListsSwipeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListsSwipeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingListsSwipeAnimationBinding>inflateInternal(inflater, R.layout.shopping_lists_swipe_animation, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingListsSwipeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingListsSwipeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller is responsible for adding the root view.
    return ViewDataBinding.<ShoppingListsSwipeAnimationBinding>inflateInternal(inflater, R.layout.shopping_lists_swipe_animation, null, false, component);
  }

  public static ShoppingListsSwipeAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListsSwipeAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the layout id selects the
    // binding class.
    return (ShoppingListsSwipeAnimationBinding)bind(component, view, R.layout.shopping_lists_swipe_animation);
  }
}

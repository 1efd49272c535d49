/*
 * Declares the typed handle for the item_shopping_list_login_invite layout: four view references
 * plus a LoginInviteCellViewModel variable, and static factories that either inflate the layout or
 * attach to a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the result is cast to this
 * type. Callers then call setViewModel, implemented by the subclass, to drive the four views.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.viewmodel.shoppinglist.cell.LoginInviteCellViewModel;

/**
 * Base for the item_shopping_list_login_invite layout. It exposes btnLoginInvite,
 * ivLoginInviteIcon, tvLoginInviteDescription, tvLoginInviteTitle.
 */
public abstract class ItemShoppingListLoginInviteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginInvite;

  @NonNull
  public final ImageView ivLoginInviteIcon;

  @NonNull
  public final TextView tvLoginInviteDescription;

  @NonNull
  public final TextView tvLoginInviteTitle;

  /**
   * Current view model. Only the subclass's setViewModel writes it, and getViewModel returns it,
   * which is null until a model is set.
   */
  @Bindable
  protected LoginInviteCellViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will use for
   * listeners; the view arguments arrive already cast from the mapped bindings array.
   */
  protected ItemShoppingListLoginInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginInvite,
      ImageView ivLoginInviteIcon,
      TextView tvLoginInviteDescription,
      TextView tvLoginInviteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginInvite = btnLoginInvite;
    this.ivLoginInviteIcon = ivLoginInviteIcon;
    this.tvLoginInviteDescription = tvLoginInviteDescription;
    this.tvLoginInviteTitle = tvLoginInviteTitle;
  }

  public abstract void setViewModel(@Nullable LoginInviteCellViewModel viewModel);

  @Nullable
  public LoginInviteCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemShoppingListLoginInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so adapter lookup matches whatever was
    // set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListLoginInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShoppingListLoginInviteBinding>inflateInternal(inflater, R.layout.item_shopping_list_login_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShoppingListLoginInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShoppingListLoginInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from a container and is not
    // attached, so the caller must add it to a parent.
    return ViewDataBinding.<ItemShoppingListLoginInviteBinding>inflateInternal(inflater, R.layout.item_shopping_list_login_invite, null, false, component);
  }

  public static ItemShoppingListLoginInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShoppingListLoginInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view was inflated from item_shopping_list_login_invite; the library
    // lookup is keyed by that layout id.
    return (ItemShoppingListLoginInviteBinding)bind(component, view, R.layout.item_shopping_list_login_invite);
  }
}

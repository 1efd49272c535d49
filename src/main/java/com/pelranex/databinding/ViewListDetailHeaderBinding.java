/*
 * Abstract binding for the list detail header. It holds nine view references, typed as the layout
 * declares them, from plain View up to EditText. No variable or observable is declared, so it
 * carries view references only. The static helpers inflate R.layout.view_list_detail_header or
 * attach to an existing view of it.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;

/**
 * Base for the view_list_detail_header layout. It exposes btnFilters, btnScan, btnTransfer,
 * filterLabel, itemClose, itemSeparator, itemTextContainer, scanLabel, tvItemtext.
 */
public abstract class ViewListDetailHeaderBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so click handling is set on the container view itself.
   */
  @NonNull
  public final LinearLayout btnFilters;

  @NonNull
  public final LinearLayout btnScan;

  /**
   * An ImageView rather than a button type; it only reacts to clicks if a listener or clickable
   * flag is set.
   */
  @NonNull
  public final ImageView btnTransfer;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final ImageButton itemClose;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View itemSeparator;

  @NonNull
  public final FrameLayout itemTextContainer;

  @NonNull
  public final TextView scanLabel;

  /**
   * An EditText, so it takes user input and its getText() returns an Editable.
   */
  @NonNull
  public final EditText tvItemtext;

  /**
   * Views arrive in field-name order; the concrete subclass decides which mapped slot fills each
   * one.
   */
  protected ViewListDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFilters,
      LinearLayout btnScan,
      ImageView btnTransfer,
      TextView filterLabel,
      ImageButton itemClose,
      View itemSeparator,
      FrameLayout itemTextContainer,
      TextView scanLabel,
      EditText tvItemtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilters = btnFilters;
    this.btnScan = btnScan;
    this.btnTransfer = btnTransfer;
    this.filterLabel = filterLabel;
    this.itemClose = itemClose;
    this.itemSeparator = itemSeparator;
    this.itemTextContainer = itemTextContainer;
    this.scanLabel = scanLabel;
    this.tvItemtext = tvItemtext;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static ViewListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_list_detail_header and returns the binding class generated for it.
    return ViewDataBinding.<ViewListDetailHeaderBinding>inflateInternal(inflater, R.layout.view_list_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListDetailHeaderBinding>inflateInternal(inflater, R.layout.view_list_detail_header, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout.
   */
  public static ViewListDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view from view_list_detail_header.
    return (ViewListDetailHeaderBinding)bind(component, view, R.layout.view_list_detail_header);
  }
}

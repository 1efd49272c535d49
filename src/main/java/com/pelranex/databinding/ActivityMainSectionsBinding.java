/*
 * Declares the binding type for activity_main_sections and exposes its drawer, toolbar, fragment
 * container and bottom navigation bar as final fields. It also offers static entry points that
 * inflate the layout or wrap an existing view of it. The constructor only stores the views its
 * subclass has already looked up, so each field is set once and never reassigned. All inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelranex.R;
import com.pelranex.navigation.BottomNavigationView;

/**
 * Base for the activity_main_sections layout: the drawer around the toolbar, the section
 * container and the bottom bar.
 */
public abstract class ActivityMainSectionsBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * The drawer is the layout's root; the subclass passes slot 0 of its mapped views here.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive already cast by the subclass. The argument order here must match the order in
   * which the subclass passes them.
   */
  protected ActivityMainSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, DrawerLayout drawerLayout,
      FrameLayout mainFragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.mainFragmentContainer = mainFragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params, and attachToRoot decides whether the
    // inflated drawer is also added to it.
    return ViewDataBinding.<ActivityMainSectionsBinding>inflateInternal(inflater, R.layout.activity_main_sections, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainSectionsBinding>inflateInternal(inflater, R.layout.activity_main_sections, null, false, component);
  }

  public static ActivityMainSectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainSectionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main_sections.
    return (ActivityMainSectionsBinding)bind(component, view, R.layout.activity_main_sections);
  }
}

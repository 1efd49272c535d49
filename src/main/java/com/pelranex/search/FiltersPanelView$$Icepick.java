/*
 * Stores the productQueryViewData field of a FiltersPanelView in an Android Bundle as a
 * serializable value. The superclass view state is nested in that same bundle, so both are saved
 * and restored together.
 */
package com.pelranex.search;

import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FiltersPanelView$$Icepick<T extends FiltersPanelView> extends Injector.View<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.pelranex.search.FiltersPanelView$$Icepick.", BUNDLERS);

  @Override public Parcelable restore(T target, Parcelable state) {
    android.os.Bundle bundle = (android.os.Bundle) state;
    target.productQueryViewData = H.getSerializable(bundle, "productQueryViewData");
    // The field is read first, then only the unwrapped parent state goes to the superclass.
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    state = super.save(target, state);
    android.os.Bundle bundle = H.putParent(state);
    H.putSerializable(bundle, "productQueryViewData", target.productQueryViewData);
    return bundle;
  }
}

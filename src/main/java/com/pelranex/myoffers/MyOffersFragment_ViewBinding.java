package com.pelranex.myoffers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.BaseFragment_ViewBinding;
import com.pelranex.R;
import com.pelranex.account.NoAirMilesView;

public final class MyOffersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyOffersFragment target;

  private View termsAndConditionsButtonView;

  public MyOffersFragment_ViewBinding(final MyOffersFragment target, View source) {
    super(target, source);
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.fallback = Utils.findRequiredViewAsType(source, R.id.fallback, "field 'fallback'", ViewGroup.class);
    target.airMilesFallback = Utils.findRequiredViewAsType(source, R.id.no_airmiles_fallback, "field 'airMilesFallback'", NoAirMilesView.class);
    target.currentPage = Utils.findRequiredViewAsType(source, R.id.current_category, "field 'currentPage'", MyOffersFragmentPage.class);
    target.categorySpinner = Utils.findRequiredViewAsType(source, R.id.category_spinner, "field 'categorySpinner'", AppCompatSpinner.class);
    target.categoryContainer = Utils.findRequiredView(source, R.id.category_container, "field 'categoryContainer'");
    target.sortButtonSeparator = Utils.findRequiredView(source, R.id.sortButtonSeparator, "field 'sortButtonSeparator'");
    target.sortButton = Utils.findRequiredView(source, R.id.sortButton, "field 'sortButton'");
    target.directionButton = Utils.findRequiredView(source, R.id.directionButton, "field 'directionButton'");
    target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar, "field 'horizontalProgressBar'", ProgressBar.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, com.gigya.android.sdk.R.id.content, "field 'fragmentContent'", ViewGroup.class);
    // The terms button is named by its number only; the page's own terms card opens the same link
    // when the layout has no view of that number.
    termsAndConditionsButtonView = source.findViewById(2131362447);
    if (termsAndConditionsButtonView != null) {
      termsAndConditionsButtonView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickTermsAndConditionsButton();
        }
      });
    }
  }

  @Override
  public void unbind() {
    MyOffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.fallback = null;
    target.airMilesFallback = null;
    target.currentPage = null;
    target.categorySpinner = null;
    target.categoryContainer = null;
    target.sortButtonSeparator = null;
    target.sortButton = null;
    target.directionButton = null;
    target.horizontalProgressBar = null;
    target.fragmentContent = null;
    if (termsAndConditionsButtonView != null) {
      termsAndConditionsButtonView.setOnClickListener(null);
      termsAndConditionsButtonView = null;
    }

    super.unbind();
  }
}

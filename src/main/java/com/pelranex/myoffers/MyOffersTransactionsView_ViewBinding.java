/*
 * Connects the fields of MyOffersTransactionsView to views in its inflated layout and reads the
 * two circle dimensions as whole pixel sizes. unbind clears the view references once; the
 * dimension ints are left in place.
 */
package com.pelranex.myoffers;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class MyOffersTransactionsView_ViewBinding implements Unbinder {
  private MyOffersTransactionsView target;

  @UiThread
  public MyOffersTransactionsView_ViewBinding(MyOffersTransactionsView target) {
    // The single-argument form searches the target view itself for the bound ids.
    this(target, target);
  }

  @UiThread
  public MyOffersTransactionsView_ViewBinding(MyOffersTransactionsView target, View source) {
    this.target = target;

    // findRequiredView throws an error naming the field when the id is not found under source.
    target.container = Utils.findRequiredView(source, R.id.myoffer_card_transactions, "field 'container'");
    target.transactionsCirclesContainer = Utils.findRequiredViewAsType(source, R.id.myoffer_card_transactions_circles_container, "field 'transactionsCirclesContainer'", ViewGroup.class);
    target.numberOfTransactions = Utils.findRequiredViewAsType(source, R.id.myoffer_card_number_of_transactions, "field 'numberOfTransactions'", TextView.class);

    Resources res = source.getContext().getResources();
    // getDimensionPixelSize rounds the dimension to a whole pixel count.
    target.circleSize = res.getDimensionPixelSize(R.dimen.myoffer_card_transaction_circle_size);
    target.circleMargin = res.getDimensionPixelSize(R.dimen.myoffer_card_transaction_circle_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOffersTransactionsView target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.transactionsCirclesContainer = null;
    target.numberOfTransactions = null;
  }
}

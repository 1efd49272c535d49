/*
 * Connects a MyOffersDebugCard's text fields to its child views and later disconnects them. The
 * constructor resolves each id under the source view, and unbind clears the fields and drops the
 * held card.
 */
package com.pelranex.myoffers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class MyOffersDebugCard_ViewBinding implements Unbinder {
  /**
   * Holds the bound card until unbind; null afterwards marks the bindings as released.
   */
  private MyOffersDebugCard target;

  public MyOffersDebugCard_ViewBinding(MyOffersDebugCard target) {
    // A card that is its own view root searches for the ids under itself.
    this(target, target);
  }

  public MyOffersDebugCard_ViewBinding(MyOffersDebugCard target, View source) {
    this.target = target;

    // Each lookup is required and checked against TextView, so a missing id or a view of another
    // type fails here, and the quoted field name identifies which one.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.featured = Utils.findRequiredViewAsType(source, R.id.featured, "field 'featured'", TextView.class);
    target.goodwill = Utils.findRequiredViewAsType(source, R.id.goodwill, "field 'goodwill'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
    target.daysLeft = Utils.findRequiredViewAsType(source, R.id.daysLeft, "field 'daysLeft'", TextView.class);
    target.newFlag = Utils.findRequiredViewAsType(source, R.id.newFlag, "field 'newFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOffersDebugCard target = this.target;
    // A second unbind on the same binding throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the card's fields lets its views be released while the card object itself is still
    // referenced elsewhere.
    target.name = null;
    target.type = null;
    target.featured = null;
    target.goodwill = null;
    target.startDate = null;
    target.endDate = null;
    target.daysLeft = null;
    target.newFlag = null;
  }
}

/*
 * Looks up the three views of a brand row in the given root view by id and stores them on the
 * holder, failing if any id is absent or has the wrong view type. unbind clears those fields and
 * may run only once, since the holder reference is dropped first.
 */
package com.pelranex.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public class BrandsAdapter$BrandsViewHolder_ViewBinding implements Unbinder {
  private BrandsAdapter.BrandsViewHolder target;

  public BrandsAdapter$BrandsViewHolder_ViewBinding(BrandsAdapter.BrandsViewHolder target,
      View source) {
    this.target = target;

    target.tvBrandTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvBrandTitle'", TextView.class);
    target.tvBrandCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvBrandCount'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrandsAdapter.BrandsViewHolder target = this.target;
    // A second unbind finds the holder reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandTitle = null;
    target.tvBrandCount = null;
    target.ivCheck = null;
  }
}

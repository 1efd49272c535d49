/*
 * Binds ProductDetailsActivity's toolbar on top of the bindings its base class makes, and clears
 * that field again on unbind.
 */
package com.pelranex.productdetails;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

public final class ProductDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProductDetailsActivity target;

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // Without an explicit root view, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target,
            View source) {
        super(target, source);

        this.target = target;

        // The toolbar is looked up under toolbar, the id it has in activity_simple_frame.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ProductDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw the exception above instead of clearing
        // twice.
        this.target = null;

        target.toolbar = null;

        // This class clears its own field before the base class releases its bindings.
        super.unbind();
    }
}

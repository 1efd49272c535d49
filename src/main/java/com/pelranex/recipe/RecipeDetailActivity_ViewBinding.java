/*
 * Binds the activity's toolbar field on top of the base activity bindings and clears it again on
 * unbind. Construction runs the base binding first and then looks up the toolbar. unbind nulls the
 * target reference and the toolbar before calling the base unbind, and a second unbind throws.
 */
package com.pelranex.recipe;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

public final class RecipeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RecipeDetailActivity target;

    public RecipeDetailActivity_ViewBinding(RecipeDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public RecipeDetailActivity_ViewBinding(RecipeDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // The toolbar is looked up under toolbar, the id it has in activity_simple_frame; binding
        // throws without it.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        RecipeDetailActivity target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;

        super.unbind();
    }
}

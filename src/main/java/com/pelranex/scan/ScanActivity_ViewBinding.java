/*
 * Binds ScanActivity's root, autofocus warning and confetti views by id after the base class binds
 * its own views, and clears them again in unbind.
 */
package com.pelranex.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelranex.BaseActivity_ViewBinding;
import com.pelranex.R;

import nl.dionsegijn.konfetti.KonfettiView;

public class ScanActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ScanActivity target;

    public ScanActivity_ViewBinding(ScanActivity target) {
        // Without an explicit view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(ScanActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent from the layout, and the typed lookups also throw
        // if the view has another type.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.noAutoFocusWarning = Utils.findRequiredViewAsType(source, R.id.scan_no_auto_focus_warning, "field 'noAutoFocusWarning'", TextView.class);
        target.confetti = Utils.findRequiredViewAsType(source, R.id.confetti, "field 'confetti'", KonfettiView.class);
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before super.unbind, the reverse of the constructor's order.
        target.root = null;
        target.noAutoFocusWarning = null;
        target.confetti = null;

        super.unbind();
    }
}

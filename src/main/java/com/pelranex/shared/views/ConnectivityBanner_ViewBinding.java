/*
 * Binds ConnectivityBanner's text view field and clears it again. The constructor looks up
 * connectivity_tv in the source view and fails if that view is missing. unbind nulls both the
 * field and the stored target.
 */
package com.pelranex.shared.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

/**
 * ButterKnife's generated class for {@link ConnectivityBanner}.
 */
public class ConnectivityBanner_ViewBinding implements Unbinder {
    private ConnectivityBanner target;

    public ConnectivityBanner_ViewBinding(ConnectivityBanner target) {
        // When only the banner is given, it serves as its own root for the view lookup.
        this(target, target);
    }

    public ConnectivityBanner_ViewBinding(ConnectivityBanner target, View source) {
        this.target = target;

        target.tvConnectivity = Utils.findRequiredViewAsType(source, R.id.connectivity_tv, "field 'tvConnectivity'", TextView.class);
    }

    @Override
    public void unbind() {
        ConnectivityBanner target = this.target;
        // Calling unbind a second time throws, because the target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConnectivity = null;
    }
}

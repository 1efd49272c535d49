/*
 * Connects PriceValidityPeriodDialog's two checkbox fields and four click handlers to views found
 * by id, and undoes this in unbind. Each of the four views is also kept in a field so that unbind
 * can detach its click listener. The checkboxes are both assigned to the dialog and wired to their
 * handlers. The close and save views are wired only. A lookup fails if a required id is missing or
 * a checkbox has the wrong type.
 */
package com.pelranex.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelranex.R;
import com.pelranex.shared.views.FontAppCompatCheckBox;

public class PriceValidityPeriodDialog_ViewBinding implements Unbinder {

    private PriceValidityPeriodDialog target;

    private View view2131362045;
    private View view2131363033;
    private View view2131363042;
    private View view2131362726;

    public PriceValidityPeriodDialog_ViewBinding(PriceValidityPeriodDialog target) {
        // This searches the dialog window's decor view, so the content view must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PriceValidityPeriodDialog_ViewBinding(PriceValidityPeriodDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.current_promotional_period_checkbox, "field 'currentPromotionPeriodCheckbox' and method 'onCurrentPromotionalPeriodChecked'");
        target.currentPromotionPeriodCheckbox = Utils.castView(view, R.id.current_promotional_period_checkbox, "field 'currentPromotionPeriodCheckbox'", FontAppCompatCheckBox.class);
        view2131362045 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // quick double tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCurrentPromotionalPeriodChecked();
            }
        });

        view = Utils.findRequiredView(source, R.id.upcoming_promotional_period_checkbox, "field 'upcomingPromotionPeriodCheckbox' and method 'onUpcomingPromotionPeriodChecked'");
        target.upcomingPromotionPeriodCheckbox = Utils.castView(view, R.id.upcoming_promotional_period_checkbox, "field 'upcomingPromotionPeriodCheckbox'", FontAppCompatCheckBox.class);
        view2131363033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpcomingPromotionPeriodChecked();
            }
        });

        // The close and save views are bound only for their clicks; no dialog field receives them.
        view = Utils.findRequiredView(source, R.id.validity_period_close, "method 'onCloseClicked'");
        view2131363042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.save_promotional_period_button, "method 'onSave'");
        view2131362726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
    }

    @Override
    public void unbind() {
        PriceValidityPeriodDialog target = this.target;
        // Nulling this.target first means any second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentPromotionPeriodCheckbox = null;
        target.upcomingPromotionPeriodCheckbox = null;

        // Removing the listeners also drops their references to the target dialog, and the stored
        // views are then released.
        view2131362045.setOnClickListener(null);
        view2131362045 = null;
        view2131363033.setOnClickListener(null);
        view2131363033 = null;
        view2131363042.setOnClickListener(null);
        view2131363042 = null;
        view2131362726.setOnClickListener(null);
        view2131362726 = null;
    }
}

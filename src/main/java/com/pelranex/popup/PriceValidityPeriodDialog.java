/*
 * Lets the user choose between the current and the upcoming price validity period and saves the
 * choice through the PopupController. The constructor reads the editable view data from the
 * controller, installs its own dismiss handler, inflates and binds the layout, then ticks the box
 * that matches the stored period. The click handlers keep the two checkboxes acting as a radio
 * pair. Saving writes the period back, calls Listener.onRefreshNeeded only when the period
 * changed, and then dismisses. Every dismissal flags the popup as seen before any external dismiss
 * listener runs.
 */
package com.pelranex.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranex.R;
import com.pelranex.controller.PopupController;
import com.pelranex.controller.PopupType;
import com.pelranex.controller.viewdata.ValidityPeriodEditableViewData;
import com.pelranex.fonts.Font;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.shared.views.FontAppCompatCheckBox;

public class PriceValidityPeriodDialog extends Dialog {
    @BindView(R.id.current_promotional_period_checkbox)
    FontAppCompatCheckBox currentPromotionPeriodCheckbox;

    @BindView(R.id.upcoming_promotional_period_checkbox)
    FontAppCompatCheckBox upcomingPromotionPeriodCheckbox;
    
    /**
     * The same object supplies the starting state, is then mutated on save, and is handed back to
     * the controller.
     */
    private final ValidityPeriodEditableViewData validityPeriodEditableViewData;
    /**
     * This is set through the overridden setOnDismissListener and runs after the popup has been
     * flagged as seen.
     */
    private DialogInterface.OnDismissListener externalListener;
    private Listener listener;
    private PopupController popupController;

    public interface Listener {
        void onRefreshNeeded();
    }

    public PriceValidityPeriodDialog(Activity activity, PopupController popupController) {
        super(activity);
        
        this.popupController = popupController;
        this.validityPeriodEditableViewData = popupController.validityPeriodViewData();
        
        // This calls super.setOnDismissListener because this class's override only stores an
        // external listener. popupController is already assigned above, before any dismissal can
        // happen.
        setupDismissButton();

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The transparent window background leaves only the inflated layout's own background
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View view = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_validity_period, null, false).getRoot();
        // Binding must happen after inflation and before the checkbox fields are used below;
        // otherwise those fields would still be null.
        ButterKnife.bind(this, view);
        setContentView(view, new ViewGroup.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.price_validity_popup_width), ViewGroup.LayoutParams.WRAP_CONTENT));

        //Custom sections in text
        currentPromotionPeriodCheckbox.setText(buildText(R.string.shopping_period_current_caption, R.string.shopping_period_current_value));
        upcomingPromotionPeriodCheckbox.setText(buildText(R.string.shopping_period_upcoming_caption, R.string.shopping_period_upcoming_value));

        // Any value other than CURRENT, including null, ticks the upcoming box.
        if (validityPeriodEditableViewData.validityPeriod() == ValidityPeriod.CURRENT) {
            currentPromotionPeriodCheckbox.setChecked(true);
        } else {
            upcomingPromotionPeriodCheckbox.setChecked(true);
        }
    }
    
    private void setupDismissButton() {
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                popupController.flagPopupAsSeen(PopupType.validityDateSelection);
                if (externalListener != null) {
                    externalListener.onDismiss(dialog);
                }
            }
        });
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    /**
     * The caller's listener is stored instead of replacing Dialog's, so the internal handler that
     * flags the popup as seen cannot be removed.
     */
    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        externalListener = listener;
    }

    /**
     * For example, caption "Now" and value "Jan" give "Now Jan". The regular font covers indices 0
     * to 3 and the bold font covers 4 to 7, which leaves the joining space unstyled.
     */
    private Spannable buildText(int caption, int temporaryOffer) {
        String captionText = getContext().getString(caption);
        String offerText = getContext().getString(temporaryOffer);
        String fullText = captionText + " " + offerText;
        Spannable spannable = new SpannableString(fullText);

        spannable.setSpan(Font.getCustomFontSpan(getContext(), Font.MAIN_REGULAR), 0, captionText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(Font.getCustomFontSpan(getContext(), Font.MAIN_BOLD), captionText.length() + 1, fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    @OnClick(R.id.validity_period_close)
    void onCloseClicked(){
        dismiss();
    }

    /**
     * The tapped box is re-checked even if the click has just unchecked it, so exactly one box
     * stays ticked.
     */
    @OnClick(R.id.current_promotional_period_checkbox)
    void onCurrentPromotionalPeriodChecked() {
        currentPromotionPeriodCheckbox.setChecked(true);
        upcomingPromotionPeriodCheckbox.setChecked(false);
    }

    @OnClick(R.id.upcoming_promotional_period_checkbox)
    void onUpcomingPromotionPeriodChecked() {
        upcomingPromotionPeriodCheckbox.setChecked(true);
        currentPromotionPeriodCheckbox.setChecked(false);
    }

    @OnClick(R.id.save_promotional_period_button)
    void onSave() {
        // This is computed before setValidityPeriod because it compares against the stored period,
        // which the next line overwrites.
        boolean hasChanged = hasValidityPeriodChanged();

        validityPeriodEditableViewData.setValidityPeriod(getNewValidityPeriod());
        popupController.updateValidityPeriodViewData(validityPeriodEditableViewData);

        if (this.listener != null) {
            if (hasChanged) {
                listener.onRefreshNeeded();
            }
        }

        dismiss();
    }

    /**
     * This is true only for a switch: CURRENT ticked over a stored UPCOMING, or UPCOMING ticked
     * over a stored CURRENT. Because && binds tighter than ||, these are the only two cases.
     */
    private boolean hasValidityPeriodChanged() {
        ValidityPeriod originalValidityPeriod = validityPeriodEditableViewData.validityPeriod();
        return currentPromotionPeriodCheckbox.isChecked() && (originalValidityPeriod == ValidityPeriod.UPCOMING)
                || (upcomingPromotionPeriodCheckbox.isChecked() && (originalValidityPeriod == ValidityPeriod.CURRENT));
    }

    /**
     * UPCOMING is returned whenever the current box is unticked, whatever the state of the
     * upcoming box.
     */
    private ValidityPeriod getNewValidityPeriod() {
        if (currentPromotionPeriodCheckbox.isChecked()) {
            return ValidityPeriod.CURRENT;
        } else {
            return ValidityPeriod.UPCOMING;
        }
    }
}

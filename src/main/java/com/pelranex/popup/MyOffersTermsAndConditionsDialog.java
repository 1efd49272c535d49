/*
 * Shows an offer's terms and conditions, followed by its start and end dates, in a titleless
 * dialog. It uses the same layout and screen-share width as the description dialog. The whole
 * message is assembled once in createContentView, and the close control dismisses the dialog.
 */
package com.pelranex.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.pelranex.R;
import com.pelranex.controller.viewdata.MyOfferCardViewData;

class MyOffersTermsAndConditionsDialog extends Dialog {

    MyOffersTermsAndConditionsDialog(Activity activity, MyOfferCardViewData viewData) {
        super(activity);

        // Window features have to be requested before setContentView is called below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View contentView = createContentView(activity, viewData);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int)(DimenUtils.getScreenWidth(activity) * activity.getResources().getInteger(R.integer.popup_width_ratio) / 100f), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView, layoutParams);
    }

    private View createContentView(final Activity activity, MyOfferCardViewData viewData) {
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.dialog_myoffers_terms_and_conditions, null);

        TextView tvTCMessage = view.findViewById(R.id.dialog_terms_and_conditions_text);

        // The message is the terms text, then a blank line, then the start date and the end date
        // on separate lines. Each date is passed as a format argument to the starting_date and
        // end_date string resources, so the final wording comes from those resources.
        StringBuilder message = new StringBuilder();
        message.append(viewData.getTermsAndConditions())
               .append("\n\n")
               .append(activity.getString(R.string.starting_date, viewData.getStartDate()))
               .append("\n")
               .append(activity.getString(R.string.end_date, viewData.getEndDate()));

        tvTCMessage.setText(message.toString());

        view.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOffersTermsAndConditionsDialog.this.dismiss();
            }
        });

        return view;
    }
}

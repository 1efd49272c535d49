/*
 * Shows a card section made of a row of transaction circles and a transaction count text, both
 * driven by a MyOfferTransactionViewData. update sets the visibility of the section and its text
 * at once, but defers building the circles to the next pre-draw pass, because the container's
 * width is only known after measuring. displayTransactionCircles then inflates one circle per item
 * it gets back, choosing each circle's background from that item's state. init must bind the views
 * before update is called, since update reads the bound fields.
 */
package com.pelranex.myoffers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;
import com.pelranex.controller.viewdata.MyOfferCustomerTransactionCircleViewData;
import com.pelranex.controller.viewdata.MyOfferTransactionViewData;

import java.util.List;

public class MyOffersTransactionsView extends LinearLayout {
    @BindView(R.id.myoffer_card_transactions)
    View container;
    @BindView(R.id.myoffer_card_transactions_circles_container)
    ViewGroup transactionsCirclesContainer;
    @BindView(R.id.myoffer_card_number_of_transactions)
    TextView numberOfTransactions;

    /**
     * Pixel sizes read at bind time; each circle takes circleSize plus circleMargin on both sides,
     * so its footprint is circleSize + 2 * circleMargin.
     */
    @BindDimen(R.dimen.myoffer_card_transaction_circle_size)
    int circleSize;
    @BindDimen(R.dimen.myoffer_card_transaction_circle_margin)
    int circleMargin;

    public MyOffersTransactionsView(Context context) {
        super(context);
        init(context);
    }

    public MyOffersTransactionsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflation must come before bind, because the bound fields are looked up among the children
     * this inflation adds.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.myoffer_transactions_layout, this, true);
        ButterKnife.bind(this);
    }

    public void update(final Context context, final MyOfferTransactionViewData myOfferTransactionViewData) {
        // The whole section is hidden only when neither circles nor text are wanted; hiding one
        // part alone is handled below.
        container.setVisibility(myOfferTransactionViewData.shouldDisplayCustomerTransactionCircles() || myOfferTransactionViewData.shouldDisplayTransactionText() ? VISIBLE : GONE);

        if (myOfferTransactionViewData.shouldDisplayCustomerTransactionCircles()) {
            // A one-shot pre-draw listener waits until layout has run so that getMeasuredWidth
            // returns a real width rather than zero.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the circles are rebuilt once per update call instead of on
                    // every frame that is drawn.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    int availableWidth = container.getMeasuredWidth() - container.getPaddingLeft() - container.getPaddingRight();

                    // Display as many circles as fit in the available width
                    for (int numberOfCircles = myOfferTransactionViewData.getMaximumNumberOfCircles(); numberOfCircles >= 0; numberOfCircles--) {
                        // Example: circleSize 40 and circleMargin 4 give 48 px per circle; with
                        // 200 px free and a maximum of 6, counts 6 (288) and 5 (240) fail, and 4
                        // (192) fits, so 4 circles are shown. A count of 0 fits whenever the width
                        // is not negative.
                        if ((circleSize + (2 * circleMargin)) * numberOfCircles <= availableWidth) {
                            displayTransactionCircles(context, myOfferTransactionViewData, numberOfCircles);
                            break;
                        }
                    }

                    // Returning true lets the current frame go ahead and draw.
                    return true;
                }
            });
        } else {
            // Only the circles row is hidden here; the text is handled separately below.
            transactionsCirclesContainer.setVisibility(GONE);
        }

        if (myOfferTransactionViewData.shouldDisplayTransactionText()) {
            numberOfTransactions.setText(myOfferTransactionViewData.getTransactionsText());
            numberOfTransactions.setVisibility(VISIBLE);
        } else {
            numberOfTransactions.setVisibility(GONE);
        }
    }

    private void displayTransactionCircles(Context context, MyOfferTransactionViewData myOfferTransactionViewData, int numberOfCircles) {
        // The circles added match the size of the returned list, not numberOfCircles itself.
        List<MyOfferCustomerTransactionCircleViewData> customerTransactionCircleViewDataList = myOfferTransactionViewData.getCustomerTransactionCircleViewDataList(numberOfCircles);
        // Clearing first keeps repeated updates from stacking circles on top of earlier ones.
        transactionsCirclesContainer.removeAllViews();
        transactionsCirclesContainer.setVisibility(VISIBLE);

        for (MyOfferCustomerTransactionCircleViewData viewData : customerTransactionCircleViewDataList) {
            // Inflated with attachToRoot false so it gets the container's layout params; it is
            // added explicitly at the end of the loop.
            View transactionCircle = LayoutInflater.from(context).inflate(R.layout.myoffer_transaction, transactionsCirclesContainer, false);
            TextView textView = transactionCircle.findViewById(R.id.myoffer_transaction_text);
            textView.setText(viewData.getValue());
            // Discontinuous takes precedence over used; if neither applies, the layout's own
            // background stays.
            if (viewData.isDiscontinuousValue()) {
                transactionCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.myoffer_card_transaction_circle_discontinuous));
            } else if (viewData.hasBeenUsed()) {
                transactionCircle.setBackground(ContextCompat.getDrawable(context, R.drawable.myoffer_card_transaction_circle_used));
            }
            transactionsCirclesContainer.addView(transactionCircle);
        }
    }


}

/*
 * Shows the raw values of one offer as labelled text rows. Every constructor ends in init, which
 * inflates the debug layout into this view and then binds the eight text fields. After that,
 * updateData can be called repeatedly to overwrite each row from a MyOfferCardViewData.
 */
package com.pelranex.myoffers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;
import com.pelranex.controller.viewdata.MyOfferCardViewData;
import com.pelranex.controller.viewdata.impl.pelranex.MyOfferCardViewDataImpl;

/**
 * Card that shows the internal values of a myoffer for easier debugging.
 */
public class MyOffersDebugCard extends LinearLayout {

    /**
     * Each field is filled by id from the inflated item_offers_debug layout during init; it stays
     * null until that binding has run.
     */
    @BindView(R.id.name) TextView name;
    @BindView(R.id.type) TextView type;
    @BindView(R.id.featured) TextView featured;
    @BindView(R.id.goodwill) TextView goodwill;
    @BindView(R.id.startDate) TextView startDate;
    @BindView(R.id.endDate) TextView endDate;
    @BindView(R.id.daysLeft) TextView daysLeft;
    @BindView(R.id.newFlag) TextView newFlag;

    public MyOffersDebugCard(Context context) {
        super(context);
        init();
    }

    public MyOffersDebugCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyOffersDebugCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyOffersDebugCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflation must come first because bind looks the ids up in the children it attaches to this
     * layout.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_offers_debug, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Writes one "LABEL: value" string per row; booleans and dates print through string
     * concatenation, so a null date shows as "null".
     */
    public void updateData(MyOfferCardViewData viewData) {
        name.setText("NAME: " + viewData.getDescription());
        // Needs the icon view data and its type to be non-null, since toString is called on the
        // type directly.
        type.setText("TYPE: " + viewData.getMyOfferCardIconViewData().getType().toString());
        featured.setText("FEATURED: " + viewData.isFeatured());
        newFlag.setText("IS NEW: " + viewData.isNew());
        // The goodwill and days-left rows require the passed view data to be a
        // MyOfferCardViewDataImpl; any other implementation fails this cast.
        goodwill.setText("GOODWILL: " + ((MyOfferCardViewDataImpl) viewData).getGoodwill());
        startDate.setText("START DATE: " + viewData.getStartDate());
        endDate.setText("END DATE: " + viewData.getEndDate());
        daysLeft.setText("DAYS LEFT: " + ((MyOfferCardViewDataImpl)viewData).getDaysLeft());
    }
}

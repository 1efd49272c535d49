/*
 * Builds the card icon text for a save-type offer shown as a percentage. The middle value is the
 * offer's third icon text, passed through getCorrectedPercentageText. getTextTypeToParse reports
 * PERCENTAGE, which MyOfferCardIconTextStyleViewDataFactory maps to a superscript on the first
 * '%'.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate7ViewDataImpl extends MyOfferCardIconViewData {

    public MyOfferCardIconTemplate7ViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public MyOfferIconType getType() {
        return MyOfferIconType.SAVE;
    }

    @Override
    public String getTopText() {
        return getBuyXGetYText();
    }

    @Override
    public String getRawMiddleText() {
        return myOffer.offerIconText3();
    }

    @Override
    protected String getCorrectedMiddleText() {
        // Replaces the inherited correction with percentage correction; getRewardText reuses this
        // same corrected value so the icon and reward text agree.
        return getCorrectedPercentageText(getRawMiddleText());
    }

    @Override
    public String getBottomText() {
        return getOffText();
    }

    @Override
    protected TextTypeToParse getTextTypeToParse() {
        return TextTypeToParse.PERCENTAGE;
    }

    @Override
    public String getRewardText() {
        return getBuyXGetYText() + " " + getCorrectedMiddleText() + " " + getOffText();
    }
}

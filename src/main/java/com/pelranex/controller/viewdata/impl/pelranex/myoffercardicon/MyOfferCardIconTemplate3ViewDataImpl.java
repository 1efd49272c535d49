/*
 * SAVE card icon whose middle text from offerIconText1 goes through getCorrectedPercentageText,
 * with no top text and the off label below.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate3ViewDataImpl extends MyOfferCardIconViewData {
    public MyOfferCardIconTemplate3ViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public MyOfferIconType getType() {
        return MyOfferIconType.SAVE;
    }

    @Override
    protected String getRawMiddleText() {
        return myOffer.offerIconText1();
    }

    @Override
    protected String getCorrectedMiddleText() {
        return getCorrectedPercentageText(getRawMiddleText());
    }

    @Override
    public String getTopText() {
        return null;
    }

    @Override
    public String getBottomText() {
        return getOffText();
    }

    @Override
    protected TextTypeToParse getTextTypeToParse() {
        // PERCENTAGE matches the getCorrectedMiddleText override, which corrects the text as a
        // percentage.
        return TextTypeToParse.PERCENTAGE;
    }

    @Override
    public String getRewardText() {
        // Uses the corrected percentage, not the raw offerIconText1, between the save and off
        // labels.
        return getSaveText() + " " + getCorrectedMiddleText() + " " + getOffText();
    }
}

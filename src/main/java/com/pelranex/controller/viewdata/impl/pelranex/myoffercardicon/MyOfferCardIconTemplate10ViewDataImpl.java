/*
 * Card icon data for an AIR_MILES offer whose middle text is a percentage, taken from
 * offerIconText1 and corrected by the base class's getCorrectedPercentageText. The top text is the
 * save label. The bottom and reward texts add the offer's points with the bonus and miles labels.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate10ViewDataImpl extends MyOfferCardIconViewData {
    public MyOfferCardIconTemplate10ViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public MyOfferIconType getType() {
        return MyOfferIconType.AIR_MILES;
    }

    @Override
    public String getTopText() {
        return getSaveText();
    }

    @Override
    public String getRawMiddleText() {
        return myOffer.offerIconText1();
    }

    @Override
    protected String getCorrectedMiddleText() {
        return getCorrectedPercentageText(getRawMiddleText());
    }

    @Override
    public String getBottomText() {
        // Builds two lines. With 500 points this reads "+ 500 ", then the bonus label, a newline,
        // and the miles label.
        return "+ " + myOffer.points() + " " + getBonusText() + "\n" + getMilesText();
    }

    @Override
    protected TextTypeToParse getTextTypeToParse() {
        return TextTypeToParse.PERCENTAGE;
    }

    @Override
    public String getRewardText() {
        return getSaveText() + " " + getCorrectedMiddleText() + " + " + myOffer.points() + " " + getBonusMilesText();
    }
}

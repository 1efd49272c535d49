/*
 * Builds the card icon for an air miles offer that uses the offer's first icon text as the middle
 * value, with currency handling inherited from MyOfferCardIconCurrencyViewDataImpl. It has no top
 * text and keeps the middle text at normal size.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate9ViewDataImpl extends MyOfferCardIconCurrencyViewDataImpl {
    public MyOfferCardIconTemplate9ViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public MyOfferCardIconViewData.MyOfferIconType getType() {
        return MyOfferCardIconViewData.MyOfferIconType.AIR_MILES;
    }

    @Override
    public String getTopText() {
        return null;
    }

    @Override
    public String getRawMiddleText() {
        return myOffer.offerIconText1();
    }

    @Override
    public String getBottomText() {
        // Spreads the text over three lines: the each text; then "+ ", the points and the bonus
        // text; then the miles text. With 500 points, the second line is "+ 500 " followed by the
        // bonus text.
        return getEachText() + "\n" + "+ " + myOffer.points() + " " + getBonusText() + "\n" + getMilesText();
    }

    @Override
    public String getRewardText() {
        // Single-line form of the same content, using the corrected middle value and the combined
        // bonus miles text.
        return getGetText() + " " + getCorrectedMiddleText() + " " + getEachText() + " " + myOffer.points() + " " + getBonusMilesText();
    }

    @Override
    public boolean displayBiggerMiddleTextSize() {
        return false;
    }
}

/*
 * AIR_MILES card icon that shows the offer's points as its middle text with no parsing, no top
 * text, and the bonus miles label below. It also overrides offsetMiddleTextRight to false.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate1ViewDataImpl extends MyOfferCardIconViewData {
    public MyOfferCardIconTemplate1ViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public MyOfferIconType getType() {
        return MyOfferIconType.AIR_MILES;
    }

    @Override
    public String getTopText() {
        return null;
    }

    @Override
    public String getRawMiddleText() {
        // Uses String.valueOf on the points value, so 500 points show as "500". getRewardText
        // places this raw value between the get label and the bonus miles label.
        return String.valueOf(myOffer.points());
    }

    @Override
    protected TextTypeToParse getTextTypeToParse() {
        return TextTypeToParse.NONE;
    }

    @Override
    public String getBottomText() {
        return getBonusMilesText();
    }

    @Override
    public String getRewardText() {
        return getGetText() + " " + getRawMiddleText() + " " + getBonusMilesText();
    }

    @Override
    public boolean offsetMiddleTextRight() {
        return false;
    }
}

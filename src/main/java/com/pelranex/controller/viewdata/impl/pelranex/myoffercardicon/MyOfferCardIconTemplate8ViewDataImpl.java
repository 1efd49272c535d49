/*
 * Builds the card icon for an air miles bonus multiplier offer. It has no top text, and the middle
 * text is the multiplier followed by 'x', so a multiplier of 3 gives "3x". MULTIPLIER parsing lets
 * the style factory mark that 'x' as SMALL.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate8ViewDataImpl extends MyOfferCardIconViewData {
    public MyOfferCardIconTemplate8ViewDataImpl(MyOffer myOffer) {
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
        return myOffer.bonusMultiplier() + "x";
    }

    @Override
    public String getBottomText() {
        return getBonusMilesText();
    }

    @Override
    protected TextTypeToParse getTextTypeToParse() {
        return TextTypeToParse.MULTIPLIER;
    }

    @Override
    public String getRewardText() {
        // Builds the multiplier text directly from bonusMultiplier instead of going through
        // getCorrectedMiddleText.
        return getGetText() + " " + myOffer.bonusMultiplier() + "x " + getBonusMilesText();
    }
}

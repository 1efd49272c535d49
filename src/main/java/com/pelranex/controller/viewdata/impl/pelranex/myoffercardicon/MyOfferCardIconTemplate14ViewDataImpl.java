/*
 * CUSTOM card icon that supplies no text at all: the top, middle and bottom texts are null, the
 * parse type is NONE, and the reward text is an empty string.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

public class MyOfferCardIconTemplate14ViewDataImpl extends MyOfferCardIconViewData {
    public MyOfferCardIconTemplate14ViewDataImpl(MyOffer myOffer) {
        super(myOffer);
    }

    @Override
    public MyOfferIconType getType() {
        return MyOfferIconType.CUSTOM;
    }

    @Override
    public String getTopText() {
        return null;
    }

    @Override
    public String getRawMiddleText() {
        return null;
    }

    @Override
    protected TextTypeToParse getTextTypeToParse() {
        return TextTypeToParse.NONE;
    }

    @Override
    public String getBottomText() {
        return null;
    }

    @Override
    public String getRewardText() {
        // Returns an empty string, not null, unlike the other text getters in this class.
        return "";
    }
}

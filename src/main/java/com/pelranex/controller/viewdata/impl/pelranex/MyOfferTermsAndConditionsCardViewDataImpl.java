/*
 * Marks a card as the terms-and-conditions entry by reporting CardType.TERMS_AND_CONDITIONS; it
 * carries no other data.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.CardViewData;

public class MyOfferTermsAndConditionsCardViewDataImpl implements CardViewData
{
    @Override
    public CardType getCardType()
    {
        return CardType.TERMS_AND_CONDITIONS;
    }
}

/*
 * Turns Flipp model objects into flyer view data. A product becomes annotation view data tagged
 * with a product type derived from its item-type code. A publication, with its price validity and
 * validity period, is passed unchanged to a FlyerViewDataImpl. Neither method keeps any state.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.pelranex.controller.viewdata.FlippAnnotationViewData;
import com.pelranex.controller.viewdata.FlippProductViewData;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.FlyerViewDataFactory;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.impl.FlippAnnotationViewDataImpl;
import com.pelranex.controller.viewdata.impl.FlyerViewDataImpl;
import com.pelranex.model.FlippProduct;
import com.pelranex.model.FlippPublication;
import com.pelranex.service.ValidityPeriod;

/**
 * Builds the Pelranex flyer view data, returning a new instance on every call.
 */
public class FlyerViewDataFactoryPelranex implements FlyerViewDataFactory
{
    @Override
    public FlippAnnotationViewData createFlyerAnnotationViewData(FlippProduct flippProduct)
    {
        // Only item type 1 maps to flyerItem and only 5 maps to webLinkOut; every other code, such
        // as 2, leaves the type as unknown. flippProduct must be non-null because itemType() is
        // called on it.
        FlippProductViewData.FlippProductType flippProductType = FlippProductViewData.FlippProductType.unknown;
        if (flippProduct.itemType() == 1)
        {
            flippProductType = FlippProductViewData.FlippProductType.flyerItem;
        }
        else if (flippProduct.itemType() == 5)
        {
            flippProductType = FlippProductViewData.FlippProductType.webLinkOut;
        }

        return new FlippAnnotationViewDataImpl(flippProduct, flippProductType);
    }

    @Override
    public FlyerViewData createFlyerViewData(FlippPublication flippPublication,
                                             PriceValidityViewData priceValidityViewData,
                                             ValidityPeriod validityPeriod)
    {
        return new FlyerViewDataImpl(flippPublication, priceValidityViewData, validityPeriod);
    }
}

/*
 * Contract for turning flyer data into view data: one FlippProduct into an annotation, and one
 * FlippPublication, with its price validity view data and validity period, into flyer view data.
 */
package com.pelranex.controller.viewdata;

import com.pelranex.controller.viewdata.FlippAnnotationViewData;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.model.FlippProduct;
import com.pelranex.model.FlippPublication;
import com.pelranex.service.ValidityPeriod;

public interface FlyerViewDataFactory {
    FlippAnnotationViewData createFlyerAnnotationViewData(FlippProduct flippProduct);

    FlyerViewData createFlyerViewData(FlippPublication flippPublication, PriceValidityViewData priceValidityViewData, ValidityPeriod validityPeriod);
}

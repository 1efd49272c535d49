/*
 * Contract for storing and reading back the brand list held as `BrandViewData`.
 */
package com.pelranex.service.catalog.filtering;

import com.pelranex.controller.viewdata.BrandViewData;

import java.util.List;

public interface  BrandsCacheService {

    void save (List<BrandViewData> brands);

    List<BrandViewData> loadBrands();
}

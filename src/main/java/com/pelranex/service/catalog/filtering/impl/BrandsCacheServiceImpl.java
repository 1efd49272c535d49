/*
 * Holds the brand list in memory: `save` replaces the list and `loadBrands` returns whatever was
 * saved last.
 */
package com.pelranex.service.catalog.filtering.impl;

import com.pelranex.controller.viewdata.BrandViewData;
import com.pelranex.service.catalog.filtering.BrandsCacheService;

import java.util.ArrayList;
import java.util.List;

public class BrandsCacheServiceImpl implements BrandsCacheService {

    /**
     * Starts as an empty list, so `loadBrands` before any `save` returns an empty list.
     */
    private List<BrandViewData> brands = new ArrayList<>();

    @Override
    public void save(List<BrandViewData> brands) {
        // Keeps the caller's list reference as it is; later changes to that list show up in
        // `loadBrands`.
        this.brands = brands;
    }

    @Override
    public List<BrandViewData> loadBrands() {
        return brands;
    }
}

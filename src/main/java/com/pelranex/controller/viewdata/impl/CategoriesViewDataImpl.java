/*
 * Holds the category and brand lists for display and sorts the brands by name when constructed.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.BrandViewData;
import com.pelranex.controller.viewdata.CategoriesViewData;
import com.pelranex.controller.viewdata.CategoryViewData;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;

public class CategoriesViewDataImpl implements CategoriesViewData {

    private List<CategoryViewData> categories;
    private List<BrandViewData> brands;

    public CategoriesViewDataImpl(@Nonnull List<CategoryViewData> categories, @Nonnull List<BrandViewData> brands) {
        this.categories = categories;
        this.brands = brands;

        // Sorts the caller's list in place, so the list passed in is reordered too and must be
        // modifiable. A Collator with PRIMARY strength ignores case and accents, so "Éclair" and
        // "eclair" compare equal. Because Collections.sort is stable, they keep their relative
        // order. A new Collator is fetched on every comparison.
        Collections.sort(brands, new Comparator<BrandViewData>() {
            @Override
            public int compare(BrandViewData b1, BrandViewData b2) {
                Collator collator = Collator.getInstance();
                collator.setStrength(Collator.PRIMARY);
                return collator.compare(b1.getBrandName(), b2.getBrandName());
            }
        });
    }



    @Override
    public List<CategoryViewData> getCategories() {
        return categories;
    }

    @Override
    public List<BrandViewData> getBrands() {
        return brands;
    }

}

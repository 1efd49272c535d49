/*
 * Holds mutable query state for product searches: search term, page index, category, sort order,
 * brand and a set of boolean filter flags. It can be seeded from a CategoryQueryViewData, which
 * copies its category, flags, sort, brand name and brand list, or created empty with relevance
 * sorting. hasFilters, clearFilters and createActiveFilters all work from the same brand name and
 * seven flags. createActiveFilters turns each active one into a Filter that is given this query.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.BrandViewData;
import com.pelranex.controller.viewdata.CategoryQueryViewData;
import com.pelranex.controller.viewdata.CategoryViewData;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.model.SortField;
import com.pelranex.viewmodel.product.search.filter.BrandFilter;
import com.pelranex.viewmodel.product.search.filter.Filter;
import com.pelranex.viewmodel.product.search.filter.GlutenFreeFilter;
import com.pelranex.viewmodel.product.search.filter.InFlyerOnlyFilter;
import com.pelranex.viewmodel.product.search.filter.InPromotionOnlyFilter;
import com.pelranex.viewmodel.product.search.filter.MadeOnlyInQuebecFilter;
import com.pelranex.viewmodel.product.search.filter.NewProductOnlyFilter;
import com.pelranex.viewmodel.product.search.filter.PastPurchaseOnlyFilter;
import com.pelranex.viewmodel.product.search.filter.PopularProductsFilter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductQueryViewDataImpl implements ProductQueryViewData {

    /**
     * Null until it is set; neither constructor assigns it.
     */
    private String searchTerm;
    /**
     * Defaults to 0; neither constructor changes it.
     */
    private int pageIndex;

    private CategoryViewData categoryViewData;
    private boolean glutenFree;
    private boolean popularProducts;
    private boolean madeInQuebecOnly;
    private boolean inFlyerOnly;
    private boolean newProductOnly;
    private boolean pastPurchaseOnly;
    private boolean inPromotionOnly;
    private String brandName;
    private List<BrandViewData> brandViewDatas;
    private SortField sortField;
    private String rootSearchPage;
    /**
     * Starts as true and is neither copied by the seeding constructor nor reset by clearFilters.
     */
    private boolean inFlyerEditable = true;

    /**
     * The search term, page index, root search page and inFlyerEditable keep their defaults (null,
     * 0, null, true). The brand list is kept as the same reference, so changes to it show here.
     */
    public ProductQueryViewDataImpl(@Nonnull CategoryQueryViewData categoryQueryViewData) {
        this.categoryViewData = categoryQueryViewData.getCategoryViewData();
        this.madeInQuebecOnly = categoryQueryViewData.madeInQuebecOnly();
        this.inFlyerOnly = categoryQueryViewData.inFlyerOnly();
        this.newProductOnly = categoryQueryViewData.newProductOnly();
        this.pastPurchaseOnly = categoryQueryViewData.pastPurchaseOnly();
        this.inPromotionOnly = categoryQueryViewData.inPromotionOnly();
        this.sortField = categoryQueryViewData.getSortField();
        this.brandName = categoryQueryViewData.getBrandName();
        this.brandViewDatas = categoryQueryViewData.getCurrentBrands();
        this.glutenFree = categoryQueryViewData.glutenFree();
        this.popularProducts = categoryQueryViewData.popularProducts();
    }

    /**
     * Besides Relevance sorting, the category, brand name and brand list start as null and every
     * flag starts as false.
     */
    public ProductQueryViewDataImpl(){
        this.sortField = SortField.Relevance;
    }
    @Override
    public String getSearchTerm() {
        return searchTerm;
    }

    @Override
    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void setPageIndex(int index) {
        this.pageIndex = index;
    }

    @Override
    public CategoryViewData getCategoryViewData() {
        return categoryViewData;
    }

    @Override
    public void setCategoryViewData(CategoryViewData categoryViewData) {
        this.categoryViewData = categoryViewData;
    }

    @Override public boolean glutenFree() {
        return glutenFree;
    }

    @Override public void setGlutenFree(boolean glutenFree) {
        this.glutenFree = glutenFree;
    }

    @Override public boolean popularProducts() {
        return popularProducts;
    }

    @Override public void setPopularProducts(boolean popularProducts) {
        this.popularProducts = popularProducts;
    }

    @Override
    public boolean madeInQuebecOnly() {
        return madeInQuebecOnly;
    }

    @Override
    public void setMadeInQuebecOnly(boolean madeInQuebecOnly) {
        this.madeInQuebecOnly = madeInQuebecOnly;
    }

    @Override
    public boolean inFlyerOnly() {
        return inFlyerOnly;
    }

    @Override
    public void setInFlyerOnly(boolean inFlyerOnly) {
        this.inFlyerOnly = inFlyerOnly;
    }

    @Override
    public boolean newProductOnly() {
        return newProductOnly;
    }

    @Override
    public void setNewProductOnly(boolean newProductOnly) {
        this.newProductOnly = newProductOnly;
    }

    @Override
    public SortField getSortField() {
        return sortField;
    }

    @Override
    public void setSort(SortField sort) {
        this.sortField = sort;
    }

    @Override
    public String getBrandName() {
        return brandName;
    }

    @Override
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Override
    public List<BrandViewData> getCurrentBrands() {
        return brandViewDatas;
    }

    @Override
    public void setCurrentBrands(List<BrandViewData> brands) {
        this.brandViewDatas = brands;
    }

    @Override
    public boolean pastPurchaseOnly() {
        return pastPurchaseOnly;
    }

    @Override
    public void setPastPurchaseOnly(boolean pastPurchaseOnly) {
        this.pastPurchaseOnly = pastPurchaseOnly;
    }

    @Override
    public boolean inPromotionOnly() {
        return inPromotionOnly;
    }

    @Override
    public void setInPromotionOnly(boolean inPromotionOnly) {
        this.inPromotionOnly = inPromotionOnly;
    }

    @Override
    public boolean hasFilters() {
        // Any non-null brand name counts here, while createActiveFilters adds a brand filter only
        // when SCRATCHStringUtils.isNotEmpty accepts the name.
        return inFlyerOnly() || newProductOnly() || madeInQuebecOnly() || pastPurchaseOnly() || inPromotionOnly() || glutenFree() || popularProducts() || getBrandName() != null;
    }

    @Override
    public void clearFilters() {
        setInFlyerOnly(false);
        setMadeInQuebecOnly(false);
        setNewProductOnly(false);
        setBrandName(null);
        setPastPurchaseOnly(false);
        setInPromotionOnly(false);
        setGlutenFree(false);
        setPopularProducts(false);
    }

    @Override
    public String getRootSearchPage() {
        // A null root search page is reported as "".
        return rootSearchPage == null ? "" : rootSearchPage;
    }

    @Override public void setRootSearchPage(String rootSearchPage) {
        this.rootSearchPage = rootSearchPage;
    }

    @Override public boolean inFlyerEditable() {
        return inFlyerEditable;
    }

    @Override public void setInFlyerEditable(boolean editable) {
        inFlyerEditable = editable;
    }

    @Override
    @Nonnull
    public List<Filter> createActiveFilters(LocalizedStringSource resource) {
        List<Filter> filters = new ArrayList<>();


        if (SCRATCHStringUtils.isNotEmpty(brandName)) {
            filters.add(new BrandFilter(resource, this));
        }

        if (madeInQuebecOnly) {
            filters.add(new MadeOnlyInQuebecFilter(resource, this));
        }

        if (inFlyerOnly) {
            filters.add(new InFlyerOnlyFilter(resource, this));
        }

        if (inPromotionOnly) {
            filters.add(new InPromotionOnlyFilter(resource, this));
        }

        if (newProductOnly) {
            filters.add(new NewProductOnlyFilter(resource, this));
        }

        if (pastPurchaseOnly) {
            filters.add(new PastPurchaseOnlyFilter(resource, this));
        }

        if (glutenFree) {
            filters.add(new GlutenFreeFilter(resource, this));
        }

        if (popularProducts) {
            filters.add(new PopularProductsFilter(resource, this));
        }

        return filters;
    }
}

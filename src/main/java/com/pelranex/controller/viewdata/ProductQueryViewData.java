/*
 * Mutable product search query built on CategoryQueryViewData: it adds a root search page, page
 * index, search term and in-flyer flag, each with a setter, and turns its state into a list of
 * active Filter objects.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.viewmodel.product.search.filter.Filter;

import java.util.List;

import javax.annotation.Nonnull;

public interface ProductQueryViewData extends CategoryQueryViewData {
    @ObjectiveCName("rootSearchPage")
    String getRootSearchPage();

    @ObjectiveCName("pageIndex")
    int getPageIndex();

    @ObjectiveCName("searchTerm")
    String getSearchTerm();

    /**
     * Objective-C callers reach this getter as inFlyerHarcoded, while the setter keeps the
     * setInFlyerEditable: name.
     */
    @ObjectiveCName("inFlyerHarcoded")
    boolean inFlyerEditable();

    @ObjectiveCName("setInFlyerEditable:")
    void setInFlyerEditable(boolean inFlyerEditable);

    @ObjectiveCName("setRootSearchPage:")
    void setRootSearchPage(String rootSearchPage);

    @ObjectiveCName("setPageIndex:")
    void setPageIndex(int pageIndex);

    @ObjectiveCName("setSearchTerm:")
    void setSearchTerm(String searchTerm);

    @Nonnull
    List<Filter> createActiveFilters(LocalizedStringSource localizedStringSource);
}

/*
 * Pairs a never-null title with the MyOffersSortOption it selects, for presenting sort choices.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface MyOffersSortOptionViewData {

    @ObjectiveCName("title")
    @Nonnull
    String getTitle();

    @ObjectiveCName("sortOption")
    @Nonnull
    MyOffersSortOption getSortOption();
}

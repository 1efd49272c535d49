package com.pelranex.viewmodel.catalog;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.controller.viewdata.CategoryViewData;
import com.pelranex.routes.AppRoute;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Builds the routes of the catalog screens, with the parameters their view models read back.
 */
public final class CatalogRouteHelper {
    private CatalogRouteHelper() {
    }

    /**
     * The product search results route for a search term, within a category when one is given
     * (its display name, internal name and parents' internal names joined by commas).
     */
    @Nonnull
    public static SCRATCHRoute buildProductSearchResultsRoute(@Nullable String searchTerm, @Nullable CategoryViewData categoryViewData, boolean isFromFlyer) {
        AppRoute.Builder builder = AppRoute.builder()
                .segment(AppRoute.PRODUCT_SEARCH_RESULT)
                .param("searchTerm", searchTerm)
                .param("is_from_flyer", String.valueOf(isFromFlyer));
        if (categoryViewData != null) {
            builder.param("categoryDisplayName", categoryViewData.getDisplayName())
                    .param("categoryInternalName", categoryViewData.getInternalName())
                    .param("hierarchicalNames", SCRATCHStringUtils.join(categoryViewData.getParentHierarchicalInternalNames(), ","));
        }
        return builder.build();
    }
}

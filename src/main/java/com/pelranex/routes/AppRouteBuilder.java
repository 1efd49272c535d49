/*
 * Static factories that assemble SCRATCHRoute values for recurring navigation targets through
 * AppRoute.Builder, pairing each path with the RouteParams keys under which its values travel.
 */
package com.pelranex.routes;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.service.analytics.RecipeTapSource;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AppRouteBuilder {

    @ObjectiveCName("productDetailsWithProductId:productName:source:")
    @Nonnull
    public static SCRATCHRoute buildProductDetails(String productId, String scratchDescription, String screenSource) {
        // Yields the two segments [product_details, productId], matching PRODUCT_DETAIL's count of
        // 2, so AppRoute.fromRoute resolves the result to that constant.
        return AppRoute.builder()
                .segment(AppRoute.PRODUCT_DETAIL)
                .segment(productId)
                .param(RouteParams.PRODUCT_DETAIL_PARAM_PRODUCT_NAME, scratchDescription)
                .param(RouteParams.PRODUCT_DETAIL_PARAM_SCREEN_SOURCE, screenSource)
                .build();
    }

    @ObjectiveCName("fromSuccessfulLogin")
    @Nonnull
    public static SCRATCHRoute buildFromSuccessfulLogin() {
        // "login" is the path of no AppRoute constant, so fromRoute returns null for both login
        // routes; the outcome travels only in the success parameter, as the string "true" or
        // "false".
        return AppRoute.builder()
                .segment("login")
                .param(RouteParams.PARAM_LOGIN_SUCCESS, "true")
                .build();
    }

    @ObjectiveCName("fromCancelledLogin")
    @Nonnull
    public static SCRATCHRoute buildFromCancelledLogin() {
        return AppRoute.builder()
                .segment("login")
                .param(RouteParams.PARAM_LOGIN_SUCCESS, "false")
                .build();
    }

    @ObjectiveCName("privacySettingsForImmediateMode")
    @Nonnull
    public static SCRATCHRoute buildPrivacySettingsForImmediateMode() {
        // A single PRIVACY_SETTINGS segment matches that constant's count of 1.
        return AppRoute.builder()
                .segment(AppRoute.PRIVACY_SETTINGS)
                .param(RouteParams.PARAM_PRIVACY_IMMEDIATE_MODE, "true")
                .build();
    }

    @ObjectiveCName("buildRecipeDetailRoute:source:")
    public static SCRATCHRoute buildRecipeDetailRoute(String id, RecipeTapSource source) {
        // The source is sent as source.name(), the exact constant name, so renaming a
        // RecipeTapSource constant changes the value a reader receives.
        return AppRoute.builder()
                .segment(AppRoute.RECIPE_DETAILS)
                .segment(id)
                .param(RouteParams.PARAM_SOURCE, source.name())
                .build();
    }
}

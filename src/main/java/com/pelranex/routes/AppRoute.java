/*
 * Maps the app's navigable screens to a first path segment, an expected segment count and, for
 * most, a view-model class, and converts between these constants and SCRATCHRoute values.
 * fromRoute resolves an incoming route by testing each constant with RoutePredicate in declaration
 * order, and matches reuses that lookup. In the other direction, getRoute wraps a constant's path,
 * while the nested Builder appends further segments such as ids and attaches key/value parameters
 * before producing a route. Fields are final per constant, and each Builder keeps its own segment
 * list and parameter map.
 */
package com.pelranex.routes;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel;
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel;
import com.pelranex.viewmodel.flyer.AllFlyersViewModel;
import com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModel;
import com.pelranex.viewmodel.grocery.filtering.FilterViewModel;
import com.pelranex.viewmodel.grocery.filtering.SortViewModel;
import com.pelranex.viewmodel.home.HomeViewModel;
import com.pelranex.viewmodel.more.MoreViewModel;
import com.pelranex.viewmodel.privacy.PrivacyInviteViewModel;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModel;
import com.pelranex.viewmodel.product.detail.ProductDetailViewModel;
import com.pelranex.viewmodel.product.search.ProductSearchResultViewModel;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;
import com.pelranex.viewmodel.recipe.list.RecipeListViewModel;
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListViewModel;
import com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public enum AppRoute {

    /**
     * A trailing 2 means the route must carry exactly one more segment after the path, typically
     * an id: [recipe_details, 42] resolves to this constant, while [recipe_details] alone resolves
     * to no constant.
     */
    RECIPE_DETAILS(RecipeDetailsViewModel.class, "recipe_details", 2),
    RECIPE_LIST(RecipeListViewModel.class, "recipe_list"),
    HOME(HomeViewModel.class, "home"),
    PRODUCT_DETAIL(ProductDetailViewModel.class, "product_details", 2),
    PERSONALIZED_FLYER(PersonalizedFlyerViewModel.class, "personalized_flyer"),

    PRODUCT_SEARCH(ViewModel.class, "search_products"),
    PRODUCT_SEARCH_RESULT(ProductSearchResultViewModel.class, "product_search_result"),
    GROCERY(CatalogRootCategoryViewModel.class, "grocery"),
    SEARCH_SORT(SortViewModel.class, "sort", 2),
    SEARCH_FILTER(FilterViewModel.class, "filter"),

    SHOPPING_LISTS(ShoppingListViewModel.class, "shopping_lists"),
    SHOPPING_LIST_CREATION(CreateShoppingListViewModel.class, "shopping_list_creation", 2),

    ADDRESS_PHONE_NUMBER_ENTRY(AddressPhoneNumberEntryDialogViewModel.class, "address_phone_number_entry"),

    ALL_FLYERS(AllFlyersViewModel.class, "all_flyers"),

    MORE(MoreViewModel.class, "more"),

    PRIVACY_SETTINGS_INVITE(PrivacyInviteViewModel.class, "privacy_settings_invite"),
    PRIVACY_SETTINGS(PrivacySettingsViewModel.class, "privacy_settings"),

    STORE_LOCATOR(ViewModel.class, "store_locator"),
    MY_OFFERS(ViewModel.class, "my_offers"),

    /**
     * Built without a view-model class, so getViewModelClass returns null for STAMPS,
     * REDEEM_STAMPS_GIFT and ORDER_DETAIL.
     */
    STAMPS("stamps"),
    REDEEM_STAMPS_GIFT("gifting", 2),

    ORDER_DETAIL("order_detail", 2);

    private final Class<? extends ViewModel> viewModelClass;
    private final String path;
    /**
     * Exact segment count a route needs to resolve to this constant, counting the path segment
     * itself.
     */
    private final int numSegments;

    /**
     * The three shorter constructors delegate to the full one, filling in a null class and a count
     * of 1 when these are omitted.
     */
    AppRoute(@Nonnull String path) {
        this(null, path, 1);
    }

    AppRoute(@Nullable Class<? extends ViewModel> viewModelClass, @Nonnull String path) {
        this(viewModelClass, path, 1);
    }

    AppRoute(@Nonnull String path, int numSegments) {
        this(null, path, numSegments);
    }

    AppRoute(@Nullable Class<? extends ViewModel> viewModelClass, @Nonnull String path, int numSegments) {
        this.viewModelClass = viewModelClass;
        this.path = path;
        this.numSegments = numSegments;
    }

    @ObjectiveCName("from:")
    @Nullable
    public static AppRoute fromRoute(SCRATCHRoute route) {
        // Tests every constant in declaration order and returns the first one RoutePredicate
        // accepts, or null when none does; since all paths listed here differ, at most one
        // constant can match.
        return Stream.of(AppRoute.values())
                .filter(new RoutePredicate(route))
                .findFirst()
                .orElse(null);
    }

    public static Builder builder() {
        return new Builder();
    }

    public Class<? extends ViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @ObjectiveCName("route")
    @Nonnull
    public SCRATCHRoute getRoute() {
        // Wraps the path string alone, with no id segment or parameters; AppRouteBuilder builds
        // its two-segment routes through Builder instead.
        return new SCRATCHRoute(this.path);
    }

    @ObjectiveCName("path")
    @Nonnull
    public String getPath() {
        return path;
    }

    public boolean matches(SCRATCHRoute route) {
        // Identity check against the lookup result; it is false when the route resolves to no
        // constant, since null never equals this.
        return this == AppRoute.fromRoute(route);
    }

    private static class RoutePredicate implements Predicate<AppRoute> {
        private final SCRATCHRoute route;

        RoutePredicate(SCRATCHRoute route) {
            this.route = route;
        }

        @Override
        public boolean test(AppRoute value) {
            // The segment count is compared first and && short-circuits, so the first segment is
            // read only once the counts agree; an empty route has a count of 0, which no constant
            // has, so it is rejected before getFirstSegment is called.
            return value.numSegments == route.getPathSegments().size() &&
                    value.path.equals(route.getFirstSegment());
        }
    }

    @ParametersAreNonnullByDefault
    public static class Builder {
        /**
         * Segments keep call order, so the first segment call sets the path that fromRoute later
         * compares.
         */
        private final List<String> segments = new ArrayList<>();
        /**
         * A repeated key overwrites the earlier value; a null value is stored as given.
         */
        private final Map<String, String> params = new HashMap<>();

        public Builder segment(AppRoute newSegment) {
            this.segments.add(newSegment.getPath());
            return this;
        }

        public Builder segment(String newSegment) {
            this.segments.add(newSegment);
            return this;
        }

        public Builder param(String key, @Nullable String value) {
            this.params.put(key, value);
            return this;
        }

        public SCRATCHRoute build() {
            return new SCRATCHRoute(this.segments, this.params);
        }
    }
}

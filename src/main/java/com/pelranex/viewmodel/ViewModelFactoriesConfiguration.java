/*
 * Exposes each concrete view-model implementation as the ViewModelFactory it already is, pairing a
 * view-model type with the kind of input it is created from. Every method takes an already-built
 * instance and returns that same object, only widened to ViewModelFactory<ViewModel, Input>. The
 * class creates nothing and keeps no state. The second type argument varies: SCRATCHRoute for the
 * route-keyed models, a view-data or nested Context type for item and cell models, and Object or
 * String where the implementation is typed that way. Because the return value is the parameter
 * itself, each Impl must be a subtype of the matching ViewModelFactory, or this class stops
 * compiling.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.controller.viewdata.CategoryQueryViewData;
import com.pelranex.controller.viewdata.CategoryViewData;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.OnlineOrderTimeSlot;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.viewmodel.cart.CartStatusViewModel;
import com.pelranex.viewmodel.cart.CartStatusViewModelImpl;
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryItemViewModel;
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryItemViewModelImpl;
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel;
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModelImpl;
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModel;
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModelImpl;
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModel;
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModelImpl;
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel;
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModelImpl;
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel;
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelImpl;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModelImpl;
import com.pelranex.viewmodel.flyer.AllFlyersViewModel;
import com.pelranex.viewmodel.flyer.AllFlyersViewModelImpl;
import com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModel;
import com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModelImpl;
import com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel;
import com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModelImpl;
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel;
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModelImpl;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCellImpl;
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCell;
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCellImpl;
import com.pelranex.viewmodel.grocery.filtering.FilterViewModel;
import com.pelranex.viewmodel.grocery.filtering.FilterViewModelImpl;
import com.pelranex.viewmodel.grocery.filtering.SortViewModel;
import com.pelranex.viewmodel.grocery.filtering.SortViewModelImpl;
import com.pelranex.viewmodel.more.MoreSection;
import com.pelranex.viewmodel.more.MoreViewModel;
import com.pelranex.viewmodel.more.MoreViewModelImpl;
import com.pelranex.viewmodel.more.cells.MoreSectionCellViewModel;
import com.pelranex.viewmodel.more.cells.MoreSectionCellViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacyInviteViewModel;
import com.pelranex.viewmodel.privacy.PrivacyInviteViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacySettingsCellViewModel;
import com.pelranex.viewmodel.privacy.PrivacySettingsCellViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModel;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModelImpl;
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModel;
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModelImpl;
import com.pelranex.viewmodel.product.cells.ProductCellViewModel;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelImpl;
import com.pelranex.viewmodel.product.cells.onlineordertimeslot.OnlineOrderTimeSlotViewModel;
import com.pelranex.viewmodel.product.cells.onlineordertimeslot.OnlineOrderTimeSlotViewModelImpl;
import com.pelranex.viewmodel.product.detail.ProductDetailViewModel;
import com.pelranex.viewmodel.product.detail.ProductDetailViewModelImpl;
import com.pelranex.viewmodel.product.search.ProductFilterViewModel;
import com.pelranex.viewmodel.product.search.ProductFilterViewModelImpl;
import com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModel;
import com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModelImpl;
import com.pelranex.viewmodel.product.search.ProductFiltersViewModel;
import com.pelranex.viewmodel.product.search.ProductFiltersViewModelContext;
import com.pelranex.viewmodel.product.search.ProductFiltersViewModelImpl;
import com.pelranex.viewmodel.product.search.ProductSearchResultViewModel;
import com.pelranex.viewmodel.product.search.ProductSearchResultViewModelImpl;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModelImpl;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModelImpl;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModelImpl;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.cell.PlaceHolderShoppingListCellViewModel;
import com.pelranex.viewmodel.shoppinglist.cell.PlaceHolderShoppingListCellViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModel;
import com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel;
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListViewModel;
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModel;
import com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModelImpl;
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel;
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModelImpl;
import com.pelranex.viewmodel.textfield.TextInputViewModel;
import com.pelranex.viewmodel.textfield.TextInputViewModelImpl;

/**
 * Package-private and without fields, so only code in com.pelranex.viewmodel can call these
 * methods, and each call returns exactly the instance its caller passes in.
 */
class ViewModelFactoriesConfiguration {
    /**
     * The dialog implementation is typed against SCRATCHRoute, the same input type used by the
     * other route-keyed models below.
     */
    ViewModelFactory<AddressPhoneNumberEntryDialogViewModel, SCRATCHRoute> addressPhoneNumberEntryDialogViewModel(AddressPhoneNumberEntryDialogViewModelImpl instance) {
        return instance;
    }

    /**
     * Input is the view model's own nested Context type rather than a route or view data. The text
     * input, radio group, product cell, privacy cell, nutritional facts item and flyer header
     * methods follow the same pattern.
     */
    ViewModelFactory<AirMilesTextInputViewModel, AirMilesTextInputViewModel.Context> airMilesTextInputViewModel(AirMilesTextInputViewModelImpl instance) {
        return instance;
    }

    /**
     * Takes the same AllFlyersViewModelImpl type and declares the same return type as
     * moreFlyersViewModel; the two methods differ only in name.
     */
    ViewModelFactory<AllFlyersViewModel, SCRATCHRoute> allFlyerViewModel(AllFlyersViewModelImpl instance) {
        return instance;
    }

    /**
     * Cart status is route-keyed, so changing its input type here means changing what the
     * implementation accepts as well.
     */
    ViewModelFactory<CartStatusViewModel, SCRATCHRoute> cartStatusViewModel(CartStatusViewModelImpl instance) {
        return instance;
    }

    /**
     * Root category items, subcategory icons and subcategory items all take CategoryViewData, so a
     * single category record can serve as input to each of the three.
     */
    ViewModelFactory<CatalogRootCategoryItemViewModel, CategoryViewData> catalogRootCategoryItemViewModel(CatalogRootCategoryItemViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<CatalogRootCategoryViewModel, SCRATCHRoute> catalogRootCategoryViewModel(CatalogRootCategoryViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<CatalogSubcategoryIconViewModel, CategoryViewData> catalogSubcategoryIconViewModel(CatalogSubcategoryIconViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<CatalogSubcategoryItemViewModel, CategoryViewData> catalogSubcategoryItemViewModel(CatalogSubcategoryItemViewModelImpl instance) {
        return instance;
    }

    /**
     * Unlike the subcategory cells above, the subcategory view model is keyed by
     * CategoryQueryViewData rather than by one category.
     */
    ViewModelFactory<CatalogSubcategoryViewModel, CategoryQueryViewData> catalogSubcategoryViewModel(CatalogSubcategoryViewModelImpl instance) {
        return instance;
    }

    /**
     * The privacy invite and privacy settings models are route-keyed, while the settings cell
     * below takes its own Context.
     */
    ViewModelFactory<PrivacyInviteViewModel, SCRATCHRoute> createPrivacyInviteViewModel(PrivacyInviteViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<PrivacySettingsCellViewModel, PrivacySettingsCellViewModel.Context> createPrivacySettingsCellViewModel(PrivacySettingsCellViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<PrivacySettingsViewModel, SCRATCHRoute> createPrivacySettingsViewModel(PrivacySettingsViewModelImpl instance) {
        return instance;
    }

    /**
     * Summary and full nutritional facts models share RecipeNutritionalFactsViewData as input,
     * while the item model uses its own nested Context.
     */
    ViewModelFactory<RecipeNutritionalFactsItemViewModel, RecipeNutritionalFactsItemViewModel.Context> createRecipeNutritionalFactsItemViewModel(RecipeNutritionalFactsItemViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<RecipeNutritionalFactsSummaryViewModel, RecipeNutritionalFactsViewData> createRecipeNutritionalFactsSummaryViewModel(RecipeNutritionalFactsSummaryViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<RecipeNutritionalFactsViewModel, RecipeNutritionalFactsViewData> createRecipeNutritionalFactsViewModel(RecipeNutritionalFactsViewModelImpl instance) {
        return instance;
    }

    /**
     * Object as the input type means the implementation accepts a value of any type; the empty
     * flyers cell and postal code entry cell are declared the same way.
     */
    ViewModelFactory<CreateShoppingListCellViewModel, Object> createShoppingListCellViewModel(CreateShoppingListCellViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<CreateShoppingListViewModel, SCRATCHRoute> createShoppingListViewModel(CreateShoppingListViewModelImpl instance) {
        return instance;
    }

    /**
     * The input is a ProductCellViewModel, so a detail cell is produced from an existing product
     * cell view model rather than from raw product data.
     */
    ViewModelFactory<DetailProductCellViewModel, ProductCellViewModel> detailProductCellViewModel(DetailProductCellViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<EmptyFlyersCellViewModel, Object> emptyFlyersCellViewModel(EmptyFlyersCellViewModelImpl instance) {
        return instance;
    }

    /**
     * Filtering takes ProductQueryViewData, while sorting further down is keyed only by
     * SCRATCHRoute.
     */
    ViewModelFactory<FilterViewModel, ProductQueryViewData> filterProductsViewModel(FilterViewModelImpl instance) {
        return instance;
    }

    /**
     * Each flyer cell is created from one FlyerViewData.
     */
    ViewModelFactory<FlyerCellViewModel, FlyerViewData> flyerCellViewModel(FlyerCellViewModelImpl instance) {
        return instance;
    }

    /**
     * Each cell in the more screen's list is derived from a single MoreSection value.
     */
    ViewModelFactory<MoreSectionCellViewModel, MoreSection> moreCellViewModel(MoreSectionCellViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<AllFlyersViewModel, SCRATCHRoute> moreFlyersViewModel(AllFlyersViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<MoreViewModel, SCRATCHRoute> moreViewModel(MoreViewModelImpl instance) {
        return instance;
    }

    /**
     * The OnlineOrderTimeSlot view data itself is the input, without a separate Context wrapper.
     */
    ViewModelFactory<OnlineOrderTimeSlotViewModel, OnlineOrderTimeSlot> onlineOrderTimeSlotViewModel(OnlineOrderTimeSlotViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<PersonalizedFlyerHeaderCell, PersonalizedFlyerHeaderCell.Context> personalizedFlyerHeaderCell(PersonalizedFlyerHeaderCellImpl instance) {
        return instance;
    }

    /**
     * The personalized flyer model is route-keyed, while its header cell above is created from
     * PersonalizedFlyerHeaderCell.Context.
     */
    ViewModelFactory<PersonalizedFlyerViewModel, SCRATCHRoute> personalizedFlyerViewModel(PersonalizedFlyerViewModelImpl instance) {
        return instance;
    }

    /**
     * The fully qualified return type names the same class as the import, so it is the same type
     * used elsewhere. Placeholder and regular shopping list cells both take ShoppingListViewData
     * as input.
     */
    ViewModelFactory<com.pelranex.viewmodel.shoppinglist.cell.PlaceHolderShoppingListCellViewModel, ShoppingListViewData> placeHolderShoppingListCellViewModel(PlaceHolderShoppingListCellViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<PostalCodeEntryCell, Object> postalCodeEntryViewModel(PostalCodeEntryCellImpl instance) {
        return instance;
    }

    /**
     * Product cells take their own Context, and the ProductCellViewModel they produce is itself
     * the input type for detailProductCellViewModel.
     */
    ViewModelFactory<ProductCellViewModel, ProductCellViewModel.Context> productCellViewModel(ProductCellViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<ProductDetailViewModel, SCRATCHRoute> productDetailViewModel(ProductDetailViewModelImpl instance) {
        return instance;
    }

    /**
     * The only method here whose input type is a plain String.
     */
    ViewModelFactory<ProductFilterViewModel, String> productFilterViewModel(ProductFilterViewModelImpl instance) {
        return instance;
    }

    /**
     * The empty-state cell for product filters shares ProductQueryViewData with
     * filterProductsViewModel, while the filters list itself takes a dedicated
     * ProductFiltersViewModelContext.
     */
    ViewModelFactory<ProductFiltersEmptyCellViewModel, ProductQueryViewData> productFiltersEmptyCellViewModel(ProductFiltersEmptyCellViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<ProductFiltersViewModel, ProductFiltersViewModelContext> productFiltersViewModel(ProductFiltersViewModelImpl instance) {
        return instance;
    }

    /**
     * Product detail, search result, recipe details and shopping list models are all route-keyed.
     */
    ViewModelFactory<ProductSearchResultViewModel, SCRATCHRoute> productSearchResultViewModel(ProductSearchResultViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<RadioButtonGroupViewModel, RadioButtonGroupViewModel.Context> radioButtonGroupViewModel(RadioButtonGroupViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<RecipeDetailsViewModel, SCRATCHRoute> recipeDetailsViewModel(RecipeDetailsViewModelImpl instance) {
        return instance;
    }

    /**
     * Shares ShoppingListViewData with the placeholder cell, so either cell type can be built from
     * the same list record.
     */
    ViewModelFactory<ShoppingListCellViewModel, ShoppingListViewData> shoppingListCellViewModel(ShoppingListCellViewModelImpl instance) {
        return instance;
    }

    ViewModelFactory<ShoppingListViewModel, SCRATCHRoute> shoppingListViewModel(ShoppingListViewModelImpl instance) {
        return instance;
    }

    /**
     * Sorting is keyed by SCRATCHRoute alone, with no query view data passed in.
     */
    ViewModelFactory<SortViewModel, SCRATCHRoute> sortProductsViewModel(SortViewModelImpl instance) {
        return instance;
    }

    /**
     * Uses TextInputViewModel.Context, a type separate from the AirMilesTextInputViewModel.Context
     * used by the AirMiles variant above.
     */
    ViewModelFactory<TextInputViewModel, TextInputViewModel.Context> textInputViewModel(TextInputViewModelImpl instance) {
        return instance;
    }

}

/*
 * Wires view-model factories into the Itch provider system. Each nested class is an
 * ItchNewInstanceProvider whose get() asks its inherited scope for one concrete view-model
 * implementation class, using an empty qualifier set. It hands that result to the matching method
 * of one shared ViewModelFactoriesConfiguration. The providers add no logic of their own: what
 * each returned ViewModelFactory does is decided by the configuration method it calls. Control
 * runs from the caller of get(), through the scope lookup, into the configuration, and back out as
 * a typed factory.
 */
package com.pelranex.viewmodel;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.controller.viewdata.CategoryQueryViewData;
import com.pelranex.controller.viewdata.CategoryViewData;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.OnlineOrderTimeSlot;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.RecipeNutritionalFactsViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.viewmodel.cart.CartStatusViewModelImpl;
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryItemViewModelImpl;
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModelImpl;
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModelImpl;
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModelImpl;
import com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModelImpl;
import com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModelImpl;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModelImpl;
import com.pelranex.viewmodel.flyer.AllFlyersViewModel;
import com.pelranex.viewmodel.flyer.AllFlyersViewModelImpl;
import com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModelImpl;
import com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModelImpl;
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModelImpl;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCellImpl;
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCell;
import com.pelranex.viewmodel.flyer.cells.PostalCodeEntryCellImpl;
import com.pelranex.viewmodel.grocery.filtering.FilterViewModel;
import com.pelranex.viewmodel.grocery.filtering.FilterViewModelImpl;
import com.pelranex.viewmodel.grocery.filtering.SortViewModel;
import com.pelranex.viewmodel.grocery.filtering.SortViewModelImpl;
import com.pelranex.viewmodel.more.MoreSection;
import com.pelranex.viewmodel.more.MoreViewModelImpl;
import com.pelranex.viewmodel.more.cells.MoreSectionCellViewModel;
import com.pelranex.viewmodel.more.cells.MoreSectionCellViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacyInviteViewModel;
import com.pelranex.viewmodel.privacy.PrivacyInviteViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacySettingsCellViewModel;
import com.pelranex.viewmodel.privacy.PrivacySettingsCellViewModelImpl;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModel;
import com.pelranex.viewmodel.privacy.PrivacySettingsViewModelImpl;
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModelImpl;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelImpl;
import com.pelranex.viewmodel.product.cells.onlineordertimeslot.OnlineOrderTimeSlotViewModelImpl;
import com.pelranex.viewmodel.product.detail.ProductDetailViewModelImpl;
import com.pelranex.viewmodel.product.search.ProductFilterViewModelImpl;
import com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModelImpl;
import com.pelranex.viewmodel.product.search.ProductFiltersViewModelContext;
import com.pelranex.viewmodel.product.search.ProductFiltersViewModelImpl;
import com.pelranex.viewmodel.product.search.ProductSearchResultViewModelImpl;
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModelImpl;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModelImpl;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModelImpl;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.cell.PlaceHolderShoppingListCellViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListViewModelImpl;
import com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModelImpl;
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModelImpl;
import com.pelranex.viewmodel.textfield.TextInputViewModelImpl;

/**
 * Acts only as a holder for the nested provider classes and the shared configuration; it declares
 * no constructor or instance members. Every nested class is static, so each one reaches the
 * configuration through the static field rather than through an outer instance.
 */
public class ViewModelFactoriesConfiguration_ItchProviders {
    /**
     * Built once, when the enclosing class is first initialized, and then used by every provider's
     * get(), so any state ViewModelFactoriesConfiguration keeps is shared by all of them.
     */
    private static ViewModelFactoriesConfiguration configuration = new ViewModelFactoriesConfiguration();

    /**
     * Every provider below repeats this pattern. The type argument in the extends clause and the
     * return type of get() must name the same ViewModelFactory type, and the configuration method
     * called must return exactly that type, or the class does not compile. Changing a view-model
     * interface or its second type argument means editing all three places together.
     */
    public static class CreatePrivacySettingsCellViewModel extends ItchNewInstanceProvider<ViewModelFactory<PrivacySettingsCellViewModel, PrivacySettingsCellViewModel.Context>> {
        @Override
        public ViewModelFactory<PrivacySettingsCellViewModel, PrivacySettingsCellViewModel.Context> get() {
            // scope is not declared in this class, so it is inherited from
            // ItchNewInstanceProvider. The lookup key is the concrete Impl class wrapped by
            // ItchType.of, not the interface, and the qualifier set passed is empty. Whatever the
            // scope returns goes straight to the configuration; get() neither caches nor checks
            // it.
            return configuration.createPrivacySettingsCellViewModel(scope.get(ItchType.of(PrivacySettingsCellViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Its factory's second type argument is SCRATCHRoute. The same holds for the more, all-flyers,
     * address dialog, create and list shopping-list, sort, catalog root, search result, product
     * detail, cart status and recipe details providers below.
     */
    public static class CreatePrivacySettingsViewModel extends ItchNewInstanceProvider<ViewModelFactory<PrivacySettingsViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<PrivacySettingsViewModel, SCRATCHRoute> get() {
            return configuration.createPrivacySettingsViewModel(scope.get(ItchType.of(PrivacySettingsViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Same shape as the privacy settings provider above, but it looks up
     * PrivacyInviteViewModelImpl and goes through createPrivacyInviteViewModel. The two share
     * nothing besides the common configuration object.
     */
    public static class CreatePrivacyInviteViewModel extends ItchNewInstanceProvider<ViewModelFactory<PrivacyInviteViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<PrivacyInviteViewModel, SCRATCHRoute> get() {
            return configuration.createPrivacyInviteViewModel(scope.get(ItchType.of(PrivacyInviteViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Uses the nested Context of RecipeNutritionalFactsItemViewModel as its second type argument,
     * unlike the two recipe providers that follow, which both use RecipeNutritionalFactsViewData.
     */
    public static class CreateRecipeNutritionalFactsItemViewModel extends ItchNewInstanceProvider<ViewModelFactory<RecipeNutritionalFactsItemViewModel, RecipeNutritionalFactsItemViewModel.Context>> {
        @Override
        public ViewModelFactory<RecipeNutritionalFactsItemViewModel, RecipeNutritionalFactsItemViewModel.Context> get() {
            return configuration.createRecipeNutritionalFactsItemViewModel(scope.get(ItchType.of(RecipeNutritionalFactsItemViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Shares its second type argument, RecipeNutritionalFactsViewData, with the summary provider
     * below; the two differ only in interface, Impl class looked up and configuration method
     * called.
     */
    public static class CreateRecipeNutritionalFactsViewModel extends ItchNewInstanceProvider<ViewModelFactory<RecipeNutritionalFactsViewModel, RecipeNutritionalFactsViewData>> {
        @Override
        public ViewModelFactory<RecipeNutritionalFactsViewModel, RecipeNutritionalFactsViewData> get() {
            return configuration.createRecipeNutritionalFactsViewModel(scope.get(ItchType.of(RecipeNutritionalFactsViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Each provider here calls a configuration method no other provider calls. Another view model
     * fed by RecipeNutritionalFactsViewData would therefore need its own Impl lookup and its own
     * configuration method, following this shape.
     */
    public static class CreateRecipeNutritionalFactsSummaryViewModel extends ItchNewInstanceProvider<ViewModelFactory<RecipeNutritionalFactsSummaryViewModel, RecipeNutritionalFactsViewData>> {
        @Override
        public ViewModelFactory<RecipeNutritionalFactsSummaryViewModel, RecipeNutritionalFactsViewData> get() {
            return configuration.createRecipeNutritionalFactsSummaryViewModel(scope.get(ItchType.of(RecipeNutritionalFactsSummaryViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The provider's name differs from what it builds: it resolves MoreSectionCellViewModelImpl,
     * calls moreCellViewModel, and types its factory on MoreSectionCellViewModel with MoreSection
     * as the second argument. Search by the Impl class rather than by this class name.
     */
    public static class MoreCellViewModel extends ItchNewInstanceProvider<ViewModelFactory<MoreSectionCellViewModel, MoreSection>> {
        @Override
        public ViewModelFactory<MoreSectionCellViewModel, MoreSection> get() {
            return configuration.moreCellViewModel(scope.get(ItchType.of(MoreSectionCellViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * This nested class has the same simple name as com.pelranex.viewmodel.more.MoreViewModel.
     * Inside this class an unqualified MoreViewModel would mean the nested provider itself, so the
     * type arguments spell the interface out in full. The same shadowing explains every fully
     * qualified name below.
     */
    public static class MoreViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.more.MoreViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.more.MoreViewModel, SCRATCHRoute> get() {
            return configuration.moreViewModel(scope.get(ItchType.of(MoreViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Another name clash handled by full qualification: the interface and its nested Context both
     * come from the textfield package. The Impl resolved is AirMilesTextInputViewModelImpl.
     */
    public static class AirMilesTextInputViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel, com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel.Context>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel, com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel.Context> get() {
            return configuration.airMilesTextInputViewModel(scope.get(ItchType.of(AirMilesTextInputViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Sibling of the AirMiles text input provider with the same structure. The two resolve
     * different Impl classes and call different configuration methods, so a change to one factory
     * does not reach the other.
     */
    public static class TextInputViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.textfield.TextInputViewModel, com.pelranex.viewmodel.textfield.TextInputViewModel.Context>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.textfield.TextInputViewModel, com.pelranex.viewmodel.textfield.TextInputViewModel.Context> get() {
            return configuration.textInputViewModel(scope.get(ItchType.of(TextInputViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Its second type argument is Object, so the factory type is tied to no specific data type.
     * The create-shopping-list cell and postal code entry providers below are the only others that
     * do the same.
     */
    public static class EmptyFlyersCellViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel, Object>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel, Object> get() {
            return configuration.emptyFlyersCellViewModel(scope.get(ItchType.of(EmptyFlyersCellViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Builds the same factory type, ViewModelFactory<AllFlyersViewModel, SCRATCHRoute>, from the
     * same AllFlyersViewModelImpl as AllFlyerViewModel further down, but calls moreFlyersViewModel
     * instead of allFlyerViewModel. Any difference between the two factories lies only in those
     * configuration methods, and editing one leaves the other unchanged.
     */
    public static class MoreFlyersViewModel extends ItchNewInstanceProvider<ViewModelFactory<AllFlyersViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<AllFlyersViewModel, SCRATCHRoute> get() {
            return configuration.moreFlyersViewModel(scope.get(ItchType.of(AllFlyersViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The interface and its nested Context share this provider's simple name, so they are written
     * fully qualified for the shadowing reason given above. The Impl looked up is
     * PersonalizedFlyerHeaderCellImpl.
     */
    public static class PersonalizedFlyerHeaderCell extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell, com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell.Context>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell, com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell.Context> get() {
            return configuration.personalizedFlyerHeaderCell(scope.get(ItchType.of(PersonalizedFlyerHeaderCellImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Uses SCRATCHRoute as its second type argument and resolves
     * AddressPhoneNumberEntryDialogViewModelImpl from the checkout address package.
     */
    public static class AddressPhoneNumberEntryDialogViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.checkout.address.AddressPhoneNumberEntryDialogViewModel, SCRATCHRoute> get() {
            return configuration.addressPhoneNumberEntryDialogViewModel(scope.get(ItchType.of(AddressPhoneNumberEntryDialogViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Starts the shopping-list group: this provider, the placeholder cell, the create cell, the
     * list cell and the list each resolve their own Impl class. Only this provider and the list
     * provider use SCRATCHRoute.
     */
    public static class CreateShoppingListViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListViewModel, SCRATCHRoute> get() {
            return configuration.createShoppingListViewModel(scope.get(ItchType.of(CreateShoppingListViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Typed on ShoppingListViewData, the same second type argument as ShoppingListCellViewModel
     * below, but built from PlaceHolderShoppingListCellViewModelImpl through its own configuration
     * method.
     */
    public static class PlaceHolderShoppingListCellViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.shoppinglist.cell.PlaceHolderShoppingListCellViewModel, ShoppingListViewData>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.shoppinglist.cell.PlaceHolderShoppingListCellViewModel, ShoppingListViewData> get() {
            return configuration.placeHolderShoppingListCellViewModel(scope.get(ItchType.of(PlaceHolderShoppingListCellViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Uses Object as the second type argument. The interface lives in the create package, not the
     * cell package, so its import path differs from the other shopping-list cells.
     */
    public static class CreateShoppingListCellViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel, Object>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.shoppinglist.create.CreateShoppingListCellViewModel, Object> get() {
            return configuration.createShoppingListCellViewModel(scope.get(ItchType.of(CreateShoppingListCellViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Pairs with the placeholder provider above, since both factories are typed on
     * ShoppingListViewData. The Impl looked up here is ShoppingListCellViewModelImpl.
     */
    public static class ShoppingListCellViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModel, ShoppingListViewData>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.shoppinglist.cell.ShoppingListCellViewModel, ShoppingListViewData> get() {
            return configuration.shoppingListCellViewModel(scope.get(ItchType.of(ShoppingListCellViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The interface comes from the shoppinglist.list package and is written in full because this
     * nested class shares its simple name.
     */
    public static class ShoppingListViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.shoppinglist.list.ShoppingListViewModel, SCRATCHRoute> get() {
            return configuration.shoppingListViewModel(scope.get(ItchType.of(ShoppingListViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * In the product search group, this empty-cell provider and the filter-products provider
     * further down both use ProductQueryViewData. The single-filter provider uses String, and the
     * filters provider uses ProductFiltersViewModelContext.
     */
    public static class ProductFiltersEmptyCellViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModel, ProductQueryViewData>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.product.search.ProductFiltersEmptyCellViewModel, ProductQueryViewData> get() {
            return configuration.productFiltersEmptyCellViewModel(scope.get(ItchType.of(ProductFiltersEmptyCellViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The only provider whose second type argument is String; the Impl resolved is
     * ProductFilterViewModelImpl.
     */
    public static class ProductFilterViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.product.search.ProductFilterViewModel, String>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.product.search.ProductFilterViewModel, String> get() {
            return configuration.productFilterViewModel(scope.get(ItchType.of(ProductFilterViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Its second type argument is ProductFiltersViewModelContext, a top-level type in the search
     * package rather than a nested Context.
     */
    public static class ProductFiltersViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.product.search.ProductFiltersViewModel, ProductFiltersViewModelContext>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.product.search.ProductFiltersViewModel, ProductFiltersViewModelContext> get() {
            return configuration.productFiltersViewModel(scope.get(ItchType.of(ProductFiltersViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The interface and its nested Context come from components.checkbox; the Impl resolved is
     * RadioButtonGroupViewModelImpl.
     */
    public static class RadioButtonGroupViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel, com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel.Context>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel, com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel.Context> get() {
            return configuration.radioButtonGroupViewModel(scope.get(ItchType.of(RadioButtonGroupViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The name differs from the types it builds: it resolves FilterViewModelImpl from
     * grocery.filtering and calls filterProductsViewModel, producing a factory typed on
     * FilterViewModel and ProductQueryViewData.
     */
    public static class FilterProductsViewModel extends ItchNewInstanceProvider<ViewModelFactory<FilterViewModel, ProductQueryViewData>> {
        @Override
        public ViewModelFactory<FilterViewModel, ProductQueryViewData> get() {
            return configuration.filterProductsViewModel(scope.get(ItchType.of(FilterViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Counterpart to the filter provider above, but its second type argument is SCRATCHRoute
     * rather than ProductQueryViewData; it resolves SortViewModelImpl.
     */
    public static class SortProductsViewModel extends ItchNewInstanceProvider<ViewModelFactory<SortViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<SortViewModel, SCRATCHRoute> get() {
            return configuration.sortProductsViewModel(scope.get(ItchType.of(SortViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * In the catalog group, the subcategory item, subcategory icon and root category item
     * providers all use CategoryViewData. The subcategory view model uses CategoryQueryViewData,
     * and the root category view model uses SCRATCHRoute.
     */
    public static class CatalogSubcategoryItemViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModel, CategoryViewData>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryItemViewModel, CategoryViewData> get() {
            return configuration.catalogSubcategoryItemViewModel(scope.get(ItchType.of(CatalogSubcategoryItemViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Same second type argument as the item provider above, CategoryViewData, so the two differ
     * only in interface, Impl class and configuration method.
     */
    public static class CatalogSubcategoryIconViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModel, CategoryViewData>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryIconViewModel, CategoryViewData> get() {
            return configuration.catalogSubcategoryIconViewModel(scope.get(ItchType.of(CatalogSubcategoryIconViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Uses CategoryQueryViewData rather than the CategoryViewData of the two subcategory providers
     * above.
     */
    public static class CatalogSubcategoryViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel, CategoryQueryViewData>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.catalog.subcategory.CatalogSubcategoryViewModel, CategoryQueryViewData> get() {
            return configuration.catalogSubcategoryViewModel(scope.get(ItchType.of(CatalogSubcategoryViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Resolves CatalogRootCategoryItemViewModelImpl from catalog.root and, like the subcategory
     * item, uses CategoryViewData.
     */
    public static class CatalogRootCategoryItemViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.catalog.root.CatalogRootCategoryItemViewModel, CategoryViewData>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.catalog.root.CatalogRootCategoryItemViewModel, CategoryViewData> get() {
            return configuration.catalogRootCategoryItemViewModel(scope.get(ItchType.of(CatalogRootCategoryItemViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The root category view model's factory uses SCRATCHRoute as its second type argument.
     */
    public static class CatalogRootCategoryViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel, SCRATCHRoute> get() {
            return configuration.catalogRootCategoryViewModel(scope.get(ItchType.of(CatalogRootCategoryViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Its second type argument is OnlineOrderTimeSlot from controller.viewdata; the interface and
     * Impl live in product.cells.onlineordertimeslot.
     */
    public static class OnlineOrderTimeSlotViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.product.cells.onlineordertimeslot.OnlineOrderTimeSlotViewModel, OnlineOrderTimeSlot>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.product.cells.onlineordertimeslot.OnlineOrderTimeSlotViewModel, OnlineOrderTimeSlot> get() {
            return configuration.onlineOrderTimeSlotViewModel(scope.get(ItchType.of(OnlineOrderTimeSlotViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Resolves ProductSearchResultViewModelImpl and uses SCRATCHRoute.
     */
    public static class ProductSearchResultViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.product.search.ProductSearchResultViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.product.search.ProductSearchResultViewModel, SCRATCHRoute> get() {
            return configuration.productSearchResultViewModel(scope.get(ItchType.of(ProductSearchResultViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Resolves ProductDetailViewModelImpl and, like the search result provider above, uses
     * SCRATCHRoute.
     */
    public static class ProductDetailViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.product.detail.ProductDetailViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.product.detail.ProductDetailViewModel, SCRATCHRoute> get() {
            return configuration.productDetailViewModel(scope.get(ItchType.of(ProductDetailViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The name differs from what it builds: the factory is typed on PostalCodeEntryCell with an
     * Object second type argument and is built from PostalCodeEntryCellImpl.
     */
    public static class PostalCodeEntryViewModel extends ItchNewInstanceProvider<ViewModelFactory<PostalCodeEntryCell, Object>> {
        @Override
        public ViewModelFactory<PostalCodeEntryCell, Object> get() {
            return configuration.postalCodeEntryViewModel(scope.get(ItchType.of(PostalCodeEntryCellImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The flyer cell factory is typed on FlyerViewData as its second type argument.
     */
    public static class FlyerCellViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel, FlyerViewData>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel, FlyerViewData> get() {
            return configuration.flyerCellViewModel(scope.get(ItchType.of(FlyerCellViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * This is the second provider for ViewModelFactory<AllFlyersViewModel, SCRATCHRoute>,
     * alongside MoreFlyersViewModel above. This one goes through allFlyerViewModel.
     */
    public static class AllFlyerViewModel extends ItchNewInstanceProvider<ViewModelFactory<AllFlyersViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<AllFlyersViewModel, SCRATCHRoute> get() {
            return configuration.allFlyerViewModel(scope.get(ItchType.of(AllFlyersViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Resolves PersonalizedFlyerViewModelImpl; the interface is fully qualified because this
     * nested class shares its simple name.
     */
    public static class PersonalizedFlyerViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.flyer.PersonalizedFlyerViewModel, SCRATCHRoute> get() {
            return configuration.personalizedFlyerViewModel(scope.get(ItchType.of(PersonalizedFlyerViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The only provider whose second type argument is another view-model interface,
     * ProductCellViewModel. That interface is written in full because the nested
     * ProductCellViewModel provider below would otherwise shadow it.
     */
    public static class DetailProductCellViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.product.cells.DetailProductCellViewModel, com.pelranex.viewmodel.product.cells.ProductCellViewModel>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.product.cells.DetailProductCellViewModel, com.pelranex.viewmodel.product.cells.ProductCellViewModel> get() {
            return configuration.detailProductCellViewModel(scope.get(ItchType.of(DetailProductCellViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Uses the nested Context of ProductCellViewModel. The same interface is the second type
     * argument of the detail cell provider above.
     */
    public static class ProductCellViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.product.cells.ProductCellViewModel, com.pelranex.viewmodel.product.cells.ProductCellViewModel.Context>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.product.cells.ProductCellViewModel, com.pelranex.viewmodel.product.cells.ProductCellViewModel.Context> get() {
            return configuration.productCellViewModel(scope.get(ItchType.of(ProductCellViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * Resolves CartStatusViewModelImpl from the cart package and uses SCRATCHRoute.
     */
    public static class CartStatusViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.cart.CartStatusViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.cart.CartStatusViewModel, SCRATCHRoute> get() {
            return configuration.cartStatusViewModel(scope.get(ItchType.of(CartStatusViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }

    /**
     * The last provider resolves RecipeDetailsViewModelImpl and, unlike the nutritional-facts
     * providers, uses SCRATCHRoute as its second type argument.
     */
    public static class RecipeDetailsViewModel extends ItchNewInstanceProvider<ViewModelFactory<com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel, SCRATCHRoute>> {
        @Override
        public ViewModelFactory<com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel, SCRATCHRoute> get() {
            return configuration.recipeDetailsViewModel(scope.get(ItchType.of(RecipeDetailsViewModelImpl.class), ItchQualifierValues.empty()));
        }
    }
}

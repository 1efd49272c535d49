/*
 * Maps this module's layout resource ids to data binding objects, and maps tag strings and small
 * integers back to layout ids and property names. getDataBinder first turns a resource id into a
 * dense internal id from 1 to 126 through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's
 * tag and hands the internal id to one of three switch helpers, chosen by blocks of 50. The helper
 * compares the tag with each tag string that layout can carry and either builds the matching
 * binding class or throws. getLayoutId and convertBrIdToString answer from two lazily initialised
 * nested lookup tables, and collectDependencies supplies further mappers. All tables are static
 * and filled once, so instances share state and never change it.
 */
package com.pelranex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelranex.databinding.ActivityAddressBookBindingImpl;
import com.pelranex.databinding.ActivityCreateAccountBindingImpl;
import com.pelranex.databinding.ActivityCreateAccountBindingSw600dpImpl;
import com.pelranex.databinding.ActivityFlippFlyerBindingImpl;
import com.pelranex.databinding.ActivityMainSectionsBindingImpl;
import com.pelranex.databinding.ActivityProductImageBindingImpl;
import com.pelranex.databinding.ActivitySearchBindingImpl;
import com.pelranex.databinding.ActivityShoppingListDetailsBindingImpl;
import com.pelranex.databinding.ActivityShoppingListDetailsBindingW700dpImpl;
import com.pelranex.databinding.ActivitySocialNetworkEmailBindingImpl;
import com.pelranex.databinding.ActivitySocialNetworkEmailBindingSw600dpImpl;
import com.pelranex.databinding.ActivitySocialNetworkEmailContentBindingImpl;
import com.pelranex.databinding.ActivitySocialNetworkFooterBindingImpl;
import com.pelranex.databinding.ActivitySocialNetworkHeaderBindingImpl;
import com.pelranex.databinding.ActivitySocialNetworkNamesBindingImpl;
import com.pelranex.databinding.ActivitySocialNetworkNamesBindingSw600dpImpl;
import com.pelranex.databinding.ActivitySocialNetworkNamesContentBindingImpl;
import com.pelranex.databinding.ActivitySocialNetworkPasswordBindingImpl;
import com.pelranex.databinding.ActivitySocialNetworkPasswordBindingSw600dpImpl;
import com.pelranex.databinding.ActivitySocialNetworkPasswordContentBindingImpl;
import com.pelranex.databinding.ActivityStoreBindingImpl;
import com.pelranex.databinding.ActivityStoreLocatorBindingImpl;
import com.pelranex.databinding.ActivityStoreSelectorBindingImpl;
import com.pelranex.databinding.ActivityStoreSelectorBindingSw600dpImpl;
import com.pelranex.databinding.AirMilesEditTextBindingImpl;
import com.pelranex.databinding.BottomSheetFilterBindingImpl;
import com.pelranex.databinding.BottomSheetFilterBindingSw600dpImpl;
import com.pelranex.databinding.BottomSheetSortBindingImpl;
import com.pelranex.databinding.ButtonNoAirmilesBindingImpl;
import com.pelranex.databinding.CatalogSubcategoryIconViewBindingImpl;
import com.pelranex.databinding.ClearableEditTextBindingImpl;
import com.pelranex.databinding.DialogAddPhoneNumberBindingImpl;
import com.pelranex.databinding.FragmentAllFlyersBindingImpl;
import com.pelranex.databinding.FragmentCatalogBindingImpl;
import com.pelranex.databinding.FragmentCatalogSubcategoryBindingImpl;
import com.pelranex.databinding.FragmentCatalogSubcategoryBindingLandImpl;
import com.pelranex.databinding.FragmentFilterSearchResultsBindingImpl;
import com.pelranex.databinding.FragmentFlyersBindingImpl;
import com.pelranex.databinding.FragmentFlyersBindingLandImpl;
import com.pelranex.databinding.FragmentHomeBindingImpl;
import com.pelranex.databinding.FragmentMoreBindingImpl;
import com.pelranex.databinding.FragmentProductDetailsBindingImpl;
import com.pelranex.databinding.FragmentProfileInformationBindingImpl;
import com.pelranex.databinding.FragmentRecipeDetailBindingImpl;
import com.pelranex.databinding.FragmentRecipeDetailBindingSw600dpImpl;
import com.pelranex.databinding.FragmentRecipeListBindingImpl;
import com.pelranex.databinding.FragmentShoppingListsBindingImpl;
import com.pelranex.databinding.FragmentSubscriptionsBindingImpl;
import com.pelranex.databinding.IncludeFlyerImageBindingImpl;
import com.pelranex.databinding.IncludeFlyerImageBindingLandImpl;
import com.pelranex.databinding.IncludeShoppingListDetailContentBindingImpl;
import com.pelranex.databinding.IncludeShoppingListDetailContentBindingW700dpImpl;
import com.pelranex.databinding.ItemAddAddressBindingImpl;
import com.pelranex.databinding.ItemCardEmptyFlyerBindingImpl;
import com.pelranex.databinding.ItemCardFlyerBindingImpl;
import com.pelranex.databinding.ItemCardPostalCodeEntryBindingImpl;
import com.pelranex.databinding.ItemCatalogRootCategoryCellBindingImpl;
import com.pelranex.databinding.ItemCatalogSubcategoryCellBindingImpl;
import com.pelranex.databinding.ItemCheckboxBindingImpl;
import com.pelranex.databinding.ItemCovid19BannerBindingImpl;
import com.pelranex.databinding.ItemCovid19BannerBindingSw600dpImpl;
import com.pelranex.databinding.ItemCreateShoppingListBindingImpl;
import com.pelranex.databinding.ItemEmptyBindingImpl;
import com.pelranex.databinding.ItemEmptyFlyerCellBindingImpl;
import com.pelranex.databinding.ItemErrorCellBindingImpl;
import com.pelranex.databinding.ItemFeaturedContentBindingImpl;
import com.pelranex.databinding.ItemFilterSectionBindingImpl;
import com.pelranex.databinding.ItemFlyerCellBindingImpl;
import com.pelranex.databinding.ItemFlyerContainerBindingImpl;
import com.pelranex.databinding.ItemFlyerContainerBindingLandImpl;
import com.pelranex.databinding.ItemFooterLineBindingImpl;
import com.pelranex.databinding.ItemGridSectionBindingImpl;
import com.pelranex.databinding.ItemHomeAirmilesBindingImpl;
import com.pelranex.databinding.ItemHomeCarouselBindingImpl;
import com.pelranex.databinding.ItemHomeNoAirmilesBindingImpl;
import com.pelranex.databinding.ItemIngredientCategoryBindingImpl;
import com.pelranex.databinding.ItemIngredientRowBindingImpl;
import com.pelranex.databinding.ItemMoreSectionBindingImpl;
import com.pelranex.databinding.ItemNutritionDetailBindingImpl;
import com.pelranex.databinding.ItemNutritionDetailGroupedBindingImpl;
import com.pelranex.databinding.ItemNutritionDetailGroupedTitleValueBindingImpl;
import com.pelranex.databinding.ItemNutritionFactsSummaryBindingImpl;
import com.pelranex.databinding.ItemProductCellBindingImpl;
import com.pelranex.databinding.ItemProductDetailCellBindingImpl;
import com.pelranex.databinding.ItemProductFilterBindingImpl;
import com.pelranex.databinding.ItemProductFiltersCellBindingImpl;
import com.pelranex.databinding.ItemProductFiltersEmptyCellBindingImpl;
import com.pelranex.databinding.ItemRadiobuttonBindingImpl;
import com.pelranex.databinding.ItemRecipeCarouselBindingImpl;
import com.pelranex.databinding.ItemRecipeCarouselBindingSw600dpImpl;
import com.pelranex.databinding.ItemRecipeOfTheWeekBindingImpl;
import com.pelranex.databinding.ItemRecipeOfTheWeekBindingSw600dpImpl;
import com.pelranex.databinding.ItemRecipeOfTheWeekContentTabletBindingImpl;
import com.pelranex.databinding.ItemRecipeRegularBindingImpl;
import com.pelranex.databinding.ItemShoppingCartDetailProductCardBindingImpl;
import com.pelranex.databinding.ItemShoppingCartDetailProductContentBindingImpl;
import com.pelranex.databinding.ItemShoppingListBindingImpl;
import com.pelranex.databinding.ItemShoppingListDetailFooterBindingImpl;
import com.pelranex.databinding.ItemShoppingListDetailProductCardBindingImpl;
import com.pelranex.databinding.ItemShoppingListDetailProductCardlessBindingImpl;
import com.pelranex.databinding.ItemShoppingListDetailProductContentBindingImpl;
import com.pelranex.databinding.ItemShoppingListDetailPromoContentBindingImpl;
import com.pelranex.databinding.ItemShoppingListLoginInviteBindingImpl;
import com.pelranex.databinding.ItemStampsBannerBindingImpl;
import com.pelranex.databinding.ItemStampsBannerBindingSw600dpImpl;
import com.pelranex.databinding.ItemStoreConstraintBindingImpl;
import com.pelranex.databinding.ItemVoilaBannerBindingImpl;
import com.pelranex.databinding.LayoutSubtleLoadingIndicatorBindingImpl;
import com.pelranex.databinding.MyoffersPopupSortAirmilesOptionItemBindingImpl;
import com.pelranex.databinding.MyoffersPopupSortTextOptionItemBindingImpl;
import com.pelranex.databinding.NutritionArrayBindingImpl;
import com.pelranex.databinding.OrderDetailsFooterBindingImpl;
import com.pelranex.databinding.OrderHistoryRowBindingImpl;
import com.pelranex.databinding.ProductActionButtonBindingImpl;
import com.pelranex.databinding.RecipeIngredientDetailBindingImpl;
import com.pelranex.databinding.RecipePreparationDetailBindingImpl;
import com.pelranex.databinding.ShoppingListsSwipeAnimationBindingImpl;
import com.pelranex.databinding.SortOptionRowBindingImpl;
import com.pelranex.databinding.StoreLocatorDetailsHeaderViewBindingImpl;
import com.pelranex.databinding.StoreLocatorDetailsHeaderViewBindingSw600dpImpl;
import com.pelranex.databinding.ViewBottomNavBindingImpl;
import com.pelranex.databinding.ViewCommonShoppingCartShoppingListDetailBindingImpl;
import com.pelranex.databinding.ViewConnectivityBannerBindingImpl;
import com.pelranex.databinding.ViewListDetailHeaderBindingImpl;
import com.pelranex.databinding.ViewLoadingBindingImpl;
import com.pelranex.databinding.ViewNavigationCartBindingImpl;
import com.pelranex.databinding.ViewNoAirmilesBindingImpl;
import com.pelranex.databinding.ViewProductCellPriceWithSubtotalBindingImpl;
import com.pelranex.databinding.ViewProfileAirMilesBindingImpl;
import com.pelranex.databinding.ViewRecipeDetailHeaderBindingImpl;
import com.pelranex.databinding.ViewRecipeDetailMainImageBindingImpl;
import com.pelranex.databinding.ViewRecipeDetailToolbarBindingImpl;
import com.pelranex.databinding.ViewRecipeIngredientDetailBindingImpl;
import com.pelranex.databinding.ViewRecipeNutitionalFactsBindingImpl;
import com.pelranex.databinding.ViewRecipeNutitionalFactsBindingSw600dpImpl;
import com.pelranex.databinding.ViewRecipeQuickInfoBindingImpl;
import com.pelranex.databinding.ViewSearchBarWithScanBindingImpl;
import com.pelranex.databinding.ViewShoppingListDetailBindingImpl;
import com.pelranex.databinding.ViewShoppingListDetailBindingW700dpImpl;
import com.pelranex.databinding.ViewShoppingListDetailCheckoutButtonBindingImpl;
import com.pelranex.databinding.ViewShoppingListDetailCheckoutButtonBindingW800dpImpl;
import com.pelranex.databinding.ViewSocialNetworkEmailBindingImpl;
import com.pelranex.databinding.ViewSocialNetworkNamesBindingImpl;
import com.pelranex.databinding.ViewSocialNetworkPasswordBindingImpl;
import com.pelranex.databinding.ViewStoreDetailsBindingImpl;
import com.pelranex.databinding.ViewStoreDetailsBindingSw600dpImpl;
import com.pelranex.databinding.ViewUserCommentsBindingImpl;
import com.pelranex.databinding.ViewValidityPeriodBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields; every answer comes from static tables, so separate instances behave
 * the same and can be created freely. The overrides work in two directions. Both getDataBinder
 * overloads go from a layout resource id plus inflated views to a binding object. getLayoutId goes
 * from a tag string to a resource id, and convertBrIdToString goes from a small integer to a
 * property name. collectDependencies names other mappers for layouts outside this table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads any value not above 0 as an unknown layout. The ids follow the
   * alphabetical order of the layout names. Their values decide routing: ids 1 to 50 go to
   * internalGetViewDataBinding0, 51 to 100 to internalGetViewDataBinding1, and 101 upward to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 1;

  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYFLIPPFLYER = 3;

  private static final int LAYOUT_ACTIVITYMAINSECTIONS = 4;

  private static final int LAYOUT_ACTIVITYPRODUCTIMAGE = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  private static final int LAYOUT_ACTIVITYSHOPPINGLISTDETAILS = 7;

  private static final int LAYOUT_ACTIVITYSOCIALNETWORKEMAIL = 8;

  private static final int LAYOUT_ACTIVITYSOCIALNETWORKEMAILCONTENT = 9;

  private static final int LAYOUT_ACTIVITYSOCIALNETWORKFOOTER = 10;

  private static final int LAYOUT_ACTIVITYSOCIALNETWORKHEADER = 11;

  private static final int LAYOUT_ACTIVITYSOCIALNETWORKNAMES = 12;

  private static final int LAYOUT_ACTIVITYSOCIALNETWORKNAMESCONTENT = 13;

  private static final int LAYOUT_ACTIVITYSOCIALNETWORKPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYSOCIALNETWORKPASSWORDCONTENT = 15;

  private static final int LAYOUT_ACTIVITYSTORE = 16;

  private static final int LAYOUT_ACTIVITYSTORELOCATOR = 17;

  private static final int LAYOUT_ACTIVITYSTORESELECTOR = 18;

  private static final int LAYOUT_AIRMILESEDITTEXT = 19;

  private static final int LAYOUT_BOTTOMSHEETFILTER = 20;

  private static final int LAYOUT_BOTTOMSHEETSORT = 21;

  private static final int LAYOUT_BUTTONNOAIRMILES = 22;

  private static final int LAYOUT_CATALOGSUBCATEGORYICONVIEW = 23;

  private static final int LAYOUT_CLEARABLEEDITTEXT = 24;

  private static final int LAYOUT_DIALOGADDPHONENUMBER = 25;

  private static final int LAYOUT_FRAGMENTALLFLYERS = 26;

  private static final int LAYOUT_FRAGMENTCATALOG = 27;

  private static final int LAYOUT_FRAGMENTCATALOGSUBCATEGORY = 28;

  private static final int LAYOUT_FRAGMENTFILTERSEARCHRESULTS = 29;

  private static final int LAYOUT_FRAGMENTFLYERS = 30;

  private static final int LAYOUT_FRAGMENTHOME = 31;

  private static final int LAYOUT_FRAGMENTMORE = 32;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 33;

  private static final int LAYOUT_FRAGMENTPROFILEINFORMATION = 34;

  private static final int LAYOUT_FRAGMENTRECIPEDETAIL = 35;

  private static final int LAYOUT_FRAGMENTRECIPELIST = 36;

  private static final int LAYOUT_FRAGMENTSHOPPINGLISTS = 37;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 38;

  private static final int LAYOUT_INCLUDEFLYERIMAGE = 39;

  private static final int LAYOUT_INCLUDESHOPPINGLISTDETAILCONTENT = 40;

  private static final int LAYOUT_ITEMADDADDRESS = 41;

  private static final int LAYOUT_ITEMCARDEMPTYFLYER = 42;

  private static final int LAYOUT_ITEMCARDFLYER = 43;

  private static final int LAYOUT_ITEMCARDPOSTALCODEENTRY = 44;

  private static final int LAYOUT_ITEMCATALOGROOTCATEGORYCELL = 45;

  private static final int LAYOUT_ITEMCATALOGSUBCATEGORYCELL = 46;

  private static final int LAYOUT_ITEMCHECKBOX = 47;

  private static final int LAYOUT_ITEMCOVID19BANNER = 48;

  private static final int LAYOUT_ITEMCREATESHOPPINGLIST = 49;

  /**
   * Id 50 is the last one routed to the first helper, since (50 - 1) / 50 = 0. Its case must
   * therefore stay in internalGetViewDataBinding0; moved anywhere else, it would hit no case and
   * getDataBinder would return null.
   */
  private static final int LAYOUT_ITEMEMPTY = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so this layout's case lives in
   * internalGetViewDataBinding1, not in the first helper.
   */
  private static final int LAYOUT_ITEMEMPTYFLYERCELL = 51;

  private static final int LAYOUT_ITEMERRORCELL = 52;

  private static final int LAYOUT_ITEMFEATUREDCONTENT = 53;

  private static final int LAYOUT_ITEMFILTERSECTION = 54;

  private static final int LAYOUT_ITEMFLYERCELL = 55;

  private static final int LAYOUT_ITEMFLYERCONTAINER = 56;

  private static final int LAYOUT_ITEMFOOTERLINE = 57;

  private static final int LAYOUT_ITEMGRIDSECTION = 58;

  private static final int LAYOUT_ITEMHOMEAIRMILES = 59;

  private static final int LAYOUT_ITEMHOMECAROUSEL = 60;

  private static final int LAYOUT_ITEMHOMENOAIRMILES = 61;

  private static final int LAYOUT_ITEMINGREDIENTCATEGORY = 62;

  private static final int LAYOUT_ITEMINGREDIENTROW = 63;

  private static final int LAYOUT_ITEMMORESECTION = 64;

  private static final int LAYOUT_ITEMNUTRITIONDETAIL = 65;

  private static final int LAYOUT_ITEMNUTRITIONDETAILGROUPED = 66;

  private static final int LAYOUT_ITEMNUTRITIONDETAILGROUPEDTITLEVALUE = 67;

  private static final int LAYOUT_ITEMNUTRITIONFACTSSUMMARY = 68;

  private static final int LAYOUT_ITEMPRODUCTCELL = 69;

  private static final int LAYOUT_ITEMPRODUCTDETAILCELL = 70;

  private static final int LAYOUT_ITEMPRODUCTFILTER = 71;

  private static final int LAYOUT_ITEMPRODUCTFILTERSCELL = 72;

  private static final int LAYOUT_ITEMPRODUCTFILTERSEMPTYCELL = 73;

  private static final int LAYOUT_ITEMRADIOBUTTON = 74;

  private static final int LAYOUT_ITEMRECIPECAROUSEL = 75;

  private static final int LAYOUT_ITEMRECIPEOFTHEWEEK = 76;

  private static final int LAYOUT_ITEMRECIPEOFTHEWEEKCONTENTTABLET = 77;

  private static final int LAYOUT_ITEMRECIPEREGULAR = 78;

  private static final int LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCARD = 79;

  private static final int LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCONTENT = 80;

  private static final int LAYOUT_ITEMSHOPPINGLIST = 81;

  private static final int LAYOUT_ITEMSHOPPINGLISTDETAILFOOTER = 82;

  private static final int LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARD = 83;

  private static final int LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARDLESS = 84;

  private static final int LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCONTENT = 85;

  /**
   * Id 86 is one of four layouts whose binding constructor takes an array of views. Its case
   * therefore appears twice: in internalGetViewDataBinding1 for a single view, and in the View[]
   * overload of getDataBinder for several. Both copies must accept the same tag strings.
   */
  private static final int LAYOUT_ITEMSHOPPINGLISTDETAILPROMOCONTENT = 86;

  private static final int LAYOUT_ITEMSHOPPINGLISTLOGININVITE = 87;

  private static final int LAYOUT_ITEMSTAMPSBANNER = 88;

  private static final int LAYOUT_ITEMSTORECONSTRAINT = 89;

  private static final int LAYOUT_ITEMVOILABANNER = 90;

  private static final int LAYOUT_LAYOUTSUBTLELOADINGINDICATOR = 91;

  private static final int LAYOUT_MYOFFERSPOPUPSORTAIRMILESOPTIONITEM = 92;

  private static final int LAYOUT_MYOFFERSPOPUPSORTTEXTOPTIONITEM = 93;

  private static final int LAYOUT_NUTRITIONARRAY = 94;

  private static final int LAYOUT_ORDERDETAILSFOOTER = 95;

  private static final int LAYOUT_ORDERHISTORYROW = 96;

  private static final int LAYOUT_PRODUCTACTIONBUTTON = 97;

  private static final int LAYOUT_RECIPEINGREDIENTDETAIL = 98;

  private static final int LAYOUT_RECIPEPREPARATIONDETAIL = 99;

  /**
   * Id 100 is the last of block 1, since (100 - 1) / 50 = 1. It is also one of the four
   * array-taking layouts, so the View[] overload of getDataBinder has a case for it too.
   */
  private static final int LAYOUT_SHOPPINGLISTSSWIPEANIMATION = 100;

  /**
   * Id 101 starts the third block: (101 - 1) / 50 = 2, so this and every later id up to 126 are
   * handled in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_SORTOPTIONROW = 101;

  private static final int LAYOUT_STORELOCATORDETAILSHEADERVIEW = 102;

  private static final int LAYOUT_VIEWBOTTOMNAV = 103;

  private static final int LAYOUT_VIEWCOMMONSHOPPINGCARTSHOPPINGLISTDETAIL = 104;

  /**
   * Id 105 is another array-taking layout. Its binding is built from a one-element array in
   * internalGetViewDataBinding2 and from the caller's full array in the View[] overload.
   */
  private static final int LAYOUT_VIEWCONNECTIVITYBANNER = 105;

  private static final int LAYOUT_VIEWLISTDETAILHEADER = 106;

  private static final int LAYOUT_VIEWLOADING = 107;

  private static final int LAYOUT_VIEWNAVIGATIONCART = 108;

  private static final int LAYOUT_VIEWNOAIRMILES = 109;

  private static final int LAYOUT_VIEWPRODUCTCELLPRICEWITHSUBTOTAL = 110;

  private static final int LAYOUT_VIEWPROFILEAIRMILES = 111;

  private static final int LAYOUT_VIEWRECIPEDETAILHEADER = 112;

  private static final int LAYOUT_VIEWRECIPEDETAILMAINIMAGE = 113;

  private static final int LAYOUT_VIEWRECIPEDETAILTOOLBAR = 114;

  private static final int LAYOUT_VIEWRECIPEINGREDIENTDETAIL = 115;

  private static final int LAYOUT_VIEWRECIPENUTITIONALFACTS = 116;

  private static final int LAYOUT_VIEWRECIPEQUICKINFO = 117;

  private static final int LAYOUT_VIEWSEARCHBARWITHSCAN = 118;

  /**
   * Id 119 is the fourth array-taking layout and the only one of the four with two tag variants.
   * Both switches that handle it must test the default and the w700dp tag.
   */
  private static final int LAYOUT_VIEWSHOPPINGLISTDETAIL = 119;

  private static final int LAYOUT_VIEWSHOPPINGLISTDETAILCHECKOUTBUTTON = 120;

  private static final int LAYOUT_VIEWSOCIALNETWORKEMAIL = 121;

  private static final int LAYOUT_VIEWSOCIALNETWORKNAMES = 122;

  private static final int LAYOUT_VIEWSOCIALNETWORKPASSWORD = 123;

  private static final int LAYOUT_VIEWSTOREDETAILS = 124;

  private static final int LAYOUT_VIEWUSERCOMMENTS = 125;

  /**
   * Id 126 is the highest internal id and equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
   * A new layout needs a new constant, a put below and a case in the helper for its block. An id
   * of 151 or more gives (151 - 1) / 50 = 3, which has no case in getDataBinder's routing switch
   * and would return null until a fourth helper and case 3 are added.
   */
  private static final int LAYOUT_VIEWVALIDITYPERIOD = 126;

  /**
   * Translates sparse R.layout resource ids into the dense internal ids above. The capacity of 126
   * matches the number of put calls, one per layout, so the array need not grow while the static
   * block runs. A resource id that was never put reads back as 0, which both getDataBinder
   * overloads treat as "not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(126);

  static {
    // Each layout gets one entry, even when it has configuration variants. Variants such as
    // sw600dp, land or w700dp share a single R.layout id, so they cannot be told apart here. The
    // helpers separate them later by comparing the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    // activity_create_account has two tag variants but one resource id, so it appears once here.
    // The sw600dp or default choice happens in internalGetViewDataBinding0 at internal id 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flipp_flyer, LAYOUT_ACTIVITYFLIPPFLYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_sections, LAYOUT_ACTIVITYMAINSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_image, LAYOUT_ACTIVITYPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_list_details, LAYOUT_ACTIVITYSHOPPINGLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_network_email, LAYOUT_ACTIVITYSOCIALNETWORKEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_network_email_content, LAYOUT_ACTIVITYSOCIALNETWORKEMAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_network_footer, LAYOUT_ACTIVITYSOCIALNETWORKFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_network_header, LAYOUT_ACTIVITYSOCIALNETWORKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_network_names, LAYOUT_ACTIVITYSOCIALNETWORKNAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_network_names_content, LAYOUT_ACTIVITYSOCIALNETWORKNAMESCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_network_password, LAYOUT_ACTIVITYSOCIALNETWORKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_network_password_content, LAYOUT_ACTIVITYSOCIALNETWORKPASSWORDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_locator, LAYOUT_ACTIVITYSTORELOCATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_selector, LAYOUT_ACTIVITYSTORESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_miles_edit_text, LAYOUT_AIRMILESEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_filter, LAYOUT_BOTTOMSHEETFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sort, LAYOUT_BOTTOMSHEETSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_no_airmiles, LAYOUT_BUTTONNOAIRMILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_subcategory_icon_view, LAYOUT_CATALOGSUBCATEGORYICONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clearable_edit_text, LAYOUT_CLEARABLEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_phone_number, LAYOUT_DIALOGADDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_flyers, LAYOUT_FRAGMENTALLFLYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog, LAYOUT_FRAGMENTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog_subcategory, LAYOUT_FRAGMENTCATALOGSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_search_results, LAYOUT_FRAGMENTFILTERSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flyers, LAYOUT_FRAGMENTFLYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, LAYOUT_FRAGMENTPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_information, LAYOUT_FRAGMENTPROFILEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_detail, LAYOUT_FRAGMENTRECIPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_list, LAYOUT_FRAGMENTRECIPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_lists, LAYOUT_FRAGMENTSHOPPINGLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_flyer_image, LAYOUT_INCLUDEFLYERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_shopping_list_detail_content, LAYOUT_INCLUDESHOPPINGLISTDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_address, LAYOUT_ITEMADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_empty_flyer, LAYOUT_ITEMCARDEMPTYFLYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_flyer, LAYOUT_ITEMCARDFLYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_postal_code_entry, LAYOUT_ITEMCARDPOSTALCODEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog_root_category_cell, LAYOUT_ITEMCATALOGROOTCATEGORYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog_subcategory_cell, LAYOUT_ITEMCATALOGSUBCATEGORYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkbox, LAYOUT_ITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_covid_19_banner, LAYOUT_ITEMCOVID19BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_shopping_list, LAYOUT_ITEMCREATESHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_flyer_cell, LAYOUT_ITEMEMPTYFLYERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error_cell, LAYOUT_ITEMERRORCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_content, LAYOUT_ITEMFEATUREDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_section, LAYOUT_ITEMFILTERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flyer_cell, LAYOUT_ITEMFLYERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flyer_container, LAYOUT_ITEMFLYERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_line, LAYOUT_ITEMFOOTERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_section, LAYOUT_ITEMGRIDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_airmiles, LAYOUT_ITEMHOMEAIRMILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_carousel, LAYOUT_ITEMHOMECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_no_airmiles, LAYOUT_ITEMHOMENOAIRMILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ingredient_category, LAYOUT_ITEMINGREDIENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ingredient_row, LAYOUT_ITEMINGREDIENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_section, LAYOUT_ITEMMORESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nutrition_detail, LAYOUT_ITEMNUTRITIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nutrition_detail_grouped, LAYOUT_ITEMNUTRITIONDETAILGROUPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nutrition_detail_grouped_title_value, LAYOUT_ITEMNUTRITIONDETAILGROUPEDTITLEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nutrition_facts_summary, LAYOUT_ITEMNUTRITIONFACTSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_cell, LAYOUT_ITEMPRODUCTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_cell, LAYOUT_ITEMPRODUCTDETAILCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_filter, LAYOUT_ITEMPRODUCTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_filters_cell, LAYOUT_ITEMPRODUCTFILTERSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_filters_empty_cell, LAYOUT_ITEMPRODUCTFILTERSEMPTYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radiobutton, LAYOUT_ITEMRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_carousel, LAYOUT_ITEMRECIPECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_of_the_week, LAYOUT_ITEMRECIPEOFTHEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_of_the_week_content_tablet, LAYOUT_ITEMRECIPEOFTHEWEEKCONTENTTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_regular, LAYOUT_ITEMRECIPEREGULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart_detail_product_card, LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart_detail_product_content, LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list, LAYOUT_ITEMSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_detail_footer, LAYOUT_ITEMSHOPPINGLISTDETAILFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_detail_product_card, LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_detail_product_cardless, LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARDLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_detail_product_content, LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_detail_promo_content, LAYOUT_ITEMSHOPPINGLISTDETAILPROMOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_list_login_invite, LAYOUT_ITEMSHOPPINGLISTLOGININVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stamps_banner, LAYOUT_ITEMSTAMPSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_constraint, LAYOUT_ITEMSTORECONSTRAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voila_banner, LAYOUT_ITEMVOILABANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subtle_loading_indicator, LAYOUT_LAYOUTSUBTLELOADINGINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myoffers_popup_sort_airmiles_option_item, LAYOUT_MYOFFERSPOPUPSORTAIRMILESOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myoffers_popup_sort_text_option_item, LAYOUT_MYOFFERSPOPUPSORTTEXTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nutrition_array, LAYOUT_NUTRITIONARRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_details_footer, LAYOUT_ORDERDETAILSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_row, LAYOUT_ORDERHISTORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_action_button, LAYOUT_PRODUCTACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_ingredient_detail, LAYOUT_RECIPEINGREDIENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_preparation_detail, LAYOUT_RECIPEPREPARATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_lists_swipe_animation, LAYOUT_SHOPPINGLISTSSWIPEANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_option_row, LAYOUT_SORTOPTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_locator_details_header_view, LAYOUT_STORELOCATORDETAILSHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_nav, LAYOUT_VIEWBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_shopping_cart_shopping_list_detail, LAYOUT_VIEWCOMMONSHOPPINGCARTSHOPPINGLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connectivity_banner, LAYOUT_VIEWCONNECTIVITYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_detail_header, LAYOUT_VIEWLISTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation_cart, LAYOUT_VIEWNAVIGATIONCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_airmiles, LAYOUT_VIEWNOAIRMILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_cell_price_with_subtotal, LAYOUT_VIEWPRODUCTCELLPRICEWITHSUBTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_air_miles, LAYOUT_VIEWPROFILEAIRMILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_detail_header, LAYOUT_VIEWRECIPEDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_detail_main_image, LAYOUT_VIEWRECIPEDETAILMAINIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_detail_toolbar, LAYOUT_VIEWRECIPEDETAILTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_ingredient_detail, LAYOUT_VIEWRECIPEINGREDIENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_nutitional_facts, LAYOUT_VIEWRECIPENUTITIONALFACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recipe_quick_info, LAYOUT_VIEWRECIPEQUICKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_bar_with_scan, LAYOUT_VIEWSEARCHBARWITHSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shopping_list_detail, LAYOUT_VIEWSHOPPINGLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shopping_list_detail_checkout_button, LAYOUT_VIEWSHOPPINGLISTDETAILCHECKOUTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_social_network_email, LAYOUT_VIEWSOCIALNETWORKEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_social_network_names, LAYOUT_VIEWSOCIALNETWORKNAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_social_network_password, LAYOUT_VIEWSOCIALNETWORKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_details, LAYOUT_VIEWSTOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_comments, LAYOUT_VIEWUSERCOMMENTS);
    // This is the last of the 126 puts. Keeping the puts in the same order as the constants makes
    // it easy to check that each constant was registered once; a missed put would leave that
    // layout unreachable from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_validity_period, LAYOUT_VIEWVALIDITYPERIOD);
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the tag with every tag string its layout can
   * carry and returns a new binding wrapping the view. A tag that matches none throws
   * IllegalArgumentException naming the layout and the tag received. The comparison is the
   * literal's equals, so a tag that is not a String never matches and also throws. An id outside 1
   * to 50 matches no case and the method returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends in a return or a throw, so control never falls from one case into the next;
    // a new case must keep that shape.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDRESSBOOK: {
        // Every tag string in this file is a resource folder name, a slash, the layout name and
        // the suffix _0. The match is exact: "layout/activity_address_book_0" builds the binding,
        // while a land variant of the same name would throw below.
        if ("layout/activity_address_book_0".equals(tag)) {
          return new ActivityAddressBookBindingImpl(component, view);
        }
        // Reached when a view tagged for another layout, or with a non-String tag, arrives with
        // this layout's id. String concatenation turns the tag into text with its toString, so the
        // log shows what was actually on the view.
        throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEACCOUNT: {
        // Both tests are exact comparisons against different literals, so testing sw600dp before
        // the default tag never changes the result. For example,
        // "layout-sw600dp/activity_create_account_0" builds
        // ActivityCreateAccountBindingSw600dpImpl and "layout/activity_create_account_0" builds
        // ActivityCreateAccountBindingImpl. What matters is that each tag is paired with its own
        // binding class.
        if ("layout-sw600dp/activity_create_account_0".equals(tag)) {
          return new ActivityCreateAccountBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_create_account_0".equals(tag)) {
          return new ActivityCreateAccountBindingImpl(component, view);
        }
        // Thrown only when the tag matches neither variant, for example a w700dp tag, which this
        // layout does not have.
        throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLIPPFLYER: {
        if ("layout/activity_flipp_flyer_0".equals(tag)) {
          return new ActivityFlippFlyerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flipp_flyer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINSECTIONS: {
        if ("layout/activity_main_sections_0".equals(tag)) {
          return new ActivityMainSectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_sections is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTIMAGE: {
        if ("layout/activity_product_image_0".equals(tag)) {
          return new ActivityProductImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPPINGLISTDETAILS: {
        // Here the default tag is tested first and the w700dp variant second. The order is as
        // harmless as in the other variant cases, because the literals differ and each test is an
        // exact equals.
        if ("layout/activity_shopping_list_details_0".equals(tag)) {
          return new ActivityShoppingListDetailsBindingImpl(component, view);
        }
        if ("layout-w700dp/activity_shopping_list_details_0".equals(tag)) {
          return new ActivityShoppingListDetailsBindingW700dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_list_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALNETWORKEMAIL: {
        // A sw600dp tag picks ActivitySocialNetworkEmailBindingSw600dpImpl; the plain layout tag
        // picks the default class. Which class is built depends only on the tag, never on the
        // resource id, which is the same for both.
        if ("layout-sw600dp/activity_social_network_email_0".equals(tag)) {
          return new ActivitySocialNetworkEmailBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_social_network_email_0".equals(tag)) {
          return new ActivitySocialNetworkEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_network_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALNETWORKEMAILCONTENT: {
        if ("layout/activity_social_network_email_content_0".equals(tag)) {
          return new ActivitySocialNetworkEmailContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_network_email_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALNETWORKFOOTER: {
        if ("layout/activity_social_network_footer_0".equals(tag)) {
          return new ActivitySocialNetworkFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_network_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALNETWORKHEADER: {
        if ("layout/activity_social_network_header_0".equals(tag)) {
          return new ActivitySocialNetworkHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_network_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALNETWORKNAMES: {
        // The names screen has the same default and sw600dp pair as the email screen, tested in
        // the opposite order. A maintainer adding a third variant must add a third test here and a
        // matching key in InnerLayoutIdLookup.
        if ("layout/activity_social_network_names_0".equals(tag)) {
          return new ActivitySocialNetworkNamesBindingImpl(component, view);
        }
        if ("layout-sw600dp/activity_social_network_names_0".equals(tag)) {
          return new ActivitySocialNetworkNamesBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_network_names is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALNETWORKNAMESCONTENT: {
        if ("layout/activity_social_network_names_content_0".equals(tag)) {
          return new ActivitySocialNetworkNamesContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_network_names_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALNETWORKPASSWORD: {
        // The password screen follows the same two-variant pattern. A tag of
        // "layout-sw600dp/activity_social_network_password_0" yields the Sw600dp class, and any
        // other string reaches the throw below.
        if ("layout-sw600dp/activity_social_network_password_0".equals(tag)) {
          return new ActivitySocialNetworkPasswordBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_social_network_password_0".equals(tag)) {
          return new ActivitySocialNetworkPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_network_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALNETWORKPASSWORDCONTENT: {
        if ("layout/activity_social_network_password_content_0".equals(tag)) {
          return new ActivitySocialNetworkPasswordContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_network_password_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORE: {
        if ("layout/activity_store_0".equals(tag)) {
          return new ActivityStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORELOCATOR: {
        if ("layout/activity_store_locator_0".equals(tag)) {
          return new ActivityStoreLocatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_locator is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORESELECTOR: {
        // The store selector offers a sw600dp class and a default class, chosen by exact tag match
        // like the other two-variant cases.
        if ("layout-sw600dp/activity_store_selector_0".equals(tag)) {
          return new ActivityStoreSelectorBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_store_selector_0".equals(tag)) {
          return new ActivityStoreSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_AIRMILESEDITTEXT: {
        if ("layout/air_miles_edit_text_0".equals(tag)) {
          return new AirMilesEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for air_miles_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFILTER: {
        // The filter bottom sheet has a default and a sw600dp binding. Both classes take the same
        // component and view arguments, so callers receive a ViewDataBinding either way and need
        // not know which one was picked.
        if ("layout/bottom_sheet_filter_0".equals(tag)) {
          return new BottomSheetFilterBindingImpl(component, view);
        }
        if ("layout-sw600dp/bottom_sheet_filter_0".equals(tag)) {
          return new BottomSheetFilterBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSORT: {
        if ("layout/bottom_sheet_sort_0".equals(tag)) {
          return new BottomSheetSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONNOAIRMILES: {
        if ("layout/button_no_airmiles_0".equals(tag)) {
          return new ButtonNoAirmilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_no_airmiles is invalid. Received: " + tag);
      }
      case  LAYOUT_CATALOGSUBCATEGORYICONVIEW: {
        if ("layout/catalog_subcategory_icon_view_0".equals(tag)) {
          return new CatalogSubcategoryIconViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_subcategory_icon_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CLEARABLEEDITTEXT: {
        if ("layout/clearable_edit_text_0".equals(tag)) {
          return new ClearableEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clearable_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDPHONENUMBER: {
        if ("layout/dialog_add_phone_number_0".equals(tag)) {
          return new DialogAddPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLFLYERS: {
        if ("layout/fragment_all_flyers_0".equals(tag)) {
          return new FragmentAllFlyersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_flyers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOG: {
        if ("layout/fragment_catalog_0".equals(tag)) {
          return new FragmentCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOGSUBCATEGORY: {
        // Here the variant is the land folder rather than a width qualifier.
        // "layout-land/fragment_catalog_subcategory_0" builds
        // FragmentCatalogSubcategoryBindingLandImpl, and the plain layout tag builds the default
        // class.
        if ("layout/fragment_catalog_subcategory_0".equals(tag)) {
          return new FragmentCatalogSubcategoryBindingImpl(component, view);
        }
        if ("layout-land/fragment_catalog_subcategory_0".equals(tag)) {
          return new FragmentCatalogSubcategoryBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog_subcategory is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERSEARCHRESULTS: {
        if ("layout/fragment_filter_search_results_0".equals(tag)) {
          return new FragmentFilterSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLYERS: {
        // The flyers fragment also has default and land bindings, told apart only by the folder
        // prefix in the tag.
        if ("layout/fragment_flyers_0".equals(tag)) {
          return new FragmentFlyersBindingImpl(component, view);
        }
        if ("layout-land/fragment_flyers_0".equals(tag)) {
          return new FragmentFlyersBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flyers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
        if ("layout/fragment_product_details_0".equals(tag)) {
          return new FragmentProductDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEINFORMATION: {
        if ("layout/fragment_profile_information_0".equals(tag)) {
          return new FragmentProfileInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECIPEDETAIL: {
        // The recipe detail fragment has a default and a sw600dp binding. As in every case here,
        // the suffix must be exactly _0, so "layout-sw600dp/fragment_recipe_detail_1" would throw.
        if ("layout/fragment_recipe_detail_0".equals(tag)) {
          return new FragmentRecipeDetailBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_recipe_detail_0".equals(tag)) {
          return new FragmentRecipeDetailBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECIPELIST: {
        if ("layout/fragment_recipe_list_0".equals(tag)) {
          return new FragmentRecipeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recipe_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPPINGLISTS: {
        if ("layout/fragment_shopping_lists_0".equals(tag)) {
          return new FragmentShoppingListsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONS: {
        if ("layout/fragment_subscriptions_0".equals(tag)) {
          return new FragmentSubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFLYERIMAGE: {
        // The flyer image include has default and land variants, so an included view carries its
        // own tag and is matched the same way as a top-level layout.
        if ("layout/include_flyer_image_0".equals(tag)) {
          return new IncludeFlyerImageBindingImpl(component, view);
        }
        if ("layout-land/include_flyer_image_0".equals(tag)) {
          return new IncludeFlyerImageBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_flyer_image is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESHOPPINGLISTDETAILCONTENT: {
        // The shopping list detail content include pairs a default binding with a w700dp one,
        // mirroring activity_shopping_list_details earlier in this switch.
        if ("layout/include_shopping_list_detail_content_0".equals(tag)) {
          return new IncludeShoppingListDetailContentBindingImpl(component, view);
        }
        if ("layout-w700dp/include_shopping_list_detail_content_0".equals(tag)) {
          return new IncludeShoppingListDetailContentBindingW700dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_shopping_list_detail_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDADDRESS: {
        if ("layout/item_add_address_0".equals(tag)) {
          return new ItemAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDEMPTYFLYER: {
        if ("layout/item_card_empty_flyer_0".equals(tag)) {
          return new ItemCardEmptyFlyerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_empty_flyer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDFLYER: {
        if ("layout/item_card_flyer_0".equals(tag)) {
          return new ItemCardFlyerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_flyer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDPOSTALCODEENTRY: {
        if ("layout/item_card_postal_code_entry_0".equals(tag)) {
          return new ItemCardPostalCodeEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_postal_code_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATALOGROOTCATEGORYCELL: {
        if ("layout/item_catalog_root_category_cell_0".equals(tag)) {
          return new ItemCatalogRootCategoryCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_root_category_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATALOGSUBCATEGORYCELL: {
        if ("layout/item_catalog_subcategory_cell_0".equals(tag)) {
          return new ItemCatalogSubcategoryCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_subcategory_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKBOX: {
        if ("layout/item_checkbox_0".equals(tag)) {
          return new ItemCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOVID19BANNER: {
        // This banner is the last two-variant layout in the first block, with default and sw600dp
        // tags that each build their own binding class.
        if ("layout/item_covid_19_banner_0".equals(tag)) {
          return new ItemCovid19BannerBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_covid_19_banner_0".equals(tag)) {
          return new ItemCovid19BannerBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_covid_19_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATESHOPPINGLIST: {
        if ("layout/item_create_shopping_list_0".equals(tag)) {
          return new ItemCreateShoppingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_shopping_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        // Id 50 closes this helper's range. getDataBinder never sends 51 or higher here, since (51
        // - 1) / 50 = 1 selects the next helper.
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
    }
    // Reached only when the internal id has no case in this switch. getDataBinder's block
    // arithmetic sends only ids 1 to 50 here, and each of those has a case above.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 with the same tag matching as the first helper. Two of its
   * cases, ids 86 and 100, build bindings whose constructors take an array of views, so the single
   * view is wrapped before the call. Any id without a case here returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first case of this block: (51 - 1) / 50 = 1 routes it here. A plain layout
      // tag builds the binding, and anything else throws.
      case  LAYOUT_ITEMEMPTYFLYERCELL: {
        if ("layout/item_empty_flyer_cell_0".equals(tag)) {
          return new ItemEmptyFlyerCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_flyer_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERRORCELL: {
        if ("layout/item_error_cell_0".equals(tag)) {
          return new ItemErrorCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_error_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEATUREDCONTENT: {
        if ("layout/item_featured_content_0".equals(tag)) {
          return new ItemFeaturedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_featured_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERSECTION: {
        if ("layout/item_filter_section_0".equals(tag)) {
          return new ItemFilterSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLYERCELL: {
        if ("layout/item_flyer_cell_0".equals(tag)) {
          return new ItemFlyerCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flyer_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLYERCONTAINER: {
        // The land tag is tested before the default tag for the flyer container. Each tag matches
        // only its own literal, so a landscape-inflated view always gets
        // ItemFlyerContainerBindingLandImpl whichever test comes first.
        if ("layout-land/item_flyer_container_0".equals(tag)) {
          return new ItemFlyerContainerBindingLandImpl(component, view);
        }
        if ("layout/item_flyer_container_0".equals(tag)) {
          return new ItemFlyerContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flyer_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOOTERLINE: {
        if ("layout/item_footer_line_0".equals(tag)) {
          return new ItemFooterLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_footer_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRIDSECTION: {
        if ("layout/item_grid_section_0".equals(tag)) {
          return new ItemGridSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEAIRMILES: {
        if ("layout/item_home_airmiles_0".equals(tag)) {
          return new ItemHomeAirmilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_airmiles is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECAROUSEL: {
        if ("layout/item_home_carousel_0".equals(tag)) {
          return new ItemHomeCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMENOAIRMILES: {
        if ("layout/item_home_no_airmiles_0".equals(tag)) {
          return new ItemHomeNoAirmilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_no_airmiles is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINGREDIENTCATEGORY: {
        if ("layout/item_ingredient_category_0".equals(tag)) {
          return new ItemIngredientCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ingredient_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINGREDIENTROW: {
        if ("layout/item_ingredient_row_0".equals(tag)) {
          return new ItemIngredientRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ingredient_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORESECTION: {
        if ("layout/item_more_section_0".equals(tag)) {
          return new ItemMoreSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNUTRITIONDETAIL: {
        if ("layout/item_nutrition_detail_0".equals(tag)) {
          return new ItemNutritionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nutrition_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNUTRITIONDETAILGROUPED: {
        if ("layout/item_nutrition_detail_grouped_0".equals(tag)) {
          return new ItemNutritionDetailGroupedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nutrition_detail_grouped is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNUTRITIONDETAILGROUPEDTITLEVALUE: {
        if ("layout/item_nutrition_detail_grouped_title_value_0".equals(tag)) {
          return new ItemNutritionDetailGroupedTitleValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nutrition_detail_grouped_title_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNUTRITIONFACTSSUMMARY: {
        if ("layout/item_nutrition_facts_summary_0".equals(tag)) {
          return new ItemNutritionFactsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nutrition_facts_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTCELL: {
        if ("layout/item_product_cell_0".equals(tag)) {
          return new ItemProductCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILCELL: {
        if ("layout/item_product_detail_cell_0".equals(tag)) {
          return new ItemProductDetailCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTFILTER: {
        if ("layout/item_product_filter_0".equals(tag)) {
          return new ItemProductFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTFILTERSCELL: {
        if ("layout/item_product_filters_cell_0".equals(tag)) {
          return new ItemProductFiltersCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_filters_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTFILTERSEMPTYCELL: {
        if ("layout/item_product_filters_empty_cell_0".equals(tag)) {
          return new ItemProductFiltersEmptyCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_filters_empty_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRADIOBUTTON: {
        if ("layout/item_radiobutton_0".equals(tag)) {
          return new ItemRadiobuttonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radiobutton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPECAROUSEL: {
        // The recipe carousel row has a default and a sw600dp binding. Both reach this switch
        // through internal id 75, and (75 - 1) / 50 = 1 selects this helper.
        if ("layout/item_recipe_carousel_0".equals(tag)) {
          return new ItemRecipeCarouselBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_recipe_carousel_0".equals(tag)) {
          return new ItemRecipeCarouselBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipe_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPEOFTHEWEEK: {
        // The recipe-of-the-week row has the same default and sw600dp pair. The separate
        // content_tablet layout that follows has its own internal id and only a default tag.
        if ("layout/item_recipe_of_the_week_0".equals(tag)) {
          return new ItemRecipeOfTheWeekBindingImpl(component, view);
        }
        if ("layout-sw600dp/item_recipe_of_the_week_0".equals(tag)) {
          return new ItemRecipeOfTheWeekBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipe_of_the_week is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPEOFTHEWEEKCONTENTTABLET: {
        if ("layout/item_recipe_of_the_week_content_tablet_0".equals(tag)) {
          return new ItemRecipeOfTheWeekContentTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipe_of_the_week_content_tablet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPEREGULAR: {
        if ("layout/item_recipe_regular_0".equals(tag)) {
          return new ItemRecipeRegularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipe_regular is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCARD: {
        if ("layout/item_shopping_cart_detail_product_card_0".equals(tag)) {
          return new ItemShoppingCartDetailProductCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_cart_detail_product_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGCARTDETAILPRODUCTCONTENT: {
        if ("layout/item_shopping_cart_detail_product_content_0".equals(tag)) {
          return new ItemShoppingCartDetailProductContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_cart_detail_product_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLIST: {
        if ("layout/item_shopping_list_0".equals(tag)) {
          return new ItemShoppingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTDETAILFOOTER: {
        if ("layout/item_shopping_list_detail_footer_0".equals(tag)) {
          return new ItemShoppingListDetailFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_detail_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARD: {
        if ("layout/item_shopping_list_detail_product_card_0".equals(tag)) {
          return new ItemShoppingListDetailProductCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_detail_product_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCARDLESS: {
        if ("layout/item_shopping_list_detail_product_cardless_0".equals(tag)) {
          return new ItemShoppingListDetailProductCardlessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_detail_product_cardless is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTDETAILPRODUCTCONTENT: {
        if ("layout/item_shopping_list_detail_product_content_0".equals(tag)) {
          return new ItemShoppingListDetailProductContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_detail_product_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTDETAILPROMOCONTENT: {
        if ("layout/item_shopping_list_detail_promo_content_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single root is wrapped
          // in a one-element array. The View[] overload of getDataBinder builds the same class
          // from the caller's full array, and both paths accept the same tag.
          return new ItemShoppingListDetailPromoContentBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_detail_promo_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGLISTLOGININVITE: {
        if ("layout/item_shopping_list_login_invite_0".equals(tag)) {
          return new ItemShoppingListLoginInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_list_login_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAMPSBANNER: {
        // The stamps banner tests its sw600dp tag first, then the default. As elsewhere, exact
        // matching makes the order irrelevant to which class is built.
        if ("layout-sw600dp/item_stamps_banner_0".equals(tag)) {
          return new ItemStampsBannerBindingSw600dpImpl(component, view);
        }
        if ("layout/item_stamps_banner_0".equals(tag)) {
          return new ItemStampsBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stamps_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORECONSTRAINT: {
        if ("layout/item_store_constraint_0".equals(tag)) {
          return new ItemStoreConstraintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_constraint is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOILABANNER: {
        if ("layout/item_voila_banner_0".equals(tag)) {
          return new ItemVoilaBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voila_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBTLELOADINGINDICATOR: {
        if ("layout/layout_subtle_loading_indicator_0".equals(tag)) {
          return new LayoutSubtleLoadingIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subtle_loading_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_MYOFFERSPOPUPSORTAIRMILESOPTIONITEM: {
        if ("layout/myoffers_popup_sort_airmiles_option_item_0".equals(tag)) {
          return new MyoffersPopupSortAirmilesOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myoffers_popup_sort_airmiles_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYOFFERSPOPUPSORTTEXTOPTIONITEM: {
        if ("layout/myoffers_popup_sort_text_option_item_0".equals(tag)) {
          return new MyoffersPopupSortTextOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myoffers_popup_sort_text_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NUTRITIONARRAY: {
        if ("layout/nutrition_array_0".equals(tag)) {
          return new NutritionArrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nutrition_array is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILSFOOTER: {
        if ("layout/order_details_footer_0".equals(tag)) {
          return new OrderDetailsFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERHISTORYROW: {
        if ("layout/order_history_row_0".equals(tag)) {
          return new OrderHistoryRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_history_row is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTACTIONBUTTON: {
        if ("layout/product_action_button_0".equals(tag)) {
          return new ProductActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_action_button is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPEINGREDIENTDETAIL: {
        if ("layout/recipe_ingredient_detail_0".equals(tag)) {
          return new RecipeIngredientDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_ingredient_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_RECIPEPREPARATIONDETAIL: {
        if ("layout/recipe_preparation_detail_0".equals(tag)) {
          return new RecipePreparationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_preparation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPPINGLISTSSWIPEANIMATION: {
        if ("layout/shopping_lists_swipe_animation_0".equals(tag)) {
          // Another array-taking binding: the one view reached through this overload is wrapped as
          // a single-element array. A caller with several root views must use the View[] overload
          // instead, which passes them all.
          return new ShoppingListsSwipeAnimationBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for shopping_lists_swipe_animation is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch; ids 51 to 100 all have cases above, so
    // getDataBinder's routing does not normally end here.
    return null;
  }

  /**
   * Handles internal ids 101 to 126, the last block. Two layouts here, ids 105 and 119, take
   * arrays of views, and id 119 also has a w700dp variant. Ids from 127 to 150 would still be
   * routed here and, having no case, would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101 is the first case of block 2: (101 - 1) / 50 = 2.
      case  LAYOUT_SORTOPTIONROW: {
        if ("layout/sort_option_row_0".equals(tag)) {
          return new SortOptionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_option_row is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELOCATORDETAILSHEADERVIEW: {
        // The store locator header tests its sw600dp tag before the default one. Both literals are
        // distinct, so exactly one or neither can match a given tag.
        if ("layout-sw600dp/store_locator_details_header_view_0".equals(tag)) {
          return new StoreLocatorDetailsHeaderViewBindingSw600dpImpl(component, view);
        }
        if ("layout/store_locator_details_header_view_0".equals(tag)) {
          return new StoreLocatorDetailsHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_locator_details_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMNAV: {
        if ("layout/view_bottom_nav_0".equals(tag)) {
          return new ViewBottomNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMONSHOPPINGCARTSHOPPINGLISTDETAIL: {
        if ("layout/view_common_shopping_cart_shopping_list_detail_0".equals(tag)) {
          return new ViewCommonShoppingCartShoppingListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_shopping_cart_shopping_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONNECTIVITYBANNER: {
        if ("layout/view_connectivity_banner_0".equals(tag)) {
          // The connectivity banner binding takes an array of views; this single-view path wraps
          // the one root, while the View[] overload passes the caller's array unchanged.
          return new ViewConnectivityBannerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_connectivity_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTDETAILHEADER: {
        if ("layout/view_list_detail_header_0".equals(tag)) {
          return new ViewListDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADING: {
        if ("layout/view_loading_0".equals(tag)) {
          return new ViewLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNAVIGATIONCART: {
        if ("layout/view_navigation_cart_0".equals(tag)) {
          return new ViewNavigationCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_navigation_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOAIRMILES: {
        if ("layout/view_no_airmiles_0".equals(tag)) {
          return new ViewNoAirmilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_airmiles is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTCELLPRICEWITHSUBTOTAL: {
        if ("layout/view_product_cell_price_with_subtotal_0".equals(tag)) {
          return new ViewProductCellPriceWithSubtotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_cell_price_with_subtotal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROFILEAIRMILES: {
        if ("layout/view_profile_air_miles_0".equals(tag)) {
          return new ViewProfileAirMilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_air_miles is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPEDETAILHEADER: {
        if ("layout/view_recipe_detail_header_0".equals(tag)) {
          return new ViewRecipeDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPEDETAILMAINIMAGE: {
        if ("layout/view_recipe_detail_main_image_0".equals(tag)) {
          return new ViewRecipeDetailMainImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_detail_main_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPEDETAILTOOLBAR: {
        if ("layout/view_recipe_detail_toolbar_0".equals(tag)) {
          return new ViewRecipeDetailToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_detail_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPEINGREDIENTDETAIL: {
        if ("layout/view_recipe_ingredient_detail_0".equals(tag)) {
          return new ViewRecipeIngredientDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_ingredient_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPENUTITIONALFACTS: {
        // The nutritional facts view has default and sw600dp bindings, chosen by tag like the
        // other two-variant cases in this block.
        if ("layout/view_recipe_nutitional_facts_0".equals(tag)) {
          return new ViewRecipeNutitionalFactsBindingImpl(component, view);
        }
        if ("layout-sw600dp/view_recipe_nutitional_facts_0".equals(tag)) {
          return new ViewRecipeNutitionalFactsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_nutitional_facts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECIPEQUICKINFO: {
        if ("layout/view_recipe_quick_info_0".equals(tag)) {
          return new ViewRecipeQuickInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recipe_quick_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHBARWITHSCAN: {
        if ("layout/view_search_bar_with_scan_0".equals(tag)) {
          return new ViewSearchBarWithScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_bar_with_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOPPINGLISTDETAIL: {
        // This case combines both special cases: two tag variants, and constructors that take
        // arrays. The single view is wrapped for whichever variant matches. For example, a
        // "layout-w700dp/view_shopping_list_detail_0" tag builds
        // ViewShoppingListDetailBindingW700dpImpl from a one-element array.
        if ("layout/view_shopping_list_detail_0".equals(tag)) {
          return new ViewShoppingListDetailBindingImpl(component, new View[]{view});
        }
        if ("layout-w700dp/view_shopping_list_detail_0".equals(tag)) {
          return new ViewShoppingListDetailBindingW700dpImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_shopping_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOPPINGLISTDETAILCHECKOUTBUTTON: {
        // Only this layout uses a w800dp variant. A tag of
        // "layout-w800dp/view_shopping_list_detail_checkout_button_0" builds the W800dp class, and
        // a w700dp tag would throw below, because no such variant is listed.
        if ("layout-w800dp/view_shopping_list_detail_checkout_button_0".equals(tag)) {
          return new ViewShoppingListDetailCheckoutButtonBindingW800dpImpl(component, view);
        }
        if ("layout/view_shopping_list_detail_checkout_button_0".equals(tag)) {
          return new ViewShoppingListDetailCheckoutButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shopping_list_detail_checkout_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSOCIALNETWORKEMAIL: {
        if ("layout/view_social_network_email_0".equals(tag)) {
          return new ViewSocialNetworkEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_social_network_email is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSOCIALNETWORKNAMES: {
        if ("layout/view_social_network_names_0".equals(tag)) {
          return new ViewSocialNetworkNamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_social_network_names is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSOCIALNETWORKPASSWORD: {
        if ("layout/view_social_network_password_0".equals(tag)) {
          return new ViewSocialNetworkPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_social_network_password is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTOREDETAILS: {
        // The store details view has default and sw600dp bindings, tested default first.
        if ("layout/view_store_details_0".equals(tag)) {
          return new ViewStoreDetailsBindingImpl(component, view);
        }
        if ("layout-sw600dp/view_store_details_0".equals(tag)) {
          return new ViewStoreDetailsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERCOMMENTS: {
        if ("layout/view_user_comments_0".equals(tag)) {
          return new ViewUserCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVALIDITYPERIOD: {
        if ("layout/view_validity_period_0".equals(tag)) {
          return new ViewValidityPeriodBindingImpl(component, view);
        }
        // Id 126 is the highest case. Its throw has the same form as all the others, so a message
        // always names the layout the id was mapped to, not the layout the view actually came
        // from.
        throw new IllegalArgumentException("The tag for view_validity_period is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here; ids 101 to 126 each have one.
    return null;
  }

  /**
   * Builds a binding for one inflated root view. The resource id is translated to an internal id,
   * the view's tag is required, and the internal id picks a helper by block. For example, with
   * R.layout.fragment_home the lookup gives 31, (31 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0, and a tag of "layout/fragment_home_0" yields
   * FragmentHomeBindingImpl. A layout id this mapper does not know returns null instead of
   * throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id never put into the table, which is why no
    // internal id uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for layouts this mapper knows. An unknown id skips straight to
    // returning null, even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag decides which configuration variant of the layout was inflated, because every
      // variant shares the same resource id.
      Object tag = view.getTag();
      // A missing tag is a hard failure, with a RuntimeException rather than a null return.
      // Without a tag there is no way to choose a variant, and returning null would look like
      // "unknown layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled by one helper per block of 50.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers ids 1 to 50; for example, id 2 gives (2 - 1) / 50 = 0, and that helper
        // then tells the sw600dp and default variants apart by tag.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers ids 51 to 100; id 86 gives 85 / 50 = 1, and that helper wraps the view in
        // an array for this binding.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers ids 101 to 150, although only 101 to 126 exist. There is no case 3, so
          // an id of 151 or more would fall out of the switch and return null.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper does not handle the layout. It is returned for unknown resource ids
    // and for internal ids outside every block.
    return null;
  }

  /**
   * Builds a binding from several root views, for the four layouts whose binding classes take an
   * array. The tag is read from the first view only. Any other known layout id falls through the
   * switch and returns null instead of being sent to the single-view helpers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An absent or empty array returns null before any lookup, so views[0] below is only read when
    // at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation table as the single-view overload, so internal ids mean the same
    // thing in both methods.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view overload, an unknown resource id gives 0 and leads straight to the
    // final null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are passed to the
      // binding constructor without their tags being read here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch is not split by blocks. It lists only the four array-taking layouts directly
      // by internal id, taken from all three ranges.
      switch(localizedLayoutId) {
        // This case accepts the same tag as the single-view case for id 86, but it passes the
        // whole array instead of a one-element wrapper.
        case  LAYOUT_ITEMSHOPPINGLISTDETAILPROMOCONTENT: {
          if ("layout/item_shopping_list_detail_promo_content_0".equals(tag)) {
            return new ItemShoppingListDetailPromoContentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_shopping_list_detail_promo_content is invalid. Received: " + tag);
        }
        // This case matches the single-view case for id 100 and passes every root view supplied by
        // the caller.
        case  LAYOUT_SHOPPINGLISTSSWIPEANIMATION: {
          if ("layout/shopping_lists_swipe_animation_0".equals(tag)) {
            return new ShoppingListsSwipeAnimationBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for shopping_lists_swipe_animation is invalid. Received: " + tag);
        }
        // This case mirrors the single-view case for id 105. A mismatched tag throws the same
        // message text as in the helper.
        case  LAYOUT_VIEWCONNECTIVITYBANNER: {
          if ("layout/view_connectivity_banner_0".equals(tag)) {
            return new ViewConnectivityBannerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_connectivity_banner is invalid. Received: " + tag);
        }
        // The shopping list detail view is the only array-taking layout with two variants, so both
        // the default and the w700dp tag are tested, exactly as in internalGetViewDataBinding2.
        case  LAYOUT_VIEWSHOPPINGLISTDETAIL: {
          if ("layout/view_shopping_list_detail_0".equals(tag)) {
            return new ViewShoppingListDetailBindingImpl(component, views);
          }
          if ("layout-w700dp/view_shopping_list_detail_0".equals(tag)) {
            return new ViewShoppingListDetailBindingW700dpImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_shopping_list_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown resource ids and for known layouts whose bindings take a single view,
    // because those have no case in this switch.
    return null;
  }

  /**
   * Turns a tag string back into its layout resource id. Every variant tag of a layout gives the
   * same id, so "layout/activity_create_account_0" and "layout-sw600dp/activity_create_account_0"
   * both return R.layout.activity_create_account. Null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 at once, without touching the nested table.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that nested class and runs its
    // static block. The table is filled on the first call of this method, not when the outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag absent from the map gives a null Integer, which becomes 0 here instead of throwing on
    // unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small integer property id into its name through InnerBrLookup. For example, 2 gives
   * "viewModel" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key never put, so any id other than 0 to 5 comes back as
    // null; the caller must allow for it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers for layouts outside this module's table. A new list and new mapper objects
   * are made on each call, with the data binding library's base adapters mapper first, then two
   * mappers from other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This mapper comes from the data binding library's base adapters package and is always placed
    // first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dralanor.circumflex.android.DataBinderMapperImpl());
    result.add(new com.dralanor.scratchviewmodel.DataBinderMapperImpl());
    // The caller receives a fresh mutable ArrayList, so changing it affects no later call.
    return result;
  }

  /**
   * Holds the table for convertBrIdToString in a nested class, so the table is built only when
   * that method first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 7 is only a sizing hint for SparseArray; six keys, 0 to 5, are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 maps to "_all"; the remaining keys follow in ascending order, which suits
      // SparseArray's sorted key storage.
      sKeys.put(0, "_all");
      sKeys.put(1, "isLoading");
      // Key 2, "viewModel", is the name returned when convertBrIdToString receives 2.
      sKeys.put(2, "viewModel");
      sKeys.put(3, "theme");
      sKeys.put(4, "quickInfoTheme");
      sKeys.put(5, "selectedSection");
    }
  }

  /**
   * Holds the tag-to-resource-id table for getLayoutId in a nested class, so the map is built on
   * first use rather than when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map gets 148 entries: 126 layouts plus 22 extra variant tags. The 148 is an initial
     * capacity, not a limit, so HashMap still grows as its load factor requires.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(148);

    static {
      // Each key is the full tag string, folder prefix included, and each value is the shared
      // resource id. Keys must match the literals in the helpers exactly, or getLayoutId and
      // getDataBinder will disagree about a tag.
      sKeys.put("layout/activity_address_book_0", com.pelranex.R.layout.activity_address_book);
      // The two create-account keys point to one resource id. A lookup by either variant tag thus
      // ends at the same internal id 2 when that id is passed to getDataBinder.
      sKeys.put("layout-sw600dp/activity_create_account_0", com.pelranex.R.layout.activity_create_account);
      sKeys.put("layout/activity_create_account_0", com.pelranex.R.layout.activity_create_account);
      sKeys.put("layout/activity_flipp_flyer_0", com.pelranex.R.layout.activity_flipp_flyer);
      sKeys.put("layout/activity_main_sections_0", com.pelranex.R.layout.activity_main_sections);
      sKeys.put("layout/activity_product_image_0", com.pelranex.R.layout.activity_product_image);
      sKeys.put("layout/activity_search_0", com.pelranex.R.layout.activity_search);
      sKeys.put("layout/activity_shopping_list_details_0", com.pelranex.R.layout.activity_shopping_list_details);
      sKeys.put("layout-w700dp/activity_shopping_list_details_0", com.pelranex.R.layout.activity_shopping_list_details);
      sKeys.put("layout-sw600dp/activity_social_network_email_0", com.pelranex.R.layout.activity_social_network_email);
      sKeys.put("layout/activity_social_network_email_0", com.pelranex.R.layout.activity_social_network_email);
      sKeys.put("layout/activity_social_network_email_content_0", com.pelranex.R.layout.activity_social_network_email_content);
      sKeys.put("layout/activity_social_network_footer_0", com.pelranex.R.layout.activity_social_network_footer);
      sKeys.put("layout/activity_social_network_header_0", com.pelranex.R.layout.activity_social_network_header);
      sKeys.put("layout/activity_social_network_names_0", com.pelranex.R.layout.activity_social_network_names);
      sKeys.put("layout-sw600dp/activity_social_network_names_0", com.pelranex.R.layout.activity_social_network_names);
      sKeys.put("layout/activity_social_network_names_content_0", com.pelranex.R.layout.activity_social_network_names_content);
      sKeys.put("layout-sw600dp/activity_social_network_password_0", com.pelranex.R.layout.activity_social_network_password);
      sKeys.put("layout/activity_social_network_password_0", com.pelranex.R.layout.activity_social_network_password);
      sKeys.put("layout/activity_social_network_password_content_0", com.pelranex.R.layout.activity_social_network_password_content);
      sKeys.put("layout/activity_store_0", com.pelranex.R.layout.activity_store);
      sKeys.put("layout/activity_store_locator_0", com.pelranex.R.layout.activity_store_locator);
      sKeys.put("layout-sw600dp/activity_store_selector_0", com.pelranex.R.layout.activity_store_selector);
      sKeys.put("layout/activity_store_selector_0", com.pelranex.R.layout.activity_store_selector);
      sKeys.put("layout/air_miles_edit_text_0", com.pelranex.R.layout.air_miles_edit_text);
      sKeys.put("layout/bottom_sheet_filter_0", com.pelranex.R.layout.bottom_sheet_filter);
      sKeys.put("layout-sw600dp/bottom_sheet_filter_0", com.pelranex.R.layout.bottom_sheet_filter);
      sKeys.put("layout/bottom_sheet_sort_0", com.pelranex.R.layout.bottom_sheet_sort);
      sKeys.put("layout/button_no_airmiles_0", com.pelranex.R.layout.button_no_airmiles);
      sKeys.put("layout/catalog_subcategory_icon_view_0", com.pelranex.R.layout.catalog_subcategory_icon_view);
      sKeys.put("layout/clearable_edit_text_0", com.pelranex.R.layout.clearable_edit_text);
      sKeys.put("layout/dialog_add_phone_number_0", com.pelranex.R.layout.dialog_add_phone_number);
      sKeys.put("layout/fragment_all_flyers_0", com.pelranex.R.layout.fragment_all_flyers);
      sKeys.put("layout/fragment_catalog_0", com.pelranex.R.layout.fragment_catalog);
      sKeys.put("layout/fragment_catalog_subcategory_0", com.pelranex.R.layout.fragment_catalog_subcategory);
      sKeys.put("layout-land/fragment_catalog_subcategory_0", com.pelranex.R.layout.fragment_catalog_subcategory);
      sKeys.put("layout/fragment_filter_search_results_0", com.pelranex.R.layout.fragment_filter_search_results);
      sKeys.put("layout/fragment_flyers_0", com.pelranex.R.layout.fragment_flyers);
      sKeys.put("layout-land/fragment_flyers_0", com.pelranex.R.layout.fragment_flyers);
      sKeys.put("layout/fragment_home_0", com.pelranex.R.layout.fragment_home);
      sKeys.put("layout/fragment_more_0", com.pelranex.R.layout.fragment_more);
      sKeys.put("layout/fragment_product_details_0", com.pelranex.R.layout.fragment_product_details);
      sKeys.put("layout/fragment_profile_information_0", com.pelranex.R.layout.fragment_profile_information);
      sKeys.put("layout/fragment_recipe_detail_0", com.pelranex.R.layout.fragment_recipe_detail);
      sKeys.put("layout-sw600dp/fragment_recipe_detail_0", com.pelranex.R.layout.fragment_recipe_detail);
      sKeys.put("layout/fragment_recipe_list_0", com.pelranex.R.layout.fragment_recipe_list);
      sKeys.put("layout/fragment_shopping_lists_0", com.pelranex.R.layout.fragment_shopping_lists);
      sKeys.put("layout/fragment_subscriptions_0", com.pelranex.R.layout.fragment_subscriptions);
      sKeys.put("layout/include_flyer_image_0", com.pelranex.R.layout.include_flyer_image);
      sKeys.put("layout-land/include_flyer_image_0", com.pelranex.R.layout.include_flyer_image);
      sKeys.put("layout/include_shopping_list_detail_content_0", com.pelranex.R.layout.include_shopping_list_detail_content);
      sKeys.put("layout-w700dp/include_shopping_list_detail_content_0", com.pelranex.R.layout.include_shopping_list_detail_content);
      sKeys.put("layout/item_add_address_0", com.pelranex.R.layout.item_add_address);
      sKeys.put("layout/item_card_empty_flyer_0", com.pelranex.R.layout.item_card_empty_flyer);
      sKeys.put("layout/item_card_flyer_0", com.pelranex.R.layout.item_card_flyer);
      sKeys.put("layout/item_card_postal_code_entry_0", com.pelranex.R.layout.item_card_postal_code_entry);
      sKeys.put("layout/item_catalog_root_category_cell_0", com.pelranex.R.layout.item_catalog_root_category_cell);
      sKeys.put("layout/item_catalog_subcategory_cell_0", com.pelranex.R.layout.item_catalog_subcategory_cell);
      sKeys.put("layout/item_checkbox_0", com.pelranex.R.layout.item_checkbox);
      sKeys.put("layout/item_covid_19_banner_0", com.pelranex.R.layout.item_covid_19_banner);
      sKeys.put("layout-sw600dp/item_covid_19_banner_0", com.pelranex.R.layout.item_covid_19_banner);
      sKeys.put("layout/item_create_shopping_list_0", com.pelranex.R.layout.item_create_shopping_list);
      sKeys.put("layout/item_empty_0", com.pelranex.R.layout.item_empty);
      sKeys.put("layout/item_empty_flyer_cell_0", com.pelranex.R.layout.item_empty_flyer_cell);
      sKeys.put("layout/item_error_cell_0", com.pelranex.R.layout.item_error_cell);
      sKeys.put("layout/item_featured_content_0", com.pelranex.R.layout.item_featured_content);
      sKeys.put("layout/item_filter_section_0", com.pelranex.R.layout.item_filter_section);
      sKeys.put("layout/item_flyer_cell_0", com.pelranex.R.layout.item_flyer_cell);
      // The land and default flyer container keys both map to R.layout.item_flyer_container,
      // matching the two tests in internalGetViewDataBinding1.
      sKeys.put("layout-land/item_flyer_container_0", com.pelranex.R.layout.item_flyer_container);
      sKeys.put("layout/item_flyer_container_0", com.pelranex.R.layout.item_flyer_container);
      sKeys.put("layout/item_footer_line_0", com.pelranex.R.layout.item_footer_line);
      sKeys.put("layout/item_grid_section_0", com.pelranex.R.layout.item_grid_section);
      sKeys.put("layout/item_home_airmiles_0", com.pelranex.R.layout.item_home_airmiles);
      sKeys.put("layout/item_home_carousel_0", com.pelranex.R.layout.item_home_carousel);
      sKeys.put("layout/item_home_no_airmiles_0", com.pelranex.R.layout.item_home_no_airmiles);
      sKeys.put("layout/item_ingredient_category_0", com.pelranex.R.layout.item_ingredient_category);
      sKeys.put("layout/item_ingredient_row_0", com.pelranex.R.layout.item_ingredient_row);
      sKeys.put("layout/item_more_section_0", com.pelranex.R.layout.item_more_section);
      sKeys.put("layout/item_nutrition_detail_0", com.pelranex.R.layout.item_nutrition_detail);
      sKeys.put("layout/item_nutrition_detail_grouped_0", com.pelranex.R.layout.item_nutrition_detail_grouped);
      sKeys.put("layout/item_nutrition_detail_grouped_title_value_0", com.pelranex.R.layout.item_nutrition_detail_grouped_title_value);
      sKeys.put("layout/item_nutrition_facts_summary_0", com.pelranex.R.layout.item_nutrition_facts_summary);
      sKeys.put("layout/item_product_cell_0", com.pelranex.R.layout.item_product_cell);
      sKeys.put("layout/item_product_detail_cell_0", com.pelranex.R.layout.item_product_detail_cell);
      sKeys.put("layout/item_product_filter_0", com.pelranex.R.layout.item_product_filter);
      sKeys.put("layout/item_product_filters_cell_0", com.pelranex.R.layout.item_product_filters_cell);
      sKeys.put("layout/item_product_filters_empty_cell_0", com.pelranex.R.layout.item_product_filters_empty_cell);
      sKeys.put("layout/item_radiobutton_0", com.pelranex.R.layout.item_radiobutton);
      sKeys.put("layout/item_recipe_carousel_0", com.pelranex.R.layout.item_recipe_carousel);
      sKeys.put("layout-sw600dp/item_recipe_carousel_0", com.pelranex.R.layout.item_recipe_carousel);
      sKeys.put("layout/item_recipe_of_the_week_0", com.pelranex.R.layout.item_recipe_of_the_week);
      sKeys.put("layout-sw600dp/item_recipe_of_the_week_0", com.pelranex.R.layout.item_recipe_of_the_week);
      sKeys.put("layout/item_recipe_of_the_week_content_tablet_0", com.pelranex.R.layout.item_recipe_of_the_week_content_tablet);
      sKeys.put("layout/item_recipe_regular_0", com.pelranex.R.layout.item_recipe_regular);
      sKeys.put("layout/item_shopping_cart_detail_product_card_0", com.pelranex.R.layout.item_shopping_cart_detail_product_card);
      sKeys.put("layout/item_shopping_cart_detail_product_content_0", com.pelranex.R.layout.item_shopping_cart_detail_product_content);
      sKeys.put("layout/item_shopping_list_0", com.pelranex.R.layout.item_shopping_list);
      sKeys.put("layout/item_shopping_list_detail_footer_0", com.pelranex.R.layout.item_shopping_list_detail_footer);
      sKeys.put("layout/item_shopping_list_detail_product_card_0", com.pelranex.R.layout.item_shopping_list_detail_product_card);
      sKeys.put("layout/item_shopping_list_detail_product_cardless_0", com.pelranex.R.layout.item_shopping_list_detail_product_cardless);
      sKeys.put("layout/item_shopping_list_detail_product_content_0", com.pelranex.R.layout.item_shopping_list_detail_product_content);
      sKeys.put("layout/item_shopping_list_detail_promo_content_0", com.pelranex.R.layout.item_shopping_list_detail_promo_content);
      sKeys.put("layout/item_shopping_list_login_invite_0", com.pelranex.R.layout.item_shopping_list_login_invite);
      sKeys.put("layout-sw600dp/item_stamps_banner_0", com.pelranex.R.layout.item_stamps_banner);
      sKeys.put("layout/item_stamps_banner_0", com.pelranex.R.layout.item_stamps_banner);
      sKeys.put("layout/item_store_constraint_0", com.pelranex.R.layout.item_store_constraint);
      sKeys.put("layout/item_voila_banner_0", com.pelranex.R.layout.item_voila_banner);
      sKeys.put("layout/layout_subtle_loading_indicator_0", com.pelranex.R.layout.layout_subtle_loading_indicator);
      sKeys.put("layout/myoffers_popup_sort_airmiles_option_item_0", com.pelranex.R.layout.myoffers_popup_sort_airmiles_option_item);
      sKeys.put("layout/myoffers_popup_sort_text_option_item_0", com.pelranex.R.layout.myoffers_popup_sort_text_option_item);
      sKeys.put("layout/nutrition_array_0", com.pelranex.R.layout.nutrition_array);
      sKeys.put("layout/order_details_footer_0", com.pelranex.R.layout.order_details_footer);
      sKeys.put("layout/order_history_row_0", com.pelranex.R.layout.order_history_row);
      sKeys.put("layout/product_action_button_0", com.pelranex.R.layout.product_action_button);
      sKeys.put("layout/recipe_ingredient_detail_0", com.pelranex.R.layout.recipe_ingredient_detail);
      sKeys.put("layout/recipe_preparation_detail_0", com.pelranex.R.layout.recipe_preparation_detail);
      sKeys.put("layout/shopping_lists_swipe_animation_0", com.pelranex.R.layout.shopping_lists_swipe_animation);
      sKeys.put("layout/sort_option_row_0", com.pelranex.R.layout.sort_option_row);
      sKeys.put("layout-sw600dp/store_locator_details_header_view_0", com.pelranex.R.layout.store_locator_details_header_view);
      sKeys.put("layout/store_locator_details_header_view_0", com.pelranex.R.layout.store_locator_details_header_view);
      sKeys.put("layout/view_bottom_nav_0", com.pelranex.R.layout.view_bottom_nav);
      sKeys.put("layout/view_common_shopping_cart_shopping_list_detail_0", com.pelranex.R.layout.view_common_shopping_cart_shopping_list_detail);
      sKeys.put("layout/view_connectivity_banner_0", com.pelranex.R.layout.view_connectivity_banner);
      sKeys.put("layout/view_list_detail_header_0", com.pelranex.R.layout.view_list_detail_header);
      sKeys.put("layout/view_loading_0", com.pelranex.R.layout.view_loading);
      sKeys.put("layout/view_navigation_cart_0", com.pelranex.R.layout.view_navigation_cart);
      sKeys.put("layout/view_no_airmiles_0", com.pelranex.R.layout.view_no_airmiles);
      sKeys.put("layout/view_product_cell_price_with_subtotal_0", com.pelranex.R.layout.view_product_cell_price_with_subtotal);
      sKeys.put("layout/view_profile_air_miles_0", com.pelranex.R.layout.view_profile_air_miles);
      sKeys.put("layout/view_recipe_detail_header_0", com.pelranex.R.layout.view_recipe_detail_header);
      sKeys.put("layout/view_recipe_detail_main_image_0", com.pelranex.R.layout.view_recipe_detail_main_image);
      sKeys.put("layout/view_recipe_detail_toolbar_0", com.pelranex.R.layout.view_recipe_detail_toolbar);
      sKeys.put("layout/view_recipe_ingredient_detail_0", com.pelranex.R.layout.view_recipe_ingredient_detail);
      sKeys.put("layout/view_recipe_nutitional_facts_0", com.pelranex.R.layout.view_recipe_nutitional_facts);
      sKeys.put("layout-sw600dp/view_recipe_nutitional_facts_0", com.pelranex.R.layout.view_recipe_nutitional_facts);
      sKeys.put("layout/view_recipe_quick_info_0", com.pelranex.R.layout.view_recipe_quick_info);
      sKeys.put("layout/view_search_bar_with_scan_0", com.pelranex.R.layout.view_search_bar_with_scan);
      sKeys.put("layout/view_shopping_list_detail_0", com.pelranex.R.layout.view_shopping_list_detail);
      sKeys.put("layout-w700dp/view_shopping_list_detail_0", com.pelranex.R.layout.view_shopping_list_detail);
      sKeys.put("layout-w800dp/view_shopping_list_detail_checkout_button_0", com.pelranex.R.layout.view_shopping_list_detail_checkout_button);
      sKeys.put("layout/view_shopping_list_detail_checkout_button_0", com.pelranex.R.layout.view_shopping_list_detail_checkout_button);
      sKeys.put("layout/view_social_network_email_0", com.pelranex.R.layout.view_social_network_email);
      sKeys.put("layout/view_social_network_names_0", com.pelranex.R.layout.view_social_network_names);
      sKeys.put("layout/view_social_network_password_0", com.pelranex.R.layout.view_social_network_password);
      sKeys.put("layout/view_store_details_0", com.pelranex.R.layout.view_store_details);
      sKeys.put("layout-sw600dp/view_store_details_0", com.pelranex.R.layout.view_store_details);
      sKeys.put("layout/view_user_comments_0", com.pelranex.R.layout.view_user_comments);
      // This is the last of the 148 puts. Any tag string added to a helper's case must also be
      // added here, or getLayoutId returns 0 for it.
      sKeys.put("layout/view_validity_period_0", com.pelranex.R.layout.view_validity_period);
    }
  }
}

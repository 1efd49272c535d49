/*
 * Holds final references to the views of the view_store_details layout so callers reach them
 * without looking views up. Among them are TextViews, a Button, ImageView separators, LinearLayout
 * and ConstraintLayout sections, and a StoreLocatorDetailsHeaderView. The protected constructor
 * assigns each argument to its field by position, and the static inflate and bind methods produce
 * an instance for R.layout.view_store_details. The overloads without a component argument delegate
 * to the deprecated ones, passing DataBindingUtil's default component, and no contained bindings
 * are registered.
 */
package com.pelranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelranex.R;
import com.pelranex.stores.StoreLocatorDetailsHeaderView;

public abstract class ViewStoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressInformation;

  /**
   * The only Button field, and nothing in this class attaches a listener to it.
   */
  @NonNull
  public final Button btEmail;

  @NonNull
  public final LinearLayout currentDayOpenHours;

  @NonNull
  public final TextView storeDetailServiceHeader;

  @NonNull
  public final TextView storeDetailsAddressLine1;

  @NonNull
  public final TextView storeDetailsAddressLine2;

  /**
   * Separators here are plain ImageView references, so changing their visibility or image is left
   * to callers.
   */
  @NonNull
  public final ImageView storeDetailsAfterFavouriteStoreSeparator;

  @NonNull
  public final ImageView storeDetailsBeforeFavouriteStoreSeparator;

  @NonNull
  public final LinearLayout storeDetailsDeliveryHoursExceptionsSection;

  @NonNull
  public final TextView storeDetailsDeliveryHoursHeader;

  @NonNull
  public final LinearLayout storeDetailsDeliveryHoursSection;

  @NonNull
  public final ImageView storeDetailsDeliveryHoursSectionSeparator;

  @NonNull
  public final LinearLayout storeDetailsDetails;

  @NonNull
  public final TextView storeDetailsFavorite;

  @NonNull
  public final ConstraintLayout storeDetailsFavoriteContainer;

  @NonNull
  public final ConstraintLayout storeDetailsLocation;

  @NonNull
  public final ImageView storeDetailsLocationIcon;

  @NonNull
  public final ConstraintLayout storeDetailsLocatorHeaderContainer;

  @NonNull
  public final LinearLayout storeDetailsOpeningHoursExceptionsSection;

  @NonNull
  public final TextView storeDetailsOpeningHoursHeader;

  @NonNull
  public final LinearLayout storeDetailsOpeningHoursSection;

  @NonNull
  public final ImageView storeDetailsOpeningHoursSectionSeparator;

  @NonNull
  public final LinearLayout storeDetailsPhone;

  @NonNull
  public final TextView storeDetailsPhoneNumber;

  @NonNull
  public final LinearLayout storeDetailsPickupHoursExceptionsSection;

  @NonNull
  public final TextView storeDetailsPickupHoursHeader;

  @NonNull
  public final LinearLayout storeDetailsPickupHoursSection;

  @NonNull
  public final ImageView storeDetailsPickupHoursSectionSeparator;

  /**
   * Held like the other sections as a LinearLayout; the layout root itself is available from the
   * base class rather than through this field.
   */
  @NonNull
  public final LinearLayout storeDetailsRoot;

  @NonNull
  public final ImageView storeDetailsSecondDeliveryHoursSectionSeparator;

  @NonNull
  public final ImageView storeDetailsSecondOpeningHoursSectionSeparator;

  @NonNull
  public final ImageView storeDetailsSecondPickupHoursSectionSeparator;

  @NonNull
  public final ImageView storeDetailsServiceSeparator;

  @NonNull
  public final LinearLayout storeDetailsServicesSection;

  @NonNull
  public final TextView storeDetailsTodayHours;

  /**
   * Typed as the app's StoreLocatorDetailsHeaderView rather than a framework view, so callers can
   * use that class's own methods directly.
   */
  @NonNull
  public final StoreLocatorDetailsHeaderView storeLocatorDetailsHeader;

  /**
   * Parameters follow field order and are stored by position. Several neighbours share a type,
   * such as the runs of TextView, LinearLayout and ImageView, so swapping two arguments still
   * compiles but wires fields to the wrong views.
   */
  protected ViewStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addressInformation, Button btEmail, LinearLayout currentDayOpenHours,
      TextView storeDetailServiceHeader, TextView storeDetailsAddressLine1,
      TextView storeDetailsAddressLine2, ImageView storeDetailsAfterFavouriteStoreSeparator,
      ImageView storeDetailsBeforeFavouriteStoreSeparator,
      LinearLayout storeDetailsDeliveryHoursExceptionsSection,
      TextView storeDetailsDeliveryHoursHeader, LinearLayout storeDetailsDeliveryHoursSection,
      ImageView storeDetailsDeliveryHoursSectionSeparator, LinearLayout storeDetailsDetails,
      TextView storeDetailsFavorite, ConstraintLayout storeDetailsFavoriteContainer,
      ConstraintLayout storeDetailsLocation, ImageView storeDetailsLocationIcon,
      ConstraintLayout storeDetailsLocatorHeaderContainer,
      LinearLayout storeDetailsOpeningHoursExceptionsSection,
      TextView storeDetailsOpeningHoursHeader, LinearLayout storeDetailsOpeningHoursSection,
      ImageView storeDetailsOpeningHoursSectionSeparator, LinearLayout storeDetailsPhone,
      TextView storeDetailsPhoneNumber, LinearLayout storeDetailsPickupHoursExceptionsSection,
      TextView storeDetailsPickupHoursHeader, LinearLayout storeDetailsPickupHoursSection,
      ImageView storeDetailsPickupHoursSectionSeparator, LinearLayout storeDetailsRoot,
      ImageView storeDetailsSecondDeliveryHoursSectionSeparator,
      ImageView storeDetailsSecondOpeningHoursSectionSeparator,
      ImageView storeDetailsSecondPickupHoursSectionSeparator,
      ImageView storeDetailsServiceSeparator, LinearLayout storeDetailsServicesSection,
      TextView storeDetailsTodayHours, StoreLocatorDetailsHeaderView storeLocatorDetailsHeader) {
    // _localFieldCount is passed to ViewDataBinding unchanged. No setContainedBinding calls
    // follow, because none of these fields is a binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInformation = addressInformation;
    this.btEmail = btEmail;
    this.currentDayOpenHours = currentDayOpenHours;
    this.storeDetailServiceHeader = storeDetailServiceHeader;
    this.storeDetailsAddressLine1 = storeDetailsAddressLine1;
    this.storeDetailsAddressLine2 = storeDetailsAddressLine2;
    this.storeDetailsAfterFavouriteStoreSeparator = storeDetailsAfterFavouriteStoreSeparator;
    this.storeDetailsBeforeFavouriteStoreSeparator = storeDetailsBeforeFavouriteStoreSeparator;
    this.storeDetailsDeliveryHoursExceptionsSection = storeDetailsDeliveryHoursExceptionsSection;
    this.storeDetailsDeliveryHoursHeader = storeDetailsDeliveryHoursHeader;
    this.storeDetailsDeliveryHoursSection = storeDetailsDeliveryHoursSection;
    this.storeDetailsDeliveryHoursSectionSeparator = storeDetailsDeliveryHoursSectionSeparator;
    this.storeDetailsDetails = storeDetailsDetails;
    this.storeDetailsFavorite = storeDetailsFavorite;
    this.storeDetailsFavoriteContainer = storeDetailsFavoriteContainer;
    this.storeDetailsLocation = storeDetailsLocation;
    this.storeDetailsLocationIcon = storeDetailsLocationIcon;
    this.storeDetailsLocatorHeaderContainer = storeDetailsLocatorHeaderContainer;
    this.storeDetailsOpeningHoursExceptionsSection = storeDetailsOpeningHoursExceptionsSection;
    this.storeDetailsOpeningHoursHeader = storeDetailsOpeningHoursHeader;
    this.storeDetailsOpeningHoursSection = storeDetailsOpeningHoursSection;
    this.storeDetailsOpeningHoursSectionSeparator = storeDetailsOpeningHoursSectionSeparator;
    this.storeDetailsPhone = storeDetailsPhone;
    this.storeDetailsPhoneNumber = storeDetailsPhoneNumber;
    this.storeDetailsPickupHoursExceptionsSection = storeDetailsPickupHoursExceptionsSection;
    this.storeDetailsPickupHoursHeader = storeDetailsPickupHoursHeader;
    this.storeDetailsPickupHoursSection = storeDetailsPickupHoursSection;
    this.storeDetailsPickupHoursSectionSeparator = storeDetailsPickupHoursSectionSeparator;
    this.storeDetailsRoot = storeDetailsRoot;
    this.storeDetailsSecondDeliveryHoursSectionSeparator = storeDetailsSecondDeliveryHoursSectionSeparator;
    this.storeDetailsSecondOpeningHoursSectionSeparator = storeDetailsSecondOpeningHoursSectionSeparator;
    this.storeDetailsSecondPickupHoursSectionSeparator = storeDetailsSecondPickupHoursSectionSeparator;
    this.storeDetailsServiceSeparator = storeDetailsServiceSeparator;
    this.storeDetailsServicesSection = storeDetailsServicesSection;
    this.storeDetailsTodayHours = storeDetailsTodayHours;
    this.storeLocatorDetailsHeader = storeLocatorDetailsHeader;
  }

  /**
   * Uses the default component; root supplies layout parameters, and the view is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static ViewStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.view_store_details and returns the binding typed as this
   * class.
   */
  @NonNull
  @Deprecated
  public static ViewStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreDetailsBinding>inflateInternal(inflater, R.layout.view_store_details, root, attachToRoot, component);
  }

  /**
   * Same as the component overload below, called with the default component.
   */
  @NonNull
  public static ViewStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root element's layout_ attributes have no parent to
   * resolve against and the view is returned unattached.
   */
  @NonNull
  @Deprecated
  public static ViewStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoreDetailsBinding>inflateInternal(inflater, R.layout.view_store_details, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  @NonNull
  public static ViewStoreDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from view_store_details, since ViewDataBinding.bind is
   * asked for that layout id.
   */
  @NonNull
  @Deprecated
  public static ViewStoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewStoreDetailsBinding)bind(component, view, R.layout.view_store_details);
  }
}

/*
 * Declares the property descriptors that the SCRATCH model base class uses for
 * RemoteConfigurationResponseImpl and its nested FeatureAvailabilityDatesImpl. Each
 * SCRATCHModelProperty pairs a property name with a getter name, a setter name and a value type.
 * The static propertyFields lists go to the SCRATCHBaseModelMeta constructor together with the two
 * change-tracking flags. The nested meta class mirrors the outer one for the two date fields.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings({"unchecked", "rawtypes", "deprecation", "PMD.FinalizeShouldBeProtected", "PMD.ShortClassName", "PMD.SimpleDateFormatNeedsLocale", "PMD.AvoidPrintStackTrace"})
public class RemoteConfigurationResponseMeta extends SCRATCHBaseModelMeta<RemoteConfigurationResponseImpl>
{
  // The three strings are the property name, the getter name and the setter name. They correspond
  // to endpointUrl() on the interface and setEndpointUrl on the Impl, the same methods the mapper
  // calls.
  public static final SCRATCHModelProperty<String> endpointUrl = new SCRATCHModelProperty<String>("endpointUrl", "endpointUrl", "setEndpointUrl", String.class);
  public static final SCRATCHModelProperty<String> anonymousToken = new SCRATCHModelProperty<String>("anonymousToken", "anonymousToken", "setAnonymousToken", String.class);
  public static final SCRATCHModelProperty<Boolean> maintenanceMode = new SCRATCHModelProperty<Boolean>("maintenanceMode", "maintenanceMode", "setMaintenanceMode", Boolean.class);
  public static final SCRATCHModelProperty<Boolean> homeFeaturedProductsEnabled = new SCRATCHModelProperty<Boolean>("homeFeaturedProductsEnabled", "homeFeaturedProductsEnabled", "setHomeFeaturedProductsEnabled", Boolean.class);
  public static final SCRATCHModelProperty<Boolean> flyerRecommendedProductsEnabled = new SCRATCHModelProperty<Boolean>("flyerRecommendedProductsEnabled", "flyerRecommendedProductsEnabled", "setFlyerRecommendedProductsEnabled", Boolean.class);
  public static final SCRATCHModelProperty<Boolean> productDetailsRecommendedProductsEnabled = new SCRATCHModelProperty<Boolean>("productDetailsRecommendedProductsEnabled", "productDetailsRecommendedProductsEnabled", "setProductDetailsRecommendedProductsEnabled", Boolean.class);
  // The type token is the raw List.class because generic types are erased at runtime, so the token
  // does not carry the FeatureAvailabilityDates element type.
  public static final SCRATCHModelProperty<List<RemoteConfigurationResponse.FeatureAvailabilityDates>> stampsAppButtonAvailabilities = new SCRATCHModelProperty<List<RemoteConfigurationResponse.FeatureAvailabilityDates>>("stampsAppButtonAvailabilities", "stampsAppButtonAvailabilities", "setStampsAppButtonAvailabilities", List.class);

  // Holds every property declared above, in declaration order, as an unmodifiable list. A property
  // declared as a field but left out of this list is not passed to the base class.
  @SuppressWarnings("unchecked")
  public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
    RemoteConfigurationResponseMeta.endpointUrl,
    RemoteConfigurationResponseMeta.anonymousToken,
    RemoteConfigurationResponseMeta.maintenanceMode,
    RemoteConfigurationResponseMeta.homeFeaturedProductsEnabled,
    RemoteConfigurationResponseMeta.flyerRecommendedProductsEnabled,
    RemoteConfigurationResponseMeta.productDetailsRecommendedProductsEnabled,
    RemoteConfigurationResponseMeta.stampsAppButtonAvailabilities));

  // Passes the target model, both tracking flags and propertyFields straight to the base class;
  // this class adds no behaviour of its own.
  public RemoteConfigurationResponseMeta(@Nonnull final RemoteConfigurationResponseImpl target, boolean trackModelChanges, boolean trackPropertyChanges)
  {
      super(target, trackModelChanges, trackPropertyChanges, RemoteConfigurationResponseMeta.propertyFields);
  }

  // Meta for the nested availability entries, built the same way with startDate and endDate as its
  // only properties.
  public static class FeatureAvailabilityDatesMeta extends SCRATCHBaseModelMeta<RemoteConfigurationResponseImpl.FeatureAvailabilityDatesImpl>
  {
    public static final SCRATCHModelProperty<String> startDate = new SCRATCHModelProperty<String>("startDate", "startDate", "setStartDate", String.class);
    public static final SCRATCHModelProperty<String> endDate = new SCRATCHModelProperty<String>("endDate", "endDate", "setEndDate", String.class);

    @SuppressWarnings("unchecked")
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
      RemoteConfigurationResponseMeta.FeatureAvailabilityDatesMeta.startDate,
      RemoteConfigurationResponseMeta.FeatureAvailabilityDatesMeta.endDate));

    /**
     * Delegates the same way as the outer constructor, but with the nested class's own
     * propertyFields.
     */
    public FeatureAvailabilityDatesMeta(@Nonnull final RemoteConfigurationResponseImpl.FeatureAvailabilityDatesImpl target, boolean trackModelChanges, boolean trackPropertyChanges)
    {
        super(target, trackModelChanges, trackPropertyChanges, RemoteConfigurationResponseMeta.FeatureAvailabilityDatesMeta.propertyFields);
    }
  }
}

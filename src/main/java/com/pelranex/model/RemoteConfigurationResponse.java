/*
 * Declares the read view of a remote configuration payload: two strings, a primitive maintenance
 * flag, three wrapper flags that may be null, and a list of start/end date pairs.
 */
package com.pelranex.model;

import java.util.List;

public interface RemoteConfigurationResponse {
  String endpointUrl();

  String anonymousToken();

  boolean maintenanceMode();

  Boolean homeFeaturedProductsEnabled();

  Boolean flyerRecommendedProductsEnabled();

  Boolean productDetailsRecommendedProductsEnabled();

  List<FeatureAvailabilityDates> stampsAppButtonAvailabilities();

  public interface FeatureAvailabilityDates {
    String startDate();

    String endDate();
  }
}

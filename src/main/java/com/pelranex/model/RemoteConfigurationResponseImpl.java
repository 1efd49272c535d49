/*
 * Stores a remote configuration payload in mutable fields behind the RemoteConfigurationResponse
 * interface, with a nested FeatureAvailabilityDatesImpl for the start/end date pairs it lists.
 * Both classes follow one pattern: getters and setters over package-visible fields, and equals and
 * hashCode over every field. Each also has a copy constructor and newCopy that go through
 * copyFrom, and a Builder that sets fields on one instance and hands that same instance back from
 * build. copyFrom reuses the source's strings and Boolean values but rebuilds the date list,
 * wrapping each non-null entry in a new FeatureAvailabilityDatesImpl.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RemoteConfigurationResponseImpl implements RemoteConfigurationResponse, SCRATCHMutableCopyable<RemoteConfigurationResponse> {
  String endpointUrl;
  String anonymousToken;
  /**
   * Primitive, so it defaults to false and can never be null, unlike the three Boolean flags
   * below, which stay null until set.
   */
  boolean maintenanceMode;
  Boolean homeFeaturedProductsEnabled;
  Boolean flyerRecommendedProductsEnabled;
  Boolean productDetailsRecommendedProductsEnabled;
  /**
   * Nullable. The setter and the Builder store the caller's list as given, and only copyFrom
   * replaces it with a fresh list.
   */
  List<FeatureAvailabilityDates> stampsAppButtonAvailabilities;

  /**
   * Runs the empty constructor, then copyFrom. A null argument fails with a NullPointerException
   * on the first getter call inside copyFrom.
   */
  public RemoteConfigurationResponseImpl(RemoteConfigurationResponse remoteConfigurationResponse) {
    this();
    copyFrom(remoteConfigurationResponse);
  }

  public RemoteConfigurationResponseImpl() {
  }

  @Override
  public String endpointUrl() {
    return endpointUrl;
  }

  @Override
  public String anonymousToken() {
    return anonymousToken;
  }

  @Override
  public boolean maintenanceMode() {
    return maintenanceMode;
  }

  @Override
  public Boolean homeFeaturedProductsEnabled() {
    return homeFeaturedProductsEnabled;
  }

  @Override
  public Boolean flyerRecommendedProductsEnabled() {
    return flyerRecommendedProductsEnabled;
  }

  @Override
  public Boolean productDetailsRecommendedProductsEnabled() {
    return productDetailsRecommendedProductsEnabled;
  }

  @Override
  public List<FeatureAvailabilityDates> stampsAppButtonAvailabilities() {
    return stampsAppButtonAvailabilities;
  }

  @ObjectiveCName("setEndpointUrl:")
  public void setEndpointUrl(String endpointUrl) {
    this.endpointUrl = endpointUrl;
  }

  @ObjectiveCName("setAnonymousToken:")
  public void setAnonymousToken(String anonymousToken) {
    this.anonymousToken = anonymousToken;
  }

  @ObjectiveCName("setMaintenanceMode:")
  public void setMaintenanceMode(boolean maintenanceMode) {
    this.maintenanceMode = maintenanceMode;
  }

  @ObjectiveCName("setHomeFeaturedProductsEnabled:")
  public void setHomeFeaturedProductsEnabled(Boolean homeFeaturedProductsEnabled) {
    this.homeFeaturedProductsEnabled = homeFeaturedProductsEnabled;
  }

  @ObjectiveCName("setFlyerRecommendedProductsEnabled:")
  public void setFlyerRecommendedProductsEnabled(Boolean flyerRecommendedProductsEnabled) {
    this.flyerRecommendedProductsEnabled = flyerRecommendedProductsEnabled;
  }

  @ObjectiveCName("setProductDetailsRecommendedProductsEnabled:")
  public void setProductDetailsRecommendedProductsEnabled(Boolean productDetailsRecommendedProductsEnabled) {
    this.productDetailsRecommendedProductsEnabled = productDetailsRecommendedProductsEnabled;
  }

  @ObjectiveCName("setStampsAppButtonAvailabilities:")
  public void setStampsAppButtonAvailabilities(List<FeatureAvailabilityDates> stampsAppButtonAvailabilities) {
    this.stampsAppButtonAvailabilities = stampsAppButtonAvailabilities;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so a different RemoteConfigurationResponse implementation
    // with identical values is never equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoteConfigurationResponse that = (RemoteConfigurationResponse) o;
    if (endpointUrl() != null ? !endpointUrl().equals(that.endpointUrl()) : that.endpointUrl() != null) {
      return false;
    }
    if (anonymousToken() != null ? !anonymousToken().equals(that.anonymousToken()) : that.anonymousToken() != null) {
      return false;
    }
    // The primitive flag compares with !=. The wrapper flags below use equals after a null check,
    // so null and Boolean.FALSE count as different values.
    if (maintenanceMode() != that.maintenanceMode()) {
      return false;
    }
    if (homeFeaturedProductsEnabled() != null ? !homeFeaturedProductsEnabled().equals(that.homeFeaturedProductsEnabled()) : that.homeFeaturedProductsEnabled() != null) {
      return false;
    }
    if (flyerRecommendedProductsEnabled() != null ? !flyerRecommendedProductsEnabled().equals(that.flyerRecommendedProductsEnabled()) : that.flyerRecommendedProductsEnabled() != null) {
      return false;
    }
    if (productDetailsRecommendedProductsEnabled() != null ? !productDetailsRecommendedProductsEnabled().equals(that.productDetailsRecommendedProductsEnabled()) : that.productDetailsRecommendedProductsEnabled() != null) {
      return false;
    }
    if (stampsAppButtonAvailabilities() != null ? !stampsAppButtonAvailabilities().equals(that.stampsAppButtonAvailabilities()) : that.stampsAppButtonAvailabilities() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field into a running value multiplied by 31, in declaration order, with 0 for
    // null and 1 or 0 for maintenanceMode. For example, with every nullable field null and
    // maintenanceMode true, the value is 0, 0, then 1 after maintenanceMode. It then becomes 31,
    // 961 and 29791 after the three flags, and 923521 after the list.
    int result = 0;
    result = result + (endpointUrl() != null ? endpointUrl().hashCode() : 0);
    result = 31 * result + (anonymousToken() != null ? anonymousToken().hashCode() : 0);
    result = 31 * result + (maintenanceMode() ? 1 : 0);
    result = 31 * result + (homeFeaturedProductsEnabled() != null ? homeFeaturedProductsEnabled().hashCode() : 0);
    result = 31 * result + (flyerRecommendedProductsEnabled() != null ? flyerRecommendedProductsEnabled().hashCode() : 0);
    result = 31 * result + (productDetailsRecommendedProductsEnabled() != null ? productDetailsRecommendedProductsEnabled().hashCode() : 0);
    result = 31 * result + (stampsAppButtonAvailabilities() != null ? stampsAppButtonAvailabilities().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RemoteConfigurationResponse{" +
        "endpointUrl=" + endpointUrl +
        ", anonymousToken=" + anonymousToken +
        ", maintenanceMode=" + maintenanceMode +
        ", homeFeaturedProductsEnabled=" + homeFeaturedProductsEnabled +
        ", flyerRecommendedProductsEnabled=" + flyerRecommendedProductsEnabled +
        ", productDetailsRecommendedProductsEnabled=" + productDetailsRecommendedProductsEnabled +
        ", stampsAppButtonAvailabilities=" + stampsAppButtonAvailabilities +
        "}";
  }

  @Nonnull
  public RemoteConfigurationResponse validateNonnull() {
    List<String> nonnullNullFields = new ArrayList<String>();
    if (!nonnullNullFields.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullNullFields, ", "));
    }
    return this;
  }

  @Override
  @Nonnull
  public RemoteConfigurationResponseImpl newCopy() {
    return new RemoteConfigurationResponseImpl(this);
  }

  /**
   * Returns null for a null list. Otherwise it builds a new ArrayList in the same order, keeping
   * null entries as null and wrapping each other entry in a new FeatureAvailabilityDatesImpl,
   * which copies that entry's two date strings.
   */
  private List<FeatureAvailabilityDates> deepCopyjava_util_List_com_pelranex_model_RemoteConfigurationResponse_FeatureAvailabilityDates_(List<FeatureAvailabilityDates> value) {
    if (value == null) {
      return null;
    }
    List<FeatureAvailabilityDates> temp = new ArrayList<>();
    for (FeatureAvailabilityDates element : value) {
      temp.add(element == null ? null : new FeatureAvailabilityDatesImpl(element));
    }
    return temp;
  }

  @Override public void copyFrom(@Nonnull RemoteConfigurationResponse src) {
    // Strings and Boolean wrappers are immutable, so assigning the source's references is enough.
    // Only the list is rebuilt, so adding or removing entries on either object's list leaves the
    // other untouched.
    this.endpointUrl = src.endpointUrl();
    this.anonymousToken = src.anonymousToken();
    this.maintenanceMode = src.maintenanceMode();
    this.homeFeaturedProductsEnabled = src.homeFeaturedProductsEnabled();
    this.flyerRecommendedProductsEnabled = src.flyerRecommendedProductsEnabled();
    this.productDetailsRecommendedProductsEnabled = src.productDetailsRecommendedProductsEnabled();
    this.stampsAppButtonAvailabilities = deepCopyjava_util_List_com_pelranex_model_RemoteConfigurationResponse_FeatureAvailabilityDates_(src.stampsAppButtonAvailabilities());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull RemoteConfigurationResponse value) {
    return new Builder(value);
  }

  public RemoteConfigurationResponseImpl applyDefaults() {
    return this;
  }

  /**
   * Holds one start/end pair as two plain nullable strings, with no parsing and no check that the
   * start comes before the end.
   */
  public static class FeatureAvailabilityDatesImpl implements FeatureAvailabilityDates, SCRATCHMutableCopyable<FeatureAvailabilityDates> {
    String startDate;
    String endDate;

    /**
     * Same pattern as the outer class: empty constructor first, then copyFrom, which reads both
     * strings from the argument.
     */
    public FeatureAvailabilityDatesImpl(FeatureAvailabilityDates featureAvailabilityDates) {
      this();
      copyFrom(featureAvailabilityDates);
    }

    public FeatureAvailabilityDatesImpl() {
    }

    @Override
    public String startDate() {
      return startDate;
    }

    @Override
    public String endDate() {
      return endDate;
    }

    @ObjectiveCName("setStartDate:")
    public void setStartDate(String startDate) {
      this.startDate = startDate;
    }

    @ObjectiveCName("setEndDate:")
    public void setEndDate(String endDate) {
      this.endDate = endDate;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Exact class comparison again, so only another FeatureAvailabilityDatesImpl can be equal.
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      FeatureAvailabilityDates that = (FeatureAvailabilityDates) o;
      if (startDate() != null ? !startDate().equals(that.startDate()) : that.startDate() != null) {
        return false;
      }
      if (endDate() != null ? !endDate().equals(that.endDate()) : that.endDate() != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      // Gives 31 times the start date's hash plus the end date's hash, using 0 for either when
      // null. With both dates null, the result is 0.
      result = result + (startDate() != null ? startDate().hashCode() : 0);
      result = 31 * result + (endDate() != null ? endDate().hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return "FeatureAvailabilityDates{" +
          "startDate=" + startDate +
          ", endDate=" + endDate +
          "}";
    }

    @Nonnull
    public FeatureAvailabilityDates validateNonnull() {
      List<String> nonnullNullFields = new ArrayList<String>();
      if (!nonnullNullFields.isEmpty()) {
        throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullNullFields, ", "));
      }
      return this;
    }

    @Override
    @Nonnull
    public FeatureAvailabilityDatesImpl newCopy() {
      return new FeatureAvailabilityDatesImpl(this);
    }

    /**
     * Both fields are immutable strings, so copying the references yields an independent object.
     */
    @Override public void copyFrom(@Nonnull FeatureAvailabilityDates src) {
      this.startDate = src.startDate();
      this.endDate = src.endDate();
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull FeatureAvailabilityDates value) {
      return new Builder(value);
    }

    public FeatureAvailabilityDatesImpl applyDefaults() {
      return this;
    }

    public static class Builder {
      private final FeatureAvailabilityDatesImpl instance;

      public Builder() {
        instance = new FeatureAvailabilityDatesImpl();
      }

      @ObjectiveCName("builderFrom:")
      public Builder(@Nonnull FeatureAvailabilityDates value) {
        instance = new FeatureAvailabilityDatesImpl(value);
      }

      @ObjectiveCName("startDate:")
      public Builder startDate(String startDate) {
        this.instance.setStartDate(startDate);
        return this;
      }

      @ObjectiveCName("endDate:")
      public Builder endDate(String endDate) {
        this.instance.setEndDate(endDate);
        return this;
      }

      @Nonnull
      public FeatureAvailabilityDatesImpl build() {
        return instance.applyDefaults();
      }
    }
  }

  /**
   * Starts either from an empty instance or from a copy of an existing response. Because of that
   * copy, builder(value) never modifies value itself.
   */
  public static class Builder {
    private final RemoteConfigurationResponseImpl instance;

    public Builder() {
      instance = new RemoteConfigurationResponseImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull RemoteConfigurationResponse value) {
      instance = new RemoteConfigurationResponseImpl(value);
    }

    @ObjectiveCName("endpointUrl:")
    public Builder endpointUrl(String endpointUrl) {
      this.instance.setEndpointUrl(endpointUrl);
      return this;
    }

    @ObjectiveCName("anonymousToken:")
    public Builder anonymousToken(String anonymousToken) {
      this.instance.setAnonymousToken(anonymousToken);
      return this;
    }

    /**
     * Takes a primitive, so the maintenance flag cannot be set to null here. Leaving it unset
     * keeps false, both on the empty instance and on a fresh one.
     */
    @ObjectiveCName("maintenanceMode:")
    public Builder maintenanceMode(boolean maintenanceMode) {
      this.instance.setMaintenanceMode(maintenanceMode);
      return this;
    }

    @ObjectiveCName("homeFeaturedProductsEnabled:")
    public Builder homeFeaturedProductsEnabled(Boolean homeFeaturedProductsEnabled) {
      this.instance.setHomeFeaturedProductsEnabled(homeFeaturedProductsEnabled);
      return this;
    }

    @ObjectiveCName("flyerRecommendedProductsEnabled:")
    public Builder flyerRecommendedProductsEnabled(Boolean flyerRecommendedProductsEnabled) {
      this.instance.setFlyerRecommendedProductsEnabled(flyerRecommendedProductsEnabled);
      return this;
    }

    @ObjectiveCName("productDetailsRecommendedProductsEnabled:")
    public Builder productDetailsRecommendedProductsEnabled(Boolean productDetailsRecommendedProductsEnabled) {
      this.instance.setProductDetailsRecommendedProductsEnabled(productDetailsRecommendedProductsEnabled);
      return this;
    }

    @ObjectiveCName("stampsAppButtonAvailabilities:")
    public Builder stampsAppButtonAvailabilities(List<FeatureAvailabilityDates> stampsAppButtonAvailabilities) {
      // Stores the given list itself, not a copy, so later edits the caller makes to that list
      // show up in the built object.
      this.instance.setStampsAppButtonAvailabilities(stampsAppButtonAvailabilities);
      return this;
    }

    /**
     * Copies any existing entries into a new ArrayList and appends, so a list passed earlier
     * through stampsAppButtonAvailabilities is left as it was. Starting from null, two calls with
     * x and then y end with the list [x, y].
     */
    public Builder addStampsAppButtonAvailabilitiesElement(@Nonnull FeatureAvailabilityDates element) {
      List<FeatureAvailabilityDates> temp = new ArrayList<>();
      if (this.instance.stampsAppButtonAvailabilities() != null) {
        temp.addAll(this.instance.stampsAppButtonAvailabilities());
      }
      temp.add(element);
      this.instance.setStampsAppButtonAvailabilities(temp);
      return this;
    }

    @Nonnull
    public RemoteConfigurationResponseImpl build() {
      return instance.applyDefaults();
    }
  }
}

/*
 * Mutable value object holding the five strings of a time-slot reservation request: begin and end
 * date, culture name, fulfilment method type and scope id. It can be filled through setters,
 * copied from any ReserveTimeSlotRequest with copyFrom, or assembled with the nested Builder.
 * equals, hashCode and toString cover the same five fields, and the @ObjectiveCName annotations
 * give the setters and builder methods their translated selector names.
 */
package com.pelranex.api.ecom.timeslots;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ReserveTimeSlotRequestImpl implements ReserveTimeSlotRequest, SCRATCHMutableCopyable<ReserveTimeSlotRequest> {
  /**
   * The fields have package access with no final modifier, so code in this package and the setters
   * can change them after construction; every field may be null.
   */
  String beginDate;

  String endDate;

  String cultureName;

  String fullfilmentMethodType;

  String scopeId;

  /**
   * Copy constructor; it runs the no-arg constructor, then copyFrom takes all five values from the
   * source.
   */
  public ReserveTimeSlotRequestImpl(ReserveTimeSlotRequest reserveTimeSlotRequest) {
    this();
    copyFrom(reserveTimeSlotRequest);
  }

  public ReserveTimeSlotRequestImpl() {
  }

  public String beginDate() {
    return beginDate;
  }

  public String endDate() {
    return endDate;
  }

  public String cultureName() {
    return cultureName;
  }

  public String fullfilmentMethodType() {
    return fullfilmentMethodType;
  }

  public String scopeId() {
    return scopeId;
  }

  @ObjectiveCName("setBeginDate:")
  public void setBeginDate(String beginDate) {
    this.beginDate = beginDate;
  }

  @ObjectiveCName("setEndDate:")
  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  @ObjectiveCName("setCultureName:")
  public void setCultureName(String cultureName) {
    this.cultureName = cultureName;
  }

  @ObjectiveCName("setFullfilmentMethodType:")
  public void setFullfilmentMethodType(String fullfilmentMethodType) {
    this.fullfilmentMethodType = fullfilmentMethodType;
  }

  @ObjectiveCName("setScopeId:")
  public void setScopeId(String scopeId) {
    this.scopeId = scopeId;
  }

  @SuppressWarnings("all")
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ReserveTimeSlotRequest reserveTimeSlotRequest = (ReserveTimeSlotRequest)o;

    if (beginDate() != null ? !beginDate().equals(reserveTimeSlotRequest.beginDate()) : reserveTimeSlotRequest.beginDate() != null) return false;
    if (endDate() != null ? !endDate().equals(reserveTimeSlotRequest.endDate()) : reserveTimeSlotRequest.endDate() != null) return false;
    if (cultureName() != null ? !cultureName().equals(reserveTimeSlotRequest.cultureName()) : reserveTimeSlotRequest.cultureName() != null) return false;
    if (fullfilmentMethodType() != null ? !fullfilmentMethodType().equals(reserveTimeSlotRequest.fullfilmentMethodType()) : reserveTimeSlotRequest.fullfilmentMethodType() != null) return false;
    if (scopeId() != null ? !scopeId().equals(reserveTimeSlotRequest.scopeId()) : reserveTimeSlotRequest.scopeId() != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold with null as 0, so two objects that are equal under equals also
    // get the same hash. With only scopeId set, the result is just scopeId.hashCode(), because the
    // four earlier terms are 0. With only beginDate set to a hash h, it becomes h·31⁴ = h·923521,
    // computed with int overflow.
    int result = 0;

    result = 31 * result + (beginDate() != null ? beginDate().hashCode() : 0);
    result = 31 * result + (endDate() != null ? endDate().hashCode() : 0);
    result = 31 * result + (cultureName() != null ? cultureName().hashCode() : 0);
    result = 31 * result + (fullfilmentMethodType() != null ? fullfilmentMethodType().hashCode() : 0);
    result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);

    return result;
  }

  @Override
  public String toString() {
    // Reads the fields directly and prints null values as "null".
    return "ReserveTimeSlotRequest{"
      + "beginDate=" + beginDate
      + ", endDate=" + endDate
      + ", cultureName=" + cultureName
      + ", fullfilmentMethodType=" + fullfilmentMethodType
      + ", scopeId=" + scopeId
      + "}";
  }

  @Nonnull
  @SuppressWarnings("all")
  public ReserveTimeSlotRequest validateNonnull() {
    final List<String> nullFields = new ArrayList<>();

    if (!nullFields.isEmpty()) throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));

    return this;
  }

  @Nonnull
  public ReserveTimeSlotRequestImpl newCopy() {
    return new ReserveTimeSlotRequestImpl(this);
  }

  /**
   * Overwrites all five fields, including with nulls from the source; copyFrom must not be null,
   * because its getters are called without a check.
   */
  public void copyFrom(@Nonnull ReserveTimeSlotRequest copyFrom) {
    beginDate = copyFrom.beginDate();
    endDate = copyFrom.endDate();
    cultureName = copyFrom.cultureName();
    fullfilmentMethodType = copyFrom.fullfilmentMethodType();
    scopeId = copyFrom.scopeId();
  }

  @Nonnull
  public static ReserveTimeSlotRequestImpl.Builder builder() {
    return new ReserveTimeSlotRequestImpl.Builder();
  }

  @Nonnull
  public static ReserveTimeSlotRequestImpl.Builder builder(@Nonnull ReserveTimeSlotRequest defaults) {
    return new ReserveTimeSlotRequestImpl.Builder(defaults);
  }

  /**
   * Returns this unchanged; build() goes through it, so the built object is exactly what the
   * builder set.
   */
  public ReserveTimeSlotRequestImpl applyDefaults() {
    return this;
  }

  /**
   * Wraps one instance created when the builder is made; each setter call writes into it directly.
   */
  public static class Builder {
    private final ReserveTimeSlotRequestImpl instance;

    public Builder() {
      instance = new ReserveTimeSlotRequestImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull ReserveTimeSlotRequest defaults) {
      instance = new ReserveTimeSlotRequestImpl(defaults);
    }

    @ObjectiveCName("beginDate:")
    public ReserveTimeSlotRequestImpl.Builder beginDate(String beginDate) {
      instance.setBeginDate(beginDate);
      return this;
    }
    @ObjectiveCName("endDate:")
    public ReserveTimeSlotRequestImpl.Builder endDate(String endDate) {
      instance.setEndDate(endDate);
      return this;
    }
    @ObjectiveCName("cultureName:")
    public ReserveTimeSlotRequestImpl.Builder cultureName(String cultureName) {
      instance.setCultureName(cultureName);
      return this;
    }
    @ObjectiveCName("fullfilmentMethodType:")
    public ReserveTimeSlotRequestImpl.Builder fullfilmentMethodType(String fullfilmentMethodType) {
      instance.setFullfilmentMethodType(fullfilmentMethodType);
      return this;
    }
    @ObjectiveCName("scopeId:")
    public ReserveTimeSlotRequestImpl.Builder scopeId(String scopeId) {
      instance.setScopeId(scopeId);
      return this;
    }

    @Nonnull
    public ReserveTimeSlotRequestImpl build() {
      return instance.applyDefaults();
    }
  }
}

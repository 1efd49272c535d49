/*
 * Holds the text of a promotion: start and end dates, a short description and a reward type. All
 * four are raw strings, with no parsing or checks. Values arrive through setters, copyFrom or the
 * nested Builder. equals and hashCode cover the same four fields, so objects that are equal also
 * hash the same. newCopy and Builder(populate) share the string references, which is enough
 * because strings cannot change.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PromotionDescriptionImpl implements PromotionDescription, SCRATCHMutableCopyable<PromotionDescription> {
  /**
   * Dates are kept as plain text. Nothing checks their format or that the start comes before the
   * end, and equality is exact text, so two spellings of the same day are unequal.
   */
  String startDate;
  String endDate;
  String shortDescription;
  String rewardType;

  /**
   * Runs the empty constructor and then copyFrom. A null argument throws a NullPointerException at
   * its first accessor call.
   */
  public PromotionDescriptionImpl(PromotionDescription popuplate) {
    this();
    copyFrom(popuplate);
  }

  public PromotionDescriptionImpl() {
    
  }

  public String startDate() {
    return startDate;
  }

  public String endDate() {
    return endDate;
  }

  public String shortDescription() {
    return shortDescription;
  }

  public String rewardType() {
    return rewardType;
  }

  @ObjectiveCName("setStartDate:")
  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  @ObjectiveCName("setEndDate:")
  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  @ObjectiveCName("setShortDescription:")
  public void setShortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
  }

  @ObjectiveCName("setRewardType:")
  public void setRewardType(String rewardType) {
    this.rewardType = rewardType;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    // The exact-class check means a subclass with the same fields is never equal, and it is why
    // the cast below cannot fail.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final PromotionDescription that = (PromotionDescription) o;

    // Each field matches only when both sides are null or String.equals holds. The comparison is
    // case-sensitive, and the empty string differs from null.
    if ((startDate() != null && !startDate().equals(that.startDate())) || startDate() == null && that.startDate() != null) {
      return false;
    }
    if ((endDate() != null && !endDate().equals(that.endDate())) || endDate() == null && that.endDate() != null) {
      return false;
    }
    if ((shortDescription() != null && !shortDescription().equals(that.shortDescription())) || shortDescription() == null && that.shortDescription() != null) {
      return false;
    }
    if ((rewardType() != null && !rewardType().equals(that.rewardType())) || rewardType() == null && that.rewardType() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Null fields count as 0. Example: only shortDescription set to "A" gives 0, 0, 65, then
    // 31*65+0=2015.
    int result = 0;
    result = 31 * result + (startDate() != null ? startDate().hashCode() : 0);
    result = 31 * result + (endDate() != null ? endDate().hashCode() : 0);
    result = 31 * result + (shortDescription() != null ? shortDescription().hashCode() : 0);
    result = 31 * result + (rewardType() != null ? rewardType().hashCode() : 0);
    return result;
  }

  public String toString() {
    return "PromotionDescription{" +
      "startDate=" + startDate +
      ", endDate=" + endDate +
      ", shortDescription=" + shortDescription +
      ", rewardType=" + rewardType +
      '}';
  }

  /**
   * Returns this unchanged, so a call can sit inside a chain without altering the object.
   */
  public @Nonnull PromotionDescription validateNonnull() {
      // No field of this model is declared nonnull, so nothing is ever collected here.
      final List<String> nullFields = new ArrayList<String>();
    
      if (nullFields.isEmpty()) {
          return this;
      } else {
          throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
      }
  }

  @Nonnull public PromotionDescriptionImpl newCopy() {
    return new PromotionDescriptionImpl(this);
  }

  /**
   * Overwrites all four fields, copying nulls too, so the target keeps nothing of its earlier
   * state.
   */
  public void copyFrom(@Nonnull final PromotionDescription populate) {
    this.startDate = populate.startDate();
    this.endDate = populate.endDate();
    this.shortDescription = populate.shortDescription();
    this.rewardType = populate.rewardType();
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull final PromotionDescription populate) {
    return new Builder(populate);
  }

  public PromotionDescriptionImpl applyDefaults() {
      return this;
  }

  /**
   * Wraps one instance created at construction time, either empty or copied from a source. Each
   * setter writes straight into that instance and returns the builder for chaining.
   */
  public static class Builder {
    private final PromotionDescriptionImpl instance;

    public Builder() {
      instance = new PromotionDescriptionImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull final PromotionDescription populate) {
      instance = new PromotionDescriptionImpl(populate);
    }

    @ObjectiveCName("startDate:")
    public Builder startDate(final String startDate) {
      instance.setStartDate(startDate);
      return this;
    }

    @ObjectiveCName("endDate:")
    public Builder endDate(final String endDate) {
      instance.setEndDate(endDate);
      return this;
    }

    @ObjectiveCName("shortDescription:")
    public Builder shortDescription(final String shortDescription) {
      instance.setShortDescription(shortDescription);
      return this;
    }

    @ObjectiveCName("rewardType:")
    public Builder rewardType(final String rewardType) {
      instance.setRewardType(rewardType);
      return this;
    }

    /**
     * Returns that same instance, not a copy, so building twice gives one shared object.
     */
    @Nonnull public PromotionDescriptionImpl build() {
      return instance.applyDefaults();
    }
  }

}

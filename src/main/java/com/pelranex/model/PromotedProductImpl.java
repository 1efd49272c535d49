/*
 * Stores a promoted item as two strings, sku and coupon, with setters, null-aware field-by-field
 * equality and a chained Builder. The copy constructor, newCopy and Builder(populate) all use
 * copyFrom, which copies both references. Because String is immutable, a copy and its source
 * cannot affect each other through these fields.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PromotedProductImpl implements PromotedProduct, SCRATCHMutableCopyable<PromotedProduct> {
  String sku;
  String coupon;

  /**
   * Runs the empty constructor and then copyFrom. A null argument throws a NullPointerException
   * when sku() is called on it.
   */
  public PromotedProductImpl(PromotedProduct popuplate) {
    this();
    copyFrom(popuplate);
  }

  public PromotedProductImpl() {
    
  }

  public String sku() {
    return sku;
  }

  public String coupon() {
    return coupon;
  }

  @ObjectiveCName("setSku:")
  public void setSku(String sku) {
    this.sku = sku;
  }

  @ObjectiveCName("setCoupon:")
  public void setCoupon(String coupon) {
    this.coupon = coupon;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    // The exact-class check makes subclass instances unequal to this class and ensures the cast
    // below cannot fail.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final PromotedProduct that = (PromotedProduct) o;

    // A null sku matches only a null sku, and the empty string is not treated as null.
    if ((sku() != null && !sku().equals(that.sku())) || sku() == null && that.sku() != null) {
      return false;
    }
    if ((coupon() != null && !coupon().equals(that.coupon())) || coupon() == null && that.coupon() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Example: sku "A" and coupon null give 65 after the first step, then 31*65+0=2015.
    int result = 0;
    result = 31 * result + (sku() != null ? sku().hashCode() : 0);
    result = 31 * result + (coupon() != null ? coupon().hashCode() : 0);
    return result;
  }

  public String toString() {
    return "PromotedProduct{" +
      "sku=" + sku +
      ", coupon=" + coupon +
      '}';
  }

  public @Nonnull PromotedProduct validateNonnull() {
      // No field of this model is declared nonnull, so nothing is ever collected here.
      final List<String> nullFields = new ArrayList<String>();
    
      if (nullFields.isEmpty()) {
          return this;
      } else {
          throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
      }
  }

  @Nonnull public PromotedProductImpl newCopy() {
    return new PromotedProductImpl(this);
  }

  /**
   * Overwrites both fields, including with null, so no earlier value of the target is kept.
   */
  public void copyFrom(@Nonnull final PromotedProduct populate) {
    this.sku = populate.sku();
    this.coupon = populate.coupon();
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull final PromotedProduct populate) {
    return new Builder(populate);
  }

  public PromotedProductImpl applyDefaults() {
      return this;
  }

  public static class Builder {
    private final PromotedProductImpl instance;

    public Builder() {
      instance = new PromotedProductImpl();
    }

    /**
     * Starts from a copy of populate, so builder calls never change the source object.
     */
    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull final PromotedProduct populate) {
      instance = new PromotedProductImpl(populate);
    }

    @ObjectiveCName("sku:")
    public Builder sku(final String sku) {
      instance.setSku(sku);
      return this;
    }

    @ObjectiveCName("coupon:")
    public Builder coupon(final String coupon) {
      instance.setCoupon(coupon);
      return this;
    }

    /**
     * Hands back the builder's single instance, so later builder calls keep changing the object
     * already returned.
     */
    @Nonnull public PromotedProductImpl build() {
      return instance.applyDefaults();
    }
  }

}

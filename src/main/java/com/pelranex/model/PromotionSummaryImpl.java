/*
 * Describes how a promotion applies to one product: an identifier, a label-only flag, a culture, a
 * scope, the product's id and description, and an integer priority. Objects are filled through
 * setters, copyFrom or the nested Builder. The copy constructor, newCopy and Builder(populate) all
 * copy through copyFrom, so they share string references but cannot affect each other. equals and
 * hashCode walk the seven fields in the same order, comparing the boolean and int directly and the
 * strings with null awareness.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PromotionSummaryImpl implements PromotionSummary, SCRATCHMutableCopyable<PromotionSummary> {
  String promotionId;
  /**
   * Defaults to false when nothing sets it, just as priority defaults to 0.
   */
  boolean isLabelOnly;
  String culture;
  String scopeId;
  String productId;
  String productDescription;
  int priority;

  /**
   * Runs the empty constructor and then copyFrom. Passing null throws a NullPointerException at
   * populate.promotionId().
   */
  public PromotionSummaryImpl(PromotionSummary popuplate) {
    this();
    copyFrom(popuplate);
  }

  public PromotionSummaryImpl() {
    
  }

  public String promotionId() {
    return promotionId;
  }

  public boolean isLabelOnly() {
    return isLabelOnly;
  }

  public String culture() {
    return culture;
  }

  public String scopeId() {
    return scopeId;
  }

  public String productId() {
    return productId;
  }

  public String productDescription() {
    return productDescription;
  }

  public int priority() {
    return priority;
  }

  @ObjectiveCName("setPromotionId:")
  public void setPromotionId(String promotionId) {
    this.promotionId = promotionId;
  }

  @ObjectiveCName("setIsLabelOnly:")
  public void setIsLabelOnly(boolean isLabelOnly) {
    this.isLabelOnly = isLabelOnly;
  }

  @ObjectiveCName("setCulture:")
  public void setCulture(String culture) {
    this.culture = culture;
  }

  @ObjectiveCName("setScopeId:")
  public void setScopeId(String scopeId) {
    this.scopeId = scopeId;
  }

  @ObjectiveCName("setProductId:")
  public void setProductId(String productId) {
    this.productId = productId;
  }

  @ObjectiveCName("setProductDescription:")
  public void setProductDescription(String productDescription) {
    this.productDescription = productDescription;
  }

  @ObjectiveCName("setPriority:")
  public void setPriority(int priority) {
    this.priority = priority;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    // Requiring the exact class keeps subclass instances unequal and ensures the cast below cannot
    // fail.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final PromotionSummary that = (PromotionSummary) o;

    // A null string matches only null on the other side. Otherwise String.equals decides, which is
    // case-sensitive.
    if ((promotionId() != null && !promotionId().equals(that.promotionId())) || promotionId() == null && that.promotionId() != null) {
      return false;
    }
    // The primitive fields are compared with != because they can never be null.
    if (isLabelOnly() != that.isLabelOnly()) {
      return false;
    }
    if ((culture() != null && !culture().equals(that.culture())) || culture() == null && that.culture() != null) {
      return false;
    }
    if ((scopeId() != null && !scopeId().equals(that.scopeId())) || scopeId() == null && that.scopeId() != null) {
      return false;
    }
    if ((productId() != null && !productId().equals(that.productId())) || productId() == null && that.productId() != null) {
      return false;
    }
    if ((productDescription() != null && !productDescription().equals(that.productDescription())) || productDescription() == null && that.productDescription() != null) {
      return false;
    }
    if (priority() != that.priority()) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Strings hash to their String.hashCode or 0, the boolean to 1 or 0, and priority is added as
    // is. Example: all strings null, isLabelOnly true and priority 3 give 0, 1, 31, 961, 29791,
    // 923521, then 31*923521+3=28629154.
    int result = 0;
    result = 31 * result + (promotionId() != null ? promotionId().hashCode() : 0);
    result = 31 * result + (isLabelOnly() ? 1 : 0);
    result = 31 * result + (culture() != null ? culture().hashCode() : 0);
    result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
    result = 31 * result + (productId() != null ? productId().hashCode() : 0);
    result = 31 * result + (productDescription() != null ? productDescription().hashCode() : 0);
    // Overflow wraps silently here. That is harmless because equal objects still produce equal
    // results.
    result = 31 * result + priority();
    return result;
  }

  public String toString() {
    return "PromotionSummary{" +
      "promotionId=" + promotionId +
      ", isLabelOnly=" + isLabelOnly +
      ", culture=" + culture +
      ", scopeId=" + scopeId +
      ", productId=" + productId +
      ", productDescription=" + productDescription +
      ", priority=" + priority +
      '}';
  }

  public @Nonnull PromotionSummary validateNonnull() {
      // No field of this model is declared nonnull, so nothing is ever collected here.
      final List<String> nullFields = new ArrayList<String>();
    
      if (nullFields.isEmpty()) {
          return this;
      } else {
          throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
      }
  }

  @Nonnull public PromotionSummaryImpl newCopy() {
    return new PromotionSummaryImpl(this);
  }

  /**
   * Copies every field, nulls included, so nothing of the target's previous state is kept.
   */
  public void copyFrom(@Nonnull final PromotionSummary populate) {
    this.promotionId = populate.promotionId();
    this.isLabelOnly = populate.isLabelOnly();
    this.culture = populate.culture();
    this.scopeId = populate.scopeId();
    this.productId = populate.productId();
    this.productDescription = populate.productDescription();
    this.priority = populate.priority();
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull final PromotionSummary populate) {
    return new Builder(populate);
  }

  public PromotionSummaryImpl applyDefaults() {
      return this;
  }

  /**
   * Holds a single instance, either empty or copied from a source. Every setter mutates it and
   * returns the builder, so calls can be chained in any order and a later call for the same field
   * wins.
   */
  public static class Builder {
    private final PromotionSummaryImpl instance;

    public Builder() {
      instance = new PromotionSummaryImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull final PromotionSummary populate) {
      instance = new PromotionSummaryImpl(populate);
    }

    @ObjectiveCName("promotionId:")
    public Builder promotionId(final String promotionId) {
      instance.setPromotionId(promotionId);
      return this;
    }

    @ObjectiveCName("isLabelOnly:")
    public Builder isLabelOnly(final boolean isLabelOnly) {
      instance.setIsLabelOnly(isLabelOnly);
      return this;
    }

    @ObjectiveCName("culture:")
    public Builder culture(final String culture) {
      instance.setCulture(culture);
      return this;
    }

    @ObjectiveCName("scopeId:")
    public Builder scopeId(final String scopeId) {
      instance.setScopeId(scopeId);
      return this;
    }

    @ObjectiveCName("productId:")
    public Builder productId(final String productId) {
      instance.setProductId(productId);
      return this;
    }

    @ObjectiveCName("productDescription:")
    public Builder productDescription(final String productDescription) {
      instance.setProductDescription(productDescription);
      return this;
    }

    @ObjectiveCName("priority:")
    public Builder priority(final int priority) {
      instance.setPriority(priority);
      return this;
    }

    /**
     * Returns the builder's instance itself, so repeated build calls share one object, and builder
     * calls made afterwards still change it.
     */
    @Nonnull public PromotionSummaryImpl build() {
      return instance.applyDefaults();
    }
  }

}

/*
 * Mutable holder for a coupon lookup result, with nine plain fields, getters, setters, value
 * equality and a builder. An instance can start empty, be filled from any GetCouponResponse
 * through copyFrom, or be assembled by Builder, which writes into one instance and hands that same
 * instance out from build. equals and hashCode cover all nine fields, so an instance whose fields
 * change after it is placed in a hashed collection can no longer be found there. The
 * @ObjectiveCName annotations give the setters and builder methods fixed selector names for j2objc
 * translation.
 */
package com.pelranex.api.coupon;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetCouponResponseImpl
  implements GetCouponResponse,
             SCRATCHMutableCopyable<GetCouponResponse> {

  /**
   * Copies field by field through copyFrom. The strings are shared references, which is harmless
   * because String is immutable, so the new instance can be changed without affecting the source.
   */
  public GetCouponResponseImpl(GetCouponResponse immutable) {
    this();
    copyFrom(immutable);
  }

  /**
   * Leaves the strings null and the three flags false.
   */
  public GetCouponResponseImpl() {}

  public String id() {
    return id;
  }

  public String mode() {
    return mode;
  }

  public String promotionId() {
    return promotionId;
  }

  public String couponCode() {
    return couponCode;
  }

  public String displayText() {
    return displayText;
  }

  public boolean isActive() {
    return isActive;
  }

  public boolean hasBeenConsumed() {
    return hasBeenConsumed;
  }

  public boolean isDeleted() {
    return isDeleted;
  }

  public String couponState() {
    return couponState;
  }

  @ObjectiveCName("setId:")
  public void setId(String id) {
    this.id = id;
  }

  @ObjectiveCName("setMode:")
  public void setMode(String mode) {
    this.mode = mode;
  }

  @ObjectiveCName("setPromotionId:")
  public void setPromotionId(String promotionId) {
    this.promotionId = promotionId;
  }

  @ObjectiveCName("setCouponCode:")
  public void setCouponCode(String couponCode) {
    this.couponCode = couponCode;
  }

  @ObjectiveCName("setDisplayText:")
  public void setDisplayText(String displayText) {
    this.displayText = displayText;
  }

  @ObjectiveCName("setIsActive:")
  public void setIsActive(boolean isActive) {
    this.isActive = isActive;
  }

  @ObjectiveCName("setHasBeenConsumed:")
  public void setHasBeenConsumed(boolean hasBeenConsumed) {
    this.hasBeenConsumed = hasBeenConsumed;
  }

  @ObjectiveCName("setIsDeleted:")
  public void setIsDeleted(boolean isDeleted) {
    this.isDeleted = isDeleted;
  }

  @ObjectiveCName("setCouponState:")
  public void setCouponState(String couponState) {
    this.couponState = couponState;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Compares exact classes, so a subclass instance is never equal to a GetCouponResponseImpl,
    // even when every field matches.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    GetCouponResponseImpl that = (GetCouponResponseImpl) obj;

    // Null-safe comparison: two null ids are equal, and a null id never equals a non-null one. The
    // other string fields below follow the same rule.
    if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
    if (mode() != null ? !mode().equals(that.mode()) : that.mode() != null) return false;
    if (promotionId() != null ? !promotionId().equals(that.promotionId()) : that.promotionId() != null) return false;
    if (couponCode() != null ? !couponCode().equals(that.couponCode()) : that.couponCode() != null) return false;
    if (displayText() != null ? !displayText().equals(that.displayText()) : that.displayText() != null) return false;
    if (isActive() != that.isActive()) return false;
    if (hasBeenConsumed() != that.hasBeenConsumed()) return false;
    if (isDeleted() != that.isDeleted()) return false;
    if (couponState() != null ? !couponState().equals(that.couponState()) : that.couponState() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field into the result with the multiplier 31, counting a null string as 0 and a
    // flag as 1 or 0. Example: with every string null and all three flags true, the steps give 1,
    // then 31·1+1=32, then 31·32+1=993, then 31·993=30783 after couponState.
    int result = 0;
    result = 31 * result + (id() != null ? id().hashCode() : 0);
    result = 31 * result + (mode() != null ? mode().hashCode() : 0);
    result = 31 * result + (promotionId() != null ? promotionId().hashCode() : 0);
    result = 31 * result + (couponCode() != null ? couponCode().hashCode() : 0);
    result = 31 * result + (displayText() != null ? displayText().hashCode() : 0);
    result = 31 * result + (isActive() ? 1 : 0);
    result = 31 * result + (hasBeenConsumed() ? 1 : 0);
    result = 31 * result + (isDeleted() ? 1 : 0);
    result = 31 * result + (couponState() != null ? couponState().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads the fields directly, so null strings appear as "null"; the label says
    // GetCouponResponse, not the implementation class name.
    return "GetCouponResponse{" +
        "id=" + id + ", " + 
        "mode=" + mode + ", " + 
        "promotionId=" + promotionId + ", " + 
        "couponCode=" + couponCode + ", " + 
        "displayText=" + displayText + ", " + 
        "isActive=" + isActive + ", " + 
        "hasBeenConsumed=" + hasBeenConsumed + ", " + 
        "isDeleted=" + isDeleted + ", " + 
        "couponState=" + couponState + 
        "}";
  }

  @Nonnull
  public GetCouponResponse validateNonnull() {
    // The list is never filled, so the check below never throws and the method always returns
    // this; no field is treated as required.
    List<String> nullNonnullFieldNames = new ArrayList<>();
    if (!nullNonnullFieldNames.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFieldNames, ", "));
    }
    return this;
  }

  @Override
  @Nonnull
  public GetCouponResponseImpl newCopy() {
    // Returns an independent instance, so later setter calls on either object leave the other
    // unchanged.
    return new GetCouponResponseImpl(this);
  }

  @Override
  public void copyFrom(@Nonnull GetCouponResponse immutable) {
    // Overwrites all nine fields, including with nulls, so the target ends up matching the source
    // exactly; the argument must not be null.
    this.id = immutable.id();
    this.mode = immutable.mode();
    this.promotionId = immutable.promotionId();
    this.couponCode = immutable.couponCode();
    this.displayText = immutable.displayText();
    this.isActive = immutable.isActive();
    this.hasBeenConsumed = immutable.hasBeenConsumed();
    this.isDeleted = immutable.isDeleted();
    this.couponState = immutable.couponState();
  }

  /**
   * Package-private, so code in this package can write the fields directly without going through
   * the setters.
   */
  String id;
  String mode;
  String promotionId;
  String couponCode;
  String displayText;
  boolean isActive;
  boolean hasBeenConsumed;
  boolean isDeleted;
  String couponState;

  @Nonnull
  public static GetCouponResponseImpl.Builder builder() {
    return new GetCouponResponseImpl.Builder();
  }

  @Nonnull
  public static GetCouponResponseImpl.Builder builder(@Nonnull GetCouponResponse immutable) {
    return new GetCouponResponseImpl.Builder(immutable);
  }

  /**
   * Returns this unchanged, so unset strings stay null and unset flags stay false.
   */
  public GetCouponResponseImpl applyDefaults() {
    return this;
  }

  /**
   * Wraps a single instance for its whole life, so the builder always works on that one object.
   */
  public static class Builder {
    private final GetCouponResponseImpl instance;

    public Builder() {
      instance = new GetCouponResponseImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull GetCouponResponse immutable) {
      instance = new GetCouponResponseImpl(immutable);
    }

    @ObjectiveCName("id:")
    public GetCouponResponseImpl.Builder id(String id) {
      instance.setId(id);
      return this;
    }

    @ObjectiveCName("mode:")
    public GetCouponResponseImpl.Builder mode(String mode) {
      instance.setMode(mode);
      return this;
    }

    @ObjectiveCName("promotionId:")
    public GetCouponResponseImpl.Builder promotionId(String promotionId) {
      instance.setPromotionId(promotionId);
      return this;
    }

    @ObjectiveCName("couponCode:")
    public GetCouponResponseImpl.Builder couponCode(String couponCode) {
      instance.setCouponCode(couponCode);
      return this;
    }

    @ObjectiveCName("displayText:")
    public GetCouponResponseImpl.Builder displayText(String displayText) {
      instance.setDisplayText(displayText);
      return this;
    }

    @ObjectiveCName("isActive:")
    public GetCouponResponseImpl.Builder isActive(boolean isActive) {
      instance.setIsActive(isActive);
      return this;
    }

    @ObjectiveCName("hasBeenConsumed:")
    public GetCouponResponseImpl.Builder hasBeenConsumed(boolean hasBeenConsumed) {
      instance.setHasBeenConsumed(hasBeenConsumed);
      return this;
    }

    @ObjectiveCName("isDeleted:")
    public GetCouponResponseImpl.Builder isDeleted(boolean isDeleted) {
      instance.setIsDeleted(isDeleted);
      return this;
    }

    @ObjectiveCName("couponState:")
    public GetCouponResponseImpl.Builder couponState(String couponState) {
      instance.setCouponState(couponState);
      return this;
    }

    @Nonnull
    public GetCouponResponseImpl build() {
      // Returns the wrapped instance, not a copy, so any builder call made after build also
      // changes the object already returned.
      return instance.applyDefaults();
    }
  }
}

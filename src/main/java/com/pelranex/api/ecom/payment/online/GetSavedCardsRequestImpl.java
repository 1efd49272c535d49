package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.List;

/**
 * ih interface GetSavedCardsRequest implementation
 */
@SuppressWarnings({"ALL", "Guava"})
@javax.annotation.Generated("ih")
public class GetSavedCardsRequestImpl
    implements
      com.pelranex.api.ecom.payment.online.GetSavedCardsRequest,
      SCRATCHMutableCopyable<GetSavedCardsRequest> {
  java.lang.String cartName;
  java.lang.String customerId;
  java.lang.String paymentProviderName;
  java.lang.String scopeId;

  public GetSavedCardsRequestImpl(GetSavedCardsRequest baseInstance) {
    this();
    this.copyFrom(baseInstance);
  }

  public GetSavedCardsRequestImpl() {
  }

  @Override
  public java.lang.String cartName() {
    return cartName;
  }

  @Override
  public java.lang.String customerId() {
    return customerId;
  }

  @Override
  public java.lang.String paymentProviderName() {
    return paymentProviderName;
  }

  @Override
  public java.lang.String scopeId() {
    return scopeId;
  }

  @com.google.j2objc.annotations.ObjectiveCName("setCartName:")
  public void setCartName(java.lang.String cartName) {
    this.cartName = cartName;
  }

  @com.google.j2objc.annotations.ObjectiveCName("setCustomerId:")
  public void setCustomerId(java.lang.String customerId) {
    this.customerId = customerId;
  }

  @com.google.j2objc.annotations.ObjectiveCName("setPaymentProviderName:")
  public void setPaymentProviderName(java.lang.String paymentProviderName) {
    this.paymentProviderName = paymentProviderName;
  }

  @com.google.j2objc.annotations.ObjectiveCName("setScopeId:")
  public void setScopeId(java.lang.String scopeId) {
    this.scopeId = scopeId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    GetSavedCardsRequest instance = (GetSavedCardsRequest) o;

    if ( cartName() != null ? !cartName().equals(instance.cartName()) : instance.cartName() != null ) {
      return false;
    }
    if ( customerId() != null ? !customerId().equals(instance.customerId()) : instance.customerId() != null ) {
      return false;
    }
    if ( paymentProviderName() != null ? !paymentProviderName().equals(instance.paymentProviderName()) : instance.paymentProviderName() != null ) {
      return false;
    }
    if ( scopeId() != null ? !scopeId().equals(instance.scopeId()) : instance.scopeId() != null ) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + ( cartName() != null ? cartName().hashCode() : 0 );
    result = 31 * result + ( customerId() != null ? customerId().hashCode() : 0 );
    result = 31 * result + ( paymentProviderName() != null ? paymentProviderName().hashCode() : 0 );
    result = 31 * result + ( scopeId() != null ? scopeId().hashCode() : 0 );

    return result;
  }

  @Override
  public java.lang.String toString() {
    return "GetSavedCardsRequest{" +
      "cartName=" + cartName + ", " +
      "customerId=" + customerId + ", " +
      "paymentProviderName=" + paymentProviderName + ", " +
      "scopeId=" + scopeId +
    "}";
  }

  @javax.annotation.Nonnull
  public GetSavedCardsRequest validateNonnull() {
    List<String> nullFields = new java.util.ArrayList<String>();
    if (!nullFields.isEmpty()) {
     throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }
    return this;
  }

  @javax.annotation.Nonnull
  @Override
  public GetSavedCardsRequestImpl newCopy() {
    return new GetSavedCardsRequestImpl(this);
  }

  @Override
  public void copyFrom(@javax.annotation.Nonnull GetSavedCardsRequest baseInstance) {
    cartName = baseInstance.cartName();
    customerId = baseInstance.customerId();
    paymentProviderName = baseInstance.paymentProviderName();
    scopeId = baseInstance.scopeId();
  }

  @javax.annotation.Nonnull
  public static GetSavedCardsRequestImpl.Builder builder() {
    return new GetSavedCardsRequestImpl.Builder();
  }

  @javax.annotation.Nonnull
  public static GetSavedCardsRequestImpl.Builder builder(@javax.annotation.Nonnull GetSavedCardsRequest baseInstance) {
    return new GetSavedCardsRequestImpl.Builder(baseInstance);
  }

  public GetSavedCardsRequestImpl applyDefaults() {
    return this;
  }

  public static class Builder {
    private final GetSavedCardsRequestImpl instance;

    public Builder() {
      this.instance = new GetSavedCardsRequestImpl();
    }

    @com.google.j2objc.annotations.ObjectiveCName("builderFrom:")
    public Builder(@javax.annotation.Nonnull GetSavedCardsRequest baseInstance) {
      this.instance = new GetSavedCardsRequestImpl(baseInstance);
    }

    @com.google.j2objc.annotations.ObjectiveCName("cartName:")
    public Builder cartName(java.lang.String cartName) {
      this.instance.setCartName(cartName);

      return this;
    }

    @com.google.j2objc.annotations.ObjectiveCName("customerId:")
    public Builder customerId(java.lang.String customerId) {
      this.instance.setCustomerId(customerId);

      return this;
    }

    @com.google.j2objc.annotations.ObjectiveCName("paymentProviderName:")
    public Builder paymentProviderName(java.lang.String paymentProviderName) {
      this.instance.setPaymentProviderName(paymentProviderName);

      return this;
    }

    @com.google.j2objc.annotations.ObjectiveCName("scopeId:")
    public Builder scopeId(java.lang.String scopeId) {
      this.instance.setScopeId(scopeId);

      return this;
    }

    @javax.annotation.Nonnull
    public GetSavedCardsRequestImpl build() {
      return this.instance.applyDefaults();
    }
  }
}

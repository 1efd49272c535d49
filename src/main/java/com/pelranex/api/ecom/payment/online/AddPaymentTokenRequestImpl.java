package com.pelranex.api.ecom.payment.online;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.List;

/**
 * ih interface AddPaymentTokenRequest implementation
 */
@SuppressWarnings({"ALL", "Guava"})
@javax.annotation.Generated("ih")
public class AddPaymentTokenRequestImpl
    implements
      com.pelranex.api.ecom.payment.online.AddPaymentTokenRequest,
      SCRATCHMutableCopyable<AddPaymentTokenRequest> {
  java.lang.String cartName;
  java.lang.String cultureName;
  java.lang.String customerId;
  boolean isSingleUseToken;
  java.lang.String token;

  public AddPaymentTokenRequestImpl(AddPaymentTokenRequest baseInstance) {
    this();
    this.copyFrom(baseInstance);
  }

  public AddPaymentTokenRequestImpl() {
  }

  @Override
  public java.lang.String cartName() {
    return cartName;
  }

  @Override
  public java.lang.String cultureName() {
    return cultureName;
  }

  @Override
  public java.lang.String customerId() {
    return customerId;
  }

  @Override
  public boolean isSingleUseToken() {
    return isSingleUseToken;
  }

  @Override
  public java.lang.String token() {
    return token;
  }

  @com.google.j2objc.annotations.ObjectiveCName("setCartName:")
  public void setCartName(java.lang.String cartName) {
    this.cartName = cartName;
  }

  @com.google.j2objc.annotations.ObjectiveCName("setCultureName:")
  public void setCultureName(java.lang.String cultureName) {
    this.cultureName = cultureName;
  }

  @com.google.j2objc.annotations.ObjectiveCName("setCustomerId:")
  public void setCustomerId(java.lang.String customerId) {
    this.customerId = customerId;
  }

  @com.google.j2objc.annotations.ObjectiveCName("setIsSingleUseToken:")
  public void setIsSingleUseToken(boolean isSingleUseToken) {
    this.isSingleUseToken = isSingleUseToken;
  }

  @com.google.j2objc.annotations.ObjectiveCName("setToken:")
  public void setToken(java.lang.String token) {
    this.token = token;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    AddPaymentTokenRequest instance = (AddPaymentTokenRequest) o;

    if ( cartName() != null ? !cartName().equals(instance.cartName()) : instance.cartName() != null ) {
      return false;
    }
    if ( cultureName() != null ? !cultureName().equals(instance.cultureName()) : instance.cultureName() != null ) {
      return false;
    }
    if ( customerId() != null ? !customerId().equals(instance.customerId()) : instance.customerId() != null ) {
      return false;
    }
    if ( isSingleUseToken() != instance.isSingleUseToken() ) {
      return false;
    }
    if ( token() != null ? !token().equals(instance.token()) : instance.token() != null ) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + ( cartName() != null ? cartName().hashCode() : 0 );
    result = 31 * result + ( cultureName() != null ? cultureName().hashCode() : 0 );
    result = 31 * result + ( customerId() != null ? customerId().hashCode() : 0 );
    result = 31 * result + ( isSingleUseToken() ? 1 : 0 );
    result = 31 * result + ( token() != null ? token().hashCode() : 0 );

    return result;
  }

  @Override
  public java.lang.String toString() {
    return "AddPaymentTokenRequest{" +
      "cartName=" + cartName + ", " +
      "cultureName=" + cultureName + ", " +
      "customerId=" + customerId + ", " +
      "isSingleUseToken=" + isSingleUseToken + ", " +
      "token=" + token +
    "}";
  }

  @javax.annotation.Nonnull
  public AddPaymentTokenRequest validateNonnull() {
    List<String> nullFields = new java.util.ArrayList<String>();
    if (!nullFields.isEmpty()) {
     throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }
    return this;
  }

  @javax.annotation.Nonnull
  @Override
  public AddPaymentTokenRequestImpl newCopy() {
    return new AddPaymentTokenRequestImpl(this);
  }

  @Override
  public void copyFrom(@javax.annotation.Nonnull AddPaymentTokenRequest baseInstance) {
    cartName = baseInstance.cartName();
    cultureName = baseInstance.cultureName();
    customerId = baseInstance.customerId();
    isSingleUseToken = baseInstance.isSingleUseToken();
    token = baseInstance.token();
  }

  @javax.annotation.Nonnull
  public static AddPaymentTokenRequestImpl.Builder builder() {
    return new AddPaymentTokenRequestImpl.Builder();
  }

  @javax.annotation.Nonnull
  public static AddPaymentTokenRequestImpl.Builder builder(@javax.annotation.Nonnull AddPaymentTokenRequest baseInstance) {
    return new AddPaymentTokenRequestImpl.Builder(baseInstance);
  }

  public AddPaymentTokenRequestImpl applyDefaults() {
    return this;
  }

  public static class Builder {
    private final AddPaymentTokenRequestImpl instance;

    public Builder() {
      this.instance = new AddPaymentTokenRequestImpl();
    }

    @com.google.j2objc.annotations.ObjectiveCName("builderFrom:")
    public Builder(@javax.annotation.Nonnull AddPaymentTokenRequest baseInstance) {
      this.instance = new AddPaymentTokenRequestImpl(baseInstance);
    }

    @com.google.j2objc.annotations.ObjectiveCName("cartName:")
    public Builder cartName(java.lang.String cartName) {
      this.instance.setCartName(cartName);

      return this;
    }

    @com.google.j2objc.annotations.ObjectiveCName("cultureName:")
    public Builder cultureName(java.lang.String cultureName) {
      this.instance.setCultureName(cultureName);

      return this;
    }

    @com.google.j2objc.annotations.ObjectiveCName("customerId:")
    public Builder customerId(java.lang.String customerId) {
      this.instance.setCustomerId(customerId);

      return this;
    }

    @com.google.j2objc.annotations.ObjectiveCName("isSingleUseToken:")
    public Builder isSingleUseToken(boolean isSingleUseToken) {
      this.instance.setIsSingleUseToken(isSingleUseToken);

      return this;
    }

    @com.google.j2objc.annotations.ObjectiveCName("token:")
    public Builder token(java.lang.String token) {
      this.instance.setToken(token);

      return this;
    }

    @javax.annotation.Nonnull
    public AddPaymentTokenRequestImpl build() {
      return this.instance.applyDefaults();
    }
  }
}

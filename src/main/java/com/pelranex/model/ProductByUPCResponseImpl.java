/*
 * Wraps the single ProductDetail returned by a product lookup by UPC in a mutable holder that can
 * be set, copied or built. copyFrom, used by the copy constructor, newCopy and the template
 * Builder, wraps the product in a new ProductDetailImpl. setProduct and the Builder's product
 * method store the given object as is.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductByUPCResponseImpl implements ProductByUPCResponse, SCRATCHMutableCopyable<ProductByUPCResponse> {
  ProductDetail product;

  public ProductByUPCResponseImpl(ProductByUPCResponse item) {
    this();
    copyFrom(item);
  }

  public ProductByUPCResponseImpl() {
  }

  @Override
  public ProductDetail product() {
    return product;
  }

  @ObjectiveCName("setProduct:")
  public void setProduct(ProductDetail product) {
    this.product = product;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Compares exact classes, so only another ProductByUPCResponseImpl can be equal; after that,
    // equality rests on ProductDetail's own equals.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ProductByUPCResponse another = (ProductByUPCResponse)obj;
    if (product() != null ? !product().equals(another.product()) : another.product() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int h = 0;
    // The hash is 0 for a null product; otherwise it equals the product's hash, since 0 * 31 adds
    // nothing.
    h = h * 31 + (product() != null ? product().hashCode() : 0);

    return h;
  }

  @Override
  public String toString() {
    return "ProductByUPCResponse{product=" + product + "}";
  }

  @Nonnull
  public ProductByUPCResponse validateNonnull() {
    // No field is checked, so nothing is ever added and the method returns this.
    List<String> nullFields = new ArrayList<>();

    if (!nullFields.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }
    return this;
  }

  @Override
  @Nonnull
  public ProductByUPCResponseImpl newCopy() {
    ProductByUPCResponseImpl copy = new ProductByUPCResponseImpl();
    copy.copyFrom(this);
    return copy;
  }

  @Override
  public void copyFrom(@Nonnull ProductByUPCResponse item) {
    // A null product stays null instead of being passed to the ProductDetailImpl constructor.
    product = item.product() == null ? null : new ProductDetailImpl(item.product());
  }

  @Nonnull
  public static ProductByUPCResponseImpl.Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static ProductByUPCResponseImpl.Builder builder(@Nonnull ProductByUPCResponse template) {
    return new Builder(template);
  }

  public ProductByUPCResponseImpl applyDefaults() {
    return this;
  }

  public static class Builder {
    private final ProductByUPCResponseImpl instance = new ProductByUPCResponseImpl();

    public Builder() {
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull ProductByUPCResponse template) {
      instance.copyFrom(template);
    }

    @ObjectiveCName("product:")
    public Builder product(ProductDetail value) {
      instance.setProduct(value);
      return this;
    }

    @Nonnull
    public ProductByUPCResponseImpl build() {
      // Returns the builder's instance itself, so calling product() again afterwards changes the
      // object already built.
      return instance.applyDefaults();
    }
  }

}

package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Wraps only a products list. A null list and an empty list are different states, and they are not
 * equal to each other.
 */
public class RecommendedProductsResponseImpl implements RecommendedProductsResponse, SCRATCHMutableCopyable<RecommendedProductsResponse> {
  List<Product> products;

  public RecommendedProductsResponseImpl(RecommendedProductsResponse _o) {
    this();
    copyFrom(_o);
  }

  public RecommendedProductsResponseImpl() {
  }

  @Override
  public List<Product> products() {
    return products;
  }

  @ObjectiveCName("setProducts:")
  public void setProducts(List<Product> p) {
    products = p;
  }

  /**
   * The getClass test means this only equals another RecommendedProductsResponseImpl.
   */
  @Override
  public boolean equals(Object _o) {
    if (this == _o) return true;
    if (_o == null || getClass() != _o.getClass()) return false;

    RecommendedProductsResponse o = (RecommendedProductsResponse) _o;

    if (products() != null ? !products().equals(o.products()) : o.products() != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int _result = 0;
    _result = 31 * _result + (products() != null ? products().hashCode() : 0);
    return _result;
  }

  public String toString() {
    return "RecommendedProductsResponse{" +
        "products" + "=" + products + "}";
  }

  @Nonnull
  public RecommendedProductsResponse validateNonnull() {
    List<String> nullFields = new ArrayList<String>();
    if (!nullFields.isEmpty()) throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    
    return this;
  }

  @Nonnull
  @Override
  public RecommendedProductsResponseImpl newCopy() {
    return new RecommendedProductsResponseImpl(this);
  }

  /**
   * A null list gives null and null elements stay null. Every other product is rebuilt through the
   * ProductImpl constructor, so the copy gets its own list.
   */
  private List<Product> deepCopyjava_util_List_com_pelranex_model_Product_(List<Product> _l) {
    if (_l == null) return null;
    List<Product> _copy = new ArrayList<Product>();
    for (Product _listItem : _l) {
      _copy.add(_listItem == null ? null : new ProductImpl(_listItem));
    }
    return _copy;
  }

  @Override
  public void copyFrom(@Nonnull RecommendedProductsResponse _o) {
    products = deepCopyjava_util_List_com_pelranex_model_Product_(_o.products());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull RecommendedProductsResponse _o) {
    return new Builder(_o);
  }

  public RecommendedProductsResponseImpl applyDefaults() {
    return this;
  }
  /**
   * build returns the held instance; later builder calls change that same object.
   */
  public static class Builder {
    private final RecommendedProductsResponseImpl instance;

    public Builder() {
      instance = new RecommendedProductsResponseImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull RecommendedProductsResponse _o) {
      instance = new RecommendedProductsResponseImpl(_o);
    }

    @ObjectiveCName("products:")
    public Builder products(List<Product> p) {
      instance.setProducts(p);
      return this;
    }

    /**
     * Makes a new list on every call, so a list given to products() is not modified. A null list
     * starts out empty.
     */
    public Builder addProductsElement(@Nonnull Product elem) {
      List<Product> l = new ArrayList<Product>();
      if (instance.products() != null) l.addAll(instance.products());
      l.add(elem);
      instance.setProducts(l);
      return this;
    }

    @Nonnull
    public RecommendedProductsResponseImpl build() {
      return instance.applyDefaults();
    }
  }
}

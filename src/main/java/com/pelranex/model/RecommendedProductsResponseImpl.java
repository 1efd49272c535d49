/*
 * Holds a list of Product values with equality by value, deep copying and a fluent builder.
 * Copying through the copy constructor, newCopy or copyFrom rebuilds each non-null product as a
 * ProductImpl in a new list. setProducts and the builder's products method store the list they are
 * given. The builder keeps one instance, and build returns it.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RecommendedProductsResponseImpl implements RecommendedProductsResponse, SCRATCHMutableCopyable<RecommendedProductsResponse> {
  /**
   * Null until set; it may contain null entries, which copying preserves.
   */
  List<Product> products;

  public RecommendedProductsResponseImpl(RecommendedProductsResponse source) {
    this();
    copyFrom(source);
  }

  public RecommendedProductsResponseImpl() {
  }

  @Override
  public List<Product> products() {
    return products;
  }

  @ObjectiveCName("setProducts:")
  public void setProducts(List<Product> products) {
    this.products = products;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RecommendedProductsResponse that = (RecommendedProductsResponse) o;

    // The list is the only field compared: both null counts as equal, and otherwise List.equals
    // checks elements in order.
    if (products() != null ? !products().equals(that.products()) : that.products() != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // A null list hashes to 0; otherwise the result is 31 × 0 plus the list's hash, which is just
    // the list hash.
    result = 31 * result + (products() != null ? products().hashCode() : 0);
    return result;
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
   * A null list yields null; otherwise a new list of the same order in which null entries stay
   * null and every other product is rebuilt through the ProductImpl copy constructor.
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
  public void copyFrom(@Nonnull RecommendedProductsResponse source) {
    // Replaces any earlier list with a deep copy; a null source makes this throw
    // NullPointerException.
    products = deepCopyjava_util_List_com_pelranex_model_Product_(source.products());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull RecommendedProductsResponse source) {
    return new Builder(source);
  }

  public RecommendedProductsResponseImpl applyDefaults() {
    return this;
  }
  public static class Builder {
    private final RecommendedProductsResponseImpl instance;

    public Builder() {
      instance = new RecommendedProductsResponseImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull RecommendedProductsResponse source) {
      instance = new RecommendedProductsResponseImpl(source);
    }

    @ObjectiveCName("products:")
    public Builder products(List<Product> products) {
      instance.setProducts(products);
      return this;
    }

    /**
     * Copies the current products (or starts empty when none are set) into a new ArrayList,
     * appends elem and installs that list, so a list given earlier is not modified.
     */
    public Builder addProductsElement(@Nonnull Product elem) {
      List<Product> list = new ArrayList<Product>();
      if (instance.products() != null) list.addAll(instance.products());
      list.add(elem);
      instance.setProducts(list);
      return this;
    }

    /**
     * Returns the wrapped instance itself, so calls made on the builder afterwards still change
     * it.
     */
    @Nonnull
    public RecommendedProductsResponseImpl build() {
      return instance.applyDefaults();
    }
  }
}

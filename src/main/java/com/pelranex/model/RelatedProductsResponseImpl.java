/*
 * Holds a mutable, nullable list of related products behind the RelatedProductsResponse interface,
 * with value equality, copying and a Builder. The copy constructor, newCopy and the Builder's copy
 * constructor all go through copyFrom. As a result, each copy gets its own list of freshly built
 * ProductImpl elements and does not share the source's list.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RelatedProductsResponseImpl implements RelatedProductsResponse, SCRATCHMutableCopyable<RelatedProductsResponse> {
  /**
   * Package-visible and nullable. equals and hashCode treat null and an empty list as different
   * states.
   */
  List<Product> products;

  /**
   * Runs the empty constructor, then copyFrom. A null argument fails with a NullPointerException
   * when copyFrom reads its products.
   */
  public RelatedProductsResponseImpl(RelatedProductsResponse relatedProductsResponse) {
    this();
    copyFrom(relatedProductsResponse);
  }

  public RelatedProductsResponseImpl() {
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
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so another RelatedProductsResponse implementation holding an
    // equal list is never equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RelatedProductsResponse that = (RelatedProductsResponse) o;
    if (products() != null ? !products().equals(that.products()) : that.products() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Uses the list's own hash, or 0 when it is null. An empty list hashes to 1, so it stays apart
    // from null.
    result = result + (products() != null ? products().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RelatedProductsResponse{" +
        "products=" + products +
        "}";
  }

  @Nonnull
  public RelatedProductsResponse validateNonnull() {
    List<String> nonnullNullFields = new ArrayList<String>();
    if (!nonnullNullFields.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullNullFields, ", "));
    }
    return this;
  }

  @Override
  @Nonnull
  public RelatedProductsResponseImpl newCopy() {
    return new RelatedProductsResponseImpl(this);
  }

  private List<Product> deepCopyjava_util_List_com_pelranex_model_Product_(List<Product> value) {
    if (value == null) {
      return null;
    }
    List<Product> temp = new ArrayList<>();
    for (Product element : value) {
      // Null entries stay null, and every other entry becomes a new ProductImpl built from it.
      // Order and length match the source.
      temp.add(element == null ? null : new ProductImpl(element));
    }
    return temp;
  }

  @Override public void copyFrom(@Nonnull RelatedProductsResponse src) {
    this.products = deepCopyjava_util_List_com_pelranex_model_Product_(src.products());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull RelatedProductsResponse value) {
    return new Builder(value);
  }

  public RelatedProductsResponseImpl applyDefaults() {
    return this;
  }

  public static class Builder {
    private final RelatedProductsResponseImpl instance;

    public Builder() {
      instance = new RelatedProductsResponseImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull RelatedProductsResponse value) {
      instance = new RelatedProductsResponseImpl(value);
    }

    @ObjectiveCName("products:")
    public Builder products(List<Product> products) {
      this.instance.setProducts(products);
      return this;
    }

    /**
     * Copies the current list into a new ArrayList before appending, so a list handed in through
     * products() is never modified. With [a, b] set, adding c stores a new [a, b, c] while the
     * caller's list stays [a, b].
     */
    public Builder addProductsElement(@Nonnull Product element) {
      List<Product> temp = new ArrayList<>();
      if (this.instance.products() != null) {
        temp.addAll(this.instance.products());
      }
      temp.add(element);
      this.instance.setProducts(temp);
      return this;
    }

    @Nonnull
    public RelatedProductsResponseImpl build() {
      return instance.applyDefaults();
    }
  }
}

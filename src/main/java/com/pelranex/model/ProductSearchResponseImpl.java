/*
 * Holds one page of product search results as a mutable value: a start offset, a total count, and
 * lists of products and facets, with field-by-field equality. Callers fill it through setters or
 * through the nested Builder, whose methods all write into one shared instance that build()
 * returns as is. The copy constructor, newCopy and Builder(populate) all go through copyFrom.
 * copyFrom replaces both lists with new ArrayLists whose non-null elements are rewrapped, so a
 * copy never shares a list object with its source.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductSearchResponseImpl implements ProductSearchResponse, SCRATCHMutableCopyable<ProductSearchResponse> {
  int startIndex;
  int totalCount;
  List<Product> documents;
  List<Facet> facets;

  /**
   * Runs the empty constructor and then copyFrom. A null argument fails with a
   * NullPointerException at the first accessor call.
   */
  public ProductSearchResponseImpl(ProductSearchResponse popuplate) {
    this();
    copyFrom(popuplate);
  }

  public ProductSearchResponseImpl() {
    
  }

  public int startIndex() {
    return startIndex;
  }

  public int totalCount() {
    return totalCount;
  }

  public List<Product> documents() {
    return documents;
  }

  public List<Facet> facets() {
    return facets;
  }

  @ObjectiveCName("setStartIndex:")
  public void setStartIndex(int startIndex) {
    this.startIndex = startIndex;
  }

  @ObjectiveCName("setTotalCount:")
  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

  /**
   * Stores the caller's list reference rather than a copy, so later changes to that list show
   * through documents(), equals and hashCode.
   */
  @ObjectiveCName("setDocuments:")
  public void setDocuments(List<Product> documents) {
    this.documents = documents;
  }

  @ObjectiveCName("setFacets:")
  public void setFacets(List<Facet> facets) {
    this.facets = facets;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    // Comparing getClass() means a subclass instance is never equal to this class, even with
    // identical fields, and it is why the cast below cannot fail.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final ProductSearchResponse that = (ProductSearchResponse) o;

    if (startIndex() != that.startIndex()) {
      return false;
    }
    if (totalCount() != that.totalCount()) {
      return false;
    }
    // A null list matches only another null list, so an empty list and null are unequal. Otherwise
    // List.equals compares the elements in order.
    if ((documents() != null && !documents().equals(that.documents())) || documents() == null && that.documents() != null) {
      return false;
    }
    if ((facets() != null && !facets().equals(that.facets())) || facets() == null && that.facets() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in with a factor of 31, counting null lists as 0. For example, startIndex
    // 2, totalCount 5 and both lists null give 2, then 31*2+5=67, then 2077, then 64387.
    int result = 0;
    result = 31 * result + startIndex();
    result = 31 * result + totalCount();
    result = 31 * result + (documents() != null ? documents().hashCode() : 0);
    result = 31 * result + (facets() != null ? facets().hashCode() : 0);
    return result;
  }

  public String toString() {
    return "ProductSearchResponse{" +
      "startIndex=" + startIndex +
      ", totalCount=" + totalCount +
      ", documents=" + documents +
      ", facets=" + facets +
      '}';
  }

  public @Nonnull ProductSearchResponse validateNonnull() {
      // No field of this model is declared nonnull, so nothing is ever collected here.
      final List<String> nullFields = new ArrayList<String>();
    
      if (nullFields.isEmpty()) {
          return this;
      } else {
          throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
      }
  }

  @Nonnull public ProductSearchResponseImpl newCopy() {
    return new ProductSearchResponseImpl(this);
  }

  /**
   * A null input stays null. The result is always a fresh ArrayList, even for an empty input. Null
   * elements are kept in place, and each other element becomes a new ProductImpl built from it.
   */
  private List<Product> deepCopyProducts(final List<Product> list) {
    if (list == null) {
      return null;
    }
    List<Product> copiedList = new ArrayList<Product>();
    for (Product product : list) {
      copiedList.add(product == null ? null : new ProductImpl(product));
    }
    return copiedList;

  }

  /**
   * Follows the same rules as deepCopyProducts, but builds FacetImpl instances.
   */
  private List<Facet> deepCopyFacets(final List<Facet> list) {
    if (list == null) {
      return null;
    }
    List<Facet> copiedList = new ArrayList<Facet>();
    for (Facet facet : list) {
      copiedList.add(facet == null ? null : new FacetImpl(facet));
    }
    return copiedList;

  }

  /**
   * Overwrites all four fields, so nothing from the target's earlier state survives, and null
   * lists in the source become null here.
   */
  public void copyFrom(@Nonnull final ProductSearchResponse populate) {
    this.startIndex = populate.startIndex();
    this.totalCount = populate.totalCount();
    this.documents = deepCopyProducts(populate.documents());
    this.facets = deepCopyFacets(populate.facets());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull final ProductSearchResponse populate) {
    return new Builder(populate);
  }

  public ProductSearchResponseImpl applyDefaults() {
      return this;
  }

  public static class Builder {
    private final ProductSearchResponseImpl instance;

    public Builder() {
      instance = new ProductSearchResponseImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull final ProductSearchResponse populate) {
      instance = new ProductSearchResponseImpl(populate);
    }

    @ObjectiveCName("startIndex:")
    public Builder startIndex(final int startIndex) {
      instance.setStartIndex(startIndex);
      return this;
    }

    @ObjectiveCName("totalCount:")
    public Builder totalCount(final int totalCount) {
      instance.setTotalCount(totalCount);
      return this;
    }

    @ObjectiveCName("documents:")
    public Builder documents(final List<Product> documents) {
      instance.setDocuments(documents);
      return this;
    }

    /**
     * Each call builds a new list from the old elements plus the new one and swaps it in, so a
     * list passed earlier to documents(...) is never modified. Adding n elements this way copies
     * about n²/2 references in total.
     */
    public Builder addDocumentsElement(@Nonnull final Product documents) {
      List<Product> tmpList = new ArrayList<Product>();
      if (instance.documents() != null) {
        tmpList.addAll(instance.documents());
      }
      tmpList.add(documents);
      instance.setDocuments(tmpList);
      return this;
    }

    @ObjectiveCName("facets:")
    public Builder facets(final List<Facet> facets) {
      instance.setFacets(facets);
      return this;
    }

    /**
     * Follows the same copy-then-replace rule as addDocumentsElement, applied to the facets list.
     */
    public Builder addFacetsElement(@Nonnull final Facet facets) {
      List<Facet> tmpList = new ArrayList<Facet>();
      if (instance.facets() != null) {
        tmpList.addAll(instance.facets());
      }
      tmpList.add(facets);
      instance.setFacets(tmpList);
      return this;
    }

    /**
     * Returns the builder's own instance, not a copy, so calling build twice yields the same
     * object, and any builder call after build changes an object already handed out.
     */
    @Nonnull public ProductSearchResponseImpl build() {
      return instance.applyDefaults();
    }
  }

}

/*
 * Holds the two category lists produced by FetchCategoriesOperation: root categories and complete
 * categories. It offers plain getters and setters, equality and hashing over both lists, and deep
 * copying through the copy constructor, newCopy and copyFrom. A nested Builder fills one instance
 * in place. Copying builds new ArrayLists whose non-null elements are rebuilt through the
 * CategoryImpl and CompleteCategoryImpl constructors. The setters and the builder's list setters
 * store the caller's list reference as given.
 */
package com.pelranex.service.operation;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Category;
import com.pelranex.model.CategoryImpl;
import com.pelranex.model.CompleteCategory;
import com.pelranex.model.CompleteCategoryImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class FetchCategoriesOperationResultImpl implements FetchCategoriesOperationResult, SCRATCHMutableCopyable<FetchCategoriesOperationResult> {
  /**
   * Package-private and may be null; equals, hashCode and copying all handle a null list.
   */
  List<Category> rootCategories;
  
  List<CompleteCategory> completeCategories;
  
  /**
   * Deep-copies other through copyFrom; other must not be null, since its getters are called
   * directly.
   */
  public FetchCategoriesOperationResultImpl(FetchCategoriesOperationResult other) {
    this();
    copyFrom(other);
  }
  
  public FetchCategoriesOperationResultImpl() {
  }
  
  /**
   * Returns the stored list itself, not a copy, so changes by the caller show up in this object.
   */
  public List<Category> getRootCategories() {
    return this.rootCategories;
  }
  
  public List<CompleteCategory> getCompleteCategories() {
    return this.completeCategories;
  }
  
  @ObjectiveCName("setRootCategories:")
  public void setRootCategories(List<Category> rootCategories) {
    this.rootCategories = rootCategories;
  }
  
  @ObjectiveCName("setCompleteCategories:")
  public void setCompleteCategories(List<CompleteCategory> completeCategories) {
    this.completeCategories = completeCategories;
  }
  
  /**
   * Requires the exact same class, so a subclass instance is never equal. Each list compares by
   * List.equals, and a null list equals only a null list.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final FetchCategoriesOperationResult that = (FetchCategoriesOperationResult)o;
    if (getRootCategories() != null ? !getRootCategories().equals(that.getRootCategories()) : that.getRootCategories() != null) return false;
    if (getCompleteCategories() != null ? !getCompleteCategories().equals(that.getCompleteCategories()) : that.getCompleteCategories() != null) return false;
    return true;
  }
  
  /**
   * Mirrors equals: for example, two null lists hash to 31 * (31 * 0 + 0) + 0 = 0.
   */
  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + (getRootCategories() != null ? getRootCategories().hashCode() : 0);
    result = 31 * result + (getCompleteCategories() != null ? getCompleteCategories().hashCode() : 0);
    return result;
  }
  
  @Override
  public String toString() {
    return new StringBuilder("FetchCategoriesOperationResult{")
    .append("rootCategories=").append(this.rootCategories).append(", ")
    .append("completeCategories=").append(this.completeCategories)
    .append("}").toString();
  }
  
  @Nonnull
  public FetchCategoriesOperationResult validateNonnull() {
    List<String> nullFields = new ArrayList<>();
    if (!nullFields.isEmpty()) {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }
    return this;
  }
  
  @Nonnull
  public FetchCategoriesOperationResultImpl newCopy() {
    return new FetchCategoriesOperationResultImpl(this);
  }
  
  /**
   * A null list stays null, null elements stay null in the same position, and order is kept.
   */
  private List<Category> deepCopyjava_util_List_com_pelranex_model_Category_(List<Category> original) {
    if (original == null) return null;
    List<Category> list = new ArrayList<>();
    for (Category o : original) {
      list.add(o == null ? null : new CategoryImpl(o));
    }
    return list;
  }
  
  private List<CompleteCategory> deepCopyjava_util_List_com_pelranex_model_CompleteCategory_(List<CompleteCategory> original) {
    if (original == null) return null;
    List<CompleteCategory> list = new ArrayList<>();
    for (CompleteCategory o : original) {
      list.add(o == null ? null : new CompleteCategoryImpl(o));
    }
    return list;
  }
  
  /**
   * Overwrites both fields with deep copies of other's lists, discarding whatever this instance
   * held.
   */
  public void copyFrom(@Nonnull FetchCategoriesOperationResult other) {
    this.rootCategories = deepCopyjava_util_List_com_pelranex_model_Category_(other.getRootCategories());
    this.completeCategories = deepCopyjava_util_List_com_pelranex_model_CompleteCategory_(other.getCompleteCategories());
  }
  
  @Nonnull
  public static Builder builder() {
    return new Builder();
  }
  
  @Nonnull
  public static Builder builder(@Nonnull FetchCategoriesOperationResult other) {
    return new Builder(other);
  }
  
  /**
   * Makes no changes and returns this; build() goes through it.
   */
  public FetchCategoriesOperationResultImpl applyDefaults() {
    return this;
  }
  
  /**
   * Wraps a single instance that build() returns directly, so builder calls made after build()
   * still change that same object.
   */
  public static class Builder {
    private final FetchCategoriesOperationResultImpl instance;
    
    public Builder() {
      this.instance = new FetchCategoriesOperationResultImpl();
    }
    
    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull FetchCategoriesOperationResult other) {
      this.instance = new FetchCategoriesOperationResultImpl(other);
    }
    
    @ObjectiveCName("rootCategories:")
    public Builder rootCategories(List<Category> rootCategories) {
      instance.setRootCategories(rootCategories);
      return this;
    }
    
    /**
     * Copies the current list into a new ArrayList before appending, so a list passed in earlier
     * is never modified. For example, rootCategories([A]) then addRootCategoriesElement(B) stores
     * a new list [A, B], and the caller's list stays [A].
     */
    public Builder addRootCategoriesElement(@Nonnull Category o) {
      List<Category> list = new ArrayList<>();
      if (this.instance.getRootCategories() != null) {
        list.addAll(this.instance.getRootCategories());
      }
      list.add(o);
      this.instance.setRootCategories(list);
      return this;
    }
    
    @ObjectiveCName("completeCategories:")
    public Builder completeCategories(List<CompleteCategory> completeCategories) {
      instance.setCompleteCategories(completeCategories);
      return this;
    }
    
    /**
     * Same copy-then-append pattern as addRootCategoriesElement; a null current list starts a new
     * list holding only o.
     */
    public Builder addCompleteCategoriesElement(@Nonnull CompleteCategory o) {
      List<CompleteCategory> list = new ArrayList<>();
      if (this.instance.getCompleteCategories() != null) {
        list.addAll(this.instance.getCompleteCategories());
      }
      list.add(o);
      this.instance.setCompleteCategories(list);
      return this;
    }
    
    @Nonnull
    public FetchCategoriesOperationResultImpl build() {
      return instance.applyDefaults();
    }
  }
}

/*
 * Mutable implementation of RootCategoriesResponse that holds a list of categories, with
 * list-based equality, a deep copy path and a Builder. newCopy, the copying constructor and
 * Builder(source) all go through copyFrom. copyFrom rebuilds each Category as a CategoryImpl, so
 * the copy shares no Category objects with its source. The setter and Builder.categories store the
 * given list itself.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings({"PMD.BooleanGetMethodName", "PMD.MethodNamingConventions", "PMD.AccessorMethodGeneration", "PMD.AvoidDeeplyNestedIfStmts"})
public class RootCategoriesResponseImpl implements RootCategoriesResponse, SCRATCHMutableCopyable<RootCategoriesResponse>
{
  List<Category> categories;

  public RootCategoriesResponseImpl(@Nonnull final RootCategoriesResponse reference)
  {
    this();
    this.copyFrom(reference);
  }

  public RootCategoriesResponseImpl()
  {
    super();
  }

  @Nonnull
  public List<Category> categories()
  {
    return categories;
  }

  @ObjectiveCName("setCategories:")
  public void setCategories(@Nonnull final List<Category> categories)
  {
    // Stores the caller's list as is, so later changes to that list show through this object.
    this.categories = categories;
  }

  @Override
  @SuppressWarnings("PMD.CyclomaticComplexity")
  public boolean equals(final Object obj)
  {
    if (this == obj)
    {
      return true;
    }

    if (obj == null || getClass() != obj.getClass())
    {
      return false;
    }

    final RootCategoriesResponse other = (RootCategoriesResponse) obj;

    // Delegates to List.equals, which compares elements in order, so the same categories in a
    // different order are unequal.
    if (this.categories() != null ? !this.categories().equals(other.categories()) : other.categories() != null)
    {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    int result = 0;

    // With only one field the result is simply the list's hashCode, or 0 when categories is null.
    result = 31 * result + (this.categories() != null ? this.categories().hashCode() : 0);

    return result;
  }

  @Override
  public String toString()
  {
    return "RootCategoriesResponse" +
           "{categories=" +
           this.categories +
           "}";
  }

  @Nonnull
  public RootCategoriesResponse validateNonnull()
  {
    final List<String> errors = new ArrayList<String>();
    if (!errors.isEmpty())
    {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(errors, ", "));
    }

    return this;
  }

  @Nonnull
  public RootCategoriesResponseImpl newCopy()
  {
    return new RootCategoriesResponseImpl(this);
  }

  // Returns a new ArrayList, or null for a null source. Null elements stay null and every other
  // element becomes a new CategoryImpl built from it, so a source of two categories yields two new
  // CategoryImpl objects in the same order.
  private List<Category> deepCopyCategories(@Nullable final List<Category> source)
  {
    if (source == null)
    {
      return null;
    }
    final List<Category> copy = new ArrayList<Category>();
    for (final Category object : source)
    {
      copy.add(object == null ? null : new CategoryImpl(object));
    }
    return copy;
  }

  public void copyFrom(@Nonnull final RootCategoriesResponse source)
  {
    this.categories = this.deepCopyCategories(source.categories());
  }

  @Nonnull
  public static Builder builder()
  {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull final RootCategoriesResponse source)
  {
    return new Builder(source);
  }

  public RootCategoriesResponseImpl applyDefaults()
  {

    return this;
  }

  public static class Builder
  {
    private final RootCategoriesResponseImpl instance;

    public Builder()
    {
      instance = new RootCategoriesResponseImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull final RootCategoriesResponse source)
    {
      instance = new RootCategoriesResponseImpl(source);
    }

    @ObjectiveCName("categories:")
    public Builder categories(@Nonnull final List<Category> categories)
    {
      instance.setCategories(categories);
      return this;
    }

    /**
     * Copies the current list into a new one before appending, so a list passed earlier through
     * categories is never changed and an unmodifiable list is accepted. Each call costs time
     * proportional to the list size. Starting from null, the first call yields a one-element list.
     */
    public Builder addCategoriesElement(@Nonnull final Category elem)
    {
      final List<Category> temp = new ArrayList<Category>();
      if (instance.categories() != null)
      {
        temp.addAll(instance.categories());
      }
      temp.add(elem);
      instance.setCategories(temp);
      return this;
    }

    /**
     * Returns the same instance on every call, so later builder calls also change objects already
     * built.
     */
    @Nonnull
    public RootCategoriesResponseImpl build()
    {
      return instance.applyDefaults();
    }
  }
}

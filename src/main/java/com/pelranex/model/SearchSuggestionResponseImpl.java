/*
 * Mutable implementation of SearchSuggestionResponse that holds a list of suggestion terms, with
 * list equality, copying and a Builder. The copying constructor, newCopy and Builder(source) all
 * go through copyFrom, which puts the source's terms into a new list. setTerms and Builder.terms
 * store the given list itself.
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
public class SearchSuggestionResponseImpl implements SearchSuggestionResponse, SCRATCHMutableCopyable<SearchSuggestionResponse>
{
  List<String> terms;

  public SearchSuggestionResponseImpl(@Nonnull final SearchSuggestionResponse reference)
  {
    this();
    this.copyFrom(reference);
  }

  public SearchSuggestionResponseImpl()
  {
    super();
  }

  @Nonnull
  public List<String> terms()
  {
    return terms;
  }

  @ObjectiveCName("setTerms:")
  public void setTerms(@Nonnull final List<String> terms)
  {
    this.terms = terms;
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

    final SearchSuggestionResponse other = (SearchSuggestionResponse) obj;

    // Uses List.equals, so order matters: ["a","b"] and ["b","a"] are unequal.
    if (this.terms() != null ? !this.terms().equals(other.terms()) : other.terms() != null)
    {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    int result = 0;

    // An empty list hashes to 1, the hash of an empty List, so the result is 31 * 0 + 1 = 1; null
    // terms give 0.
    result = 31 * result + (this.terms() != null ? this.terms().hashCode() : 0);

    return result;
  }

  @Override
  public String toString()
  {
    return "SearchSuggestionResponse" +
           "{terms=" +
           this.terms +
           "}";
  }

  @Nonnull
  public SearchSuggestionResponse validateNonnull()
  {
    final List<String> errors = new ArrayList<String>();
    if (!errors.isEmpty())
    {
      throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(errors, ", "));
    }

    return this;
  }

  @Nonnull
  public SearchSuggestionResponseImpl newCopy()
  {
    return new SearchSuggestionResponseImpl(this);
  }

  // Builds a new ArrayList holding the same String objects. Because Strings are immutable, this
  // keeps the copy independent of later changes to the source list. A null source stays null.
  private List<String> deepCopyTerms(@Nullable final List<String> source)
  {
    if (source == null)
    {
      return null;
    }
    final List<String> copy = new ArrayList<String>();
    for (final String object : source)
    {
      copy.add(object == null ? null : object);
    }
    return copy;
  }

  public void copyFrom(@Nonnull final SearchSuggestionResponse source)
  {
    this.terms = this.deepCopyTerms(source.terms());
  }

  @Nonnull
  public static Builder builder()
  {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull final SearchSuggestionResponse source)
  {
    return new Builder(source);
  }

  public SearchSuggestionResponseImpl applyDefaults()
  {

    return this;
  }

  public static class Builder
  {
    private final SearchSuggestionResponseImpl instance;

    public Builder()
    {
      instance = new SearchSuggestionResponseImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull final SearchSuggestionResponse source)
    {
      instance = new SearchSuggestionResponseImpl(source);
    }

    @ObjectiveCName("terms:")
    public Builder terms(@Nonnull final List<String> terms)
    {
      instance.setTerms(terms);
      return this;
    }

    /**
     * Each call copies the current terms into a new list and appends, so adding "b" to ["a"] gives
     * a new ["a","b"] while the earlier list keeps ["a"].
     */
    public Builder addTermsElement(@Nonnull final String elem)
    {
      final List<String> temp = new ArrayList<String>();
      if (instance.terms() != null)
      {
        temp.addAll(instance.terms());
      }
      temp.add(elem);
      instance.setTerms(temp);
      return this;
    }

    /**
     * Returns the same instance on every call after applyDefaults, which here leaves it unchanged.
     */
    @Nonnull
    public SearchSuggestionResponseImpl build()
    {
      return instance.applyDefaults();
    }
  }
}

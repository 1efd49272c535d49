/*
 * Mutable value objects for a query (paging numbers and flags, an optional filter made of
 * conditions, and a list of sortings), each with a fluent builder. Each type copies a source
 * through copyFrom, which puts fresh ArrayLists of freshly built element objects into its list
 * fields, so a copy shares no list or nested object with its source. Setters do the opposite and
 * store the reference they are given. Equality and hash codes are computed from the values of
 * every accessor in one fixed order and require the exact same runtime class. Each builder wraps
 * one instance from the moment it is created, and build returns that same instance.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Adds setters and copy support to the read accessors of Query; the nested classes below follow
 * the same pattern for sortings, the filter and its conditions.
 */
public class QueryImpl implements Query, SCRATCHMutableCopyable<Query> {
  /**
   * Fields are package-private and keep Java defaults (false, 0, null) until a setter, copyFrom or
   * a builder changes them.
   */
  boolean distinctResults;

  int hierarchyDepth;

  boolean includeTotalCount;

  int maximumItems;

  int startingIndex;

  Query.QueryFilter filter;

  /**
   * Setters and the builder's sortings method store the caller's list itself here, while copyFrom
   * and addSortingsElement install new ArrayLists.
   */
  List<Query.QuerySorting> sortings;

  /**
   * source must not be null: copyFrom reads its accessors straight away, so a null source throws
   * NullPointerException.
   */
  public QueryImpl(Query source) {
    this();
    copyFrom(source);
  }

  public QueryImpl() {
  }

  @Override
  public boolean distinctResults() {
    return distinctResults;
  }

  @Override
  public int hierarchyDepth() {
    return hierarchyDepth;
  }

  @Override
  public boolean includeTotalCount() {
    return includeTotalCount;
  }

  @Override
  public int maximumItems() {
    return maximumItems;
  }

  @Override
  public int startingIndex() {
    return startingIndex;
  }

  @Override
  public Query.QueryFilter filter() {
    return filter;
  }

  @Override
  public List<Query.QuerySorting> sortings() {
    // Returns the stored list itself, not a copy, so changes made through it alter this query and
    // its equals and hashCode results.
    return sortings;
  }

  @ObjectiveCName("setDistinctResults:")
  public void setDistinctResults(boolean distinctResults) {
    this.distinctResults = distinctResults;
  }

  @ObjectiveCName("setHierarchyDepth:")
  public void setHierarchyDepth(int hierarchyDepth) {
    this.hierarchyDepth = hierarchyDepth;
  }

  @ObjectiveCName("setIncludeTotalCount:")
  public void setIncludeTotalCount(boolean includeTotalCount) {
    this.includeTotalCount = includeTotalCount;
  }

  @ObjectiveCName("setMaximumItems:")
  public void setMaximumItems(int maximumItems) {
    this.maximumItems = maximumItems;
  }

  @ObjectiveCName("setStartingIndex:")
  public void setStartingIndex(int startingIndex) {
    this.startingIndex = startingIndex;
  }

  @ObjectiveCName("setFilter:")
  public void setFilter(Query.QueryFilter filter) {
    this.filter = filter;
  }

  @ObjectiveCName("setSortings:")
  public void setSortings(List<Query.QuerySorting> sortings) {
    // Stores the given list without copying, so later changes the caller makes to that list show
    // up in this query.
    this.sortings = sortings;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass means an object of another Query implementation, or of a subclass, is
    // never equal, even when every value matches.
    if (o == null || getClass() != o.getClass()) return false;

    // The cast cannot fail because the classes were just checked to be identical.
    Query that = (Query) o;

    if (distinctResults() != that.distinctResults()) return false;
    if (hierarchyDepth() != that.hierarchyDepth()) return false;
    if (includeTotalCount() != that.includeTotalCount()) return false;
    if (maximumItems() != that.maximumItems()) return false;
    if (startingIndex() != that.startingIndex()) return false;
    // Both null counts as equal and exactly one null as unequal; otherwise the filter's own equals
    // decides.
    if (filter() != null ? !filter().equals(that.filter()) : that.filter() != null) return false;
    // List equality is order-sensitive, so the same sortings in a different order make two queries
    // unequal.
    if (sortings() != null ? !sortings().equals(that.sortings()) : that.sortings() != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals, using true as 1 and null as 0, so equal
    // queries hash equally. With distinctResults true and everything else default, the 1 is
    // multiplied by 31 six times to give 887503681. Larger values wrap on int overflow without
    // error.
    int result = 0;
    result = 31 * result + (distinctResults() ? 1 : 0);
    result = 31 * result + hierarchyDepth();
    result = 31 * result + (includeTotalCount() ? 1 : 0);
    result = 31 * result + maximumItems();
    result = 31 * result + startingIndex();
    result = 31 * result + (filter() != null ? filter().hashCode() : 0);
    result = 31 * result + (sortings() != null ? sortings().hashCode() : 0);
    return result;
  }

  /**
   * Reads the fields directly and relies on the nested objects' own toString, so a QueryFilterImpl
   * or QuerySortingImpl prints its fields inline.
   */
  public String toString() {
    return "Query{" +
        "distinctResults" + "=" + distinctResults + ", " + 
        "hierarchyDepth" + "=" + hierarchyDepth + ", " + 
        "includeTotalCount" + "=" + includeTotalCount + ", " + 
        "maximumItems" + "=" + maximumItems + ", " + 
        "startingIndex" + "=" + startingIndex + ", " + 
        "filter" + "=" + filter + ", " + 
        "sortings" + "=" + sortings + "}";
  }

  @Nonnull
  public Query validateNonnull() {
    List<String> nullFields = new ArrayList<String>();
    if (!nullFields.isEmpty()) throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    
    return this;
  }

  @Nonnull
  @Override
  public QueryImpl newCopy() {
    // Goes through the copy constructor and therefore copyFrom, so the copy owns new filter and
    // sorting objects.
    return new QueryImpl(this);
  }

  /**
   * Returns null for a null list; otherwise builds a new list of the same size and order in which
   * each non-null sorting is rebuilt as a QuerySortingImpl and null entries stay null. For
   * example, [s1, null] becomes [copy of s1, null].
   */
  private List<Query.QuerySorting> deepCopyjava_util_List_com_pelranex_model_Query_QuerySorting_(List<Query.QuerySorting> _l) {
    if (_l == null) return null;
    List<Query.QuerySorting> _copy = new ArrayList<Query.QuerySorting>();
    for (Query.QuerySorting _listItem : _l) {
      _copy.add(_listItem == null ? null : new QuerySortingImpl(_listItem));
    }
    return _copy;
  }

  @Override
  public void copyFrom(@Nonnull Query source) {
    // Scalars are copied first, then the filter, then the sortings. Each field is overwritten, so
    // any earlier state of this object is lost.
    distinctResults = source.distinctResults();
    hierarchyDepth = source.hierarchyDepth();
    includeTotalCount = source.includeTotalCount();
    maximumItems = source.maximumItems();
    startingIndex = source.startingIndex();
    // The QueryFilterImpl constructor runs its own copyFrom, which also rebuilds every condition,
    // so the copy goes two levels deep.
    filter = source.filter() == null ? null : new QueryFilterImpl(source.filter());
    sortings = deepCopyjava_util_List_com_pelranex_model_Query_QuerySorting_(source.sortings());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull Query source) {
    return new Builder(source);
  }

  /**
   * Returns this unchanged; every build in this file returns what this method returns.
   */
  public QueryImpl applyDefaults() {
    return this;
  }
  /**
   * A sorting made of a direction string and a property name string; both are stored as given and
   * not checked against any set of allowed values here.
   */
  public static class QuerySortingImpl implements Query.QuerySorting, SCRATCHMutableCopyable<Query.QuerySorting> {
    String direction;

    String propertyName;

    public QuerySortingImpl(Query.QuerySorting source) {
      this();
      copyFrom(source);
    }

    public QuerySortingImpl() {
    }

    @Override
    public String direction() {
      return direction;
    }

    @Override
    public String propertyName() {
      return propertyName;
    }

    @ObjectiveCName("setDirection:")
    public void setDirection(String direction) {
      this.direction = direction;
    }

    @ObjectiveCName("setPropertyName:")
    public void setPropertyName(String propertyName) {
      this.propertyName = propertyName;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      Query.QuerySorting that = (Query.QuerySorting) o;

      // Null-safe comparisons: a field is equal when both values are null, or when both are set
      // and equal.
      if (direction() != null ? !direction().equals(that.direction()) : that.direction() != null) return false;
      if (propertyName() != null ? !propertyName().equals(that.propertyName()) : that.propertyName() != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      // If only propertyName is set, the direction step leaves 0, so the result is just that
      // string's hash code.
      result = 31 * result + (direction() != null ? direction().hashCode() : 0);
      result = 31 * result + (propertyName() != null ? propertyName().hashCode() : 0);
      return result;
    }

    public String toString() {
      return "QuerySorting{" +
          "direction" + "=" + direction + ", " + 
          "propertyName" + "=" + propertyName + "}";
    }

    @Nonnull
    public Query.QuerySorting validateNonnull() {
      List<String> nullFields = new ArrayList<String>();
      if (!nullFields.isEmpty()) throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
      
      return this;
    }

    @Nonnull
    @Override
    public QuerySortingImpl newCopy() {
      return new QuerySortingImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull Query.QuerySorting source) {
      // Strings are copied by reference; because strings are immutable, the copy still changes
      // independently of its source.
      direction = source.direction();
      propertyName = source.propertyName();
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Query.QuerySorting source) {
      return new Builder(source);
    }

    public QuerySortingImpl applyDefaults() {
      return this;
    }
    /**
     * Each chained method mutates the single wrapped instance and returns the builder. Setters
     * called after build therefore change the object already returned, and repeated build calls
     * return the same object.
     */
    public static class Builder {
      private final QuerySortingImpl instance;

      public Builder() {
        instance = new QuerySortingImpl();
      }

      @ObjectiveCName("builderFrom:")
      public Builder(@Nonnull Query.QuerySorting source) {
        instance = new QuerySortingImpl(source);
      }

      @ObjectiveCName("direction:")
      public Builder direction(String direction) {
        instance.setDirection(direction);
        return this;
      }

      @ObjectiveCName("propertyName:")
      public Builder propertyName(String propertyName) {
        instance.setPropertyName(propertyName);
        return this;
      }

      @Nonnull
      public QuerySortingImpl build() {
        return instance.applyDefaults();
      }
    }
  }

  /**
   * Groups a list of conditions under one binaryOperator string; the operator is stored as given
   * and not interpreted here.
   */
  public static class QueryFilterImpl implements Query.QueryFilter, SCRATCHMutableCopyable<Query.QueryFilter> {
    String binaryOperator;

    List<Query.QueryFilter.QueryFilterCondition> filters;

    public QueryFilterImpl(Query.QueryFilter source) {
      this();
      copyFrom(source);
    }

    public QueryFilterImpl() {
    }

    @Override
    public String binaryOperator() {
      return binaryOperator;
    }

    @Override
    public List<Query.QueryFilter.QueryFilterCondition> filters() {
      return filters;
    }

    @ObjectiveCName("setBinaryOperator:")
    public void setBinaryOperator(String binaryOperator) {
      this.binaryOperator = binaryOperator;
    }

    @ObjectiveCName("setFilters:")
    public void setFilters(List<Query.QueryFilter.QueryFilterCondition> filters) {
      // Stores the caller's list without copying it.
      this.filters = filters;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      Query.QueryFilter that = (Query.QueryFilter) o;

      if (binaryOperator() != null ? !binaryOperator().equals(that.binaryOperator()) : that.binaryOperator() != null) return false;
      // Condition lists are compared element by element in order.
      if (filters() != null ? !filters().equals(that.filters()) : that.filters() != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = 31 * result + (binaryOperator() != null ? binaryOperator().hashCode() : 0);
      result = 31 * result + (filters() != null ? filters().hashCode() : 0);
      return result;
    }

    public String toString() {
      return "QueryFilter{" +
          "binaryOperator" + "=" + binaryOperator + ", " + 
          "filters" + "=" + filters + "}";
    }

    @Nonnull
    public Query.QueryFilter validateNonnull() {
      List<String> nullFields = new ArrayList<String>();
      if (!nullFields.isEmpty()) throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
      
      return this;
    }

    @Nonnull
    @Override
    public QueryFilterImpl newCopy() {
      return new QueryFilterImpl(this);
    }

    /**
     * Same scheme as the sortings copy: a null list stays null, null entries stay null, and each
     * other condition is rebuilt as a QueryFilterConditionImpl.
     */
    private List<Query.QueryFilter.QueryFilterCondition> deepCopyjava_util_List_com_pelranex_model_Query_QueryFilter_QueryFilterCondition_(List<Query.QueryFilter.QueryFilterCondition> _l) {
      if (_l == null) return null;
      List<Query.QueryFilter.QueryFilterCondition> _copy = new ArrayList<Query.QueryFilter.QueryFilterCondition>();
      for (Query.QueryFilter.QueryFilterCondition _listItem : _l) {
        _copy.add(_listItem == null ? null : new QueryFilterConditionImpl(_listItem));
      }
      return _copy;
    }

    @Override
    public void copyFrom(@Nonnull Query.QueryFilter source) {
      binaryOperator = source.binaryOperator();
      // The operator string is shared, and the condition list is rebuilt.
      filters = deepCopyjava_util_List_com_pelranex_model_Query_QueryFilter_QueryFilterCondition_(source.filters());
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Query.QueryFilter source) {
      return new Builder(source);
    }

    public QueryFilterImpl applyDefaults() {
      return this;
    }
    /**
     * A single condition made of member, value and operator strings plus a not flag, all stored as
     * given without interpretation here.
     */
    public static class QueryFilterConditionImpl implements Query.QueryFilter.QueryFilterCondition, SCRATCHMutableCopyable<Query.QueryFilter.QueryFilterCondition> {
      String member;

      String value;

      boolean not;

      String operator;

      public QueryFilterConditionImpl(Query.QueryFilter.QueryFilterCondition source) {
        this();
        copyFrom(source);
      }

      public QueryFilterConditionImpl() {
      }

      @Override
      public String member() {
        return member;
      }

      @Override
      public String value() {
        return value;
      }

      @Override
      public boolean not() {
        return not;
      }

      @Override
      public String operator() {
        return operator;
      }

      @ObjectiveCName("setMember:")
      public void setMember(String member) {
        this.member = member;
      }

      @ObjectiveCName("setValue:")
      public void setValue(String value) {
        this.value = value;
      }

      @ObjectiveCName("setNot:")
      public void setNot(boolean not) {
        this.not = not;
      }

      @ObjectiveCName("setOperator:")
      public void setOperator(String operator) {
        this.operator = operator;
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Query.QueryFilter.QueryFilterCondition that = (Query.QueryFilter.QueryFilterCondition) o;

        if (member() != null ? !member().equals(that.member()) : that.member() != null) return false;
        if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;
        // The flag is compared directly, between the null-safe string checks.
        if (not() != that.not()) return false;
        if (operator() != null ? !operator().equals(that.operator()) : that.operator() != null) return false;

        return true;
      }

      @Override
      public int hashCode() {
        // Trace with only not set to true: member and value leave 0, not makes it 1, and the
        // operator step gives 31 × 1 + 0 = 31.
        int result = 0;
        result = 31 * result + (member() != null ? member().hashCode() : 0);
        result = 31 * result + (value() != null ? value().hashCode() : 0);
        result = 31 * result + (not() ? 1 : 0);
        result = 31 * result + (operator() != null ? operator().hashCode() : 0);
        return result;
      }

      public String toString() {
        return "QueryFilterCondition{" +
            "member" + "=" + member + ", " + 
            "value" + "=" + value + ", " + 
            "not" + "=" + not + ", " + 
            "operator" + "=" + operator + "}";
      }

      @Nonnull
      public Query.QueryFilter.QueryFilterCondition validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        
        return this;
      }

      @Nonnull
      @Override
      public QueryFilterConditionImpl newCopy() {
        return new QueryFilterConditionImpl(this);
      }

      @Override
      public void copyFrom(@Nonnull Query.QueryFilter.QueryFilterCondition source) {
        member = source.member();
        value = source.value();
        // Copies the primitive flag and the three string references, which is a full independent
        // copy.
        not = source.not();
        operator = source.operator();
      }

      @Nonnull
      public static Builder builder() {
        return new Builder();
      }

      @Nonnull
      public static Builder builder(@Nonnull Query.QueryFilter.QueryFilterCondition source) {
        return new Builder(source);
      }

      public QueryFilterConditionImpl applyDefaults() {
        return this;
      }
      /**
       * Same single-instance pattern as the other builders: build returns the object being
       * mutated.
       */
      public static class Builder {
        private final QueryFilterConditionImpl instance;

        public Builder() {
          instance = new QueryFilterConditionImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Query.QueryFilter.QueryFilterCondition source) {
          instance = new QueryFilterConditionImpl(source);
        }

        @ObjectiveCName("member:")
        public Builder member(String member) {
          instance.setMember(member);
          return this;
        }

        @ObjectiveCName("value:")
        public Builder value(String value) {
          instance.setValue(value);
          return this;
        }

        @ObjectiveCName("not:")
        public Builder not(boolean not) {
          instance.setNot(not);
          return this;
        }

        @ObjectiveCName("operator:")
        public Builder operator(String operator) {
          instance.setOperator(operator);
          return this;
        }

        @Nonnull
        public QueryFilterConditionImpl build() {
          return instance.applyDefaults();
        }
      }
    }
    /**
     * Like the other builders, it holds one QueryFilterImpl, and build returns that exact object.
     */
    public static class Builder {
      private final QueryFilterImpl instance;

      public Builder() {
        instance = new QueryFilterImpl();
      }

      @ObjectiveCName("builderFrom:")
      public Builder(@Nonnull Query.QueryFilter source) {
        instance = new QueryFilterImpl(source);
      }

      @ObjectiveCName("binaryOperator:")
      public Builder binaryOperator(String binaryOperator) {
        instance.setBinaryOperator(binaryOperator);
        return this;
      }

      @ObjectiveCName("filters:")
      public Builder filters(List<Query.QueryFilter.QueryFilterCondition> filters) {
        instance.setFilters(filters);
        return this;
      }

      /**
       * Copies the current list into a new ArrayList (starting empty when it is null), appends
       * elem and installs the result. A list passed earlier through filters is therefore left
       * untouched, and elem itself is stored, not copied. For example, [c1] plus c2 gives a new
       * list [c1, c2].
       */
      public Builder addFiltersElement(@Nonnull Query.QueryFilter.QueryFilterCondition elem) {
        List<Query.QueryFilter.QueryFilterCondition> list = new ArrayList<Query.QueryFilter.QueryFilterCondition>();
        if (instance.filters() != null) list.addAll(instance.filters());
        list.add(elem);
        instance.setFilters(list);
        return this;
      }

      @Nonnull
      public QueryFilterImpl build() {
        return instance.applyDefaults();
      }
    }
  }
  /**
   * Each chained call mutates the wrapped QueryImpl; a builder made from a source starts from a
   * deep copy of it.
   */
  public static class Builder {
    private final QueryImpl instance;

    public Builder() {
      instance = new QueryImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull Query source) {
      instance = new QueryImpl(source);
    }

    @ObjectiveCName("distinctResults:")
    public Builder distinctResults(boolean distinctResults) {
      instance.setDistinctResults(distinctResults);
      return this;
    }

    @ObjectiveCName("hierarchyDepth:")
    public Builder hierarchyDepth(int hierarchyDepth) {
      instance.setHierarchyDepth(hierarchyDepth);
      return this;
    }

    @ObjectiveCName("includeTotalCount:")
    public Builder includeTotalCount(boolean includeTotalCount) {
      instance.setIncludeTotalCount(includeTotalCount);
      return this;
    }

    @ObjectiveCName("maximumItems:")
    public Builder maximumItems(int maximumItems) {
      instance.setMaximumItems(maximumItems);
      return this;
    }

    @ObjectiveCName("startingIndex:")
    public Builder startingIndex(int startingIndex) {
      instance.setStartingIndex(startingIndex);
      return this;
    }

    @ObjectiveCName("filter:")
    public Builder filter(Query.QueryFilter filter) {
      instance.setFilter(filter);
      return this;
    }

    @ObjectiveCName("sortings:")
    public Builder sortings(List<Query.QuerySorting> sortings) {
      instance.setSortings(sortings);
      return this;
    }

    /**
     * Same copy-then-append approach as addFiltersElement, so the previously set list is replaced,
     * not modified.
     */
    public Builder addSortingsElement(@Nonnull Query.QuerySorting elem) {
      List<Query.QuerySorting> list = new ArrayList<Query.QuerySorting>();
      if (instance.sortings() != null) list.addAll(instance.sortings());
      list.add(elem);
      instance.setSortings(list);
      return this;
    }

    @Nonnull
    public QueryImpl build() {
      // Returns the same object the builder keeps mutating; later builder calls still change it.
      return instance.applyDefaults();
    }
  }
}

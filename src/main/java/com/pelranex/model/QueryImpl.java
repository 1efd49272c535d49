package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable value object for a query. equals and hashCode cover all seven properties. Setters and
 * the builder keep the references they are given, while the copy constructor and copyFrom rebuild
 * the filter and the sortings list.
 */
public class QueryImpl implements Query, SCRATCHMutableCopyable<Query> {
  boolean distinctResults;

  int hierarchyDepth;

  boolean includeTotalCount;

  int maximumItems;

  int startingIndex;

  Query.QueryFilter filter;

  List<Query.QuerySorting> sortings;

  /**
   * _o must not be null: copyFrom reads its accessors straight away, so a null source throws
   * NullPointerException.
   */
  public QueryImpl(Query _o) {
    this();
    copyFrom(_o);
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

  /**
   * Returns the stored list itself, so changes made through it also change this query's equals and
   * hashCode.
   */
  @Override
  public List<Query.QuerySorting> sortings() {
    return sortings;
  }

  @ObjectiveCName("setDistinctResults:")
  public void setDistinctResults(boolean d) {
    distinctResults = d;
  }

  @ObjectiveCName("setHierarchyDepth:")
  public void setHierarchyDepth(int h) {
    hierarchyDepth = h;
  }

  @ObjectiveCName("setIncludeTotalCount:")
  public void setIncludeTotalCount(boolean i) {
    includeTotalCount = i;
  }

  @ObjectiveCName("setMaximumItems:")
  public void setMaximumItems(int m) {
    maximumItems = m;
  }

  @ObjectiveCName("setStartingIndex:")
  public void setStartingIndex(int s) {
    startingIndex = s;
  }

  @ObjectiveCName("setFilter:")
  public void setFilter(Query.QueryFilter f) {
    filter = f;
  }

  /**
   * Keeps the caller's list as given; later changes to that list show up in this query.
   */
  @ObjectiveCName("setSortings:")
  public void setSortings(List<Query.QuerySorting> s) {
    sortings = s;
  }

  /**
   * The getClass test means a QueryImpl only ever equals another QueryImpl, never some other Query
   * implementation with the same values. This keeps equals symmetric.
   */
  @Override
  public boolean equals(Object _o) {
    if (this == _o) return true;
    if (_o == null || getClass() != _o.getClass()) return false;

    Query o = (Query) _o;

    if (distinctResults() != o.distinctResults()) return false;
    if (hierarchyDepth() != o.hierarchyDepth()) return false;
    if (includeTotalCount() != o.includeTotalCount()) return false;
    if (maximumItems() != o.maximumItems()) return false;
    if (startingIndex() != o.startingIndex()) return false;
    // A null filter equals only a null filter; otherwise the filters' own equals decides.
    if (filter() != null ? !filter().equals(o.filter()) : o.filter() != null) return false;
    if (sortings() != null ? !sortings().equals(o.sortings()) : o.sortings() != null) return false;

    return true;
  }

  /**
   * Must use the same fields as equals. Example: with only distinctResults true and everything
   * else zero or null, the result is 1 multiplied by 31 six times, giving 887503681. Larger values
   * wrap around in int arithmetic, which is harmless for a hash.
   */
  @Override
  public int hashCode() {
    int _result = 0;
    _result = 31 * _result + (distinctResults() ? 1 : 0);
    _result = 31 * _result + hierarchyDepth();
    _result = 31 * _result + (includeTotalCount() ? 1 : 0);
    _result = 31 * _result + maximumItems();
    _result = 31 * _result + startingIndex();
    _result = 31 * _result + (filter() != null ? filter().hashCode() : 0);
    _result = 31 * _result + (sortings() != null ? sortings().hashCode() : 0);
    return _result;
  }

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

  /**
   * nullFields is never filled, so this always returns this and never throws.
   */
  @Nonnull
  public Query validateNonnull() {
    List<String> nullFields = new ArrayList<String>();
    if (!nullFields.isEmpty()) throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    
    return this;
  }

  @Nonnull
  @Override
  public QueryImpl newCopy() {
    return new QueryImpl(this);
  }

  /**
   * A null list gives null and an empty list gives a new empty list. Null elements stay null, and
   * every other element becomes a new QuerySortingImpl, so the copy's list and entries are
   * separate from the source's.
   */
  private List<Query.QuerySorting> deepCopyjava_util_List_com_pelranex_model_Query_QuerySorting_(List<Query.QuerySorting> _l) {
    if (_l == null) return null;
    List<Query.QuerySorting> _copy = new ArrayList<Query.QuerySorting>();
    for (Query.QuerySorting _listItem : _l) {
      _copy.add(_listItem == null ? null : new QuerySortingImpl(_listItem));
    }
    return _copy;
  }

  /**
   * Overwrites every field and keeps nothing from before. The fields do not depend on each other,
   * so the order of the steps does not matter.
   */
  @Override
  public void copyFrom(@Nonnull Query _o) {
    distinctResults = _o.distinctResults();
    hierarchyDepth = _o.hierarchyDepth();
    includeTotalCount = _o.includeTotalCount();
    maximumItems = _o.maximumItems();
    startingIndex = _o.startingIndex();
    // The new QueryFilterImpl rebuilds its own conditions list too, so the copied filter shares no
    // list with the source.
    filter = _o.filter() == null ? null : new QueryFilterImpl(_o.filter());
    sortings = deepCopyjava_util_List_com_pelranex_model_Query_QuerySorting_(_o.sortings());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @Nonnull
  public static Builder builder(@Nonnull Query _o) {
    return new Builder(_o);
  }

  /**
   * There are no defaults to fill in, so build hands back the builder's own instance.
   */
  public QueryImpl applyDefaults() {
    return this;
  }
  /**
   * A direction and a property name, either of which may be null. Two sortings are equal when both
   * strings match, with null matching only null.
   */
  public static class QuerySortingImpl implements Query.QuerySorting, SCRATCHMutableCopyable<Query.QuerySorting> {
    String direction;

    String propertyName;

    public QuerySortingImpl(Query.QuerySorting _o) {
      this();
      copyFrom(_o);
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
    public void setDirection(String d) {
      direction = d;
    }

    @ObjectiveCName("setPropertyName:")
    public void setPropertyName(String p) {
      propertyName = p;
    }

    @Override
    public boolean equals(Object _o) {
      if (this == _o) return true;
      if (_o == null || getClass() != _o.getClass()) return false;

      Query.QuerySorting o = (Query.QuerySorting) _o;

      if (direction() != null ? !direction().equals(o.direction()) : o.direction() != null) return false;
      if (propertyName() != null ? !propertyName().equals(o.propertyName()) : o.propertyName() != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int _result = 0;
      _result = 31 * _result + (direction() != null ? direction().hashCode() : 0);
      _result = 31 * _result + (propertyName() != null ? propertyName().hashCode() : 0);
      return _result;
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

    /**
     * Strings are immutable, so copying the references is enough to make the copy independent.
     */
    @Override
    public void copyFrom(@Nonnull Query.QuerySorting _o) {
      direction = _o.direction();
      propertyName = _o.propertyName();
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Query.QuerySorting _o) {
      return new Builder(_o);
    }

    public QuerySortingImpl applyDefaults() {
      return this;
    }
    /**
     * build returns the instance this builder holds, not a copy. Setter calls after build change
     * the object already returned, and calling build twice gives the same object.
     */
    public static class Builder {
      private final QuerySortingImpl instance;

      public Builder() {
        instance = new QuerySortingImpl();
      }

      @ObjectiveCName("builderFrom:")
      public Builder(@Nonnull Query.QuerySorting _o) {
        instance = new QuerySortingImpl(_o);
      }

      @ObjectiveCName("direction:")
      public Builder direction(String d) {
        instance.setDirection(d);
        return this;
      }

      @ObjectiveCName("propertyName:")
      public Builder propertyName(String p) {
        instance.setPropertyName(p);
        return this;
      }

      @Nonnull
      public QuerySortingImpl build() {
        return instance.applyDefaults();
      }
    }
  }

  /**
   * A binaryOperator string plus a list of conditions. Copying rebuilds each condition, but
   * setFilters keeps the caller's list as is.
   */
  public static class QueryFilterImpl implements Query.QueryFilter, SCRATCHMutableCopyable<Query.QueryFilter> {
    String binaryOperator;

    List<Query.QueryFilter.QueryFilterCondition> filters;

    public QueryFilterImpl(Query.QueryFilter _o) {
      this();
      copyFrom(_o);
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
    public void setBinaryOperator(String b) {
      binaryOperator = b;
    }

    @ObjectiveCName("setFilters:")
    public void setFilters(List<Query.QueryFilter.QueryFilterCondition> f) {
      filters = f;
    }

    @Override
    public boolean equals(Object _o) {
      if (this == _o) return true;
      if (_o == null || getClass() != _o.getClass()) return false;

      Query.QueryFilter o = (Query.QueryFilter) _o;

      if (binaryOperator() != null ? !binaryOperator().equals(o.binaryOperator()) : o.binaryOperator() != null) return false;
      if (filters() != null ? !filters().equals(o.filters()) : o.filters() != null) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int _result = 0;
      _result = 31 * _result + (binaryOperator() != null ? binaryOperator().hashCode() : 0);
      _result = 31 * _result + (filters() != null ? filters().hashCode() : 0);
      return _result;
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
     * Same rules as the sortings copy: null gives null, null elements are kept, and every other
     * element becomes a new QueryFilterConditionImpl.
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
    public void copyFrom(@Nonnull Query.QueryFilter _o) {
      binaryOperator = _o.binaryOperator();
      filters = deepCopyjava_util_List_com_pelranex_model_Query_QueryFilter_QueryFilterCondition_(_o.filters());
    }

    @Nonnull
    public static Builder builder() {
      return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Query.QueryFilter _o) {
      return new Builder(_o);
    }

    public QueryFilterImpl applyDefaults() {
      return this;
    }
    /**
     * One condition: member, value, operator and a not flag. Any of the strings may be null.
     */
    public static class QueryFilterConditionImpl implements Query.QueryFilter.QueryFilterCondition, SCRATCHMutableCopyable<Query.QueryFilter.QueryFilterCondition> {
      String member;

      String value;

      boolean not;

      String operator;

      public QueryFilterConditionImpl(Query.QueryFilter.QueryFilterCondition _o) {
        this();
        copyFrom(_o);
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
      public void setMember(String m) {
        member = m;
      }

      @ObjectiveCName("setValue:")
      public void setValue(String v) {
        value = v;
      }

      @ObjectiveCName("setNot:")
      public void setNot(boolean n) {
        not = n;
      }

      @ObjectiveCName("setOperator:")
      public void setOperator(String o) {
        operator = o;
      }

      @Override
      public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || getClass() != _o.getClass()) return false;

        Query.QueryFilter.QueryFilterCondition o = (Query.QueryFilter.QueryFilterCondition) _o;

        if (member() != null ? !member().equals(o.member()) : o.member() != null) return false;
        if (value() != null ? !value().equals(o.value()) : o.value() != null) return false;
        if (not() != o.not()) return false;
        if (operator() != null ? !operator().equals(o.operator()) : o.operator() != null) return false;

        return true;
      }

      @Override
      public int hashCode() {
        int _result = 0;
        _result = 31 * _result + (member() != null ? member().hashCode() : 0);
        _result = 31 * _result + (value() != null ? value().hashCode() : 0);
        // The not flag adds 1 when true and 0 when false, matching the boolean comparison in
        // equals.
        _result = 31 * _result + (not() ? 1 : 0);
        _result = 31 * _result + (operator() != null ? operator().hashCode() : 0);
        return _result;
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
      public void copyFrom(@Nonnull Query.QueryFilter.QueryFilterCondition _o) {
        member = _o.member();
        value = _o.value();
        not = _o.not();
        operator = _o.operator();
      }

      @Nonnull
      public static Builder builder() {
        return new Builder();
      }

      @Nonnull
      public static Builder builder(@Nonnull Query.QueryFilter.QueryFilterCondition _o) {
        return new Builder(_o);
      }

      public QueryFilterConditionImpl applyDefaults() {
        return this;
      }
      public static class Builder {
        private final QueryFilterConditionImpl instance;

        public Builder() {
          instance = new QueryFilterConditionImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Query.QueryFilter.QueryFilterCondition _o) {
          instance = new QueryFilterConditionImpl(_o);
        }

        @ObjectiveCName("member:")
        public Builder member(String m) {
          instance.setMember(m);
          return this;
        }

        @ObjectiveCName("value:")
        public Builder value(String v) {
          instance.setValue(v);
          return this;
        }

        @ObjectiveCName("not:")
        public Builder not(boolean n) {
          instance.setNot(n);
          return this;
        }

        @ObjectiveCName("operator:")
        public Builder operator(String o) {
          instance.setOperator(o);
          return this;
        }

        @Nonnull
        public QueryFilterConditionImpl build() {
          return instance.applyDefaults();
        }
      }
    }
    /**
     * Like the other builders, build returns the held instance itself.
     */
    public static class Builder {
      private final QueryFilterImpl instance;

      public Builder() {
        instance = new QueryFilterImpl();
      }

      @ObjectiveCName("builderFrom:")
      public Builder(@Nonnull Query.QueryFilter _o) {
        instance = new QueryFilterImpl(_o);
      }

      @ObjectiveCName("binaryOperator:")
      public Builder binaryOperator(String b) {
        instance.setBinaryOperator(b);
        return this;
      }

      @ObjectiveCName("filters:")
      public Builder filters(List<Query.QueryFilter.QueryFilterCondition> f) {
        instance.setFilters(f);
        return this;
      }

      /**
       * Makes a new list on every call, so a list passed earlier to filters() is never modified. A
       * null list starts out empty. elem is stored without being copied. Each call copies the
       * whole list, so n calls cost O(n²).
       */
      public Builder addFiltersElement(@Nonnull Query.QueryFilter.QueryFilterCondition elem) {
        List<Query.QueryFilter.QueryFilterCondition> l = new ArrayList<Query.QueryFilter.QueryFilterCondition>();
        if (instance.filters() != null) l.addAll(instance.filters());
        l.add(elem);
        instance.setFilters(l);
        return this;
      }

      @Nonnull
      public QueryFilterImpl build() {
        return instance.applyDefaults();
      }
    }
  }
  /**
   * builder(Query) copies the source first, so later builder calls do not reach it. build returns
   * the held instance, not a copy.
   */
  public static class Builder {
    private final QueryImpl instance;

    public Builder() {
      instance = new QueryImpl();
    }

    @ObjectiveCName("builderFrom:")
    public Builder(@Nonnull Query _o) {
      instance = new QueryImpl(_o);
    }

    @ObjectiveCName("distinctResults:")
    public Builder distinctResults(boolean d) {
      instance.setDistinctResults(d);
      return this;
    }

    @ObjectiveCName("hierarchyDepth:")
    public Builder hierarchyDepth(int h) {
      instance.setHierarchyDepth(h);
      return this;
    }

    @ObjectiveCName("includeTotalCount:")
    public Builder includeTotalCount(boolean i) {
      instance.setIncludeTotalCount(i);
      return this;
    }

    @ObjectiveCName("maximumItems:")
    public Builder maximumItems(int m) {
      instance.setMaximumItems(m);
      return this;
    }

    @ObjectiveCName("startingIndex:")
    public Builder startingIndex(int s) {
      instance.setStartingIndex(s);
      return this;
    }

    @ObjectiveCName("filter:")
    public Builder filter(Query.QueryFilter f) {
      instance.setFilter(f);
      return this;
    }

    @ObjectiveCName("sortings:")
    public Builder sortings(List<Query.QuerySorting> s) {
      instance.setSortings(s);
      return this;
    }

    /**
     * New list on every call: a list passed earlier to sortings() stays unchanged, a null list
     * starts out empty, and elem is stored as given.
     */
    public Builder addSortingsElement(@Nonnull Query.QuerySorting elem) {
      List<Query.QuerySorting> l = new ArrayList<Query.QuerySorting>();
      if (instance.sortings() != null) l.addAll(instance.sortings());
      l.add(elem);
      instance.setSortings(l);
      return this;
    }

    @Nonnull
    public QueryImpl build() {
      return instance.applyDefaults();
    }
  }
}

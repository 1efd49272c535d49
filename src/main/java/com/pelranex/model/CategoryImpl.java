/*
 * Mutable value type for a category: id, display name, internal name and an integer floor plan
 * order. It is filled through setters, copyFrom or the nested Builder, which wraps one private
 * instance and returns it from build(). Equality and hashing use all four fields. applyDefaults
 * and validateNonnull both return the object unchanged, so a category with every string field null
 * is still accepted.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CategoryImpl implements Category, SCRATCHMutableCopyable<Category> {

	String id;
	String displayName;
	String internalName;
	/**
	 * A primitive that starts at 0 and stays 0 if never set, so an unset order cannot be told
	 * apart from an explicit 0.
	 */
	int floorPlanOrder;

	public CategoryImpl(Category value) {
		this();

		copyFrom(value);
	}

	public CategoryImpl() {
	}

	public String id() {
		return id;
	}

	public String displayName() {
		return displayName;
	}

	public String internalName() {
		return internalName;
	}

	public int floorPlanOrder() {
		return floorPlanOrder;
	}

	@ObjectiveCName("setId:")
	public void setId(String id) {
		this.id = id;
	}

	@ObjectiveCName("setDisplayName:")
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@ObjectiveCName("setInternalName:")
	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}

	@ObjectiveCName("setFloorPlanOrder:")
	public void setFloorPlanOrder(int floorPlanOrder) {
		this.floorPlanOrder = floorPlanOrder;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Category that = (Category) o;

		if (id() != null ? !id().equals(that.id()) : that.id() != null) {
			return false;
		}
		if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) {
			return false;
		}
		if (internalName() != null ? !internalName().equals(that.internalName()) : that.internalName() != null) {
			return false;
		}
		// Compared by value because it is a primitive, unlike the string fields above.
		if (floorPlanOrder() != that.floorPlanOrder()) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = 0;
		result = 31 * result + (id() != null ? id().hashCode() : 0);
		result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
		result = 31 * result + (internalName() != null ? internalName().hashCode() : 0);
		// Adds the order directly after the string hashes. Example: three null strings with order
		// 5 give ((0*31+0)*31+0)*31+5 = 5.
		result = 31 * result + floorPlanOrder();
		return result;
	}

	@Override
	public String toString() {
		return "Category{" +
				"id=" + id +
				", displayName=" + displayName +
				", internalName=" + internalName +
				", floorPlanOrder=" + floorPlanOrder +
				'}';
	}

	@Nonnull
	public Category validateNonnull() {
		List<String> nullFieldNames = new ArrayList<>();

		if (nullFieldNames.isEmpty() == false) {
			throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
		}

		return this;
	}

	@Override
	@Nonnull
	public CategoryImpl newCopy() {
		return new CategoryImpl(this);
	}

	/**
	 * Copies the three strings by reference and the order by value. The argument must be non-null
	 * because its accessors are called directly.
	 */
	public void copyFrom(@Nonnull Category value) {
		this.id = value.id();
		this.displayName = value.displayName();
		this.internalName = value.internalName();
		this.floorPlanOrder = value.floorPlanOrder();
	}

	@Nonnull
	public static Builder builder() {
		return new Builder();
	}

	@Nonnull
	public static Builder builder(@Nonnull Category instance) {
		return new Builder(instance);
	}

	/**
	 * Fills in nothing. build() therefore returns exactly what the builder set.
	 */
	public CategoryImpl applyDefaults() {
		return this;
	}

	public static class Builder {

		/**
		 * Every builder call mutates this single instance. Calling build() more than once hands
		 * back the same object.
		 */
		private final CategoryImpl instance;

		public Builder() {
			this.instance = new CategoryImpl();
		}

        @ObjectiveCName("builderFrom:")
		public Builder(@Nonnull Category instance) {
			this.instance = new CategoryImpl(instance);
		}
		
		@ObjectiveCName("id:")
		public Builder id(String value) {
			instance.setId(value);
			return this;
		}

		@ObjectiveCName("displayName:")
		public Builder displayName(String value) {
			instance.setDisplayName(value);
			return this;
		}

		@ObjectiveCName("internalName:")
		public Builder internalName(String value) {
			instance.setInternalName(value);
			return this;
		}

		@ObjectiveCName("floorPlanOrder:")
		public Builder floorPlanOrder(int value) {
			instance.setFloorPlanOrder(value);
			return this;
		}

		@Nonnull
		public CategoryImpl build() {
			return instance.applyDefaults();
		}
	}
}

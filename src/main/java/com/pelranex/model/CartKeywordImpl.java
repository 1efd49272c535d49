/*
 * Mutable value type for a cart keyword with a display name and a category. It can be built from
 * setters, the copy constructor or the nested Builder, which fills one private instance and hands
 * that same instance back from build(). Equality and hashing cover both fields, so keywords with
 * the same name and category are interchangeable as set members and map keys.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CartKeywordImpl implements CartKeyword, SCRATCHMutableCopyable<CartKeyword> {

	String displayName;
	String category;

	/**
	 * Copies both fields from any CartKeyword. The argument must be non-null because copyFrom
	 * calls its accessors directly.
	 */
	public CartKeywordImpl(CartKeyword value) {
		this();

		copyFrom(value);
	}

	public CartKeywordImpl() {
	}

	public String displayName() {
		return displayName;
	}

	public String category() {
		return category;
	}

	@ObjectiveCName("setDisplayName:")
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@ObjectiveCName("setCategory:")
	public void setCategory(String category) {
		this.category = category;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Uses a getClass comparison, so another CartKeyword implementation with identical values
		// is never equal to this one.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		CartKeyword that = (CartKeyword) o;

		if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) {
			return false;
		}
		if (category() != null ? !category().equals(that.category()) : that.category() != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = 0;
		// Combines the fields as 31 times the displayName hash plus the category hash, with null
		// counting as 0. Two null fields hash to 0.
		result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
		result = 31 * result + (category() != null ? category().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "CartKeyword{" +
				"displayName=" + displayName +
				", category=" + category +
				'}';
	}

	@Nonnull
	public CartKeyword validateNonnull() {
		List<String> nullFieldNames = new ArrayList<>();

		if (nullFieldNames.isEmpty() == false) {
			throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
		}

		return this;
	}

	@Override
	@Nonnull
	public CartKeywordImpl newCopy() {
		return new CartKeywordImpl(this);
	}

	public void copyFrom(@Nonnull CartKeyword value) {
		this.displayName = value.displayName();
		this.category = value.category();
	}

	@Nonnull
	public static Builder builder() {
		return new Builder();
	}

	@Nonnull
	public static Builder builder(@Nonnull CartKeyword instance) {
		return new Builder(instance);
	}

	public CartKeywordImpl applyDefaults() {
		return this;
	}

	public static class Builder {

		/**
		 * Each builder call mutates this one instance. Calling build twice returns the same
		 * object, and later builder calls change a keyword that was already built.
		 */
		private final CartKeywordImpl instance;

		public Builder() {
			this.instance = new CartKeywordImpl();
		}

        @ObjectiveCName("builderFrom:")
		public Builder(@Nonnull CartKeyword instance) {
			this.instance = new CartKeywordImpl(instance);
		}
		
		@ObjectiveCName("displayName:")
		public Builder displayName(String value) {
			instance.setDisplayName(value);
			return this;
		}

		@ObjectiveCName("category:")
		public Builder category(String value) {
			instance.setCategory(value);
			return this;
		}

		@Nonnull
		public CartKeywordImpl build() {
			return instance.applyDefaults();
		}
	}
}

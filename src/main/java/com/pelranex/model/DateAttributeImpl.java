/*
 * Holds a mutable pair of string fields, value and type, behind the DateAttribute interface, and
 * adds value-based equality, copying and a builder. The copy constructor, newCopy and
 * Builder(source) all go through copyFrom, which reads the source only through its interface
 * getters. The Builder wraps one instance that its setters write into directly. build returns that
 * same instance after applyDefaults, which changes nothing here.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class DateAttributeImpl implements DateAttribute, SCRATCHMutableCopyable<DateAttribute> {


	String value;

	String type;


	/**
	 * Runs the no-argument constructor first and then takes both fields from the given attribute
	 * via copyFrom.
	 */
	public DateAttributeImpl(DateAttribute honorificValue) {
		this();
		copyFrom(honorificValue);
	}

	public DateAttributeImpl () {
		super();
	}



	@Override
	public String value() {
		return value;
	}

	@Override
	public String type() {
		return type;
	}




	@ObjectiveCName("setValue:")
	public void setValue(String value) {
		this.value = value;
	}

	@ObjectiveCName("setType:")
	public void setType(String type) {
		this.type = type;
	}



	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// DateAttributeImpl, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) return false;

		DateAttribute that = (DateAttribute) o;

		if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;
		if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = 0;
		// Folds the two fields in order, treating null as 0; with both fields null the result is
		// 0.
		result = 31 * result + (value() != null ? value().hashCode() : 0);
		result = 31 * result + (type() != null ? type().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "DateAttribute{" +
				"value=" + value +
				", type=" + type +
				'}';
	}
	@Nonnull
	public DateAttribute validateNonnull() {
		List<String> nullNonnulls = new ArrayList<String>();

		if (!nullNonnulls.isEmpty()) {
			throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnulls, ", "));
		}

		return this;
	}

	@Nonnull
	@Override
	public DateAttributeImpl newCopy() {
		return new DateAttributeImpl(this);
	}
	@Override
	public void copyFrom(@Nonnull DateAttribute dest) {
		value = dest.value();
		type = dest.type();
	}
	@Nonnull
	public static Builder builder() {
		return new Builder();
	}
	@Nonnull
	public static Builder builder(@Nonnull DateAttribute source) {
		return new Builder(source);
	}
	public DateAttributeImpl applyDefaults() {




		return this;
	}
	public static class Builder {
		private final DateAttributeImpl instance;

		public Builder() {
			instance = new DateAttributeImpl();
		}

		@ObjectiveCName("builderFrom:")
		public Builder(@Nonnull DateAttribute source) {
			instance = new DateAttributeImpl(source);
		}

		@ObjectiveCName("value:")
		public Builder value(String value) {
			instance.setValue(value);
			return this;
		}

		@ObjectiveCName("type:")
		public Builder type(String type) {
			instance.setType(type);
			return this;
		}



		@Nonnull
		public DateAttributeImpl build() {
			return instance.applyDefaults();
		}
	}

}

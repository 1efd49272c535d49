/*
 * Mutable numeric attribute holding a double value plus a string type, exposed through
 * DecimalAttribute, with equality, copying and a builder. Copies go through copyFrom, which the
 * copy constructor, newCopy and Builder(source) all use. The builder writes into one instance, and
 * build returns it after applyDefaults leaves it unchanged.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class DecimalAttributeImpl implements DecimalAttribute, SCRATCHMutableCopyable<DecimalAttribute> {


	/**
	 * Defaults to 0.0 when the no-argument constructor or builder is used without setting it.
	 */
	double value;

	String type;


	public DecimalAttributeImpl(DecimalAttribute attributeValue) {
		this();
		copyFrom(attributeValue);
	}

	public DecimalAttributeImpl () {
		super();
	}



	@Override
	public double value() {
		return value;
	}

	@Override
	public String type() {
		return type;
	}




	@ObjectiveCName("setValue:")
	public void setValue(double value) {
		this.value = value;
	}

	@ObjectiveCName("setType:")
	public void setType(String type) {
		this.type = type;
	}



	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DecimalAttribute that = (DecimalAttribute) o;

		// Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
		// matching the bit patterns hashed in hashCode.
		if (Double.compare(that.value(), value()) != 0) return false;
		if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = 0;
		long temp;
		// The 64 bits of the double are folded into an int by XOR of the high and low halves; for
		// 0.0 every bit is zero, so with a null type the hash is 0.
		temp = Double.doubleToLongBits(value());
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (type() != null ? type().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "DecimalAttribute{" +
				"value=" + value +
				", type=" + type +
				'}';
	}
	@Nonnull
	public DecimalAttribute validateNonnull() {
		List<String> nullNonnulls = new ArrayList<String>();

		if (!nullNonnulls.isEmpty()) {
			throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnulls, ", "));
		}

		return this;
	}

	@Nonnull
	@Override
	public DecimalAttributeImpl newCopy() {
		return new DecimalAttributeImpl(this);
	}
	@Override
	public void copyFrom(@Nonnull DecimalAttribute dest) {
		value = dest.value();
		type = dest.type();
	}
	@Nonnull
	public static Builder builder() {
		return new Builder();
	}
	@Nonnull
	public static Builder builder(@Nonnull DecimalAttribute source) {
		return new Builder(source);
	}
	public DecimalAttributeImpl applyDefaults() {




		return this;
	}
	public static class Builder {
		private final DecimalAttributeImpl instance;

		public Builder() {
			instance = new DecimalAttributeImpl();
		}

		@ObjectiveCName("builderFrom:")
		public Builder(@Nonnull DecimalAttribute source) {
			instance = new DecimalAttributeImpl(source);
		}

		@ObjectiveCName("value:")
		public Builder value(double value) {
			instance.setValue(value);
			return this;
		}

		@ObjectiveCName("type:")
		public Builder type(String type) {
			instance.setType(type);
			return this;
		}



		@Nonnull
		public DecimalAttributeImpl build() {
			return instance.applyDefaults();
		}
	}

}

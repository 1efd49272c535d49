/*
 * Mutable wrapper around a single Cart, with a copy constructor, a builder, equality, hashing and
 * validation. Copying goes through copyFrom, which constructs a new CartImpl from the source's
 * cart instead of sharing the reference. Equality and hashing depend only on the wrapped cart.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CartResponseImpl implements CartResponse, SCRATCHMutableCopyable<CartResponse> {

	Cart cart;

	public CartResponseImpl(CartResponse value) {
		this();

		copyFrom(value);
	}

	public CartResponseImpl() {
	}

	public Cart cart() {
		return cart;
	}

	@ObjectiveCName("setCart:")
	public void setCart(Cart cart) {
		this.cart = cart;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		CartResponse that = (CartResponse) o;

		// Delegates to the cart's own equals, so whether two responses match depends on how the
		// concrete cart class compares itself.
		if (cart() != null ? !cart().equals(that.cart()) : that.cart() != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = 0;
		result = 31 * result + (cart() != null ? cart().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "CartResponse{" +
				"cart=" + cart +
				'}';
	}

	@Nonnull
	public CartResponse validateNonnull() {
		// Nothing is required here, so the list stays empty and this always returns this.
		List<String> nullFieldNames = new ArrayList<>();

		if (nullFieldNames.isEmpty() == false) {
			throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
		}

		return this;
	}

	@Override
	@Nonnull
	public CartResponseImpl newCopy() {
		return new CartResponseImpl(this);
	}

	public void copyFrom(@Nonnull CartResponse value) {
		// A null cart stays null. Otherwise a new CartImpl is built from the source cart, so the
		// copy does not hold the source's cart object.
		this.cart = value.cart() == null ? null : new CartImpl(value.cart());
	}

	@Nonnull
	public static Builder builder() {
		return new Builder();
	}

	@Nonnull
	public static Builder builder(@Nonnull CartResponse instance) {
		return new Builder(instance);
	}

	public CartResponseImpl applyDefaults() {
		return this;
	}

	public static class Builder {

		/**
		 * Setters act on this single instance, which build() returns as is. Reusing the builder
		 * after build changes the response that was already returned.
		 */
		private final CartResponseImpl instance;

		public Builder() {
			this.instance = new CartResponseImpl();
		}

        @ObjectiveCName("builderFrom:")
		public Builder(@Nonnull CartResponse instance) {
			this.instance = new CartResponseImpl(instance);
		}
		
		@ObjectiveCName("cart:")
		public Builder cart(Cart value) {
			instance.setCart(value);
			return this;
		}

		@Nonnull
		public CartResponseImpl build() {
			return instance.applyDefaults();
		}
	}
}

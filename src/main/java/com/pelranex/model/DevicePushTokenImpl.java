/*
 * Mutable model of a device push token: the token string plus a flag saying whether it belongs to
 * a sandbox environment. Instances come from the no-argument constructor, the copy constructor,
 * newCopy or the nested Builder, and DevicePushTokenMapper fills one field by field from JSON.
 * copyFrom is the single path that copies state. It reads the source through the DevicePushToken
 * getters, so any implementation can be copied.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class DevicePushTokenImpl implements DevicePushToken, SCRATCHMutableCopyable<DevicePushToken> {


	String value;

	/**
	 * Primitive, so it is false until set and can never be null.
	 */
	boolean isSandbox;


	public DevicePushTokenImpl(DevicePushToken devicePushToken) {
		this();
		copyFrom(devicePushToken);
	}

	public DevicePushTokenImpl () {
		super();
	}



	@Override
	public String value() {
		return value;
	}

	@Override
	public boolean isSandbox() {
		return isSandbox;
	}




	@ObjectiveCName("setValue:")
	public void setValue(String value) {
		this.value = value;
	}

	@ObjectiveCName("setIsSandbox:")
	public void setIsSandbox(boolean isSandbox) {
		this.isSandbox = isSandbox;
	}



	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DevicePushToken that = (DevicePushToken) o;

		if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;
		if (isSandbox() != that.isSandbox()) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = 0;
		result = 31 * result + (value() != null ? value().hashCode() : 0);
		// The flag contributes 1 or 0; a null value with isSandbox true gives 31*0 + 0 = 0, then
		// 31*0 + 1 = 1.
		result = 31 * result + (isSandbox() ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "DevicePushToken{" +
				"value=" + value +
				", isSandbox=" + isSandbox +
				'}';
	}
	@Nonnull
	public DevicePushToken validateNonnull() {
		List<String> nullNonnulls = new ArrayList<String>();

		// No field is registered as nonnull, so the list stays empty and the method always returns
		// this.
		if (!nullNonnulls.isEmpty()) {
			throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnulls, ", "));
		}

		return this;
	}

	@Nonnull
	@Override
	public DevicePushTokenImpl newCopy() {
		return new DevicePushTokenImpl(this);
	}
	@Override
	public void copyFrom(@Nonnull DevicePushToken dest) {
		value = dest.value();
		isSandbox = dest.isSandbox();
	}
	@Nonnull
	public static Builder builder() {
		return new Builder();
	}
	@Nonnull
	public static Builder builder(@Nonnull DevicePushToken source) {
		return new Builder(source);
	}
	public DevicePushTokenImpl applyDefaults() {




		return this;
	}
	public static class Builder {
		private final DevicePushTokenImpl instance;

		public Builder() {
			instance = new DevicePushTokenImpl();
		}

		@ObjectiveCName("builderFrom:")
		public Builder(@Nonnull DevicePushToken source) {
			instance = new DevicePushTokenImpl(source);
		}

		@ObjectiveCName("value:")
		public Builder value(String value) {
			instance.setValue(value);
			return this;
		}

		@ObjectiveCName("isSandbox:")
		public Builder isSandbox(boolean isSandbox) {
			instance.setIsSandbox(isSandbox);
			return this;
		}



		@Nonnull
		public DevicePushTokenImpl build() {
			return instance.applyDefaults();
		}
	}

}

/*
 * A mutable value object holding a toast's type and message text, filled through the setters,
 * through copyFrom from any ToastMessage, or through the nested Builder. Equality and hashing are
 * value-based over both fields. The @Nonnull fields are enforced only by the separate
 * validateNonnull step, since neither the constructors nor build check them.
 */
package com.pelranex.viewmodel;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ToastMessageImpl implements ToastMessage, SCRATCHMutableCopyable<ToastMessage> {
    @Nonnull
    Type type;

    @Nonnull
    String message;

    /**
     * Leaves both fields null; they stay null until a setter, copyFrom or the builder assigns
     * them.
     */
    ToastMessageImpl() {
    }

    /**
     * Reads the source only through type() and message(), so any ToastMessage implementation can
     * be copied, not just this class.
     */
    public ToastMessageImpl(ToastMessage instance) {
        this();

        copyFrom(instance);
    }

    @Nonnull
    @Override
    public Type type() {
        return type;
    }

    @Nonnull
    @Override
    public String message() {
        return message;
    }

    @ObjectiveCName("setType:")
    public void setType(@Nonnull Type type) {
        this.type = type;
    }

    @ObjectiveCName("setMessage:")
    public void setMessage(@Nonnull String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The getClass comparison means a subclass instance never equals a ToastMessageImpl, even
        // when both fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ToastMessage that = (ToastMessage) o;

        if (type() != null ? !type().equals(that.type()) : that.type() != null) {
            return false;
        }

        if (message() != null ? !message().equals(that.message()) : that.message() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // Example: a type hash of 5 and a message hash of 7 give 31 * (31 * 0 + 5) + 7 = 162; a
        // null field contributes 0.
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        result = 31 * result + (message() != null ? message().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "ToastMessage{" +
                "type=" + type +
                ", message=" + message +
                "}";
    }

    /**
     * Collects every null field before throwing, so with both unset the exception text is "Null
     * nonnull fields: type, message"; when both are set it returns this unchanged.
     */
    @Nonnull
    public ToastMessage validateNonnull() {
        List<String> nullNonnulls = new ArrayList<>();

        if (type() == null) {
            nullNonnulls.add("type");
        }

        if (message() == null) {
            nullNonnulls.add("message");
        }

        if (!nullNonnulls.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnulls, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public ToastMessageImpl newCopy() {
        return new ToastMessageImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull ToastMessage instance) {
        // Only the references are taken from the source, so afterwards both objects point at the
        // same type and message values.
        this.type = instance.type();
        this.message = instance.message();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ToastMessage instance) {
        return new Builder(instance);
    }

    /**
     * Applies no defaults and returns the same object, which is what build hands back.
     */
    public ToastMessageImpl applyDefaults() {
        return this;
    }

    @SCRATCHBuilderCheck(value = {"type", "message"})
    public static class Builder {
        // The single object the builder mutates. build returns this same object rather than a
        // copy, so calling type or message after build still changes the toast already returned.
        private final ToastMessageImpl instance;

        public Builder() {
            instance = new ToastMessageImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull ToastMessage copyFrom) {
            instance = new ToastMessageImpl(copyFrom);
        }

        @ObjectiveCName("type:")
        public Builder type(@Nonnull Type type) {
            instance.setType(type);

            return this;
        }

        @ObjectiveCName("message:")
        public Builder message(@Nonnull String message) {
            instance.setMessage(message);

            return this;
        }

        // Does not call validateNonnull, so a builder with no type or message set yields an object
        // whose fields are null.
        @Nonnull
        public ToastMessageImpl build() {
            return instance.applyDefaults();
        }
    }
}

/*
 * Holds the three strings of a checkout-completion request (culture name, cart name and the
 * workflow to execute) as a mutable value object with accessors, setters and a fluent Builder.
 * Copies made through copyFrom share the string references. equals and hashCode cover the same
 * three fields in the same order. The Builder's build returns its one wrapped instance after
 * applyDefaults, which sets nothing.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CompleteCheckoutRequestImpl implements CompleteCheckoutRequest, SCRATCHMutableCopyable<CompleteCheckoutRequest> {

    String cultureName;
    String cartName;
    String workflowToExecute;

    /**
     * Fills an empty instance from complete through copyFrom; a null argument fails at its first
     * accessor call.
     */
    public CompleteCheckoutRequestImpl(CompleteCheckoutRequest complete) {
        this();
        copyFrom(complete);
    }

    public CompleteCheckoutRequestImpl() {
    }

    public String cultureName() {
        return cultureName;
    }

    public String cartName() {
        return cartName;
    }

    public String workflowToExecute() {
        return workflowToExecute;
    }

    /**
     * Each setter replaces the field as given, null included.
     */
    @ObjectiveCName("setCultureName:")
    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    @ObjectiveCName("setCartName:")
    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    @ObjectiveCName("setWorkflowToExecute:")
    public void setWorkflowToExecute(String workflowToExecute) {
        this.workflowToExecute = workflowToExecute;
    }

    /**
     * Matches only the exact same runtime class, then compares the three strings null-safely, with
     * both null counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompleteCheckoutRequest that = (CompleteCheckoutRequest) o;

        //noinspection SimplifiableIfStatement
        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null)
            return false;
        if (cartName() != null ? !cartName().equals(that.cartName()) : that.cartName() != null)
            return false;
        return workflowToExecute() != null ? workflowToExecute().equals(that.workflowToExecute()) : that.workflowToExecute() == null;

    }

    /**
     * Null fields add 0 at their step. Example: only cartName = "a" gives 97 × 31 = 3007, because
     * the last step multiplies by 31 once more for workflowToExecute.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (cultureName() != null ? cultureName().hashCode() : 0);
        result = 31 * result + (cartName() != null ? cartName().hashCode() : 0);
        result = 31 * result + (workflowToExecute() != null ? workflowToExecute().hashCode() : 0);
        return result;
    }

    /**
     * Unset fields print as null since the fields are read directly.
     */
    @Override
    public String toString() {
        return "CompleteCheckoutRequest{" +
                "cultureName=" + cultureName +
                ", cartName=" + cartName +
                ", workflowToExecute=" + workflowToExecute +
                "}";
    }

    /**
     * The failing-field list stays empty, so the method always returns this.
     */
    @Nonnull
    public CompleteCheckoutRequest validateNonnull() {
        List<String> nullNonnullCheckFailFields = new ArrayList<String>();
        if (!nullNonnullCheckFailFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullCheckFailFields, ", "));
        }
        return this;
    }

    @Nonnull
    public CompleteCheckoutRequestImpl newCopy() {
        return new CompleteCheckoutRequestImpl(this);
    }

    /**
     * Takes all three references from other, replacing whatever this object held.
     */
    public void copyFrom(@Nonnull CompleteCheckoutRequest other) {
        this.cultureName = other.cultureName();
        this.cartName = other.cartName();
        this.workflowToExecute = other.workflowToExecute();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CompleteCheckoutRequest instance) {
        return new Builder(instance);
    }

    /**
     * Returns this with no field changed; build relies on it as its final step.
     */
    public CompleteCheckoutRequestImpl applyDefaults() {
        return this;
    }

    /**
     * One instance backs the Builder from its construction, and build returns that instance itself
     * rather than a copy.
     */
    public static class Builder {

        private final CompleteCheckoutRequestImpl instance;

        public Builder() {
            instance = new CompleteCheckoutRequestImpl();
        }

        /**
         * Builds over a copy, so chained setters do not alter instanceToCopy.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CompleteCheckoutRequest instanceToCopy) {
            instance = new CompleteCheckoutRequestImpl(instanceToCopy);
        }

        @ObjectiveCName("cultureName:")
        public Builder cultureName(String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }

        @ObjectiveCName("cartName:")
        public Builder cartName(String cartName) {
            instance.setCartName(cartName);
            return this;
        }

        @ObjectiveCName("workflowToExecute:")
        public Builder workflowToExecute(String workflowToExecute) {
            instance.setWorkflowToExecute(workflowToExecute);
            return this;
        }

        @Nonnull
        public CompleteCheckoutRequestImpl build() {
            return instance.applyDefaults();
        }
    }
}

package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutable cart model. Each nested type pairs a builder with a copy constructor, and its equals and
 * hashCode are based on field values.
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {

    String name;
    CartPropertyBag propertyBag;
    /**
     * A cart may have no customer.
     */
    @Nullable
    Customer customer;

    public static class MessageImpl implements Message, SCRATCHMutableCopyable<Message> {
        String messageId;
        String severity;
        LocalizableString description;
        Message.PropertyBag propertyBag;

        /**
         * Runs the empty constructor and then copyFrom, so the new message starts with the
         * source's values. Passing null fails inside copyFrom.
         */
        public MessageImpl(Message copyFrom) {
            this();
            copyFrom(copyFrom);
        }

        public MessageImpl() {
        }

        @Override
        public String messageId() {
            return messageId;
        }

        @Override
        public String severity() {
            return severity;
        }

        @Override
        public LocalizableString description() {
            return description;
        }

        @Override
        public PropertyBag propertyBag() {
            return propertyBag;
        }

        /**
         * ObjectiveCName fixes the selector that j2objc gives this method in Objective-C. Renaming
         * the Java method keeps the selector, while changing the annotation changes the
         * Objective-C API.
         */
        @ObjectiveCName("setMessageId:")
        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        @ObjectiveCName("setSeverity:")
        public void setSeverity(String severity) {
            this.severity = severity;
        }

        @ObjectiveCName("setDescription:")
        public void setDescription(LocalizableString description) {
            this.description = description;
        }

        @ObjectiveCName("setPropertyBag:")
        public void setPropertyBag(PropertyBag propertyBag) {
            this.propertyBag = propertyBag;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass check means a Message implemented by another class never equals this
            // one, even with the same values. This keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) return false;

            Message message = (Message) o;

            if (messageId() != null ? !messageId().equals(message.messageId()) : message.messageId() != null)
                return false;
            if (severity() != null ? !severity().equals(message.severity()) : message.severity() != null)
                return false;
            if (description() != null ? !description().equals(message.description()) : message.description() != null)
                return false;
            if (propertyBag() != null ? !propertyBag().equals(message.propertyBag()) : message.propertyBag() != null)
                return false;

            return true;
        }

        
        @Override
        public int hashCode() {
            // Combines the same four fields that equals compares, with null counting as 0, so
            // equal messages always have equal hashes. Example: with only severity set, to a hash
            // h, the result is h after the second step, then 31h, then 961h. Overflow wraps as int
            // arithmetic.
            int result = messageId() != null ? messageId().hashCode() : 0;
            result = 31 * result + (severity() != null ? severity().hashCode() : 0);
            result = 31 * result + (description() != null ? description().hashCode() : 0);
            result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
            return result;
        }

        
        @Override
        public String toString() {
            // Reads fields directly and prints null fields as "null". description and propertyBag
            // appear through their own toString.
            return "Message{" +
                       "messageId=" + messageId +
                       ", severity=" + severity +
                       ", description=" + description +
                       ", propertyBag=" + propertyBag +
                    '}';
        }

        
        /**
         * No field of Message is required, so the list stays empty and this always returns this.
         */
        @Nonnull
        public Message validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        
        @Override
        @Nonnull
        public MessageImpl newCopy() {
            return new MessageImpl(this);
        }

        
        /**
         * Overwrites every field, including with null. Strings are assigned directly. description
         * and propertyBag are passed through the LocalizableStringImpl and PropertyBagImpl
         * constructors, so this message gets new nested instances instead of the source's
         * references. A null argument throws NullPointerException on the first accessor call.
         */
        @Override
        public void copyFrom(@Nonnull Message copyFrom) {
            this.messageId = copyFrom.messageId();
            this.severity = copyFrom.severity();
            this.description = copyFrom.description() == null ? null : new LocalizableStringImpl(copyFrom.description());
            this.propertyBag = copyFrom.propertyBag() == null ? null : new PropertyBagImpl(copyFrom.propertyBag());
        }

        
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * The builder starts from a copy of copyFrom, so builder calls never alter the source
         * object.
         */
        @Nonnull
        public static Builder builder(@Nonnull Message copyFrom) {
            return new Builder(copyFrom);
        }

        public MessageImpl applyDefaults() {
            return this;
        }

        public static class PropertyBagImpl implements Message.PropertyBag, SCRATCHMutableCopyable<Message.PropertyBag> {
            String displayText;
            String couponCode;
            GuidListAttribute promotionId;

            public PropertyBagImpl(PropertyBag copyFrom) {
                this();
                copyFrom(copyFrom);
            }

            public PropertyBagImpl() {
            }

            @Override
            public String displayText() {
                return displayText;
            }

            @Override
            public String couponCode() {
                return couponCode;
            }

            @Override
            public GuidListAttribute promotionId() {
                return promotionId;
            }

            @ObjectiveCName("setDisplayText:")
            public void setDisplayText(String displayText) {
                this.displayText = displayText;
            }

            @ObjectiveCName("setCouponCode:")
            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            @ObjectiveCName("setPromotionId:")
            public void setPromotionId(GuidListAttribute promotionId) {
                this.promotionId = promotionId;
            }


            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                PropertyBag propertyBag = (PropertyBag) o;

                if (displayText() != null ? !displayText().equals(propertyBag.displayText()) : propertyBag.displayText() != null)
                    return false;
                if (couponCode() != null ? !couponCode().equals(propertyBag.couponCode()) : propertyBag.couponCode() != null)
                    return false;
                if (promotionId() != null ? !promotionId().equals(propertyBag.promotionId()) : propertyBag.promotionId() != null)
                    return false;

                return true;
            }

            
            @Override
            public int hashCode() {
                // Same pattern as in Message. Example: displayText hash 2, couponCode null and
                // promotionId hash 5 give (2*31 + 0)*31 + 5 = 1927.
                int result = displayText() != null ? displayText().hashCode() : 0;
                result = 31 * result + (couponCode() != null ? couponCode().hashCode() : 0);
                result = 31 * result + (promotionId() != null ? promotionId().hashCode() : 0);
                return result;
            }

            
            @Override
            public String toString() {
                return "PropertyBag{" +
                           "displayText=" + displayText +
                           ", couponCode=" + couponCode +
                           ", promotionId=" + promotionId +
                        '}';
            }

            
            /**
             * No field is required here either, so this always returns this.
             */
            @Nonnull
            public PropertyBag validateNonnull() {
                List<String> nullFields = new ArrayList<>();
                if (!nullFields.isEmpty()) {
                    throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
                }
                return this;
            }

            
            @Override
            @Nonnull
            public PropertyBagImpl newCopy() {
                return new PropertyBagImpl(this);
            }

            
            @Override
            public void copyFrom(@Nonnull PropertyBag copyFrom) {
                this.displayText = copyFrom.displayText();
                this.couponCode = copyFrom.couponCode();
                // promotionId is wrapped in a new GuidListAttributeImpl rather than shared; the
                // two strings are assigned directly.
                this.promotionId = copyFrom.promotionId() == null ? null : new GuidListAttributeImpl(copyFrom.promotionId());
            }

            
            @Nonnull
            public static Builder builder() {
                return new Builder();
            }

            @Nonnull
            public static Builder builder(@Nonnull PropertyBag copyFrom) {
                return new Builder(copyFrom);
            }

            public PropertyBagImpl applyDefaults() {
                return this;
            }

            public static class Builder {
                private final PropertyBagImpl instance;

                public Builder() {
                    this.instance = new PropertyBagImpl();
                }

                @ObjectiveCName("builderFrom:")
                public Builder(@Nonnull PropertyBag copyFrom) {
                    this.instance = new PropertyBagImpl(copyFrom);
                }

                @ObjectiveCName("displayText:")
                public Builder displayText(String value) {
                    this.instance.setDisplayText(value);
                    return this;
                }

                @ObjectiveCName("couponCode:")
                public Builder couponCode(String value) {
                    this.instance.setCouponCode(value);
                    return this;
                }

                @ObjectiveCName("promotionId:")
                public Builder promotionId(GuidListAttribute value) {
                    this.instance.setPromotionId(value);
                    return this;
                }

                /**
                 * No defaults apply here; the returned bag is the builder's own instance, so later
                 * builder calls still modify it.
                 */
                @Nonnull
                public PropertyBagImpl build() {
                    return this.instance.applyDefaults();
                }
            }

        }
        public static class Builder {
            private final MessageImpl instance;

            public Builder() {
                this.instance = new MessageImpl();
            }

            /**
             * "builderFrom:" is the Objective-C selector for this copy constructor.
             */
            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Message copyFrom) {
                this.instance = new MessageImpl(copyFrom);
            }

            @ObjectiveCName("messageId:")
            public Builder messageId(String value) {
                this.instance.setMessageId(value);
                return this;
            }

            @ObjectiveCName("severity:")
            public Builder severity(String value) {
                this.instance.setSeverity(value);
                return this;
            }

            @ObjectiveCName("description:")
            public Builder description(LocalizableString value) {
                this.instance.setDescription(value);
                return this;
            }

            @ObjectiveCName("propertyBag:")
            public Builder propertyBag(PropertyBag value) {
                this.instance.setPropertyBag(value);
                return this;
            }

            /**
             * applyDefaults returns this without changes, so the message comes back exactly as set
             * and unset fields stay null. As with the other builders, the same instance is
             * returned on every call.
             */
            @Nonnull
            public MessageImpl build() {
                return this.instance.applyDefaults();
            }
        }
    }

    /**
     * All three fields are strings, so the plain assignments in copyFrom already give an
     * independent copy.
     */
    public static class OrderLocationImpl implements OrderLocation, SCRATCHMutableCopyable<OrderLocation> {

        String email;
        String name;
        String number;

        public OrderLocationImpl(OrderLocation copyFrom) {
            this();
            copyFrom(copyFrom);
        }

        public OrderLocationImpl() {
        }

        @Override
        public String email() {
            return email;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public String number() {
            return number;
        }

        @ObjectiveCName("setEmail:")
        public void setEmail(String email) {
            this.email = email;
        }

        @ObjectiveCName("setName:")
        public void setName(String name) {
            this.name = name;
        }

        @ObjectiveCName("setNumber:")
        public void setNumber(String number) {
            this.number = number;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OrderLocation that = (OrderLocation) o;

            if (email() != null ? !email().equals(that.email()) : that.email() != null)
                return false;
            if (name() != null ? !name().equals(that.name()) : that.name() != null)
                return false;
            if (number() != null ? !number().equals(that.number()) : that.number() != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = email() != null ? email().hashCode() : 0;
            result = 31 * result + (name() != null ? name().hashCode() : 0);
            result = 31 * result + (number() != null ? number().hashCode() : 0);
            return result;
        }


        @Override
        public String toString() {
            return "OrderLocation{" +
                       "email=" + email +
                       ", name=" + name +
                       ", number=" + number +
                    '}';
        }


        /**
         * All three fields are optional, so this always returns this.
         */
        @Nonnull
        public OrderLocation validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }


        @Override
        @Nonnull
        public OrderLocationImpl newCopy() {
            return new OrderLocationImpl(this);
        }


        @Override
        public void copyFrom(@Nonnull OrderLocation copyFrom) {
            this.email = copyFrom.email();
            this.name = copyFrom.name();
            this.number = copyFrom.number();
        }


        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull OrderLocation copyFrom) {
            return new Builder(copyFrom);
        }

        public OrderLocationImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            private final OrderLocationImpl instance;

            public Builder() {
                this.instance = new OrderLocationImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull OrderLocation copyFrom) {
                this.instance = new OrderLocationImpl(copyFrom);
            }

            @ObjectiveCName("email:")
            public Builder email(String value) {
                this.instance.setEmail(value);
                return this;
            }

            @ObjectiveCName("name:")
            public Builder name(String value) {
                this.instance.setName(value);
                return this;
            }

            @ObjectiveCName("number:")
                public Builder number(String value) {
                this.instance.setNumber(value);
                return this;
            }

            /**
             * Same single-instance rule: later builder calls change the location already returned.
             */
            @Nonnull
            public OrderLocationImpl build() {
                return this.instance.applyDefaults();
            }
        }
    }

    /**
     * email, firstName, lastName and phone are required, as validateNonnull enforces; middleName
     * and type may be null.
     */
    public static class CustomerImpl implements Customer, SCRATCHMutableCopyable<Customer> {

        @Nonnull
        String email;
        @Nonnull
        String firstName;
        @Nonnull
        String lastName;
        @Nullable
        String middleName;
        @Nonnull
        String phone;
        String type;

        public CustomerImpl(Customer copyFrom) {
            this();
            copyFrom(copyFrom);
        }

        /**
         * Package-private, so code outside this package gets a CustomerImpl only through the
         * builder or the copy constructor.
         */
        CustomerImpl() {
        }

        @Nonnull
        @Override
        public String email() {
            return email;
        }

        @Nonnull
        @Override
        public String firstName() {
            return firstName;
        }

        @Nonnull
        @Override
        public String lastName() {
            return lastName;
        }

        @Nullable
        @Override
        public String middleName() {
            return middleName;
        }

        @Nonnull
        @Override
        public String phone() {
            return phone;
        }

        @Override
        public String type() {
            return type;
        }

        @ObjectiveCName("setEmail:")
        public void setEmail(@Nonnull String email) {
            this.email = email;
        }

        @ObjectiveCName("setFirstName:")
        public void setFirstName(@Nonnull String firstName) {
            this.firstName = firstName;
        }

        @ObjectiveCName("setLastName:")
        public void setLastName(@Nonnull String lastName) {
            this.lastName = lastName;
        }

        @ObjectiveCName("setMiddleName:")
        public void setMiddleName(@Nullable String middleName) {
            this.middleName = middleName;
        }

        @ObjectiveCName("setPhone:")
        public void setPhone(@Nonnull String phone) {
            this.phone = phone;
        }

        @ObjectiveCName("setType:")
        public void setType(String type) {
            this.type = type;
        }


        /**
         * Compares all six fields, including the optional ones, so two customers that differ only
         * in middleName or type are not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Customer customer = (Customer) o;

            if (email() != null ? !email().equals(customer.email()) : customer.email() != null)
                return false;
            if (firstName() != null ? !firstName().equals(customer.firstName()) : customer.firstName() != null)
                return false;
            if (lastName() != null ? !lastName().equals(customer.lastName()) : customer.lastName() != null)
                return false;
            if (middleName() != null ? !middleName().equals(customer.middleName()) : customer.middleName() != null)
                return false;
            if (phone() != null ? !phone().equals(customer.phone()) : customer.phone() != null)
                return false;
            if (type() != null ? !type().equals(customer.type()) : customer.type() != null)
                return false;

            return true;
        }


        @Override
        public int hashCode() {
            int result = email() != null ? email().hashCode() : 0;
            result = 31 * result + (firstName() != null ? firstName().hashCode() : 0);
            result = 31 * result + (lastName() != null ? lastName().hashCode() : 0);
            result = 31 * result + (middleName() != null ? middleName().hashCode() : 0);
            result = 31 * result + (phone() != null ? phone().hashCode() : 0);
            result = 31 * result + (type() != null ? type().hashCode() : 0);
            return result;
        }


        @Override
        public String toString() {
            return "Customer{" +
                       "email=" + email +
                       ", firstName=" + firstName +
                       ", lastName=" + lastName +
                       ", middleName=" + middleName +
                       ", phone=" + phone +
                       ", type=" + type +
                    '}';
        }

        
        /**
         * Collects every missing required field before throwing, so one exception names them all,
         * e.g. "Null nonnull fields: email, phone". middleName and type may be null and are not
         * checked. A customer made through the copy constructor keeps any nulls from its source,
         * because copyFrom does not apply defaults.
         */
        @Nonnull
        public Customer validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (email() == null) {
                nullFields.add("email");
            }
            if (firstName() == null) {
                nullFields.add("firstName");
            }
            if (lastName() == null) {
                nullFields.add("lastName");
            }
            if (phone() == null) {
                nullFields.add("phone");
            }
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        
        /**
         * Fills each of the four fields that validateNonnull requires with the value from
         * SCRATCHDefaultProviderEmptyString, but only while that field is still null, so a value
         * set earlier is kept. middleName and type are left as they are. Builder.build calls this,
         * so a built customer passes validateNonnull as long as the provider returns a non-null
         * value.
         */
        public CustomerImpl applyDefaults() {
            if (email() == null) {
                // Each branch builds its own empty attribute map, so the provider receives no
                // attributes for any of these fields.
                Map attributes = SCRATCHMapBuilder.builder().build();
                setEmail(new SCRATCHDefaultProviderEmptyString().provide(String.class, attributes));
            }
            if (firstName() == null) {
                Map attributes = SCRATCHMapBuilder.builder().build();
                setFirstName(new SCRATCHDefaultProviderEmptyString().provide(String.class, attributes));
            }
            if (lastName() == null) {
                Map attributes = SCRATCHMapBuilder.builder().build();
                setLastName(new SCRATCHDefaultProviderEmptyString().provide(String.class, attributes));
            }
            if (phone() == null) {
                Map attributes = SCRATCHMapBuilder.builder().build();
                setPhone(new SCRATCHDefaultProviderEmptyString().provide(String.class, attributes));
            }
            return this;
        }

        
        /**
         * Copies through the constructor, so no defaults are applied and null required fields stay
         * null in the copy.
         */
        @Override
        @Nonnull
        public CustomerImpl newCopy() {
            return new CustomerImpl(this);
        }

        
        @Override
        public void copyFrom(@Nonnull Customer copyFrom) {
            this.email = copyFrom.email();
            this.firstName = copyFrom.firstName();
            this.lastName = copyFrom.lastName();
            this.middleName = copyFrom.middleName();
            this.phone = copyFrom.phone();
            this.type = copyFrom.type();
        }

        
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Customer copyFrom) {
            return new Builder(copyFrom);
        }

        /**
         * Both builder constructors leave defaults to build(), so required fields set to null
         * through the builder are refilled when build runs.
         */
        @SCRATCHBuilderCheck({})
        public static class Builder {
            private final CustomerImpl instance;

            public Builder() {
                this.instance = new CustomerImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Customer copyFrom) {
                this.instance = new CustomerImpl(copyFrom);
            }

            @ObjectiveCName("email:")
            public Builder email(@Nonnull String value) {
                this.instance.setEmail(value);
                return this;
            }

            @ObjectiveCName("firstName:")
            public Builder firstName(@Nonnull String value) {
                this.instance.setFirstName(value);
                return this;
            }

            @ObjectiveCName("lastName:")
            public Builder lastName(@Nonnull String value) {
                this.instance.setLastName(value);
                return this;
            }

            @ObjectiveCName("middleName:")
            public Builder middleName(@Nullable String value) {
                this.instance.setMiddleName(value);
                return this;
            }

            @ObjectiveCName("phone:")
            public Builder phone(@Nonnull String value) {
                this.instance.setPhone(value);
                return this;
            }

            @ObjectiveCName("type:")
            public Builder type(String value) {
                this.instance.setType(value);
                return this;
            }

            // Returns the builder's single instance, not a copy. Calling build twice yields the
            // same object, and setters called on the builder afterwards change the customer
            // already handed out.
            @Nonnull
            public CustomerImpl build() {
                return this.instance.applyDefaults();
            }

        }
    }

}

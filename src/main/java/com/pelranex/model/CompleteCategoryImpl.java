/*
 * Holds a category record as a mutable value object with a nested property bag, and both follow
 * the same pattern: package-private fields are read through accessors, written through setters or
 * a fluent Builder, and compared field by field. Copying goes through copyFrom, which takes
 * strings and primitives as they are but rebuilds the display name, the property bag and each bag
 * attribute as new Impl objects, so a copy does not hold the source's instances of those. Each
 * Builder wraps one instance from its construction on. Its methods call the setters on that
 * instance, and build hands back that same instance after applyDefaults, which here changes
 * nothing.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Implements both the read-only CompleteCategory view and SCRATCHMutableCopyable, so any
 * CompleteCategory can be turned into an editable instance through the copy constructor or
 * newCopy.
 */
public class CompleteCategoryImpl implements CompleteCategory, SCRATCHMutableCopyable<CompleteCategory> {

    /**
     * The fields have no initial values, so a fresh instance holds null for every reference, 0 for
     * sequenceNumber and false for includeInSearch until a setter, the Builder or copyFrom fills
     * them.
     */
    LocalizableString displayName;
    String definitionName;
    String created;
    String lastModified;
    String lastModifiedBy;
    int sequenceNumber;
    String catalogId;
    boolean includeInSearch;
    String id;
    PropertyBag propertyBag;

    /**
     * Starts empty and then pulls every field from the source through copyFrom; a null source
     * fails with a NullPointerException at the first accessor call.
     */
    public CompleteCategoryImpl(CompleteCategory complete) {
        this();
        copyFrom(complete);
    }

    /**
     * Empty instance, used by the Builder and as the first step of the copy constructor.
     */
    public CompleteCategoryImpl() {
    }

    public LocalizableString displayName() {
        return displayName;
    }

    public String definitionName() {
        return definitionName;
    }

    public String created() {
        return created;
    }

    public String lastModified() {
        return lastModified;
    }

    public String lastModifiedBy() {
        return lastModifiedBy;
    }

    public int sequenceNumber() {
        return sequenceNumber;
    }

    public String catalogId() {
        return catalogId;
    }

    public boolean includeInSearch() {
        return includeInSearch;
    }

    public String id() {
        return id;
    }

    public PropertyBag propertyBag() {
        return propertyBag;
    }

    /**
     * Setters store the given reference as is, with no copying and no null check; the Builder
     * methods below route through them.
     */
    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(LocalizableString displayName) {
        this.displayName = displayName;
    }

    @ObjectiveCName("setDefinitionName:")
    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    @ObjectiveCName("setCreated:")
    public void setCreated(String created) {
        this.created = created;
    }

    @ObjectiveCName("setLastModified:")
    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    @ObjectiveCName("setLastModifiedBy:")
    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    @ObjectiveCName("setSequenceNumber:")
    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    @ObjectiveCName("setCatalogId:")
    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    @ObjectiveCName("setIncludeInSearch:")
    public void setIncludeInSearch(boolean includeInSearch) {
        this.includeInSearch = includeInSearch;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }

    /**
     * Two objects are equal only if they share the exact runtime class, so another
     * CompleteCategory implementation or a subclass never equals this one even with identical
     * values. Each reference field is compared null-safely: both null counts as a match, one null
     * does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The getClass check above guarantees this cast succeeds; fields are then read through
        // accessors in the same order hashCode uses.
        CompleteCategory that = (CompleteCategory) o;

        //noinspection SimplifiableIfStatement
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
            return false;
        if (definitionName() != null ? !definitionName().equals(that.definitionName()) : that.definitionName() != null)
            return false;
        if (created() != null ? !created().equals(that.created()) : that.created() != null)
            return false;
        if (lastModified() != null ? !lastModified().equals(that.lastModified()) : that.lastModified() != null)
            return false;
        if (lastModifiedBy() != null ? !lastModifiedBy().equals(that.lastModifiedBy()) : that.lastModifiedBy() != null)
            return false;
        if (sequenceNumber() != that.sequenceNumber())
            return false;
        if (catalogId() != null ? !catalogId().equals(that.catalogId()) : that.catalogId() != null)
            return false;
        if (includeInSearch() != that.includeInSearch())
            return false;
        if (id() != null ? !id().equals(that.id()) : that.id() != null)
            return false;
        // The bag comparison delegates to PropertyBag equals, so two categories differ if any of
        // the bag's six fields differ.
        return propertyBag() != null ? propertyBag().equals(that.propertyBag()) : that.propertyBag() == null;

    }

    /**
     * Combines the same ten fields as equals, in the same order and with each null counting as 0,
     * so equal objects hash alike. Example: with every field unset except sequenceNumber = 1, the
     * result stays 0 until that step and becomes 1. It is then multiplied by 31 four more times,
     * for catalogId, includeInSearch, id and propertyBag, giving 923521. Large results wrap around
     * in int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        result = 31 * result + (definitionName() != null ? definitionName().hashCode() : 0);
        result = 31 * result + (created() != null ? created().hashCode() : 0);
        result = 31 * result + (lastModified() != null ? lastModified().hashCode() : 0);
        result = 31 * result + (lastModifiedBy() != null ? lastModifiedBy().hashCode() : 0);
        result = 31 * result + sequenceNumber();
        result = 31 * result + (catalogId() != null ? catalogId().hashCode() : 0);
        // The boolean adds 1 for true and 0 for false.
        result = 31 * result + (includeInSearch() ? 1 : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        return result;
    }

    /**
     * Reads the fields directly, so a null field prints as the text null; the nested bag prints
     * through its own toString.
     */
    @Override
    public String toString() {
        return "CompleteCategory{" +
                "displayName=" + displayName +
                ", definitionName=" + definitionName +
                ", created=" + created +
                ", lastModified=" + lastModified +
                ", lastModifiedBy=" + lastModifiedBy +
                ", sequenceNumber=" + sequenceNumber +
                ", catalogId=" + catalogId +
                ", includeInSearch=" + includeInSearch +
                ", id=" + id +
                ", propertyBag=" + propertyBag +
                "}";
    }

    /**
     * The list of failing field names starts empty and nothing adds to it here, so the check
     * passes and this is returned.
     */
    @Nonnull
    public CompleteCategory validateNonnull() {
        List<String> nullNonnullCheckFailFields = new ArrayList<String>();
        if (!nullNonnullCheckFailFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullCheckFailFields, ", "));
        }
        return this;
    }

    /**
     * Builds a separate instance through the copy constructor, so a later setter call on either
     * object does not change the other's fields.
     */
    @Nonnull
    public CompleteCategoryImpl newCopy() {
        return new CompleteCategoryImpl(this);
    }

    /**
     * Overwrites every field of this object from other. Strings and primitives are taken as they
     * are. The display name and the property bag are rebuilt as a new LocalizableStringImpl and a
     * new PropertyBagImpl from the source values, and stay null when the source holds null.
     */
    public void copyFrom(@Nonnull CompleteCategory other) {
        this.displayName = other.displayName() == null ? null : new LocalizableStringImpl(other.displayName());
        this.definitionName = other.definitionName();
        this.created = other.created();
        this.lastModified = other.lastModified();
        this.lastModifiedBy = other.lastModifiedBy();
        this.sequenceNumber = other.sequenceNumber();
        this.catalogId = other.catalogId();
        this.includeInSearch = other.includeInSearch();
        this.id = other.id();
        this.propertyBag = other.propertyBag() == null ? null : new PropertyBagImpl(other.propertyBag());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts a Builder over a copy of instance, so building does not change the object passed in.
     */
    @Nonnull
    public static Builder builder(@Nonnull CompleteCategory instance) {
        return new Builder(instance);
    }

    /**
     * No field gets a default here; build calls this as its last step and returns its result.
     */
    public CompleteCategoryImpl applyDefaults() {
        return this;
    }

    /**
     * Wraps one instance for its whole life, and each method calls the matching setter and returns
     * the Builder for chaining. build returns that same instance rather than a copy, so two build
     * calls yield the same object and Builder calls made after build still change it.
     */
    public static class Builder {

        private final CompleteCategoryImpl instance;

        public Builder() {
            instance = new CompleteCategoryImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CompleteCategory instanceToCopy) {
            instance = new CompleteCategoryImpl(instanceToCopy);
        }

        @ObjectiveCName("displayName:")
        public Builder displayName(LocalizableString displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        @ObjectiveCName("definitionName:")
        public Builder definitionName(String definitionName) {
            instance.setDefinitionName(definitionName);
            return this;
        }

        @ObjectiveCName("created:")
        public Builder created(String created) {
            instance.setCreated(created);
            return this;
        }

        @ObjectiveCName("lastModified:")
        public Builder lastModified(String lastModified) {
            instance.setLastModified(lastModified);
            return this;
        }

        @ObjectiveCName("lastModifiedBy:")
        public Builder lastModifiedBy(String lastModifiedBy) {
            instance.setLastModifiedBy(lastModifiedBy);
            return this;
        }

        @ObjectiveCName("sequenceNumber:")
        public Builder sequenceNumber(int sequenceNumber) {
            instance.setSequenceNumber(sequenceNumber);
            return this;
        }

        @ObjectiveCName("catalogId:")
        public Builder catalogId(String catalogId) {
            instance.setCatalogId(catalogId);
            return this;
        }

        @ObjectiveCName("includeInSearch:")
        public Builder includeInSearch(boolean includeInSearch) {
            instance.setIncludeInSearch(includeInSearch);
            return this;
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(PropertyBag propertyBag) {
            instance.setPropertyBag(propertyBag);
            return this;
        }

        @Nonnull
        public CompleteCategoryImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Nested value type for the category's property bag, with three integer attributes, one date
     * attribute and two strings. It uses the same accessor, setter, copy and Builder pattern as
     * the outer class.
     */
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {

        IntegerAttribute itemId;
        String itemDiscriminator;
        IntegerAttribute parentItemId;
        String internalName;
        DateAttribute lastSynchronizationDate;
        IntegerAttribute level;

        /**
         * Fills an empty bag through copyFrom; a null source fails at the first accessor call.
         */
        public PropertyBagImpl(PropertyBag complete) {
            this();
            copyFrom(complete);
        }

        public PropertyBagImpl() {
        }

        public IntegerAttribute itemId() {
            return itemId;
        }

        public String itemDiscriminator() {
            return itemDiscriminator;
        }

        public IntegerAttribute parentItemId() {
            return parentItemId;
        }

        public String internalName() {
            return internalName;
        }

        public DateAttribute lastSynchronizationDate() {
            return lastSynchronizationDate;
        }

        public IntegerAttribute level() {
            return level;
        }

        @ObjectiveCName("setItemId:")
        public void setItemId(IntegerAttribute itemId) {
            this.itemId = itemId;
        }

        @ObjectiveCName("setItemDiscriminator:")
        public void setItemDiscriminator(String itemDiscriminator) {
            this.itemDiscriminator = itemDiscriminator;
        }

        @ObjectiveCName("setParentItemId:")
        public void setParentItemId(IntegerAttribute parentItemId) {
            this.parentItemId = parentItemId;
        }

        @ObjectiveCName("setInternalName:")
        public void setInternalName(String internalName) {
            this.internalName = internalName;
        }

        @ObjectiveCName("setLastSynchronizationDate:")
        public void setLastSynchronizationDate(DateAttribute lastSynchronizationDate) {
            this.lastSynchronizationDate = lastSynchronizationDate;
        }

        @ObjectiveCName("setLevel:")
        public void setLevel(IntegerAttribute level) {
            this.level = level;
        }

        /**
         * Same rules as the outer equals: the exact runtime class is required, and each of the six
         * fields is compared null-safely.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PropertyBag that = (PropertyBag) o;

            //noinspection SimplifiableIfStatement
            if (itemId() != null ? !itemId().equals(that.itemId()) : that.itemId() != null)
                return false;
            if (itemDiscriminator() != null ? !itemDiscriminator().equals(that.itemDiscriminator()) : that.itemDiscriminator() != null)
                return false;
            if (parentItemId() != null ? !parentItemId().equals(that.parentItemId()) : that.parentItemId() != null)
                return false;
            if (internalName() != null ? !internalName().equals(that.internalName()) : that.internalName() != null)
                return false;
            if (lastSynchronizationDate() != null ? !lastSynchronizationDate().equals(that.lastSynchronizationDate()) : that.lastSynchronizationDate() != null)
                return false;
            return level() != null ? level().equals(that.level()) : that.level() == null;

        }

        /**
         * Hashes the six fields in equals order, with null as 0. Example: if only level is set and
         * its hash is 5, every earlier step leaves 0 and the result is 5. If only itemId is set
         * with hash 5, it is multiplied by 31 five times, giving 5 × 28629151 = 143145755.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (itemId() != null ? itemId().hashCode() : 0);
            result = 31 * result + (itemDiscriminator() != null ? itemDiscriminator().hashCode() : 0);
            result = 31 * result + (parentItemId() != null ? parentItemId().hashCode() : 0);
            result = 31 * result + (internalName() != null ? internalName().hashCode() : 0);
            result = 31 * result + (lastSynchronizationDate() != null ? lastSynchronizationDate().hashCode() : 0);
            result = 31 * result + (level() != null ? level().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PropertyBag{" +
                    "itemId=" + itemId +
                    ", itemDiscriminator=" + itemDiscriminator +
                    ", parentItemId=" + parentItemId +
                    ", internalName=" + internalName +
                    ", lastSynchronizationDate=" + lastSynchronizationDate +
                    ", level=" + level +
                    "}";
        }

        /**
         * As in the outer class, no field name is added to the list, so the method returns this.
         */
        @Nonnull
        public PropertyBag validateNonnull() {
            List<String> nullNonnullCheckFailFields = new ArrayList<String>();
            if (!nullNonnullCheckFailFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullCheckFailFields, ", "));
            }
            return this;
        }

        @Nonnull
        public PropertyBagImpl newCopy() {
            return new PropertyBagImpl(this);
        }

        /**
         * Each attribute is rebuilt as a new IntegerAttributeImpl or DateAttributeImpl from the
         * source value, with null kept as null; the two strings are taken as they are.
         */
        public void copyFrom(@Nonnull PropertyBag other) {
            this.itemId = other.itemId() == null ? null : new IntegerAttributeImpl(other.itemId());
            this.itemDiscriminator = other.itemDiscriminator();
            this.parentItemId = other.parentItemId() == null ? null : new IntegerAttributeImpl(other.parentItemId());
            this.internalName = other.internalName();
            this.lastSynchronizationDate = other.lastSynchronizationDate() == null ? null : new DateAttributeImpl(other.lastSynchronizationDate());
            this.level = other.level() == null ? null : new IntegerAttributeImpl(other.level());
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull PropertyBag instance) {
            return new Builder(instance);
        }

        public PropertyBagImpl applyDefaults() {
            return this;
        }

        /**
         * Same single-instance Builder as the outer one: build returns the wrapped bag itself, not
         * a copy.
         */
        public static class Builder {

            private final PropertyBagImpl instance;

            public Builder() {
                instance = new PropertyBagImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull PropertyBag instanceToCopy) {
                instance = new PropertyBagImpl(instanceToCopy);
            }

            @ObjectiveCName("itemId:")
            public Builder itemId(IntegerAttribute itemId) {
                instance.setItemId(itemId);
                return this;
            }

            @ObjectiveCName("itemDiscriminator:")
            public Builder itemDiscriminator(String itemDiscriminator) {
                instance.setItemDiscriminator(itemDiscriminator);
                return this;
            }

            @ObjectiveCName("parentItemId:")
            public Builder parentItemId(IntegerAttribute parentItemId) {
                instance.setParentItemId(parentItemId);
                return this;
            }

            @ObjectiveCName("internalName:")
            public Builder internalName(String internalName) {
                instance.setInternalName(internalName);
                return this;
            }

            @ObjectiveCName("lastSynchronizationDate:")
            public Builder lastSynchronizationDate(DateAttribute lastSynchronizationDate) {
                instance.setLastSynchronizationDate(lastSynchronizationDate);
                return this;
            }

            @ObjectiveCName("level:")
            public Builder level(IntegerAttribute level) {
                instance.setLevel(level);
                return this;
            }

            @Nonnull
            public PropertyBagImpl build() {
                return instance.applyDefaults();
            }
        }
    }
}

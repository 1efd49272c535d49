/*
 * Mutable implementation of CarmaInvalidateTokenRequest and its nested DeviceInfo, each with
 * setters, a Builder and copy support. Copying the outer object goes through copyFrom. It shares
 * the two id Strings and rebuilds the device list with deepCopyDeviceInfoList, so the copy's list
 * and its DeviceInfoImpl elements are new objects. The setter and Builder.deviceInfo store
 * whatever list they are given, while addDeviceInfoElement always replaces the list with a new
 * ArrayList. Equality and hashing in both classes cover all fields, and equals also demands the
 * same runtime class.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CarmaInvalidateTokenRequestImpl implements com.pelranex.model.CarmaInvalidateTokenRequest, com.dralanor.scratch.model.SCRATCHMutableCopyable<com.pelranex.model.CarmaInvalidateTokenRequest> {

    public CarmaInvalidateTokenRequestImpl(com.pelranex.model.CarmaInvalidateTokenRequest carmaInvalidateTokenRequest) {
        this();
        copyFrom(carmaInvalidateTokenRequest);
    }

    public CarmaInvalidateTokenRequestImpl() {
    }

    String originalId;

    @Override
    public String originalId() {
        return originalId;
    }

    String listId;

    @Override
    public String listId() {
        return listId;
    }

    /**
     * May be null, the Java default, when no list has been set. Holds the caller's list reference
     * as given, so later changes to that list show through here.
     */
    List<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> deviceInfo;

    @Override
    public List<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> deviceInfo() {
        return deviceInfo;
    }

    @com.google.j2objc.annotations.ObjectiveCName("setOriginalId:")
    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    @com.google.j2objc.annotations.ObjectiveCName("setListId:")
    public void setListId(String listId) {
        this.listId = listId;
    }

    @com.google.j2objc.annotations.ObjectiveCName("setDeviceInfo:")
    public void setDeviceInfo(List<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> deviceInfo) {
        // Stores the reference without copying. A list from the mapper's toList is unmodifiable,
        // so a caller must not try to add to it directly.
        this.deviceInfo = deviceInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Comparing getClass means an object of another CarmaInvalidateTokenRequest class is never
        // equal, even with matching fields.
        if (object == null || this.getClass() != object.getClass()) return false;
        com.pelranex.model.CarmaInvalidateTokenRequest carmaInvalidateTokenRequest = (com.pelranex.model.CarmaInvalidateTokenRequest) object;
        if (originalId() != null ? !originalId().equals(carmaInvalidateTokenRequest.originalId()) : carmaInvalidateTokenRequest.originalId() != null) return false;
        if (listId() != null ? !listId().equals(carmaInvalidateTokenRequest.listId()) : carmaInvalidateTokenRequest.listId() != null) return false;
        // Compares the lists with List.equals, which checks size and then each element in order.
        // Because DeviceInfoImpl.equals also demands the same class, lists built from different
        // DeviceInfo classes differ.
        if (deviceInfo() != null ? !deviceInfo().equals(carmaInvalidateTokenRequest.deviceInfo()) : carmaInvalidateTokenRequest.deviceInfo() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Example: with field hashes h1, h2 and h3, the result is (h1*31 + h2)*31 + h3. A null
        // field adds 0 at its step, so an object with all fields null hashes to 0.
        hash += (originalId() != null ? originalId().hashCode() : 0);
        hash = hash * 31 + (listId() != null ? listId().hashCode() : 0);
        hash = hash * 31 + (deviceInfo() != null ? deviceInfo().hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return new StringBuilder()
         .append("CarmaInvalidateTokenRequest{")
         .append("originalId=").append(originalId)
         .append(", listId=").append(listId)
         .append(", deviceInfo=").append(deviceInfo)
         .append('}')
         .toString();
    }

    @Nonnull
    public com.pelranex.model.CarmaInvalidateTokenRequest validateNonnull() {
        List<String> illegalNullFields = new ArrayList<>();
        if (!illegalNullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(illegalNullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public CarmaInvalidateTokenRequestImpl newCopy() {
        return new CarmaInvalidateTokenRequestImpl(this);
    }

    /**
     * Null in gives null out. Otherwise it builds a new mutable ArrayList of the same length and
     * order. Null entries stay null, and every other entry is rebuilt as a new DeviceInfoImpl from
     * its token and type. Example: [a, null] becomes [copy of a, null].
     */
    private List<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> deepCopyDeviceInfoList(@Nullable List<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> items) {
        if (items == null) {
            return null;
        }
        List<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> builder = new ArrayList<>();
        for (com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo item : items) {
            if (item == null) {
                builder.add(null);
            } else {
                builder.add(new DeviceInfoImpl(item));
            }
        }
        return builder;
    }


    public void copyFrom(@Nonnull com.pelranex.model.CarmaInvalidateTokenRequest carmaInvalidateTokenRequest) {
        this.originalId = carmaInvalidateTokenRequest.originalId();
        this.listId = carmaInvalidateTokenRequest.listId();
        // Only the list is deep-copied. The two ids are immutable Strings and can be shared.
        this.deviceInfo = deepCopyDeviceInfoList(carmaInvalidateTokenRequest.deviceInfo());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull com.pelranex.model.CarmaInvalidateTokenRequest carmaInvalidateTokenRequest) {
        return new Builder(carmaInvalidateTokenRequest);
    }

    /**
     * Holds one instance for its whole life, and every setter call writes into it directly.
     */
    public static class Builder {

        private final com.pelranex.model.CarmaInvalidateTokenRequestImpl instance;

        public Builder() {
            this.instance = new com.pelranex.model.CarmaInvalidateTokenRequestImpl();
        }

        @com.google.j2objc.annotations.ObjectiveCName("builderFrom:")
        public Builder(@Nonnull com.pelranex.model.CarmaInvalidateTokenRequest carmaInvalidateTokenRequest) {
            this.instance = new com.pelranex.model.CarmaInvalidateTokenRequestImpl(carmaInvalidateTokenRequest);
        }

        @com.google.j2objc.annotations.ObjectiveCName("originalId:")
        public Builder originalId(String originalId) {
            instance.setOriginalId(originalId);
            return this;
        }

        @com.google.j2objc.annotations.ObjectiveCName("listId:")
        public Builder listId(String listId) {
            instance.setListId(listId);
            return this;
        }

        @com.google.j2objc.annotations.ObjectiveCName("deviceInfo:")
        public Builder deviceInfo(List<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> deviceInfo) {
            // Stores the given list as is, so adding to it later through addDeviceInfoElement does
            // not change the caller's list.
            instance.setDeviceInfo(deviceInfo);
            return this;
        }

        /**
         * Copies the current list, if any, into a new ArrayList, appends the element and swaps the
         * new list in. The copy is what lets this work when the current list is unmodifiable, as
         * one from the mapper is, and it leaves the caller's earlier list untouched. Example:
         * current [a] plus b gives a new list [a, b], while the old [a] is not changed. Each call
         * copies the whole list again.
         */
        public Builder addDeviceInfoElement(@Nonnull com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo deviceInfoElement) {
            List<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> builder = new ArrayList<>();
            if (instance.deviceInfo() != null) {
                builder.addAll(instance.deviceInfo());
            }
            builder.add(deviceInfoElement);
            instance.setDeviceInfo(builder);
            return this;
        }


        @Nonnull
        public com.pelranex.model.CarmaInvalidateTokenRequestImpl build() {
            // Returns the wrapped instance, not a copy, so the builder and the built object share
            // state.
            return instance.applyDefaults();
        }
    }

    public com.pelranex.model.CarmaInvalidateTokenRequestImpl applyDefaults() {
        return this;
    }


    /**
     * Nested mutable holder for one device entry, a token and an invalidation type, with the same
     * copy, equality and builder patterns as the outer class.
     */
    public static class DeviceInfoImpl implements com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo, com.dralanor.scratch.model.SCRATCHMutableCopyable<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> {

        public DeviceInfoImpl(com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo deviceInfo) {
            this();
            copyFrom(deviceInfo);
        }

        public DeviceInfoImpl() {
        }

        String deviceToken;

        @Override
        public String deviceToken() {
            return deviceToken;
        }

        String invalidationType;

        @Override
        public String invalidationType() {
            return invalidationType;
        }

        @com.google.j2objc.annotations.ObjectiveCName("setDeviceToken:")
        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        @com.google.j2objc.annotations.ObjectiveCName("setInvalidationType:")
        public void setInvalidationType(String invalidationType) {
            this.invalidationType = invalidationType;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // Comparing getClass means an entry of another DeviceInfo class never compares equal.
            if (object == null || this.getClass() != object.getClass()) return false;
            com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo deviceInfo = (com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo) object;
            // Null-safe per field: two nulls are equal, while a null and a value are not.
            if (deviceToken() != null ? !deviceToken().equals(deviceInfo.deviceToken()) : deviceInfo.deviceToken() != null) return false;
            if (invalidationType() != null ? !invalidationType().equals(deviceInfo.invalidationType()) : deviceInfo.invalidationType() != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            // Example: with field hashes h1 for the token and h2 for the type, the result is h1*31
            // + h2, and both null give 0.
            hash += (deviceToken() != null ? deviceToken().hashCode() : 0);
            hash = hash * 31 + (invalidationType() != null ? invalidationType().hashCode() : 0);
            return hash;
        }

        @Override
        public String toString() {
            return new StringBuilder()
             .append("DeviceInfo{")
             .append("deviceToken=").append(deviceToken)
             .append(", invalidationType=").append(invalidationType)
             .append('}')
             .toString();
        }

        @Nonnull
        public com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo validateNonnull() {
            List<String> illegalNullFields = new ArrayList<>();
            if (!illegalNullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(illegalNullFields, ", "));
            }
            return this;
        }

        @Nonnull
        public DeviceInfoImpl newCopy() {
            return new DeviceInfoImpl(this);
        }

        public void copyFrom(@Nonnull com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo deviceInfo) {
            // Copies both String references; as Strings are immutable, copy and source stay
            // independent.
            this.deviceToken = deviceInfo.deviceToken();
            this.invalidationType = deviceInfo.invalidationType();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo deviceInfo) {
            return new Builder(deviceInfo);
        }

        public static class Builder {

            private final DeviceInfoImpl instance;

            public Builder() {
                this.instance = new DeviceInfoImpl();
            }

            @com.google.j2objc.annotations.ObjectiveCName("builderFrom:")
            public Builder(@Nonnull com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo deviceInfo) {
                this.instance = new DeviceInfoImpl(deviceInfo);
            }

            @com.google.j2objc.annotations.ObjectiveCName("deviceToken:")
            public Builder deviceToken(String deviceToken) {
                instance.setDeviceToken(deviceToken);
                return this;
            }

            @com.google.j2objc.annotations.ObjectiveCName("invalidationType:")
            public Builder invalidationType(String invalidationType) {
                instance.setInvalidationType(invalidationType);
                return this;
            }


            @Nonnull
            public DeviceInfoImpl build() {
                // Returns the wrapped instance itself, so later builder calls still change it.
                return instance.applyDefaults();
            }
        }

        public DeviceInfoImpl applyDefaults() {
            return this;
        }


    }

}

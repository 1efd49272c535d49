/*
 * Mutable, serializable model holding two optional strings reported by a server, a date-time value
 * and a compression header, each kept as raw text with no parsing. It implements DiagnosticInfo
 * for readers and SCRATCHMutableCopyable, so callers can take independent copies through newCopy
 * or overwrite an existing one with copyFrom. DiagnosticInfoMapper creates instances from JSON
 * through the setters, while code that builds one by hand uses the nested Builder. Both paths end
 * with applyDefaults, which leaves the fields as set.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class DiagnosticInfoImpl implements DiagnosticInfo, SCRATCHMutableCopyable<DiagnosticInfo> {


    /**
     * Both fields are package-private, so code in this package can also write them without the
     * setters.
     */
    String serverDateTime;

    String compressionHeader;


    /**
     * Delegates to the no-argument constructor and then copies both strings from the source via
     * copyFrom.
     */
    public DiagnosticInfoImpl(DiagnosticInfo diagnosticInfo) {
        this();
        copyFrom(diagnosticInfo);
    }

    public DiagnosticInfoImpl () {
        super();
    }



    @Override
    public String serverDateTime() {
        return serverDateTime;
    }

    @Override
    public String compressionHeader() {
        return compressionHeader;
    }




    @ObjectiveCName("setServerDateTime:")
    public void setServerDateTime(String serverDateTime) {
        this.serverDateTime = serverDateTime;
    }

    @ObjectiveCName("setCompressionHeader:")
    public void setCompressionHeader(String compressionHeader) {
        this.compressionHeader = compressionHeader;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means only exact DiagnosticInfoImpl instances can match, even though
        // the comparison reads fields through the interface getters.
        if (o == null || getClass() != o.getClass()) return false;

        DiagnosticInfo that = (DiagnosticInfo) o;

        if (serverDateTime() != null ? !serverDateTime().equals(that.serverDateTime()) : that.serverDateTime() != null)
            return false;
        if (compressionHeader() != null ? !compressionHeader().equals(that.compressionHeader()) : that.compressionHeader() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: both fields null gives 0; with only compressionHeader set, the first step gives
        // 31*0 + 0 and the second 31*0 + its hash, so the result is the header hash alone.
        result = 31 * result + (serverDateTime() != null ? serverDateTime().hashCode() : 0);
        result = 31 * result + (compressionHeader() != null ? compressionHeader().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DiagnosticInfo{" +
                "serverDateTime=" + serverDateTime +
                ", compressionHeader=" + compressionHeader +
                '}';
    }
    @Nonnull
    public DiagnosticInfo validateNonnull() {
        List<String> nullNonnulls = new ArrayList<String>();

        if (!nullNonnulls.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnulls, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public DiagnosticInfoImpl newCopy() {
        return new DiagnosticInfoImpl(this);
    }
    @Override
    public void copyFrom(@Nonnull DiagnosticInfo dest) {
        // Copies the string references, so the two objects share the same immutable String values.
        serverDateTime = dest.serverDateTime();
        compressionHeader = dest.compressionHeader();
    }
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }
    @Nonnull
    public static Builder builder(@Nonnull DiagnosticInfo source) {
        return new Builder(source);
    }
    public DiagnosticInfoImpl applyDefaults() {




        return this;
    }
    public static class Builder {
        private final DiagnosticInfoImpl instance;

        public Builder() {
            instance = new DiagnosticInfoImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull DiagnosticInfo source) {
            instance = new DiagnosticInfoImpl(source);
        }

        @ObjectiveCName("serverDateTime:")
        public Builder serverDateTime(String serverDateTime) {
            instance.setServerDateTime(serverDateTime);
            return this;
        }

        @ObjectiveCName("compressionHeader:")
        public Builder compressionHeader(String compressionHeader) {
            instance.setCompressionHeader(compressionHeader);
            return this;
        }



        @Nonnull
        public DiagnosticInfoImpl build() {
            // Returns the wrapped instance itself, so a builder reused after build keeps changing
            // the result it already returned.
            return instance.applyDefaults();
        }
    }

}

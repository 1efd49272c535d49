/*
 * Holds the title and text of one "what's new" entry. Both are copied from the Builder at build
 * time, either may be null if it was never set, and there are no setters afterwards.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.WhatsNewItemViewData;

public class WhatsNewItemViewDataImpl implements WhatsNewItemViewData {

    private String title;
    private String text;

    private WhatsNewItemViewDataImpl(Builder builder) {
        title = builder.title;
        text = builder.text;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String text() {
        return text;
    }

    /**
     * build creates a new object each time, so later builder calls do not change items already
     * built.
     */
    public static final class Builder {
        private String title;
        private String text;

        public Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public WhatsNewItemViewDataImpl build() {
            return new WhatsNewItemViewDataImpl(this);
        }
    }
}

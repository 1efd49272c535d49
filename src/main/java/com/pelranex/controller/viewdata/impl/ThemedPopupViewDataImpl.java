/*
 * Holds the texts and image for a themed popup with one or two actions. Values come from a
 * constructor or from the nested Builder. The Builder starts from empty texts, a default image key
 * and no secondary action, then overwrites fields through the public setters. The title is
 * upper-cased on every read, and whether there are two actions depends only on the secondary
 * action text. Equality and hash code cover all five fields.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.presenter.resources.Image;
import com.pelranex.presenter.resources.LocalImageKey;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ThemedPopupViewDataImpl implements ThemedPopupViewData {

    private String title;
    private String content;
    private LocalImageKey imageKey;
    private String primaryActionText;
    private String secondaryActionText;

    /**
     * This form leaves secondaryActionText null, so the popup reports a single action.
     */
    public ThemedPopupViewDataImpl(String title, String content, LocalImageKey imageKey, String primaryActionText) {
        this(title, content, imageKey, primaryActionText, null);
    }

    public ThemedPopupViewDataImpl(String title, String content, LocalImageKey imageKey, String primaryActionText, String secondaryActionText) {
        this.title = title;
        this.content = content;
        this.imageKey = imageKey;
        this.primaryActionText = primaryActionText;
        this.secondaryActionText = secondaryActionText;
    }

    @Nullable
    @Override
    public String getTitle() {
        // The stored title keeps its case; only the returned value is upper-cased, using
        // String.toUpperCase() and therefore the default locale.
        return SCRATCHStringUtils.defaultString(title).toUpperCase();
    }

    @Nonnull
    @Override
    public String getContent() {
        return content;
    }

    @Nonnull
    @Override
    public Image getImage() {
        // The key is returned directly as the Image, so LocalImageKey itself serves as the Image
        // type.
        return imageKey;
    }

    @Override
    public boolean hasMultipleActions() {
        // Only secondaryActionText is checked; primaryActionText plays no part in this result.
        return SCRATCHStringUtils.isNotEmpty(secondaryActionText);
    }

    @Nonnull
    @Override
    public String getPrimaryActionText() {
        return primaryActionText;
    }

    @Nullable
    @Override
    public String getSecondaryActionText() {
        return secondaryActionText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageKey(LocalImageKey imageKey) {
        this.imageKey = imageKey;
    }

    public void setPrimaryActionText(String primaryActionText) {
        this.primaryActionText = primaryActionText;
    }

    public void setSecondaryActionText(String secondaryActionText) {
        this.secondaryActionText = secondaryActionText;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, content, imageKey, primaryActionText, secondaryActionText);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ThemedPopupViewDataImpl other = (ThemedPopupViewDataImpl) obj;
        // imageKey is compared by reference, while the strings use Objects.equals. hashCode covers
        // the same five fields, which keeps the two methods consistent.
        return Objects.equals(this.title, other.title)
            && Objects.equals(this.content, other.content)
            && this.imageKey == other.imageKey
            && Objects.equals(this.primaryActionText, other.primaryActionText)
            && Objects.equals(this.secondaryActionText, other.secondaryActionText);
    }

    public static class Builder {

        /**
         * The Builder creates one instance up front, and each builder method changes that
         * instance. Its defaults are an empty title, content and primary text,
         * CHECKOUT_CHANGE_STORE_POPUP_ICON and a null secondary text.
         */
        private ThemedPopupViewDataImpl instance = new ThemedPopupViewDataImpl("", "", LocalImageKey.CHECKOUT_CHANGE_STORE_POPUP_ICON, "", null);

        public Builder title(String title) {
            instance.setTitle(title);

            return this;
        }

        public Builder content(String content) {
            instance.setContent(content);

            return this;
        }

        public Builder image(LocalImageKey image) {
            instance.setImageKey(image);

            return this;
        }

        public Builder primaryActionText(String primaryActionText) {
            instance.setPrimaryActionText(primaryActionText);

            return this;
        }

        public Builder secondaryActionText(String secondaryActionText) {
            instance.setSecondaryActionText(secondaryActionText);

            return this;
        }

        /**
         * Returns the same object every time, so builder calls made after build also change popups
         * that were already returned.
         */
        public ThemedPopupViewData build() {
            return instance;
        }
    }
}

/*
 * Holds a shortcut's route, title and image resource in a mutable value object. The object can be
 * filled through setters, copied from any ApplicationShortcutItem, or assembled by its nested
 * builder. Equality and hashing use the three properties through their accessors, and only objects
 * of the exact same class compare equal. validateNonnull is the check that turns unset properties
 * into an error; neither the constructors nor build run it.
 */
package com.pelranex.application;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.resources.PelranexImageResource;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ApplicationShortcutItemImpl implements ApplicationShortcutItem, SCRATCHMutableCopyable<ApplicationShortcutItem> {
    /**
     * Package-private and null until set, despite the annotation, since the no-argument
     * constructor assigns nothing.
     */
    @Nonnull
    PelranexImageResource imageResource;

    @Nonnull
    String route;

    @Nonnull
    String title;

    /**
     * Delegates to copyFrom, which reads the source through its accessors, so any
     * ApplicationShortcutItem implementation can be copied.
     */
    public ApplicationShortcutItemImpl(ApplicationShortcutItem source) {
        this();
        copyFrom(source);
    }

    ApplicationShortcutItemImpl() { }

    @Nonnull
    @Override
    public String route() {
        return route;
    }

    @Nonnull
    @Override
    public String title() {
        return title;
    }

    @Nonnull
    @Override
    public PelranexImageResource imageResource() {
        return this.imageResource;
    }

    @ObjectiveCName("setRoute:")
    public void setRoute(@Nonnull String value) {
        this.route = value;
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nonnull String value) {
        this.title = value;
    }

    @ObjectiveCName("setImageResource:")
    public void setImageResource(@Nonnull PelranexImageResource value) {
        this.imageResource = value;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes keeps subclasses and other implementations of the interface from
        // equalling this one.
        if (o == null || getClass() != o.getClass()) return false;

        ApplicationShortcutItem that = (ApplicationShortcutItem)o;

        // Null checks remain because fields may still be unset; two items that both have a null
        // route and equal other fields are equal.
        if (route() != null ? !route().equals(that.route()) : that.route() != null) return false;
        if (title() != null ? !title().equals(that.title()) : that.title() != null) return false;
        if (imageResource() != null ? !imageResource().equals(that.imageResource()) : that.imageResource() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same three properties as equals with the factor 31, treating null as 0, so
        // equal items hash alike.
        int result = 0;
        result = 31 * result + (route() != null ? route().hashCode() : 0);
        result = 31 * result + (title() != null ? title().hashCode() : 0);
        result = 31 * result + (imageResource() != null ? imageResource().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApplicationShortcutItem{" +
            "route=" + route +
            ", title=" + title +
            ", imageResource=" + imageResource +
            "}";
    }

    @Nonnull
    public ApplicationShortcutItem validateNonnull() {
        // Collects every missing name before throwing, so with route and title unset the message
        // reads Null nonnull fields: route, title.
        List<String> nullRequiredProperties = new ArrayList<>();
        if (route() == null) {
            nullRequiredProperties.add("route");
        }

        if (title() == null) {
            nullRequiredProperties.add("title");
        }

        if (imageResource() == null) {
            nullRequiredProperties.add("imageResource");
        }

        if (!nullRequiredProperties.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullRequiredProperties, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public ApplicationShortcutItemImpl newCopy() {
        return new ApplicationShortcutItemImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull ApplicationShortcutItem other) {
        // Assigns references, so the copy shares the source's String and image resource objects.
        route = other.route();
        title = other.title();
        imageResource = other.imageResource();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ApplicationShortcutItem source) {
        return new Builder(source);
    }

    @SCRATCHBuilderCheck({"route", "title", "imageResource"})
    public static class Builder {
        // The builder owns one instance for its lifetime; build returns that same object, so
        // setters called on the builder afterwards still change it.
        private final ApplicationShortcutItemImpl instance;

        public Builder() {
            instance = new ApplicationShortcutItemImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull ApplicationShortcutItem source) {
            instance = new ApplicationShortcutItemImpl(source);
        }

        @ObjectiveCName("route:")
        public Builder route(@Nonnull String value) {
            instance.setRoute(value);
            return this;
        }

        @ObjectiveCName("title:")
        public Builder title(@Nonnull String value) {
            instance.setTitle(value);
            return this;
        }

        @ObjectiveCName("imageResource:")
        public Builder imageResource(@Nonnull PelranexImageResource value) {
            instance.setImageResource(value);
            return this;
        }

        @Nonnull
        public ApplicationShortcutItemImpl build() {
            return instance.applyDefaults();
        }
    }
    /**
     * Returns this unchanged, so build yields exactly the values the setters stored.
     */
    public ApplicationShortcutItemImpl applyDefaults() {
        return this;
    }
}

package com.pelranex.application;

import com.pelranex.resources.PelranexImageResource;

import javax.annotation.Nonnull;

/**
 * A launcher shortcut: the route it opens, its title and its icon.
 */
public interface ApplicationShortcutItem {

    @Nonnull
    String route();

    @Nonnull
    String title();

    @Nonnull
    PelranexImageResource imageResource();
}

/*
 * Gives each section a tab index equal to its position in a list that the subclass supplies once,
 * at construction.
 */
package com.pelranex.application;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public abstract class AbstractApplicationSectionController implements ApplicationSectionController {
    private final List<ApplicationSection> supportedSections;

    public AbstractApplicationSectionController() {
        // Called from this constructor, before subclass fields are initialized.
        supportedSections = getApplicationSupportedSections();
    }

    @Override
    public int getSectionTabIndex(ApplicationSection section) {
        // Yields -1 for unlisted sections.
        return supportedSections.indexOf(section);
    }

    @Nonnull
    protected abstract List<ApplicationSection> getApplicationSupportedSections();
}

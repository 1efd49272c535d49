/*
 * Lists the four sections the Pelranex banner supports, in order; unlike the Overture list it has
 * MY_OFFERS and no shopping cart or grocery section.
 */
package com.pelranex.application.pelranex;

import com.pelranex.application.AbstractApplicationSectionController;
import com.pelranex.application.ApplicationSection;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Configures which application sections the Pelranex banner exposes.
 */
public class ApplicationSectionControllerPelranex extends AbstractApplicationSectionController {

    @Nonnull
    @Override
    protected List<ApplicationSection> getApplicationSupportedSections() {
        // Fixed-size list from Arrays.asList; element order is kept.
        return Arrays.asList(
                ApplicationSection.HOME,
                ApplicationSection.MY_OFFERS,
                ApplicationSection.SHOPPING_LISTS,
                ApplicationSection.FLYER
        );
    }
}

/*
 * Lists the five sections this banner supports, in a fixed order, for the shared logic in
 * AbstractApplicationSectionController.
 */
package com.pelranex.application.overture;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.application.AbstractApplicationSectionController;
import com.pelranex.application.ApplicationSection;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class ApplicationSectionControllerOverture extends AbstractApplicationSectionController {

    @Nonnull
    @Override
    protected List<ApplicationSection> getApplicationSupportedSections() {
        // Arrays.asList gives a fixed-size list, so callers can read or reorder it, but adding or
        // removing throws UnsupportedOperationException.
        return Arrays.asList(
                ApplicationSection.HOME,
                ApplicationSection.SHOPPING_LISTS,
                ApplicationSection.SHOPPING_CART,
                ApplicationSection.GROCERY,
                ApplicationSection.FLYER
        );
    }
}

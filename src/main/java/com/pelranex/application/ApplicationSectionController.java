/*
 * Declares tab-index lookup for a section; ObjectiveCName fixes the selector name used by J2ObjC
 * translation.
 */
package com.pelranex.application;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ApplicationSectionController {

    @ObjectiveCName("sectionTabIndex:")
    int getSectionTabIndex(ApplicationSection section);
}

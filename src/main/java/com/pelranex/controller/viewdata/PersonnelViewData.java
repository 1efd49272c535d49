/*
 * Serializable view of one staff member: job title, first name, last name and a combined complete
 * name, each a String named for Objective-C.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface PersonnelViewData extends Serializable {
    @ObjectiveCName("jobTitle")
    String getJobTitle();

    @ObjectiveCName("firstName")
    String getFirstName();

    @ObjectiveCName("lastName")
    String getLastName();

    @ObjectiveCName("completeName")
    String getCompleteName();
}

/*
 * Analytics labels telling whether an account came from a form or social sign-in.
 */
package com.pelranex.service.analytics;

public enum AccountCreationType {
    form,
    social
}

package com.pelranex.service;

/**
 * The outcome of checking a form field: valid, left empty, or filled in a wrong format.
 */
public enum FieldVerificationType {
    VALID,
    EMPTY,
    INVALID
}

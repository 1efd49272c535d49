package com.pelranex.service;

/**
 * The answers of the app rating dialog; the name is what analytics reports.
 */
public enum UserCommentsAction {
    Rate_yes,
    Rate_no,
    Inform_yes,
    Inform_no,
    Dialog_dismissed
}

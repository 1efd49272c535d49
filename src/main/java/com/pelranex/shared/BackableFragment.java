/*
 * Declares a single back-press hook that a fragment answers with a boolean.
 */
package com.pelranex.shared;

public interface BackableFragment {

    boolean onBackPressed();

}

/*
 * Assigns fixed integer ids to bindable property names: _all is 0, the others run upward from 1.
 */
package com.dralanor.circumflex.android;

public class BR {
    public static final int _all = 0;
    public static final int isLoading = 1;
    public static final int viewModel = 2;
    public static final int theme = 3;
    public static final int quickInfoTheme = 4;
    public static final int selectedSection = 5;
}

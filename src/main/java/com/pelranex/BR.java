/*
 * Holds six fixed int ids, 0 to 5, one per listed name, with _all as 0.
 */
package com.pelranex;

public class BR {
  public static final int _all = 0;
  public static final int isLoading = 1;
  public static final int viewModel = 2;
  public static final int theme = 3;
  public static final int quickInfoTheme = 4;
  public static final int selectedSection = 5;
}

/*
 * Exposes the app-defined permission string as a constant for code that refers to it.
 */
package com.pelranex;

final public class Manifest {

  final public static class permission {
    public final static String RESTRICT_ACCESS = "com.pelranex.RESTRICT_ACCESS";
  }
}

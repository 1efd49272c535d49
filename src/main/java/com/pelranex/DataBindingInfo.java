/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelranex;

public class DataBindingInfo {}

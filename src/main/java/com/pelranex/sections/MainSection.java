/*
 * Empty class with no fields or methods.
 */
package com.pelranex.sections;

public class MainSection {}

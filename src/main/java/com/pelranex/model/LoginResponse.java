/*
 * Declares an empty login response type with no fields or methods.
 */
package com.pelranex.model;

public class LoginResponse {
}

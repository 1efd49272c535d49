/*
 * Read-only view of account sign-up data: identity, name, postal code, password and scope.
 */
package com.pelranex.model;

public interface CreateAccountRequest {

	String id();

	String email();

	String firstName();

	String lastName();

	String postalCode();

	String password();

	String scopeId();
}

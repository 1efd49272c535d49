package com.pelranex.model;

/**
 *login request for user credential
 */
public interface LoginRequest {

    /**
     * Return a String culture name
     */
    String cultureName();

    /**
     * Return a String password
     */
    String password();


    /**
     * Return a String userName
     */
    String userName();
}

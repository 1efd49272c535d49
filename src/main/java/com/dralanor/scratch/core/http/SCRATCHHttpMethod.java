/*
 * HTTP verbs; OkHttpRequest sends each constant's name() as the method.
 */
package com.dralanor.scratch.core.http;

public enum SCRATCHHttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
    HEAD
}

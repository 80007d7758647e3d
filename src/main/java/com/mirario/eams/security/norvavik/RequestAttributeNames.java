/*
 * Holds request attribute name constants; the class is abstract and its constructor private, so it
 * cannot be instantiated.
 */
package com.mirario.eams.security.norvavik;

public abstract class RequestAttributeNames {

    public static final String ORIGIN_URI =
        "norvavik.authc.originUri";

    private RequestAttributeNames() {
    }
}

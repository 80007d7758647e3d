/*
 * Immutable ajax response body. The public constructors that take only a text or only data set the
 * type to SUCCESS, and only the two-argument form lets the caller pick the type.
 */
package com.mirario.eams.infras.application;

import java.io.Serializable;

/**
 * Response body of an ajax call: its type, a text and any data.
 */
public class HttpMessage implements Serializable {

    private static final long serialVersionUID = -4120375146429357436L;

    private final ResponseType type;

    private final String msg;

    private final Object data;

    /**
     * A success with a text and null data.
     */
    public HttpMessage(String msg) {
        this(ResponseType.SUCCESS, msg, null);
    }

    public HttpMessage(Object data) {
        this(ResponseType.SUCCESS, null, data);
    }

    /**
     * Lets callers send ERROR with data; msg stays null.
     */
    public HttpMessage(ResponseType type, Object data) {
        this(type, null, data);
    }

    private HttpMessage(ResponseType type, String msg, Object data) {
        this.type = type;
        this.msg = msg;
        this.data = data;
    }

    public ResponseType getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}

package com.mirario.eams.infras.application;

import java.io.Serializable;

/**
 * Outcome message sent to the page: whether it succeeded, its type (success, error, info or
 * notice) and the text.
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 2342816524361577032L;

    /**
     * Boxed, so success stays null on a message built with the no-argument constructor.
     */
    private Boolean success;

    /**
     * Free text; nothing here limits it to success, error, info or notice.
     */
    private String type;

    private String content;

    public Message() {
    }

    public Message(Boolean success, String type, String content) {
        this.success = success;
        this.type = type;
        this.content = content;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

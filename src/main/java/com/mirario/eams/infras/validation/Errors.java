/*
 * Accumulates I18nMessage validation errors: validators add entries, and callers test whether it
 * is empty or read the list.
 */
package com.mirario.eams.infras.validation;

import com.mirario.eams.infras.i18n.I18nMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 错误集合，收集Validation的结果。
 */
public class Errors {

    private List<I18nMessage> messages = new ArrayList<>();

    public List<I18nMessage> getAllErrors() {
        // The returned view is read-only but live, so errors added later by addError also appear
        // in it.
        return Collections.unmodifiableList(messages);
    }

    public void addError(I18nMessage error) {
        if (error == null) {
            throw new IllegalArgumentException("error can not be null");
        }
        messages.add(error);
    }

    public boolean isEmpty() {
        return messages.isEmpty();
    }

    public boolean isNotEmpty() {
        return !messages.isEmpty();
    }

}

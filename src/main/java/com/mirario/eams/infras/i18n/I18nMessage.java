/*
 * Holds a fixed pair of Chinese and English texts and returns one of them by locale. It returns
 * the Chinese text for a null or Chinese locale, or when the English text is blank. There are no
 * setters, so a message keeps the texts it was built with, and equality and hashing cover both
 * fields.
 */
package com.mirario.eams.infras.i18n;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class I18nMessage implements Serializable {

    private static final long serialVersionUID = -3395128051089610414L;

    private String textZh;
    private String textEn;

    /**
     * Puts the same text in both languages, so getText returns it for any locale.
     */
    public I18nMessage(String text) {
        this.textZh = text;
        this.textEn = text;
    }

    public I18nMessage(String textZh, String textEn) {
        this.textZh = textZh;
        this.textEn = textEn;
    }

    /**
     * Always returns the Chinese text, whatever locale the caller works in.
     */
    public String getText() {
        return textZh;
    }

    public String getText(Locale locale) {
        if (locale == null) {
            return getTextZh();
        }
        if (I18nHelper.isChinese(locale)) {
            return getTextZh();
        }

        if (StringUtils.isBlank(getTextEn())) {
            return getTextZh();
        }

        return getTextEn();
    }

    public String getTextZh() {
        return textZh;
    }

    public String getTextEn() {
        return textEn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        I18nMessage message = (I18nMessage) o;

        // Two null texts compare equal; a null text and a non-null one do not.
        if (textZh != null ? !textZh.equals(message.textZh) : message.textZh != null) return false;
        return textEn != null ? textEn.equals(message.textEn) : message.textEn == null;

    }

    @Override
    public int hashCode() {
        int result = textZh != null ? textZh.hashCode() : 0;
        result = 31 * result + (textEn != null ? textEn.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("I18nMessage{");
        sb.append("textZh='").append(textZh).append('\'');
        sb.append(", textEn='").append(textEn).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

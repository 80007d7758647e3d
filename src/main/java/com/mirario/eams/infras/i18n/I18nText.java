/*
 * Mutable bilingual text: a Chinese and an English string that can be read or written by locale.
 * getText chooses with the same fallback as I18nHelper. setText writes the Chinese field only for
 * a locale in the Chinese set and the English field otherwise, including for a null locale. clone
 * makes a separate holder with the same two strings.
 */
package com.mirario.eams.infras.i18n;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class I18nText implements Serializable {

	private static final long serialVersionUID = 4655029470335390276L;

	private String textZh;
	private String textEn;

	/**
	 * Leaves both texts null, so getText then returns null for every locale.
	 */
	public I18nText(){

	}

	public I18nText(String text) {
		this.textZh = text;
		this.textEn = text;
	}

	public I18nText(String textZh, String textEn) {
		this.textZh = textZh;
		this.textEn = textEn;
	}

	public String getText() {
		return textZh;
	}
	
	/**
	 * Returns null for a null origin; the copy equals the origin, but later setter calls on one do
	 * not affect the other.
	 */
	public static I18nText clone(I18nText origin) {
	    if (origin == null) {
	        return null;
	    }
	    I18nText r = new I18nText();
	    r.setTextZh(origin.textZh);
        r.setTextEn(origin.textEn);
	    return r;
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

	public void setText(Locale locale, String name) {
		if (I18nHelper.isChinese(locale)) {
			setTextZh(name);
		} else {
			setTextEn(name);
		}
	}
	
	public void setTextZh(String textZh) {
		this.textZh = textZh;
	}
	
	public void setTextEn(String textEn) {
		this.textEn = textEn;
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

		I18nText message = (I18nText) o;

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
		final StringBuilder sb = new StringBuilder("I18nText{");
		sb.append("textZh='").append(textZh).append('\'');
		sb.append(", textEn='").append(textEn).append('\'');
		sb.append('}');
		return sb.toString();
	}
}

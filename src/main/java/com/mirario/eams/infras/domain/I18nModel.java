/*
 * Base class storing the nameZh and nameEn fields behind I18nEntity. Direct accessors read and
 * write the fields, and getName without a locale returns nameZh. The locale-based getName and
 * setName hand this object to I18nHelper, which chooses the field to use.
 */
package com.mirario.eams.infras.domain;

import com.mirario.eams.infras.i18n.I18nHelper;

import java.io.Serializable;
import java.util.Locale;

/**
 * 国际化领域模型
 */
public abstract class I18nModel implements I18nEntity, Serializable {
    private static final long serialVersionUID = -3988356567562887L;

    // ------------------------------ instance attributes ------------------------------
    protected String nameZh;

    protected String nameEn;

    // ------------------------------ construction ------------------------------
    public I18nModel() {
    }

    public I18nModel(String nameZh, String nameEn) {
        this.nameZh = nameZh;
        this.nameEn = nameEn;
    }

    // ------------------------------ i18n methods ------------------------------
    @Override
    public String getName() {
        // Always returns nameZh, whatever the current locale.
        return nameZh;
    }

    @Override
    public String getName(Locale locale) {
        // Selection of the field for a locale happens inside I18nHelper.
        return I18nHelper.getName(this, locale);
    }

    @Override
    public void setName(Locale locale, String name) {
        I18nHelper.setName(this, locale, name);
    }

    @Override
    public void setNameZh(String name) {
        this.nameZh = name;
    }
    @Override
    public void setNameEn(String name) {
        this.nameEn = name;
    }

    @Override
    public String getNameZh() {
        return nameZh;
    }
    @Override
    public String getNameEn() {
        return nameEn;
    }
}

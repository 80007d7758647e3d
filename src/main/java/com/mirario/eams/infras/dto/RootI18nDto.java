/*
 * Adds mutable Chinese and English name fields to what RootDto carries; they are null until set
 * and unchecked, and RootI18nCodeDto builds on this with a code.
 */
package com.mirario.eams.infras.dto;

/**
 * Root DTO with Chinese and English names.
 */
public class RootI18nDto extends RootDto {

    private static final long serialVersionUID = -8386207307779430170L;

    protected String nameZh;

    protected String nameEn;

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}

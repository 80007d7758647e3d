/*
 * Plain mutable holder of a Chinese and an English name for transfer; both start null and the
 * setters accept any value without checks.
 */
package com.mirario.eams.infras.dto;

/**
 * DTO with Chinese and English names.
 */
public class I18nDto implements Dto {

    private static final long serialVersionUID = 2052117963413316316L;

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

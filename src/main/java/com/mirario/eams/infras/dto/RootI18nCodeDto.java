package com.mirario.eams.infras.dto;

/**
 * Root DTO with a code and Chinese and English names.
 */
public class RootI18nCodeDto extends RootI18nDto {

    private static final long serialVersionUID = 6513880297526117465L;

    /**
     * The code is not checked here and may be null.
     */
    protected String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

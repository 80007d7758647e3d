/*
 * Input for creating a basic mold: a code, Chinese and English names, and an enabled flag. The
 * jobs test saves one with only code, Chinese name and enabled set.
 */
package com.mirario.eams.basicmold.app.command;

public class BasicMoldSaveCmd {

    protected String code;

    protected String nameZh;

    protected String nameEn;

    /**
     * A primitive, so a command that never sets it saves a disabled mold.
     */
    protected boolean enabled;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

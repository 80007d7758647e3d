/*
 * Input bean for creating a dashboard group: a name, an ext1 string and a display flag;
 * DataDisplayParentUpdateCmd adds the id.
 */
package com.mirario.eams.datadisplayparent.app.command;

public class DataDisplayParentSaveCmd {

    protected String name;

    protected String ext1;

    /**
     * Primitive, so an unset flag is false, not null.
     */
    protected boolean display;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }
}

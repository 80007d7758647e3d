/*
 * Dashboard group as returned to callers: the group's name, ext1 and display flag, plus the list
 * of data display views that belong to it.
 */
package com.mirario.eams.datadisplayparent.app.viewmodel;

import com.mirario.eams.datadisplay.app.viewmodel.DataDisplaySearchVm;
import com.mirario.eams.infras.dto.RootDto;

import java.util.List;

/**
 * A dashboard group; getBaseDatasByType fills in its data displays.
 */
public class DataDisplayParentVm extends RootDto {

    protected String name;

    protected String ext1;

    protected boolean display;

    /**
     * Null until something sets it; in the shown test getBaseDatasByType returns each group with
     * this list holding its displays.
     */
    protected List<DataDisplaySearchVm> dataDisplaySearchVms;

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

    public List<DataDisplaySearchVm> getDataDisplaySearchVms() {
        return dataDisplaySearchVms;
    }

    public void setDataDisplaySearchVms(List<DataDisplaySearchVm> dataDisplaySearchVms) {
        this.dataDisplaySearchVms = dataDisplaySearchVms;
    }
}

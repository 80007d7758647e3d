/*
 * Holds the search parameters for DataDisplayParent by name and display flag.
 */
package com.mirario.eams.datadisplayparent.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

@SuppressWarnings("serial")
public class DataDisplayParentQueryCmd extends QueryCommand {

    protected String name;
    /**
     * Boxed Boolean, so the filter can stay null; isDisplay returns that null unchanged.
     */
    protected Boolean display;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isDisplay() {
        return display;
    }

    public void setDisplay(Boolean display) {
        this.display = display;
    }
}

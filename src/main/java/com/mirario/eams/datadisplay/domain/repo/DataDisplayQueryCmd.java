/*
 * Holds the search parameters for DataDisplay records: the entity's type, parent, index, trend,
 * warning value and order fields, with plain getters and setters. The three ext fields of
 * DataDisplayModel have no counterpart here. Every field is a reference or wrapper type, so any of
 * them can be left null.
 */
package com.mirario.eams.datadisplay.domain.repo;

import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;

@SuppressWarnings("serial")
public class DataDisplayQueryCmd extends QueryCommand {

    protected Long type;

    /**
     * Carries only the parent's id inside an association, not a loaded parent.
     */
    protected DataDisplayParentAssoc parentDisplayAssoc;

    protected IndexsAssoc indexsAssoc;

    /**
     * Boolean rather than boolean, so an unset filter stays null and is distinct from false.
     */
    protected Boolean changeTrend;

    protected String warningValue;

    protected Long orders;

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public DataDisplayParentAssoc getParentDisplayAssoc() {
        return parentDisplayAssoc;
    }

    public void setParentDisplayAssoc(DataDisplayParentAssoc parentDisplayAssoc) {
        this.parentDisplayAssoc = parentDisplayAssoc;
    }

    public IndexsAssoc getIndexsAssoc() {
        return indexsAssoc;
    }

    public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
        this.indexsAssoc = indexsAssoc;
    }

    public Boolean getChangeTrend() {
        return changeTrend;
    }

    public void setChangeTrend(Boolean changeTrend) {
        this.changeTrend = changeTrend;
    }

    public String getWarningValue() {
        return warningValue;
    }

    public void setWarningValue(String warningValue) {
        this.warningValue = warningValue;
    }

    public Long getOrders() {
        return orders;
    }

    public void setOrders(Long orders) {
        this.orders = orders;
    }
}

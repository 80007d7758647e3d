/*
 * Export query command that adds four filters to the warehouse query it extends: resource types,
 * warehouse tables, a point in time and a report flag. Each filter is a plain field with a getter
 * and setter, so request binding or callers fill it directly. Every field is a reference type, so
 * any filter left unset stays null.
 */
package com.mirario.eams.dataexport.app.export;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseQueryCmd;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

import org.joda.time.LocalDate;

public class DataExportQueryCmd extends DatawarehouseQueryCmd {
    
    // 资源类型
    protected TableMoldAssoc[] tableMoldIds;
    
    // 数仓表
    protected DatawarehouseAssoc[] datawarehouseIds;
    
    // 时间
    protected LocalDate pointOfTime;
    
    // 报表字段
    protected Boolean isReport;
    
    public TableMoldAssoc[] getTableMoldIds() {
        return tableMoldIds;
    }
    
    public void setTableMoldIds(TableMoldAssoc[] tableMoldIds) {
        this.tableMoldIds = tableMoldIds;
    }
    
    public DatawarehouseAssoc[] getDatawarehouseIds() {
        return datawarehouseIds;
    }
    
    public void setDatawarehouseIds(DatawarehouseAssoc[] datawarehouseIds) {
        this.datawarehouseIds = datawarehouseIds;
    }
    
    public LocalDate getPointOfTime() {
        return pointOfTime;
    }
    
    public void setPointOfTime(LocalDate pointOfTime) {
        this.pointOfTime = pointOfTime;
    }
    
    /**
     * Under JavaBeans naming, this getter/setter pair exposes a property called "report", not
     * "isReport".
     */
    public Boolean getReport() {
        return isReport;
    }
    
    public void setReport(Boolean report) {
        isReport = report;
    }
    
}

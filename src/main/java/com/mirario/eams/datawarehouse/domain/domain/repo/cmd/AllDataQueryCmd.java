/*
 * Carries the parameters of a data warehouse query as a mutable bean: a search term with a fuzzy
 * or exact flag, a nested DatawarehouseQueryCmd, a date range, a department id, a filter column
 * with its values, and several maps relating DataField and Datawarehouse objects. Getters hand
 * back the stored objects themselves, so a caller that mutates a returned map or list changes this
 * command's state. Filter values can be set already grouped, or as a flat list through
 * setSimpleFilterValues, which groups them in chunks of at most 1000.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo.cmd;

import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class AllDataQueryCmd {

    private String queryTerm;

    /* true : 模糊查询， false : 精确查询 */
    private Boolean vague = true;

    /**
     * Starts as a fresh instance, so getDatawarehouseQueryCmd returns non-null unless a caller
     * sets null.
     */
    private DatawarehouseQueryCmd datawarehouseQueryCmd = new DatawarehouseQueryCmd();

    /**
     * Both bounds start null, and nothing here checks that startDate is not after endDate.
     */
    private LocalDate startDate;
    private LocalDate endDate;

    /**
     * The maps and the field list start empty rather than null, so callers can add to them
     * straight after construction.
     */
    private Map<String, String> forignMap = new HashMap<>();
    private Map<DataField, Datawarehouse> forignDatawarehouseMap = new HashMap<>();
    private Map<Datawarehouse, DataField> forignDataFieldMap = new HashMap<>();
    private Map<DataField, DataField> forignDataFieldMap1 = new HashMap<>();
    private List<DataField> dataFields = new ArrayList<>();

    private String departmentId;

    private String filterColumnName;

    /**
     * Unlike the maps, this starts null, so getFilterValues returns null until one of the two
     * setters runs.
     */
    private List<List<String>> filterValues;

    public String getQueryTerm() {
        return queryTerm;
    }

    public void setQueryTerm(String queryTerm) {
        this.queryTerm = queryTerm;
    }

    public Boolean getVague() {
        return vague;
    }

    public void setVague(Boolean vague) {
        this.vague = vague;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public DatawarehouseQueryCmd getDatawarehouseQueryCmd() {
        return datawarehouseQueryCmd;
    }

    public void setDatawarehouseQueryCmd(DatawarehouseQueryCmd datawarehouseQueryCmd) {
        this.datawarehouseQueryCmd = datawarehouseQueryCmd;
    }

    public List<DataField> getDataFields() {
        return dataFields;
    }

    public void setDataFields(List<DataField> dataFields) {
        this.dataFields = dataFields;
    }

    public Map<String, String> getForignMap() {
        return forignMap;
    }

    public void setForignMap(Map<String, String> forignMap) {
        this.forignMap = forignMap;
    }

    public Map<DataField, Datawarehouse> getForignDatawarehouseMap() {
        return forignDatawarehouseMap;
    }

    public void setForignDatawarehouseMap(Map<DataField, Datawarehouse> forignDatawarehouseMap) {
        this.forignDatawarehouseMap = forignDatawarehouseMap;
    }

    public Map<Datawarehouse, DataField> getForignDataFieldMap() {
        return forignDataFieldMap;
    }

    public void setForignDataFieldMap(Map<Datawarehouse, DataField> forignDataFieldMap) {
        this.forignDataFieldMap = forignDataFieldMap;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getFilterColumnName() {
        return filterColumnName;
    }

    public void setFilterColumnName(String filterColumnName) {
        this.filterColumnName = filterColumnName;
    }

    public List<List<String>> getFilterValues() {
        return filterValues;
    }

    public void setFilterValues(List<List<String>> filterValues) {
        this.filterValues = filterValues;
    }

    /**
     * Replaces any earlier filterValues with groups of at most 1000 built by ListUtils.splitLists.
     * For example, 2500 values give groups of 1000, 1000 and 500, a list under 1000 becomes one
     * group holding that same list, and null or empty gives an empty outer list. The groups are
     * subList views of the argument, so later edits to it show through.
     */
    public void setSimpleFilterValues(List<String> simpleFilterValues) {
        this.filterValues = ListUtils.splitLists(simpleFilterValues);
    }

    public Map<DataField, DataField> getForignDataFieldMap1() {
        return forignDataFieldMap1;
    }

    public void setForignDataFieldMap1(Map<DataField, DataField> forignDataFieldMap1) {
        this.forignDataFieldMap1 = forignDataFieldMap1;
    }
}

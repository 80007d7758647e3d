/*
 * Carries the inputs of a data query against one data warehouse: the warehouse and collection ids,
 * the caller's account, admin flag and department, a JSON search text, and column filters. Filters
 * take two shapes: a column name with nested value lists, set directly or built from a flat list,
 * and free entries in queryDataMap. Defaults keep searchType at 0 and queryDataMap empty rather
 * than null.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataQueryCmd extends QueryCommand {

    private Long datawarehouseId;

    private String searchJSON;

    /**
     * This is a Boolean wrapper, so an admin flag that was never set stays null, which is distinct
     * from false.
     */
    private Boolean admin;

    private Long collectionId;

    private Long accountId;

    private DepartmentAssoc departmentAssoc;

    private Integer existPri;

    private String filterField;

    private String departmentCode;

    /**
     * JavaBeans keeps a property name unchanged when its first two letters are capitals. getID,
     * getPOINT_OF_TIME and the accessors below therefore bind as ID, POINT_OF_TIME, DATA_RESOURCE
     * and PUSH_OF_TIME, and renaming an accessor changes the key that binders look for.
     */
    private String ID;

    private String POINT_OF_TIME;

    private String DATA_RESOURCE;

    private String PUSH_OF_TIME;
    /**
     * Starts as an empty HashMap so callers can put entries without a null check. setQueryDataMap
     * replaces the instance, and passing null to it makes the getter return null.
     */
    private Map<String, Object> queryDataMap = new HashMap<>();
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Holds 0 until it is set, though setSearchType can still store null.
     */
    private Integer searchType = 0;

    private String filterColumnName; //查询列名

    private List<List<String>> filterValues; //匹配的值

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getSearchJSON() {
        return searchJSON;
    }

    public void setSearchJSON(String searchJSON) {
        this.searchJSON = searchJSON;
    }

    public Long getDatawarehouseId() {
        return datawarehouseId;
    }

    public void setDatawarehouseId(Long datawarehouseId) {
        this.datawarehouseId = datawarehouseId;
    }

    public Boolean getAdmin() {
        return admin;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }


    public Long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }


    /**
     * Returns the live map rather than a copy, so entries a caller adds go straight into this
     * command.
     */
    public Map<String, Object> getQueryDataMap() {
        return queryDataMap;
    }

    public void setQueryDataMap(Map<String, Object> queryDataMap) {
        this.queryDataMap = queryDataMap;
    }

    public DepartmentAssoc getDepartmentAssoc() {
        return departmentAssoc;
    }

    public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
        this.departmentAssoc = departmentAssoc;
    }

    public String getFilterField() {
        return filterField;
    }

    public void setFilterField(String filterField) {
        this.filterField = filterField;
    }

    public Integer getExistPri() {
        return existPri;
    }

    public void setExistPri(Integer existPri) {
        this.existPri = existPri;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getPOINT_OF_TIME() {
        return POINT_OF_TIME;
    }

    public void setPOINT_OF_TIME(String POINT_OF_TIME) {
        this.POINT_OF_TIME = POINT_OF_TIME;
    }

    public String getDATA_RESOURCE() {
        return DATA_RESOURCE;
    }

    public void setDATA_RESOURCE(String DATA_RESOURCE) {
        this.DATA_RESOURCE = DATA_RESOURCE;
    }

    public String getPUSH_OF_TIME() {
        return PUSH_OF_TIME;
    }

    public void setPUSH_OF_TIME(String PUSH_OF_TIME) {
        this.PUSH_OF_TIME = PUSH_OF_TIME;
    }

    public String getFilterColumnName() {
        return filterColumnName;
    }

    public void setFilterColumnName(String filterColumnName) {
        this.filterColumnName = filterColumnName;
    }

    public Integer getSearchType() {
        return searchType;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    public List<List<String>> getFilterValues() {
        return filterValues;
    }

    public void setFilterValues(List<List<String>> filterValues) {
        this.filterValues = filterValues;
    }

    public void setSimpleFilterValues(List<String> simpleFilterValues){
        // Builds the nested form from a flat list through ListUtils.splitLists and replaces any
        // filterValues set earlier. The splitting rule lives in ListUtils.
        List<List<String>> filterValues = ListUtils.splitLists(simpleFilterValues);
        this.filterValues =  filterValues;
    }

}

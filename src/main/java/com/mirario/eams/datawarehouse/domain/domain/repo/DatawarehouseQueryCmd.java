/*
 * Carries the filter values for searching datawarehouse records, on top of whatever QueryCommand
 * supplies. Exact and "Like" fields are kept as separate pairs, so one property can be matched
 * either exactly or by pattern. The pairs cover the business table name, physical table name,
 * linked warehouse ids and statistical time. Association objects cover table type, category and
 * mold, alongside a free keyword, an admin flag and the list of columns to return. Most fields are
 * protected for subclasses, while queryItem, admin and containColumns are private and reachable
 * only through the accessors.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.basecodes.domain.model.TableTypeAssoc;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;

import java.util.ArrayList;
import java.util.List;

/** 数据仓库表 查询命令对象. */
public class DatawarehouseQueryCmd extends QueryCommand {

    /** 业务表名 */
    protected String businessTableName;

    /** 业务表名 like 查询 */
    protected String businessTableNameLike;
    /**
     * 查询关键字
     */
    private String queryItem;
    /** 物理表名(英文形式:wz_AWZWWQ;拼音形式:wz_AWZWW) */
    protected String physicsTableName;

    /** 物理表名(英文形式:wz_AWZWWQ;拼音形式:wz_AWZWW) like 查询 */
    protected String physicsTableNameLike;
    /** 业务表类型[下拉选] */
    protected TableTypeAssoc tableTypeAssoc;

    /** 关联数据仓库（上报子表）(多选的)（基础数据和外部引入数据为空） */
    protected String datawareHouseIds;

    /** 关联数据仓库（上报子表）(多选的)（基础数据和外部引入数据为空） like 查询 */
    protected String datawareHouseIdsLike;
    /** 业务表类型[下拉选] */
    protected TableCategoryAssoc tableCategoryAssoc;

    /** 学期（便于查询单个学期的数据） */
    protected String statisticalTime;

    /** 学期（便于查询单个学期的数据） like 查询 */
    protected String statisticalTimeLike;
    /** 业务表类型[下拉选] */
    protected TableMoldAssoc tableMoldAssoc;
    /**
     * 是否基础代码(1代表基础代码,0为非数据仓库,可以互相使用切换,不可使用admin切换,无其他区别)
     */
    private Boolean admin;

    /**
     * 需要返回数据库哪几列组成最后的文档
     */
    private List<String> containColumns = new ArrayList<>();

    /**
     * Returns the field itself, not a copy, so adding to the returned list changes this command.
     * It starts as an empty ArrayList, so it is non-null unless a setter call stores null.
     */
    public List<String> getContainColumns() {
        return containColumns;
    }

    /**
     * Stores the given reference as is. Passing null replaces the default empty list, and later
     * getContainColumns calls then return null.
     */
    public void setContainColumns(List<String> containColumns) {
        this.containColumns = containColumns;
    }

    public String getBusinessTableName() {
        return businessTableName;
    }

    public void setBusinessTableName(String businessTableName) {
        this.businessTableName = businessTableName;
    }

    public String getBusinessTableNameLike() {
        return businessTableNameLike;
    }

    public void setBusinessTableNameLike(String businessTableNameLike) {
        this.businessTableNameLike = businessTableNameLike;
    }

    /**
     * queryItem is private, unlike most filters here, so subclasses must read it through this
     * getter.
     */
    public String getQueryItem() {
        return queryItem;
    }

    public void setQueryItem(String queryItem) {
        this.queryItem = queryItem;
    }

    public String getPhysicsTableName() {
        return physicsTableName;
    }

    public void setPhysicsTableName(String physicsTableName) {
        this.physicsTableName = physicsTableName;
    }

    public String getPhysicsTableNameLike() {
        return physicsTableNameLike;
    }

    public void setPhysicsTableNameLike(String physicsTableNameLike) {
        this.physicsTableNameLike = physicsTableNameLike;
    }

    public TableTypeAssoc getTableTypeAssoc() {
        return tableTypeAssoc;
    }

    public void setTableTypeAssoc(TableTypeAssoc tableTypeAssoc) {
        this.tableTypeAssoc = tableTypeAssoc;
    }

    /**
     * datawareHouseIds is held as one String rather than a collection, so any list of ids must
     * already be joined into that string.
     */
    public String getDatawareHouseIds() {
        return datawareHouseIds;
    }

    public void setDatawareHouseIds(String datawareHouseIds) {
        this.datawareHouseIds = datawareHouseIds;
    }

    public String getDatawareHouseIdsLike() {
        return datawareHouseIdsLike;
    }

    public void setDatawareHouseIdsLike(String datawareHouseIdsLike) {
        this.datawareHouseIdsLike = datawareHouseIdsLike;
    }

    public TableCategoryAssoc getTableCategoryAssoc() {
        return tableCategoryAssoc;
    }

    public void setTableCategoryAssoc(TableCategoryAssoc tableCategoryAssoc) {
        this.tableCategoryAssoc = tableCategoryAssoc;
    }

    public String getStatisticalTime() {
        return statisticalTime;
    }

    public void setStatisticalTime(String statisticalTime) {
        this.statisticalTime = statisticalTime;
    }

    public String getStatisticalTimeLike() {
        return statisticalTimeLike;
    }

    public void setStatisticalTimeLike(String statisticalTimeLike) {
        this.statisticalTimeLike = statisticalTimeLike;
    }

    public TableMoldAssoc getTableMoldAssoc() {
        return tableMoldAssoc;
    }

    public void setTableMoldAssoc(TableMoldAssoc tableMoldAssoc) {
        this.tableMoldAssoc = tableMoldAssoc;
    }

    /**
     * Returns a Boolean that may be null when never set. Unboxing it straight into a boolean would
     * then throw a NullPointerException, so check for null first.
     */
    public Boolean getAdmin() {
        return admin;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }
}

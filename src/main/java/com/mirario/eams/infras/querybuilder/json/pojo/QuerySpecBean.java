/*
 * Holds the parts of a query as plain serializable state: the fields to return, the data sources,
 * the sort order, paging, the group names and two GroupCriterionBean trees. Each list field starts
 * as an empty list, so a new bean can be filled through its getters. Paging and both criterion
 * groups start null. Getters hand back the live lists rather than copies, and setters store the
 * given list itself.
 */
package com.mirario.eams.infras.querybuilder.json.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuerySpecBean implements Serializable {

    private static final long serialVersionUID = 4646635706836782644L;

    private List<NameBean> returnFields = new ArrayList<NameBean>();

    private List<NameBean> dataSources = new ArrayList<NameBean>();

    private List<SortBean> sorts = new ArrayList<SortBean>();

    /**
     * No default page; this stays null until setQueryPage is called.
     */
    private QueryPageBean queryPage;

    private List<String> groups = new ArrayList<String>();

    private GroupCriterionBean groupCriteriaBean;

    private GroupCriterionBean queryCriteriaBean;

    public GroupCriterionBean getQueryCriteriaBean() {
        return queryCriteriaBean;
    }

    public void setQueryCriteriaBean(GroupCriterionBean queryCriteriaBean) {
        this.queryCriteriaBean = queryCriteriaBean;
    }

    public GroupCriterionBean getGroupCriteriaBean() {
        return groupCriteriaBean;
    }

    public void setGroupCriteriaBean(GroupCriterionBean groupCriteriaBean) {
        this.groupCriteriaBean = groupCriteriaBean;
    }

    public QueryPageBean getQueryPage() {
        return queryPage;
    }

    public void setQueryPage(QueryPageBean queryPage) {
        this.queryPage = queryPage;
    }

    public List<String> getGroups() {
        return groups;
    }

    /**
     * Replaces the default list with the caller's list, so passing null makes getGroups return
     * null afterwards; the same holds for the other list setters.
     */
    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    public List<SortBean> getSorts() {
        return sorts;
    }

    public void setSorts(List<SortBean> sorts) {
        this.sorts = sorts;
    }

    public List<NameBean> getReturnFields() {
        return returnFields;
    }

    public void setReturnFields(List<NameBean> returnFields) {
        this.returnFields = returnFields;
    }

    public List<NameBean> getDataSources() {
        return dataSources;
    }

    public void setDataSources(List<NameBean> dataSources) {
        this.dataSources = dataSources;
    }

}

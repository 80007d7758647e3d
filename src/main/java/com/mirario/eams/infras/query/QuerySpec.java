/*
 * Mutable, chainable description of a query: returned fields, data sources, a criteria tree,
 * sorts, group fields, criteria for the groups, and paging. Each add or set method changes this
 * object and returns it, so calls chain. List entries keep call order, while the two criteria
 * trees and the page are replaced when set again. A ConcreteQueryBuilder reads the spec through
 * the getters to produce its target query. The criteria and the page stay null until they are set.
 */
package com.mirario.eams.infras.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QuerySpec {

    /**
     * The lists are final and only grow; nothing in this class removes entries.
     */
    private final List<Name> returnFields = new ArrayList<>();
    private final List<Name> dataSources = new ArrayList<>();
    private GroupCriterion queryCriteria;
    private final List<Sort> sorts = new ArrayList<>();
    private final List<String> groups = new ArrayList<>();
    private GroupCriterion groupCriteria;
    /**
     * Replaced, not merged, by each setQueryPage call.
     */
    private QueryPage queryPage;

    /**
     * return fields
     *
     * @param field
     * @return
     */
    public QuerySpec addReturnField(String field) {
        // Rejects null here with a select-specific message, before Name's own assertion would
        // fail.
        if (field == null) {
            throw new IllegalArgumentException(" select field name can not be null. ");
        }

        returnFields.add(new Name(field));
        return this;
    }

    /**
     * return fields
     *
     * @param field
     * @param alias
     * @return
     */
    public QuerySpec addReturnField(String field, String alias) {
        if (field == null) {
            throw new IllegalArgumentException(" select field name can not be null. ");
        }

        returnFields.add(new Name(field, alias));
        return this;
    }

    /**
     * return fields
     *
     * @param field
     * @return
     */
    public QuerySpec addReturnField(Name field) {
        if (field == null) {
            throw new IllegalArgumentException(" select field can not be null. ");
        }
        returnFields.add(field);
        return this;
    }

    /**
     * return fields
     *
     * @param otherFields
     * @return
     */
    public QuerySpec addReturnFields(Name... otherFields) {
        // Only a null array is rejected. Elements are appended as given, in order, and an empty
        // array changes nothing.
        if (otherFields == null) {
            throw new IllegalArgumentException(" select fields can not be null. ");
        }

        if (otherFields.length > 0) {
            returnFields.addAll(Arrays.asList(otherFields));
        }

        return this;
    }

    /**
     * from datas
     *
     * @param dataSource
     * @return
     */
    public QuerySpec addDataSource(String dataSource) {
        if (dataSource == null) {
            throw new IllegalArgumentException(" from data name can not be null. ");
        }

        // Same null check as addReturnField, applied to source names.
        dataSources.add(new Name(dataSource));
        return this;
    }

    /**
     * from datas
     *
     * @param dataSource
     * @param alias
     * @return
     */
    public QuerySpec addDataSource(String dataSource, String alias) {
        if (dataSource == null) {
            throw new IllegalArgumentException(" from data name can not be null. ");
        }

        dataSources.add(new Name(dataSource, alias));
        return this;
    }

    /**
     * from datas
     *
     * @param dataSource
     * @return
     */
    public QuerySpec addDataSource(Name dataSource) {
        // The Name instance is stored as given, not copied.
        if (dataSource == null) {
            throw new IllegalArgumentException(" from data can not be null. ");
        }
        dataSources.add(dataSource);
        return this;
    }

    /**
     * from datas
     *
     * @param otherDataSources
     * @return
     */
    public QuerySpec addDataSources(Name... otherDataSources) {
        if (otherDataSources == null) {
            throw new IllegalArgumentException(" from datas can not be null. ");
        }

        if (otherDataSources.length > 0) {
            dataSources.addAll(Arrays.asList(otherDataSources));
        }

        return this;
    }

    /**
     * set the query criteria
     *
     * @param queryCriteria
     * @return
     */
    public QuerySpec setQueryCriteria(GroupCriterion queryCriteria) {
        // Replaces any earlier criteria; passing null clears the filter.
        this.queryCriteria = queryCriteria;
        return this;
    }

    /**
     * add sort field
     *
     * @param otherSorts
     * @return
     */
    public QuerySpec addSorts(Sort... otherSorts) {
        if (otherSorts == null) {
            throw new IllegalArgumentException(" sorts can not be null. ");
        }

        // Sorts keep call order; an empty array changes nothing.
        if (otherSorts.length > 0) {
            sorts.addAll(Arrays.asList(otherSorts));
        }

        return this;
    }

    /**
     * add sort field
     *
     * @param field
     * @param sortType
     * @return
     */
    public QuerySpec addSort(String field, SortType sortType) {
        if (field == null) {
            throw new IllegalArgumentException(" sort field can not be null. ");
        }

        // sortType is not checked and is passed to Sort as given.
        sorts.add(new Sort(field, sortType));

        return this;
    }

    /**
     * add sort
     *
     * @param sort
     * @return
     */
    public QuerySpec addSort(Sort sort){
        // Unlike the other add methods, a null Sort is ignored instead of rejected.
        if(sort==null){
            return this;
        }
        sorts.add(sort);
        return this;
    }

    /**
     * add groups
     *
     * @param otherGroups
     * @return
     */
    public QuerySpec addGroups(String... otherGroups) {
        // Only the array is checked; group names are appended in call order.
        if (otherGroups == null) {
            throw new IllegalArgumentException(" groups can not be null. ");
        }

        if (otherGroups.length > 0) {
            groups.addAll(Arrays.asList(otherGroups));
        }

        return this;
    }

    /**
     * set group criteria
     *
     * @param groupCriteria
     * @return
     */
    public QuerySpec setGroupCriteria(GroupCriterion groupCriteria) {
        // Replaces any earlier group criteria; passing null clears them.
        this.groupCriteria = groupCriteria;
        return this;
    }

    /**
     * set query paging
     *
     * @param pageNo   page number
     * @param pageSize page size
     * @return
     */
    public QuerySpec setQueryPage(int pageNo, int pageSize) {
        // Builds a QueryPage from the two numbers and stores it through the other overload, so
        // both paths set the same field.
        return setQueryPage(new QueryPage(pageNo, pageSize));
    }

    /**
     * set query paging
     *
     * @param queryPage
     * @return
     */
    public QuerySpec setQueryPage(QueryPage queryPage) {
        this.queryPage = queryPage;
        return this;
    }

    /**
     * Read-only view backed by the live list, so later add calls show through it; modifying it
     * throws UnsupportedOperationException.
     */
    public List<Name> getReturnFields() {
        return Collections.unmodifiableList(this.returnFields);
    }
    

    public List<Name> getDataSources() {
        return Collections.unmodifiableList(this.dataSources);
    }

    /**
     * Returns null when no criteria were set.
     */
    public GroupCriterion getQueryCriteria() {
        return this.queryCriteria;
    }

    public List<Sort> getSorts() {
        return Collections.unmodifiableList(this.sorts);
    }

    /**
     * Read-only view, like the other list getters.
     */
    public List<String> getGroups() {
        return Collections.unmodifiableList(this.groups);
    }

    public GroupCriterion getGroupCriteria() {
        return this.groupCriteria;
    }

    /**
     * Returns null until setQueryPage is called.
     */
    public QueryPage getQueryPage() {
        return this.queryPage;
    }
}

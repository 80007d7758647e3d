/*
 * Turns a JSON query description into a QuerySpec in two passes. deserizlize first lets fastjson
 * bind the text to a QuerySpecBean, and QuerySpecJSONProcessor handles the keys that map onto no
 * bean property, building bean trees for the query and group criteria. copyProperties then copies
 * data sources, return fields, paging, sorts and groups onto a new QuerySpec and creates a root
 * AND or OR for each criteria tree. genSubCriteria fills each root recursively from its bean tree,
 * and getComparison maps every comparison string to a Comparison constant.
 */
package com.mirario.eams.infras.querybuilder.json;

import com.alibaba.fastjson.JSON;
import com.mirario.eams.infras.query.CommonCriterion;
import com.mirario.eams.infras.query.Comparison;
import com.mirario.eams.infras.query.Criterion;
import com.mirario.eams.infras.query.CriterionFactory;
import com.mirario.eams.infras.query.FieldCriterion;
import com.mirario.eams.infras.query.GroupCriterion;
import com.mirario.eams.infras.query.QuerySpec;
import com.mirario.eams.infras.query.SortType;
import com.mirario.eams.infras.querybuilder.json.pojo.CommonCriterionBean;
import com.mirario.eams.infras.querybuilder.json.pojo.CriterionBean;
import com.mirario.eams.infras.querybuilder.json.pojo.FieldCriterionBean;
import com.mirario.eams.infras.querybuilder.json.pojo.GroupCriterionBean;
import com.mirario.eams.infras.querybuilder.json.pojo.NameBean;
import com.mirario.eams.infras.querybuilder.json.pojo.NotCriterionBean;
import com.mirario.eams.infras.querybuilder.json.pojo.QueryPageBean;
import com.mirario.eams.infras.querybuilder.json.pojo.QuerySpecBean;
import com.mirario.eams.infras.querybuilder.json.pojo.SortBean;

import java.util.List;

/**
 * Holds only static members, and the private constructor keeps it from being instantiated;
 * QuerySpecJSONProcessor imports the constants below to read the criteria JSON.
 */
public class JSONQuerySpecDeserizlizer {

    private JSONQuerySpecDeserizlizer() {
    }

    /**
     * Keys of a field criterion object: the field name and the value it is compared with.
     */
    public static final String FIELD_FIELD = "field";
    public static final String FIELD_VALUE = "value";
    /**
     * Key of the comparison operator, used by both field and common criteria; getComparison
     * accepts its values in any letter case.
     */
    public static final String COMPARISON = "comparison";
    /**
     * Keys of a common criterion, which carries a left and a right field around a comparison.
     */
    public static final String COMMON_LEFT = "leftField";
    public static final String COMMON_RIGHT = "rightField";
    /**
     * The processor matches these logic words exactly, but copyProperties and genSubCriteria
     * compare them case-insensitively; "and" and "or" name group criteria, while "not" wraps a
     * single criterion.
     */
    public static final String LOGIC_AND = "and";
    public static final String LOGIC_OR = "or";
    public static final String LOGIC_NOT = "not";
    /**
     * The two top-level keys whose values the processor turns into criteria trees.
     */
    public static final String QUERY_CRITERIA = "queryCriteria";
    public static final String GROUP_CRITERIA = "groupCriteria";

    /**
     * A new processor is made for each call. Malformed text, an unsupported criteria key or an
     * unknown comparison all surface here as exceptions.
     */
    public static QuerySpec deserizlize(String queryJSON) {
        QuerySpecJSONProcessor processor = new QuerySpecJSONProcessor();
        QuerySpecBean querySpecBean = JSON.parseObject(queryJSON, QuerySpecBean.class, processor);
        return copyProperties(querySpecBean);
    }

    /**
     * Every list getter and getQueryPage must return non-null here, because each one is
     * dereferenced without a check; entries are added in list order.
     */
    private static QuerySpec copyProperties(QuerySpecBean querySpecBean) {
        QuerySpec querySpec = new QuerySpec();
        List<NameBean> dataSources = querySpecBean.getDataSources();
        for (NameBean dataSource : dataSources) {
            querySpec.addDataSource(dataSource.getName(), dataSource.getAlias());
        }
        List<NameBean> returnFields = querySpecBean.getReturnFields();
        for (NameBean returnField : returnFields) {
            querySpec.addReturnField(returnField.getName(), returnField.getAlias());
        }
        QueryPageBean queryPage = querySpecBean.getQueryPage();
        querySpec.setQueryPage(queryPage.getPageNo(), queryPage.getRowsPerPage());
        List<SortBean> sorts = querySpecBean.getSorts();
        for (SortBean sort : sorts) {
            SortType sortType;
            // Any sort type other than a case-insensitive "asc" or "mr", including null, becomes DESC.
            if (SortType.ASC.toString().equalsIgnoreCase(sort.getType())) {
                sortType = SortType.ASC;
            } else if (SortType.MR.toString().equalsIgnoreCase(sort.getType())) {
                sortType = SortType.MR;
            } else {
                sortType = SortType.DESC;
            }
            querySpec.addSort(sort.getName(), sortType);
        }
        List<String> groups = querySpecBean.getGroups();
        for (String group : groups) {
            querySpec.addGroups(group);
        }
        // A root group is set only when the spec has none and the bean's logic is and or or. With
        // any other logic, whatever getQueryCriteria returns is handed to genSubCriteria as the
        // parent.
        if (querySpecBean.getQueryCriteriaBean() != null) {
            if (querySpec.getQueryCriteria() == null) {
                if (LOGIC_AND.equalsIgnoreCase(querySpecBean.getQueryCriteriaBean().getLogic())) {
                    querySpec.setQueryCriteria(CriterionFactory.AND());
                } else if (LOGIC_OR.equalsIgnoreCase(querySpecBean.getQueryCriteriaBean().getLogic())) {
                    querySpec.setQueryCriteria(CriterionFactory.OR());
                }
            }
            genSubCriteria(querySpecBean.getQueryCriteriaBean(), querySpec.getQueryCriteria());
        }
        // The group criteria follow the same steps, but into a tree kept apart from the query
        // criteria.
        if (querySpecBean.getGroupCriteriaBean() != null) {
            if (querySpec.getGroupCriteria() == null) {
                if (LOGIC_AND.equalsIgnoreCase(querySpecBean.getGroupCriteriaBean().getLogic())) {
                    querySpec.setGroupCriteria(CriterionFactory.AND());
                } else if (LOGIC_OR.equalsIgnoreCase(querySpecBean.getGroupCriteriaBean().getLogic())) {
                    querySpec.setGroupCriteria(CriterionFactory.OR());
                }
            }
            genSubCriteria(querySpecBean.getGroupCriteriaBean(), querySpec.getGroupCriteria());
        }
        return querySpec;
    }

    /**
     * Mirrors a bean tree into a criterion tree. A bean that is not a group adds nothing; for a
     * group bean, each child appends a matching criterion to criterion, which must then be a
     * GroupCriterion. Nested groups are filled by recursion. For example, a bean and[field(age,
     * gt, 18), or[...]] adds FIELD(GT, age, 18) and then an OR() that the recursive call fills.
     */
    private static void genSubCriteria(CriterionBean criterionBean, Criterion criterion) {
        if (GroupCriterionBean.class.isAssignableFrom(criterionBean.getClass())) {
            GroupCriterionBean groupCriterionBean = (GroupCriterionBean) criterionBean;
            for (int i = 0; i < groupCriterionBean.getSubCriteria().size(); i++) {
                CriterionBean subCriterionBean = groupCriterionBean.getSubCriteria().get(i);
                if (GroupCriterionBean.class.isAssignableFrom(subCriterionBean.getClass())) {
                    GroupCriterionBean subGroupCriterionBean = (GroupCriterionBean) subCriterionBean;
                    int count = ((GroupCriterion) criterion).getSubCriteria().size();
                    if (LOGIC_AND.equalsIgnoreCase(subGroupCriterionBean.getLogic())) {
                        ((GroupCriterion) criterion).add(CriterionFactory.AND());
                    } else if (LOGIC_OR.equalsIgnoreCase(subGroupCriterionBean.getLogic())) {
                        ((GroupCriterion) criterion).add(CriterionFactory.OR());
                    }
                    // The new child was appended at index count, so get(count) reaches it; a logic
                    // other than "and" or "or" adds nothing, and its children are not built.
                    if (((GroupCriterion) criterion).getSubCriteria().size() > count) {
                        genSubCriteria(subGroupCriterionBean, ((GroupCriterion) criterion).getSubCriteria().get(count));
                    }
                } else if (NotCriterionBean.class.isAssignableFrom(subCriterionBean.getClass())) {
                    NotCriterionBean subNotCriterionBean = (NotCriterionBean) subCriterionBean;
                    if (GroupCriterionBean.class.isAssignableFrom(subNotCriterionBean.getCriterionBean().getClass())) {
                        GroupCriterionBean subGroupCriterionBean = (GroupCriterionBean) subNotCriterionBean.getCriterionBean();
                        GroupCriterion groupCriterion = null;
                        if (LOGIC_AND.equalsIgnoreCase(subGroupCriterionBean.getLogic())) {
                            groupCriterion = CriterionFactory.AND();
                        } else if (LOGIC_OR.equalsIgnoreCase(subGroupCriterionBean.getLogic())) {
                            groupCriterion = CriterionFactory.OR();
                        }
                        ((GroupCriterion) criterion).add(CriterionFactory.NOT(groupCriterion));
                        genSubCriteria(subGroupCriterionBean, groupCriterion);
                    } else if(CommonCriterionBean.class.isAssignableFrom(subNotCriterionBean.getCriterionBean().getClass())) {
                        CommonCriterionBean subCommonCriterionBean = (CommonCriterionBean) subNotCriterionBean.getCriterionBean();
                        CommonCriterion commonCriterion = CriterionFactory.COMMON(subCommonCriterionBean.getLeftField(), getComparison(subCommonCriterionBean.getComparison()), subCommonCriterionBean.getRightField());
                        ((GroupCriterion) criterion).add(CriterionFactory.NOT(commonCriterion));
                    }else {
                        // Any inner bean that is neither a group nor a common bean is cast to a
                        // field bean.
                        FieldCriterionBean subFieldCriterionBean = (FieldCriterionBean) subNotCriterionBean.getCriterionBean();
                        FieldCriterion fieldCriterion = CriterionFactory.FIELD(getComparison(subFieldCriterionBean.getComparison()), subFieldCriterionBean.getField(), subFieldCriterionBean.getValue());
                        ((GroupCriterion) criterion).add(CriterionFactory.NOT(fieldCriterion));
                    }
                } else if (CommonCriterionBean.class.isAssignableFrom(subCriterionBean.getClass())) {
                    CommonCriterionBean subCommonCriterionBean = (CommonCriterionBean) subCriterionBean;
                    ((GroupCriterion) criterion).add(CriterionFactory.COMMON(subCommonCriterionBean.getLeftField(), getComparison(subCommonCriterionBean.getComparison()), subCommonCriterionBean.getRightField()));
                } else {
                    // Every remaining child is cast to a field bean.
                    FieldCriterionBean subFieldCriterionBean = (FieldCriterionBean) subCriterionBean;
                    ((GroupCriterion) criterion).add(CriterionFactory.FIELD(getComparison(subFieldCriterionBean.getComparison()), subFieldCriterionBean.getField(), subFieldCriterionBean.getValue()));
                }
            }
        }
    }

    /**
     * Upper-cases the text before matching, so "gte" and "Gte" both give Comparison.GTE. A null
     * string fails at toUpperCase, and any other text, such as "between", throws
     * IllegalArgumentException.
     */
    private static Comparison getComparison(String comparison) {
        switch (comparison.toUpperCase()) {
            case "EQ":
                return Comparison.EQ;
            case "NE":
                return Comparison.NE;
            case "GT":
                return Comparison.GT;
            case "GTE":
                return Comparison.GTE;
            case "LT":
                return Comparison.LT;
            case "LTE":
                return Comparison.LTE;
            case "LIKE":
                return Comparison.LIKE;
            case "EXISTS":
                return Comparison.EXISTS;
            case "NEXISTS":
                return Comparison.NEXISTS;
            case "IN":
                return Comparison.IN;
            case "NIN":
                return Comparison.NIN;
            case "NULL":
                return Comparison.NULL;
            case "NNULL":
                return Comparison.NNULL;
            default:
                throw new IllegalArgumentException(" unsupported comparison. ");
        }

    }

}

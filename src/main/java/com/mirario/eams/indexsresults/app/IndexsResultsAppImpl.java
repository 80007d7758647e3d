/*
 * Builds the index-results search page and computes and stores per-department index results. The
 * read path gathers teaching departments, the indexes of one index category and their department
 * weights, then turns stored results into one table row per index, a weighted totals row and a
 * dense ranking row. Two write paths compute original, derived and converted values through
 * FormulaApp and the rule tables. executeSave compares against existing rows to insert or update.
 * saveindexValue deletes rows for a collection time and its indexes before batch-inserting fresh
 * ones. Derived values are mapped onto a scoring range by the min/max helpers, which also assign
 * ranks.
 */
package com.mirario.eams.indexsresults.app;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.mirario.eams.collectiontaskmanager.domain.repo.CollectionTaskManagerRepository;
import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;
import com.mirario.eams.formula.app.FormulaApp;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryQueryCmd;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryRepository;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailQueryCmd;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.indexsresults.app.viewmodel.IndexsResultsSearchVm;
import com.mirario.eams.indexsresults.app.viewmodel.factory.IndexsResultsInfoVmFactory;
import com.mirario.eams.indexsresults.app.viewmodel.factory.IndexsResultsSearchVmFactory;
import com.mirario.eams.indexsresults.app.viewmodel.factory.IndexsResultsVmFactory;
import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.indexsresults.domain.model.IndexsResultsModel;
import com.mirario.eams.indexsresults.domain.repo.IndexsResultsQueryCmd;
import com.mirario.eams.indexsresults.domain.repo.IndexsResultsRepository;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesQueryCmd;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesRepository;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.indexsrulesystem.domain.repo.IndexsRulesSystemQueryCmd;
import com.mirario.eams.indexsrulesystem.domain.repo.IndexsRulesSystemRepository;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingQueryCmd;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingRepository;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.domain.BaseRootEntity;
import com.mirario.eams.infras.domain.RootI18nCodeModel;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.query.SortType;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import jodd.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean whose methods share no mutable state between calls; every map and list is built per
 * call from the injected repositories, so the methods can be called in any order.
 */
@Component
public class IndexsResultsAppImpl implements IndexsResultsApp {

    private static final Logger LOG = LoggerFactory.getLogger(IndexsResultsAppImpl.class);

    @Autowired
    protected IndexsResultsRepository indexsResultsRepository;

    @Autowired
    protected IndexsResultsVmFactory indexsResultsVmFactory;

    @Autowired
    protected IndexsResultsSearchVmFactory indexsResultsSearchVmFactory;

    @Autowired
    protected IndexsResultsInfoVmFactory indexsResultsInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ObjectMapper mapper;

    @Autowired
    protected DepartmentRepository departmentRepository;

    @Autowired
    protected CollectionTaskManagerRepository collectionTaskManagerRepository;

    @Autowired
    protected IndexSystemRepository indexSystemRepository;

    @Autowired
    protected IndexsRepository indexsRepository;

    @Autowired
    protected IndexCategoryRepository indexCategoryRepository;

    @Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;

    @Autowired
    protected IndexWeightingRepository indexWeightingRepository;

    @Autowired
    protected FormulaApp formulaApp;

    @Autowired
    protected IndexsRulesRepository indexsRulesRepository;

    @Autowired
    protected IndexsRulesSystemRepository indexsRulesSystemRepository;


    /**
     * Returns only the search-box options, merged from getBasecodeDatum under the keys
     * "departments", "collectionTaskManagers" and "categoryList".
     */
    @Override
    public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        // 搜索框
        datum.putAll(this.getBasecodeDatum());

        return datum;
    }

    /**
     * Departments are fetched with the teaching flag 1L, the same flag used by every query in this
     * class, so the options match the departments the result tables are built for.
     */
    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>();
        // 教学单位
        datum.put("departments", departmentRepository.getDepartmentIsTeaching(1L));
        // 采集时间
        datum.put("collectionTaskManagers", collectionTaskManagerRepository.getCollectionTime());
        // 指标模式
        IndexCategoryQueryCmd queryCmd = new IndexCategoryQueryCmd();
        // A null page turns off paging, so every index category is returned as an option rather
        // than one page.
        queryCmd.setQueryPage__(null);
        List<IndexCategory> categoryList = indexCategoryRepository.advanceQuery(queryCmd);
        datum.put("categoryList", categoryList);
        return datum;
    }

    /**
     * The returned map always has "data" (the row list, possibly empty); "departmentList" is added
     * only when departments and indexes exist. Each row is a map keyed by "indexs" plus, per
     * department id, the suffixes originalValue, deriveValue, convertValue and ranks, e.g.
     * "5convertValue".
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map<String, Object> getSearchPageDatum(IndexsResultsQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        List<Map<String, Object>> data = new ArrayList<>();
        datum.put("data", data);

        // The caller's sort is kept here and then cleared on the command, so the result query is
        // unsorted and unpaged; the saved sort is applied later to the department columns, not to
        // the rows.
        Sort sort = queryCmd.getSort();
        queryCmd.setQueryPage__(null);
        queryCmd.setSort__(null);

        //获取指标模式 下 符合条件 的 教学单位
        List<Department> departmentList = departmentRepository.getByAssocsAndTeach(queryCmd.getDepartmentAssocs(), 1L);
        // Both early returns leave "data" as an empty list and no "departmentList", so callers
        // must tolerate a missing key.
        if (CollectionUtils.isEmpty(departmentList)) {
            LOG.warn("数据库无相应教学单位");
            return datum;
        }
        // 指标明细
        IndexCategoryDetailQueryCmd detailQueryCmd = new IndexCategoryDetailQueryCmd();
        detailQueryCmd.setQueryPage__(null);
        detailQueryCmd.setIndexCategoryAssoc(queryCmd.getIndexCategoryAssoc());
        List<IndexCategoryDetail> categoryDetailList = indexCategoryDetailRepository.advanceQuery(detailQueryCmd);
        // The category's detail rows give the index associations; the same list is later put on
        // queryCmd so stored results are limited to this category's indexes.
        List<IndexsAssoc> indexsAssocs = categoryDetailList.stream().map(IndexCategoryDetail::getIndexsAssoc)
                .collect(Collectors.toList());

        List<Indexs> indexsList = indexsRepository.getByAssocs(indexsAssocs);
        if (CollectionUtils.isEmpty(indexsList)) {
            LOG.warn("数据库无相应指标");
            return datum;
        }
        //获取教学单位-指标的权重
        IndexWeightingQueryCmd indexWeightingQueryCmd = new IndexWeightingQueryCmd();
        // Index ids and department ids are copied into arrays because the weighting query takes
        // Long arrays; the query returns weights for every pair of the two lists.
        Long[] indexIds = new Long[indexsList.size()];
        for (int i = 0; i < indexIds.length; i++) {
            indexIds[i] = indexsList.get(i).getId();
        }
        indexWeightingQueryCmd.setIndexsAssocList(indexIds);
        Long[] departmentIds = new Long[departmentList.size()];
        for (int i = 0; i < departmentIds.length; i++) {
            departmentIds[i] = departmentList.get(i).getId();
        }
        indexWeightingQueryCmd.setDepartmentAssocList(departmentIds);
        indexWeightingQueryCmd.setQueryPage__(null);
        indexWeightingQueryCmd.setSort__(null);
        List<IndexWeighting> indexWeightings = indexWeightingRepository.advanceQuery(indexWeightingQueryCmd);

        //获取符合条件的指标计算结果
        queryCmd.setIndexsAssocs(indexsAssocs);

        // Runs with the unpaged command, so all matching stored results come back in one list.
        List<IndexsResultsSearchVm> indexsResultsSearchVms = querySearchVm(queryCmd);
        Map<Long, List<IndexsResultsSearchVm>> indexsResultMap = new HashMap<>();
        // Key is "departmentId-indexId"; a blank or null weight becomes "0". Collectors.toMap
        // throws IllegalStateException if two weighting rows share a department and index.
        Map<String, String> departmentIndexWithWeightings =
                indexWeightings.stream().collect(Collectors.toMap(indexWeighting -> indexWeighting.getDepartmentAssoc().getId() + "-" + indexWeighting.getIndexAssoc().getId(),
                        w -> StringUtil.isEmpty(w.getWeighting()) ? "0" : w.getWeighting()));

        //处理 指标计算结果对象
        if (CollectionUtils.isNotEmpty(indexsResultsSearchVms)) {
            // Groups results by index id so each index row below needs one lookup instead of a
            // scan of every result.
            indexsResultsSearchVms.forEach(vm -> {
                Long indexs = vm.getIndexs().getId();
                if (indexsResultMap.containsKey(indexs)) {
                    indexsResultMap.get(indexs).add(vm);
                } else {
                    indexsResultMap.put(indexs, Lists.newArrayList(vm));
                }
            });
        }
        // totalResult keeps per-column running sums of value times weight, totalWeighting the
        // matching sums of weights; newTotalResult later holds their quotients. All three share
        // the department-suffixed keys of the rows.
        Map<String, String> totalResult = Maps.newHashMap();
        Map<String, String> newTotalResult = Maps.newHashMap();
        Map<String, String> totalWeighting = Maps.newHashMap();


        //开始加载指标数据
        for (Indexs indexs : indexsList) {
            Long indexId = indexs.getId();
            Map<String, Object> listMap = new HashMap<>();
            //根据指标id 在查询到的结果中匹配数据
            List<IndexsResultsSearchVm> indexsResultsSearchVmList = indexsResultMap.get(indexs.getId());
            // Second grouping by department id within one index; only the first result per
            // department is shown, so duplicates for a department and index are ignored.
            Map<Long, List<IndexsResultsSearchVm>> indexsResultByDepartmentMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(indexsResultsSearchVmList)) {
                indexsResultsSearchVmList.forEach(vm -> {
                    Long departmentId = vm.getDepartment().getId();
                    if (indexsResultByDepartmentMap.containsKey(departmentId)) {
                        indexsResultByDepartmentMap.get(departmentId).add(vm);
                    } else {
                        indexsResultByDepartmentMap.put(departmentId, Lists.newArrayList(vm));
                    }
                });
            }

            listMap.put("indexs", indexs.getName());
            //按教学单位开始加载指标明细数据
            for (Department department : departmentList) {
                // The four column keys are shared by the index rows, the totals and the ranking
                // row, which is how the front end lines up cells per department.
                String originKey = department.getId() + "originalValue";
                String deriveValueKey = department.getId() + "deriveValue";
                String convertKey = department.getId() + "convertValue";
                String ranksKey = department.getId() + "ranks";
                // Every department gets "0.0" sums and weights even if it has no result for any
                // index, so the totals row always has a cell for each department column.
                totalResult.putIfAbsent(originKey, "0.0");
                totalResult.putIfAbsent(deriveValueKey, "0.0");
                totalResult.putIfAbsent(convertKey, "0.0");
                totalResult.putIfAbsent(ranksKey, "0.0");
                totalWeighting.putIfAbsent(originKey, "0.0");
                totalWeighting.putIfAbsent(deriveValueKey, "0.0");
                totalWeighting.putIfAbsent(convertKey, "0.0");
                totalWeighting.putIfAbsent(ranksKey, "0.0");
                Long departmentId = department.getId();
                String weightingKey = departmentId + "-" + indexId;
                // A missing weight counts as 0, so that index adds nothing to the department's
                // sums or weights.
                Double weighting = Double.valueOf(departmentIndexWithWeightings.getOrDefault(weightingKey, "0"));
                //获取指标中当前教学单位的表现情况
                List<IndexsResultsSearchVm> resultsSearchVmList = indexsResultByDepartmentMap.get(department.getId());
                if (CollectionUtils.isNotEmpty(resultsSearchVmList)) {
                    // Null stored values read as "0"; an empty string passes through unchanged and
                    // sends the department to the else branch below.
                    String originalValue = resultsSearchVmList.get(0).getOriginalValue() == null ? "0" : resultsSearchVmList.get(0).getOriginalValue();
                    String deriveValue = resultsSearchVmList.get(0).getDeriveValue() == null ? "0" : resultsSearchVmList.get(0).getDeriveValue();
                    String convertValue = resultsSearchVmList.get(0).getConvertValue() == null ? "0" : resultsSearchVmList.get(0).getConvertValue();
                    String ranksValue = resultsSearchVmList.get(0).getRanks() == null ? "0" : resultsSearchVmList.get(0).getRanks();
                    listMap.put(originKey, originalValue);
                    listMap.put(deriveValueKey, deriveValue);
                    listMap.put(convertKey, convertValue);
                    listMap.put(ranksKey, ranksValue);
                    // Example: department 5 with index A convert "80" weight 0.5 and index B
                    // convert "90" weight 0.5 gives sum 40.0 then 85.0 and weight 0.5 then 1.0.
                    if (!StringUtil.isEmpty(originalValue) && !StringUtil.isEmpty(convertValue)) {
                        //完整数据 相加
                        totalResult.put(originKey, getIndexResult(totalResult.get(originKey), originalValue, weighting));
                        totalResult.put(deriveValueKey, getIndexResult(totalResult.get(deriveValueKey), deriveValue, weighting));
                        totalResult.put(convertKey, getIndexResult(totalResult.get(convertKey), convertValue, weighting));
                        totalResult.put(ranksKey, getIndexResult(totalResult.get(ranksKey), ranksValue, weighting));
                        totalWeighting.put(originKey, getIndexWeight(totalWeighting.get(originKey), weighting));
                        totalWeighting.put(deriveValueKey, getIndexWeight(totalWeighting.get(deriveValueKey), weighting));
                        totalWeighting.put(convertKey, getIndexWeight(totalWeighting.get(convertKey), weighting));
                        totalWeighting.put(ranksKey, getIndexWeight(totalWeighting.get(ranksKey), weighting));
                    } else {
                        // Sums are set back to "0.0" for this department while the weight is still
                        // added, so any weighted values from earlier indexes are dropped from its
                        // total.
                        totalResult.put(originKey, "0.0");
                        totalResult.put(deriveValueKey, "0.0");
                        totalResult.put(convertKey, "0.0");
                        totalResult.put(ranksKey, "0.0");
                        //放入权重
                        totalWeighting.put(originKey, getIndexWeight(totalWeighting.get(originKey), weighting));
                        totalWeighting.put(deriveValueKey, getIndexWeight(totalWeighting.get(deriveValueKey), weighting));
                        totalWeighting.put(convertKey, getIndexWeight(totalWeighting.get(convertKey), weighting));
                        totalWeighting.put(ranksKey, getIndexWeight(totalWeighting.get(ranksKey), weighting));
                    }
                } else {
                    // With no stored result, cells show a fixed placeholder and the department's
                    // sums and weights are left untouched.
                    listMap.put(originKey, "未设置");
                    listMap.put(deriveValueKey, "未设置");
                    listMap.put(convertKey, "未设置");
                    listMap.put(ranksKey, "未设置");
                }
            }
            data.add(listMap);
        }
        //计算结果按权重合并
        for (String key : totalResult.keySet()) {
            // Each total is the weighted average sum/weight rounded to 2 places HALF_UP; from the
            // example above 85.0 / 1.0 gives "85.00". A zero total weight ("0.0") keeps the raw
            // sum.
            String val = totalResult.get(key);
            String weighting = totalWeighting.get(key);
            if (weighting == null || "0.0".equals(weighting) || val == null) {
                newTotalResult.put(key, val);
            } else {
                try {
                    // new BigDecimal(double) keeps the exact binary value of the sum before
                    // division; an unparsable sum or weight leaves an empty cell.
                    BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(val)).divide(new BigDecimal(weighting), 2, BigDecimal.ROUND_HALF_UP);
                    newTotalResult.put(key, bigDecimal.toString());
                } catch (Exception e) {
                    newTotalResult.put(key, "");
                }
            }
        }

        // The totals row is a copy so the label key "indexs" does not leak into newTotalResult,
        // which is still read for ranking.
        Map<String, Object> totalResultMap = Maps.newHashMap(newTotalResult);
        totalResultMap.put("indexs", "合计");
        data.add(totalResultMap);
        try {
            // Distinct convertValue totals sorted descending; ties collapse in the set, so ranks
            // are dense. Totals 85.00, 85.00, 70.00 become [85.0, 70.0]. An empty total fails
            // Double.valueOf here, and the outer catch then skips the ranking row and department
            // ordering.
            List<Double> collect = newTotalResult.entrySet()
                    .stream().filter(x -> x.getKey().contains("convertValue"))
                    .map(x -> Double.valueOf(x.getValue())).collect(Collectors.toSet()).stream()
                    .sorted(Comparator.comparingDouble(o -> Double.valueOf(o.toString())).reversed()).collect(Collectors.toList());
            // Maps each convertValue key to its 1-based position in the sorted list (85.0 gives 1,
            // 70.0 gives 2); every other key maps to "".
            Map<String, Object> orderResult = newTotalResult.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, entry -> {

                try {
                    Double value = Double.parseDouble(entry.getValue());
                    String key = entry.getKey();
                    if (key.contains("convertValue")) {
                        if (collect.contains(value)) {
                            return collect.indexOf(value) + 1;
                        } else {
                            return "";
                        }
                    }
                    return "";
                } catch (Exception e) {
                    LOG.error("", e);
                }
                return "";
            }));
            // Only rank cells survive the filter; their keys are renamed from convertValue to
            // ranks so the ranking row fills the ranks column of each department.
            Map<String, Object> orderResultMap = Maps.newHashMap(orderResult);
            Map<String, Object> newOrderResultMap = Maps.newHashMap();
            for (String key : orderResultMap.keySet()) {
                Object val = orderResultMap.get(key);
                if (!"".equals(val)) {
                    newOrderResultMap.put(key.replace("convertValue", "ranks"), val);
                }
            }
            // The ranking row is added after the totals row, so "data" ends with index rows,
            // totals, then ranking.
            newOrderResultMap.put("indexs", "综合排名");
            data.add(newOrderResultMap);
            // Ordering only changes the department column order; with no sort the repository order
            // is kept.
            if (sort != null) {
                if (sort.getType().equals(SortType.DESC)) {
                    // Sorting by rank ascending then reversing puts the lowest-ranked department
                    // first for DESC; ASC puts rank 1 first. Lists.reverse returns a reversed view
                    // of the sorted list.
                    departmentList.sort(Comparator.comparingInt(x -> Integer.parseInt(orderResult.get(x.getId() + "convertValue").toString())));
                    departmentList = Lists.reverse(departmentList);
                } else if (sort.getType().equals(SortType.ASC)) {
                    departmentList.sort(Comparator.comparing(x -> Integer.parseInt(orderResult.get(x.getId() + "convertValue").toString())));
                } else {
                    // Any other sort type orders departments by code instead of by rank.
                    departmentList.sort(Comparator.comparing(RootI18nCodeModel::getCode));
                }
            }

        } catch (Exception e) {
        }

        // The list may have been reordered above, and the front end uses it to lay out the
        // department columns.
        datum.put("departmentList", departmentList);
        return datum;
    }

    /**
     * Adds the weight to a running total given as text and returns it as Double text, e.g. "0.5"
     * plus 0.5 gives "1.0". An unparsable total restarts from the weight alone.
     */
    private String getIndexWeight(String originKey, Double weighting) {
        String resultVal;
        try {
            Double val = Double.parseDouble(originKey) + weighting;
            resultVal = val.toString();
        } catch (Exception e) {
            resultVal = weighting.toString();
        }
        return resultVal;
    }

    /**
     * Returns running total plus value times weight as text, e.g. "0.0" with "80" and 0.5 gives
     * "40.0". If either string fails to parse, the unweighted value is returned as the new total.
     */
    private String getIndexResult(String originKey, String originalValue, Double weighting) {
        String resultVal;
        try {
            Double val = Double.parseDouble(originKey) + Double.parseDouble(originalValue) * weighting;
            resultVal = val.toString();
        } catch (Exception e) {
            resultVal = originalValue;
        }
        return resultVal;
    }


    /**
     * When the repository returns a PageList, the view models are swapped into it so paging
     * metadata survives; otherwise a plain list of view models is returned.
     */
    private List<IndexsResultsSearchVm> querySearchVm(IndexsResultsQueryCmd queryCmd) {
        List<IndexsResults> modelList = indexsResultsRepository.advanceQuery(queryCmd);
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(indexsResultsSearchVmFactory.create(modelList));
        }

        return indexsResultsSearchVmFactory.create(modelList);
    }


    /**
     * Runs the incremental calculation for every index category and every collection time,
     * inserting new results and updating changed ones through executeSave.
     */
    @Override
    public void saveAllReasult() {
        // Nothing is calculated, and refreshData is not called, unless departments, collection
        // times and categories are all non-empty.
        List<Department> departmentList = departmentRepository.getDepartmentIsTeaching(1L);
        List<String> pointOfTimes = collectionTaskManagerRepository.getCollectionTime();
        IndexCategoryQueryCmd categoryQueryCmd = new IndexCategoryQueryCmd();
        categoryQueryCmd.setQueryPage__(null);
        List<IndexCategory> indexCategoryList = indexCategoryRepository.advanceQuery(categoryQueryCmd);
        //只有以上三种数据都存在的时候才能计算结果
        if (CollectionUtils.isNotEmpty(departmentList) && CollectionUtils.isNotEmpty(pointOfTimes) &&
                CollectionUtils.isNotEmpty(indexCategoryList)) {
            //计算结果前刷新数据表
            formulaApp.refreshData();
            // One detail command is reused for all categories; its category association is
            // overwritten at the top of each loop pass.
            IndexCategoryDetailQueryCmd queryCmd = new IndexCategoryDetailQueryCmd();
            queryCmd.setQueryPage__(null);
            // Categories with no indexes or no weights are skipped entirely, leaving their stored
            // results untouched.
            for (IndexCategory model : indexCategoryList) {
                //查询 指标模式-指标 关联表
                queryCmd.setIndexCategoryAssoc(new IndexCategoryAssoc(model.getId()));
                List<IndexCategoryDetail> categoryDetailList = indexCategoryDetailRepository.advanceQuery(queryCmd);
                List<IndexsAssoc> indexsAssocs = categoryDetailList.stream().map(IndexCategoryDetail::getIndexsAssoc)
                        .collect(Collectors.toList());
                //查询该指标模式下的指标
                List<Indexs> indexsList = indexsRepository.getByAssocs(indexsAssocs);
                if (CollectionUtils.isEmpty(indexsList)) {
                    continue;
                }
                //查询该指标在该教学单位下的权重
                IndexWeightingQueryCmd indexWeightingQueryCmd = new IndexWeightingQueryCmd();
                Long[] indexIds = new Long[indexsList.size()];
                for (int i = 0; i < indexIds.length; i++) {
                    indexIds[i] = indexsList.get(i).getId();
                }
                indexWeightingQueryCmd.setIndexsAssocList(indexIds);
                Long[] departmentIds = new Long[departmentList.size()];
                for (int i = 0; i < departmentIds.length; i++) {
                    departmentIds[i] = departmentList.get(i).getId();
                }
                indexWeightingQueryCmd.setDepartmentAssocList(departmentIds);
                indexWeightingQueryCmd.setQueryPage__(null);
                indexWeightingQueryCmd.setSort__(null);
                List<IndexWeighting> indexWeightings = indexWeightingRepository.advanceQuery(indexWeightingQueryCmd);
                if (CollectionUtils.isEmpty(indexWeightings)) {
                    continue;
                }
                //开始跑指标计算结果
                //按采集时间
                for (String pointOfTime : pointOfTimes) {
                    // Weights and indexes are fixed per category; only the collection time changes
                    // between calls, so each call reads and writes one time slice.
                    executeSave(departmentList, indexsList, indexWeightings, pointOfTime,new IndexCategoryAssoc(model.getId()));


                }
            }
        }
    }

    /**
     * Computes every department and index pair for one collection time and category, inserting
     * missing results and updating changed ones in batches of 500. Rules come from the category's
     * rule systems, weights from the list passed in.
     */
    public void executeSave(List<Department> departmentList, List<Indexs> indexsList, List<IndexWeighting> indexWeightings, String pointOfTime,IndexCategoryAssoc indexCategoryAssoc) {
        List<IndexsResults> saveModelList = new ArrayList<>();
        List<IndexsResults> updateModelList = new ArrayList<>();
        //根据条件查索引结果表中是否已存在数据 - 根据获取的数据进行增加或修改操作
        IndexsResultsQueryCmd queryCmd = new IndexsResultsQueryCmd();
        queryCmd.setSort__(null);
        queryCmd.setQueryPage__(null);
        // Existing results are loaded for exactly the departments, indexes and time being
        // calculated, so the lookup map below covers every pair the loops visit.
        queryCmd.setDepartmentAssocs(departmentList.stream().map(i -> new DepartmentAssoc(i.getId())).collect(Collectors.toList()));
        queryCmd.setIndexsAssocs(indexsList.stream().map(i -> new IndexsAssoc(i.getId())).collect(Collectors.toList()));
        queryCmd.setPointOfTime(pointOfTime);
        List<IndexsResultsSearchVm> indexsResultsSearchVms = querySearchVm(queryCmd);
        //以"教学单位id"+"采集时间"+"指标id"作为key
        Map<String, List<IndexsResultsSearchVm>> indexsResultMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(indexsResultsSearchVms)) {
            indexsResultsSearchVms.forEach(ir -> {
                if (null != ir.getPointOfTime() && null != ir.getIndexs() && null != ir.getDepartment()) {
                    // Key format "department-{id}collection-{time}indexs-{id}" must match the key
                    // built in the calculation loop; results missing any of the three parts are
                    // left out and will be treated as new.
                    String key = "department-" + ir.getDepartment().getId() + "collection-" + ir.getPointOfTime() + "indexs-" + ir.getIndexs().getId();
                    if (indexsResultMap.containsKey(key)) {
                        indexsResultMap.get(key).add(ir);
                    } else {
                        indexsResultMap.put(key, Lists.newArrayList(ir));
                    }

                }
            });
        }

        //根据指标模式 查找 得分纬度
        IndexsRulesSystemQueryCmd rulesSystemQueryCmd = new IndexsRulesSystemQueryCmd();
        // Rule systems are looked up for the category, then the rules under them; the rule command
        // gets the rule system associations, not the category.
        rulesSystemQueryCmd.setQueryPage__(null);
        rulesSystemQueryCmd.setIndexCategoryAssoc(indexCategoryAssoc);
        List<IndexsRulesSystem> indexsRulesSystems = indexsRulesSystemRepository.advanceQuery(rulesSystemQueryCmd);

        //根据规则查指标等级的计算公式
        IndexsRulesQueryCmd rulesQueryCmd = new IndexsRulesQueryCmd();
        rulesQueryCmd.setIndexsRulesSystemAssocs(indexsRulesSystems.stream().map(i -> new IndexsRulesSystemAssoc(i.getId())).collect(Collectors.toList()));
        rulesQueryCmd.setQueryPage__(null);
        List<IndexsRules> indexsRules = indexsRulesRepository.advanceQuery(rulesQueryCmd);
        //处理查找的规则,放入map
        Map<Long, List<IndexsRules>> indexRuleMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(indexsRules)) {
            indexsRules.forEach(ir -> {
                // Rules without an index id are dropped; the remaining rules are grouped per
                // index, and saveSingeModel uses only the first one.
                if (null == ir.getIndexsAssoc().getId()) {
                    return;
                }
                if (indexRuleMap.containsKey(ir.getIndexsAssoc().getId())) {
                    indexRuleMap.get(ir.getIndexsAssoc().getId()).add(ir);
                } else {
                    indexRuleMap.put(ir.getIndexsAssoc().getId(), Lists.newArrayList(ir));
                }
            });
        }

        //处理权重,以"教学单位id"+"指标id"作为key
        HashMap<String, List<IndexWeighting>> indexWeightMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(indexWeightings)) {
            indexWeightings.forEach(iw -> {
                if (null != iw.getIndexAssoc() && null != iw.getDepartmentAssoc()) {
                    // Weight key "department-{id}indexs-{id}"; only the first weight per key is
                    // read later.
                    String key = "department-" + iw.getDepartmentAssoc().getId() + "indexs-" + iw.getIndexAssoc().getId();
                    if (indexWeightMap.containsKey(key)) {
                        indexWeightMap.get(key).add(iw);
                    } else {
                        indexWeightMap.put(key, Lists.newArrayList(iw));
                    }
                }
            });
        }

        //跑结果
        if (CollectionUtils.isNotEmpty(departmentList)) {
            // Every department is paired with every index, so one call produces departments ×
            // indexes models.
            for (Department department : departmentList) {
                for (Indexs indexs : indexsList) {
                    //获取该指标的等级计算公式
                    List<IndexsRules> indexsRulesList = indexRuleMap.get(indexs.getId());
                    //获取该指标的权重
                    String weightKey = "department-" + department.getId() + "indexs-" + indexs.getId();
                    List<IndexWeighting> indexWeightingList = indexWeightMap.get(weightKey);
                    // The model is always computed, including formula calls, even when it turns
                    // out unchanged and is skipped.
                    IndexsResults model = saveSingeModel(department, indexs, pointOfTime, indexsRulesList, indexWeightingList);
                    //判断采集时间，教学单位，指标Id是否已经创建过了
                    String key = "department-" + department.getId() + "collection-" + pointOfTime + "indexs-" + indexs.getId();
                    List<IndexsResultsSearchVm> searchVmList = indexsResultMap.get(key);
                    if (CollectionUtils.isNotEmpty(searchVmList)) {
                        IndexsResultsSearchVm indexsResultsSearchVm = searchVmList.get(0);
                        // An unchanged pair is skipped only when the new original value is
                        // non-empty and both original and convert values equal the stored ones;
                        // derived values are not compared.
                        if (StringUtil.isNotEmpty(model.getOriginalValue())) {
                            if (model.getOriginalValue().equals(indexsResultsSearchVm.getOriginalValue()) &&
                                    model.getConvertValue().equals(indexsResultsSearchVm.getConvertValue())) {
                                continue;
                            }
                        }
                        // Updates reuse the stored id and keep its create date, setting today's
                        // date as the update date.
                        model.setId(indexsResultsSearchVm.getId());
                        model.setUpdateDate(new LocalDate());
                        model.setCreateDate(indexsResultsSearchVm.getCreateDate());
                        updateModelList.add(model);
                        continue;
                    }
                    // New pairs get today's create date and go to the insert batches.
                    model.setCreateDate(new LocalDate());
                    saveModelList.add(model);
                }
            }
        }

        // Both lists are cut into chunks of 500, so e.g. 1,200 new models become inserts of 500,
        // 500 and 200; inserts run before updates.
        List<List> saveMapLists = ListUtils.splitListsWithNum(saveModelList, 500);
        List<List> updateMapLists = ListUtils.splitListsWithNum(updateModelList, 500);
        for (int i = 0; i < saveMapLists.size(); i++) {
            indexsResultsRepository.insertBatch(saveMapLists.get(i));
        }
        for (int i = 0; i < updateMapLists.size(); i++) {
            indexsResultsRepository.updateBatch(updateMapLists.get(i));
        }

    }

    /**
     * Builds one result model. The original value comes from the first weight's special value if
     * set, else from the index formula, else "0". The derived value is set only when a derive
     * formula exists, and the converted value from the first rule's assess string.
     */
    private IndexsResults saveSingeModel(Department department, Indexs indexs, String pointOfTime, List<IndexsRules> indexsRules, List<IndexWeighting> indexWeightings) {
        IndexsResults model = indexsResultsRepository.newModel();
        String originalValue = "0";
        // A non-null special value wins over the formula even when it is an empty string.
        if (CollectionUtils.isNotEmpty(indexWeightings) && indexWeightings.get(0).getSpecialValue() != null) {
            originalValue = indexWeightings.get(0).getSpecialValue();
        } else if (StringUtil.isNotEmpty(indexs.getFormulaStr())) {
            // FormulaApp evaluates the formula for this collection time and department code; an
            // empty result is stored as "0".
            String calculatorValue = formulaApp.calculate(indexs.getFormulaStr(), pointOfTime, department.getCode());
            originalValue = "".equals(calculatorValue) ? "0" : calculatorValue;
        }
        if (StringUtil.isNotEmpty(indexs.getDeriveFormula())) {
            String derivedValueStr = "0";
            String calculatorValue = formulaApp.calculate(indexs.getDeriveFormula(), pointOfTime, department.getCode());
            derivedValueStr = "".equals(calculatorValue) ? "0" : calculatorValue;
            model.setDeriveValue(derivedValueStr);
        }
        // Without a usable rule the converted value equals the original value unrounded; only
        // getConvertValue rounds.
        String convertValue = originalValue;
        //将得分经过等级计算
        if (CollectionUtils.isNotEmpty(indexsRules)) {
            String rule = indexsRules.get(0).getAssessRuleString();
            if (StringUtil.isNotEmpty(rule)) {
                convertValue = getConvertValue(originalValue, rule);
            }
        }
        model.setPointOfTime(pointOfTime);
        model.setDepartmentAssoc(new DepartmentAssoc(department.getId()));
        model.setIndexsAssoc(new IndexsAssoc(indexs.getId()));
        model.setConvertValue(convertValue);
        model.setOriginalValue(originalValue);
        return model;
    }

    /**
     * Maps a value through bucket rules: a JSON array of objects with start, end and value. The
     * first bucket with start <= x < end supplies the result, and the result is rounded to 4
     * places HALF_UP.
     */
    private String getConvertValue(String originalValue, String rule) {
        //  将原始值经过等级计算
        String convertValue = originalValue == null ? "0" : originalValue;
        String start = "start";
        // A null input is treated as "0"; a non-numeric input throws NumberFormatException to the
        // caller.
        Float floatOriginValue = Float.valueOf(convertValue);
        //判断字符串中是否包含start字段
        if (null != rule && rule.contains(start)) {
            //转jsonarray
            JSONArray ruleArray = JSONObject.parseArray(rule);
            // Example:
            // [{"start":"0","end":"60","value":"1"},{"start":"60","end":"100","value":"2"}] with
            // 75 matches the second bucket and returns "2.0000". With no match, or a rule lacking
            // "start", the input itself is rounded, e.g. "75" gives "75.0000".
            for (Object ruleObject : ruleArray) {
                JSONObject ruleStr = JSONObject.parseObject(ruleObject.toString());
                Float startValue = Float.valueOf(ruleStr.getString(start));
                Float endValue = Float.valueOf(ruleStr.getString("end"));
                String value = ruleStr.getString("value");
                // Bounds are compared as Float, so input and bounds lose precision beyond float
                // range; end is exclusive, so 60 falls in the second bucket above.
                if (floatOriginValue >= startValue && floatOriginValue < endValue) {
                    convertValue = value;
                    break;
                }
            }
        }
        //最终结果 保留4位小数
        convertValue = new BigDecimal(convertValue).setScale(4, RoundingMode.HALF_UP).toString();
        return convertValue;
    }

    /**
     * 原始值在最小值与最大值之间的时 按排序顺序转分（顺序的）
     */
    private String getMaxAscConvertValue(String deriveValue, String rule, String max, String min) {
        // Linear map of x from [min, max] onto [minCode, maxCode] read from a JSON object rule,
        // clamped at both ends and rounded to 4 places. Any null argument, or a rule without
        // "maxCode", gives "0.0000". A parse failure returns the derived value unchanged.
        String convertValue = "0";
        String maxV = "maxCode";
        if (null != deriveValue && null != rule && null != max && null != min) {
            try {
                Float floatDeriveValue = Float.valueOf(deriveValue);
                if (rule.contains(maxV)) {
                    //转jsonobject
                    JSONObject ruleStr = JSONObject.parseObject(rule);
                    Float maxValue = Float.valueOf(max);
                    Float minValue = Float.valueOf(min);
                    Float maxCode = Float.valueOf(ruleStr.getString("maxCode"));
                    Float minCode = Float.valueOf(ruleStr.getString("minCode"));
                    // When all departments share one value, min equals max and x always hits one
                    // of the clamp branches, so the division below never sees a zero range.
                    if (floatDeriveValue <= minValue) {
                        convertValue = minCode.toString();
                    } else if (floatDeriveValue >= maxValue) {
                        convertValue = maxCode.toString();
                    } else {
                        //计算公式 minCode + (maxCode - minCode)/(max - min)* (x - min)
                        Float value = minCode + ((maxCode - minCode) / (maxValue - minValue)) * (floatDeriveValue - minValue);
                        convertValue = value.toString();
                    }
                }
            } catch (Exception e) {
                // Returned without rounding, so placeholder text or any other non-numeric derived
                // value passes through as the converted value.
                return deriveValue;
            }
        }

        //最终结果 保留4位小数
        convertValue = new BigDecimal(convertValue).setScale(4, RoundingMode.HALF_UP).toString();
        return convertValue;
    }

    /**
     * 原始值在最小值与最大值之间的时 按排序顺序转分（倒序的）
     */
    private String getMaxDescConvertValue(String deriveValue, String rule, String max, String min) {
        // Mirror of the ascending map: x at or below min scores maxCode and at or above max scores
        // minCode. Only the rule is null-checked; a null value or bound fails the parse and is
        // returned as given.
        String convertValue = "0";
        String maxV = "maxCode";
        if (null != rule) {
            try {
                Float floatDeriveValue = Float.valueOf(deriveValue);
                if (rule.contains(maxV)) {
                    //转jsonobject
                    JSONObject ruleStr = JSONObject.parseObject(rule);
                    Float maxValue = Float.valueOf(max);
                    Float minValue = Float.valueOf(min);
                    Float maxCode = Float.valueOf(ruleStr.getString("maxCode"));
                    Float minCode = Float.valueOf(ruleStr.getString("minCode"));
                    if (floatDeriveValue <= minValue) {
                        convertValue = maxCode.toString();
                    } else if (floatDeriveValue >= maxValue) {
                        convertValue = minCode.toString();
                    } else {
                        //计算公式 maxCode - (maxCode - minCode)/(max - min)* (x - min)
                        Float value = (maxCode - ((maxCode - minCode) / (maxValue - minValue)) * (floatDeriveValue - minValue));
                        convertValue = value.toString();
                    }
                }
            } catch (Exception e) {
                // Same pass-through as the ascending map: the unparsed value is returned
                // unrounded.
                return deriveValue;
            }
        }
        // Rounds numeric results to 4 places HALF_UP, so "90.0" becomes "90.0000".
        convertValue = new BigDecimal(convertValue).setScale(4, RoundingMode.HALF_UP).toString();
        return convertValue;
    }


    /**
     * Rebuilds all stored results for each collection time and index category. Each pair replaces
     * its earlier rows wholesale. The whole rebuild runs in one transaction, so a failure keeps
     * the earlier rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeSaveData() {
        //计算结果前刷新字段 建表
        formulaApp.refreshDataTableField();
        //教学单位
        List<Department> departments = departmentRepository.getDepartmentIsTeaching(1L);
        //指标模式
        IndexCategoryQueryCmd categoryQueryCmd = new IndexCategoryQueryCmd();
        // Unpaged, so every index category is rebuilt.
        categoryQueryCmd.setQueryPage__(null);
        List<IndexCategory> indexCategoryList = indexCategoryRepository.advanceQuery(categoryQueryCmd);

        //获取指标权重数据
        List<IndexWeighting> weightingList = indexWeightingRepository.getAll();
        // Weight key "id:{indexId}departmentCode:{departmentId}" uses the department id despite
        // its label, and saveindexValue builds the same form. toMap throws IllegalStateException
        // if two weights share an index and department.
        Map<String, IndexWeighting> weightingMaps = weightingList.stream()
                .collect(Collectors.toMap(d -> "id:"+d.getIndexAssoc().getId()+"departmentCode:"+d.getDepartmentAssoc().getId(), Function.identity()));
        //采集时间
        List<String> collectionTime = collectionTaskManagerRepository.getCollectionTime();
        // Nothing runs when there are no collection times; with times but no departments or
        // categories, only the filtering happens.
        if (collectionTime != null && collectionTime.size() > 0) {
            // Four passes drop every collection time whose text contains one of four fixed
            // substrings. The i-- after each removal re-checks the element that slid into slot i,
            // so adjacent matches are not skipped.
            for (int i = 0; i < collectionTime.size();i++) {
                if (collectionTime.get(i).contains("2014")) {
                    collectionTime.remove(i);
                    i--;
                }
            }
            for (int i = 0; i < collectionTime.size();i++) {
                if (collectionTime.get(i).contains("2015")) {
                    collectionTime.remove(i);
                    i--;
                }
            }
            for (int i = 0; i < collectionTime.size();i++) {
                if (collectionTime.get(i).contains("2016")) {
                    collectionTime.remove(i);
                    i--;
                }
            }
            for (int i = 0; i < collectionTime.size();i++) {
                if (collectionTime.get(i).contains("2017")) {
                    collectionTime.remove(i);
                    i--;
                }
            }
            // Loops time first, then category, refreshing the category's data before computing it;
            // the same category is refreshed again for each time.
            if (departments.size() > 0 && indexCategoryList.size() > 0) {
                //采集时间
                for (String pointOfTime : collectionTime) {
                    //指标模式
                    for (IndexCategory indexCategory : indexCategoryList) {
                        //根据指标模式 表名刷新
                        formulaApp.refreshDataIndex(new IndexCategoryAssoc(indexCategory.getId()));
                        //根据指标模式 查处计算的指标，并放入相应的表中
                        saveindexValue(pointOfTime, new IndexCategoryAssoc(indexCategory.getId()), weightingMaps, departments);
                    }
                }
            }
        }
    }

    /**
     * This is a direct self-call from executeSaveData, so the Spring proxy is bypassed and the
     * work runs in executeSaveData's transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveindexValue(String pointOfTime, IndexCategoryAssoc indexCategoryAssoc, Map<String, IndexWeighting> weightingMaps, List<Department> departments) {

        // Computes every department's values for each index of one category at one collection
        // time, ranks and scores them per index, then replaces stored rows for that time and those
        // indexes.
        IndexCategoryDetailQueryCmd queryCmd = new IndexCategoryDetailQueryCmd();

        queryCmd.setQueryPage__(null);
        queryCmd.setIndexCategoryAssoc(indexCategoryAssoc);
        List<IndexCategoryDetail> categoryDetailList = indexCategoryDetailRepository.advanceQuery(queryCmd);
        // Detail rows keyed by index id supply per-index params for the formula call; toMap throws
        // if an index appears twice in the category.
        Map<Long, IndexCategoryDetail> categoryDetailMap = categoryDetailList.stream()
                .collect(Collectors.toMap(d -> d.getIndexsAssoc().getId(), Function.identity()));
        List<IndexsAssoc> indexsAssocs = categoryDetailList.stream().map(IndexCategoryDetail::getIndexsAssoc)
                .collect(Collectors.toList());

        // With no indexes nothing is deleted or inserted, so earlier rows for this time stay in
        // place.
        List<Indexs> indexsList = indexsRepository.getByAssocs(indexsAssocs);
        List<IndexsResults> indexsResultsAdd = new ArrayList<>();

        if (indexsList != null && indexsList.size() > 0) {
            List<Long> indexsIds = indexsList.stream().map(BaseRootEntity::getId).collect(Collectors.toList());
            // Rules are fetched for these indexes within this category and keyed by index id; more
            // than one rule for an index makes toMap throw.
            List<IndexsRules> indexsRulesList = indexsRulesRepository.getByIndexsIds(indexsIds, indexCategoryAssoc);
            Map<Long, IndexsRules> rulesMaps = indexsRulesList.stream()
                    .collect(Collectors.toMap(indexRule -> indexRule.getIndexsAssoc().getId(), Function.identity()));
            if (departments != null && departments.size() > 0) {
                for (Indexs indexs : indexsList) {
                    // Derived values are collected as text per index, so duplicates merge into one
                    // rank; "90" and "90.0" stay separate entries.
                    Set<String> deriveValueSet = Sets.newHashSet();
                    List<IndexsResults> subIndexsResults = Lists.newArrayList();
                    //获取指标等级规则
                    IndexsRules rule = rulesMaps.get(indexs.getId());
                    String param = "";
                    // Params default to "" when the category detail lacks them and are passed only
                    // to the original-value formula.
                    IndexCategoryDetail indexCategoryDetail = categoryDetailMap.get(indexs.getId());
                    if (indexCategoryDetail != null && indexCategoryDetail.getParams() != null) {
                        param = indexCategoryDetail.getParams();
                    }
                    // One model per department, collected in subIndexsResults so ranks and scores
                    // can be set once all derived values of the index are known.
                    for (Department dpm : departments) {
                        IndexsResults model = new IndexsResultsModel();
                        String indexWeightVal = "";
                        //原始值
                        String originalValue = "0";
                        //派生值
                        String deriveValue = "";
                        //转分值
                        String convertValue = "";
                        String ranks = "";
                        // Must match the key format built in executeSaveData, or every department
                        // would read as having no weight.
                        String key = "id:"+indexs.getId()+"departmentCode:"+dpm.getId();
                        IndexWeighting indexWeighting = weightingMaps.get(key);
                        // A department without a weight row gets placeholder text in all four
                        // value fields and an empty weight value, and its derived value is left
                        // out of the ranking set.
                        if (indexWeighting != null) {
                            //获取指标权重
                            indexWeightVal = indexWeighting.getWeighting();
                            // Special value is the fallback original value; a non-null formula
                            // result overrides it, with "" read as "0".
                            originalValue = indexWeighting.getSpecialValue() == null ? "0" : indexWeighting.getSpecialValue();
                            //获取原始值
                            if (StringUtil.isNotEmpty(indexs.getFormulaStr())) {
                                // This overload passes the category params; the derive formula
                                // call below does not.
                                String calculatorValue = formulaApp.calculate(indexs.getFormulaStr(), pointOfTime, dpm.getCode(),param);
                                if (calculatorValue != null) {
                                    originalValue = "".equals(calculatorValue) ? "0" : calculatorValue;
                                }
                            }
                            // The derived value defaults to the original value, so indexes without
                            // a derive formula rank on the original value.
                            deriveValue = originalValue;
                            //获取派生值
                            if (StringUtil.isNotEmpty(indexs.getDeriveFormula())) {
                                // A derive formula result replaces the default; a null result
                                // keeps the original value.
                                String calculatorValue = formulaApp.calculate(indexs.getDeriveFormula(), pointOfTime, dpm.getCode());
                                if (calculatorValue != null) {
                                    deriveValue = "".equals(calculatorValue) ? "0" : calculatorValue;
                                }
                            }
                            // Added before the rule check, so departments whose results become
                            // rule placeholders still take part in min, max and ranking.
                            deriveValueSet.add(deriveValue);
                            //获取转分值
                            if ( rule == null || rule.getAssessRuleSystemAssoc() == null) {
                                // Without a rule or rule system all four fields become fixed
                                // placeholder text; the min/max scoring below is then skipped
                                // because it needs the same rule.
                                originalValue = "综合得分未设置;";
                                deriveValue = "综合得分未设置;";
                                convertValue = "综合得分未设置;";
                                ranks = "综合得分未设置";
                            } else {
                                // Bucket conversion first; for ASC and DESC indexes with a rule
                                // this value is overwritten by the min/max scoring below.
                                convertValue = getConvertValue(deriveValue, rule.getAssessRuleString());
                            }
                        }  else {
                            // Missing weight: the same four fields get a different fixed
                            // placeholder text.
                            originalValue = "指标权重未设置;";
                            deriveValue = "指标权重未设置;";
                            convertValue = "指标权重未设置;";
                            ranks = "指标权重未设置";
                        }
                        // Name, numbers, department name and derive flag are copied into the row
                        // so the stored result carries them alongside the association ids.
                        model.setPointOfTime(pointOfTime);
                        model.setIndexsAssoc(new IndexsAssoc(indexs.getId()));
                        model.setDepartmentAssoc(new DepartmentAssoc(dpm.getId()));
                        model.setIndexsName(indexs.getName());
                        model.setIndexsNumbers(indexs.getNumbers());
                        model.setIndexWeightingVal(indexWeightVal);
                        model.setOriginalValue(originalValue);
                        model.setConvertValue(convertValue);
                        model.setDeriveValue(deriveValue);
                        model.setRanks(ranks);
                        model.setDeriveIndex(indexs.getDeriveIndex());
                        model.setDepartmentName(dpm.getNameZh());
                        subIndexsResults.add(model);
                    }
                    // Ranking and scoring happen only for indexes with orderBy "ASC" or "DESC" and
                    // at least one weighted department; otherwise ranks stay "" and convert values
                    // keep the bucket result.
                    List<String> deriveValues = Lists.newArrayList(deriveValueSet);
                    // Sorting parses every collected derived value as a float, so a non-numeric
                    // one throws out of this method.
                    if (indexs.getOrderBy() != null && deriveValues.size() > 0) {
                        //按正序排序,即值越大,得分越低 如分数
                        if (indexs.getOrderBy().equals("ASC")) {
                            // Both branches sort descending, so position 0 is max and the last
                            // position min. For ASC, rank is position in this list plus one:
                            // values 90, 90, 80 give list [90, 80], so 90 ranks 1 and 80 ranks 2.
                            deriveValues.sort((m1, m2) -> Float.compare(Float.parseFloat(m2), Float.parseFloat(m1)));
                            String max = deriveValues.get(0);
                            String min = deriveValues.get(deriveValues.size() - 1);
                            //获取转分值
                            if ( rule != null && rule.getAssessRuleSystemAssoc() != null) {
                                String finalMax = max;
                                String finalMin = min;
                                subIndexsResults.forEach(v -> {
                                    //设置排名
                                    v.setRanks(String.valueOf(deriveValues.indexOf(v.getDeriveValue()) + 1));
                                    // A department whose derived value is not in the list, such as
                                    // one without a weight, gets rank 0 and keeps its placeholder
                                    // as the converted value.
                                    v.setConvertValue(getMaxAscConvertValue(v.getDeriveValue(), rule.getAssessRuleString(), finalMax, finalMin));
                                });
                            }
                        } else if (indexs.getOrderBy().equals("DESC")) {   //按倒序排序，即值越大,得分越高 如 论文
                            // Same descending sort as ASC, needed to read max and min before
                            // reversing.
                            deriveValues.sort((m1, m2) -> Float.compare(Float.parseFloat(m2), Float.parseFloat(m1)));
                            String max = deriveValues.get(0);
                            String min = deriveValues.get(deriveValues.size() - 1);

                            // The reversed view ranks the smallest value first: for [90, 80], 80
                            // ranks 1 and 90 ranks 2, and getMaxDescConvertValue gives the minimum
                            // the top code.
                            List<String> descDeriveValues = Lists.reverse(deriveValues);
                            //获取转分值
                            if (rule != null && rule.getAssessRuleSystemAssoc() != null) {
                                String finalMax = max;
                                String finalMin = min;
                                subIndexsResults.forEach(v -> {
                                    //设置排名
                                    v.setRanks(String.valueOf(descDeriveValues.indexOf(v.getDeriveValue()) + 1));
                                    // The rule string is read as a min/max JSON object here,
                                    // unlike the bucket array used by getConvertValue.
                                    v.setConvertValue(getMaxDescConvertValue(v.getDeriveValue(), rule.getAssessRuleString(), finalMax, finalMin));
                                });
                            }

                        }
                    }

                    // Models of all indexes are gathered so one delete and one set of inserts
                    // cover the whole category for this time.
                    indexsResultsAdd.addAll(subIndexsResults);
                }
                //将该批数据 某一个采集时间 放入指标数据表中 - 先删除再新增
                if (indexsResultsAdd.size() > 0) {
                    // The delete is given the collection time and this category's index ids, and
                    // runs only when new rows are ready to insert.
                    indexsResultsRepository.deleteByTimeAndIndexsIds(pointOfTime, indexsIds);
                    // Inserts go in chunks of 500 rows, e.g. 30 departments × 40 indexes = 1,200
                    // rows become inserts of 500, 500 and 200.
                    List<List> saveMapLists = ListUtils.splitListsWithNum(indexsResultsAdd, 500);
                    for (int i = 0; i < saveMapLists.size(); i++) {
                        indexsResultsRepository.insertBatch(saveMapLists.get(i));
                    }
                }
            }
        }
    }


}

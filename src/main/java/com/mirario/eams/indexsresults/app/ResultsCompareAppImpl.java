/*
 * Builds the data for a results comparison page: a start-page map of teaching departments,
 * collection time points and index systems, and a search-page map that sets index results side by
 * side. For a search, each requested index system and time point pair loads that system's indexes,
 * and getResultLite fetches their results for the teaching departments. Indexes are then grouped
 * by name, and rows are built per group, with saveListMap filling one set of columns per
 * department and time point. Rows are sorted by a color code that marks whether same-named indexes
 * share a formula; each call builds its maps fresh.
 */
package com.mirario.eams.indexsresults.app;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.StringUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.mirario.eams.collectiontaskmanager.domain.repo.CollectionTaskManagerRepository;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryQueryCmd;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryRepository;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailQueryCmd;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.indexsresults.app.viewmodel.IndexsResultsSearchVm;
import com.mirario.eams.indexsresults.app.viewmodel.factory.IndexsResultsSearchVmFactory;
import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.indexsresults.domain.repo.IndexsResultsQueryCmd;
import com.mirario.eams.indexsresults.domain.repo.IndexsResultsRepository;
import com.mirario.eams.indexsresults.domain.repo.ResultsCompareQueryCmd;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingRepository;
import com.mirario.eams.infras.domain.RootI18nCodeModel;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ResultsCompareAppImpl implements ResultsCompareApp {

    private static final Logger LOG = LoggerFactory.getLogger(ResultsCompareAppImpl.class);

    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected ObjectMapper mapper;

    @Autowired
    protected IndexsResultsApp indexsResultsApp;

    @Autowired
    protected CollectionTaskManagerRepository collectionTaskManagerRepository;
    @Autowired
    protected DepartmentRepository departmentRepository;
    @Autowired
    protected IndexCategoryRepository indexCategoryRepository;
    @Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;
    @Autowired
    protected IndexsRepository indexsRepository;
    @Autowired
    protected IndexWeightingRepository indexWeightingRepository;
    @Autowired
    protected IndexsResultsRepository indexsResultsRepository;

    @Autowired
    protected IndexsResultsSearchVmFactory indexsResultsSearchVmFactory;

    /**
     * The start-page data is exactly the base-code datum; nothing else is added to it.
     */
    @Override
    public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(this.getBasecodeDatum());

        return datum;
    }

    /**
     * Returns three entries: teaching departments (flag 1L), collection time points and all index
     * systems; the index-system command has its query page cleared with null before advanceQuery,
     * as every query command in this class does.
     */
    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>();

        datum.put("departments", departmentRepository.getDepartmentIsTeaching(1L));
        datum.put("pointOfTimes", collectionTaskManagerRepository.getCollectionTime());

        IndexCategoryQueryCmd cmd = new IndexCategoryQueryCmd();
        cmd.setQueryPage__(null);
        datum.put("indexSystems", indexCategoryRepository.advanceQuery(cmd));

        return datum;
    }

    /**
     * Expects getIndexSystemJson to be a JSON array of objects with systemId and pointOfTime, e.g.
     * [{"systemId":"3","pointOfTime":P}]; the result always has the key "data", while
     * departmentList and pointOfTimeList are added only when the search runs to the end.
     */
    @Override
    public Map<String, Object> getSearchPageDatum(ResultsCompareQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        List<Map<String, String>> data = new ArrayList<>();
        // The data list goes into the map before it is filled, so early returns give an empty
        // "data" list and rows added later show up through the same reference.
        datum.put("data", data);

        if(StringUtil.isEmpty(queryCmd.getIndexSystemJson())) {
            LOG.warn("年度为空");
            return datum;
        }
        // fastjson parses the outer array here; each element is parsed again below from its string
        // form.
        JSONArray indexSystemArray = JSONObject.parseArray(queryCmd.getIndexSystemJson());

        //教学单位
        List<Department> departmentList = departmentRepository.getByAssocsAndTeach(queryCmd.getDepartmentAssocs(),1L);
        // Only teaching departments among the requested assocs are used; if there are none, the
        // result holds just the empty data list.
        if(CollectionUtils.isEmpty(departmentList)){
            LOG.warn("数据库无相应教学单位");
            return datum;
        }

        //结果集
        List<IndexsResultsSearchVm> indexsResults = new ArrayList<>();
        //查找该指标集对应的所有指标
        List<Indexs> indexsList = new ArrayList<>();
        //时间点
        List<String> pointOfTimes = new ArrayList<>();

        // Each pair adds its indexes and time point even when no results are found, so
        // pointOfTimes keeps every requested time point in request order and indexes without
        // results still reach the grouping step.
        for (Object indexSystemObject : indexSystemArray) {
            JSONObject indexSystemStr = JSONObject.parseObject(indexSystemObject.toString());

            // systemId is read as a string and parsed, so a missing or non-numeric value makes
            // Long.valueOf throw.
            Long indexCategoryId = Long.valueOf(indexSystemStr.getString("systemId"));
            String pointOfTime = indexSystemStr.getString("pointOfTime");

            IndexCategoryDetailQueryCmd detailQueryCmd = new IndexCategoryDetailQueryCmd();
            detailQueryCmd.setQueryPage__(null);
            detailQueryCmd.setIndexCategoryAssoc(new IndexCategoryAssoc(indexCategoryId));
            // A system's indexes are found through its detail rows, each of which points to one
            // index.
            List<IndexCategoryDetail> detailList = indexCategoryDetailRepository.advanceQuery(detailQueryCmd);
            List<IndexsAssoc> indexsAssocs = detailList.stream().map(IndexCategoryDetail::getIndexsAssoc).collect(Collectors.toList());

            List<Indexs> indexs = indexsRepository.getByAssocs(indexsAssocs);
            indexsList.addAll(indexs);
            pointOfTimes.add(pointOfTime);
            List<IndexsResultsSearchVm> searchVmList = getResultLite(departmentList, indexs, pointOfTime);

            // If a system and time pair yields no results, it is skipped and the remaining pairs
            // are still processed.
            if(CollectionUtils.isEmpty(searchVmList)){
                LOG.warn("数据库无相应权重");
                continue;
            }else{
                indexsResults.addAll(searchVmList);
            }
        }

        if(CollectionUtils.isEmpty(indexsList)){
            LOG.warn("数据库无相应指标");
            return datum;
        }

        // Indexes with the same name, possibly from different systems, fall into one group; each
        // group becomes one or more rows of the comparison.
        Map<String,List<Indexs>> indexsMap = new HashMap<>();
        indexsList.forEach(i -> {
            if(indexsMap.containsKey(i.getName())){
                indexsMap.get(i.getName()).add(i);
            }else {
                indexsMap.put(i.getName(),Lists.newArrayList(i));
            }
        });

        Map<String,List<IndexsResultsSearchVm>> indexsResultByDepartmentMap = new HashMap<>();
        Map<Long,Set<String>> pointOfTimeByIndex = new HashMap<>();
        indexsResults.forEach(vm -> {
            // For index 7, department 5 and time point P the key is
            // "index-7department-5pointOfTime-P"; saveListMap rebuilds the same string to look
            // results up, so the two formats must stay in step.
            String key =  "index-" + vm.getIndexs().getId() +
                    "department-" + vm.getDepartment().getId() +
                    "pointOfTime-" + vm.getPointOfTime();
            if(indexsResultByDepartmentMap.containsKey(key)){
                indexsResultByDepartmentMap.get(key).add(vm);
            }else {
                indexsResultByDepartmentMap.put(key, Lists.newArrayList(vm));
            }
            // pointOfTimeByIndex records, per index id, the time points at which that index has
            // results; an index missing here has no results and never opens a row.
            if(pointOfTimeByIndex.containsKey(vm.getIndexs().getId())){
                pointOfTimeByIndex.get(vm.getIndexs().getId()).add(vm.getPointOfTime());
            }else {
                pointOfTimeByIndex.put(vm.getIndexs().getId(), Sets.newHashSet(vm.getPointOfTime()));
            }

        });

        // Within a group, the first index with results opens row 0 with color "3"; later indexes
        // with the same non-empty formula merge into row 0 and make it "2" unless it is already
        // "1", while a different formula gets its own row and sets both rows to "1". Example: two
        // indexes with formula F give one row of color 2; a third with formula G adds a row and
        // both become color 1.
        for (Map.Entry<String, List<Indexs>> entry : indexsMap.entrySet()) {
            List<Indexs> indexsList1 = entry.getValue();
            List<Map<String, String>> list = new ArrayList<>();
            for (Indexs indexs :
                    indexsList1) {
                Map<String, String> listMap = new HashMap<>();
                // An empty list means no row is open yet; an index skipped by continue leaves it
                // empty, so the next index in the group takes its place.
                if(list.isEmpty()){
                    //年度
                    Set<String> pointOfTimeSet = pointOfTimeByIndex.get(indexs.getId());
                    if(CollectionUtils.isEmpty(pointOfTimeSet)){
                        continue;
                    }
                    List<String> pointOfTimeList = new ArrayList<>(pointOfTimeSet);
                    // The year label is the first four characters of one of the index's time
                    // points; the set is a HashSet, so with several points which one is used is
                    // not fixed.
                    String year = pointOfTimeList.get(0).substring(0,4);

                    listMap.put("indexName", indexs.getName() + "   " + year);
                    listMap.put("formula", indexs.getFormulaStr());
                    listMap.put("color","3");
                    saveListMap(departmentList,pointOfTimes,indexs, indexsResultByDepartmentMap, listMap);
                    list.add(listMap);
                }else {
                    //公式相同
                    if (StringUtil.isNotEmpty(indexs.getFormulaStr()) &&
                            StringUtil.isNotEmpty(list.get(0).get("formula")) && indexs.getFormulaStr().equals(list.get(0).get("formula"))) {
                        saveListMap(departmentList,pointOfTimes,indexs, indexsResultByDepartmentMap, list.get(0));
                        if (!"1".equals(list.get(0).get("color"))) {
                            list.get(0).put("color","2");
                        }
                        // A merged row drops the year suffix and shows the plain name of the
                        // latest index merged into it.
                        list.get(0).put("indexName",indexs.getName());
                    } else {
                        //年度
                        Set<String> pointOfTimeSet = pointOfTimeByIndex.get(indexs.getId());
                        if(CollectionUtils.isEmpty(pointOfTimeSet)){
                            continue;
                        }
                        List<String> pointOfTimeList = new ArrayList<>(pointOfTimeSet);
                        String year = pointOfTimeList.get(0).substring(0,4);

                        listMap.put("indexName", indexs.getName() + "   " + year);
                        listMap.put("formula", indexs.getFormulaStr());
                        list.get(0).put("color","1");
                        listMap.put("color","1");
                        saveListMap(departmentList,pointOfTimes,indexs, indexsResultByDepartmentMap, listMap);
                        list.add(listMap);
                    }
                }
            }
            data.addAll(list);
        }

        //按颜色排序
        Collections.sort(data,
                (Map<String, String> o1, Map<String, String> o2) -> {
                    // Ascending color puts groups with differing formulas (1) first, then merged
                    // rows (2), then single rows (3); the sort is stable, so within one color rows
                    // keep the order they were added, which follows the HashMap iteration of
                    // indexsMap.
                    Integer color1 = Integer.valueOf(o1.get("color"));
                    Integer color2 = Integer.valueOf(o2.get("color"));
                    return color1.compareTo(color2);
                });

        //教学部排序
        departmentList.sort(Comparator.comparing(RootI18nCodeModel::getCode));

        // departmentList has just been sorted by code, and pointOfTimeList keeps request order;
        // together they give the column order matching the row keys built by saveListMap.
        datum.put("departmentList", departmentList);
        datum.put("pointOfTimeList", pointOfTimes);

        return datum;
    }

    /**
     * Fetches all results for the given indexes and departments at one time point and turns them
     * into search view models through the factory; the empty list created first is replaced by the
     * factory's list.
     */
    public List<IndexsResultsSearchVm> getResultLite(List<Department> departmentList, List<Indexs> indexsList, String pointOftime) {
        List<IndexsResultsSearchVm> indexsResultsSearchVms = new ArrayList<>();

        // Only the index ids are carried into the query assocs.
        List<IndexsAssoc> indexsAssocs = indexsList.stream().map(i -> new IndexsAssoc(i.getId())).collect(Collectors.toList());

        IndexsResultsQueryCmd indexsResultsQueryCmd = new IndexsResultsQueryCmd();
        indexsResultsQueryCmd.setPointOfTime(pointOftime);
        indexsResultsQueryCmd.setIndexsAssocs(indexsAssocs);
        indexsResultsQueryCmd.setDepartmentAssocs(departmentList.stream().map(i -> new DepartmentAssoc(i.getId())).collect(Collectors.toList()));
        indexsResultsQueryCmd.setQueryPage__(null);
        List<IndexsResults> indexsResults = indexsResultsRepository.advanceQuery(indexsResultsQueryCmd);

        indexsResultsSearchVms = indexsResultsSearchVmFactory.create(indexsResults);

        return indexsResultsSearchVms;
    }

    /**
     * Fills listMap with one column triple per department and time point in pointOfTimes; for time
     * point P and department 5 the keys are P + "5originalValue", P + "5deriveValue" and P +
     * "5convertValue".
     */
    public void saveListMap(List<Department> departmentList, List<String> pointOfTimes, Indexs indexs, Map<String,List<IndexsResultsSearchVm>> indexsResultByDepartmentMap, Map<String, String> listMap) {
        for (Department department :
                departmentList) {
            for (String pointOfTime :
                    pointOfTimes) {
                String originKey =  pointOfTime + department.getId() + "originalValue";
                String deriveKey = pointOfTime + department.getId() + "deriveValue";
                String convertKey =  pointOfTime + department.getId() + "convertValue";

                String key = "index-" + indexs.getId() +
                        "department-" + department.getId() +
                        "pointOfTime-" + pointOfTime;

                List<IndexsResultsSearchVm> indexsResultsSearchVms = indexsResultByDepartmentMap.get(key);

                // Only the first view model for a key is used, and found values overwrite anything
                // already in the row, so in a merged row the latest index with results wins.
                if(CollectionUtils.isNotEmpty(indexsResultsSearchVms)){
                    listMap.put(originKey,indexsResultsSearchVms.get(0).getOriginalValue());
                    // The derived value gets "#" and the index's deriveIndex appended, so value v
                    // with deriveIndex d is stored as "v#d".
                    listMap.put(deriveKey,indexsResultsSearchVms.get(0).getDeriveValue() + "#" + indexs.getDeriveIndex());
                    listMap.put(convertKey,indexsResultsSearchVms.get(0).getConvertValue());
                }else {
                    // A missing result writes "--" only into empty cells, so a merged row keeps
                    // values an earlier index already supplied.
                    if(StringUtil.isEmpty(listMap.get(originKey))){
                        listMap.put(originKey,"--");
                    }
                    if(StringUtil.isEmpty(listMap.get(deriveKey))){
                        listMap.put(deriveKey,"--");
                    }
                    if(StringUtil.isEmpty(listMap.get(convertKey))){
                        listMap.put(convertKey,"--");
                    }
                }
            }
        }
    }

}

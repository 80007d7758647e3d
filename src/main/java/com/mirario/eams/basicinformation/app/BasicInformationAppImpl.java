/*
 * Builds page data for basic-information projects and computes, stores and refreshes their index
 * values. The read paths load projects by model, turn them into search view models, and fetch
 * stored BasicInformationData rows by project ids and an optional department. saveValue is the
 * write path: it evaluates each project's formula at every trend date through FormulaApp, compares
 * the outcome with the stored row, and batch-inserts new rows or batch-updates changed ones.
 * updateIndexVal drives saveValue over the queried projects, once without a department and then
 * once per department from getDepartmentIsTeaching(1l). FormulaApp.refreshData is called before
 * calculations in both the split-index and the save paths.
 */
package com.mirario.eams.basicinformation.app;

import com.github.pagehelper.StringUtil;
import com.mirario.eams.basicinformation.app.viewmodel.SplitIndexs;
import com.mirario.eams.basicinformation.app.viewmodel.SplitIndexsType;
import com.mirario.eams.basicinformationdata.app.viewmodel.BasicInformationDataSearchVm;
import com.mirario.eams.basicinformationdata.app.viewmodel.factory.BasicInformationDataSearchVmFactory;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationData;
import com.mirario.eams.basicinformationdata.domain.repo.BasicInformationDataRepository;
import com.mirario.eams.basicinformationproject.app.viewmodel.BasicInformationProjectSearchVm;
import com.mirario.eams.basicinformationproject.app.viewmodel.factory.BasicInformationProjectInfoVmFactory;
import com.mirario.eams.basicinformationproject.app.viewmodel.factory.BasicInformationProjectSearchVmFactory;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProject;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.basicinformationproject.domain.repo.BasicInformationProjectQueryCmd;
import com.mirario.eams.basicinformationproject.domain.repo.BasicInformationProjectRepository;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.basicmold.domain.repo.BasicMoldRepository;
import com.mirario.eams.collectiontaskmanager.domain.repo.CollectionTaskManagerRepository;
import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;
import com.mirario.eams.formula.app.FormulaApp;
import com.mirario.eams.index.app.viewmodel.IndexsVm;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.app.command.DepartmentQueryCommand;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring component whose collaborators are all field-injected; it keeps no state of its own
 * between calls.
 */
@Component
public class BasicInformationAppImpl implements BasicInformationApp {
    @Autowired
    protected BasicInformationProjectRepository basicInformationProjectRepository;
    @Autowired
    protected BasicInformationProjectSearchVmFactory basicInformationProjectSearchVmFactory;
    @Autowired
    protected BasicInformationProjectInfoVmFactory basicInformationProjectInfoVmFactory;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected BasicMoldRepository basicMoldRepository;
    @Autowired
    protected ObjectMapper mapper;
    @Autowired
    protected IndexsRepository indexsRepository;
    @Autowired
    protected CollectionTaskManagerRepository collectionTaskManagerRepository;
    @Autowired
    private FormulaApp formulaApp;
    @Autowired
    protected DepartmentRepository departmentRepository;
    /**
     * Store of computed values per project and optional department; every method except
     * getSplitIndexs reads it, and saveValue writes it.
     */
    @Autowired
    protected BasicInformationDataRepository basicInformationDataRepository;
    @Autowired
    protected BasicInformationDataSearchVmFactory basicInformationDataSearchVmFactory;

    /**
     * 初始化模式页面数据
     * @param modelId
     * @return
     */
    @Override
    public Map<String, Object> getIndexPageDatum(Long modelId) {
        // The map carries the keys departments, dateList and departId.
        Map<String,Object> datum = new HashMap<>(16);
        // This is the same department list that searchByDepartCode returns under the same key.
        datum.put("departments",departmentRepository.getDepartmentIsTeaching(1l));
        List<BasicInformationProject> basicInformationProjects = basicInformationProjectRepository.getByModelId(new BasicMoldAssoc(modelId));
        List<BasicInformationProjectSearchVm> basicInformationProjectSearchVms = basicInformationProjectSearchVmFactory.create(basicInformationProjects);

        //获取指标值
        List<BasicInformationProjectAssoc> basicInformationProjectAssocs = basicInformationProjectSearchVms.stream().map(i -> new BasicInformationProjectAssoc(i.getId())).collect(Collectors.toList());
        // A null department here matches the null assoc saveValue receives when updateIndexVal
        // saves without a department.
        List<BasicInformationData> basicInformationDatas = basicInformationDataRepository.getByProjectIdAndDepartId(basicInformationProjectAssocs , null);
        List<BasicInformationDataSearchVm> dateList = basicInformationDataSearchVmFactory.create(basicInformationDatas);

        datum.put("dateList",dateList);
        // departId is 0 here, while searchByDepartCode returns the requested id under the same
        // key.
        datum.put("departId",0);
        return datum;
    }

    /**
     * 搜索部门底下数据
     *
     * @param modelId
     * @param departId
     * @return
     */
    @Override
    public Map<String, Object> searchByDepartCode(Long modelId, Long departId) {
        Map<String,Object> datum = new HashMap<>(16);
        datum.put("departments",departmentRepository.getDepartmentIsTeaching(1l));
        List<BasicInformationProjectSearchVm> basicInformationByDepartCode = new ArrayList<>();
        List<BasicInformationProject> basicInformationProjects = basicInformationProjectRepository.getByModelId(new BasicMoldAssoc(modelId));
        List<BasicInformationProjectSearchVm> basicInformationProjectSearchVms = basicInformationProjectSearchVmFactory.create(basicInformationProjects);
        // Only projects whose index formula contains '?' are kept; projects with no index or no
        // formula are dropped, so only those are queried for the department.
        for (BasicInformationProjectSearchVm vm : basicInformationProjectSearchVms) {
            if (vm.getIndexsVm() != null && vm.getIndexsVm().getFormulaStr() != null && vm.getIndexsVm().getFormulaStr().contains("?")) {
                basicInformationByDepartCode.add(vm);
            }
        }
        // When no project qualifies, no data lookup is made and the map holds success=false with
        // no dateList key, so callers must check success before reading dateList.
        if (basicInformationByDepartCode.size() > 0) {
            DepartmentAssoc departmentAssoc = new DepartmentAssoc(departId);
            List<BasicInformationProjectAssoc> basicInformationProjectAssocs = basicInformationByDepartCode.stream().map(i -> new BasicInformationProjectAssoc(i.getId())).collect(Collectors.toList());
            List<BasicInformationData> basicInformationDatas = basicInformationDataRepository.getByProjectIdAndDepartId(basicInformationProjectAssocs , departmentAssoc);

            List<BasicInformationDataSearchVm> dateList = basicInformationDataSearchVmFactory.create(basicInformationDatas);

            datum.put("success", true);
            datum.put("dateList", dateList);
        } else {
            datum.put("success", false);
        }
        // The requested id is echoed in both branches.
        datum.put("departId",departId);
        return datum;
    }




    /**
     * 获得拆分字段值
     *
     * @return
     */
    @Override
    public Map<String,Object> getSplitIndexs(BasicInformationProjectAssoc basicInformationProjectAssoc) {
        Map<String,Object> datum = new HashMap<>(16);
        // The project's dataSplitType picks one of three branches below.
        BasicInformationProjectSearchVm basicInformationProject = basicInformationProjectSearchVmFactory.createByAssoc(basicInformationProjectAssoc);
        String pointOfTime = basicInformationProject.getPointOfTime();
        List<SplitIndexs> splitIndexsList = new ArrayList<>();
        Message message;
        // Long.valueOf on the enum key lets equals compare against the split type; a null split
        // type matches neither constant and falls through to the custom-index branch.
        if (Long.valueOf(SplitIndexsType.NONE.getKey()).equals(basicInformationProject.getDataSplitType())) {
            // Both non-custom branches return success=false with an empty splitIndexsList.
            message = new Message(false, "info", "该项目未进行钻取");
        } else if (Long.valueOf(SplitIndexsType.SPLITFORMULA.getKey()).equals(basicInformationProject.getDataSplitType())) {
            //todo 公式钻取未实现
            message = new Message(false, "info", "公式钻取未实现");
        } else {
            //自定义指标
            message = new Message(true, "info", "");
            // With a null split list the message still reports success and the list stays empty.
            if (null != basicInformationProject.getSplitIndexsVms()) {
                List<IndexsVm> splitIndexs = basicInformationProject.getSplitIndexsVms();
                //刷新指标
                formulaApp.refreshData();
                // refreshData has run once before this loop, so it precedes every calculate call
                // made here.
                for (IndexsVm indexs : splitIndexs) {
                    // A split index without a formula keeps the value "0".
                    String value = "0";
                    SplitIndexs sindexs = new SplitIndexs();
                    if (null != indexs.getFormulaStr()) {
                        // Evaluated at the project's point of time with no department code; an
                        // empty result becomes "0".
                        String calculatorValue = formulaApp.calculate(indexs.getFormulaStr(), pointOfTime);
                        value = "".equals(calculatorValue) ? "0" : calculatorValue;
                    }
                    sindexs.setName(indexs.getName());
                    sindexs.setValue(value);
                    // Remarks flag and formula meaning come from the parent project, so every
                    // entry in the list carries the same two values.
                    sindexs.setRemarks(basicInformationProject.isRemarks());
                    sindexs.setFormula(basicInformationProject.getIndexsVm() != null ? basicInformationProject.getIndexsVm().getFormulaMeaning() : null);
                    splitIndexsList.add(sindexs);
                }
            }
        }

        datum.put("message",message);
        datum.put("splitIndexsList",splitIndexsList);
        return datum;

    }

    /**
     * 保存指标项目钻取指标值
     *
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveValue(List<BasicInformationProjectSearchVm> basicInformationProjectSearchVms , DepartmentAssoc assoc){
        boolean isDepartment = false;
        String departCode = "";
        // A non-null assoc switches to department mode: its code is passed to each formula
        // calculation and the assoc is stored on each new row.
        if(assoc != null){
            Department department = departmentRepository.getByAssoc(assoc);
            departCode = department.getCode();
            isDepartment = true;
        }
        List<BasicInformationProjectAssoc> basicInformationProjectAssocs = basicInformationProjectSearchVms.stream().map(i -> new BasicInformationProjectAssoc(i.getId())).collect(Collectors.toList());
        // Existing rows for all given projects, limited by assoc when present, are loaded in one
        // query so the loop below needs no further lookups.
        List<BasicInformationData> basicInformationDatas = basicInformationDataRepository.getByProjectIdAndDepartId(basicInformationProjectAssocs , assoc);
        Map<Long, BasicInformationData> basicInformationDataMap = new HashMap<>(16);
        if (CollectionUtils.isNotEmpty(basicInformationDatas)) {
            if(isDepartment){
                basicInformationDatas.forEach(bi -> {
                    // Department rows are keyed by project id plus department id, the same
                    // expression used for the lookup further down; when two rows share a key the
                    // first one read is kept.
                    if(basicInformationDataMap.containsKey(bi.getBasicInformationProjectAssoc().getId() + bi.getDepartmentAssoc().getId())){
                        basicInformationDataMap.get(bi.getBasicInformationProjectAssoc().getId() + bi.getDepartmentAssoc().getId());
                    }else{
                        basicInformationDataMap.put(bi.getBasicInformationProjectAssoc().getId() + bi.getDepartmentAssoc().getId(),bi);
                    }
                });
            }else{
                basicInformationDatas.forEach(bi -> {
                    // Without a department the key is the project id alone, and again the first
                    // row for a project is kept.
                    if(basicInformationDataMap.containsKey(bi.getBasicInformationProjectAssoc().getId())){
                        basicInformationDataMap.get(bi.getBasicInformationProjectAssoc().getId());
                    }else{
                        basicInformationDataMap.put(bi.getBasicInformationProjectAssoc().getId(),bi);
                    }
                });
            }
        }
        List<BasicInformationData> saveDateList = new ArrayList<>();
        List<BasicInformationData> updateDateList = new ArrayList<>();
        // An empty input list skips all calculation and leaves both save and update lists empty.
        if (CollectionUtils.isNotEmpty(basicInformationProjectSearchVms)) {
            // Formula data is refreshed once per call, before any calculate in this save.
            formulaApp.refreshData();
            for (BasicInformationProjectSearchVm basicInformationProjectVm : basicInformationProjectSearchVms) {
                // A fresh model per project; it becomes an insert, or an update once it takes the
                // stored row's id.
                BasicInformationData data = basicInformationDataRepository.newModel();
                data.setBasicInformationProjectAssoc(new BasicInformationProjectAssoc(basicInformationProjectVm.getId()));
                if (isDepartment) {
                    data.setDepartmentAssoc(assoc);
                }


                List<String> times = new ArrayList<>();
                List<LocalDate> trendtimes  = new ArrayList<>();
                // Without trend times no dates are computed: pointOfTimes is stored empty, and
                // value, valueList and changes stay as newModel left them.
                if (basicInformationProjectVm.getTrendTimes() != null) {
                    List<String> timeStr = Arrays.asList(basicInformationProjectVm.getTrendTimes().split(","));
                    // Splits the comma list, drops empty entries, parses each as a date and
                    // removes duplicates through the set; the point of time is then added, so it
                    // is always one of the dates.
                    Set<LocalDate> localDates = timeStr.stream().filter(s -> StringUtil.isNotEmpty(s)).map(l -> LocalDate.parse(l)).collect(Collectors.toSet());
                    localDates.add(LocalDate.parse(basicInformationProjectVm.getPointOfTime()));
                    trendtimes = new ArrayList<>(localDates);
                    // Sorted ascending; for example entries "B,,A" with point of time C, where A <
                    // B < C, become A,B,C, and a point of time equal to B gives just A,B.
                    trendtimes.sort(Comparator.comparing(LocalDate::toDate));
                    times = trendtimes.stream().map(t -> t.toString()).collect(Collectors.toList());
                }
                data.setPointOfTimes(StringUtils.join(times, ","));
                IndexsVm indexsVm = basicInformationProjectVm.getIndexsVm();
                // One value is produced per trend date in date order, so valueList lines up
                // position by position with pointOfTimes.
                if (trendtimes.size() > 0) {
                    List<String> valueList = new ArrayList<>();
                    for(int i =0 ; i<trendtimes.size();i++){
                        // Without an index formula every date keeps "0".
                        String value = "0";
                        if (indexsVm != null && indexsVm.getFormulaStr() != null) {
                            String time = trendtimes.get(i).toString("yyyy-MM-dd");
                            String calculatorValue;
                            if (isDepartment) {
                                data.setDepartmentAssoc(assoc);
                                // Department mode passes the department code as a third argument
                                // to the calculation.
                                calculatorValue = formulaApp.calculate(indexsVm.getFormulaStr(), time ,departCode);
                            } else {
                                calculatorValue = formulaApp.calculate(indexsVm.getFormulaStr(), time);
                            }
                            // Null and empty results both end up stored as "0".
                            if(calculatorValue == null){
                                calculatorValue = "0";
                            }
                            value = "".equals(calculatorValue) ? "0" : calculatorValue;
                            // Only the entry for the point of time sets the row's main value.
                            if(trendtimes.get(i).equals(LocalDate.parse(basicInformationProjectVm.getPointOfTime()))){
                                data.setValue(value);
                            }
                            //判断此时数据是否上升
                            int j = i - 1;
                            String lastvalue = "0";
                            // The first date compares against "0"; later dates compare against the
                            // previous entry, which always exists because each pass appends to
                            // valueList.
                            if(j >= 0 && valueList.get(j) != null){
                                lastvalue = valueList.get(j);
                            }
                            // Double.parseDouble throws NumberFormatException on a non-numeric
                            // result, which rolls back the whole save under rollbackFor =
                            // Exception. changes is overwritten for each date, so the stored flag
                            // reflects only the last one: values 5,3,7 give true (7 > 3), and
                            // 5,7,3 give false.
                            boolean change = Double.parseDouble(value) > Double.parseDouble(lastvalue);
                            data.setChanges(change);
                        }

                        valueList.add(value);
                    }

                    // Joined with commas in the same order as pointOfTimes.
                    data.setValueList(StringUtils.join(valueList, ","));

                }
                if(isDepartment){
                    // Looked up with the same sum key the map was built with.
                    BasicInformationData oldData = basicInformationDataMap.get(basicInformationProjectVm.getId() + data.getDepartmentAssoc().getId());
                    if(oldData != null){
                        //如果保存数据中有该值，则修改
                        String newVal = data.getValue() + data.isChanges() + data.getPointOfTimes() + data.getValueList() +data.getDepartmentAssoc().getId();
                        String oldVal = oldData.getValue() + oldData.isChanges() + oldData.getPointOfTimes() + oldData.getValueList() +oldData.getDepartmentAssoc().getId();
                        if(!oldVal.equals(newVal)){
                            // Reusing the stored id turns the new model into an update of that
                            // row.
                            data.setId(oldData.getId());
                            updateDateList.add(data);
                        }
                    }else{
                        // No stored row means an insert.
                        saveDateList.add(data);
                    }
                }else{
                    // Rows with no department are matched by project id only, and the comparison
                    // leaves out the department.
                    BasicInformationData oldData = basicInformationDataMap.get(basicInformationProjectVm.getId());
                    if(oldData != null){
                        String newVal = data.getValue() + data.isChanges() + data.getPointOfTimes() + data.getValueList();
                        String oldVal = oldData.getValue() + oldData.isChanges() + oldData.getPointOfTimes() + oldData.getValueList();
                        if(!oldVal.equals(newVal)){
                            data.setId(oldData.getId());
                            updateDateList.add(data);
                        }
                    }else{
                        saveDateList.add(data);
                    }
                }


            }
        }
        // Inserts and updates go to the repository in sublists from ListUtils.splitListsWithNum
        // with a size of 500, one batch call per sublist.
        List<List> saveMapLists = ListUtils.splitListsWithNum(saveDateList,500);
        List<List> updateMapLists = ListUtils.splitListsWithNum(updateDateList,500);
        // Inserts run before updates; each project lands in at most one of the two lists.
        for(int i =0 ;i<saveMapLists.size();i++){
            basicInformationDataRepository.insertBatch(saveMapLists.get(i));
        }
        for(int i =0 ;i<updateMapLists.size();i++){
            basicInformationDataRepository.updateBatch(updateMapLists.get(i));
        }

    }

    /**
     * 重新计算并保存全部项目及各教学部门的指标值
     */
    @Override
    public void updateIndexVal() {
        BasicInformationProjectQueryCmd queryCmd = new BasicInformationProjectQueryCmd();
        queryCmd.setQueryPage__(null);
        List<BasicInformationProject> basicInformationProjects = basicInformationProjectRepository.advanceQuery(queryCmd);
        List<BasicInformationProjectSearchVm> basicInformationProjectSearchVms = basicInformationProjectSearchVmFactory.create(basicInformationProjects);
        // The save with a null assoc runs first, then one save per department, all reusing the
        // same view models.
        saveValue(basicInformationProjectSearchVms , null);
        DepartmentQueryCommand departmentQueryCommand = new DepartmentQueryCommand();
        departmentQueryCommand.setQueryPage__(null);
        // This is the same getDepartmentIsTeaching(1l) call the page methods use, so saved
        // department rows cover the departments those pages list.
        List<Department> departments = departmentRepository.getDepartmentIsTeaching(1l);
        List<DepartmentAssoc> departmentAssocs = departments.stream().map(e -> new DepartmentAssoc(e.getId())).collect(Collectors.toList());
        for (DepartmentAssoc assoc : departmentAssocs) {
            saveValue(basicInformationProjectSearchVms , assoc);
        }
    }



}

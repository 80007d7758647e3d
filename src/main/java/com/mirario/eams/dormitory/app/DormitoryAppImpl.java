/*
 * Implements the dormitory service on top of the dormitory repository, the view-model factories
 * and an object mapper. The index, new and edit pages share getBasecodeDatum, which loads teaching
 * departments and year and batch lists filtered by a type taken from the business type; edit also
 * adds the stored model. Search runs the caller's query command and converts the results through
 * the search view-model factory, keeping pagination when the repository returns a PageList. Save
 * fills a new model and update fills one loaded by id; both copy command fields with the mapper
 * and call saveOrUpdate.
 */
package com.mirario.eams.dormitory.app;

import com.mirario.eams.dormitory.app.command.DormitorySaveCmd;
import com.mirario.eams.dormitory.app.command.DormitoryUpdateCmd;
import com.mirario.eams.dormitory.app.viewmodel.DormitorySearchVm;
import com.mirario.eams.dormitory.app.viewmodel.factory.DormitoryInfoVmFactory;
import com.mirario.eams.dormitory.app.viewmodel.factory.DormitorySearchVmFactory;
import com.mirario.eams.dormitory.app.viewmodel.factory.DormitoryVmFactory;
import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.dormitory.domain.repo.DormitoryQueryCmd;
import com.mirario.eams.dormitory.domain.repo.DormitoryRepository;
import com.mirario.eams.informationaggregation.app.InformationAggregationApp;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.query.SortType;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DormitoryAppImpl implements DormitoryApp {
    @Autowired
    protected DormitoryRepository dormitoryRepository;
    @Autowired
    protected DormitoryVmFactory dormitoryVmFactory;
    @Autowired
    protected DormitorySearchVmFactory dormitorySearchVmFactory;
    @Autowired
    protected DormitoryInfoVmFactory dormitoryInfoVmFactory;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    /**
     * Supplies getNoRepartData, which is applied to both the year and batch lists before they are
     * put in the datum.
     */
    @Autowired
    protected InformationAggregationApp informationAggregationApp;
    @Autowired
    protected DepartmentRepository departmentRepository;
    /**
     * The project's own ObjectMapper, used to copy save and update commands onto domain models.
     */
    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap(16);
        datum.putAll(this.getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * Builds the three shared entries departmentList, yearList and batchList, running two queries
     * with one reused command whose sort is set again before the second query.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc){
        Map<String, Object> datum = new HashMap(16);

        // The department list does not depend on the business type.
        List<Department> departmentList=departmentRepository.getDepartmentIsTeaching(1L);
        datum.put("departmentList",departmentList);

        DormitoryQueryCmd queryCmd = new DormitoryQueryCmd();
        // queryPage__ is null for both queries below, unlike the search page, whose command comes
        // from the caller.
        queryCmd.setQueryPage__(null);
        queryCmd.setSort__(new Sort("years", SortType.DESC));
        // the query type follows the business type
        if (bizTypeAssoc.getId().equals(1L)){
            queryCmd.setTypes(1);
        }else {
            queryCmd.setTypes(2);
        }
        List<Dormitory> modelList = dormitoryRepository.advanceQuery(queryCmd);

        // Years are taken in the years-descending order of the result, one per record, before
        // getNoRepartData processes the list.
        List<String> yearList = modelList.stream().map(Dormitory::getYears).collect(Collectors.toList());
        yearList = informationAggregationApp.getNoRepartData(yearList);
        datum.put("yearList",yearList);

        // The second query reuses the command's types and null query page, changing only the sort
        // to batch descending.
        queryCmd.setSort__(null);
        queryCmd.setSort__(new Sort("batch", SortType.DESC));
        List<Dormitory> newModelList = dormitoryRepository.advanceQuery(queryCmd);
        List<String> batchList = newModelList.stream().map(Dormitory::getBatch).collect(Collectors.toList());

        batchList = informationAggregationApp.getNoRepartData(batchList);
        datum.put("batchList",batchList);
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(DormitoryQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap();
        // Page info is read from this list, so it must still be a PageList when the repository
        // paged the query.
        List<DormitorySearchVm> modelSearchVmList = this.querySearchVm(queryCmd);
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<DormitorySearchVm> querySearchVm(DormitoryQueryCmd queryCmd) {
        List<Dormitory> modelList = dormitoryRepository.advanceQuery(queryCmd);
        // Checked on the runtime class because advanceQuery is declared to return a plain List;
        // replaceDatas swaps in the view models while keeping the page data, otherwise a plain
        // converted list is returned.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList)modelList;
            return pageList.replaceDatas(this.dormitorySearchVmFactory.create(modelList));
        } else {
            return this.dormitorySearchVmFactory.create(modelList);
        }
    }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        return this.getFormPageDatum(bizTypeAssoc);
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc,DormitoryAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap();
        // Edit puts the raw domain model from getByAssoc under model, not a view model; the form
        // datum added next has only departmentList, yearList and batchList, so model is not
        // overwritten.
        datum.put("model", dormitoryRepository.getByAssoc(modelAssoc));
        datum.putAll(this.getFormPageDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * The new and edit pages share this datum, so a change here affects both forms.
     */
    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap();
        datum.putAll(this.getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(DormitoryAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap();
        // Unlike edit, info puts the view model built by dormitoryInfoVmFactory under model.
        datum.put("model", dormitoryInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(DormitorySaveCmd saveCmd) {
        // The repository supplies the new instance; the mapper then copies the save command's
        // fields onto it before saveOrUpdate is called.
        Dormitory model = dormitoryRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(DormitoryUpdateCmd updateCmd) {
        // The command's id selects the stored record, and the update command's fields are mapped
        // onto that loaded instance before saveOrUpdate is called.
        Dormitory model = dormitoryRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(DormitoryAssoc[] modelAssocs) {
        // Removes the records for every assoc in the array in a single repository call.
        dormitoryRepository.deleteByAssocs(modelAssocs);
    }
}

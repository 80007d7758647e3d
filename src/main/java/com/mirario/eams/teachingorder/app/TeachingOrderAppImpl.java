/*
 * Implements the teaching-order application service by delegating to the repository, the three
 * view-model factories and the injected mapper. Every page method builds a fresh HashMap. The
 * index, new and edit pages all reuse the department, year and batch lists from getBasecodeDatum.
 * The search page turns a repository query into search view models plus page info. The info page
 * uses the info factory. Save creates a new entity and update loads one by id; both then copy the
 * command onto it with the mapper and call saveOrUpdate. Delete passes the associations straight
 * to the repository.
 */
package com.mirario.eams.teachingorder.app;

import com.mirario.eams.dataexport.app.DataExportApp;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.utils.DownOrUploadFile;
import com.mirario.eams.teachingorder.app.command.TeachingOrderSaveCmd;
import com.mirario.eams.teachingorder.app.command.TeachingOrderUpdateCmd;
import com.mirario.eams.teachingorder.app.viewmodel.TeachingOrderSearchVm;
import com.mirario.eams.teachingorder.app.viewmodel.factory.TeachingOrderInfoVmFactory;
import com.mirario.eams.teachingorder.app.viewmodel.factory.TeachingOrderSearchVmFactory;
import com.mirario.eams.teachingorder.app.viewmodel.factory.TeachingOrderVmFactory;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderAssoc;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderQueryCmd;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingOrderAppImpl implements TeachingOrderApp {

    @Autowired
    protected TeachingOrderRepository teachingOrderRepository;

    @Autowired
    protected TeachingOrderVmFactory teachingOrderVmFactory;
    @Autowired
    protected TeachingOrderSearchVmFactory teachingOrderSearchVmFactory;
    @Autowired
    protected TeachingOrderInfoVmFactory teachingOrderInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ObjectMapper mapper;

    @Autowired
    protected DataExportApp dataExportApp;

    @Autowired
    protected DownOrUploadFile downOrUploadFile;

    @Autowired
    protected DepartmentRepository departmentRepository;

    /*
     * Index
     */
    @Override
    public Map<String, Object> getIndexPageDatum() {

        Map<String, Object> datum = new HashMap<>(16);

        datum.putAll(getBasecodeDatum());

        return datum;
    }

    /**
     * Gathers the lists shared by the index, new and edit pages into a new map on each call, so
     * callers can add their own keys to it.
     */
    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>(16);

        // 开课院系
        List<Department> departmentList = departmentRepository.getDepartmentIsTeaching(1l);
        datum.put("departmentList", departmentList);

        // 批次
        List<String> batchList = teachingOrderRepository.getYearsOrBatch(2);

        // 学年
        List<String> yearList = teachingOrderRepository.getYearsOrBatch(1);
        datum.put("yearList", yearList);

        datum.put("batchList", batchList);

        return datum;
    }

    /*
     * List
     */
    @Override
    public Map<String, Object> getSearchPageDatum(TeachingOrderQueryCmd queryCmd) {

        Map<String, Object> datum = new HashMap<>(16);

        List<TeachingOrderSearchVm> modelSearchVmList = querySearchVm(queryCmd);

        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);

        return datum;
    }

    /**
     * Runs the advanced query and converts the resulting entities into search view models.
     */
    protected List<TeachingOrderSearchVm> querySearchVm(TeachingOrderQueryCmd queryCmd) {

        List<TeachingOrder> modelList = teachingOrderRepository.advanceQuery(queryCmd);

        List<TeachingOrderSearchVm> modelSearchVmList;

        // When the repository returns a PageList, the converted view models are put into it
        // through replaceDatas, so the pagination wrapper rather than a bare list reaches
        // populatePageInfo. Any other list type is returned as the plain converted list.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            modelSearchVmList = (List<TeachingOrderSearchVm>)pageList.replaceDatas(teachingOrderSearchVmFactory.create(modelList));
        } else {
            modelSearchVmList = teachingOrderSearchVmFactory.create(modelList);
        }

        return modelSearchVmList;
    }

    /*
     * Form
     */
    @Override
    public Map<String, Object> getNewPageDatum() {
        return getFormPageDatum();
    }

    @Override
    public Map<String, Object> getEditPageDatum(TeachingOrderAssoc modelAssoc) {

        Map<String, Object> datum = new HashMap<>();

        // Stores the raw entity, not a view model, under model. The form keys are added after it,
        // so a base-code key named model would overwrite this one.
        datum.put("model", teachingOrderRepository.getByAssoc(modelAssoc));

        datum.putAll(getFormPageDatum());

        return datum;
    }

    protected Map<String, Object> getFormPageDatum() {
        Map<String, Object> datum = new HashMap<>();

        datum.putAll(getBasecodeDatum());

        return datum;
    }

    /*
     * Info
     */
    @Override
    public Map<String, Object> getInfoPageDatum(TeachingOrderAssoc modelAssoc) {

        Map<String, Object> datum = new HashMap<>();

        // Unlike the edit page, the detail page gets an info view model built from the
        // association.
        datum.put("model", teachingOrderInfoVmFactory.createByAssoc(modelAssoc));

        return datum;
    }

    /*
     * Command
     */
    @Override
    public void executeSave(TeachingOrderSaveCmd saveCmd) {

        // The fresh entity from newModel receives the mapped command fields before saveOrUpdate
        // persists it.
        TeachingOrder model = teachingOrderRepository.newModel();

        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(TeachingOrderUpdateCmd updateCmd) {

        // Loads the stored entity by the command's id, so the mapper writes onto the existing
        // record instead of a new one; saveOrUpdate then persists the change.
        TeachingOrder model = teachingOrderRepository.getById(updateCmd.getId());

        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(TeachingOrderAssoc[] modelAssocs) {

        teachingOrderRepository.deleteByAssocs(modelAssocs);
    }

    @Override
    public void downloadTemple(HttpServletResponse response, HttpServletRequest request) {
        // The same template name builds both the resource path under public/static and the file
        // name offered to the client.
        String tmpFileUrl = "public/static/teaching-order/excel/"+ "教学秩序模板" +".xls";
        String fileName= "教学秩序模板"+".xls";
        downOrUploadFile.downloadTemplate(response,tmpFileUrl,fileName);
    }

}

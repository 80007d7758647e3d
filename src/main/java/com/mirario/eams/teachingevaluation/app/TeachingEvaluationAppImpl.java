/*
 * Serves the teaching-evaluation pages by gathering their data into string-keyed maps and running
 * writes against the repository. The index, new and edit pages share the lookup lists built by
 * getBasecodeDatum: departments, years and batches. Searches run the repository's advanced query
 * and convert entities to search view models, going through the page wrapper when one comes back.
 * Save and update copy a command onto an entity with the shared ObjectMapper and persist it
 * through saveOrUpdate.
 */
package com.mirario.eams.teachingevaluation.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.utils.DownOrUploadFile;
import com.mirario.eams.teachingevaluation.app.command.TeachingEvaluationSaveCmd;
import com.mirario.eams.teachingevaluation.app.command.TeachingEvaluationUpdateCmd;
import com.mirario.eams.teachingevaluation.app.viewmodel.TeachingEvaluationSearchVm;
import com.mirario.eams.teachingevaluation.app.viewmodel.factory.TeachingEvaluationInfoVmFactory;
import com.mirario.eams.teachingevaluation.app.viewmodel.factory.TeachingEvaluationSearchVmFactory;
import com.mirario.eams.teachingevaluation.app.viewmodel.factory.TeachingEvaluationVmFactory;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluationAssoc;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationQueryCmd;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingEvaluationAppImpl implements TeachingEvaluationApp {

    @Autowired
    protected TeachingEvaluationRepository teachingEvaluationRepository;

    @Autowired
    protected TeachingEvaluationVmFactory teachingEvaluationVmFactory;

    @Autowired
    protected TeachingEvaluationSearchVmFactory teachingEvaluationSearchVmFactory;

    @Autowired
    protected TeachingEvaluationInfoVmFactory teachingEvaluationInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected DepartmentRepository departmentRepository;

    @Autowired
    protected ObjectMapper mapper;

    @Autowired
    protected DownOrUploadFile downOrUploadFile;

    @Override
    public Map<String, Object> getIndexPageDatum() {

        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum());

        return datum;
    }

    /**
     * Builds a fresh map on each call, so callers can merge it into their own map without sharing
     * state.
     */
    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>(16);
        //内部部门
        List<Department> departmentList = departmentRepository.getDepartmentIsTeaching(1L);
        datum.put("departmentList", departmentList);

        // The argument selects the list: 2 fills batchList and 1 fills yearList, as bound below,
        // so swapping the arguments would swap the two lists' contents.
        List<String> batchList = teachingEvaluationRepository.getYearsOrBatch(2);
        List<String> yearList = teachingEvaluationRepository.getYearsOrBatch(1);

        datum.put("yearList",yearList);
        datum.put("batchList",batchList);
        return datum;
    }


    @Override
    public Map<String, Object> getSearchPageDatum(TeachingEvaluationQueryCmd queryCmd) {

        Map<String, Object> datum = new HashMap<>(16);
        List<TeachingEvaluationSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        // The search page gets only what populatePageInfo adds; no lookup lists are included.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList,datum);

        return datum;
    }

    protected List<TeachingEvaluationSearchVm> querySearchVm(TeachingEvaluationQueryCmd queryCmd) {

        List<TeachingEvaluation> modelList = teachingEvaluationRepository.advanceQuery(queryCmd);
        // When the query returned a PageList, the converted view models go back through
        // replaceDatas on that same object, so the caller gets the page wrapper's result rather
        // than a bare list; a plain list is converted and returned directly.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList)modelList;
            return pageList.replaceDatas(teachingEvaluationSearchVmFactory.create(modelList));
        }else {
            return  teachingEvaluationSearchVmFactory.create(modelList);
        }

    }

    @Override
    public Map<String, Object> getNewPageDatum() {
        // New and edit pages share getFormPageDatum, so a lookup list added there reaches both.
        return getFormPageDatum();
    }

    @Override
    public Map<String, Object> getEditPageDatum(TeachingEvaluationAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // The edit form gets the domain entity from getByAssoc, not a view model; "model" is not
        // one of the lookup keys, so the putAll below leaves it in place.
        datum.put("model", teachingEvaluationRepository.getByAssoc(modelAssoc));
        datum.putAll(getFormPageDatum());
        return datum;
    }

    protected Map<String, Object> getFormPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(TeachingEvaluationAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<String, Object>();

        // The info page gets only the info view model under "model", with no lookup lists.
        datum.put("model", teachingEvaluationInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(TeachingEvaluationSaveCmd saveCmd) {

        // A fresh entity from newModel is filled from the command and then persisted by its own
        // saveOrUpdate.
        TeachingEvaluation model = teachingEvaluationRepository.newModel();
        mapper.map(saveCmd, model);

        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(TeachingEvaluationUpdateCmd updateCmd) {

        // Loading by the command's id first makes the mapping apply to the stored entity before
        // saveOrUpdate writes it.
        TeachingEvaluation model = teachingEvaluationRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);

        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(TeachingEvaluationAssoc[] modelAssocs) {
        // Passes the whole array in one repository call, with no per-item handling here.
        teachingEvaluationRepository.deleteByAssocs(modelAssocs);
    }

    @Override
    public void downloadTemple(HttpServletResponse response, HttpServletRequest request) {
        // The template path and the file name handed to downloadTemplate are both fixed, so every
        // call sends the same file.
        String tmpFileUrl = "public/static/teaching-order/excel/课堂评教模板.xls";
        String fileName = "课堂评教模板.xls";
        downOrUploadFile.downloadTemplate(response, tmpFileUrl, fileName);
    }
}

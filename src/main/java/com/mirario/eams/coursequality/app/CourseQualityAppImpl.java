/*
 * Serves the course quality pages and writes by combining the repository with three view-model
 * factories. The index, new and edit pages all get their department, year and batch lists from
 * getFormPageDatum, and edit also adds the raw entity under "model". Search converts query results
 * into search view models while keeping any paging information. Saves and updates copy command
 * fields onto an entity through the object mapper and then call saveOrUpdate on it.
 */
package com.mirario.eams.coursequality.app;

import com.mirario.eams.coursequality.app.command.CourseQualitySaveCmd;
import com.mirario.eams.coursequality.app.command.CourseQualityUpdateCmd;
import com.mirario.eams.coursequality.app.viewmodel.CourseQualitySearchVm;
import com.mirario.eams.coursequality.app.viewmodel.factory.CourseQualityInfoVmFactory;
import com.mirario.eams.coursequality.app.viewmodel.factory.CourseQualitySearchVmFactory;
import com.mirario.eams.coursequality.app.viewmodel.factory.CourseQualityVmFactory;
import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.coursequality.domain.model.CourseQualityAssoc;
import com.mirario.eams.coursequality.domain.repo.CourseQualityQueryCmd;
import com.mirario.eams.coursequality.domain.repo.CourseQualityRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseQualityAppImpl implements CourseQualityApp {

    @Autowired
    protected CourseQualityRepository courseQualityRepository;
    @Autowired
    protected CourseQualityVmFactory courseQualityVmFactory;
    @Autowired
    protected CourseQualitySearchVmFactory courseQualitySearchVmFactory;
    @Autowired
    protected CourseQualityInfoVmFactory courseQualityInfoVmFactory;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected DepartmentRepository departmentRepository;
    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getIndexPageDatum() {
        // The index page gets the same lists as the new-record form, reached through
        // getBasecodeDatum.
        Map<String, Object> datum = new HashMap<>(16);
        datum.putAll(this.getBasecodeDatum());
        return datum;
    }

    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>(16);
        datum.putAll(this.getFormPageDatum());
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(CourseQualityQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>(16);
        List<CourseQualitySearchVm> modelSearchVmList = this.querySearchVm(queryCmd);
        // The extractor puts the result list and its paging details into the datum map.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<CourseQualitySearchVm> querySearchVm(CourseQualityQueryCmd queryCmd) {
        List<CourseQuality> modelList = courseQualityRepository.advanceQuery(queryCmd);
        // A paged query returns a PageList; replaceDatas swaps in the view models so page number
        // and totals survive the conversion. Other lists are converted directly.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(courseQualitySearchVmFactory.create(modelList));
        } else {
            return courseQualitySearchVmFactory.create(modelList);
        }
    }

    @Override
    public Map<String, Object> getNewPageDatum() {
        return this.getFormPageDatum();
    }

    @Override
    public Map<String, Object> getEditPageDatum(CourseQualityAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>(16);

        // The edit page gets the domain entity itself, not a view model, unlike the info page.
        datum.put("model", courseQualityRepository.getByAssoc(modelAssoc));

        datum.putAll(this.getFormPageDatum());
        return datum;
    }

    protected Map<String, Object> getFormPageDatum() {
        Map<String, Object> datum = new HashMap<>(16);
        // Only departments matched by the teaching flag value 1L are offered in the form.
        List<Department> departmentList = departmentRepository.getDepartmentIsTeaching(1L);
        datum.put("departmentList", departmentList);
        // Argument 1 fills the list stored as yearList and argument 2 the list stored as
        // batchList.
        List<String> yearList = courseQualityRepository.getYearsOrBatch(1);
        List<String> batchList = courseQualityRepository.getYearsOrBatch(2);
        datum.put("yearList", yearList);
        datum.put("batchList", batchList);
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(CourseQualityAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // Only the info view model is returned; the form lists are not loaded for this page.
        datum.put("model", courseQualityInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(CourseQualitySaveCmd saveCmd) {
        // The entity comes from the repository so that saveOrUpdate can persist it; the mapper
        // fills it from the save command.
        CourseQuality model = courseQualityRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(CourseQualityUpdateCmd updateCmd) {
        // The existing record is loaded by the command's id, and the mapper overwrites its fields
        // with the command's values before it is persisted.
        CourseQuality model = courseQualityRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(CourseQualityAssoc[] modelAssocs) {
        courseQualityRepository.deleteByAssocs(modelAssocs);
    }
}

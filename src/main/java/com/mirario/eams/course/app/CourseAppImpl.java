/*
 * Implements the course operations by delegating to the course repository and view model
 * factories. Page methods collect results into string-keyed maps for views, while save and update
 * copy a command onto a course model through the object mapper and let the model persist itself.
 * Index, new and edit pages share the year and batch lists from getBasecodeDatum. The search page
 * converts courses to view models, formats their add time and passes the list to the pagination
 * extractor.
 */
package com.mirario.eams.course.app;

import com.mirario.eams.course.app.command.CourseSaveCmd;
import com.mirario.eams.course.app.command.CourseUpdateCmd;
import com.mirario.eams.course.app.viewmodel.CourseSearchVm;
import com.mirario.eams.course.app.viewmodel.factory.CourseInfoVmFactory;
import com.mirario.eams.course.app.viewmodel.factory.CourseSearchVmFactory;
import com.mirario.eams.course.app.viewmodel.factory.CourseVmFactory;
import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.course.domain.model.CourseAssoc;
import com.mirario.eams.course.domain.repo.CourseQueryCmd;
import com.mirario.eams.course.domain.repo.CourseRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseAppImpl implements CourseApp {

    @Autowired
    protected CourseRepository courseRepository;

    @Autowired
    protected CourseVmFactory courseVmFactory;

    @Autowired
    protected CourseSearchVmFactory courseSearchVmFactory;

    @Autowired
    protected CourseInfoVmFactory courseInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>(16);
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * Builds the shared option lists under the keys yearList and batchList; getIndexPageDatum and
     * getFormPageDatum both merge this map, so these keys reach the index, new and edit pages.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>(16);

        // 1 = years, 2 = batches
        List<String> yearList = courseRepository.getYearsOrBatch(1);
        List<String> batchList = courseRepository.getYearsOrBatch(2);

        datum.put("yearList", yearList);
        datum.put("batchList", batchList);

        return datum;
    }


    @Override
    public Map<String, Object> getSearchPageDatum(CourseQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        List<CourseSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        // Each view model gets its add time as text in yyyy-MM-dd HH:mm:ss form, for example
        // 2020-03-05 14:07:09; format rejects null, so each returned course must carry an add
        // time.
        if (modelSearchVmList.size()>0){
            for(CourseSearchVm vm:modelSearchVmList){
                DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                String localTime = df.format(vm.getAddTime());

                vm.setAddTimeVm(localTime);
            }
        }

        // The extractor fills datum from the list, so the keys this page returns are set there.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    @SuppressWarnings("unchecked")
    protected List<CourseSearchVm> querySearchVm(CourseQueryCmd queryCmd) {
        List<Course> modelList = courseRepository.advanceQuery(queryCmd);

        // A paged query returns a PageList: its replaceDatas receives the converted view models
        // and its result is returned, so the list passed on comes from the page object rather than
        // a bare factory list. Unpaged results are converted directly.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(courseSearchVmFactory.create(modelList));
        } else {
            return courseSearchVmFactory.create(modelList);
        }
    }

    @Override
    public Map<String,Object> searchCourseByCondition(String years, String batch, String scjsxm) {
        Map<String, Object> maps = new HashMap<>(16);
        CourseQueryCmd queryCmd = new CourseQueryCmd();
        // No query page is set, and only teacher name, batch and years are filled in from the
        // arguments; the courses go into the map unconverted, under courseList.
        queryCmd.setQueryPage__(null);
        queryCmd.setTeachname(scjsxm);
        queryCmd.setBatch(batch);
        queryCmd.setYears(years);
        List<Course> modelList = courseRepository.advanceQuery(queryCmd);
        maps.put("courseList",modelList);
        return maps;
    }


    @Override
    public Boolean isUnique(String years, String batch) {
        return courseRepository.isUnique(years,batch);
    }

    @Override
    public void deleteByYearsBatch(String years, String batch) {
        courseRepository.deleteByBtach(years,batch);
    }

    @Override
    public List<Map<String,Object>> searchCourseByKch(String kch) {
        return courseRepository.searchCourseByKch(kch);
    }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        return getFormPageDatum(bizTypeAssoc);
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, CourseAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // The model goes in before the form data; the form map only holds yearList and batchList,
        // so putAll does not overwrite it.
        datum.put("model", courseRepository.getByAssoc(modelAssoc));
        datum.putAll(getFormPageDatum(bizTypeAssoc));
        return datum;
    }

    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(CourseAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // Unlike the edit page, the info page gets a view model built by the info factory rather
        // than the stored course.
        datum.put("model", courseInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(CourseSaveCmd saveCmd) {
        // A fresh model from the repository receives the command's values through the mapper, and
        // only then does saveOrUpdate persist it, so the mapping has to come first for those
        // values to be saved.
        Course model = courseRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(CourseUpdateCmd updateCmd) {
        // The stored course is loaded by the command's id and the command's values are mapped over
        // it, so the fields the mapper copies replace the loaded ones before saveOrUpdate.
        Course model = courseRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(CourseAssoc[] modelAssocs) {
        courseRepository.deleteByAssocs(modelAssocs);
    }


}

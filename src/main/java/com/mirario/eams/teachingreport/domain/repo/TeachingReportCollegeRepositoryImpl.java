/*
 * Repository for college report parameters that delegates each query to the MyBatis mapper and
 * creates new models. Models from newModel and getParams receive this class's Spring bean through
 * wireSpringBeans. That step needs the ApplicationContext, which Spring supplies through
 * setApplicationContext, so it only works after the bean is initialised. getParamMap is built on
 * getParams, so its values are wired as well.
 */
package com.mirario.eams.teachingreport.domain.repo;

import com.mirario.eams.teachingreport.domain.model.TeachingReportCollegeParam;
import com.mirario.eams.teachingreport.domain.model.TeachingReportCollegeParamModel;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Repository;

@Repository
public class TeachingReportCollegeRepositoryImpl implements TeachingReportCollegeRepository, ApplicationContextAware {

    /**
     * The field has the same name as its type, and Java resolves the name to the variable first,
     * so calls below go through this injected instance.
     */
    @Autowired
    protected TeachingReportCollegeParamMapper TeachingReportCollegeParamMapper;

    /**
     * Stays null until Spring calls setApplicationContext; wiring a model before then throws
     * NullPointerException.
     */
    private ApplicationContext applicationContext;

    public TeachingReportCollegeRepositoryImpl() {
    }

    @Override
    public TeachingReportCollegeParam newModel() {
        TeachingReportCollegeParamModel moduleParamModel = new TeachingReportCollegeParamModel();
        wireSpringBeans(moduleParamModel);
        return moduleParamModel;
    }

    /**
     * The cast makes any other implementation of the interface throw ClassCastException; the
     * repository handed over is the container's bean looked up by this class.
     */
    protected void wireSpringBeans(TeachingReportCollegeParam domainObject) {
        TeachingReportCollegeParamModel model = (TeachingReportCollegeParamModel)domainObject;
        model.setTeachingReportCollegeRepository(applicationContext.getBean(this.getClass()));
    }


    @Override
    public List<TeachingReportCollegeParam> getParams(String module) {
        List<TeachingReportCollegeParam> params = TeachingReportCollegeParamMapper.getParams(module);
        // MyBatis returns an empty list, not null, when nothing matches, so this loop then does
        // nothing.
        params.stream().forEach(p -> wireSpringBeans(p));
        return params;
    }

    @Override
    public TeachingReportCollegeParam getParamByModuleKey(String module, String key) {
        TeachingReportCollegeParam param = TeachingReportCollegeParamMapper.getParamByModuleKey(module, key);

        return param;
    }

    @Override
    public Map<String, TeachingReportCollegeParam> getParamMap(String module) {
        List<TeachingReportCollegeParam> params = getParams(module);

        // For example, params keyed "a" and "b" give a two-entry map; two params sharing one key
        // make Collectors.toMap throw IllegalStateException.
        return params.stream().collect(Collectors.toMap(p -> p.getKey(), p -> p));
    }

    @Override
    public int insertOrUpdate(TeachingReportCollegeParam param) {
        return TeachingReportCollegeParamMapper.merge(param);
    }

    @Override
    public List<Map<String, Object>> getParamBySql(String sqlStr) {
        return TeachingReportCollegeParamMapper.getParamBySql(sqlStr);
    }

    @Override
    public List<TeachingReportCollegeParam> getAllParams() {
        return TeachingReportCollegeParamMapper.getAllParams();
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }
}

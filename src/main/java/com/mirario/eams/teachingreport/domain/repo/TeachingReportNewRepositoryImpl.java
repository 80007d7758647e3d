/*
 * Repository for new report parameters, delegating every query to teachingReportNewParamMapper.
 * newModel and getParams pass this class's Spring bean to each model through
 * setTeachingReportRepository in wireSpringBeans. That bean lookup needs the ApplicationContext
 * that Spring provides during initialisation. getParamMap builds on getParams, so its values are
 * wired too.
 */
package com.mirario.eams.teachingreport.domain.repo;

import com.mirario.eams.teachingreport.domain.model.TeachingReportNewParam;
import com.mirario.eams.teachingreport.domain.model.TeachingReportNewParamModel;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Repository;

@Repository
public class TeachingReportNewRepositoryImpl implements TeachingReportNewRepository, ApplicationContextAware {

    @Autowired
    protected TeachingReportNewParamMapper teachingReportNewParamMapper;

    /**
     * Set by Spring through setApplicationContext; before that it is null and wireSpringBeans
     * throws NullPointerException.
     */
    private ApplicationContext applicationContext;

    public TeachingReportNewRepositoryImpl() {
    }

    @Override
    public TeachingReportNewParam newModel() {
        TeachingReportNewParamModel moduleParamModel = new TeachingReportNewParamModel();
        wireSpringBeans(moduleParamModel);
        return moduleParamModel;
    }

    protected void wireSpringBeans(TeachingReportNewParam domainObject) {
        // Any implementation other than TeachingReportNewParamModel fails this cast with
        // ClassCastException.
        TeachingReportNewParamModel model = (TeachingReportNewParamModel)domainObject;
        model.setTeachingReportRepository(applicationContext.getBean(this.getClass()));
    }


    @Override
    public List<TeachingReportNewParam> getParams(String module) {
        List<TeachingReportNewParam> params = teachingReportNewParamMapper.getParams(module);
        // The mapper's list is returned after each element is wired; with no match it is empty, so
        // nothing is wired.
        params.stream().forEach(p -> wireSpringBeans(p));
        return params;
    }

    @Override
    public TeachingReportNewParam getParamByModuleKey(String module, String key) {
        TeachingReportNewParam param = teachingReportNewParamMapper.getParamByModuleKey(module, key);

        return param;
    }

    @Override
    public Map<String, TeachingReportNewParam> getParamMap(String module) {
        List<TeachingReportNewParam> params = getParams(module);

        // A duplicate key in one module makes Collectors.toMap throw IllegalStateException;
        // otherwise each key maps to its single param.
        return params.stream().collect(Collectors.toMap(p -> p.getKey(), p -> p));
    }

    @Override
    public int insertOrUpdate(TeachingReportNewParam param) {
        return teachingReportNewParamMapper.merge(param);
    }

    @Override
    public List<Map<String, Object>> getParamBySql(String sqlStr) {
        return teachingReportNewParamMapper.getParamBySql(sqlStr);
    }

    @Override
    public List<TeachingReportNewParam> getAllParams() {
        return teachingReportNewParamMapper.getAllParams();
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }
}

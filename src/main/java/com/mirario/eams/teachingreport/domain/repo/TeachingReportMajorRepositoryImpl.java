/*
 * Repository for major report parameters that forwards each query to its MyBatis mapper. newModel
 * and getParams attach the Spring bean of this class to each model through wireSpringBeans. That
 * lookup depends on the ApplicationContext, which Spring stores during bean initialisation.
 * getParamMap reuses getParams, so its values are wired the same way.
 */
package com.mirario.eams.teachingreport.domain.repo;

import com.mirario.eams.teachingreport.domain.model.TeachingReportMajorParam;
import com.mirario.eams.teachingreport.domain.model.TeachingReportMajorParamModel;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Repository;

@Repository
public class TeachingReportMajorRepositoryImpl implements TeachingReportMajorRepository, ApplicationContextAware {

    /**
     * The field name equals its type name; Java resolves the name to the field, so the calls below
     * use this injected mapper.
     */
    @Autowired
    protected TeachingReportMajorParamMapper TeachingReportMajorParamMapper;

    /**
     * Null until setApplicationContext runs, so calling wireSpringBeans before Spring initialises
     * the bean throws NullPointerException.
     */
    private ApplicationContext applicationContext;

    public TeachingReportMajorRepositoryImpl() {
    }

    @Override
    public TeachingReportMajorParam newModel() {
        TeachingReportMajorParamModel moduleParamModel = new TeachingReportMajorParamModel();
        wireSpringBeans(moduleParamModel);
        return moduleParamModel;
    }

    protected void wireSpringBeans(TeachingReportMajorParam domainObject) {
        // Other implementations of the interface fail this cast with ClassCastException; the bean
        // is looked up by this class in the container.
        TeachingReportMajorParamModel model = (TeachingReportMajorParamModel)domainObject;
        model.setTeachingReportMajorRepository(applicationContext.getBean(this.getClass()));
    }


    @Override
    public List<TeachingReportMajorParam> getParams(String module) {
        List<TeachingReportMajorParam> params = TeachingReportMajorParamMapper.getParams(module);
        // Wires each model in place and returns the mapper's own list, which is empty rather than
        // null when no row matches.
        params.stream().forEach(p -> wireSpringBeans(p));
        return params;
    }

    @Override
    public TeachingReportMajorParam getParamByModuleKey(String module, String key) {
        TeachingReportMajorParam param = TeachingReportMajorParamMapper.getParamByModuleKey(module, key);

        return param;
    }

    @Override
    public Map<String, TeachingReportMajorParam> getParamMap(String module) {
        List<TeachingReportMajorParam> params = getParams(module);

        // If two params in the module share a key, Collectors.toMap throws IllegalStateException
        // instead of keeping either one.
        return params.stream().collect(Collectors.toMap(p -> p.getKey(), p -> p));
    }

    @Override
    public int insertOrUpdate(TeachingReportMajorParam param) {
        return TeachingReportMajorParamMapper.merge(param);
    }

    @Override
    public List<Map<String, Object>> getParamBySql(String sqlStr) {
        return TeachingReportMajorParamMapper.getParamBySql(sqlStr);
    }

    @Override
    public List<TeachingReportMajorParam> getAllParams() {
        return TeachingReportMajorParamMapper.getAllParams();
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }
}

/*
 * Creates and loads teaching-report parameters through the injected mapper, and attaches this
 * repository, fetched from the Spring context, to each model it creates or loads by module. Spring
 * injects the mapper and calls setApplicationContext, and both must happen before newModel or
 * getParams runs, because wireSpringBeans reads the context. getParamMap builds on getParams, and
 * the other lookups return the mapper's results without wiring them.
 */
package com.mirario.eams.teachingreport.domain.repo;

import com.mirario.eams.teachingreport.domain.model.TeachingReportParam;
import com.mirario.eams.teachingreport.domain.model.TeachingReportParamModel;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Repository;

@Repository
public class TeachingReportRepositoryImpl implements TeachingReportRepository,
    ApplicationContextAware {

    @Autowired
    protected TeachingReportParamMapper teachingReportParamMapper;
    private ApplicationContext applicationContext;

    @Override
    public TeachingReportParam newModel() {
        TeachingReportParamModel moduleParamModel = new TeachingReportParamModel();
        wireSpringBeans(moduleParamModel);
        return moduleParamModel;
    }

    protected void wireSpringBeans(TeachingReportParam domainObject) {
        // The cast throws ClassCastException if the mapper hands back any other
        // TeachingReportParam implementation.
        TeachingReportParamModel model = (TeachingReportParamModel) domainObject;
        // Looking the bean up by this class gives the model the container-managed instance rather
        // than the raw this object.
        model.setTeachingReportRepository(
            applicationContext.getBean(this.getClass()));
    }

    @Override
    public List<TeachingReportParam> getParams(String module) {
        List<TeachingReportParam> params = teachingReportParamMapper.getParams(module);
        // Only this module lookup wires the repository into its results, so models from
        // getParamByModuleKey or getAllParams arrive unwired.
        params.stream().forEach(p -> wireSpringBeans(p));
        return params;
    }

    @Override
    public TeachingReportParam getParamByModuleKey(String module, String key) {
        return teachingReportParamMapper.getParamByModuleKey(module, key);
    }

    @Override
    public TeachingReportParam getNewParamByModuleKey(String module, String key) {
        return teachingReportParamMapper.getNewParamByModuleKey(module, key);
    }

    @Override
    public Map<String, TeachingReportParam> getParamMap(String module) {
        List<TeachingReportParam> params = getParams(module);
        // Collectors.toMap throws IllegalStateException on duplicate keys, so two parameters in
        // one module both keyed "x" make this call fail instead of keeping one.
        return params.stream().collect(
                Collectors.toMap(TeachingReportParam::getKey,
                (p) -> p));
    }

    @Override
    public int insertOrUpdate(TeachingReportParam param) {
        return teachingReportParamMapper.merge(param);
    }

    @Override
    public List<Map<String, Object>> getParamBySql(String sqlStr) {
        return teachingReportParamMapper.getParamBySql(sqlStr);
    }

    @Override
    public List<TeachingReportParam> getAllParams() {
        return teachingReportParamMapper.getAllParams();
    }

    @Override
    public String getTypeByTableName(String tableName, String fieldName, String statisticTime) {
        return teachingReportParamMapper.getTypeByTableName(tableName, fieldName, statisticTime);
    }

    /**
     * Spring calls this during bean initialisation because the class implements
     * ApplicationContextAware.
     */
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }
}

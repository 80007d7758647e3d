/*
 * Repository contract for college report parameters: module lists and maps, module/key lookups,
 * merge-based saving, raw SQL row queries, and model creation through RootModelFactory.
 */
package com.mirario.eams.teachingreport.domain.repo;

import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.teachingreport.domain.model.TeachingReportCollegeParam;

import java.util.List;
import java.util.Map;

public interface TeachingReportCollegeRepository extends RootModelFactory<TeachingReportCollegeParam> {

    List<TeachingReportCollegeParam> getParams(String module);

    TeachingReportCollegeParam getParamByModuleKey(String module,String key);

    /**
     * Map keyed by each parameter's key within the one module.
     */
    Map<String,TeachingReportCollegeParam> getParamMap(String module);

    int insertOrUpdate(TeachingReportCollegeParam param);

    List<Map<String,Object>> getParamBySql(String sqlStr);

    List<TeachingReportCollegeParam> getAllParams();

}

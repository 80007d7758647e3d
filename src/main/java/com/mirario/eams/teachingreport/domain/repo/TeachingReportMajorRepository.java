/*
 * Repository contract for major report parameters: module lists and maps, module/key lookups,
 * merge-based saving, raw SQL row queries, and model creation through RootModelFactory.
 */
package com.mirario.eams.teachingreport.domain.repo;

import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.teachingreport.domain.model.TeachingReportMajorParam;

import java.util.List;
import java.util.Map;

public interface TeachingReportMajorRepository extends RootModelFactory<TeachingReportMajorParam>{
    List<TeachingReportMajorParam> getParams(String module);

    TeachingReportMajorParam getParamByModuleKey(String module,String key);

    /**
     * Map keyed by each parameter's key within the one module.
     */
    Map<String,TeachingReportMajorParam> getParamMap(String module);

    int insertOrUpdate(TeachingReportMajorParam param);

    List<Map<String,Object>> getParamBySql(String sqlStr);

    List<TeachingReportMajorParam> getAllParams();
}

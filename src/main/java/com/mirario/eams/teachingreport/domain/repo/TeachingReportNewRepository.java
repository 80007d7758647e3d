/*
 * Repository contract for new report parameters: module lists and maps, module/key lookups,
 * merge-based saving, raw SQL row queries, and model creation through RootModelFactory.
 */
package com.mirario.eams.teachingreport.domain.repo;

import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.teachingreport.domain.model.TeachingReportNewParam;

import java.util.List;
import java.util.Map;

public interface TeachingReportNewRepository extends RootModelFactory<TeachingReportNewParam>{
    List<TeachingReportNewParam> getParams(String module);

    TeachingReportNewParam getParamByModuleKey(String module, String key);

    /**
     * Map keyed by each parameter's key within the one module.
     */
    Map<String,TeachingReportNewParam> getParamMap(String module);

    int insertOrUpdate(TeachingReportNewParam param);

    List<Map<String,Object>> getParamBySql(String sqlStr);

    List<TeachingReportNewParam> getAllParams();
}

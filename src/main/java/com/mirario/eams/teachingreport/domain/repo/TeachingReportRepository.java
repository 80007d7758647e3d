/*
 * Repository contract for report parameters, with the same operations as the college, major and
 * new repositories plus getNewParamByModuleKey and getTypeByTableName.
 */
package com.mirario.eams.teachingreport.domain.repo;

import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.teachingreport.domain.model.TeachingReportParam;

import java.util.List;
import java.util.Map;

public interface TeachingReportRepository extends RootModelFactory<TeachingReportParam> {

    List<TeachingReportParam> getParams(String module);

    TeachingReportParam getParamByModuleKey(String module,String key);

    TeachingReportParam getNewParamByModuleKey(String module, String key);

    Map<String,TeachingReportParam> getParamMap(String module);

    int insertOrUpdate(TeachingReportParam param);

    List<Map<String,Object>> getParamBySql(String sqlStr);

    List<TeachingReportParam> getAllParams();

    /**
     * Reads one string keyed by a table name, a field name and a statistic time.
     */
    String getTypeByTableName(String tableName, String fieldName,String statisticTime);

}

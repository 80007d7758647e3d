/*
 * Declares a service contract that returns a parameter map looked up by a parent code and deletes
 * stored values for a keys string.
 */
package com.mirario.eams.qualityreport.app.teacherreport;

import java.util.Map;

public interface TeachingReportParamApp {
    /**
     * 根据父Code获取参数列表，
     * @param parentCode
     * @return
     */
    Map<String, Object> getParamByModule(String parentCode);

    void deleteRedisValByKeys(String keys);
}

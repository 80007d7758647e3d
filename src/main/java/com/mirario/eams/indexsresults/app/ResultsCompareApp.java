package com.mirario.eams.indexsresults.app;

import com.mirario.eams.indexsresults.domain.repo.ResultsCompareQueryCmd;

import java.util.Map;

/**
 * Page-data entry points for comparing index results, mirroring the other page apps.
 */
public interface ResultsCompareApp {
    /**
     * 获取index页面数据
     *
     * @return index页面数据
     */
    Map<String, Object> getIndexPageDatum();

    /**
     * 获取搜索页面数据
     *
     * @param queryCmd queryCmd
     * @return 搜索页面数据
     */
    Map<String, Object> getSearchPageDatum(ResultsCompareQueryCmd queryCmd);
}

package com.mirario.eams.evaluation.app;

import com.mirario.eams.evaluation.domain.EvaluationQueryCmd;

import java.util.Map;

/**
 * Supplies the model maps for the evaluation index and search pages, keyed by the names the views
 * read.
 */
public interface EvaluationApp {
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
    Map<String, Object> getSearchPageDatum(EvaluationQueryCmd queryCmd);
}

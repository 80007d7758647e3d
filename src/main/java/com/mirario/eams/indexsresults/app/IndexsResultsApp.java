package com.mirario.eams.indexsresults.app;

import com.mirario.eams.indexsresults.domain.repo.IndexsResultsQueryCmd;

import java.util.Map;

public interface IndexsResultsApp {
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
    Map<String, Object> getSearchPageDatum(IndexsResultsQueryCmd queryCmd);
	/**
	 * 保存所有结果
	*/
	void saveAllReasult();
	
	/**
	 * Declared without documentation; its behaviour is defined by the implementation.
	 */
	void executeSaveData();
}

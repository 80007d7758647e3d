/*
 * Builds the paging metadata map sent to the front end. Only a PageList contributes page and sort
 * data. A plain list yields an empty map, and populatePageInfo merges that map with the list
 * itself.
 */
package com.mirario.eams.infras.application;

import com.mirario.eams.infras.application.query.PageList;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PaginationDatumExtractor
 *
 */

public abstract class PaginationDatumExtractor {

	private PaginationDatumExtractor() {
	}

	/**
	 * 获取用于与前端进行分页交互的数据项
	 *
	 * @param datas
	 * @return
	 */
	public static Map<String, Object> extract(List datas) {
		// A null list gets an immutable empty map, while any other list gets a new mutable
		// HashMap.
		if (datas == null) {
			return Collections.emptyMap();
		}

		Map<String, Object> datum = new HashMap<>();
		// This acts as an instanceof check, so subclasses of PageList also match.
		if (PageList.class.isAssignableFrom(datas.getClass())) {
			PageList page = (PageList) datas;
			datum.put("_page_", page.getPageInfo());
			datum.put("_sorts_", page.getSortInfos());
		}

		return datum;
	}

	public static void populatePageInfo(List dataList, Map map) {
		// For a null list this adds nothing and then stores null under "data".
		map.putAll(extract(dataList));
		map.put("data", dataList);
	}
}

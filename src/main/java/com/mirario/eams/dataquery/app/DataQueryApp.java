/*
 * Supplies the data maps behind the query index page and the search results page.
 */
package com.mirario.eams.dataquery.app;

import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.AllDataQueryCmd;

import java.util.Map;

public interface DataQueryApp {

    Map<String, Object> getIndexPageDatum();

    Map<String, Object> getSearchPageDatum(AllDataQueryCmd queryCmd);
}

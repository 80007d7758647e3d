/*
 * Contract for the information-aggregation page: index data of available years and batches, report
 * URLs for a search, and de-duplication of a string list.
 */
package com.mirario.eams.informationaggregation.app;

import com.mirario.eams.informationaggregation.app.command.InformationAggregationSearchCmd;

import java.util.List;
import java.util.Map;

public interface InformationAggregationApp {

    Map<String, Object> getSearchResult(InformationAggregationSearchCmd cmd);

    Map<String,Object> getIndexDatum();

    List<String> getNoRepartData(List<String> yearList);
}

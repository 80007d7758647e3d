/*
 * Declares the operations behind the index-weighting pages: building the model maps that the
 * index, search, new, edit and info pages render, saving, updating and deleting weighting records,
 * and reading or bulk-updating weightings for sets of indexes and departments.
 */
package com.mirario.eams.indexweighting.app;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexweighting.app.command.IndexWeightingSaveCmd;
import com.mirario.eams.indexweighting.app.command.IndexWeightingUpdateCmd;
import com.mirario.eams.indexweighting.app.viewmodel.IndexWeightingSearchVm;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingAssoc;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingQueryCmd;

import java.util.List;
import java.util.Map;

public interface IndexWeightingApp {

    Map<String, Object> getIndexPageDatum(IndexCategoryAssoc assoc);

    Map<String, Object> getSearchPageDatum(IndexWeightingQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum(IndexCategoryAssoc assoc);

    Map<String, Object> getEditPageDatum(IndexCategoryAssoc assoc, IndexWeightingAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(IndexWeightingAssoc modelAssoc);

    void executeSave(IndexWeightingSaveCmd saveCmd);

    void executeUpdate(IndexWeightingUpdateCmd updateCmd);

    void executeDelete(IndexWeightingAssoc[] modelAssocs);

    /**
     * Returns one view model per index, each carrying the ids of all weighting rows found for that
     * index.
     */
    List<IndexWeightingSearchVm> getWeitingInfo(Long[] ids,Long[] departIds);

    void updateWeighting(List<IndexWeightingUpdateCmd> saveCmd);
}

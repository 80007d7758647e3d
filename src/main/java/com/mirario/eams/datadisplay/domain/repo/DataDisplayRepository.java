/*
 * Domain contract for DataDisplay storage. It combines model creation from RootModelFactory with
 * the generic root-entity operations, and adds lookups by type and parent, a maximum id and an
 * order check.
 */
package com.mirario.eams.datadisplay.domain.repo;

import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.datadisplay.domain.model.DataDisplayAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

public interface DataDisplayRepository extends
        RootModelFactory<DataDisplay>,
        RootEntityRepository<DataDisplay, DataDisplayAssoc> {

    List<DataDisplay> getBaseDatasByType(int type, Long parentId);

    List<DataDisplay> getByParentsIds(List<Long> parentIds);

    long getMaxId();

    /**
     * Takes the association instead of a raw id; true means the underlying count came back zero.
     */
    boolean isCodeUnique(DataDisplayAssoc dataDisplayAssoc, Integer orders);

}

/*
 * Contract for DataDisplayParent storage: model creation, the generic root-entity operations, and
 * getAllEnable, which passes a display flag through to the mapper query.
 */
package com.mirario.eams.datadisplayparent.domain.repo;

import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

public interface DataDisplayParentRepository extends
        RootModelFactory<DataDisplayParent>,
        RootEntityRepository<DataDisplayParent, DataDisplayParentAssoc> {

    List<DataDisplayParent> getAllEnable(boolean display);

}

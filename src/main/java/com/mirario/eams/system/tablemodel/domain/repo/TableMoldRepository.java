/*
 * Factory and repository for TableMold that adds a listing of enabled entries and a uniqueness
 * check taking a code and an id.
 */
package com.mirario.eams.system.tablemodel.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

import java.util.List;

public interface TableMoldRepository
        extends RootModelFactory<TableMold>, RootEntityRepository<TableMold, TableMoldAssoc> {

    List<TableMold> getAllEnabled();

    /**
     * The implementation returns true when the mapper's count is zero.
     */
    Boolean isUnique(String code, Long id);

}

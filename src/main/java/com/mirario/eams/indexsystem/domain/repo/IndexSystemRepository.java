/*
 * Repository contract for IndexSystem that combines the model factory and the generic operations
 * keyed by IndexSystemAssoc with a status lookup, a name check, a bulk status change and a type
 * query.
 */
package com.mirario.eams.indexsystem.domain.repo;

import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;

import java.util.List;

public interface IndexSystemRepository extends RootModelFactory<IndexSystem>, RootEntityRepository<IndexSystem, IndexSystemAssoc> {
    List<IndexSystem> getIndexSystemByStatus(Boolean status);
    List<IndexSystem> checkIndexSystemName(String name, Long modelId);
    /**
     * Takes associations rather than raw ids; the implementation pulls out the ids, and on a null
     * or empty array it returns without touching the database.
     */
    void changeIndexSystemStatus(IndexSystemAssoc[] deps, Boolean status);

    List<IndexSystem> getSystemByType(IndexSystemTypeAssoc indexSystemTypeAssoc, Boolean status);
}

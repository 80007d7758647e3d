/*
 * Domain-side access to Indexs that combines a factory for new models with generic storage keyed
 * by IndexsAssoc. It adds queries matching those in IndexsMapper. Where the mapper takes raw Long
 * ids, most of these methods take association objects instead, such as IndexSystemAssoc for a
 * system id.
 */
package com.mirario.eams.index.domain.repo;

import com.mirario.eams.formula.domain.Formula;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;

import java.util.List;
import java.util.Map;

public interface IndexsRepository extends RootModelFactory<Indexs>, RootEntityRepository<Indexs, IndexsAssoc> {

    List<Indexs> getIndexsBySystem(IndexSystemAssoc indexSystemAssoc);

    List<Indexs> getIndexsBySystemCollection(List<IndexSystemAssoc> indexSystemAssocList);

    List<Indexs> getIndexsNotSystem(IndexSystemAssoc indexSystemAssoc);

    List<Indexs> getTopIndexsList(IndexSystemAssoc indexSystemAssoc);

    Double getParamBySql(String sql);

    List<IndexSystem> getParentList(IndexSystemAssoc indexSystemAssoc);

    List<Indexs> getAllIndexs();

    /**
     * Takes an IndexSystemTypeAssoc where the mapper's matching method takes a Long typeId.
     */
    List<Indexs> getIndexsByDepartType(IndexSystemTypeAssoc indexSystemTypeAssoc);

    String getResultByFormula(Formula formula);

    List<Indexs> findAll(Map<String, Object> param);

    /**
     * Unlike getIndexsBySystem, this one takes the system id as a plain Long.
     */
    List<Indexs> getIndexsBySystemId(Long systemId);
}

/*
 * Spring repository for IndexsExcel. newModel creates an IndexsExcelModel and injects this
 * repository into it, which is what lets the model save and delete itself. The generic persistence
 * comes from the base class through getRootEntityMapper. The three extra methods pass their
 * arguments to IndexsExcelMapper unchanged, so the result-table calls can be combined, for example
 * clearing a table and then inserting a fresh batch into it.
 */
package com.mirario.eams.indexexcel.domain.repo;

import com.mirario.eams.baseindexsresult.domain.BaseIndesxResult;
import com.mirario.eams.indexexcel.domain.model.IndexsExcel;
import com.mirario.eams.indexexcel.domain.model.IndexsExcelAssoc;
import com.mirario.eams.indexexcel.domain.model.IndexsExcelModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class IndexsExcelRepositoryImpl
        extends AbstractRootEntityRepository<IndexsExcel, IndexsExcelAssoc>
        implements IndexsExcelRepository {

    @Autowired
    protected IndexsExcelMapper indexsExcelMapper;

    /**
     * Gives the base class the mapper that its generic operations run on.
     */
    protected RootEntityMapper getRootEntityMapper() {
        return indexsExcelMapper;
    }

    @Override
    public IndexsExcel newModel() {
        IndexsExcel indexsExcel = new IndexsExcelModel();
        wireSpringBeans(indexsExcel);
        return indexsExcel;
    }

    @Override
    protected void wireSpringBeans(IndexsExcel domainObject) {
        IndexsExcelModel model = (IndexsExcelModel) domainObject;
        // Looks up this class's bean from the application context and stores it in the model, so
        // the model calls the container-managed repository.
        model.setIndexsExcelRepository(applicationContext.getBean(this.getClass()));
    }

    /**
     * No collection properties exist, so both assembly and update hooks do nothing.
     */
    protected void assembleCollectionProperty(List<IndexsExcel> domainObjectList) {}

    @Override
    protected void updateCollectionProperties(IndexsExcel domainObject) {}

    @Override
    public List<IndexsExcel> findAll(Map<String, Object> param) {
        // The models come straight from the mapper and are not wired, so their repository
        // reference is null.
        return indexsExcelMapper.findAll(param);
    }

    @Override
    public void deleteResultByTableName(String tableName) {
        // Deletes from whichever table is named, with no check here that it belongs to a stored
        // IndexsExcel.
        indexsExcelMapper.deleteResultByTableName(tableName);
    }


    @Override
    public Integer insertBatchResult(List<BaseIndesxResult> results, String tableName){
        // Returns whatever count the mapper reports for the batch insert, unchanged.
        return indexsExcelMapper.insertBatchResult(results, tableName);
    }

}

/*
 * Repository contract for IndexsExcel: creates and persists models, and exposes the mapper's
 * filtered listing and result-table writes.
 */
package com.mirario.eams.indexexcel.domain.repo;

import com.mirario.eams.baseindexsresult.domain.BaseIndesxResult;
import com.mirario.eams.indexexcel.domain.model.IndexsExcel;
import com.mirario.eams.indexexcel.domain.model.IndexsExcelAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;
import java.util.Map;

public interface IndexsExcelRepository extends RootModelFactory<IndexsExcel>, RootEntityRepository<IndexsExcel, IndexsExcelAssoc>{

    List<IndexsExcel> findAll(Map<String, Object> param);

    void deleteResultByTableName(String tableName);

    Integer insertBatchResult(List<BaseIndesxResult> results, String tableName);
}

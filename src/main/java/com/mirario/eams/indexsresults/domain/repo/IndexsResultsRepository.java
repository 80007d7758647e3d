/*
 * Domain-side contract for storing IndexsResults. It combines model creation from RootModelFactory
 * with the generic repository operations and adds batch writes, id generation, a unique-key lookup
 * and a time-scoped bulk delete.
 */
package com.mirario.eams.indexsresults.domain.repo;

import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.indexsresults.domain.model.IndexsResultsAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

public interface IndexsResultsRepository
        extends RootModelFactory<IndexsResults>, RootEntityRepository<IndexsResults, IndexsResultsAssoc> {

	void insertBatch(List<IndexsResults> indexsResults);
	
	void updateBatch(List<IndexsResults> indexsResults);
	
	Long nextId();
	
	IndexsResults getByUniqueKey(Long indexId,Long departmentId,String pointOfTime);

	void deleteByTimeAndIndexsIds(String pointOfTime, List<Long> indexsIds);

}

/*
 * Spring repository that implements IndexsResultsRepository by delegating each query to
 * IndexsResultsMapper. AbstractRootEntityRepository supplies the generic operations through
 * getRootEntityMapper. Each model this class creates is wired with a repository bean so it can
 * save and delete itself.
 */
package com.mirario.eams.indexsresults.domain.repo;

import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.indexsresults.domain.model.IndexsResultsAssoc;
import com.mirario.eams.indexsresults.domain.model.IndexsResultsModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class IndexsResultsRepositoryImpl extends AbstractRootEntityRepository<IndexsResults, IndexsResultsAssoc>
        implements IndexsResultsRepository {

    @Autowired
    protected IndexsResultsMapper indexsResultsMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return this.indexsResultsMapper;
    }

    @Override
    public IndexsResults newModel() {
        IndexsResultsModel indexsResultsModel =  new IndexsResultsModel();
        this.wireSpringBeans(indexsResultsModel);
        return indexsResultsModel;
    }

    @Override
    protected void wireSpringBeans(IndexsResults domainObject) {
        IndexsResultsModel model = (IndexsResultsModel) domainObject;
        // Looks up the bean of this class from the application context rather than passing this,
        // so the model receives the instance Spring manages.
        model.setIndexsResultsRepository(this.applicationContext.getBean(this.getClass()));
    }

    /**
     * Left empty, like updateCollectionProperties below, so loading and updating results do no
     * collection handling here.
     */
    protected void assembleCollectionProperty(List<IndexsResults> domainObjectList) {

    }

    @Override
    protected void updateCollectionProperties(IndexsResults domainObject) {

    }

	@Override
	public void insertBatch(List<IndexsResults> indexsResults) {
		this.indexsResultsMapper.insertBatch(indexsResults);
	}
	
	@Override
	public void updateBatch(List<IndexsResults> indexsResults) {
		this.indexsResultsMapper.updateBatch(indexsResults);
	}
	
	@Override
	public Long nextId(){
		return this.indexsResultsMapper.nextId();
	}

	@Override
	public IndexsResults getByUniqueKey(Long indexId, Long departmentId, String pointOfTime) {
		return this.indexsResultsMapper.getByUniqueKey(indexId, departmentId, pointOfTime);
	}

	@Override
	public void deleteByTimeAndIndexsIds(String pointOfTime, List<Long> indexsIds) {
		// An empty id list returns without calling the mapper, so deleteByTimeAndIndexsIds(t, [])
		// deletes nothing. A null list throws NullPointerException at this check.
		if(indexsIds.size()>0){
			this.indexsResultsMapper.deleteByTimeAndIndexsIds(pointOfTime,indexsIds);
		}
	}
	
	
}

/*
 * Spring repository that builds IndexsRulesModel instances and forwards queries to
 * IndexsRulesMapper. newModel wires the repository bean into each model so the model can save and
 * delete itself. The two lookup methods guard their inputs and return an empty list instead of
 * querying when an argument is missing.
 */
package com.mirario.eams.indexsrules.domain.repo;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesAssoc;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesModel;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class IndexsRulesRepositoryImpl extends AbstractRootEntityRepository<IndexsRules, IndexsRulesAssoc>  implements IndexsRulesRepository{

    @Autowired
    protected IndexsRulesMapper indexsRulesMapper;

    /**
     * Supplies the mapper that the base class asks for.
     */
    protected RootEntityMapper getRootEntityMapper() {
        return indexsRulesMapper;
    }

	@Override
	public IndexsRules newModel() {
        IndexsRulesModel indexsRulesModel = new IndexsRulesModel();
        // Wiring happens here, so models from newModel can call saveOrUpdate and delete right
        // away.
        wireSpringBeans(indexsRulesModel);
        return indexsRulesModel;
    }

	@Override
	protected void wireSpringBeans(IndexsRules domainObject) {
		IndexsRulesModel model = (IndexsRulesModel)domainObject;
		// the model gets the repository bean from the application context
		model.setIndexsRulesRepository(applicationContext.getBean(this.getClass()));
	}

    @Override
    public void insertBatch(List<IndexsRules> indexsRules) {
        indexsRulesMapper.insertBatch(indexsRules);
    }

    @Override
    public Long getNextId() {
        return indexsRulesMapper.nextId();
    }

    @Override
    public List<IndexsRules> getDataByRuleSystemId(IndexsRulesSystemAssoc indexsRulesSystemAssoc) {
        List<IndexsRules> rulesList = new ArrayList<>();
        // A null handle yields an empty ArrayList with no mapper call. Otherwise only getId() is
        // passed, so a handle whose id is null still reaches the mapper.
        if(indexsRulesSystemAssoc != null){
            rulesList = indexsRulesMapper.getDataByRuleSystemId(indexsRulesSystemAssoc.getId());
        }

        return rulesList;
    }

    @Override
    public List<IndexsRules> getByIndexsIds(List<Long> indexsIds, IndexCategoryAssoc indexCategoryAssoc) {
        List<IndexsRules> rulesList = new ArrayList<>();
        // A null list, an empty list or a null category each skip the query. For example, ([],
        // category) and ([3, 5], null) both return a new empty ArrayList.
        if(indexsIds != null && indexsIds.size() > 0 && indexCategoryAssoc != null){
            rulesList = indexsRulesMapper.getByIndexsIds(indexsIds, indexCategoryAssoc);
        }
        return rulesList;
    }


}

/*
 * Spring repository for IndexCategory that leaves persistence to the shared base class through
 * IndexCategoryMapper. Models made by newModel are wired with this repository's bean, so they can
 * save and delete themselves. IndexCategory has no collection properties, so the assembly and
 * update hooks do nothing.
 */
package com.mirario.eams.indexcategory.domain.repo;

import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class IndexCategoryRepositoryImpl extends AbstractRootEntityRepository<IndexCategory, IndexCategoryAssoc> implements IndexCategoryRepository {

    @Autowired
    protected IndexCategoryMapper indexCategoryMapper;


    protected RootEntityMapper getRootEntityMapper() {
        return indexCategoryMapper;
    }

    @Override
    public IndexCategory newModel(){
        IndexCategory indexCategory = new IndexCategoryModel();
        // Without this call the model's repository field stays null.
        wireSpringBeans(indexCategory);
        return indexCategory;
    }

    @Override
    protected void wireSpringBeans(IndexCategory domainObject) {
        IndexCategoryModel indexCategoryModel = (IndexCategoryModel)domainObject;
        indexCategoryModel.setIndexCategoryRepository(applicationContext.getBean(this.getClass()));
    }

    /**
     * Nothing to load, because IndexCategory holds no child collections.
     */
    protected void assembleCollectionProperty(List<IndexCategory> domainObjectList) {}

    @Override
    protected void updateCollectionProperties(IndexCategory domainObject) {

    }


}

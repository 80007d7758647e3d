/*
 * Spring repository that creates IndexCategoryDetail models and runs the generic persistence
 * operations through IndexCategoryDetailMapper, which it supplies via getRootEntityMapper.
 * wireSpringBeans gives each model a reference back to this repository's bean. That reference is
 * what the model's saveOrUpdate and delete call.
 */
package com.mirario.eams.indexcategorydetail.domain.repo;

import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailAssoc;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class IndexCategoryDetailRepositoryImpl extends AbstractRootEntityRepository<IndexCategoryDetail, IndexCategoryDetailAssoc> implements IndexCategoryDetailRepository {

    @Autowired
    protected IndexCategoryDetailMapper indexCategoryDetailMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return indexCategoryDetailMapper;
    }

    @Override
    public IndexCategoryDetail newModel() {
        IndexCategoryDetailModel indexCategoryDetailModel = new IndexCategoryDetailModel();
        // Wiring at creation means a model returned by newModel can be saved straight away.
        wireSpringBeans(indexCategoryDetailModel);
        return indexCategoryDetailModel;
    }

    @Override
    protected void wireSpringBeans(IndexCategoryDetail domainObject) {
        IndexCategoryDetailModel model = (IndexCategoryDetailModel) domainObject;
        // Fetches the repository from the application context by class instead of passing this, so
        // the model holds the container-managed bean, which can be a proxy carrying behaviour such
        // as transactions.
        model.setIndexCategoryDetailRepository(applicationContext.getBean(this.getClass()));
    }

    /**
     * Left empty because the entity has no collection properties to fill after loading or to
     * synchronize on update.
     */
    protected void assembleCollectionProperty(List<IndexCategoryDetail> domainObjectList) {
    }

    @Override
    protected void updateCollectionProperties(IndexCategoryDetail domainObject) {
    }
}

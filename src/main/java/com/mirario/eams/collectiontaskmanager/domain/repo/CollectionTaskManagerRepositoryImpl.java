/*
 * Repository for collection tasks. The inherited base does its work through the mapper returned by
 * getRootEntityMapper. newModel builds a model and wires this repository into it. The two extra
 * reads go to the mapper directly.
 */
package com.mirario.eams.collectiontaskmanager.domain.repo;

import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManager;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class CollectionTaskManagerRepositoryImpl
        extends AbstractRootEntityRepository<CollectionTaskManager, CollectionTaskManagerAssoc>
        implements CollectionTaskManagerRepository {

    @Autowired
    protected CollectionTaskManagerMapper collectionTaskManagerMapper;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return collectionTaskManagerMapper;
    }

    @Override
    public CollectionTaskManager newModel() {
        CollectionTaskManagerModel model = new CollectionTaskManagerModel();
        // Without this step the new model's saveOrUpdate and delete would hit a null repository.
        this.wireSpringBeans(model);
        return model;
    }

    @Override
    protected void wireSpringBeans(CollectionTaskManager domainObject) {
        ((CollectionTaskManagerModel) domainObject).setCollectionTaskManagerRepository(
                applicationContext.getBean(this.getClass()));
    }

    @Override
    public List<CollectionTaskManager> getAllcollectionTaskManagers() {
        // Mapper rows pass through the base class's postSelect before being returned;
        // getCollectionTime below skips that step and returns the mapper's list unchanged.
        return postSelect(collectionTaskManagerMapper.getAll());
    }

    @Override
    public List<String> getCollectionTime() {
        return collectionTaskManagerMapper.getCollectionTime();
    }
}

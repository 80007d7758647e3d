package com.mirario.eams.collectiontaskmanager.domain.repo;

import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManager;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

/**
 * Acts both as the factory for new task models and as their repository, so the models it creates
 * can save and delete themselves.
 */
public interface CollectionTaskManagerRepository
        extends RootModelFactory<CollectionTaskManager>, RootEntityRepository<CollectionTaskManager, CollectionTaskManagerAssoc> {

    /**
     * Every collection task, oldest collection time first.
     */
    List<CollectionTaskManager> getAllcollectionTaskManagers();

    /**
     * The distinct collection times of the tasks as "yyyy-MM-dd", ascending; a mutable list.
     */
    List<String> getCollectionTime();
}

/*
 * MyBatis mapper for collection tasks that adds two reads. getAll's results go through the
 * repository's postSelect; getCollectionTime's list is returned by the repository unchanged.
 */
package com.mirario.eams.collectiontaskmanager.domain.repo;

import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManager;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

@MybatisMapper
public interface CollectionTaskManagerMapper extends RootEntityMapper<CollectionTaskManager> {

    List<CollectionTaskManager> getAll();

    List<String> getCollectionTime();
}

/*
 * Builds IndexsInfoVm lists by reusing the search view-model factory. create first gets
 * IndexsSearchVm objects, whose creator, index system and parent are already assembled by that
 * factory. It then maps each one into an IndexsInfoVm through the inherited mapper and finally
 * runs assembleProperty. getRepository and getVmClass give the base class the Indexs repository
 * and the IndexsInfoVm type.
 */
package com.mirario.eams.index.app.viewmodel.factory;

import com.mirario.eams.index.app.viewmodel.IndexsInfoVm;
import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexsInfoVmFactoryImpl extends DeepViewModelFactory<Indexs, IndexsAssoc, IndexsInfoVm> implements IndexsInfoVmFactory{
    @Autowired
    protected IndexsRepository indexsRepository;

    @Autowired
    protected IndexsSearchVmFactory indexsSearchVmFactory;

    @Autowired
    protected IndexsInfoVmFactory indexsInfoVmFactory;

    @Override
    public RootEntityRepository<Indexs, IndexsAssoc> getRepository() {
        return indexsRepository;
    }

    @Override
    public Class<IndexsInfoVm> getVmClass() {
        return IndexsInfoVm.class;
    }

    /**
     * Stream map keeps the input order, so the view model at position i comes from the entity at
     * position i; an empty input list yields an empty result.
     */
    @Override
    public List<IndexsInfoVm> create(List<Indexs> domainObjectList){
        List<IndexsSearchVm> searchVmList = indexsSearchVmFactory.create(domainObjectList);
        List<IndexsInfoVm> deepVmList = searchVmList.stream()
                .map(vm-> mapper.map(vm,IndexsInfoVm.class))
                .collect(Collectors.toList());

        assembleProperty(domainObjectList,deepVmList);

        return deepVmList;
    }

    //用于形成树状结构 目前没有什么用
    protected void assembleProperty(List<Indexs> domainObjectList,List<IndexsInfoVm> deepVmList){
        List<Indexs> indexsList = new ArrayList<>();

        //找出没有上级指标项的顶层指标
        indexsList = domainObjectList.stream()
                .filter(d -> d.getParentIndexsAssoc() ==null)
                .collect(Collectors.toList());
        for (Indexs indexs : indexsList){

        }
    }
}

/*
 * Assembles the data maps for the index category detail pages and performs their writes. Read
 * methods load the enabled system types and the status-true index systems and key them by id. The
 * factories build the view models, and these read methods add system and type names to them. Saves
 * create one detail per index id, deletes remove linked weightings and rules before the details,
 * and updates replace only params. selectAllIndexs filters and pages indexes in memory and returns
 * code, msg, count and data. getNewOrderNo builds each dotted order number by walking the parent
 * chain.
 */
package com.mirario.eams.indexcategorydetail.app;

import com.alibaba.fastjson.JSONObject;
import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.index.app.viewmodel.factory.IndexsSearchVmFactory;
import com.mirario.eams.index.app.viewmodel.factory.IndexsVmFactory;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategorydetail.app.command.IndexCategoryDetailSaveCmd;
import com.mirario.eams.indexcategorydetail.app.command.IndexCategoryDetailUpdateCmd;
import com.mirario.eams.indexcategorydetail.app.viewmodel.IndexCategoryDetailInfoVm;
import com.mirario.eams.indexcategorydetail.app.viewmodel.IndexCategoryDetailSearchVm;
import com.mirario.eams.indexcategorydetail.app.viewmodel.factory.IndexCategoryDetailInfoVmFactory;
import com.mirario.eams.indexcategorydetail.app.viewmodel.factory.IndexCategoryDetailSearchVmFactory;
import com.mirario.eams.indexcategorydetail.app.viewmodel.factory.IndexCategoryDetailVmFactory;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailAssoc;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailQueryCmd;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesQueryCmd;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesRepository;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingQueryCmd;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.domain.AssociationBase;
import com.mirario.eams.infras.domain.BaseRootEntity;
import com.mirario.eams.infras.domain.RootI18nModel;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemType;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class IndexCategoryDetailAppImpl implements IndexCategoryDetailApp {

    @Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;
    @Autowired
    protected IndexCategoryDetailVmFactory indexCategoryDetailVmFactory;
    @Autowired
    protected IndexWeightingRepository indexWeightingRepository;
    @Autowired
    protected IndexsRulesRepository indexsRulesRepository;
    @Autowired
    protected IndexCategoryDetailSearchVmFactory indexCategoryDetailSearchVmFactory;
    @Autowired
    protected IndexCategoryDetailInfoVmFactory indexCategoryDetailInfoVmFactory;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected IndexsRepository indexsRepository;
    @Autowired
    protected IndexsVmFactory indexsVmFactory;
    @Autowired
    protected IndexsSearchVmFactory indexsSearchVmFactory;
    @Autowired
    protected IndexSystemRepository indexSystemRepository;

    /**
     * Copies the save command's fields onto each new model in executeSave.
     */
    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * Shared by the index, new and edit pages through getIndexPageDatum and getFormPageDatum, so
     * all three get the same systemTypeList and indexSystemList keys.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>(16);
        List<IndexSystemType> systemTypes = baseCodeRepository.getAllEnabled(IndexSystemType.class);
        List<IndexSystem> systemList = indexSystemRepository.getIndexSystemByStatus(true);
        datum.put("systemTypeList", systemTypes);
        datum.put("indexSystemList", systemList);
        return datum;
    }

    /**
     * Each row gets its index system from the enabled systems. If the row's system is not enabled,
     * indexSystem is null and the type name stays unset. A missing system type only leaves the name
     * unset.
     */
    public Map<String, Object> getSearchPageDatum(IndexCategoryDetailQueryCmd queryCmd) {
        List<IndexSystemType> systemTypes = baseCodeRepository.getAllEnabled(IndexSystemType.class);
        // Collectors.toMap throws IllegalStateException if two entries share an id. Keying by id
        // lets every row find its system and type without a further query.
        Map<Long, IndexSystemType> systemTypeMap = systemTypes.stream().collect(Collectors.toMap(RootI18nModel::getId, Function.identity()));
        List<IndexSystem> systemList = indexSystemRepository.getIndexSystemByStatus(true);
        Map<Long, IndexSystem> systemMap = systemList.stream().collect(Collectors.toMap(BaseRootEntity::getId, Function.identity()));
        Map<String, Object> datum = new HashMap<>(16);
        List<IndexCategoryDetailSearchVm> modelSearchVmList = this.querySearchVm(queryCmd);
        if (modelSearchVmList.size()>0){
            for (IndexCategoryDetailSearchVm vm:modelSearchVmList){
                IndexSystem indexSystem = systemMap.get(vm.getIndexs().getIndexSystemAssoc().getId());
                IndexSystemType systemType = indexSystem == null ? null : systemTypeMap.get(indexSystem.getIndexSystemTypeAssoc().getId());
                vm.setIndexSystem(indexSystem);
                if(systemType!=null){
                    // getNameZh is read here, while getInfoPageDatum and selectAllIndexs read
                    // getName.
                    vm.setIndexSystemTypeName(systemType.getNameZh());
                }
            }
        }
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<IndexCategoryDetailSearchVm> querySearchVm(IndexCategoryDetailQueryCmd queryCmd) {
        List<IndexCategoryDetail> modelList = indexCategoryDetailRepository.advanceQuery(queryCmd);
        // A paged query returns a PageList. Swapping the entities for view models through
        // replaceDatas keeps the result a PageList for populatePageInfo rather than a plain list.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(indexCategoryDetailSearchVmFactory.create(modelList));
        }
        return indexCategoryDetailSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        return this.getFormPageDatum(bizTypeAssoc);
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, IndexCategoryDetailAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // model holds the entity itself, not a view model. The form data merged after it uses only
        // the systemTypeList and indexSystemList keys, so model is not overwritten.
        datum.put("model", indexCategoryDetailRepository.getByAssoc(modelAssoc));
        datum.putAll(getFormPageDatum(bizTypeAssoc));
        return datum;
    }

    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    public Map<String, Object> getInfoPageDatum(IndexCategoryDetailAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>(16);
        IndexCategoryDetailInfoVm detailInfoVm = indexCategoryDetailInfoVmFactory.createByAssoc(modelAssoc);
        List<IndexSystemType> systemTypes = baseCodeRepository.getAllEnabled(IndexSystemType.class);
        Map<Long, IndexSystemType> systemTypeMap = systemTypes.stream().collect(Collectors.toMap(RootI18nModel::getId, Function.identity()));
        // The index system is looked up by its assoc here, so it is found even if it is not
        // enabled. Its type, however, must be among the enabled types in systemTypeMap.
        IndexSystemAssoc indexSystemAssoc = detailInfoVm.getIndexs().getIndexSystemAssoc();
        if(indexSystemAssoc!=null){
            IndexSystem indexSystem = indexSystemRepository.getByAssoc(indexSystemAssoc);
            detailInfoVm.setIndexSystemTypeName(systemTypeMap.get(indexSystem.getIndexSystemTypeAssoc().getId()).getName());
            detailInfoVm.setIndexSystem(indexSystem);
            // Starting from an empty string, this yields the dotted order numbers from the root
            // ancestor down to this index, and the result replaces the index's newOrderNo.
            String newOrderNo = getNewOrderNo(detailInfoVm.getIndexs(), "");
            detailInfoVm.getIndexs().setNewOrderNo(newOrderNo);
        }
        datum.put("model", detailInfoVm);
        return datum;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeSave(IndexCategoryDetailSaveCmd saveCmd) {
        // String.split drops trailing empty parts, so "1,2," saves two rows. An inner empty part
        // such as "1,,2" makes Long.valueOf throw NumberFormatException, and the transaction then
        // rolls back the rows saved so far.
        String[] ids = saveCmd.getIndexIds().split(",");
        for (String id :
                ids) {
            // The same command object is reused, so only indexsAssoc differs between the mapped
            // models. Every id gets a newly created model, so existing details are never changed
            // here.
            saveCmd.setIndexsAssoc(new IndexsAssoc(Long.valueOf(id)));
            IndexCategoryDetail model = indexCategoryDetailRepository.newModel();
            mapper.map(saveCmd, model);
            model.saveOrUpdate();
        }
    }

    @Override
    public void executeUpdate(IndexCategoryDetailUpdateCmd updateCmd) {
        // Only params is taken from the command. Every other field of the stored detail keeps its
        // value.
        IndexCategoryDetail model = indexCategoryDetailRepository.getById(updateCmd.getId());
        model.setParams(updateCmd.getParams());
        model.saveOrUpdate();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeDelete(IndexCategoryDetailAssoc[] modelAssocs) {
        // Weightings and rules are found through the indexes of the details being deleted, so the
        // details must be read before they are removed. The whole method runs in one transaction,
        // so any exception undoes every delete.
        List<IndexCategoryDetail> indexCategoryDetails = indexCategoryDetailRepository.getByAssocs(modelAssocs);
        List<IndexsAssoc> indexsAssocs = indexCategoryDetails.stream().map(IndexCategoryDetail::getIndexsAssoc).collect(Collectors.toList());
        if (indexsAssocs.size()>0){
            Long[] indexsAssocList = new Long[indexsAssocs.size()];
            // Copies the index ids into the Long array that the weighting and rules query commands
            // expect.
            indexsAssocs.stream().map(AssociationBase::getId).collect(Collectors.toList()).toArray(indexsAssocList);
            /*根据关联删除权重、规则*/
            IndexWeightingQueryCmd weightingQueryCmd = new IndexWeightingQueryCmd();
            weightingQueryCmd.setQueryPage__(null);
            weightingQueryCmd.setIndexsAssocList(indexsAssocList);
            List<IndexWeighting> weightingList = indexWeightingRepository.advanceQuery(weightingQueryCmd);
            List<Long> weightingIds = weightingList.stream().map(IndexWeighting::getId).collect(Collectors.toList());
            // deleteByIds is called only with a non-empty id list, and the same holds for the
            // rules below.
            if (weightingIds.size()>0){
                indexWeightingRepository.deleteByIds(weightingIds);
            }
            IndexsRulesQueryCmd rulesQueryCmd = new IndexsRulesQueryCmd();
            rulesQueryCmd.setQueryPage__(null);
            rulesQueryCmd.setIndexsAssocList(indexsAssocList);
            List<Long> rulesIds = indexsRulesRepository.advanceQuery(rulesQueryCmd)
                    .stream().map(BaseRootEntity::getId).collect(Collectors.toList());
            if (rulesIds.size()>0){
                indexsRulesRepository.deleteByIds(rulesIds);
            }
        }
        // Runs even when no details were found for the given assocs.
        indexCategoryDetailRepository.deleteByAssocs(modelAssocs);
    }

    @Override
    public Map<String, Object> selectAllIndexs(int pageNo, int pageSize, IndexSystemTypeAssoc indexSystemTypeAssoc, IndexSystemAssoc indexSystemAssoc, String indexName, IndexCategoryAssoc tableCategoryAssoc) {
        Map<String, Object> maps = new HashMap<>(16);
        // Every index is loaded, then filtered and paged in memory instead of in the query.
        List<Indexs> indexsList = indexsRepository.getAllIndexs();
        List<IndexSystemType> systemTypes = baseCodeRepository.getAllEnabled(IndexSystemType.class);
        Map<Long, IndexSystemType> systemTypeMap = systemTypes.stream().collect(Collectors.toMap(RootI18nModel::getId, Function.identity()));
        IndexCategoryDetailQueryCmd infoQueryCmd = new IndexCategoryDetailQueryCmd();
        infoQueryCmd.setQueryPage__(null);
        infoQueryCmd.setIndexCategoryAssoc(tableCategoryAssoc);
        // Details already in tableCategoryAssoc give the indexes to leave out of the pick list.
        List<IndexCategoryDetail> indexCategoryInfos = indexCategoryDetailRepository.advanceQuery(infoQueryCmd);
        List<IndexsAssoc> indexsAssocs = indexCategoryInfos.stream().map(IndexCategoryDetail::getIndexsAssoc).collect(Collectors.toList());
        List<IndexsSearchVm> searchVmList = indexsSearchVmFactory.create(indexsList);
        if (searchVmList.size()>0){
            for (IndexsSearchVm vm :searchVmList){
                // The type name comes from the enabled types only, and it is set before filtering
                // so that each returned row can carry it.
                vm.getIndexSystem().setIndexSystemTypeName(systemTypeMap.get(vm.getIndexSystem().getIndexSystemTypeAssoc().getId()).getName());
            }
        }
        // Exclusion depends on how IndexsAssoc.equals compares an assoc built from the index id
        // with the assocs of the existing details.
        searchVmList = searchVmList.stream().filter(vm -> !indexsAssocs.contains(new IndexsAssoc(vm.getId()))).collect(Collectors.toList());
        if (indexSystemTypeAssoc!=null){
            searchVmList = searchVmList.stream().filter(d -> d.getIndexSystem().getIndexSystemTypeAssoc().getId().equals(indexSystemTypeAssoc.getId())).collect(Collectors.toList());
        }
        if (indexSystemAssoc!=null){
            searchVmList = searchVmList.stream().filter(d -> d.getIndexSystem().getId().equals(indexSystemAssoc.getId())).collect(Collectors.toList());
        }
        if (indexName!=null&&!"".equals(indexName)){
            // String.contains matches case-sensitively. A null or empty indexName skips this
            // filter.
            searchVmList = searchVmList.stream().filter(d -> d.getName().contains(indexName)).collect(Collectors.toList());
        }
        // count reports this filtered total before paging, so the client can work out the number
        // of pages.
        Integer sum = searchVmList.size();

        /*内存分页*/
        int startNum = pageSize * (pageNo - 1);
        // pageNo counts from 1. With pageSize 10 and 25 matches, page 3 gives 30>25 and so
        // subList(20,25). Page 2 gives subList(10,20), and page 1 gives subList(0,10). Math.min
        // turns a page past the end, such as page 4 with start 30, into an empty subList(25,25).
        if (pageSize*pageNo>sum){
            searchVmList =searchVmList.subList(Math.min(startNum,sum),sum);
        }else if (pageNo>1){
            int endNum=pageSize*pageNo;
            if (endNum>sum){
                endNum = sum;
            }
            searchVmList =searchVmList.subList(startNum,endNum);
        }else {
            // For page 1, this branch means sum is at least pageSize, so the first pageSize rows
            // exist.
            searchVmList =searchVmList.subList(0,pageSize);
        }
        // code 0 and msg success are set whatever the result, including when data is empty.
        maps.put("code",0);
        maps.put("msg","success");
        maps.put("count",sum);
        List list =new ArrayList<>();
        if (searchVmList.size()>0){
            for (IndexsSearchVm vm :searchVmList){
                JSONObject object =new JSONObject();
                object.put("ID",vm.getId());
                object.put("systemTypeName",vm.getIndexSystem().getIndexSystemTypeName());
                object.put("indexSystemName",vm.getIndexSystem().getName());
                object.put("indexName",vm.getName());
                /*获取新序号*/
                object.put("orderNo",getNewOrderNo(vm,""));
                list.add(object);
            }
        }
        maps.put("data",list);
        return maps;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeUpdate(Long[] ids,String paramsStrs) {
        // Pairs look like id:params separated by commas. For "5:abc,6:,7", 5 maps to "abc" and 6
        // maps to "". 7 has no colon and is skipped.
        String[] paramsStr =paramsStrs.split(",");
        Map<Long, String> paramMap = new HashMap<>(16);
        if (paramsStr.length>0) {
            for (String str : paramsStr) {
                if (str.contains(":")) {
                    String[] split = str.split(":");
                    if (split.length > 1) {
                        // Only the first two colon-separated parts count, so "5:a:b" stores "a". A
                        // non-numeric id makes Long.valueOf throw, which rolls back the whole
                        // update.
                        paramMap.put(Long.valueOf(split[0]), split[1]);
                    }else {
                        // "6:" splits to just ["6"], because String.split drops the trailing empty
                        // part, so it is stored as an empty string.
                        paramMap.put(Long.valueOf(split[0]), "");
                    }
                }
            }
        }
        if (ids.length>0){
            for (Long id :ids){
                IndexCategoryDetail model = this.indexCategoryDetailRepository.getById(id);
                // An id missing from paramMap gets null, and that null replaces its stored params.
                String params = paramMap.get(id);
                model.setParams(params);
                model.saveOrUpdate();
            }
        }
    }

    /**
     * Prepends each ancestor's order number to the path built so far. For an index with orderNo 3,
     * parent 2 and grandparent 1, the calls produce "3", then "2.3", then "1.2.3". With no order
     * numbers anywhere, the starting string is returned unchanged.
     */
    private String getNewOrderNo(IndexsSearchVm indexs,String orderNo){
        if(indexs.getOrderNo()!=null){
            if(orderNo==null||"".equals(orderNo)){
                orderNo=indexs.getOrderNo().toString();
            }else{
                orderNo= indexs.getOrderNo().toString()+'.'+orderNo;
            }
        }
        // A level with a null orderNo adds nothing, but the walk still continues to its parent.
        if(indexs.getParentIndexs()!=null){
            return getNewOrderNo(indexs.getParentIndexs(), orderNo);
        }
        return orderNo;
    }
}

/*
 * Serves the pages and commands for index rule systems, each of which ties one index category to a
 * set of index rules. Page-data methods return string-keyed maps for views, and most of them go
 * through getDataBySettingOver. That method works out which categories are fully configured and
 * writes a settingOver flag back onto stored rules systems, so even read pages can update records.
 * Saving or updating a system may copy rules from another chosen system: getIndexListByCategory
 * finds the indexes of the category, and batchIndexRules creates one rule per index, matching the
 * source rules by index name. Spring injects the repositories, view-model factories and object
 * mapper.
 */
package com.mirario.eams.indexsrulesystem.app;

import com.google.common.collect.Lists;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryQueryCmd;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryRepository;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailQueryCmd;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.indexsrules.app.viewmodel.IndexsRulesSearchVm;
import com.mirario.eams.indexsrules.app.viewmodel.factory.IndexsRulesSearchVmFactory;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesModel;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesQueryCmd;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesRepository;
import com.mirario.eams.indexsrulesystem.app.command.IndexsRulesSystemSaveCmd;
import com.mirario.eams.indexsrulesystem.app.command.IndexsRulesSystemUpdateCmd;
import com.mirario.eams.indexsrulesystem.app.viewmodel.IndexsRulesSystemSearchVm;
import com.mirario.eams.indexsrulesystem.app.viewmodel.factory.IndexsRulesSystemInfoVmFactory;
import com.mirario.eams.indexsrulesystem.app.viewmodel.factory.IndexsRulesSystemSearchVmFactory;
import com.mirario.eams.indexsrulesystem.app.viewmodel.factory.IndexsRulesSystemVmFactory;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.indexsrulesystem.domain.repo.IndexsRulesSystemQueryCmd;
import com.mirario.eams.indexsrulesystem.domain.repo.IndexsRulesSystemRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.domain.BaseRootEntity;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.query.SortType;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 指标规则体系 App实现
 */
@Component
public class IndexsRulesSystemAppImpl implements IndexsRulesSystemApp{
    
    @Autowired
    protected IndexsRulesSystemRepository indexsRulesSystemRepository;
    @Autowired
    protected IndexsRulesSystemVmFactory indexsRulesSystemVmFactory;
    @Autowired
    protected IndexsRulesSystemSearchVmFactory indexsRulesSystemSearchVmFactory;
    @Autowired
    protected IndexsRulesSystemInfoVmFactory indexsRulesSystemInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected IndexCategoryRepository indexCategoryRepository;

    @Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;


    @Autowired
    protected IndexsRulesRepository indexsRulesRepository;

    /**
     * Copies command fields onto the rules system model in executeSave and executeUpdate.
     */
    @Autowired
    protected ObjectMapper mapper;



   @Autowired
   protected IndexsRulesSearchVmFactory indexsRulesSearchVmFactory;

    @Autowired
    protected IndexsRepository indexsRepository;

    
    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        // Returns a fresh map holding only the category list from getBasecodeDatum, under the key
        // indexCategoryList.
        Map<String, Object> datum = new HashMap<>(16);

        datum.putAll(getBasecodeDatum());

        return datum;
    }

    private Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>(16);

        // 查询指标类别
        IndexCategoryQueryCmd queryCmd=new IndexCategoryQueryCmd();
        // Sorted by addTime descending so the newest categories come first; no page is set on the
        // query.
        queryCmd.setSort__(new Sort("addTime",SortType.DESC));
        queryCmd.setQueryPage__(null);
        List<IndexCategory> indexCategoryList=indexCategoryRepository.advanceQuery(queryCmd );
        datum.put( "indexCategoryList",indexCategoryList );
       
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(IndexsRulesSystemQueryCmd queryCmd) {
        // Called only for its side effect: it may rewrite and store each rules system's
        // settingOver flag before the search query runs, so the results reflect current rule
        // configuration. Its returned map is discarded.
        getDataBySettingOver(true);
        Map<String, Object> datum = new HashMap<>(16);

        List<IndexsRulesSystemSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);

        return datum;
    }

    private List<IndexsRulesSystemSearchVm> querySearchVm(IndexsRulesSystemQueryCmd queryCmd){
        List<IndexsRulesSystem> modelList = indexsRulesSystemRepository.advanceQuery(queryCmd);
        // When the repository hands back a PageList, replaceDatas swaps in the view models so the
        // paging information travels with them; any other list is converted directly.
        if(PageList.class.isAssignableFrom(modelList.getClass())){
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas( indexsRulesSystemSearchVmFactory.create(modelList) );
        }
        return indexsRulesSystemSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {

        // Passing false stores refreshed settingOver flags and returns, under indexCategoryList,
        // only the categories that have no rules system yet.
        Map<String, Object> datum = getDataBySettingOver(false);

        return datum;
    }

    /**
     * 根据状态 获取数据
     * @param settingOver 状态
     */
    private Map<String, Object> getDataBySettingOver(boolean settingOver) {

        Map<String, Object> datum = new HashMap<>(16);
        IndexsRulesSystemQueryCmd rulesSystemQueryCmd = new IndexsRulesSystemQueryCmd();
        rulesSystemQueryCmd.setQueryPage__(null);
        // Every rules system and every category is loaded with no page set, so the classification
        // below covers the whole data set.
        List<IndexsRulesSystem> indexsRulesSystems = indexsRulesSystemRepository.advanceQuery(rulesSystemQueryCmd);

        IndexCategoryQueryCmd categoryQueryCmd = new IndexCategoryQueryCmd();
        categoryQueryCmd.setQueryPage__(null);
        List<IndexCategory> indexCategoryList = indexCategoryRepository.advanceQuery(categoryQueryCmd );

        List<IndexCategory> settingOverData = Lists.newArrayList();
        List<IndexCategory> settingNotOverData =Lists.newArrayList();
        // With no rules systems at all, nothing is classified or stored; only indexCategoryList is
        // filled, in the else branch at the end.
        if(indexsRulesSystems!= null && indexsRulesSystems.size()>0){
            // Maps each system id to true when the system is fully configured: it has at least one
            // rule, and none of its rules lacks an assess rule system. A system with no rules maps
            // to false because isNotSet starts true.
            Map<Long, Boolean> isSetindexsRulesMap=new HashMap<>(16);
            for (IndexsRulesSystem indexsRulesSystem:indexsRulesSystems){
                Boolean isNotSet=true;
                IndexsRulesQueryCmd queryCmd=new IndexsRulesQueryCmd();
                queryCmd.setQueryPage__(null);
                queryCmd.setIndexsRulesSystemAssoc(new IndexsRulesSystemAssoc( indexsRulesSystem.getId() ));
                List<IndexsRules> indexsRules =indexsRulesRepository.advanceQuery(queryCmd );
                if(indexsRules.size()>0){
                      // A rule counts as unset when its assessRuleSystemAssoc is null. Example:
                      // two rules, one with an assess system and one with null, give isNotSet
                      // true, which is stored as false.
                      isNotSet= indexsRules.stream().anyMatch(i-> i.getIndexsRulesSystemAssoc().getId().equals(indexsRulesSystem.getId()) && i.getAssessRuleSystemAssoc() == null);
                }
                isSetindexsRulesMap.put( indexsRulesSystem.getId(),!isNotSet );
            }


        List<IndexCategory> newDataIndexCategory=Lists.newArrayList();
            // Keyed by category id, so it assumes each category has at most one rules system;
            // Collectors.toMap throws IllegalStateException on a duplicate key. It is only used to
            // spot categories with no system.
            Map<Long, IndexCategoryAssoc> indexsRulesSystemMap = indexsRulesSystems.stream()
                    .collect(Collectors.toMap(vm -> vm.getIndexCategoryAssoc().getId(), vm -> vm.getIndexCategoryAssoc()));
            for (IndexCategory indexCategory:indexCategoryList){
                if(indexCategory!=null){
                    IndexCategoryAssoc is = indexsRulesSystemMap.get( indexCategory.getId());
                    // A category with no rules system goes into newDataIndexCategory. Because no
                    // system can match it below, it also lands in settingNotOverData.
                    if(is ==null){
                        // 新的数据
                        newDataIndexCategory.add(indexCategory);
                    }
                    // 已经配置的指标
                    Boolean settingStatus=indexsRulesSystems.stream().anyMatch(i->i.getIndexCategoryAssoc().getId().equals(indexCategory.getId())&&isSetindexsRulesMap.get(i.getId()));
                    // A category is finished when any of its systems maps to true. Example: system
                    // A on category 1 is fully set, B on category 2 has an unset rule, and
                    // category 3 has no system; then settingOverData is [1], settingNotOverData is
                    // [2, 3] and newDataIndexCategory is [3].
                    if(settingStatus){
                        settingOverData.add(indexCategory);
                    }
                    else{
                        settingNotOverData.add(indexCategory);
                    }
                }
            }



            List<IndexsRulesSystemSearchVm> indexsRulesSystemList=new ArrayList<>();
            if(settingOver){
                // When no category is finished, no flag is written and the list stays empty.
                // Otherwise each system whose category is finished gets a search view model and
                // settingOver true, every other system gets false, and each one is stored; in the
                // example only A is listed.
                if(settingOverData.size()>0){
                    // 获取标记状态
                    Map<Long, IndexCategory> settingOverMap = settingOverData.stream()
                            .collect(Collectors.toMap(BaseRootEntity::getId, vm -> vm));

                    for (IndexsRulesSystem irs:indexsRulesSystems){
                        IndexCategory indexCategory = settingOverMap.get(irs.getIndexCategoryAssoc().getId());
                        if(indexCategory != null){
                            indexsRulesSystemList.add(indexsRulesSystemSearchVmFactory.create(irs));
                            irs.setSettingOver(true);
                        }
                        else {
                            irs.setSettingOver( false );
                        }
                        // insertOrUpdate runs for every system in the loop, so this read path
                        // writes one row per rules system.
                        indexsRulesSystemRepository.insertOrUpdate(irs);

                    }

                }
                // This branch fills indexsRulesSystemList, not indexCategoryList.
                datum.put("indexsRulesSystemList", indexsRulesSystemList);


            }
            else {
                // Mirrors the branch above: systems whose category is unfinished get false, all
                // others get true, and each is stored. The whole step is skipped when every
                // category is finished.
                if(settingNotOverData.size()>0){
                    // 获取标记状态
                    Map<Long, IndexCategory> settingNotOverMap = settingNotOverData.stream()
                            .collect(Collectors.toMap(BaseRootEntity::getId, vm -> vm));

                    for (IndexsRulesSystem irs:indexsRulesSystems){
                        IndexCategory indexCategory = settingNotOverMap.get(irs.getIndexCategoryAssoc().getId());
                        if(indexCategory != null){
                          irs.setSettingOver(false);
                        }
                        else {
                            irs.setSettingOver( true );
                        }
                        indexsRulesSystemRepository.insertOrUpdate(irs);
                    }
                }
                // Only categories without any rules system are returned here, not all unfinished
                // ones; in the example that is [3].
                datum.put("indexCategoryList", newDataIndexCategory);
            }

        }
        else {
          // With no systems, no category can be finished, so the true case gets an empty category
          // list and the false case gets every category.
          if(settingOver){
              datum.put("indexCategoryList", new ArrayList<>());
            }
          else {
              datum.put("indexCategoryList", indexCategoryList);
                }
        }

        return datum;
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, IndexsRulesSystemAssoc modelAssoc) {

        Map<String, Object> datum = new HashMap<>(16);

        // The false call yields the categories not yet used by any system. The edited system's own
        // category is added to that list below so the form can keep its current choice.
        Map<String, Object>  dataBySettingNotOver = getDataBySettingOver(false);
        List<IndexCategory> IndexCategoryList = (List<IndexCategory>)dataBySettingNotOver.get("indexCategoryList");
        IndexsRulesSystem rulesSystem = indexsRulesSystemRepository.getByAssoc(modelAssoc);
        IndexsRulesSystemSearchVm indexsRulesSystemSearchVm = indexsRulesSystemSearchVmFactory.create( rulesSystem );

        // The true call yields view models of finished systems, and the edited system's category
        // is filtered out of them below. Both calls also store refreshed settingOver flags.
        Map<String, Object> dataBySettingOver = getDataBySettingOver(true);
        List<IndexsRulesSystemSearchVm> dataBySettingOverList = (List<IndexsRulesSystemSearchVm>)dataBySettingOver.get("indexsRulesSystemList");

        if(rulesSystem!= null){
            dataBySettingOverList = dataBySettingOverList.stream().filter(item-> !indexsRulesSystemSearchVm.getIndexCategoryVm().getId().equals( item.getIndexCategoryVm().getId() ) ).collect(Collectors.toList());
            IndexCategory indexCategory = indexCategoryRepository.getByAssoc(rulesSystem.getIndexCategoryAssoc());
            IndexCategoryList.add( indexCategory );
        }

        // A system with an IndexsRulesSystemAssoc has a source system. copyIndexCategoryId then
        // holds that source system's id and is left out if the source is not found, while isCopy
        // is still true. Otherwise the id is 0 and isCopy is false.
        if(rulesSystem!= null && rulesSystem.getIndexsRulesSystemAssoc()!=null){
            IndexsRulesSystem copyRulesSystem = indexsRulesSystemRepository.getByAssoc(rulesSystem.getIndexsRulesSystemAssoc());
            if(copyRulesSystem!=null){
                datum.put("copyIndexCategoryId", copyRulesSystem.getId());
            }
            datum.put("isCopy", true);
        }
        else {
            datum.put("copyIndexCategoryId", 0);
            datum.put("isCopy", false);
        }

        datum.put("model",rulesSystem );
        // The capitalised key IndexCategoryList is separate from the indexCategoryList key used by
        // the other page methods.
        datum.put("IndexCategoryList",IndexCategoryList );
        datum.put("dataBySettingOverList",dataBySettingOverList );

        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(IndexsRulesSystemAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>(16);
        
        datum.put("model", indexsRulesSystemInfoVmFactory.createByAssoc(modelAssoc));
        
        return datum;
    }
    /**
     * Creates one rule on rulesSystem for each index in newIndexs, copying assess settings from
     * the modelList rule whose index has the same name. Does nothing if rulesSystem is null,
     * modelList is empty, or newIndexs is null or empty. Example: source rules exist for indexes
     * named a and b, and the new indexes are a and c; the rule for a copies the assess rule system
     * and string, while the rule for c carries only ids.
     */
    private void batchIndexRules(IndexsRulesSystem rulesSystem,List<Indexs> newIndexs,List<IndexsRules> modelList){

        if(rulesSystem!= null){

            List<IndexsRules> indexsRulesList= new ArrayList<>();
            if(modelList.size()>0){
                List<IndexsRulesSearchVm> indexsRulesSearchVms = indexsRulesSearchVmFactory.create(modelList );
                // Keyed by index name, not id, so rules match across categories. When two source
                // rules share an index name, the merge function keeps the later one.
                Map<String, IndexsRulesSearchVm> indexNameWithResults = indexsRulesSearchVms.stream().collect(Collectors.toMap(vm -> vm.getIndexsSearchVm().getName(), Function.identity(), (oldvm, vm) -> vm));
                if(newIndexs!= null&&newIndexs.size()>0){
                    for (Indexs index : newIndexs) {
                        IndexsRulesSearchVm indexsRulesSearchVm = indexNameWithResults.get( index.getName() );
                        IndexsRulesModel indexsRulesModel = new IndexsRulesModel();
                        if(indexsRulesSearchVm!= null){

                            // Each rule takes a fresh id from the repository, one call per index,
                            // before the batch insert.
                            indexsRulesModel.setId( indexsRulesRepository.getNextId() );
                            indexsRulesModel.setIndexsRulesSystemAssoc( new IndexsRulesSystemAssoc( rulesSystem.getId() ) );
                            indexsRulesModel.setIndexsAssoc( new IndexsAssoc(index.getId()) );

                            indexsRulesModel.setAssessRuleSystemAssoc( new AssessRuleSystemAssoc( indexsRulesSearchVm.getAssessRuleSystemVm().getId()));
                            indexsRulesModel.setAssessRuleString( indexsRulesSearchVm.getAssessRuleString() );
                        }
                        else {

                            indexsRulesModel.setIndexsRulesSystemAssoc( new IndexsRulesSystemAssoc( rulesSystem.getId() ) );
                            indexsRulesModel.setId( indexsRulesRepository.getNextId() );
                            indexsRulesModel.setIndexsAssoc( new IndexsAssoc(index.getId()) );
                        }
                        indexsRulesList.add( indexsRulesModel );
                    }

                    // Drops each new rule whose index and system pair already exists among the
                    // rules that rulesSystem itself already has.
                    Set<String> collect = indexsRulesRepository.getDataByRuleSystemId( new IndexsRulesSystemAssoc( rulesSystem.getId() ) ).stream().map(item -> "指标体系:" +item.getIndexsAssoc().getId()+"指标规则体系:"+item.getIndexsRulesSystemAssoc().getId())
                            .collect(Collectors.toSet());
                    // Every new rule carries rulesSystem's id, so this keeps only indexes that
                    // have no rule on rulesSystem yet. Running the copy again adds nothing twice
                    // and never overwrites existing rules.
                    indexsRulesList= indexsRulesList.stream().filter(item->!collect.contains(
                            "指标体系:"+item.getIndexsAssoc().getId()+"指标规则体系:"+item.getIndexsRulesSystemAssoc().getId())).collect(Collectors.toList());

                    if(indexsRulesList.size()>0){
                        // The list is split by ListUtils.splitListsWithNum with a size of 500, and
                        // each sublist gets its own insertBatch call.
                        List<List> lists = ListUtils.splitListsWithNum(indexsRulesList,500);
                        for (List list : lists) {
                            indexsRulesRepository.insertBatch( list );
                        }
                    }

                }

            }
        }

    }
    @Override
    public void executeSave(IndexsRulesSystemSaveCmd saveCmd) {
        IndexsRulesSystem rulesSystem = indexsRulesSystemRepository.newModel();

        // A new system always starts unfinished. The flag is set on the command before mapping so
        // that the mapper copies false onto the model.
        saveCmd.setSettingOver( false );
        mapper.map(saveCmd, rulesSystem );
        // Saved before any rules are copied, so the new rules point at a system that is already
        // stored.
        rulesSystem.saveOrUpdate();

        // 如果选择了标杆，则批量新增指标规则
        if(saveCmd.getIndexsRulesSystemAssoc()!= null){

            // Source rules come from the system picked in the command, and target indexes come
            // from the command's category; batchIndexRules pairs them by index name.
            List<IndexsRules> modelList = indexsRulesRepository.getDataByRuleSystemId( saveCmd.getIndexsRulesSystemAssoc() );
            List<Indexs> newIndexs = getIndexListByCategory( saveCmd.getIndexCategoryAssoc() );
            batchIndexRules( rulesSystem,newIndexs, modelList );

        }

    }

    @Override
    public void executeUpdate(IndexsRulesSystemUpdateCmd updateCmd) {

        IndexsRulesSystem model = indexsRulesSystemRepository.getById( updateCmd.getId());

        // Rules are copied only when a source system is given and it differs from the one already
        // stored; a null or equal assoc skips the copy. Existing rules are kept, and
        // batchIndexRules adds rules only for indexes that have none.
        if(updateCmd.getIndexsRulesSystemAssoc()!= null&&!updateCmd.getIndexsRulesSystemAssoc().equals(model.getIndexsRulesSystemAssoc()) ){
            // 获取 指标的id
            List<Indexs> newIndexs = getIndexListByCategory( updateCmd.getIndexCategoryAssoc() );

            IndexsRulesSystem copyIndexRuleSystem = indexsRulesSystemRepository.getByAssoc(updateCmd.getIndexsRulesSystemAssoc());
            List<IndexsRules> modelList = indexsRulesRepository.getDataByRuleSystemId( new  IndexsRulesSystemAssoc( copyIndexRuleSystem.getId()) );

            // 新增
            batchIndexRules( model,newIndexs, modelList );
        }
        // Mapping happens after the copy; batchIndexRules reads only the model's id, so it does
        // not depend on the mapped fields.
        mapper.map(updateCmd, model );
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(IndexsRulesSystemAssoc[] modelAssocs) {
        indexsRulesSystemRepository.deleteByAssocs( modelAssocs );
    }

    /**
     * 获取指标类型
     * @param settingOver 是否已经配置
     */
    @Override
    public Map<String, Object> getIndexCategoryByStatus(Boolean settingOver) {

        // Like the page methods, this stores refreshed settingOver flags as a side effect. A null
        // settingOver throws NullPointerException when it is unboxed for the private method.
        return getDataBySettingOver( settingOver );
    }

    /**
     * 获取指标 通过指标类型
     * @param assoc 指标类型关联
     */
    private List<Indexs> getIndexListByCategory(IndexCategoryAssoc assoc){

        // Starts empty, so a category with no detail rows yields an empty list without querying
        // the index repository.
        List<Indexs> indexsList= Lists.newArrayList();
        IndexCategoryDetailQueryCmd queryCmd=new IndexCategoryDetailQueryCmd();
        queryCmd.setQueryPage__(null);
        queryCmd.setIndexCategoryAssoc( assoc );
       List<IndexCategoryDetail> categoryDetailList= indexCategoryDetailRepository.advanceQuery(queryCmd );

        if(categoryDetailList.size()>0){
            // Each detail row links the category to one index, and all the linked indexes are
            // loaded in a single getByAssocs call.
            List<IndexsAssoc> indexsAssocs = categoryDetailList.stream().map(IndexCategoryDetail::getIndexsAssoc).collect(Collectors.toList());
            indexsList= indexsRepository.getByAssocs( indexsAssocs );
        }

        return indexsList;
    }


}

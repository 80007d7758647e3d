/*
 * Serves the index system pages and commands. It builds the key-value maps the pages render, turns
 * repository results into view models, and saves, updates, deletes and switches the status of
 * index systems. The enabled system types from the base-code repository go to the home, new and
 * edit pages under "systemTypes", and the search page uses the same list to fill in type names.
 * The info page and the copy-on-save path both walk the tree of indexes depth-first, loading each
 * node's children from the indexes repository one level at a time. The info walk builds nested
 * view models, while the save walk inserts copies under the new system.
 */
package com.mirario.eams.indexsystem.app;

import com.mirario.eams.index.app.viewmodel.IndexsInfoVm;
import com.mirario.eams.index.app.viewmodel.factory.IndexsInfoVmFactory;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexsystem.app.command.IndexSystemSaveCmd;
import com.mirario.eams.indexsystem.app.command.IndexSystemUpdateCmd;
import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemInfoVm;
import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemSearchVm;
import com.mirario.eams.indexsystem.app.viewmodel.factory.IndexSystemInfoVmFactory;
import com.mirario.eams.indexsystem.app.viewmodel.factory.IndexSystemSearchVmFactory;
import com.mirario.eams.indexsystem.app.viewmodel.factory.IndexSystemVmFactory;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemQueryCmd;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class IndexSystemAppImpl implements IndexSystemApp {
    
    @Autowired
    protected IndexSystemRepository indexSystemRepository;
    @Autowired
    protected IndexSystemVmFactory indexSystemVmFactory;
    @Autowired
    protected IndexSystemSearchVmFactory indexSystemSearchVmFactory;
    @Autowired
    protected IndexSystemInfoVmFactory indexSystemInfoVmFactory;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected ObjectMapper mapper;
    @Autowired
    protected IndexsRepository indexsRepository;
    
    @Autowired
    private IndexsInfoVmFactory indexsInfoVmFactory;
    
    @Override
    public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> datum = new HashMap<String, Object>(16);
        datum.putAll(getBasecodeDatum());
        return datum;
    }
    
    /**
     * Returns a map holding only "systemTypes", the enabled IndexSystemType base codes, which the
     * home page and both form pages merge into their own data.
     */
    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<String, Object>(16);
        List<IndexSystemType> systemTypes = baseCodeRepository.getAllEnabled(IndexSystemType.class);
        datum.put("systemTypes", systemTypes);
        return datum;
    }
    
    @Override
    public Map<String, Object> getSearchPageDatum(IndexSystemQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<String, Object>(16);
        List<IndexSystemType> systemTypes = baseCodeRepository.getAllEnabled(IndexSystemType.class);
        List<IndexSystemSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        // Fills each row's type name by scanning every enabled type for a matching id. For
        // example, 20 rows and 5 types make up to 100 comparisons. A row whose type is not in the
        // enabled list, or which has no type, keeps its name unset.
        for (IndexSystemSearchVm vm : modelSearchVmList) {
            if (vm.getIndexSystemTypeAssoc() != null) {
                for (IndexSystemType type : systemTypes) {
                    if (vm.getIndexSystemTypeAssoc().getId().equals(type.getId())) {
                        vm.setIndexSystemTypeName(type.getNameZh());
                    }
                }
            }
        }
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }
    
    /**
     * When the repository returns a PageList, the converted view models are placed back into it
     * through replaceDatas, so the paged result type is kept for the view models. A plain list is
     * converted and returned directly.
     */
    private List<IndexSystemSearchVm> querySearchVm(IndexSystemQueryCmd queryCmd) {
        List<IndexSystem> modelList = indexSystemRepository.advanceQuery(queryCmd);
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList<IndexSystem> pageList = (PageList<IndexSystem>) modelList;
            return pageList.replaceDatas(indexSystemSearchVmFactory.create(modelList));
        } else {
            return indexSystemSearchVmFactory.create(modelList);
        }
    }
    
    @Override
    public Map<String, Object> getNewPageDatum() {
        return getFormPageDatum();
    }
    
    @Override
    public Map<String, Object> getEditPageDatum(IndexSystemAssoc modelAssoc) {
        // Stores the domain object itself under "model", unlike the info page, which stores a view
        // model. The form data merged afterwards holds only "systemTypes", so it cannot overwrite
        // "model".
        Map<String, Object> datum = new HashMap<String, Object>();
        datum.put("model", indexSystemRepository.getByAssoc(modelAssoc));
        datum.putAll(getFormPageDatum());
        return datum;
    }
    
    private Map<String, Object> getFormPageDatum() {
        Map<String, Object> datum = new HashMap<String, Object>();
        datum.putAll(getBasecodeDatum());
        return datum;
    }
    
    @Override
    public Map<String, Object> getInfoPageDatum(IndexSystemAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<String, Object>();
        IndexSystemInfoVm indexSystemInfoVm = indexSystemInfoVmFactory.createByAssoc(modelAssoc);
        datum.put("model", indexSystemInfoVm);
        // Top-level indexes are looked up by the id read back from the view model, so the view
        // model must carry the system's id.
        List<Indexs> indexsList = indexsRepository.getTopIndexsList(new IndexSystemAssoc(indexSystemInfoVm.getId()));
        
        List<IndexsInfoVm> indexsInfoVms = new ArrayList<>();
        //深度优先方式遍历树形结构
        createIndexsList(indexsList, null, indexsInfoVms);
        datum.put("indexsLists", indexsInfoVms);
        return datum;
    }
    
    /**
     * 深度优先方式遍历树形结构
     */
    private void createIndexsList(List<Indexs> indexsList, IndexsInfoVm parentIndexs, List<IndexsInfoVm> indexsInfoVms) {
        for (Indexs indexs : indexsList) {
            IndexsInfoVm indexsInfoVm = indexsInfoVmFactory.create(indexs);
            if (parentIndexs != null) {
                parentIndexs.getIndexses().add(indexsInfoVm);
            } else {
                indexsInfoVms.add(indexsInfoVm);
            }
            
            if (CollectionUtils.isNotEmpty(indexs.getIndexsAssocs())) {
                List<Indexs> childIndexsList = indexsRepository.getByAssocs(indexs.getIndexsAssocs());
                createIndexsList(childIndexsList, indexsInfoVm, indexsInfoVms);
            }
        }
    }
    
    @Override
    @Transactional
    public void executeSave(IndexSystemSaveCmd saveCmd) {
        // The new model is filled from the command, stamped with today's date for both creation
        // and update, and saved. The assoc for the copied indexes is built only after
        // saveOrUpdate, from the id read back from the model.
        IndexSystem model = indexSystemRepository.newModel();
        mapper.map(saveCmd, model);
        model.setCreateDate(new LocalDate());
        model.setUpdateDate(new LocalDate());
        model.saveOrUpdate();
        IndexSystemAssoc indexSystemAssoc = new IndexSystemAssoc(model.getId());
        
        // Copying runs only when copy is true. It takes the top-level indexes of the source system
        // and recreates the whole tree under the new system, owned by the command's account.
        if (saveCmd.getCopy()) {//判断是否复制生效
            List<Indexs> topIndexsList = indexsRepository.getTopIndexsList(saveCmd.getSourceIndexSystemAssoc());
            saveIndexs(topIndexsList, null, saveCmd.getAccountAssoc(), indexSystemAssoc);
        }
    }
    
    //遍历指标多层级间的树形结构并复制数据
    private void saveIndexs(List<Indexs> topIndexsList, Indexs parentIndexs, AccountAssoc accountAssoc, IndexSystemAssoc indexSystemAssoc) {
        for (Indexs indexs : topIndexsList) {
            Indexs indexs1 = createIndexs(indexs, parentIndexs, accountAssoc, indexSystemAssoc);
            if (CollectionUtils.isNotEmpty(indexs.getIndexsAssocs())) {
                List<Indexs> indexsList = indexsRepository.getByAssocs(indexs.getIndexsAssocs());
                saveIndexs(indexsList, indexs1, accountAssoc, indexSystemAssoc);
            }
        }
    }
    
    /**
     * Only the fields set here are carried over. The system and account are replaced, the dates
     * are reset to today, and the hierarchy is recorded only through parentIndexsAssoc, whose id
     * comes from a parent that was already inserted before its children are visited.
     */
    private Indexs createIndexs(Indexs indexs, Indexs parentIndexs, AccountAssoc accountAssoc, IndexSystemAssoc indexSystemAssoc) {
        Indexs newModel = indexsRepository.newModel();
        newModel.setOrderNo(indexs.getOrderNo());
        newModel.setIndexSystemAssoc(indexSystemAssoc);
        newModel.setAccountAssoc(accountAssoc);
        newModel.setUndergraduateCore(indexs.getUndergraduateCore());
        newModel.setPostgraduateCore(indexs.getPostgraduateCore());
        newModel.setOrderBy(indexs.getOrderBy());
        if (parentIndexs != null) {
            newModel.setParentIndexsAssoc(new IndexsAssoc(parentIndexs.getId()));
        }
        newModel.setCreateDate(new LocalDate());
        newModel.setUpdateDate(new LocalDate());
        newModel.setFormulaStr(indexs.getFormulaStr());
        newModel.setName(indexs.getName());
        indexsRepository.insertOrUpdate(newModel);
        return newModel;
    }
    
    @Override
    public void executeUpdate(IndexSystemUpdateCmd updateCmd) {
        IndexSystem model = indexSystemRepository.getById(updateCmd.getId());
        
        // Copies the stored creation date into the command before mapping, so that mapping the
        // command onto the model keeps the original creation date. Only the update date is reset.
        updateCmd.setCreateDate(model.getCreateDate());
        mapper.map(updateCmd, model);
        model.setUpdateDate(new LocalDate());
        model.saveOrUpdate();
    }
    
    @Override
    public void executeDelete(IndexSystemAssoc[] modelAssocs) {
        indexSystemRepository.deleteByAssocs(modelAssocs);
    }
    
    @Override
    public Map<String, Object> getIndexSystemByStatus(Boolean status) {
        Map<String, Object> result = new HashMap<>();
        List<IndexSystemSearchVm> indexSystemSearchVms = indexSystemSearchVmFactory
                .create(indexSystemRepository.getIndexSystemByStatus(status));
        result.put("models", indexSystemSearchVms);
        
        return result;
    }
    
    @Override
    public Boolean checkIndexSystemName(String name, Long modelId) {
        // Returns true when the repository finds no matching system, meaning the name is free. An
        // empty result gives isExists false, so the method returns true. Any match returns false.
        // modelId is passed through to the repository query unchanged.
        Boolean isExists = true;
        List<IndexSystem> indexSystems = indexSystemRepository.checkIndexSystemName(name, modelId);
        if (CollectionUtils.isEmpty(indexSystems)) {
            isExists = false;
        }
        return !isExists;
    }
    
    @Override
    public void changeIndexSystemStatus(IndexSystemAssoc[] indexSystemAssocs, Boolean status) {
        indexSystemRepository.changeIndexSystemStatus(indexSystemAssocs, status);
    }
}

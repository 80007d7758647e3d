/*
 * Application service for index categories. It builds the page-data maps for each screen and turns
 * repository query results into view models through the injected factories. Writes copy command
 * fields onto a domain model with the object mapper and persist it through saveOrUpdate. Copy also
 * duplicates the source category's detail rows under the new category, all in one transaction.
 */
package com.mirario.eams.indexcategory.app;

import com.mirario.eams.indexcategory.app.command.IndexCategorySaveCmd;
import com.mirario.eams.indexcategory.app.command.IndexCategoryUpdateCmd;
import com.mirario.eams.indexcategory.app.viewmodel.IndexCategorySearchVm;
import com.mirario.eams.indexcategory.app.viewmodel.factory.IndexCategoryInfoVmFactory;
import com.mirario.eams.indexcategory.app.viewmodel.factory.IndexCategorySearchVmFactory;
import com.mirario.eams.indexcategory.app.viewmodel.factory.IndexCategoryVmFactory;
import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryModel;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryQueryCmd;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryRepository;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailModel;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailQueryCmd;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 应用服务实现，索引类别表
 */
@Component
public class IndexCategoryAppImpl implements IndexCategoryApp {

    @Autowired
    protected IndexCategoryRepository indexCategoryRepository;

    @Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;

    @Autowired
    protected IndexCategoryVmFactory indexCategoryVmFactory;

    @Autowired
    protected IndexCategorySearchVmFactory indexCategorySearchVmFactory;

    @Autowired
    protected IndexCategoryInfoVmFactory indexCategoryInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ObjectMapper mapper;

        @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        // Starts from a fresh map and merges in the base-code entries, which getBasecodeDatum
        // returns as an empty map here.
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
            }

    /**
     * Shared by the index and form pages; being protected, a subclass can override it to
     * contribute base-code entries.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(IndexCategoryQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        List<IndexCategorySearchVm> modelSearchVmList = querySearchVm(queryCmd);
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
                return datum;
            }

    protected List<IndexCategorySearchVm> querySearchVm(IndexCategoryQueryCmd queryCmd) {
        List<IndexCategory> modelList = indexCategoryRepository.advanceQuery(queryCmd);

        // When the repository returns a PageList, the view models are put back into it with
        // replaceDatas, so the paging details stay with the converted rows for populatePageInfo; a
        // plain list is converted directly.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList)modelList;
            return pageList.replaceDatas(indexCategorySearchVmFactory.create(modelList));
                }

        return indexCategorySearchVmFactory.create(modelList);
            }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        // New and edit pages share the same form data, but the new page gets no model entry.
        return getFormPageDatum(bizTypeAssoc);
                }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, IndexCategoryAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // The edit form gets the domain object itself under "model", not a view model; it is put
        // before the form entries, so a form entry with the same key would replace it.
        datum.put("model", indexCategoryRepository.getByAssoc(modelAssoc));
        datum.putAll(getFormPageDatum(bizTypeAssoc));
        return datum;
            }

    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
                return datum;
            }

    @Override
    public Map<String, Object> getInfoPageDatum(IndexCategoryAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.put("model", indexCategoryInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(IndexCategorySaveCmd saveCmd) {
        // A blank model from the repository receives the command's fields through the object
        // mapper before it is persisted.
        IndexCategory model = indexCategoryRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(IndexCategoryUpdateCmd updateCmd) {
        // Loads the stored category by the command's id, copies the command onto it and saves it
        // back.
        IndexCategory model = indexCategoryRepository.getById(updateCmd .getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(IndexCategoryAssoc modelAssocs) {
        indexCategoryRepository.deleteByAssoc(modelAssocs);
    }

    /**
     * Rollback covers any Exception, checked ones too, so a failure while saving any copied detail
     * also undoes the new category and the detail copies before it.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeCopy(IndexCategoryUpdateCmd updateCmd) {

        // Selects the source category's detail rows by the id carried in the update command; the
        // query's page setting is set to null before the query runs.
        IndexCategoryDetailQueryCmd infoQueryCmd = new IndexCategoryDetailQueryCmd();
        infoQueryCmd.setQueryPage__(null);
        infoQueryCmd.setIndexCategoryAssoc(new IndexCategoryAssoc(updateCmd.getId()));

        List<IndexCategoryDetail> indexCategoryDetails = indexCategoryDetailRepository.advanceQuery(infoQueryCmd);

        // The copy is built directly rather than through the repository, so its repository is set
        // by hand before saveOrUpdate; only the name and add time come from the command.
        IndexCategory model = new IndexCategoryModel();
        model.setName(updateCmd.getName());
        model.setAddTime(updateCmd.getAddTime());
        ((IndexCategoryModel) model).setIndexCategoryRepository(indexCategoryRepository);
        model.saveOrUpdate();


        // Each detail is re-created under the new category with its indexes association and
        // params; the loop runs after the category's saveOrUpdate and links each copy to
        // model.getId().
        for (IndexCategoryDetail info : indexCategoryDetails){
            IndexCategoryDetail modelInfo = new IndexCategoryDetailModel();
            ((IndexCategoryDetailModel) modelInfo).setIndexCategoryDetailRepository(indexCategoryDetailRepository);
            modelInfo.setIndexCategoryAssoc(new IndexCategoryAssoc(model.getId()));
            modelInfo.setIndexsAssoc(info.getIndexsAssoc());
            modelInfo.setParams(info.getParams());
            modelInfo.saveOrUpdate();
        }

    }

}

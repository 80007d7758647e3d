/*
 * Implements table-category operations by coordinating the category and category-info repositories
 * with view-model factories and an object mapper. Page methods build HashMaps: the edit page adds
 * the loaded entity under "model", the search page puts search view models under "data", and the
 * index, new and edit pages merge in getBasecodeDatum. Saves and updates map a command onto an
 * entity and call its saveOrUpdate. A copy makes a new category and duplicates the source's info
 * rows, all inside one transaction.
 */
package com.mirario.eams.tablecategory.app;

import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.tablecategory.app.command.TableCategorySaveCmd;
import com.mirario.eams.tablecategory.app.command.TableCategoryUpdateCmd;
import com.mirario.eams.tablecategory.app.viewmodel.TableCategorySearchVm;
import com.mirario.eams.tablecategory.app.viewmodel.factory.TableCategorySearchVmFactory;
import com.mirario.eams.tablecategory.app.viewmodel.factory.TableCategoryVmFactory;
import com.mirario.eams.tablecategory.domain.model.TableCategory;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;
import com.mirario.eams.tablecategory.domain.model.TableCategoryModel;
import com.mirario.eams.tablecategory.domain.repo.TableCategoryQueryCmd;
import com.mirario.eams.tablecategory.domain.repo.TableCategoryRepository;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoModel;
import com.mirario.eams.tablecategoryinfo.domain.repo.TableCategoryInfoQueryCmd;
import com.mirario.eams.tablecategoryinfo.domain.repo.TableCategoryInfoRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class TableCategoryAppImpl implements TableCategoryApp {

    @Autowired
    protected TableCategoryRepository tableCategoryRepository;
    @Autowired
    protected TableCategoryInfoRepository tableCategoryInfoRepository;
    @Autowired
    protected TableCategoryVmFactory tableCategoryVmFactory;
    @Autowired
    protected TableCategorySearchVmFactory tableCategorySearchVmFactory;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {

        Map<String, Object> datum = new HashMap<>();

        datum.putAll(getBasecodeDatum(bizTypeAssoc));

        return datum;
    }

    /**
     * getBasecodeDatum , 获取前端页面所需datum
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        // Returns a new empty map, so the pages that merge it in get no entries from it;
        // bizTypeAssoc is not read.
        Map<String, Object> datum = new HashMap<>(16);
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum() {

        Map<String, Object> datum = new HashMap<>(16);

        TableCategoryQueryCmd queryCmd = new TableCategoryQueryCmd();
        // 清空分页参数
        queryCmd.setQueryPage__(null);

        List<TableCategorySearchVm> modelSearchVmList = querySearchVm(queryCmd);

        datum.put("data", modelSearchVmList);

        return datum;
    }

    /**
     * querySearchVm, 查询并获取页面分页列表所需VM
     */
    protected List<TableCategorySearchVm> querySearchVm(TableCategoryQueryCmd queryCmd) {
        List<TableCategory> modelList = tableCategoryRepository.advanceQuery(queryCmd);
        // advanceQuery may return a PageList. Swapping its data for view models through
        // replaceDatas keeps whatever paging details the list carries, while a plain list is
        // converted directly.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList)modelList;
            return pageList.replaceDatas(tableCategorySearchVmFactory.create(modelList));
        }
        return tableCategorySearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        return getFormPageDatum(bizTypeAssoc);
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, TableCategoryAssoc modelAssoc) {

        Map<String, Object> datum = new HashMap<>(16);
        TableCategory model = tableCategoryRepository.getByAssoc(modelAssoc);

        // This is put before the merge, so a "model" key returned by getFormPageDatum would
        // replace the loaded entity.
        datum.put("model", model);
        datum.putAll(getFormPageDatum(bizTypeAssoc));

        return datum;

    }

    /**
     * getFormPageDatum , 获取前端编辑、新增页面所需datum
     */
    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>(16);
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    @Override
    public void executeSave(TableCategorySaveCmd saveCmd) {
        TableCategory model = tableCategoryRepository.newModel();
        // Copies the matching fields of the command onto the fresh model before it is persisted.
        mapper.map(saveCmd, model);

        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(TableCategoryUpdateCmd updateCmd) {
        // The command's id selects the stored entity. Mapping then overwrites its fields from the
        // command before saveOrUpdate writes it back.
        TableCategory model = tableCategoryRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);

        model.saveOrUpdate();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeCopy(TableCategoryUpdateCmd updateCmd) {
        // Fetches the source category's info rows, with paging cleared, before the new category
        // exists.
        TableCategoryInfoQueryCmd infoQueryCmd = new TableCategoryInfoQueryCmd();
        infoQueryCmd.setQueryPage__(null);
        infoQueryCmd.setTableCategoryAssoc(new TableCategoryAssoc(updateCmd.getId()));
        List<TableCategoryInfo> tableCategoryInfos = tableCategoryInfoRepository.advanceQuery(infoQueryCmd);

        TableCategory model = new TableCategoryModel();
        model.setName(updateCmd.getName());
        model.setAddTime(updateCmd.getAddTime());
        ((TableCategoryModel)model).setTableCategoryRepository(tableCategoryRepository);
        model.saveOrUpdate();

        for (TableCategoryInfo info: tableCategoryInfos){
            TableCategoryInfo modelInfo = new TableCategoryInfoModel();
            ((TableCategoryInfoModel) modelInfo).setTableCategoryInfoRepository(tableCategoryInfoRepository);
            // model.getId() is read after the new category has been saved, so each copied row
            // links to the copy rather than to the source.
            modelInfo.setTableCategoryAssoc(new TableCategoryAssoc(model.getId()));
            // Only the data warehouse link is carried over from each source row.
            modelInfo.setDatawarehouseAssoc(info.getDatawarehouseAssoc());
            modelInfo.saveOrUpdate();
        }
    }

    @Override
    public void executeDelete(TableCategoryAssoc modelAssoc) {
        tableCategoryRepository.deleteByAssoc(modelAssoc);
    }

}

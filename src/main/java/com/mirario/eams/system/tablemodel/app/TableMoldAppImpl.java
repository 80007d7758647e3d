/*
 * Serves the table mold admin pages: it builds the data maps that the index, search, new, edit and
 * info pages read, and it saves, updates and deletes table molds while keeping a linked menu entry
 * in step. Search runs the repository query, turns the entities into search view models and keeps
 * the page and sort info of the original result. Save and update each run in one transaction that
 * writes both the table mold and its menu; delete removes the molds, then each menu found by mold
 * id.
 */
package com.mirario.eams.system.tablemodel.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.repo.MenuRepository;
import com.mirario.eams.system.security.Identity;
import com.mirario.eams.system.tablemodel.app.command.TableMoldSaveCmd;
import com.mirario.eams.system.tablemodel.app.command.TableMoldUpdateCmd;
import com.mirario.eams.system.tablemodel.app.viewmodel.TableMoldSearchVm;
import com.mirario.eams.system.tablemodel.app.viewmodel.factory.TableMoldInfoVmFactory;
import com.mirario.eams.system.tablemodel.app.viewmodel.factory.TableMoldSearchVmFactory;
import com.mirario.eams.system.tablemodel.app.viewmodel.factory.TableMoldVmFactory;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldQueryCmd;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 表单模型应用接口实现
 *
 */
@Component
public class TableMoldAppImpl implements TableMoldApp {

    @Autowired
    protected TableMoldRepository tableMoldRepository;
    @Autowired
    protected TableMoldVmFactory tableMoldVmFactory;
    @Autowired
    protected TableMoldSearchVmFactory tableMoldSearchVmFactory;
    @Autowired
    protected TableMoldInfoVmFactory tableMoldInfoVmFactory;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected MenuRepository menuRepository;
    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getIndexPageDatum() {
        // Capacity 16 matches HashMap's default; the map holds only what getBasecodeDatum returns,
        // which in this class is empty.
        Map<String, Object> datum = new HashMap<>(16);
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    /**
     * Shared by the index, new and edit pages, so overriding it in a subclass adds entries to all
     * three.
     */
    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>(16);
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(TableMoldQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>(16);

        List<TableMoldSearchVm> modelSearchVmList = querySearchVm(queryCmd);

        // The cast requires querySearchVm to hand back a PageList, which holds only when
        // advanceQuery returned one; a plain list here throws ClassCastException.
        PageList page = (PageList) modelSearchVmList;
        // 去掉英文名为 Base Code 的表单模型
        modelSearchVmList = modelSearchVmList.stream().filter(d -> !"Base Code".equals(d.getNameEn())).collect(Collectors.toList());

        // Page and sort info come from the PageList captured before filtering, so they describe
        // the full query result; with 10 rows of which one is "Base Code", the list holds 9 while
        // the page info still reflects the original query.
        datum.put("_page_", page.getPageInfo());
        datum.put("_sorts_", page.getSortInfos());
        // Receives the filtered list, not the PageList, together with the map to fill.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<TableMoldSearchVm> querySearchVm(TableMoldQueryCmd queryCmd) {
        List<TableMold> modelList = tableMoldRepository.advanceQuery(queryCmd);
        // Checks the runtime class because advanceQuery may return either a paged or a plain list.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            // getSearchPageDatum casts the result to PageList, so in this branch it has to come
            // from replaceDatas on the original page rather than straight from the factory.
            return pageList.replaceDatas(tableMoldSearchVmFactory.create(modelList));
        }
        return tableMoldSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>(16);
        datum.putAll(getFormPageDatum());
        return datum;
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, TableMoldAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>(16);
        // The edit page gets the raw entity under "model", while the info page puts a view model
        // under the same key.
        datum.put("model", tableMoldRepository.getByAssoc(modelAssoc));
        datum.putAll(getFormPageDatum());
        return datum;
    }

    protected Map<String, Object> getFormPageDatum() {
        Map<String, Object> datum = new HashMap<>(16);
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(TableMoldAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>(16);
        datum.put("model", tableMoldInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    /**
     * Rollback covers checked exceptions too, so a failing menu insert also undoes the saved table
     * mold.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void executeSave(TableMoldSaveCmd saveCmd) {
        TableMold model = tableMoldRepository.newModel();
        mapper.map(saveCmd, model);
        // Saved before the menu is built, since the menu reads model.getId() for its table mold
        // link and URL.
        model.saveOrUpdate();

        // Selecting GET_MENU_CODE from MENU with DISTINCT collapses the per-row results into one
        // value; an empty MENU table yields no row at all.
        String getCodeSql = "SELECT DISTINCT(GET_MENU_CODE('ADMINISTRATOR', '13.01.01')) FROM MENU";
        String code = baseCodeRepository.getParamBySql(getCodeSql);
        Menu menu = new Menu();
        Set<BizTypeAssoc> bizTypeAssocs = new HashSet<>();
        // Each new menu gets exactly one biz type, the one with id 1.
        bizTypeAssocs.add(new BizTypeAssoc(1l));
        menu.setBizTypeAssocs(bizTypeAssocs);
        menu.setCode(code);
        // For a code c the permission is "datawarehouse:c:menu", and a table mold with id 42 gets
        // the URL "/datawarehouse/tableMold/42".
        menu.setPermCode("datawarehouse:" + code + ":menu");
        menu.setEnabled(true);
        menu.setNameZh(model.getNameZh());
        menu.setNameEn(model.getNameEn());
        menu.setIdentity(Identity.ADMINISTRATOR);
        menu.setAppendDivider(false);
        menu.setTableMoldAssoc(new TableMoldAssoc(model.getId()));
        menu.setUrl("/datawarehouse/tableMold/" + model.getId());
        menuRepository.insert(menu);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void executeUpdate(TableMoldUpdateCmd updateCmd) {
        TableMold model = tableMoldRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        // An existing menu keeps its code, permission and URL; only the biz types and both names
        // are refreshed from the mapped model.
        Menu menu = menuRepository.getByTableMoldId(updateCmd.getId());
        if (menu != null) {
            Set<BizTypeAssoc> bizTypeAssocs = new HashSet<>();
            bizTypeAssocs.add(new BizTypeAssoc(1l));
            menu.setBizTypeAssocs(bizTypeAssocs);
            menu.setNameZh(model.getNameZh());
            menu.setNameEn(model.getNameEn());
            menuRepository.insertOrUpdate(menu);
        } else {
            String getCodeSql = "SELECT DISTINCT(GET_MENU_CODE('ADMINISTRATOR', '13.01.01')) FROM MENU";
            String code = baseCodeRepository.getParamBySql(getCodeSql);
            Menu menuModel = new Menu();
            Set<BizTypeAssoc> bizTypeAssocs = new HashSet<>();
            bizTypeAssocs.add(new BizTypeAssoc(1l));
            menuModel.setBizTypeAssocs(bizTypeAssocs);
            menuModel.setCode(code);
            menuModel.setPermCode("datawarehouse:" + code + ":menu");
            menuModel.setEnabled(true);
            menuModel.setNameZh(model.getNameZh());
            menuModel.setNameEn(model.getNameEn());
            menuModel.setIdentity(Identity.ADMINISTRATOR);
            menuModel.setAppendDivider(false);
            menuModel.setTableMoldAssoc(new TableMoldAssoc(model.getId()));
            menuModel.setUrl("/datawarehouse/tableMold/" + model.getId());
            menuRepository.insert(menuModel);
        }
        // Saved last, after the menu is written; the transaction rolls back both if this fails.
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(TableMoldAssoc[] modelAssocs) {
        // Menus are looked up afterwards by each assoc's id, not through the deleted entities, so
        // deleting the molds first does not affect the lookup; an empty array deletes nothing.
        tableMoldRepository.deleteByAssocs(modelAssocs);
        for(TableMoldAssoc assoc : modelAssocs) {
            Menu menu = menuRepository.getByTableMoldId(assoc.getId());
            // 表单模型可能没有对应菜单
            if (menu != null) {
                menuRepository.deleteById(menu.getId());
            }
        }
    }
}

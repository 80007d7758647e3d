/*
 * Spring service that links table categories to datawarehouse tables through TableCategoryInfo
 * records and prepares the data each page needs. Page methods gather reference lists (enabled
 * table molds, table types, statistical time choices) and repository results turned into view
 * models by the injected factories, returning them in string-keyed maps. Write methods copy
 * command fields onto a new or loaded model with the object mapper and call saveOrUpdate on it.
 * selectBaseDatawarehouse filters and pages in memory the tables not yet linked to a category.
 * saveData links several tables in one transaction, and exportExcelFramework streams an .xls
 * workbook of the selected tables to the HTTP response.
 */
package com.mirario.eams.tablecategoryinfo.app;

import com.alibaba.fastjson.JSONObject;
import com.mirario.eams.dataexport.app.DataExportApp;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseInfoVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DataFieldSearchVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseInfoVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseSearchVmFactory;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.StatisticalTimeType;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.TableType;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;
import com.mirario.eams.tablecategoryinfo.app.command.TableCategoryInfoSaveCmd;
import com.mirario.eams.tablecategoryinfo.app.command.TableCategoryInfoUpdateCmd;
import com.mirario.eams.tablecategoryinfo.app.viewmodel.TableCategoryInfoSearchVm;
import com.mirario.eams.tablecategoryinfo.app.viewmodel.factory.TableCategoryInfoSearchVmFactory;
import com.mirario.eams.tablecategoryinfo.app.viewmodel.factory.TableCategoryInfoVmFactory;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoAssoc;
import com.mirario.eams.tablecategoryinfo.domain.repo.TableCategoryInfoQueryCmd;
import com.mirario.eams.tablecategoryinfo.domain.repo.TableCategoryInfoRepository;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class TableCategoryInfoAppImpl implements TableCategoryInfoApp{

    @Autowired
    protected TableCategoryInfoRepository tableCategoryInfoRepository;

    @Autowired
    protected TableCategoryInfoVmFactory tableCategoryInfoVmFactory;

    @Autowired
    protected TableCategoryInfoSearchVmFactory tableCategoryInfoSearchVmFactory;

    @Autowired
    protected TableMoldRepository tableMoldRepository;

    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;

    @Autowired
    protected DatawarehouseSearchVmFactory datawarehouseSearchVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected DatawarehouseInfoVmFactory datawarehouseInfoVmFactory;

    @Autowired
    protected DataFieldRepository dataFieldRepository;

    @Autowired
    protected DataFieldSearchVmFactory dataFieldSearchVmFactory;
    
    /**
     * Builds the workbook that exportExcelFramework writes to the response.
     */
    @Autowired
	protected DataExportApp dataExportApp;

    /**
     * Copies command fields onto domain models in executeSave, executeUpdate and saveData.
     */
    @Autowired
    protected ObjectMapper mapper;

    /**
     * The index page needs only the reference lists from getBasecodeDatum, copied into a fresh
     * map.
     */
    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * Builds the reference lists shared by the index, new and edit pages, under the keys
     * tableMoldList, tableTypeList and statisticalTimes.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>(16);
        List<TableMold> tableMoldList = tableMoldRepository.getAllEnabled();
        // Drops each enabled table mold whose English name equals "Base Code" exactly; the
        // comparison is case-sensitive, so "base code" would stay in the list.
        tableMoldList =  tableMoldList.stream().filter(d->!d.getNameEn().equals("Base Code")).collect(Collectors.toList());

        datum.put("tableMoldList",tableMoldList);
        datum.put("tableTypeList",baseCodeRepository.getAllEnabled(TableType.class));
        // Offers exactly these three statistical time types, in this order, as the page's choices.
        Enum[] stastis = new Enum[]{ StatisticalTimeType.POINT_OF_TIME, StatisticalTimeType.YEAR, StatisticalTimeType.SCHOOL_YAER };
        datum.put("statisticalTimes",stastis);
        return datum;
    }

    /**
     * Runs the query and converts the result to search view models.
     * PaginationDatumExtractor.populatePageInfo then writes them into the returned map.
     */
    @Override
    public Map<String, Object> getSearchPageDatum(TableCategoryInfoQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        List<TableCategoryInfoSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    /**
     * The repository may return a PageList or a plain list. For a PageList, the converted view
     * models go through its replaceDatas and that result is returned; otherwise the factory's list
     * is returned as is.
     */
    protected List<TableCategoryInfoSearchVm> querySearchVm(TableCategoryInfoQueryCmd queryCmd) {
        List<TableCategoryInfo> modelList = tableCategoryInfoRepository.advanceQuery(queryCmd);
        // Checks the runtime class, since advanceQuery is declared to return a plain List.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList<TableCategoryInfo> pageList = (PageList<TableCategoryInfo>) modelList;
            return pageList.replaceDatas(tableCategoryInfoSearchVmFactory.create(modelList));
        }
        return tableCategoryInfoSearchVmFactory.create(modelList);
    }

    /**
     * A new form needs only the reference lists, with no "model" entry.
     */
    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        return getFormPageDatum(bizTypeAssoc);
    }

    /**
     * Puts the stored record under "model", next to the same reference lists the new form gets.
     */
    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, TableCategoryInfoAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.put("model", tableCategoryInfoRepository.getByAssoc(modelAssoc));
        datum.putAll(getFormPageDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * Shared by the new and edit pages, which need the same reference lists as the index page.
     */
    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    /**
     * Builds the detail page around the linked datawarehouse table rather than the link record
     * itself. The record's search view model gives the table id, and the table's info view model
     * becomes "model". The table's fields become "dataFieldSearchVms", and the record's table
     * category is copied onto the info view model.
     */
    @Override
    public Map<String, Object> getInfoPageDatum(TableCategoryInfoAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        TableCategoryInfoSearchVm categoryInfoSearchVm  = tableCategoryInfoSearchVmFactory.createByAssoc(modelAssoc);
        // Only the id of the datawarehouse inside the view model is used; a fresh association is
        // built from it to load the full info view model.
        DatawarehouseAssoc datawarehouseAssoc = new DatawarehouseAssoc(categoryInfoSearchVm.getDatawarehouse().getId());
        DatawarehouseInfoVm datawarehouseInfoVm = datawarehouseInfoVmFactory.createByAssoc(datawarehouseAssoc);
        // Fields are looked up by the id of the info view model just loaded.
        List<DataField> dataFieldList = dataFieldRepository.getDataFieldByDatawarehouse(new DatawarehouseAssoc(datawarehouseInfoVm.getId()));
        List<DataFieldSearchVm> dataFieldSearchVms = dataFieldSearchVmFactory.create(dataFieldList);
        datawarehouseInfoVm.setTableCategoryVm(categoryInfoSearchVm.getTableCategory());
        datum.put("model", datawarehouseInfoVm);
        datum.put("dataFieldSearchVms", dataFieldSearchVms);
        return datum;
    }

    /**
     * Starts from a blank model from the repository, copies the command's fields onto it, then
     * persists it through the model's own saveOrUpdate.
     */
    @Override
    public void executeSave(TableCategoryInfoSaveCmd saveCmd) {
        TableCategoryInfo model = tableCategoryInfoRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    /**
     * Loads the stored record by the command's id first, so any field the mapper leaves alone
     * keeps its loaded value. The record is then saved back.
     */
    @Override
    public void executeUpdate(TableCategoryInfoUpdateCmd updateCmd) {
        TableCategoryInfo model = tableCategoryInfoRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    /**
     * Passes the whole array to the repository in a single call.
     */
    @Override
    public void executeDelete(TableCategoryInfoAssoc[] modelAssocs) {
        tableCategoryInfoRepository.deleteByAssocs(modelAssocs);
    }

    /**
     * Returns one page of datawarehouse tables that can still be linked to the given category. The
     * result is a map with code 0, msg "success", count holding the total after filtering, and
     * data holding one JSON object per table. Each object has the keys ID, businessTableName,
     * physicsTableName and tableMoldName. Filtering and paging happen in memory on the full list.
     */
    @Override
    public Map<String, Object> selectBaseDatawarehouse(int pageNo, int pageSize, String businessTableName, String physicsTableName, TableCategoryAssoc tableCategoryAssoc) {
        Map<String, Object> maps = new HashMap<>(16);
        List<Datawarehouse> datawarehouseList = datawarehouseRepository.getNoBaseDatawarehouse();
        //选了不能再选
        TableCategoryInfoQueryCmd infoQueryCmd = new TableCategoryInfoQueryCmd();
        // The command carries no query page and only the category association, so advanceQuery is
        // asked for that category's existing links without a page set by this command.
        infoQueryCmd.setQueryPage__(null);
        infoQueryCmd.setTableCategoryAssoc(tableCategoryAssoc);
        List<TableCategoryInfo> tableCategoryInfos = tableCategoryInfoRepository.advanceQuery(infoQueryCmd);
        // Collects the datawarehouse association of each existing link; these are the tables to
        // leave out.
        List<DatawarehouseAssoc> datawarehouseAssocList = tableCategoryInfos.stream().map(TableCategoryInfo::getDatawarehouseAssoc).collect(Collectors.toList());

        List<DatawarehouseSearchVm> searchVmList = datawarehouseSearchVmFactory.create(datawarehouseList);

        // List.contains compares with equals, so exclusion relies on DatawarehouseAssoc equality
        // between a freshly built association and those taken from the links.
        searchVmList = searchVmList.stream().filter(vm -> !datawarehouseAssocList.contains(new DatawarehouseAssoc(vm.getId()))).collect(Collectors.toList());

        //模糊查询
        if (businessTableName != null && !"".equals(businessTableName)) {
            // String.contains is a case-sensitive substring match: "stu" keeps "student_info" but
            // drops "Student_info".
            searchVmList = searchVmList.stream().filter(d -> d.getBusinessTableName().contains(businessTableName)).collect(Collectors.toList());
        }
        if (physicsTableName != null && !"".equals(physicsTableName)) {
            // Applied after the business name filter, so a table must match both terms when both
            // are given.
            searchVmList = searchVmList.stream().filter(d -> d.getPhysicsTableName().contains(physicsTableName)).collect(Collectors.toList());
        }
        // count is taken before paging, so it is the number of matching tables, not the size of
        // the page.
        Integer sum = searchVmList.size();
        // pageNo is 1-based: pageNo 3 with pageSize 10 starts at index 20.
        int startNum = pageSize * (pageNo - 1);
        /*** 处理分页 ***/
        if (pageNo * pageSize > sum) {
            // Last or past-the-end page. With 25 tables and pageSize 10, pageNo 3 gives
            // subList(20, 25), and pageNo 5 gives subList(25, 25), an empty page, because Math.min
            // clamps the start to the size.
            searchVmList = searchVmList.subList(Math.min(startNum, sum), sum);
        } else {
            // Here the whole page fits: with 25 tables and pageSize 10, pageNo 2 gives subList(10,
            // 20), and pageNo 1 goes to subList(0, 10).
            if (pageNo > 1) {
                int endNum = pageNo * pageSize;
                if (endNum > sum) {
                    endNum = sum;
                }
                searchVmList = searchVmList.subList(startNum, endNum);
            } else {
                searchVmList = searchVmList.subList(0, pageSize);
            }
        }
        // code 0 and msg "success" are set in every case, including an empty page.
        maps.put("code", 0);
        maps.put("msg", "success");
        maps.put("count", sum);
        // A raw list of JSONObject rows, each copying four values from the view model, with the id
        // under the upper-case key ID.
        List list = new ArrayList();
        if (searchVmList.size() > 0) {
            for (DatawarehouseSearchVm vm : searchVmList) {
                JSONObject object = new JSONObject();
                object.put("ID", vm.getId());
                object.put("businessTableName", vm.getBusinessTableName());
                object.put("physicsTableName", vm.getPhysicsTableName());
                object.put("tableMoldName", vm.getTableMold().getName());
                list.add(object);
            }
        }
        maps.put("data", list);
        return maps;
    }

    /**
     * Links each datawarehouse id in tableIds to the category: "3,7" creates two records, both
     * with category categoryId, one with datawarehouse 3 and one with datawarehouse 7. split drops
     * trailing empty parts, so "3,7," behaves the same. With rollbackFor = Exception, any
     * exception, checked or not, undoes the records already saved in the call. An element such as
     * " 7", or the empty part in "3,,7", makes Long.valueOf throw NumberFormatException.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void saveData(Long categoryId, String tableIds) {
        // One command is reused for every id and only its datawarehouse association changes, while
        // a new model is taken from the repository each time.
        TableCategoryInfoSaveCmd saveCmd = new TableCategoryInfoSaveCmd();
        String[] ids = tableIds.split(",");
        saveCmd.setTableCategoryAssoc(new TableCategoryAssoc(categoryId));
        for (String id : ids) {
            saveCmd.setDatawarehouseAssoc(new DatawarehouseAssoc(Long.valueOf(id)));
            TableCategoryInfo model = tableCategoryInfoRepository.newModel();
            mapper.map(saveCmd, model);
            model.saveOrUpdate();
        }
    }

    /**
     * Looks up the selected link records and loads their datawarehouse tables. It then asks
     * DataExportApp for a workbook, passing the table ids and a map from each id to its business
     * table name. The workbook is written to the response as an .xls attachment.
     */
    @Override
    public void exportExcelFramework(TableCategoryInfoAssoc[] modelAssocs, HttpServletResponse response, HttpServletRequest request) {

        String excelName = "表结构导出";
        List<Long> idsList = new ArrayList<>();
        List<Datawarehouse> datawarehouses = new ArrayList<>();
        List<TableCategoryInfo> tableCategoryInfos = tableCategoryInfoRepository.getByAssocs(modelAssocs);
        List<DatawarehouseAssoc> datawarehouseAssocs = tableCategoryInfos.stream().map(TableCategoryInfo::getDatawarehouseAssoc).collect(Collectors.toList());
        datawarehouses.addAll(datawarehouseRepository.getByAssocs(datawarehouseAssocs));
        Map<Long, String> allExcelMap = new HashMap<>();
        // idsList keeps the repository's order; the map is keyed by id, so a repeated id keeps the
        // last name put.
        for (int i = 0; i < datawarehouses.size(); i++) {
            idsList.add(datawarehouses.get(i).getId());
            allExcelMap.put(datawarehouses.get(i).getId(), datawarehouses.get(i).getBusinessTableName());
        }
        HSSFWorkbook wb = dataExportApp.getAllExcelHSSFWorkbook(idsList, allExcelMap);

        OutputStream os = null;
        try {
            // The name's bytes in the platform default charset are re-read as ISO-8859-1, one
            // character per byte, so the header carries those raw bytes. The bytes sent therefore
            // depend on the server's default charset.
            response.setHeader("Content-Disposition", "attachment;filename="
            + new String(excelName.getBytes(), "iso-8859-1") + ".xls");

            // The header is set before the output stream is opened and written, since headers must
            // precede the body.
            os = response.getOutputStream();
            wb.write(os);
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // os stays null if the header step or getOutputStream failed, so close is attempted
            // only on a stream that was opened.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}

/*
 * Backs the authority settings screens for data templates (table molds), their database tables
 * (datawarehouses) and those tables' data fields, reading view models for display and writing
 * authority records. Each authority record at any level links to one AuthorityItem holding
 * operating departments, info-scope departments, prior and filter flags and role ids.
 * saveAuthorityItem merges an incoming command into that item, so an operation save keeps the info
 * settings and an info save keeps the operating departments. Saving a template authority cascades
 * the same command to every table of the template, and saving a table authority cascades to every
 * field of the table, so a parent save overwrites its children's settings of the same kind. The
 * setting methods load the first existing authority for one target and return it with all roles
 * and the departments not yet chosen, found by joining chosen codes into a comma string for
 * filterDepartmentList.
 */
package com.mirario.eams.tablemoldauthority.app;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DataFieldSearchVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseSearchVmFactory;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.domain.I18nEntity;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;
import com.mirario.eams.system.department.app.viewmodel.factory.DepartmentDeepVmFactory;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;
import com.mirario.eams.tablemoldauthority.app.command.AuthorityItemCmd;
import com.mirario.eams.tablemoldauthority.app.command.DataFieldAuthorityCmd;
import com.mirario.eams.tablemoldauthority.app.command.DatawarehouseAuthorityCmd;
import com.mirario.eams.tablemoldauthority.app.command.TableMoldAuthorityCmd;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DataFieldAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DatawarehouseAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.app.viewmodel.TableMoldAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.app.viewmodel.factory.DataFieldAuthoritySearchVmFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.factory.DatawarehouseAuthoritySearchVmFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.factory.TableMoldAuthoritySearchVmFactory;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;
import com.mirario.eams.tablemoldauthority.domain.repo.AuthorityItemRepository;
import com.mirario.eams.tablemoldauthority.domain.repo.DataFieldAuthorityRepository;
import com.mirario.eams.tablemoldauthority.domain.repo.DatawarehouseAuthorityRepository;
import com.mirario.eams.tablemoldauthority.domain.repo.TableMoldAuthorityRepository;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class AuthoritySettingAppImpl implements AuthoritySettingApp {

    private final static Comparator<Object> CHINA_COMPARE = Collator.getInstance(Locale.CHINA);
    /**
     * 基础代码仓储
     */
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    /**
     * 数据模版仓储
     */
    @Autowired
    protected TableMoldRepository tableMoldRepository;
    /**
     * 数据库表仓储
     */
    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;
    /**
     * 数据库表查询vm工厂
     */
    @Autowired
    protected DatawarehouseSearchVmFactory datawarehouseSearchVmFactory;
    /**
     * Source of every data field; the index page and the per-table field cascade both read it in
     * full and filter by owning table in memory.
     */
    @Autowired
    protected DataFieldRepository dataFieldRepository;
    /**
     * Builds field view models whose related datawarehouse id is used to group fields per table on
     * the index page.
     */
    @Autowired
    protected DataFieldSearchVmFactory dataFieldSearchVmFactory;
    /**
     * 模版授权仓储
     */
    @Autowired
    protected TableMoldAuthorityRepository tableMoldAuthorityRepository;
    /**
     * 数据库权限仓储
     */
    @Autowired
    protected DatawarehouseAuthorityRepository datawarehouseAuthorityRepository;
    /**
     * 字段权限仓储
     */
    @Autowired
    protected DataFieldAuthorityRepository dataFieldAuthorityRepository;
    /**
     * 部门仓库
     */
    @Autowired
    protected DepartmentRepository departmentRepository;
    /**
     * 部门查询vm工厂
     */
    @Autowired
    protected DepartmentDeepVmFactory departmentDeepVmFactory;
    /**
     * 映射
     */
    @Autowired
    protected ObjectMapper mapper;
    /**
     * 授权项仓储
     */
    @Autowired
    protected AuthorityItemRepository authorityItemRepository;
    /**
     * 角色仓储
     */
    @Autowired
    protected RoleRepository roleRepository;
    /**
     * 模版权限查询vm
     */
    @Autowired
    protected TableMoldAuthoritySearchVmFactory tableMoldAuthoritySearchVmFactory;
    /**
     * 数据库权限查询vm
     */
    @Autowired
    protected DatawarehouseAuthoritySearchVmFactory datawarehouseAuthoritySearchVmFactory;
    /**
     * 字段权限查询vm
     */
    @Autowired
    protected DataFieldAuthoritySearchVmFactory dataFieldAuthoritySearchVmFactory;

    /**
     * 权限设置首页
     *
     * @return 返回所有的模版以及与之相关的权限项
     */
    @Override
    public Map<String, Object> getIndexPageDatum() {
        // Builds one map for the index page: enabled templates sorted by Chinese name, tables
        // grouped by template id, fields grouped by table id, and the existing authority of each
        // template, table and field keyed by its id. Authorities are fetched in three batched
        // repository calls, one per level, rather than one call per row.
        Map<String, Object> datum = new HashMap<>();
        // 所有的模版
        List<TableMold> tableMoldList = tableMoldRepository.getAllEnabled().stream()
                .filter(t-> !t.getNameEn().equals("Base Code")) //基础代码在模版权限中排除
                .collect(Collectors.toList());
        tableMoldList.sort(Comparator.comparing(I18nEntity::getNameZh)); // 根据模版中文名排序
        // Tables come from getAll, not from the enabled template list, so tables of disabled
        // templates stay in the result; each table costs one template lookup to test for the Base
        // Code name.
        List<DatawarehouseSearchVm> datawarehouseList = datawarehouseSearchVmFactory.create(datawarehouseRepository.getAll().stream()
                .filter(d-> !tableMoldRepository.getByAssoc(d.getTableMoldAssoc()).getNameEn().equals("Base Code")) //排除基础代码模版下的数据库表
                .collect(Collectors.toList()));
        // Tables with no template view are dropped from this grouping but are still sent to the
        // table-authority query below.
        Map<Long, List<DatawarehouseSearchVm>> tableMoldAsscoListMap = datawarehouseList.stream()
                .filter(d-> d.getTableMold()!=null)
                .collect(Collectors.groupingBy(d -> d.getTableMold().getId())); // 所有数据库表，key为所属模版id
        // Fields are not filtered by template, so fields of Base Code tables are grouped and their
        // authorities fetched too; every field view needs a related datawarehouse, since its id is
        // the grouping key.
        List<DataFieldSearchVm> dataFieldSearchVms = dataFieldSearchVmFactory.create(dataFieldRepository.getAll());
        // key为所属数据库表id的数据字段列表Map
        Map<Long, List<DataFieldSearchVm>> datawarehouseVmListMap = dataFieldSearchVms.stream()
                .collect(Collectors.groupingBy(d -> d.getRelateDatawarehouse().getId()));
        // Sorting in place means the lists put into the map below are already ordered, highest
        // order number first.
        for(Map.Entry<Long, List<DataFieldSearchVm>> entry: datawarehouseVmListMap.entrySet()){ // 根据字段排序号倒排序
            entry.getValue().sort(Comparator.comparing(DataFieldVm::getOrderNo).reversed());
        }
        datum.put("tableMoldList", tableMoldList);
        datum.put("tableMoldListMap", tableMoldAsscoListMap); // 所有数据库表
        datum.put("datawarehouseListMap", datawarehouseVmListMap); // 所有字段
        // Only the filtered template ids are queried, so Base Code and disabled templates get no
        // authority entry.
        List<TableMoldAssoc> tableMoldAssocs = tableMoldList.stream()
                .map(t -> new TableMoldAssoc(t.getId())).collect(Collectors.toList());
        // 根据模版id查询出模版授权
        List<TableMoldAuthority> tableMoldAuthorities = tableMoldAuthorityRepository.getAuthorityByMoldId(tableMoldAssocs);
        // Collectors.toMap below throws IllegalStateException on a repeated key, so the page
        // expects at most one authority per template; the same holds for the table and field maps.
        List<TableMoldAuthoritySearchVm> tableMoldAuthoritySearchVms = tableMoldAuthoritySearchVmFactory.create(tableMoldAuthorities);
        // key为模版的Map
        Map<Long, TableMoldAuthoritySearchVm> tableMoldAssocTableMoldAuthorityMap = tableMoldAuthoritySearchVms
                .stream().collect(Collectors.toMap(e -> e.getTableMold().getId(), Function.identity()));
        List<DatawarehouseAssoc> datawarehouseAssocs = datawarehouseList.stream()
                .map(d -> new DatawarehouseAssoc(d.getId())).collect(Collectors.toList());
        // 根据数据库表id查询出数据库权限
        List<DatawarehouseAuthority> datawarehouseAuthorities = datawarehouseAuthorityRepository.getAuthorityByDatawarehouseId(datawarehouseAssocs);
        // Built from every table kept above, including tables that have no template view.
        List<DatawarehouseAuthoritySearchVm> datawarehouseAuthoritySearchVms = datawarehouseAuthoritySearchVmFactory.create(datawarehouseAuthorities);
        // key为数据库表的Map
        Map<Long, DatawarehouseAuthoritySearchVm> datawarehouseAuthorityMap = datawarehouseAuthoritySearchVms.stream()
                .collect(Collectors.toMap(d -> d.getDatawarehouse().getId(), Function.identity()));
        // Every field id goes into one query, so its size grows with the whole field table.
        List<DataFieldAssoc> dataFieldAssocs = dataFieldSearchVms.stream()
                .map(d -> new DataFieldAssoc(d.getId())).collect(Collectors.toList());
        // 根据数据字段id查询出字段权限
        List<DataFieldAuthority> dataFieldAuthorities = dataFieldAuthorityRepository.getAuthorityByDataFieldId(dataFieldAssocs);
        List<DataFieldAuthoritySearchVm> dataFieldAuthoritySearchVms = dataFieldAuthoritySearchVmFactory.create(dataFieldAuthorities);
        // key为字段的Map
        Map<Long, DataFieldAuthoritySearchVm> dataFieldAuthorityMap = dataFieldAuthoritySearchVms.stream()
                .collect(Collectors.toMap(d -> d.getDataField().getId(), Function.identity()));
        // These maps are keyed by the plain Long id, the same key the grouping maps use, so the
        // page can find a row's authority with the id it groups by.
        datum.put("tableMoldAssocTableMoldAuthorityMap", tableMoldAssocTableMoldAuthorityMap);
        datum.put("datawarehouseAuthorityMap", datawarehouseAuthorityMap);
        datum.put("dataFieldAuthorityMap", dataFieldAuthorityMap);
        // Receives the filtered, name-sorted template list, the same list stored under
        // tableMoldList.
        PaginationDatumExtractor.populatePageInfo(tableMoldList, datum);
        return datum;
    }

    /**
     * Loads the authority of one template for its settings dialog, using only the first authority
     * returned. With codes A1 and B2 chosen as operating departments, the operating string becomes
     * "A1,B2," and departmentsOpe lists every other department. With no authority both strings
     * stay empty and both lists hold all departments.
     */
    @Override
    public Map<String, Object> settingTableMoldAuthority(TableMoldAssoc tableMoldAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // The double-brace initializer builds an anonymous ArrayList subclass holding the single
        // assoc, since the repository takes a list.
        List<TableMoldAuthority> tableMoldAuthorities = tableMoldAuthorityRepository.getAuthorityByMoldId(new ArrayList<TableMoldAssoc>(){
            {
                add(tableMoldAssoc);
            }
        });
        List<TableMoldAuthoritySearchVm> tableMoldAuthoritySearchVms = tableMoldAuthoritySearchVmFactory.create(tableMoldAuthorities);
        // An empty string means nothing is chosen, and filterDepartmentList answers it with the
        // full department list.
        String departmentCodeOpeSelect = "";
        String departmentCodeInfoSelect = "";
        if(CollectionUtils.isNotEmpty(tableMoldAuthoritySearchVms)){ // 如果有权限，则使用权限
            datum.put("tableMoldAuthority", tableMoldAuthoritySearchVms.get(0));
            // getDepartmentIds holds the operating departments; the loop below reads the
            // info-scope ones from getInfoDepartmentIds.
            for (DepartmentDeepVm departmentDeepVm : tableMoldAuthoritySearchVms.get(0).getAuthorityItem().getDepartmentIds()) {
                // 拼接字符串规范：departmentCode1,departmentCode2,departmentCode3...
                departmentCodeOpeSelect += (departmentDeepVm.getCode() + ",");
            }
            for (DepartmentDeepVm departmentDeepVm : tableMoldAuthoritySearchVms.get(0).getAuthorityItem().getInfoDepartmentIds()) {
                // 拼接字符串规范：departmentCode1,departmentCode2,departmentCode3...
                departmentCodeInfoSelect += (departmentDeepVm.getCode() + ",");
            }
        }else{
            datum.put("tableMoldAuthority", null);
        }
        // 将已选择中的部门排除，移至待选中
        datum.put("departmentsOpe", filterDepartmentList(departmentCodeOpeSelect));
        datum.put("departmentsInfo", filterDepartmentList(departmentCodeInfoSelect));
        // Every role is returned, including roles already on the item.
        datum.put("roleList", roleRepository.getAll());
        return datum;
    }

    /**
     * 保存模版授权
     *
     * @param tableMoldAuthorityCmd 模版授权command
     * @param isOprate 是否为操作权限设置
     */
    @Override
    @Transactional
    public void saveTableMoldAuthority(TableMoldAuthorityCmd tableMoldAuthorityCmd, Boolean isOprate) {
        // Saves a template authority, then pushes the same command down to all tables of the
        // template and their fields. isOprate must be non-null, because it is unboxed in
        // saveAuthorityItem.
        AuthorityItemCmd authorityItemCmd = tableMoldAuthorityCmd.getAuthorityItemCmd();
        List<TableMoldAuthority> tableMoldAuthorities = tableMoldAuthorityRepository.getAuthorityByMoldId(new ArrayList<TableMoldAssoc>(){
            {
                add(tableMoldAuthorityCmd.getTableMoldAssoc());
            }
        });
        // The model is built fresh from the command each time; an existing authority only lends
        // its id below, so saveOrUpdate is given that record's id.
        TableMoldAuthority model = tableMoldAuthorityRepository.newModel();
        mapper.map(tableMoldAuthorityCmd, model);
        AuthorityItem authorityItem = null;
        // With an existing authority, its item is merged with the command; with none, a new item
        // is created from the command alone.
        if(CollectionUtils.isNotEmpty(tableMoldAuthorities)){
            TableMoldAuthority tableMoldAuthority = tableMoldAuthorities.get(0);
            // 根据id查询出将要修改的授权项
            AuthorityItem authorityItem1 = authorityItemRepository
                    .getByAssoc(tableMoldAuthority.getAuthorityItemAssoc());
            // 根据是否为操作权限设置来选择修改的授权项
            authorityItem = saveAuthorityItem(authorityItemCmd, isOprate, authorityItem1);
            model.setId(tableMoldAuthority.getId());
        }else{
            authorityItem = saveAuthorityItem(authorityItemCmd, isOprate, null);
        }
        // The item is saved first because its id is needed for this link.
        model.setAuthorityItemAssoc(new AuthorityItemAssoc(authorityItem.getId()));
        model.saveOrUpdate();
        // Runs after the template save, using the command object that saveAuthorityItem has
        // already changed (its id and any copied fields), and the template assoc mapped from the
        // command.
        saveDatawarehouseAuthority(model.getTableMoldAssoc(), isOprate, authorityItemCmd);
    }

    /**
     * 设置数据库权限
     *
     * @param datawarehouseAssoc 数据库表assoc
     * @return map
     */
    @Override
    public Map<String, Object> settingDatawarehouseAuthority(DatawarehouseAssoc datawarehouseAssoc) {
        Map<String, Object> datum = new HashMap<>();
        List<DatawarehouseAuthority> datawarehouseAuthorities = datawarehouseAuthorityRepository.getAuthorityByDatawarehouseId( new ArrayList<DatawarehouseAssoc>(){
            {
                add(datawarehouseAssoc);
            }
        });
        List<DatawarehouseAuthoritySearchVm> datawarehouseAuthoritySearchVms = datawarehouseAuthoritySearchVmFactory.create(datawarehouseAuthorities);
        String departmentCodeOpeSelect = "";
        String departmentCodeInfoSelect = "";
        if(CollectionUtils.isNotEmpty(datawarehouseAuthoritySearchVms)){
            datum.put("datawarehouseAuthority", datawarehouseAuthoritySearchVms.get(0));
            for (DepartmentDeepVm departmentDeepVm : datawarehouseAuthoritySearchVms.get(0).getAuthorityItem().getDepartmentIds()) {
                // 拼接字符串规范：departmentCode1,departmentCode2,departmentCode3...
                departmentCodeOpeSelect += (departmentDeepVm.getCode() + ",");
            }
            for (DepartmentDeepVm departmentDeepVm : datawarehouseAuthoritySearchVms.get(0).getAuthorityItem().getInfoDepartmentIds()) {
                // 拼接字符串规范：departmentCode1,departmentCode2,departmentCode3...
                departmentCodeInfoSelect += (departmentDeepVm.getCode() + ",");
            }
        }else{
            datum.put("datawarehouseAuthority", null);
        }
        datum.put("departmentsOpe", filterDepartmentList(departmentCodeOpeSelect));
        datum.put("departmentsInfo", filterDepartmentList(departmentCodeInfoSelect));
        datum.put("roleList", roleRepository.getAll());
        return datum;
    }

    /**
     * Same steps as saveTableMoldAuthority one level down: merge or create the table's item, save
     * the table authority, then cascade to every field of that table.
     */
    @Override
    @Transactional
    public void saveDatawarehouseAuthority(DatawarehouseAuthorityCmd datawarehouseAuthorityCmd, Boolean isOprate) {
        AuthorityItemCmd authorityItemCmd = datawarehouseAuthorityCmd.getAuthorityItemCmd();
        List<DatawarehouseAuthority> datawarehouseAuthorityList = datawarehouseAuthorityRepository.getAuthorityByDatawarehouseId(new ArrayList<DatawarehouseAssoc>(){
            {
                add(datawarehouseAuthorityCmd.getDatawarehouseAssoc());
            }
        });
        DatawarehouseAuthority model = datawarehouseAuthorityRepository.newModel();
        mapper.map(datawarehouseAuthorityCmd, model);
        AuthorityItem authorityItem = null;
        if(CollectionUtils.isNotEmpty(datawarehouseAuthorityList)){
            DatawarehouseAuthority datawarehouseAuthority = datawarehouseAuthorityList.get(0);
            AuthorityItem authorityItem1 = authorityItemRepository.getByAssoc(datawarehouseAuthority.getAuthorityItemAssoc());
            authorityItem =  saveAuthorityItem(authorityItemCmd,isOprate,  authorityItem1);
            model.setId(datawarehouseAuthorityList.get(0).getId());
        }else{
            authorityItem =  saveAuthorityItem(authorityItemCmd,isOprate, null);
        }
        model.setAuthorityItemAssoc(new AuthorityItemAssoc(authorityItem.getId()));
        model.saveOrUpdate();
        // The cascade reads the table assoc from the mapped model, so the command must carry it.
        saveDataFieldAuthority(model.getDatawarehouseAssoc(), isOprate, authorityItemCmd);
    }

    /**
     * 设置字段权限
     *
     * @param dataFieldAssoc 字段assoc
     * @return map
     */
    @Override
    public Map<String, Object> settingDataFieldAuthority(DataFieldAssoc dataFieldAssoc) {
        Map<String, Object> datum = new HashMap<>();
        List<DataFieldAuthority> dataFieldAuthorities = dataFieldAuthorityRepository
                .getAuthorityByDataFieldId(new ArrayList<DataFieldAssoc>(){
                                {
                                    add(dataFieldAssoc);
                                }
                            });
        List<DataFieldAuthoritySearchVm> dataFieldAuthoritySearchVms = dataFieldAuthoritySearchVmFactory.create(dataFieldAuthorities);
        String departmentCodeOpeSelect = "";
        String departmentCodeInfoSelect = "";
        if(CollectionUtils.isNotEmpty(dataFieldAuthoritySearchVms)){
            datum.put("dataFieldAuthority", dataFieldAuthoritySearchVms.get(0));
            for (DepartmentDeepVm departmentDeepVm : dataFieldAuthoritySearchVms.get(0).getAuthorityItem().getDepartmentIds()) {
                // 拼接字符串规范：departmentCode1,departmentCode2,departmentCode3...
                departmentCodeOpeSelect += (departmentDeepVm.getCode() + ",");
            }
            for (DepartmentDeepVm departmentDeepVm : dataFieldAuthoritySearchVms.get(0).getAuthorityItem().getInfoDepartmentIds()) {
                // 拼接字符串规范：departmentCode1,departmentCode2,departmentCode3...
                departmentCodeInfoSelect += (departmentDeepVm.getCode() + ",");
            }
        }else{
            datum.put("dataFieldAuthoritity", null);
        }
        datum.put("departmentsOpe", filterDepartmentList(departmentCodeOpeSelect));
        datum.put("departmentsInfo", filterDepartmentList(departmentCodeInfoSelect));
        datum.put("roleList", roleRepository.getAll());
        return datum;
    }

    /**
     * 过滤已选择中的部门
     *
     * @param departmentCodeSelect 已选择中的部门列表
     *                             拼接字符串规范：departmentCode1,departmentCode2,departmentCode3...
     * @return List<DepartmentDeepVm> 省去了已选择中的部门列表
     */
    public List<DepartmentDeepVm> filterDepartmentList(String departmentCodeSelect){
        // Each call loads every department again, so a settings page loads them twice.
        List<DepartmentDeepVm> departmentsList = getDepartments();
        List<DepartmentDeepVm> departmentsListFilter = new ArrayList<>();
        // Three outcomes: with departments and a non-empty selection, keep the unchosen ones; with
        // an empty selection, keep all; with no departments and a non-empty selection, return an
        // empty list.
        if(departmentsList!=null && departmentsList.size()!=0 && !"".equals(departmentCodeSelect)){
            for (DepartmentDeepVm departmentDeepVm:departmentsList){
                // 按完整编号匹配，避免编号互为子串时误判
                if(("," + departmentCodeSelect).indexOf("," + departmentDeepVm.getCode() + ",") == -1){
                    departmentsListFilter.add(departmentDeepVm);
                }
            }
        }else if("".equals(departmentCodeSelect)){
            departmentsListFilter.addAll(departmentsList);
        }
        return departmentsListFilter;
    }

    /**
     * 保存字段权限
     *
     * @param dataFieldAuthorityCmd 字段权限cmd
     */
    @Override
    public void saveDataFieldAuthority(DataFieldAuthorityCmd dataFieldAuthorityCmd, Boolean isOprate) {
        // Saves one field's authority with no cascade and, unlike the other two save entry points,
        // carries no @Transactional annotation. The command is mapped before the lookup; an
        // existing authority supplies its id and its item for merging.
        DataFieldAuthority model = dataFieldAuthorityRepository.newModel();
        mapper.map(dataFieldAuthorityCmd, model);

        List<DataFieldAuthority> dataFieldAuthorities = dataFieldAuthorityRepository
                .getAuthorityByDataFieldId(new ArrayList<DataFieldAssoc>(){
                    {
                        add(dataFieldAuthorityCmd.getDataFieldAssoc());
                    }
                });
        AuthorityItemCmd authorityItemCmd = dataFieldAuthorityCmd.getAuthorityItemCmd();
        AuthorityItem authorityItem = null;
        if(CollectionUtils.isNotEmpty(dataFieldAuthorities)){
            DataFieldAuthority dataFieldAuthority = dataFieldAuthorities.get(0);
            // 根据id查询出将要修改的授权项
            AuthorityItem authorityItem1 = authorityItemRepository.getByAssoc(dataFieldAuthority.getAuthorityItemAssoc());
            authorityItem = saveAuthorityItem(authorityItemCmd, isOprate, authorityItem1);
            model.setId(dataFieldAuthority.getId());
        }else{
            authorityItem = saveAuthorityItem(authorityItemCmd, isOprate, null);
        }
        // Set after saveAuthorityItem so that the saved item's id is available.
        model.setAuthorityItemAssoc(new AuthorityItemAssoc(authorityItem.getId()));
        model.saveOrUpdate();
    }

    /**
     * Merges the command into an existing item, or saves the command as a new item when the item
     * is null, and returns the saved model. Example: an existing item has operating departments D1
     * and info departments D2. An operation save with D3 stores D3 and D2 plus the old prior,
     * filter and role values; an info save stores D1 with the command's info departments, prior,
     * filter and roles. The command is changed in place, and the cascades reuse it.
     */
    public AuthorityItem saveAuthorityItem(AuthorityItemCmd authorityItemCmd, Boolean isOprate, AuthorityItem authorityItem){
        //已有授权项时只更新本次设置的部分，其余沿用原值
        if(null != authorityItem){
            // Giving the command the existing id lets the mapped model carry it into saveOrUpdate;
            // with a null item the command's own id is used, which may be left over from an
            // earlier call.
            authorityItemCmd.setId(authorityItem.getId());
            if(isOprate){ // 操作权限设置时，保留信息范围部门、优先、过滤及角色
                authorityItemCmd.setInfoDepartmentIds(authorityItem.getInfoDepartmentIds());
                authorityItemCmd.setPrior(authorityItem.getIsPrior());
                authorityItemCmd.setFilter(authorityItem.getIsFilter());
                authorityItemCmd.setRoleIds(authorityItem.getRoleIds());
            }else{ //信息权限设置时，保留操作部门
                authorityItemCmd.setDepartmentIds(authorityItem.getDepartmentIds());
            }
        }
        // A fresh model is mapped from the whole command, so every value comes from the command,
        // including the values copied into it above.
        AuthorityItem model = authorityItemRepository.newModel();
        mapper.map(authorityItemCmd, model);
        model.saveOrUpdate();
        return model;
    }

    /**
     * 根据模版权限授权模版下的所有授权
     *
     * @param tableMoldAssoc 所属模版assoc
     * @param isOprate 是否为操作权限设置
     */
    @Transactional
    public void saveDatawarehouseAuthority(TableMoldAssoc tableMoldAssoc,Boolean isOprate, AuthorityItemCmd authorityItemCmd) {
        // All tables are loaded and filtered in memory by template id, so each table must have a
        // template assoc; Long.equals compares values, so ids of any size match.
        List<Datawarehouse> datawarehouses = datawarehouseRepository.getAll().stream()
                .filter(d -> d.getTableMoldAssoc().getId().equals(tableMoldAssoc.getId()))
                .collect(Collectors.toList());
        // The lookup below builds a new DatawarehouseAssoc for each table, so it finds entries
        // only if DatawarehouseAssoc equality goes by id; toMap also throws if two authorities
        // exist for one table.
        List<DatawarehouseAssoc> datawarehouseAssocs = datawarehouses.stream()
                .map(d -> new DatawarehouseAssoc(d.getId())).collect(Collectors.toList());
        // 使用datawarehouseAssoc作为key的datawarehouseAuthorityMap
        Map<DatawarehouseAssoc, DatawarehouseAuthority> datawarehouseAuthorityMap = datawarehouseAuthorityRepository
                .getAuthorityByDatawarehouseId(datawarehouseAssocs).stream()
                .collect(Collectors.toMap(DatawarehouseAuthority::getDatawarehouseAssoc, Function.identity()));
        // Holds the item saved for the current table.
        AuthorityItem newModel = null;
        // authorityItemCmd is shared across iterations: on an operation save, values copied from
        // one table's existing item stay on the command for the next table that has none.
        for(Datawarehouse datawarehouse: datawarehouses){
            DatawarehouseAuthority datawarehouseAuthority = datawarehouseAuthorityRepository.newModel();
            if(datawarehouseAuthorityMap.containsKey(new DatawarehouseAssoc(datawarehouse.getId()))){
                DatawarehouseAuthority oldAuthority = datawarehouseAuthorityMap.get(new DatawarehouseAssoc(datawarehouse.getId()));
                AuthorityItem authorityItem = authorityItemRepository.getByAssoc(oldAuthority.getAuthorityItemAssoc());
                newModel = saveAuthorityItem(authorityItemCmd, isOprate, authorityItem);
                datawarehouseAuthority.setId(oldAuthority.getId());
            }else{
                // Clears the id left by an earlier merge, so a table without an authority gets a
                // new item instead of writing into another table's item.
                authorityItemCmd.setId(null);
                newModel = saveAuthorityItem(authorityItemCmd, isOprate, null);
            }
            datawarehouseAuthority.setAuthorityItemAssoc(new AuthorityItemAssoc(newModel.getId()));
            datawarehouseAuthority.setDatawarehouseAssoc(new DatawarehouseAssoc(datawarehouse.getId()));
            datawarehouseAuthority.saveOrUpdate();
            // Each table's fields are cascaded right after that table is saved, using the command
            // as this loop has left it.
            saveDataFieldAuthority(new DatawarehouseAssoc(datawarehouse.getId()), isOprate, authorityItemCmd);
        }
    }

    /**
     * 根据数据库保存权限授权所有数据字段授权
     *
     * @param datawarehouseAssoc 所属数据库表assoc
     * @param isOprate 是否为操作权限设置
     */
    public void saveDataFieldAuthority(DatawarehouseAssoc datawarehouseAssoc, Boolean isOprate,
                                       AuthorityItemCmd authorityItemCmd){
        // Unlike the table filter above, fields are matched by comparing the assoc objects
        // themselves rather than their ids.
        List<DataField> dataFieldList = dataFieldRepository.getAll().stream()
                .filter(d->d.getRelateDatawarehouseAssoc().equals(datawarehouseAssoc))
                .collect(Collectors.toList());
        List<DataFieldAssoc> dataFieldAssocs = dataFieldList.stream()
                .map(e -> new DataFieldAssoc(e.getId())).collect(Collectors.toList());
        // 使用datafieldassoc作为key的datafieldauthorityMap
        Map<DataFieldAssoc, DataFieldAuthority> dataFieldAuthorityMap = dataFieldAuthorityRepository
                .getAuthorityByDataFieldId(dataFieldAssocs).stream()
                .collect(Collectors.toMap(d -> d.getDataFieldAssoc(), Function.identity()));
        AuthorityItem newModel = null;
        for(DataField dataField: dataFieldList){
            // A fresh model per field; only its id, its field link and its item link are set on
            // it.
            DataFieldAuthority fieldAuthority = dataFieldAuthorityRepository.newModel();
            if(dataFieldAuthorityMap.containsKey(new DataFieldAssoc(dataField.getId()))){
                DataFieldAuthority oldFieldAuthority = dataFieldAuthorityMap.get(new DataFieldAssoc(dataField.getId()));
                AuthorityItem authorityItem = authorityItemRepository.getByAssoc(oldFieldAuthority.getAuthorityItemAssoc());
                newModel = saveAuthorityItem(authorityItemCmd, isOprate, authorityItem);
                fieldAuthority.setId(oldFieldAuthority.getId());
            }else{
                // Same id clearing as in the table cascade, for fields that have no authority yet.
                authorityItemCmd.setId(null);
                newModel = saveAuthorityItem(authorityItemCmd, isOprate, null);
            }
            fieldAuthority.setDataFieldAssoc(new DataFieldAssoc(dataField.getId()));
            fieldAuthority.setAuthorityItemAssoc(new AuthorityItemAssoc(newModel.getId()));
            fieldAuthority.saveOrUpdate();
        }
    }

    /**
     * 获取到所有的部门
     * @return 部门列表
     */
    public List<DepartmentDeepVm> getDepartments(){
        // Department view models are built from every department, with no filtering.
        List<DepartmentDeepVm> departmentList = departmentDeepVmFactory.create(departmentRepository.getAll());//所有的部门
        return departmentList;
    }
}

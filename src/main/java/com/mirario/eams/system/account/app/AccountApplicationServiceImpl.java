/*
 * Spring service that manages user accounts and their linked person records. It creates and edits
 * them from commands, stores per-business-type data permissions, builds data for the authorization
 * screens, and moves accounts in and out of Excel. The Excel import reads every sheet and checks
 * each row against lookup maps loaded once from the repositories. handleSimpleRow and
 * handleComplicatedRow append new persons, accounts, role and department links, and task, table
 * and auditor relationships to shared lists. Nothing is written until every row of every sheet has
 * passed, so one bad row cancels the whole import. The two export layouts write the same header
 * titles, in the same order, that the import checks.
 */
package com.mirario.eams.system.account.app;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.mirario.eams.auditstepmanager.domain.model.AuditStepManagerAssoc;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManager;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.collectiontaskmanager.domain.repo.CollectionTaskManagerRepository;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.domain.BaseRootEntity;
import com.mirario.eams.infras.domain.BaseRootModel;
import com.mirario.eams.infras.domain.I18nEntity;
import com.mirario.eams.infras.domain.I18nModel;
import com.mirario.eams.infras.domain.RootI18nModel;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouse;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouseModel;
import com.mirario.eams.reletionshipdatawarehouse.domain.repo.ReletionshipDatawarehouseQueryCmd;
import com.mirario.eams.reletionshipdatawarehouse.domain.repo.ReletionshipDatawarehouseRepository;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccount;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountAssoc;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountModel;
import com.mirario.eams.reletionshipstepaccount.domain.repo.ReletionshipStepAccountRepository;
import com.mirario.eams.system.account.app.command.AccountDataPermissionSaveCommand;
import com.mirario.eams.system.account.app.command.AccountQueryCommand;
import com.mirario.eams.system.account.app.command.AccountSaveCommand;
import com.mirario.eams.system.account.app.command.AccountUpdateCommand;
import com.mirario.eams.system.account.app.command.MyAccountUpdateCommand;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm;
import com.mirario.eams.system.account.app.viewmodel.AuthorizeSearchVm;
import com.mirario.eams.system.account.app.viewmodel.factory.AccountDataPermissionDeepVmFactory;
import com.mirario.eams.system.account.app.viewmodel.factory.AccountDeepVmFactory;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.account.domain.model.AccountDataPermissionModel;
import com.mirario.eams.system.account.domain.model.AccountModel;
import com.mirario.eams.system.account.domain.repo.AccountDataPermissionRepository;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.password.PasswordService;
import com.mirario.eams.system.person.app.command.PersonSaveCommand;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.model.PersonModel;
import com.mirario.eams.system.person.domain.repo.PersonRepository;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.utils.ExcelUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Account 应用实现
 */
@Component
public class AccountApplicationServiceImpl implements AccountApplicationService {

    private static final Logger LOG = LoggerFactory.getLogger(AccountApplicationServiceImpl.class);
    /**
     * Matches a business table name made of the escaped leading character, then 1 to 5 letters,
     * digits, underscores or hyphens captured as group 1, then a tail with no underscore or
     * hyphen. For example, the leading character followed by "A01 total" captures "A01", because
     * the space stops the group. Both export and import use group 1 as the short table name in the
     * sheet.
     */
    private static final Pattern TABLE_NAME_PATTERN = Pattern.compile("^\\u8868([\\d\\w-]{1,5})[^_-]*$");
    /**
     * Header cells a simple-layout sheet must carry in its first row, listed in the column order
     * handleSimpleRow reads, cells 0 to 3.
     */
    private static final List<String> SIMPLE_TITLES = Lists.newArrayList("登录名", "用户名", "成员角色", "单位名称");
    /**
     * Header cells for the task-permission layout, in the column order handleComplicatedRow reads:
     * task, table, then name, login and department of the gatherers, then the same three for the
     * auditors.
     */
    private static final List<String> COMPLICATE_TITLES = Lists.newArrayList("任务名称", "表格名称", "填报用户名", "填报登录名",
        "填报单位名称", "审核用户名", "审核登录名", "审核单位名称");

    @Autowired
    private AccountRepository accountRepository;

    @Autowired
    private PersonRepository personRepository;

    @Autowired
    private AccountDeepVmFactory accountDeepVmFactory;

    @Autowired
    private AccountDataPermissionRepository accountDataPermissionRepository;

    @Autowired
    private BizTypeRepository bizTypeRepository;

    @Autowired
    private AccountDataPermissionDeepVmFactory accountDataPermissionDeepVmFactory;

    @Autowired
    private DepartmentRepository departmentRepository;

    /**
     * The project's own mapper, not Jackson; it copies matching fields from commands onto new
     * models in the save, update and permission methods.
     */
    @Autowired
    private ObjectMapper objectMapper;

    /**
     * Used only by the import helpers, to hash the random password each account they create
     * receives.
     */
    @Autowired
    private PasswordService passwordService;

    @Autowired
    private RoleRepository roleRepository;

    @Autowired
    private CollectionTaskManagerRepository collectionTaskManagerRepository;

    @Autowired
    private DatawarehouseRepository datawarehouseRepository;

    @Autowired
    private ReletionshipDatawarehouseRepository reletionshipDatawarehouseRepository;

    @Autowired
    private ReletionshipStepAccountRepository reletionshipStepAccountRepository;

    /**
     * Creates a person and an account for it in one transaction; rollbackFor Exception makes
     * checked exceptions roll back too, so a failing account insert also undoes the person insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeSave(AccountSaveCommand accountSaveCommand) {
        PersonSaveCommand personInfo = accountSaveCommand.getPersonInfo();
        Person person = personRepository.newModel();
        objectMapper.map(personInfo, person);

        Account account = accountRepository.newModel();

        populateByCommand(account, accountSaveCommand);
        account.getDepartmentOf().addAll(accountSaveCommand.getDepartmentOf());

        // The person is inserted first so its id exists; the assoc set next replaces the one
        // populateByCommand copied from the command.
        personRepository.insert(person);
        account.setPersonAssoc(new PersonAssoc(person.getId()));
        accountRepository.insert(account);
    }

    /**
     * Rewrites the person and the account from the command in one transaction, using the ids the
     * command carries instead of loading the stored records first.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeUpdate(AccountUpdateCommand accountUpdateCommand) {
        PersonSaveCommand personInfo = accountUpdateCommand.getPersonInfo();
        Person person = personRepository.newModel();
        objectMapper.map(personInfo, person);
        // The person id comes from the command itself, separate from the account id set further
        // down.
        person.setId(accountUpdateCommand.getPersonId());

        personRepository.update(person);

        Account account = accountRepository.newModel();
        account.setId(accountUpdateCommand.getId());
        // AccountUpdateCommand is accepted where an AccountSaveCommand is declared, so it extends
        // that command; the personAssoc copied here is replaced below by the updated person's id.
        populateByCommand(account, accountUpdateCommand);
        if (accountUpdateCommand.getPlainPassword().isEmpty()) {
            // the edit form leaves the password empty to keep it
            account.setPlainPassword(accountRepository.getById(accountUpdateCommand.getId()).getPlainPassword());
        }
        account.setPersonAssoc(new PersonAssoc(person.getId()));
        accountRepository.update(account);
    }

    /**
     * Replaces the account's wildcard "*" data permission for each command's business type: the
     * old row is deleted, then the mapped command is saved. Commands run one by one, so with two
     * commands for the same account and business type the later one wins.
     */
    @Override
    public void executeUpdatePerms(List<AccountDataPermissionSaveCommand> accountUpdatePermsCommands) {

        for (AccountDataPermissionSaveCommand saveCommand : accountUpdatePermsCommands) {
            accountDataPermissionRepository.delete(saveCommand.getAccountAssoc(), saveCommand.getBizTypeAssoc(),
                Collections.singleton("*"));
            AccountDataPermission accountDataPermission = new AccountDataPermissionModel();
            objectMapper.map(saveCommand, accountDataPermission);

            accountDataPermissionRepository.save(accountDataPermission);
        }
    }

    @Override
    public List<AccountDeepVm> executeQuery(AccountQueryCommand accountQueryCommand) {
        // The cast relies on advanceQuery returning a PageList; the page's accounts are then
        // replaced by deep view models built by the factory.
        PageList<Account> accounts = (PageList<Account>) accountRepository.advanceQuery(accountQueryCommand);
        return accounts.replaceDatas(accountDeepVmFactory.create(accounts));
    }

    /**
     * Builds the authorization page model. "bizTypes" holds every business type, and
     * "authorizeSearchVm" holds one entry per type in the same order, with that type's departments
     * and this account's "*" permission, which can be null. Each business type costs two
     * repository reads.
     */
    @Override
    public Map<String, Object> getAuthorizePageDatum(AccountAssoc accountAssoc) {

        Map<String, Object> datum = new HashMap<>();

        List<BizType> bizTypes = bizTypeRepository.getAll();

        datum.put("bizTypes", bizTypes);

        List<AuthorizeSearchVm> searchVms = new ArrayList<>();

        for (BizType bizType : bizTypes) {
            BizTypeAssoc bizTypeAssoc = new BizTypeAssoc(bizType.getId());
            AuthorizeSearchVm searchVm = new AuthorizeSearchVm();
            searchVm.setId(bizType.getId());
            searchVm.setDepartments(departmentRepository.getByBizType(bizTypeAssoc));
            AccountDataPermission accountDataPermission = accountDataPermissionRepository.getDataPermission(
                    accountAssoc, bizTypeAssoc, "*");
            searchVm.setAccountDataPermissions(accountDataPermission);
            searchVms.add(searchVm);
        }

        datum.put("authorizeSearchVm", searchVms);

        return datum;
    }

    /**
     * Same data as getAuthorizePageDatum, keyed by business type id. Each value holds
     * "accountDataPermissions", the factory's view of the permission, and "departments". A missing
     * permission becomes an empty list, so the factory always receives a list.
     */
    @Override
    public Map<Long, Map<String, Object>> getAuthorizeRelatedDatum(AccountAssoc accountAssoc) {

        List<BizType> allBizTypes = bizTypeRepository.getAll();
        Map<Long, Map<String, Object>> bizTypeId2PermissionDatum = new HashMap<>();
        for (BizType bizType : allBizTypes) {
            Map<String, Object> datum = new HashMap<>();
            BizTypeAssoc bizTypeAssoc = new BizTypeAssoc(bizType.getId());
            AccountDataPermission accountDataPermission = accountDataPermissionRepository.getDataPermission(
                    accountAssoc, bizTypeAssoc, "*");
            datum.put("accountDataPermissions",
                    accountDataPermissionDeepVmFactory.create(
                            accountDataPermission != null ?
                                    Collections.singletonList(accountDataPermission) :
                                    Collections.emptyList()));
            datum.put("departments", departmentRepository.getByBizType(bizTypeAssoc));
            bizTypeId2PermissionDatum.put(bizType.getId(), datum);
        }
        return bizTypeId2PermissionDatum;
    }

    /**
     * Self-service edit: loads the current account and its person, changes only the plain password
     * and the contact email, and writes both back; every other field keeps its loaded value.
     */
    @Override
    public void executeUpdate(MyAccountUpdateCommand myAccountUpdateCommand) {

        Account account = accountRepository.getById(myAccountUpdateCommand.getId());
        Person person = personRepository.getByAssoc(account.getPersonAssoc());

        account.setPlainPassword(myAccountUpdateCommand.getPlainPassword());
        person.getContactInfo().setEmail(myAccountUpdateCommand.getEmail());
        accountRepository.update(account);
        personRepository.update(person);
    }

    /**
     * Copies the editable account fields from a save or update command. It does not set the id, so
     * an update sets it before calling, and it sets only the plain password, not the hashed one.
     */
    private void populateByCommand(Account account, AccountSaveCommand accountSaveCommand) {

        account.setEnabled(accountSaveCommand.isEnabled());
        account.setVerified(accountSaveCommand.isVerified());
        account.setPersonAssoc(accountSaveCommand.getPerson());
        account.setLoginName(accountSaveCommand.getLoginName());
        account.setCreatedAt(accountSaveCommand.getCreateAt());
        account.setExpirationDate(accountSaveCommand.getExpirationDate());
        account.setAdminOf(accountSaveCommand.getAdminOf());
        account.setMemberOf(accountSaveCommand.getMemberOf());
        account.setGranterOf(accountSaveCommand.getGranterOf());
        account.setDepartmentOf(accountSaveCommand.getDepartmentOf());
        account.setPlainPassword(accountSaveCommand.getPlainPassword());

    }


    /**
     * Exports every account as an .xls download. The maps from person, role and department id to
     * Chinese name are built once here and shared by both layouts.
     */
    @Override
    public void exportData(HttpServletRequest request, HttpServletResponse response, int exportType) {
        List<Account> dbAccounts = accountRepository.findAll(Collections.emptyMap());
        // The list from findAll is used only for its ids; the accounts are read again through
        // getByAssocs, and the layouts read member roles and departments from that second list.
        List<AccountAssoc> accountAssocs = dbAccounts.stream().map(account -> new AccountAssoc(
            account.getId())).collect(Collectors.toList());
        dbAccounts = accountRepository.getByAssocs(accountAssocs);

        // Collectors.toMap throws IllegalStateException on a repeated key and NullPointerException
        // on a null value, so each id must appear once and each name must be set.
        List<Person> persons = personRepository.getByIds(dbAccounts.stream().map(account -> account.getPersonAssoc().getId()).collect(
                Collectors.toList()));
        Map<Long, String> personIdWithNames = persons.stream().collect(Collectors.toMap(BaseRootEntity::getId, I18nEntity::getNameZh));

        List<Role> roles = roleRepository.getAll();
        Map<Long, String> roleIdWithNameMaps = roles.stream().collect(Collectors.toMap(RootI18nModel::getId, I18nModel::getNameZh));

        List<Department> departments = departmentRepository.getAll();
        Map<Long, String> departmentIdWithNameMaps = departments.stream().collect(Collectors.toMap(RootI18nModel::getId, I18nModel::getNameZh));

        // Only 2 selects the task layout; 0, 1 or any other number falls through to the simple
        // layout.
        if (exportType == 2) {
            exportComplicateAccount(request, response, dbAccounts, personIdWithNames, roleIdWithNameMaps, departmentIdWithNameMaps);
        } else {
            exportSimpleAccount(request, response, dbAccounts, personIdWithNames, roleIdWithNameMaps, departmentIdWithNameMaps);
        }
    }

    /**
     * Writes one row per account: login name, person name, role names and department names, the
     * last two joined with ";". The workbook is first saved as a file under the web application's
     * root directory and then streamed to the response by ExcelUtils.downloadFile.
     */
    private void exportSimpleAccount(HttpServletRequest request, HttpServletResponse response, List<Account> dbAccounts, Map<Long, String> personIdWithNames, Map<Long, String> roleIdWithNameMaps, Map<Long, String> departmentIdWithNameMaps) {
        String name = "帐户信息表";
        // The file name is fixed, so each export writes over the file of the previous one.
        String fileName = request.getServletContext().getRealPath("/") + File.separator + name + ".xls";
        File file = new File(fileName);

        // Short column keys link the content maps to their headers; the header texts equal
        // SIMPLE_TITLES in the same order.
        List<String> titles = Lists.newArrayList("dlm", "yhm", "cyjs", "dwmc");
        Map<String, String> titleMaps = Maps.newHashMap();
        titleMaps.put("dlm", "登录名");
        titleMaps.put("yhm", "用户名");
        titleMaps.put("cyjs", "成员角色");
        titleMaps.put("dwmc", "单位名称");
        List<Map<String, String>> contentMapList = dbAccounts.stream().map(account -> {
            Map<String, String> contentMap = Maps.newHashMap();
            contentMap.put("dlm", account.getLoginName());
            // An unknown person id gives an empty cell rather than null.
            contentMap.put("yhm", personIdWithNames.getOrDefault(account.getPersonAssoc().getId(), ""));

            // Roles 3 and 7 named r3 and r7 give "r3;r7"; a role id missing from the map adds an
            // empty segment, so an unknown role 7 gives "r3;".
            contentMap.put("cyjs", account.getMemberOf().stream().map(roleAssoc -> roleIdWithNameMaps.getOrDefault(roleAssoc.getId(), "")).collect(Collectors.joining(";")));
            contentMap.put("dwmc", account.getDepartmentOf().stream().map(departmentAssoc -> departmentIdWithNameMaps.getOrDefault(departmentAssoc.getId(), "")).collect(Collectors.joining(";")));
            return contentMap;
        }).collect(Collectors.toList());

        HSSFWorkbook excel = ExcelUtils.createExcel(titles, titleMaps, contentMapList);
        // try-with-resources closes the file stream even when writing fails; an IOException is
        // only logged, so the caller gets no exception.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            excel.write(fileOutputStream);
            ExcelUtils.downloadFile(fileName, request, response);
        } catch (IOException e) {
            LOG.error("导出数据excel发生异常， fileName:{}, exception:{}", fileName, e);
        }
    }

    /**
     * Writes one row per stored relationship between a task, a table and a gatherer. Rows follow
     * task list order, then table order. Each row holds the gatherer's name, login and department
     * and every auditor of that relationship, joined with ";".
     */
    private void exportComplicateAccount(HttpServletRequest request, HttpServletResponse response, List<Account> dbAccounts, Map<Long, String> personIdWithNames, Map<Long, String> roleIdWithNameMaps, Map<Long, String> departmentIdWithNameMaps) {
        // Lookup from account id to account, used for both gatherers and auditors.
        Map<Long, Account> idWithAccounts = dbAccounts.stream().collect(Collectors.toMap(BaseRootEntity::getId, account -> account));

        Map<String, Object> param = Maps.newHashMap();
        // Only tables of type 1, sorted by name, are loaded; a relationship whose table is not
        // among them never gets a row.
        param.put("tableTypeId", 1L);
        param.put("orderByName", true);
        List<Datawarehouse> datawarehouses = datawarehouseRepository.findAll(param);
        // Display name per table: the short code captured by TABLE_NAME_PATTERN, or the whole
        // business name when it does not match.
        Map<Long, String> tableIdWithNameMaps = datawarehouses.stream().collect(Collectors.toMap(BaseRootEntity::getId, datawarehouse -> {
            Matcher matcher = TABLE_NAME_PATTERN.matcher(datawarehouse.getBusinessTableName());
            if (matcher.find()) {
                return matcher.group(1);
            }
            return datawarehouse.getBusinessTableName();
        }));

        List<CollectionTaskManager> tasks = collectionTaskManagerRepository.getAllcollectionTaskManagers();
        // Task names keyed by id; the task list itself drives the outer loop below.
        Map<Long, String> taskIdWithNameMaps = tasks.stream().collect(Collectors.toMap(BaseRootEntity::getId, CollectionTaskManager::getTaskName));
        List<ReletionshipDatawarehouseModel> reletionshipDatawarehouseModels = reletionshipDatawarehouseRepository.findAll(Collections.emptyMap());
        // Groups relationships under "taskId-tableId": task 5 and table 12 give "5-12".
        // Relationships missing either link are skipped, since they cannot be placed under a task
        // and table.
        Map<String, List<ReletionshipDatawarehouseModel>> taskTableWithReletionshipMaps = Maps.newHashMap();
        reletionshipDatawarehouseModels.stream().forEach(
                model -> {
                    if (null == model.getCollectionTaskManagerAssoc() || null == model.getDatawarehouseAssoc()) {
                        return;
                    }
                    String key = model.getCollectionTaskManagerAssoc().getId() + "-" + model.getDatawarehouseAssoc().getId();
                    if (taskTableWithReletionshipMaps.containsKey(key)) {
                        taskTableWithReletionshipMaps.get(key).add(model);
                    } else {
                        taskTableWithReletionshipMaps.put(key, Lists.newArrayList(model));
                    }
                }
        );
        List<ReletionshipStepAccountModel> reletionshipStepAccountModels = reletionshipStepAccountRepository.findAll(Collections.emptyMap());
        // Keyed by step-account record id, the id a relationship's ReletionshipStepAccountAssoc
        // entries hold; each value supplies an auditor's account and department.
        Map<Long, ReletionshipStepAccountModel> stepIdWithAccountIdMaps = reletionshipStepAccountModels.stream().collect(Collectors.toMap(BaseRootModel::getId, Function.identity()));

        // 创建excel文件
        String name = "用户信息及权限表";
        String fileName = request.getServletContext().getRealPath("/") + File.separator + name + ".xls";
        File file = new File(fileName);
        // Header texts equal COMPLICATE_TITLES in the same order, which is the column order
        // handleComplicatedRow reads.
        List<String> titles = Lists.newArrayList("rwmc", "bgmc", "tbyhm", "tbdlm", "tbdwmc", "shyhm", "shdlm",
            "shdwmc");
        Map<String, String> titleMaps = Maps.newHashMap();
        titleMaps.put("rwmc", "任务名称");
        titleMaps.put("bgmc", "表格名称");
        titleMaps.put("tbyhm", "填报用户名");
        titleMaps.put("tbdlm", "填报登录名");
        titleMaps.put("tbdwmc", "填报单位名称");
        titleMaps.put("shyhm", "审核用户名");
        titleMaps.put("shdlm", "审核登录名");
        titleMaps.put("shdwmc", "审核单位名称");

        List<Map<String, String>> contentMapList = Lists.newArrayList();
        // Looping over tasks and then tables, not over the map, fixes the row order; a task and
        // table pair with no relationship adds no row.
        for (CollectionTaskManager task : tasks) {
            Long taskId = task.getId();
            String taskName = task.getTaskName();
            for (Datawarehouse table : datawarehouses) {
                Long tableId = table.getId();
                String tableName = tableIdWithNameMaps.get(tableId);
                String taskTable = taskId + "-" + tableId;
                if (taskTableWithReletionshipMaps.containsKey(taskTable)) {
                    for (ReletionshipDatawarehouseModel model : taskTableWithReletionshipMaps.get(taskTable)) {
                        Map<String, String> contentMap = Maps.newHashMap();
                        contentMap.put("rwmc", taskName);
                        contentMap.put("bgmc", tableName);

                        // Gatherer columns come from the relationship: its account gives name and
                        // login, and its own department link gives the department, not the
                        // account's departments.
                        Long gatherId = model.getAccountAssoc().getId();
                        Account gatherAccount = idWithAccounts.get(gatherId);
                        contentMap.put("tbyhm", personIdWithNames.get(gatherAccount.getPersonAssoc().getId()));
                        contentMap.put("tbdlm", gatherAccount.getLoginName());
                        Long gatherDepartmentId = null;

                        gatherDepartmentId = model.getDepartmentAssoc().getId();
                        contentMap.put("tbdwmc", departmentIdWithNameMaps.get(gatherDepartmentId));

                        List<ReletionshipStepAccountAssoc> reletionshipStepAccountAssocs = model.getReletionshipStepAccountAssocs();
                        String shyhm = "";
                        String shdlm = "";
                        String shdwmc = "";
                        // Each step-account link is one auditor; a link whose record or account is
                        // not found adds nothing. A separator goes before every found entry after
                        // index 0, so auditors a and b give "a;b", aligned by position across the
                        // three audit columns.
                        for (int i = 0; i < reletionshipStepAccountAssocs.size(); i++) {
                            ReletionshipStepAccountAssoc assoc = reletionshipStepAccountAssocs.get(i);
                            ReletionshipStepAccountModel model1 = stepIdWithAccountIdMaps.get(assoc.getId());
                            if (null != model1) {
                                Long auditAccountId = model1.getAccountAssoc().getId();
                                Account auditAccount = idWithAccounts.get(auditAccountId);
                                if (null != auditAccount) {
                                    if (i > 0) {
                                        shyhm = shyhm + ";";
                                        shdlm = shdlm + ";";
                                        shdwmc = shdwmc + ";";
                                    }
                                    shyhm = shyhm + personIdWithNames.get(auditAccount.getPersonAssoc() == null ? "" : auditAccount.getPersonAssoc().getId());
                                    shdlm = shdlm + auditAccount.getLoginName();

                                    // The auditor's department comes from the step-account record,
                                    // not from the account.
                                    Long auditDepartmentId = model1.getDepartmentAssoc().getId();
                                    shdwmc = shdwmc + departmentIdWithNameMaps.get(auditDepartmentId);
                                }
                            }
                        }
                        contentMap.put("shyhm", shyhm);
                        contentMap.put("shdlm", shdlm);
                        contentMap.put("shdwmc", shdwmc);

                        contentMapList.add(contentMap);
                    }
                }
            }
        }
        HSSFWorkbook excel = ExcelUtils.createExcel(titles, titleMaps, contentMapList);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            excel.write(fileOutputStream);
            ExcelUtils.downloadFile(fileName, request, response);
        } catch (IOException e) {
            LOG.error("导出数据excel发生异常， fileName:{}, exception:{}", fileName, e);
        }
    }

    /**
     * Reads an uploaded .xls or .xlsx file and creates accounts, plus task, table and auditor
     * relationships when importType is 2, all in one transaction. It returns the problems found,
     * and an empty list means the data was written. Any problem, from a wrong header to one blank
     * cell, returns before the first insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ExcelImportResultMessage> importData(MultipartFile multipartFile, int importType) {
        List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
        String fileName = multipartFile.getOriginalFilename();
        Workbook workbook = null;
        try (InputStream inputStream = multipartFile.getInputStream();
        ) {
            // The format is chosen from the original file name: any name containing "xlsx" or
            // "XLSX" opens as XSSF, everything else as HSSF. A read failure or a file that is not
            // a workbook ends with one general message.
            if (fileName.contains("xlsx") || fileName.contains("XLSX")) {
                workbook = new XSSFWorkbook(inputStream);
            } else {
                workbook = new HSSFWorkbook(inputStream);
            }
        } catch (Exception e) {
            LOG.error("导入数据异常，fileName:{}, exception:{}", fileName, e);
            excelImportResultMessages.add(new ExcelImportResultMessage("导入数据异常"));
            return excelImportResultMessages;
        }

        int numberOfSheets = workbook.getNumberOfSheets();
        // An empty workbook is reported rather than treated as having no data.
        if (numberOfSheets == 0) {
            excelImportResultMessages.add(new ExcelImportResultMessage("sheet数量为0"));
            return excelImportResultMessages;
        }

        // Existing login names; both row handlers reject a row whose login is already stored.
        List<Account> dbAccounts = accountRepository.findAll(Collections.emptyMap());
        List<String> dbAccoutLoginNames = dbAccounts.stream().map(Account::getLoginName).collect(Collectors.toList());

        List<Role> roles = roleRepository.getAll();
        // Role and department names must be unique, since toMap throws on a repeated key. The two
        // role ids read next are the only roles the import assigns, and each is null when no role
        // has that name.
        Map<String, Long> roleNameWithIdMaps = roles.stream().collect(Collectors.toMap(I18nModel::getNameZh,
            RootI18nModel::getId));
        Long gatherRoleId = roleNameWithIdMaps.get("数据录入员");
        Long auditRoleId = roleNameWithIdMaps.get("数据审核员");

        List<Department> departments = departmentRepository.getAll();
        Map<String, Long> departmentNameWithIdMaps = departments.stream().collect(Collectors.toMap(I18nModel::getNameZh,
            RootI18nModel::getId));

        List<CollectionTaskManager> tasks = collectionTaskManagerRepository.getAllcollectionTaskManagers();
        // Tasks are matched by exact task name, and a repeated task name makes toMap throw.
        Map<String, CollectionTaskManager> taskNameWithModelMaps = tasks.stream().collect(Collectors.toMap(CollectionTaskManager::getTaskName, collectionTaskManager -> collectionTaskManager));

        Map<String, Object> param = Maps.newHashMap();
        param.put("tableTypeId", 1L);
        Map<String, Long> tableNameWithIdMaps = Maps.newHashMap();
        // Tables are loaded only for the task layout. Only business names that match
        // TABLE_NAME_PATTERN in full are kept, keyed by their captured short code; when two tables
        // share a code, the merge function keeps the first.
        if (importType == 2) {
            List<Datawarehouse> datawarehouses = datawarehouseRepository.findAll(param);
            tableNameWithIdMaps = datawarehouses.stream().filter(datawarehouse -> {
                Matcher matcher = TABLE_NAME_PATTERN.matcher(datawarehouse.getBusinessTableName());
                return matcher.matches();
            }).collect(Collectors.toMap(datawarehouse -> {
                Matcher matcher = TABLE_NAME_PATTERN.matcher(datawarehouse.getBusinessTableName());
                matcher.matches();
                System.out.println(matcher.group(1));
                return matcher.group(1);
            }, BaseRootEntity::getId, (o, n) -> o));
        }

        // State shared by all rows of all sheets. accountWithIdMaps maps each login created in
        // this import to its new account id, so a later row naming that login links to the same
        // account. The lists collect what is inserted at the end.
        Map<String, Long> accountWithIdMaps = Maps.newHashMap();
        List<AccountModel> accountModels = Lists.newArrayList();
        List<PersonModel> personModels = Lists.newArrayList();
        List<Map<String, Long>> accountWithRoleMaps = Lists.newArrayList();
        List<Map<String, Long>> accountWithDepartmentMaps = Lists.newArrayList();
        List<ReletionshipDatawarehouseModel> reletionshipDatawarehouseModels = Lists.newArrayList();
        List<ReletionshipStepAccountModel> reletionshipStepAccountModels = Lists.newArrayList();
        // 用来校验一个任务只能给一张表的一个用户授权一次
        Set<String> taskTableLoginNames = Sets.newHashSet();
        // Each sheet is checked on its own; a sheet whose header does not fit importType is
        // reported and skipped, which still fails the import.
        for (int i = 0; i < numberOfSheets; i++) {
            Sheet sheet = workbook.getSheetAt(i);
            String sheetName = sheet.getSheetName();

            // 校验sheet表头
            Boolean simpleExcel = false;
            Row firstRow = sheet.getRow(sheet.getFirstRowNum());
            // importType 1 expects SIMPLE_TITLES and 2 expects COMPLICATE_TITLES; any other value
            // rejects every sheet. The header is the sheet's first existing row.
            if (importType == 1 && ExcelUtils.checkRowTitle(SIMPLE_TITLES, firstRow)) {
                simpleExcel = true;
            } else if (importType == 2 &&
                    ExcelUtils.checkRowTitle(COMPLICATE_TITLES, firstRow)) {
                simpleExcel = false;
            } else {
                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, "非指定模板"));
                continue;
            }
            // Data rows run from index 1 through getLastRowNum inclusive; messages add 1 to show
            // the row number as Excel displays it, so index 1 is reported as row 2.
            for (int j = 1; j < sheet.getLastRowNum() + 1; j++) {
                Row row = sheet.getRow(j);

                // 判空
                boolean isBlank = false;
                if (row != null) {
                    // A row is blank when it is missing or when any cell under the header is
                    // missing or BLANK; getLastCellNum is one past the last header cell, so a
                    // 4-column header checks cells 0 to 3.
                    for (int k = 0; k < firstRow.getLastCellNum(); k++) {
                        if (row.getCell(k) == null || row.getCell(k).getCellTypeEnum().equals(CellType.BLANK)) {
                            isBlank = true;
                            break;
                        }
                    }
                } else {
                    isBlank = true;
                }
                if (isBlank) {
                    excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "有空项"));
                    continue;
                }

                if (simpleExcel) {
                    handleSimpleRow(excelImportResultMessages, gatherRoleId, auditRoleId, dbAccoutLoginNames,
                        departmentNameWithIdMaps, accountWithIdMaps, accountModels, personModels, accountWithRoleMaps,
                        accountWithDepartmentMaps, sheetName, j, row);
                } else {
                    handleComplicatedRow(excelImportResultMessages, gatherRoleId, auditRoleId, dbAccoutLoginNames,
                        departmentNameWithIdMaps, taskNameWithModelMaps, tableNameWithIdMaps, accountWithIdMaps,
                        accountModels, personModels, accountWithRoleMaps, accountWithDepartmentMaps,
                        reletionshipDatawarehouseModels, reletionshipStepAccountModels, taskTableLoginNames, sheetName,
                        j, row);
                }
            }
        }
        // Any message from any sheet stops here, so the database never receives part of a file.
        if (!excelImportResultMessages.isEmpty()) {
            return excelImportResultMessages;
        }

        // A file with valid headers but no data rows reaches this check and is reported as having
        // no valid data.
        if (CollectionUtils.isEmpty(accountModels) ||
                CollectionUtils.isEmpty(personModels) ||
                CollectionUtils.isEmpty(accountWithRoleMaps) ||
                CollectionUtils.isEmpty(accountWithDepartmentMaps)) {
            excelImportResultMessages.add(new ExcelImportResultMessage("无有效数据"));
            return excelImportResultMessages;
        }

        // Order follows the links: persons before the accounts that point at them, accounts before
        // their role and department link rows, and step-account records before the relationships
        // that list them.
        personRepository.insertBatch(personModels);
        accountRepository.insertBatch(accountModels);
        accountRepository.insertBatchAccountWithMemberRole(accountWithRoleMaps);
        accountRepository.insertBatchAccountWithDeparment(accountWithDepartmentMaps);

        if (CollectionUtils.isNotEmpty(reletionshipStepAccountModels)) {
            // 批量插入审核步骤中的授权数据
            reletionshipStepAccountRepository.insertBatch(reletionshipStepAccountModels);
        }
        if (CollectionUtils.isNotEmpty(reletionshipDatawarehouseModels)) {
            // 批量插入填报关系表的数据
            reletionshipDatawarehouseRepository.insertBatch(reletionshipDatawarehouseModels);
        }
        return excelImportResultMessages;
    }

    /**
     * Collects ids of departments tied to this account in any task. These are the departments of
     * relationships where it is the gatherer, plus the departments of the step-account records of
     * relationships where it is an auditor. The ids are returned as a set under "departmentId", so
     * repeats collapse.
     */
    @Override
    public Map<String, Object> getTaskDepartment(AccountAssoc accountAssoc) {
        Map<String, Object> datum = new HashMap<>();
		//获得填报单位key
		ReletionshipDatawarehouseQueryCmd queryCmd = new ReletionshipDatawarehouseQueryCmd();
		queryCmd.setQueryPage__(null);
		queryCmd.setAccountAssoc(accountAssoc);
        List<ReletionshipDatawarehouse> reletionshipDatawarehouses1 =
            reletionshipDatawarehouseRepository.advanceQuery(queryCmd);
		//获得审核单位key
        queryCmd.setAccountAssoc(null);
        // The query object is reused; the gatherer filter was cleared first, so this run carries
        // only the auditor filter.
        queryCmd.setAuditAccountAssoc(accountAssoc);
        List<ReletionshipDatawarehouse> reletionshipDatawarehouses2 =
            reletionshipDatawarehouseRepository.advanceQuery(queryCmd);
        Set<Long> departmentId = new HashSet<>();
        // A second set is needed because departmentId is reassigned below and so cannot be used
        // inside the lambda; the two are merged after the loop.
        Set<Long> departmentId2 = new HashSet<>();
        if (CollectionUtils.isNotEmpty(reletionshipDatawarehouses1)) {
            departmentId =
                reletionshipDatawarehouses1.stream().map(i -> i.getDepartmentAssoc().getId()).collect(Collectors.toSet());
        }
        if (CollectionUtils.isNotEmpty(reletionshipDatawarehouses2)) {
            reletionshipDatawarehouses2.forEach(i -> {
                // All step-account records of each matched relationship are read, one repository
                // call per relationship. Every one's department is added, not only those whose
                // account is this one.
                if (CollectionUtils.isNotEmpty(i.getReletionshipStepAccountAssocs())) {
                    List<ReletionshipStepAccount> reletionshipStepAccount =
                        reletionshipStepAccountRepository.getByAssocs(i.getReletionshipStepAccountAssocs());
                    departmentId2.addAll(reletionshipStepAccount.stream().map(r -> r.getDepartmentAssoc().getId()).collect(
                            Collectors.toSet()));
                }
            });
        }
        departmentId.addAll(departmentId2);
        datum.put("departmentId", departmentId);
        return datum;
    }

    /**
     * Checks one simple-layout row and, when it passes, queues a new person, an account, one
     * department link and one role link. Checks run in order: repeated login, unknown department,
     * unsupported role. The first failure adds one message and returns before any id is taken.
     */
    private void handleSimpleRow(List<ExcelImportResultMessage> excelImportResultMessages, Long gatherRoleId, Long auditRoleId, List<String> dbAccoutLoginNames, Map<String, Long> departmentNameWithIdMaps, Map<String, Long> accountWithIdMaps, List<AccountModel> accountModels, List<PersonModel> personModels, List<Map<String, Long>> accountWithRoleMaps, List<Map<String, Long>> accountWithDepartmentMaps, String sheetName, int j, Row row) {
        DataFormatter formatter = new DataFormatter();
        // DataFormatter returns cell text as displayed, so a numeric login 1001 stays "1001"
        // rather than "1001.0"; trimming makes " a " and "a" the same name.
        String loginName = formatter.formatCellValue(row.getCell(0)).trim();
        String name = formatter.formatCellValue(row.getCell(1)).trim();
        String roleName = formatter.formatCellValue(row.getCell(2)).trim();
        String departmentName = formatter.formatCellValue(row.getCell(3)).trim();
        // A login is rejected when it is stored already or was created earlier in this same
        // import.
        if (dbAccoutLoginNames.contains(loginName) || accountWithIdMaps.containsKey(loginName)) {
            LOG.warn("登录名重复, loginName:{}", loginName);
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "登录名重复"));
            return;
        }
        if (!departmentNameWithIdMaps.containsKey(departmentName)) {
            LOG.warn("所属单位不存在, departmentName:{}", departmentName);
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "所属单位不存在"));
            return;
        }
        Long departmentId = departmentNameWithIdMaps.get(departmentName);
        Long roleId;
        // Only these two role names are accepted; any other text is rejected even if a role of
        // that name exists.
        if (roleName.equals("数据录入员")) {
            roleId = gatherRoleId;
        } else if (roleName.equals("数据审核员")) {
            roleId = auditRoleId;
        } else {
            LOG.warn("角色不存在, roleName:{}", roleName);
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "角色不存在"));
            return;
        }

        // Ids are reserved now, before any insert, because the person link and the role and
        // department link rows all need them.
        Long accountId = accountRepository.nextId();
        accountWithIdMaps.put(loginName, accountId);

        AccountModel accountModel = new AccountModel();
        accountModel.setLoginName(loginName);
        // no shared password: the administrator gives the account its password on the edit screen
        accountModel.setPlainPassword(UUID.randomUUID().toString());
        accountModel.setId(accountId);
        // The hash takes login name, account id and plain password, so the id must be set first.
        String password = passwordService.encrypt(accountModel.getLoginName(), accountModel.getId(),
            accountModel.getPlainPassword());
        accountModel.setPassword(password);
        accountModel.setEnabled(true);
        accountModel.setVerified(true);
        // One generated person id ties the account's person link to the person model inserted with
        // it.
        Long personId = personRepository.nextId();
        accountModel.setPersonAssoc(new PersonAssoc(personId));
        accountModels.add(accountModel);

        PersonModel personModel = new PersonModel();
        personModel.setId(personId);
        personModel.setNameZh(name);
        personModel.setCode(loginName);
        personModels.add(personModel);

        // Link rows are plain maps keyed "accountId" and "departmentId" or "roleId", the form the
        // batch insert methods receive.
        Map<String, Long> accountWithDepartmentMap = Maps.newHashMap();
        accountWithDepartmentMap.put("accountId", accountId);
        accountWithDepartmentMap.put("departmentId", departmentId);
        accountWithDepartmentMaps.add(accountWithDepartmentMap);

        Map<String, Long> accountWithRoleMap = Maps.newHashMap();
        accountWithRoleMap.put("accountId", accountId);
        accountWithRoleMap.put("roleId", roleId);
        accountWithRoleMaps.add(accountWithRoleMap);
    }

    /**
     * Checks one task-layout row and queues one relationship per gatherer and one step-account
     * record per auditor, creating accounts for logins not yet seen in this import. Gatherer and
     * auditor cells hold ";"-separated lists matched by position. A failure adds one message and
     * returns; entries already queued for this row stay in the lists, but the message stops the
     * import before any insert.
     */
    private void handleComplicatedRow(List<ExcelImportResultMessage> excelImportResultMessages, Long gatherRoleId,
                                      Long auditRoleId, List<String> dbAccoutLoginNames,
                                      Map<String, Long> departmentNameWithIdMaps,
                                      Map<String, CollectionTaskManager>  taskNameWithModelMaps,
                                      Map<String, Long> tableNameWithIdMaps, Map<String, Long> accountWithIdMaps,
                                      List<AccountModel> accountModels, List<PersonModel> personModels,
                                      List<Map<String, Long>> accountWithRoleMaps,
                                      List<Map<String, Long>> accountWithDepartmentMaps,
                                      List<ReletionshipDatawarehouseModel> reletionshipDatawarehouseModels,
                                      List<ReletionshipStepAccountModel> reletionshipStepAccountModels,
                                      Set<String> taskTableLoginNames, String sheetName, int j, Row row) {
        DataFormatter formatter = new DataFormatter();
        String taskName = formatter.formatCellValue(row.getCell(0)).trim();
        String tableName = formatter.formatCellValue(row.getCell(1)).trim();

        // String.split drops trailing empty strings, so "a;b;" gives two entries and "a;;b" three,
        // the middle one empty.
        String[] gatherAccountNames = formatter.formatCellValue(row.getCell(2)).trim().split(";");
        String[] gatherAccountLoginNames = formatter.formatCellValue(row.getCell(3)).trim().split(";");
        String[] gatherDepartments = formatter.formatCellValue(row.getCell(4)).trim().split(";");
        String[] auditAccountNames = formatter.formatCellValue(row.getCell(5)).trim().split(";");
        String[] auditAccountLoginNames = formatter.formatCellValue(row.getCell(6)).trim().split(";");
        String[] auditDepartments = formatter.formatCellValue(row.getCell(7)).trim().split(";");

        // The three gatherer lists must have equal lengths, and so must the three auditor lists;
        // names "a;b", logins "a1;b1" and department "D" give lengths 2, 2 and 1, so the row is
        // rejected.
        if(((gatherAccountNames.length != gatherAccountLoginNames.length) || (gatherAccountNames.length != gatherDepartments.length)) ||
            (auditAccountNames.length != auditAccountLoginNames.length) || (auditAccountNames.length != auditDepartments.length)) {

                LOG.warn("用户名或单位数量不匹配");
                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "数据项不对应"));
                return;
            }


        if (!taskNameWithModelMaps.containsKey(taskName)) {
            LOG.warn("任务名不存在, taskName:{}", taskName);
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "任务不存在"));
            return;
        }
        Long taskId = taskNameWithModelMaps.get(taskName).getId();
        // The task's custom audit link is the audit step that every auditor record of this row is
        // attached to.
        Long auditManagerId = taskNameWithModelMaps.get(taskName).getCustomAuditAssoc().getId();
        // Table names are the short codes from TABLE_NAME_PATTERN, the same text the export writes
        // in this column.
        if (!tableNameWithIdMaps.containsKey(tableName)) {
            LOG.warn("表格不存在, tableName:{}", tableName);
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "表格不存在"));
            return;
        }
        Long tableId = tableNameWithIdMaps.get(tableName);


        // One list object is given to every gatherer relationship of this row and filled by the
        // auditor loop afterwards, so each gatherer relationship lists all of the row's auditors.
        List<ReletionshipStepAccountAssoc> reletionshipStepAccountAssocs = Lists.newArrayList();
        for (int k = 0; k < gatherAccountNames.length; k++) {
            String gatherAccountLoginName = gatherAccountLoginNames[k];
            String gatherAccountName = gatherAccountNames[k];
            String gatherDepartment = gatherDepartments[k];

            // Only stored accounts count as repeats here; a login seen earlier in this file is
            // reused, not rejected.
            if (dbAccoutLoginNames.contains(gatherAccountLoginName)) {
                LOG.warn("登录名重复, loginName:{}", gatherAccountLoginName);
                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "登录名重复"));
                return;
            }

            if (!departmentNameWithIdMaps.containsKey(gatherDepartment)) {
                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "所属单位不存在"));
                return;
            }
            // The key joins task name, table name and login with no separator; a repeat anywhere
            // in the import is rejected, so a gatherer gets one relationship per task and table.
            String taskTableLoginName = taskName + tableName + gatherAccountLoginName;
            if (taskTableLoginNames.contains(taskTableLoginName)) {
                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "一个任务中一张表只能给用户授权一次"));
                return;
            } else {
                taskTableLoginNames.add(taskTableLoginName);
            }
            Long gatherDepartmentId = departmentNameWithIdMaps.get(gatherDepartment);

            ReletionshipDatawarehouseModel reletionshipDatawarehouseModel = new ReletionshipDatawarehouseModel();
            // The relationship is queued before its account link is set; both branches below set
            // that link.
            reletionshipDatawarehouseModel.setId(reletionshipDatawarehouseRepository.nextId());
            reletionshipDatawarehouseModel.setCollectionTaskManagerAssoc(new CollectionTaskManagerAssoc(taskId));
            reletionshipDatawarehouseModel.setDatawarehouseAssoc(new DatawarehouseAssoc(tableId));
            reletionshipDatawarehouseModel.setDepartmentAssoc(new DepartmentAssoc(gatherDepartmentId));
            reletionshipDatawarehouseModel.setReletionshipStepAccountAssocs(reletionshipStepAccountAssocs);
            reletionshipDatawarehouseModel.setIsfilter(false);
            reletionshipDatawarehouseModels.add(reletionshipDatawarehouseModel);
            // A login created earlier in this import, as gatherer or auditor, keeps the name,
            // department and role of its first row; only the link to its account id is added here.
            if (accountWithIdMaps.containsKey(gatherAccountLoginName)) {
                reletionshipDatawarehouseModel.setAccountAssoc(
                        new AccountAssoc(accountWithIdMaps.get(gatherAccountLoginName)));
            } else {
                Long accountId = accountRepository.nextId();
                reletionshipDatawarehouseModel.setAccountAssoc(new AccountAssoc(accountId));
                accountWithIdMaps.put(gatherAccountLoginName, accountId);

                AccountModel accountModel = new AccountModel();
                accountModel.setLoginName(gatherAccountLoginName);
                accountModel.setPlainPassword(UUID.randomUUID().toString());
                accountModel.setId(accountId);
                String password = passwordService.encrypt(accountModel.getLoginName(), accountModel.getId(),
                    accountModel.getPlainPassword());
                accountModel.setPassword(password);
                accountModel.setEnabled(true);
                accountModel.setVerified(true);
                Long personId = personRepository.nextId();
                accountModel.setPersonAssoc(new PersonAssoc(personId));
                accountModels.add(accountModel);

                PersonModel personModel = new PersonModel();
                personModel.setId(personId);
                personModel.setNameZh(gatherAccountName);
                personModel.setCode(gatherAccountLoginName);
                personModels.add(personModel);

                Map<String, Long> accountWithDepartmentMap = Maps.newHashMap();
                accountWithDepartmentMap.put("accountId", accountId);
                accountWithDepartmentMap.put("departmentId", gatherDepartmentId);
                accountWithDepartmentMaps.add(accountWithDepartmentMap);

                Map<String, Long> accountWithRoleMap = Maps.newHashMap();
                accountWithRoleMap.put("accountId", accountId);
                // New gatherer accounts get the gatherer role id looked up before the sheets were
                // read.
                accountWithRoleMap.put("roleId", gatherRoleId);
                accountWithRoleMaps.add(accountWithRoleMap);
            }
        }

        // Auditors get the same repeat and department checks but not the task and table key check,
        // so one auditor may appear in many rows.
        for (int k = 0; k < auditAccountNames.length; k++) {
            String auditAccountLoginName = auditAccountLoginNames[k];
            String auditAccountName = auditAccountNames[k];
            String auditDepartment = auditDepartments[k];

            if (dbAccoutLoginNames.contains(auditAccountLoginName)) {
                LOG.warn("登录名重复, loginName:{}", auditAccountLoginName);
                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "登录名重复"));
                return;
            }
            if (!departmentNameWithIdMaps.containsKey(auditDepartment)) {
                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "所属单位不存在"));
                return;
            }
            Long auditDepartmentId = departmentNameWithIdMaps.get(auditDepartment);


            // Each auditor becomes a step-account record tied to the task's audit step and the
            // auditor's department. Its id goes into the shared list at once, which is how the
            // gatherer relationships reach it.
            ReletionshipStepAccountModel reletionshipStepAccountModel = new ReletionshipStepAccountModel();
            reletionshipStepAccountModel.setId(reletionshipDatawarehouseRepository.nextId());
            reletionshipStepAccountModel.setDepartmentAssoc(new DepartmentAssoc(auditDepartmentId));
            reletionshipStepAccountModel.setAuditStepManagerAssoc(new AuditStepManagerAssoc(auditManagerId));
            reletionshipStepAccountModel.setIsedit(false);
            reletionshipStepAccountModels.add(reletionshipStepAccountModel);
            reletionshipStepAccountAssocs.add(new ReletionshipStepAccountAssoc(reletionshipStepAccountModel.getId()));
            if (accountWithIdMaps.containsKey(auditAccountLoginName)) {
                reletionshipStepAccountModel.setAccountAssoc(
                        new AccountAssoc(accountWithIdMaps.get(auditAccountLoginName)));
            } else {
                Long accountId = accountRepository.nextId();
                accountWithIdMaps.put(auditAccountLoginName, accountId);
                reletionshipStepAccountModel.setAccountAssoc(new AccountAssoc(accountId));

                AccountModel accountModel = new AccountModel();
                accountModel.setLoginName(auditAccountLoginName);
                accountModel.setPlainPassword(UUID.randomUUID().toString());
                accountModel.setId(accountId);
                String password = passwordService.encrypt(accountModel.getLoginName(), accountModel.getId(),
                    accountModel.getPlainPassword());
                accountModel.setPassword(password);
                accountModel.setEnabled(true);
                accountModel.setVerified(true);
                Long personId = personRepository.nextId();
                accountModel.setPersonAssoc(new PersonAssoc(personId));
                accountModels.add(accountModel);

                PersonModel personModel = new PersonModel();
                personModel.setId(personId);
                personModel.setNameZh(auditAccountName);
                personModel.setCode(auditAccountLoginName);
                personModels.add(personModel);

                Map<String, Long> accountWithDepartmentMap = Maps.newHashMap();
                accountWithDepartmentMap.put("accountId", accountId);
                accountWithDepartmentMap.put("departmentId", auditDepartmentId);
                accountWithDepartmentMaps.add(accountWithDepartmentMap);

                Map<String, Long> accountWithRoleMap = Maps.newHashMap();
                accountWithRoleMap.put("accountId", accountId);
                // New auditor accounts get the auditor role id looked up before the sheets were
                // read.
                accountWithRoleMap.put("roleId", auditRoleId);
                accountWithRoleMaps.add(accountWithRoleMap);

            }
        }
    }

}

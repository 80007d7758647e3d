/*
 * Serves the account administration pages and JSON endpoints under /accounts, with most handlers
 * guarded by Shiro permissions. Page loaders fetch the logged-in account through getAccountAssoc
 * from the security base class, and fill the model with the roles and departments that account may
 * grant or manage. Writes are delegated to AccountApplicationService, then redirect back to the
 * posted REDIRECT_URL with a flash message. Delete first checks each selected account against the
 * super-admin id, data warehouse links, audit step assignments and data logs. Import, export and
 * template download move Excel data through the service and ExcelUtils.
 */
package com.mirario.eams.system.account.web;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.datawarehousedatalog.domain.repo.DatawarehouseDataLogRepository;
import com.mirario.eams.infras.application.HttpMessage;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.ResponseType;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouse;
import com.mirario.eams.reletionshipdatawarehouse.domain.repo.ReletionshipDatawarehouseRepository;
import com.mirario.eams.reletionshipstepaccount.domain.repo.ReletionshipStepAccountRepository;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.account.app.AccountApplicationService;
import com.mirario.eams.system.account.app.command.AccountDataPermissionSaveCommand;
import com.mirario.eams.system.account.app.command.AccountQueryCommand;
import com.mirario.eams.system.account.app.command.AccountSaveCommand;
import com.mirario.eams.system.account.app.command.AccountUpdateCommand;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm;
import com.mirario.eams.system.account.app.viewmodel.factory.AccountDeepVm2Factory;
import com.mirario.eams.system.account.app.viewmodel.factory.AccountDeepVmFactory;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.department.app.viewmodel.factory.DepartmentVmFactory;
import com.mirario.eams.system.role.app.viewmodel.factory.RoleVmFactory;
import com.mirario.eams.system.utils.ExcelUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.io.IOUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * @Description: 用户信息Controller<br>
 */
@Controller
@RequestMapping(value = "/accounts")
public class AccountController extends SecuritySupportController {

    /**
     * Only downloadTemplate logs through this, when copying a template fails.
     */
    private static final Logger LOG = LoggerFactory.getLogger(AccountController.class);

    @Autowired
    private AccountRepository accountRepository;
    @Autowired
    private AccountApplicationService accountApplicationService;
    @Autowired
    private RoleVmFactory roleVmFactory;

    /**
     * This repository and the two below are read only by delete, to find records that still point
     * at an account.
     */
    @Autowired
    protected DatawarehouseDataLogRepository datawarehouseDataLogRepository;

    @Autowired
    protected ReletionshipDatawarehouseRepository reletionshipDatawarehouseRepository;

    @Autowired
    protected ReletionshipStepAccountRepository reletionshipStepAccountRepository;
    @Autowired
    private AccountDeepVmFactory accountDeepVmFactory;
    @Autowired
    private AccountDeepVm2Factory accountDeepVm2Factory;

    @Autowired
    private DepartmentVmFactory departmentVmFactory;

    /**
     * 加载用户列表页面
     *
     * @param modelAndView
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        modelAndView.setViewName("accounts/index");

        // The lists come from the logged-in account, so the page offers only roles and departments
        // this account holds; memberRoles and manageRoles are both built from the managable roles,
        // so the view gets the same list under two keys.
        Account account = accountRepository.getByAssoc(getAccountAssoc());
        modelAndView.addObject("memberRoles", roleVmFactory.createByAssoc(account.getManagableRoles()));
        modelAndView.addObject("granterRoles", roleVmFactory.createByAssoc(account.getGrantableRoles()));
        modelAndView.addObject("manageRoles", roleVmFactory.createByAssoc(account.getManagableRoles()));
        modelAndView.addObject("departments", departmentVmFactory.createByAssoc(account.getDepartments()));
        return modelAndView;
    }

    /**
     * 查询用户列表,并返回查询结果
     *
     * @param accountQueryCommand
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/search", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> search(AccountQueryCommand accountQueryCommand) {
        // Filled by populatePageInfo from the query result and returned as JSON through
        // @ResponseBody.
        Map<String, Object> data = new HashMap<String, Object>(16);
        //--加入当前账号,超级管理员不限制
        accountQueryCommand.setMeAccount(getAccountAssoc());
        // The root check runs after the assignment so that it can override it: a root account
        // queries with meAccount null, while every other account sends its own assoc to the
        // service.
        if (isRootAccount())
        {
            accountQueryCommand.setMeAccount(null);
        }
        List<AccountDeepVm> accounts = accountApplicationService.executeQuery(accountQueryCommand);
        PaginationDatumExtractor.populatePageInfo(accounts, data);
        return data;
    }

    /**
     * 加载创建新用户表单
     *
     * @param modelAndView
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String referer) {

        // The choice lists come from the logged-in account, not from the account being created.
        Account account = accountRepository.getByAssoc(getAccountAssoc());
        //--当前账号可授与的角色列表
        modelAndView.addObject("grantableRoles", roleVmFactory.createByAssoc(account.getGrantableRoles()));
        modelAndView.addObject("managableRoles", roleVmFactory.createByAssoc(account.getManagableRoles()));
        modelAndView.addObject("departments", departmentVmFactory.createByAssoc(account.getDepartments()));
        modelAndView.setViewName("accounts/form");
        return modelAndView;
    }

    /**
     * 加载编辑用户表单
     *
     * @param modelAndView
     * @param accountAssoc
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") AccountAssoc accountAssoc, @ModelAttribute("REDIRECT_URL") String referer) {
        // Two lookups are needed: the current account supplies the role and department choices,
        // and the target account supplies the values shown in the form.
        Account account = accountRepository.getByAssoc(getAccountAssoc());
        Account target = accountRepository.getByAssoc(accountAssoc);
        AccountDeepVm accountDeep = accountDeepVmFactory.create(target);
        //--密码不回显
        modelAndView.addObject("plainPassword", "");
        modelAndView.addObject("account", accountDeep);
        //--当前账号可授与的角色列表
        modelAndView.addObject("grantableRoles", roleVmFactory.createByAssoc(account.getGrantableRoles()));
        modelAndView.addObject("managableRoles", roleVmFactory.createByAssoc(account.getManagableRoles()));
        modelAndView.addObject("departments", departmentVmFactory.createByAssoc(account.getDepartments()));
        // Merges every entry of the map returned for the target account into the model, next to
        // the keys set above.
        modelAndView.addAllObjects(accountApplicationService.getTaskDepartment(accountAssoc));
        modelAndView.setViewName("accounts/updateForm");
        return modelAndView;
    }

    /**
     * 保存新用户信息
     *
     * @param accountSaveCommand
     * @param redirectAttributes
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") String redirectURL, @Valid AccountSaveCommand accountSaveCommand, RedirectAttributes redirectAttributes) {
        // @Valid runs bean validation on the bound command; with no BindingResult parameter, a
        // failed validation raises an exception before this line runs.
        accountApplicationService.executeSave(accountSaveCommand);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        // Sends the browser back to the URL the form posted, where the flash message is shown
        // once.
        return redirect(redirectURL);
    }

    /**
     * 更新用户信息
     *
     * @param accountUpdateCommand
     * @param redirectAttributes
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam("REDIRECT_URL") String redirectURL, @Valid AccountUpdateCommand accountUpdateCommand, RedirectAttributes redirectAttributes) {
        // The {id} path segment is not a parameter here; the service works only from the bound
        // command.
        accountApplicationService.executeUpdate(accountUpdateCommand);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(redirectURL);
    }

    /**
     * 删除用户信息
     *
     * @param accountAssocs
     * @param redirectAttributes
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL, @RequestParam("ids") AccountAssoc[] accountAssocs, RedirectAttributes redirectAttributes) {
        try
        {
            // The four flags start true, meaning the delete is allowed. The first check that finds
            // a problem sets its own flag false and breaks, so at most one flag ends up false and
            // the accounts after it are not checked.
            Boolean f = true;
            Boolean isRecord = true;
            Boolean hasGatherTask = true;
            Boolean hasAuditTask = true;
            for (AccountAssoc accountAssoc : accountAssocs) {
                // Account id 1 is always refused. Selecting ids [5, 1] sets f false on the second
                // pass, so neither account is deleted.
                if (accountAssoc.getId() == 1L) {
                    f = false;
                    break;
                }

                List<ReletionshipDatawarehouse>  datawarehouses =reletionshipDatawarehouseRepository.getByAccountAssoc(accountAssoc);
                // A null or empty list means the account is linked to no data warehouse.
                if(null !=datawarehouses &&datawarehouses.size()>0 )
                {
                    hasGatherTask =false;
                    break;
                }
                // A count above zero means the account is assigned to at least one audit step.
                int datawarehouseDataLogs = this.reletionshipStepAccountRepository.getByAccountId(accountAssoc);
                if(datawarehouseDataLogs>0)
                {
                    hasAuditTask =false;
                    break;
                }

                // A count above zero means data log records exist for this account.
                int datawarehouseDataLog = this.datawarehouseDataLogRepository.getLogByAccountAssoc(accountAssoc);
                if(datawarehouseDataLog>0)
                {
                    isRecord =false;
                    break;
                }
            }

            // The whole batch is deleted in one call only if no account failed a check, so one
            // blocked id blocks them all.
            if (f&&isRecord&&hasGatherTask&&hasAuditTask) {
                accountRepository.deleteAccountByAssocs(accountAssocs);
                addSuccessFlashMessage(redirectAttributes, "删除成功!");
            } else if (!f){
                addErrorFlashMessage(redirectAttributes, "删除失败,所选人员有超级管理员不允许被删除!");
            }
            else if (!hasGatherTask){
                addErrorFlashMessage(redirectAttributes, "删除失败,所选人员已分配采集任务!");
            }
            else if (!hasAuditTask){
                addErrorFlashMessage(redirectAttributes, "删除失败,所选人员已分配审核任务!");
            }
            else {
                addErrorFlashMessage(redirectAttributes, "删除失败,所选人员已经填报数据!");
            }
        }
        catch (Exception ex)
        {
            // Any exception, thrown either by the checks or by the delete, ends up here and is
            // reported with the same referenced-data message; the redirect below still runs.
            ex.printStackTrace();
            addErrorFlashMessage(redirectAttributes, "删除失败，数据被引用!");
        }

        return redirect(redirectURL);
    }

    /**
     * 查看用户信息
     *
     * @param modelAndView
     * @param accountAssoc
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL, @PathVariable("id") AccountAssoc accountAssoc) {
        // Unlike editForm, the factory gets the assoc directly here, with no Account loaded first.
        modelAndView.addObject("account", accountDeepVm2Factory.create(accountAssoc));
        modelAndView.setViewName("accounts/info");
        return modelAndView;
    }

    /**
     * 加载用户授权信息列表
     *
     * @param modelAndView
     * @param accountAssoc
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/authorize/{id}", method = RequestMethod.GET)
    public ModelAndView authorize(ModelAndView modelAndView, @ModelAttribute("id") AccountAssoc accountAssoc, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        // The account comes from the model attribute named id; the service returns a map whose
        // entries are all added to the model for the authorize1 view.
        modelAndView.addAllObjects(accountApplicationService.getAuthorizePageDatum(accountAssoc));
        modelAndView.setViewName("accounts/authorize1");
        return modelAndView;
    }

    /**
     * 获取已分配的用户授权信息
     *
     * @param accountAssoc
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/authorize/get-datum/{id}", method = RequestMethod.GET)
    @ResponseBody
    public Map<Long, Map<String, Object>> getAuthorizeDatum(@ModelAttribute("id") AccountAssoc accountAssoc) {
        // Returned as JSON keyed by Long, for the authorize page to load after it renders.
        return accountApplicationService.getAuthorizeRelatedDatum(accountAssoc);
    }

    /**
     * 保存用户授权信息
     *
     * @param accountDataPermissionSaveCommand
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/saveAuthorize/{id}", method = RequestMethod.POST)
    @ResponseBody
    public Message saveAuthorize(@Valid @RequestBody List<AccountDataPermissionSaveCommand> accountDataPermissionSaveCommand) {
        // Validates and saves the whole list from the JSON body in one service call; the {id} path
        // segment is not used.
        accountApplicationService.executeUpdatePerms(accountDataPermissionSaveCommand);
        // Always reports success; a failure in the service shows up as an exception, not as a
        // false Message.
        return new Message(true, "success", "保存成功");
    }

    /**
     * 验证账号唯一性
     *
     * @param accountAssoc
     * @return
     */
    @RequestMapping(value = "/isUnique", method = RequestMethod.GET)
    @ResponseBody
    public Boolean isUnique(@RequestParam(value = "id", required = false) AccountAssoc accountAssoc, @RequestParam("loginName") String loginName) {
        // This endpoint has no @RequiresPermissions. Because id is optional, accountAssoc is null
        // when a login name is checked for a new account.
        return accountRepository.isUnique(accountAssoc, loginName);
    }

    /**
     * 用户信息快捷维护
     *
     * @param modelAndView
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/shortcut", method = RequestMethod.GET)
    public ModelAndView next(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        // Only picks the view; the redirect URL reaches the model through @ModelAttribute.
        modelAndView.setViewName("accounts/nextForm");
        return modelAndView;
    }

    /**
     * 导出用户及账号权限信息
     *
     * @param request
     * @param response
     * @param exportType
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/export",method = RequestMethod.POST)
    public void export(HttpServletRequest request, HttpServletResponse response, @RequestParam("exportType") int exportType) {
        // The service writes the file straight to the response, so this handler returns nothing.
        accountApplicationService.exportData(request, response, exportType);
    }

    /**
     * 导入用户及账号权限信息
     *
     * @param multipartFile
     * @param importType
     * @return
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/import",method = RequestMethod.POST)
    @ResponseBody
    public HttpMessage importData(@RequestParam("multipartFile") MultipartFile multipartFile, @RequestParam("importType") int importType) {
        List<ExcelImportResultMessage> excelImportResultMessages = accountApplicationService.importData(multipartFile, importType);
        // An empty list from the service means no row failed; otherwise the messages are sent back
        // with ResponseType.ERROR.
        if(excelImportResultMessages.isEmpty()) {
            return new HttpMessage("导入成功");
        }else {
            return new HttpMessage(ResponseType.ERROR, excelImportResultMessages);
        }
    }

    /**
     * 下载用户信息导入模板
     *
     * @param request
     * @param response
     * @param importType
     */
    @RequiresPermissions(value = {"accounts:menu","tablePermission:menu"})
    @RequestMapping(value = "/downloadtemplate",method = RequestMethod.GET)
    @ResponseBody
    public void downloadTemplate(HttpServletRequest request, HttpServletResponse response, @RequestParam("importType") int importType) {
        String templateName;
        String templateDocName;
        // importType 1 selects the plain user template, and any other value, 0 or 2 for example,
        // selects the user-and-permission template.
        if(importType == 1){
            templateName = "导入用户模板.xls";
            templateDocName = "account_import_template.xls";
        } else {
            templateName = "导入用户及权限模板.xls";
            templateDocName = "account_permission_import_template.xls";
        }
        // The classpath template is copied to a file in the web root under its display name, and
        // that file is then sent, so every request overwrites the same file.
        String fileName = request.getServletContext().getRealPath("/") + templateName;
        // Try-with-resources closes both streams. If the resource is not on the classpath,
        // getResourceAsStream returns null and the copy throws into the catch below.
        try (InputStream resourceAsStream = AccountController.class.getClassLoader().getResourceAsStream("public/static/account/doc/"+templateDocName);
             OutputStream out = new FileOutputStream(fileName)){
            IOUtils.copy(resourceAsStream, out);
        } catch (Exception exception) {
            // The error is only logged; the download below still runs with whatever file is at
            // fileName.
            LOG.error("复制模板异常, exception:{}",exception);
        }
        // Runs whether or not the copy succeeded, and sends the file at fileName to the client.
        ExcelUtils.downloadFile(fileName,request,response);
    }
}

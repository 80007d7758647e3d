/*
 * Serves the home page and the JSON endpoints it calls for the logged-in account: menus, current
 * teaching week, last login, login count, menu shortcuts and message notifications. The index
 * action loads the account and fills the HTTP session with identity, department and admin values.
 * It then records a login log, adds role flags through getMessage, and finally adds background,
 * business types, person name and a default avatar to the view. Most other endpoints resolve the
 * account through the security base class, pass it with a business type to a repository or
 * service, and return the result as the response body.
 */
package com.mirario.eams.manager.home.web;

import com.mirario.eams.helpcollect.domain.repo.HelpCollectRepository;
import com.mirario.eams.infras.domain.RootI18nCodeModel;
import com.mirario.eams.manager.home.accountmenushortcut.domain.model.AccountMenuShortcut;
import com.mirario.eams.manager.home.accountmenushortcut.domain.model.AccountMenuShortcutModel;
import com.mirario.eams.manager.home.accountmenushortcut.domain.repo.AccountMenuShortcutRepository;
import com.mirario.eams.manager.home.teacherweek.domain.model.CurrentTeachWeek;
import com.mirario.eams.manager.home.teacherweek.domain.repo.CurrentTeachWeekRepository;
import com.mirario.eams.messagenotification.app.MessageNotificationApp;
import com.mirario.eams.messagenotification.domain.model.MessageNotificationAssoc;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.account.app.AccountPortraitApp;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.accountlogin.domain.model.AccountLoginCount;
import com.mirario.eams.system.accountlogin.domain.model.AccountLoginLog;
import com.mirario.eams.system.accountlogin.domain.repo.AccountLoginInfoRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.Semester;
import com.mirario.eams.system.calendar.domain.repo.SemesterRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentType;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.home.app.AccountMenuGetService;
import com.mirario.eams.system.home.app.dto.MenuDto;
import com.mirario.eams.system.loginlogs.app.LoginLogsApp;
import com.mirario.eams.system.loginlogs.app.command.LoginLogsSaveCmd;
import com.mirario.eams.system.person.domain.repo.PersonRepository;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.security.Identity;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping("/home")
public class HomeController extends SecuritySupportController {

    /**
     * Used only by getCurrentTeachWeek, to log failures at info level.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HomeController.class);
    @Autowired
    protected AccountRepository accountRepository;
    @Autowired
    protected AccountPortraitApp accountPortraitApp;
    @Autowired
    protected MessageNotificationApp messageNotificationApp;
    @Autowired
    protected AccountMenuGetService accountMenuGetService;
    @Autowired
    protected RoleRepository roleRepository;
    @Autowired
    protected PersonRepository personRepository;
    @Autowired
    protected CurrentTeachWeekRepository currentTeachWeekRepository;
    @Autowired
    protected SemesterRepository semesterRepository;
    /**
     * Writes the login record that each load of the index page creates.
     */
    @Autowired
    private LoginLogsApp loginLogsApp;
    @Autowired
    protected AccountLoginInfoRepository accountLoginInfoRepository;
    @Autowired
    protected AccountMenuShortcutRepository accountMenuShortcutRepository;
    @Autowired
    protected HelpCollectRepository helpCollectRepository;
    @Autowired
    protected DepartmentRepository departmentRepository;

    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView, HttpServletRequest request) {

        // The account is read outside the try block and used again after it. As a result, business
        // types and the default business type are still added even when the session setup fails.
        Account account = accountRepository.getByAssoc(getAccountAssoc());

        // 获取Session
        try {
            // Everything from here to getMessage is in one try block. An exception at any step
            // prints its trace and skips the remaining steps, but the page is still rendered.
            Long userId = account.getId();
            HttpSession session = request.getSession();
            session.setAttribute("userId", userId);
            session.setAttribute("personId", account.getPersonAssoc().getId());
            session.setAttribute("personName", getPersonName());

            List<Department> departments = departmentRepository.getByAccountId(userId);
            // departmentIds holds department codes, not numeric ids, kept in the order the
            // repository returned them.
            session.setAttribute("departmentIds", departments.stream().map(RootI18nCodeModel::getCode).collect(Collectors.toList()));


            // Only the first department of type DEPARTMENT is stored as college. If there is none,
            // this loop sets no college attribute.
            for (Department department : departments) {
                if (DepartmentType.DEPARTMENT.equals(department.getType())) {
                    session.setAttribute("college", department);
                    break;
                }
            }
            Set<RoleAssoc> roles = account.getMemberOf();
            // admin starts as false and becomes true at the first role whose id equals 1L. For
            // example, roles with ids 3 and 1 set it to true and stop the loop.
            session.setAttribute("admin", false);
            for (RoleAssoc roleAssoc : roles) {
                if (roleAssoc.getId().equals(1L)) {
                    session.setAttribute("admin", true);
                    break;
                }
            }
            // Following the servlet API, this is the client's host name, or its IP address when
            // the name is not resolved.
            String host = request.getRemoteHost();
            // Each index load saves one login log entry carrying the client host, the account's
            // person and the current time.
            LoginLogsSaveCmd saveCmd = new LoginLogsSaveCmd();
            saveCmd.setLoginIp(host);
            saveCmd.setLoginType(true);
            saveCmd.setPersonAssoc(account.getPersonAssoc());
            saveCmd.setLoginDate(new Date());
            loginLogsApp.executeSave(saveCmd);
            // getMessage returns the same ModelAndView it was given, with role flags added.
            modelAndView = getMessage(modelAndView, account);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // bgk is added only when a background type has been saved. Otherwise the view has no bgk
        // attribute.
        String bgk = accountPortraitApp.getBackgroundType(getLoginName());
        if (bgk != null) {
            modelAndView.addObject("bgk", bgk);
        }
        modelAndView.setViewName("home/index");
        modelAndView.addObject("bizTypes", account.getRoleBizTypes());
        modelAndView.addObject("defaultBizType", account.getDefaultRoleBizType());
        // personName is also put in the session above. Adding it to the view here as well means
        // the page has it even when the try block stopped early.
        modelAndView.addObject("personName", getPersonName());
        // 默认头像
        modelAndView.addObject("defaultAvatar", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAgAAAAIAAgMAAACJFjxpAAAADFBMVEXFxcX////p6enW1tbAmiBwAAAFiElEQVR4AezAgQAAAACAoP2pF6kAAAAAAAAAAAAAAIDbu2MkvY0jiuMWWQoUmI50BB+BgRTpCAz4G6C8CJDrC3AEXGKPoMTlYA/gAJfwETawI8cuBs5Nk2KtvfiLW+gLfK9m+r3X82G653+JP/zjF8afP1S//y+An4/i51//AsB4aH+/QPD6EQAY/zwZwN8BAP50bh786KP4+VT+3fs4/noigEc+jnHeJrzxX+NWMDDh4g8+EXcnLcC9T8U5S/CdT8bcUeBEIrwBOiI8ki7Ba5+NrePgWUy89/nYyxQ8Iw3f+pWY4h1gb3eAW7sDTPEOsLc7wK1TIeDuDB+I/OA1QOUHv/dFsZQkhKkh4QlEfOULYz2nGj2/Nn1LmwR/86VxlCoAW6kCsHRGANx1RgCMo5Qh2EsZgrXNQZZShp5Liv7Il8eIc5C91EHY2hxk6bwYmNscZIReDBwtCdhbErC1JGBpScBcOgFMLQsZMQs5Whayd+UQsLYsZGlZyNyykKllISNmIUfAwifw8NXvTojAjGFrdYi11SGWVoeYWx1i6lmQCiEjFkKOVgjZ+xxIhZCtFULWHkCqxCw9gNQKmP9vNHzipdEPrRcxtVbAeDkAvve0iM2QozVD9hfjhp4YP/UrkJYDbD2AtBxgfSkAvvHEeNcDSAsilgtAWxIy91J8AXgZAJ5e33+4tuACcAG4AFwALgBXRXQB6AFcB5MXAuA6nl9/0Vx/011/1V5/1/dfTPJvRtdnu/zL6beeFO/7r+fXBYbrEkt/j+i6ytXfpuvvE/ZXOnsA/a3a/l5xf7O6v1t+Xe/vOyz6HpO8yyboM8o7rfJes77bru83THk48p7TvOs27zvOO6/73vO++z7l4cgnMPQzKPopHC0N9noSSz6LJp/Gk88jyicy5TOp6qlc+VyyfDJbPpuuns6XzyfMJzTmMyrrKZ35nNJ8Ums+q7af1tvPK+4nNodEnPKp3fnc8npyez67/qVP7+/fL8hfcMjfsOhf8cjfMclfcnn9+BkOnLECP8Q58OYeyJ40eoyF6Ee/En/JHlP6mIlRVXprF4BxtAvArV0AxtEuALd2ARhHuwDc2gVgHPX/hFv9fMBddjIGeKg/WCxlCsI46u+Ga5mCcJd+sIG9UkGAW32ZbApFAHhod4Bb3eo04h3god0BbiUHYApVCNjbHeBW+QDAXT4a7qg7r7e214057vg0QhkEHkoSwq0kIdydXw4/Q3H8hjYJ3vL0WConBJhCHQaOToeBrU0BljYFmEoVgHGUKgAPnREAt84IgLuqFgAYSUEOAHszDwuAtSkHAZhLGYIpdCLgKGUIHtocZG1zkLmUIRhxDnJU1RDA1uYga5uDzKUOwhTnIEfnxcDe5iBrcyQAYGlzkKkUYhhxDrKXQgxbSwLWUohhbknA1JKAEZOAvSUBW0sC1pYEzC0JmFoSMMJyCDhaFrK3JGDtyiFgaVnI3LKQqWUhI2YhR8tC9paFrC0LWVoWMrcsZGpZyIhZyNGykL2rSIGtlQHWVgZYWhlgbmWAqZUBRiwDHK0MsLcywNbKAGsOoNUhllaHmFsdYmp1iBHrEEerQ+w5gFYI2VodYm11iKXVIeYcQCuETK0QMmIh5MgBtELI3gohWyuErDmAVolZWiFkzgG0SszUKjGjfj6gVmKOVonZcwCtFbB9HQC+ozWDbz1bvGu9iKW1AuYcQOtFTLEX1GbIaFegN0OOHEBrhuw5gNYM2XIArRuz5gDacoB3bTnAEktxXQ4wfw0AvveM8b4tiJjSJOwLIsbXsAKeNeKCiOO3D+AVbUl0AfjGs8ZPbUnIdgFoa1LWC0BblfMuB9AeC1j6gqQE0J9LmC8AOYD2ZMb7i4bt2ZTpWoHfPoB7Tj2fXzT8N1X41vkq/QHOAAAAAElFTkSuQmCC");
        return modelAndView;
    }

    @RequestMapping(value = {"/first_index"}, method = RequestMethod.GET)
    public ModelAndView first_index(ModelAndView modelAndView) {
        modelAndView.setViewName("home/index-firstPage");
        return modelAndView;
    }

    @RequestMapping(value = {"/menu"}, method = RequestMethod.GET)
    @ResponseBody
    public List<MenuDto> menu(@RequestParam(required = false, value = "bizTypeId") BizTypeAssoc bizTypeAssoc, Locale locale, HttpServletRequest request) {
        // A new AccountAssoc is built from the logged-in account id. The menu lookup is always
        // asked for with Identity.ADMINISTRATOR, along with the request's context path and locale.
        AccountAssoc accountAssoc = new AccountAssoc(getAccountId());
        String contextPath = request.getContextPath();

        return accountMenuGetService.getMenus(accountAssoc, Identity.ADMINISTRATOR, bizTypeAssoc, contextPath, locale);
    }

    @RequestMapping(value = {"/get-current-teach-week"}, method = RequestMethod.GET)
    @ResponseBody
    public Integer getCurrentTeachWeek(@RequestParam("bizTypeId") BizTypeAssoc bizTypeAssoc) {
        // Takes the current or next semester for the business type, then that semester's teaching
        // week. Any exception from either lookup, or from reading a null result, is logged at info
        // level, and null is returned instead of an error.
        try {
            Semester semester = semesterRepository.getCurrentOrLaterSemester(bizTypeAssoc);
            CurrentTeachWeek currentTeachWeek = currentTeachWeekRepository.getCurrentTeachWeek(bizTypeAssoc, semester);
            return currentTeachWeek.getWeekIndex();
        } catch (Exception e) {
            LOGGER.info(ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    @RequestMapping(value = {"/get-account-login-info"}, method = RequestMethod.GET)
    @ResponseBody
    public AccountLoginLog getAccountLoginInfo() {
        // The last login log for the logged-in account is returned as JSON.
        return accountLoginInfoRepository.getLastLog(getAccountAssoc());
    }

    @RequestMapping(value = {"/get-login-count"}, method = RequestMethod.GET)
    @ResponseBody
    public int getLoginCount() {
        AccountLoginCount loginCount = accountLoginInfoRepository.getLoginCount(getAccountAssoc());
        // The count is returned as a primitive int.
        return loginCount.getCount();
    }

    @RequestMapping(value = {"/get-shortcut-permCodes"}, method = RequestMethod.GET)
    @ResponseBody
    public Set<String> getShortcutPermCodes(@RequestParam("bizTypeId") BizTypeAssoc bizTypeAssoc) {
        // Here bizTypeId is required, unlike the optional parameter of the primary-menu endpoint
        // in CommonHomeController.
        AccountMenuShortcut accountMenuShortcut = accountMenuShortcutRepository.getShortCutByBizAndAccount(bizTypeAssoc, getAccountAssoc());
        return accountMenuShortcut.getPermCodes();
    }

    @RequestMapping(value = "/save-account-menu-shortcut", method = RequestMethod.POST)
    public String saveAccountMenuShortcut(@RequestParam("REDIRECT_URL") String redirectURL, @RequestParam("bizTypeId") BizTypeAssoc bizTypeAssoc,
                                          AccountMenuShortcutModel accountMenuShortcut, RedirectAttributes redirectAttributes) {

        // Deleting and then saving leaves one shortcut record per business type and account.
        // Business type and account are set after binding, so they override any values the form
        // bound.
        accountMenuShortcutRepository.deleteByBizAndAccount(bizTypeAssoc, getAccountAssoc());

        accountMenuShortcut.setBizTypeAssoc(bizTypeAssoc);
        accountMenuShortcut.setAccountAssoc(getAccountAssoc());

        accountMenuShortcutRepository.save(accountMenuShortcut);

        addSuccessFlashMessage(redirectAttributes, "保存成功");

        return redirect(redirectURL);
    }


    /**
     * Adds accountId with isSystemManager = 1 and/or isImportRole = 1 when the account belongs to
     * the role looked up as "System Manager" or "importRole". A null account leaves the view
     * unchanged.
     */
    private ModelAndView getMessage(ModelAndView modelAndView, Account account) {
        if (null != account) {
            // 判断用户是否有导入角色
            Set<RoleAssoc> roleAssocs = account.getMemberOf();
            String nameEn = "importRole";
            Role role = roleRepository.getByRoleNameZh(nameEn);
            // 判断用户是否是超级管理员
            Role managerRole = roleRepository.getByRoleNameZh("System Manager");
            // Neither loop breaks, and both write the same accountId. A member of both roles
            // therefore gets both flags.
            for (RoleAssoc assoc : roleAssocs) {
                if (assoc.getId().equals(managerRole.getId())) {
                    modelAndView.addObject("accountId", account.getId());
                    modelAndView.addObject("isSystemManager", 1);
                }
            }
            for (RoleAssoc assoc : roleAssocs) {
                if (assoc.getId().equals(role.getId())) {
                    modelAndView.addObject("accountId", account.getId());
                    modelAndView.addObject("isImportRole", 1);
                }
            }
        }
        return modelAndView;
    }

    @RequestMapping(value = "/searchMessage", method = RequestMethod.GET, produces = {MediaType.APPLICATION_JSON_VALUE})
    @ResponseBody
    public Map<String, Object> searchMessage(@RequestParam("id") Long id, @RequestParam("currentPage") Integer currentPage) {
        // Messages are paged by currentPage for the logged-in account id. The map's keys come from
        // the notification service.
        return messageNotificationApp.getMessageByAccountId(getAccountId(), currentPage);
    }

    @RequestMapping(value = "/messageDetail", method = RequestMethod.GET, produces = {MediaType.APPLICATION_JSON_VALUE})
    @ResponseBody
    public Map<String, Object> messageDetail(@RequestParam("id") MessageNotificationAssoc modelAssoc) {
        // Spring converts the id request parameter into a MessageNotificationAssoc, and the detail
        // map from the notification service is returned as JSON.
        return messageNotificationApp.getInfoPageDatum(modelAssoc);
    }

}

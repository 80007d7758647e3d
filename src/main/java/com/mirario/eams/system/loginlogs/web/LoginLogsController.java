/*
 * Serves the login log pages under /login-logs: a list page with JSON search, a detail page,
 * create and edit forms with their POST handlers, and a bulk delete, each guarded by a Shiro
 * permission. Every handler passes its bound input straight to LoginLogsApp, which builds the page
 * data or carries out the change, and the controller only picks the view or redirect. The shared
 * token names pair newForm with save and editForm with update. After each change the user is sent
 * back to the submitted REDIRECT_URL with a success flash message, once localRedirectTarget has
 * screened that URL.
 */
package com.mirario.eams.system.loginlogs.web;

import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.loginlogs.app.LoginLogsApp;
import com.mirario.eams.system.loginlogs.app.command.LoginLogsSaveCmd;
import com.mirario.eams.system.loginlogs.app.command.LoginLogsUpdateCmd;
import com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc;
import com.mirario.eams.system.loginlogs.domain.repo.LoginLogsQueryCmd;
import com.mirario.eams.system.loginlogs.domain.repo.LoginLogsRepository;

import java.util.Map;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping("/login-logs")
public class LoginLogsController extends SecuritySupportController {

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected LoginLogsApp loginLogsApp;

    @Autowired
    protected LoginLogsRepository loginLogsRepository;

    @RequiresPermissions("login-logs:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        modelAndView.addAllObjects(loginLogsApp.getIndexPageDatum());
        modelAndView.setViewName("login-logs/index");
        return modelAndView;
    }

    @RequiresPermissions("login-logs:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET, produces = "application/json")
    public @ResponseBody
    Map<String, Object> search(LoginLogsQueryCmd queryCmd) {
        // Query fields bind from request parameters into LoginLogsQueryCmd, and the map
        // LoginLogsApp returns becomes the JSON body as it is.
        return loginLogsApp.getSearchPageDatum(queryCmd);
    }

    @RequiresPermissions("login-logs:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") LoginLogsAssoc modelAssoc) {
        // Spring converts the id path segment into a LoginLogsAssoc, and LoginLogsApp builds the
        // detail page data from it.
        modelAndView.addAllObjects(loginLogsApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("login-logs/info");
        return modelAndView;
    }

    @TokenIssuer("login-logs-new-form")
    @RequiresPermissions("login-logs:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(
            ModelAndView modelAndView,
            @ModelAttribute("bizTypeId") Long bizTypeId,
            @ModelAttribute("REDIRECT_URL") String redirectURL) {
        // The new form's data is built only from the business type, wrapped from bizTypeId into a
        // BizTypeAssoc.
        modelAndView.addAllObjects(loginLogsApp.getNewPageDatum(new BizTypeAssoc(bizTypeId)));
        modelAndView.setViewName("login-logs/new-form");
        return modelAndView;
    }

    @TokenConsumer("login-logs-new-form")
    @RequiresPermissions("login-logs:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(
            @RequestParam("REDIRECT_URL") String redirectURL,
            RedirectAttributes redirectAttributes,
            @Valid LoginLogsSaveCmd saveCmd) {
        // @Valid stops an invalid LoginLogsSaveCmd before this method runs. The save happens
        // before the flash message, so a failing save never shows the success message.
        loginLogsApp.executeSave(saveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        // The redirect goes through localRedirectTarget, so a URL with control characters, a
        // leading double slash or backslash, or a scheme becomes /login-logs.
        return "redirect:"+localRedirectTarget(redirectURL);
    }

    @TokenIssuer("login-logs-edit-form")
    @RequiresPermissions("login-logs:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") LoginLogsAssoc modelAssoc,
                                 @ModelAttribute("bizTypeId") Long bizTypeId,
                                 @ModelAttribute("REDIRECT_URL") String redirectURL) {
        // Works like newForm, but LoginLogsApp also receives the record being edited.
        modelAndView.addAllObjects(loginLogsApp.getEditPageDatum(new BizTypeAssoc(bizTypeId), modelAssoc));
        modelAndView.setViewName("login-logs/update-form");
        return modelAndView;
    }

    @TokenConsumer("login-logs-edit-form")
    @RequiresPermissions("login-logs:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(
            @RequestParam("REDIRECT_URL") String redirectURL,
            RedirectAttributes redirectAttributes,
            @Valid LoginLogsUpdateCmd updateCmd) {
        loginLogsApp.executeUpdate(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "更新成功");
        return "redirect:"+localRedirectTarget(redirectURL);
    }

    @RequiresPermissions("login-logs:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(
            @RequestParam("REDIRECT_URL") String redirectURL,
            RedirectAttributes redirectAttributes,
            @RequestParam("ids") LoginLogsAssoc[] modelAssocs) {
        // Each value of the ids parameter is converted to a LoginLogsAssoc, and all of them are
        // deleted in one call. Unlike save and update, delete carries no token annotation.
        loginLogsApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return "redirect:"+localRedirectTarget(redirectURL);
    }

    /**
     * Returns null or empty input unchanged. It returns the fallback /login-logs for a target that
     * is not a plain path, and otherwise the original url without trimming.
     */
    private static String localRedirectTarget(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        // Any character below 0x20, such as a tab or newline, rejects the whole URL. This check
        // runs before trimming, because trim would strip such characters from the ends.
        for (int i = 0; i < url.length(); i++) {
            if (url.charAt(i) < 0x20) {
                return "/login-logs";
            }
        }
        String trimmed = url.trim();
        // A leading // names another host to a browser, and browsers treat the backslash forms the
        // same way, so these targets fall back.
        if (trimmed.startsWith("//") || trimmed.startsWith("/\\") || trimmed.startsWith("\\")) {
            return "/login-logs";
        }
        int colon = trimmed.indexOf(':');
        if (colon != -1) {
            int end = trimmed.length();
            for (char c : new char[]{'/', '?', '#'}) {
                int idx = trimmed.indexOf(c);
                if (idx != -1 && idx < end) {
                    end = idx;
                }
            }
            if (colon < end) {
                return "/login-logs";
            }
        }
        // Returns url rather than trimmed, so surrounding spaces that passed the checks remain in
        // the redirect.
        return url;
    }
}

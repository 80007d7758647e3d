/*
 * Serves the system mail admin pages. Each handler checks a Shiro permission, hands the work to
 * SystemMailApp, and then renders a view, returns JSON or redirects. Page handlers merge the app's
 * datum maps into the model. POST handlers run an action, queue a flash message and redirect to a
 * caller-supplied return path, which localRedirectPath first limits to a path on this site.
 */
package com.mirario.eams.systemmail.web;

import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.systemmail.app.SystemMailApp;
import com.mirario.eams.systemmail.app.command.SystemMailSendCmd;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;
import com.mirario.eams.systemmail.domain.repo.SystemMailQueryCmd;

import java.util.HashMap;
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

/**
 * 系统邮件：初始展示、查询、删除、重发、测试发送
 */
@Controller
@RequestMapping(value = "/system-mail")
public class SystemMailController extends SecuritySupportController {

    /**
     * Holds all data loading and mail actions. The controller adds only permissions, view names,
     * messages and redirects.
     */
    @Autowired
    protected SystemMailApp systemMailApp;

    /**
     * Listing is split in two under the same menu permission: index renders the page with its
     * initial data, and search answers later queries as JSON.
     */
    @RequiresPermissions("system-mail:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView){
        modelAndView.addAllObjects(systemMailApp.getIndexPageDatum());
        modelAndView.setViewName("systemmail/index");
        return modelAndView;
    }

    @RequiresPermissions("system-mail:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET)
    @ResponseBody
    public Map<String,Object> search(SystemMailQueryCmd queryCmd) {
        // The app's result is copied into a fresh map, so the response body is a plain HashMap
        // whatever map type the app returns.
        Map<String, Object> data = new HashMap<>();
        data.putAll(systemMailApp.getSearchPageDatum(queryCmd));
        return data;
    }

    /**
     * Spring converts the id path segment to a SystemMailAssoc before the body runs. REDIRECT_URL,
     * as a model attribute, stays in the model the view receives.
     */
    @RequiresPermissions("system-mail:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView,
                             @ModelAttribute("REDIRECT_URL") String redirectURL,
                             @PathVariable("id") SystemMailAssoc modelAssoc){
        modelAndView.addAllObjects(systemMailApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("systemmail/info");
        return modelAndView;
    }

    /**
     * Each value in the ids parameter is converted to a SystemMailAssoc, so one POST can delete
     * several mails.
     */
    @RequiresPermissions("system-mail:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes,
                         @RequestParam("ids") SystemMailAssoc[] modelAssocs){
        systemMailApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        // The message is a flash attribute, so it survives exactly one redirect.
        return "redirect:" + localRedirectPath(redirectURL);
    }

    @RequiresPermissions("system-mail:resend")
    @RequestMapping(value = "/resend", method = RequestMethod.POST)
    public String resend(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes,
                         @RequestParam("ids") SystemMailAssoc[] modelAssocs){
        // The whole array goes to the app in one call. The flash message is added only after that
        // call returns, so an exception skips it.
        systemMailApp.resend(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "重发成功");
        return "redirect:" + localRedirectPath(redirectURL);
    }

    @RequiresPermissions("system-mail:test-send")
    @RequestMapping(value = "/test-send-form", method = RequestMethod.GET)
    public ModelAndView testSendForm(ModelAndView modelAndView,
                             @ModelAttribute("REDIRECT_URL") String redirectURL){
        modelAndView.addAllObjects(systemMailApp.getTestSendPageDatum());
        modelAndView.setViewName("systemmail/testSendForm");
        return modelAndView;
    }

    @RequiresPermissions("system-mail:test-send")
    @RequestMapping(value = "/test-send", method = RequestMethod.POST)
    public String testSend(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes,
                            @Valid SystemMailSendCmd testSendCmd){
        // Without a BindingResult parameter, a failed @Valid check raises an exception and this
        // line never runs.
        systemMailApp.testSend(testSendCmd);
        addSuccessFlashMessage(redirectAttributes, "已发送");
        return "redirect:" + localRedirectPath(redirectURL);
    }

    /**
     * Accepts only a path on this site. It must start with one slash, must not start with "//" or
     * "/\", which browsers can read as another host, and must hold no CR or LF that could split
     * the Location header. For example, "/system-mail?page=2" comes back unchanged, while null,
     * "mail" or "http:x" fall back to "/system-mail".
     */
    private static String localRedirectPath(String redirectURL) {
        if (redirectURL == null || !redirectURL.startsWith("/") || redirectURL.startsWith("//")
                || redirectURL.startsWith("/\\") || redirectURL.indexOf('\r') >= 0 || redirectURL.indexOf('\n') >= 0) {
            return "/system-mail";
        }
        return redirectURL;
    }

}

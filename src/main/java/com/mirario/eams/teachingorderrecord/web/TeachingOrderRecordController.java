/*
 * Serves the teaching order record screens: list, search, detail, create and edit pages, plus JSON
 * endpoints for search, import and a uniqueness check. Each handler is guarded by a Shiro
 * permission and hands all data work to TeachingOrderRecordApp. Each form GET and its matching
 * POST name the same token, as "teaching-order-record-new-form" on newForm and save. Save, update
 * and delete end with a flash message and a redirect to the caller-supplied REDIRECT_URL. That URL
 * is first passed through localRedirectURL, which keeps only relative or same-host http(s)
 * targets.
 */
package com.mirario.eams.teachingorderrecord.web;

import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.teachingorderrecord.app.TeachingOrderRecordApp;
import com.mirario.eams.teachingorderrecord.app.command.TeachingOrderRecordImportCmd;
import com.mirario.eams.teachingorderrecord.app.command.TeachingOrderRecordSaveCmd;
import com.mirario.eams.teachingorderrecord.app.command.TeachingOrderRecordUpdateCmd;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;
import com.mirario.eams.teachingorderrecord.domain.repo.TeachingOrderRecordQueryCmd;
import com.mirario.eams.teachingorderrecord.domain.repo.TeachingOrderRecordRepository;

import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

@Controller
@RequestMapping("/teaching-order-record")
public class TeachingOrderRecordController extends SecuritySupportController {

    @Autowired protected BaseCodeRepository baseCodeRepository;
    /**
     * Application service that every handler delegates to; the controller itself only wires views,
     * flash messages and redirects.
     */
    @Autowired protected TeachingOrderRecordApp teachingOrderRecordApp;
    @Autowired protected TeachingOrderRecordRepository teachingOrderRecordRepository;

    @RequiresPermissions("teaching-order-record:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        // The map returned by the app is merged wholesale into the model, so the view's variable
        // names are decided by getIndexPageDatum.
        modelAndView.addAllObjects(teachingOrderRecordApp.getIndexPageDatum());
        modelAndView.setViewName("teaching-order-record/index");
        return modelAndView;
    }

    @RequiresPermissions("teaching-order-record:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public Map<String,Object> search(TeachingOrderRecordQueryCmd queryCmd) {
        return teachingOrderRecordApp.getSearchPageDatum(queryCmd);
    }

    @RequiresPermissions("teaching-order-record:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") TeachingOrderRecordAssoc modelAssoc) {
        modelAndView.addAllObjects(teachingOrderRecordApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("teaching-order-record/info");
        return modelAndView;
    }

    @TokenIssuer("teaching-order-record-new-form")
    @RequiresPermissions("teaching-order-record:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        modelAndView.addAllObjects(teachingOrderRecordApp.getNewPageDatum());
        modelAndView.setViewName("teaching-order-record/new-form");
        return modelAndView;
    }

    @TokenConsumer("teaching-order-record-new-form")
    @RequiresPermissions("teaching-order-record:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid TeachingOrderRecordSaveCmd saveCmd) {
        teachingOrderRecordApp.executeSave(saveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return "redirect:" + localRedirectURL(redirectURL);
    }

    @TokenIssuer("teaching-order-record-edit-form")
    @RequiresPermissions("teaching-order-record:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") TeachingOrderRecordAssoc modelAssoc, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        modelAndView.addAllObjects(teachingOrderRecordApp.getEditPageDatum(modelAssoc));
        modelAndView.setViewName("teaching-order-record/update-form");
        return modelAndView;
    }

    @TokenConsumer("teaching-order-record-edit-form")
    @RequiresPermissions("teaching-order-record:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid TeachingOrderRecordUpdateCmd updateCmd) {
        teachingOrderRecordApp.executeUpdate(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "更新成功");
        return "redirect:" + localRedirectURL(redirectURL);
    }

    @RequiresPermissions("teaching-order-record:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @RequestParam("ids") TeachingOrderRecordAssoc[] modelAssocs) {
        teachingOrderRecordApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return "redirect:" + localRedirectURL(redirectURL);
    }

    /**
     * Returns redirectURL only if it is relative or points at the current host over http or https,
     * and otherwise returns the module root. For example, "/teaching-order-record?page=2" is
     * returned as is, "javascript:x" has a scheme but no host and falls back, and a value starting
     * with "//" plus another host falls back.
     */
    private String localRedirectURL(String redirectURL) {
        String fallback = "/teaching-order-record";
        // A backslash rejects the whole value, since some browsers read it as a slash and could
        // turn a path into a host.
        if (redirectURL == null || redirectURL.indexOf('\\') >= 0) {
            return fallback;
        }
        for (int i = 0; i < redirectURL.length(); i++) {
            // Control characters below 0x20 and DEL (0x7f) are refused outright before any
            // parsing.
            if (redirectURL.charAt(i) < 0x20 || redirectURL.charAt(i) == 0x7f) {
                return fallback;
            }
        }
        try {
            UriComponents target = UriComponentsBuilder.fromUriString(redirectURL).build();
            // The "//" check catches protocol-relative targets, and trim also covers a value such
            // as " //host" with leading spaces, which may not parse with a host.
            if (target.getScheme() == null && target.getHost() == null && !redirectURL.trim().startsWith("//")) {
                return redirectURL;
            }
            String scheme = target.getScheme();
            // fromCurrentRequest needs a request bound to the thread, and throws
            // IllegalStateException otherwise; that exception is caught below and yields the
            // fallback.
            String currentHost = ServletUriComponentsBuilder.fromCurrentRequest().build().getHost();
            if (target.getHost() != null && target.getHost().equalsIgnoreCase(currentHost)
                    && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                return redirectURL;
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            return fallback;
        }
        // Reached for absolute URLs on another host, or on the same host with any scheme other
        // than http or https, such as ftp.
        return fallback;
    }

    @RequiresPermissions("teaching-order-record:menu")
    @RequestMapping(value = "/import-data", method = RequestMethod.POST)
    @ResponseBody
    public Map<String,Object> importData(TeachingOrderRecordImportCmd importCmd, HttpSession session) {
        // The HttpSession is handed to the app together with the command, and the app's result map
        // is returned as the JSON body.
        return teachingOrderRecordApp.importData(importCmd,session);
    }
    @RequestMapping(value = "/isUnique", method = RequestMethod.GET)
    @ResponseBody
    public boolean isUnique(@RequestParam(value = "addYears") String addYears,
                            @RequestParam(value = "addyearsMonth") String addyearsMonth) {
        // Returns the app's boolean verdict for the given addYears and addyearsMonth pair directly
        // as the response body.
        return teachingOrderRecordApp.isUnique(addYears,addyearsMonth);
    }
}

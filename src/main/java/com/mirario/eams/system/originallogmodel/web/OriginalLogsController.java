/*
 * Serves the pages for original log records under a business type path: an index page, a JSON
 * search, an operator list, a detail page and a batch delete. All reads and the delete go through
 * OriginalLogsApp, which returns maps that are copied into the model or written as JSON. The
 * permission strings here carry no business-type placeholder, so each check is the same for every
 * business type. Delete ends with a flash message and a redirect to the caller's REDIRECT_URL
 * after redirectTo has checked it.
 */
package com.mirario.eams.system.originallogmodel.web;

import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.originallogmodel.app.OriginalLogsApp;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsAssoc;
import com.mirario.eams.system.originallogmodel.domain.repo.OriginalLogsQueryCmd;
import com.mirario.eams.system.originallogmodel.domain.repo.OriginalLogsRepository;

import java.util.Map;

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

@Controller
@RequestMapping("/bizType/{bizTypeId}/original-logs")
public class OriginalLogsController extends SecuritySupportController {

    @Autowired protected BaseCodeRepository baseCodeRepository;
    @Autowired protected OriginalLogsApp originalLogsApp;
    @Autowired protected OriginalLogsRepository originalLogsRepository;

    @RequiresPermissions("original-logs:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(@ModelAttribute(value = "bizTypeId") Long bizTypeId,
                              ModelAndView modelAndView) {
        BizTypeAssoc bizTypeAssoc = new BizTypeAssoc(bizTypeId);
        // The index data is built for the business type wrapped from the path id.
        modelAndView.addAllObjects(originalLogsApp.getIndexPageDatum(bizTypeAssoc));
        modelAndView.setViewName("original-logs/index");
        return modelAndView;
    }

    @RequiresPermissions("original-logs:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody Map<String, Object> search(
                                                    @ModelAttribute(value = "bizTypeId") Long bizTypeId,
                                                    ModelAndView modelAndView,OriginalLogsQueryCmd queryCmd) {
        // Only the bound query command reaches the app layer, and the returned map is sent as
        // JSON.
        return originalLogsApp.getSearchPageDatum(queryCmd);
    }

    @RequiresPermissions("original-logs:menu")
    @RequestMapping(value = "/searchOperatePerson", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody Map<String, Object> searchOperatePerson(@ModelAttribute(value = "bizTypeId") Long bizTypeId) {
        // The operator list is fetched from the app layer with no arguments and returned as JSON
        // for a POST request.
        return originalLogsApp.getOperatePersonList();
    }


    @RequiresPermissions("original-logs:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView,
                             @PathVariable("id") OriginalLogsAssoc modelAssoc) {
        // The detail map for the record resolved from the path id is copied into the model as is.
        modelAndView.addAllObjects(originalLogsApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("original-logs/info");
        return modelAndView;
    }
    @RequiresPermissions("original-logs:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(
            @RequestParam("REDIRECT_URL") String redirectURL,
            RedirectAttributes redirectAttributes,
            @RequestParam("ids") OriginalLogsAssoc[] modelAssocs) {
        // Every id in "ids" becomes an OriginalLogsAssoc, and they are deleted together; if this
        // throws, no flash message or redirect follows.
        originalLogsApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return redirectTo(redirectURL);
    }

    private String redirectTo(String redirectURL) {
        if (redirectURL == null || !redirectURL.startsWith("/") || redirectURL.startsWith("//")
                || redirectURL.chars().anyMatch(c -> c < 0x20 || c == '\\')) {
            return "redirect:/";
        }
        return "redirect:" + redirectURL;
    }
}

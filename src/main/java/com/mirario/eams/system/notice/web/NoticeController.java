/*
 * Handles notice pages under a business type taken from the URL path, with the page and JSON data
 * built by NoticeApp as maps and copied into the model. The new and edit form pages issue named
 * tokens that the matching save and update posts consume. Save, update and delete each run the app
 * command, then add a flash message, then redirect to the caller's REDIRECT_URL after redirectTo
 * has checked it.
 */
package com.mirario.eams.system.notice.web;

import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.notice.app.NoticeApp;
import com.mirario.eams.system.notice.app.command.NoticeSaveCmd;
import com.mirario.eams.system.notice.app.command.NoticeUpdateCmd;
import com.mirario.eams.system.notice.domain.model.NoticeAssoc;
import com.mirario.eams.system.notice.domain.repo.NoticeQueryCmd;
import com.mirario.eams.system.notice.domain.repo.NoticeRepository;

import java.util.HashMap;
import java.util.Map;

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

@Controller
@RequestMapping("/bizType/{bizTypeId}/notice")
public class NoticeController extends SecuritySupportController {

    @Autowired protected BaseCodeRepository baseCodeRepository;
    @Autowired protected NoticeApp noticeApp;
    @Autowired protected NoticeRepository noticeRepository;

    @RequiresPermissions("notice:{biztypeid}:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(@ModelAttribute(value = "bizTypeId") Long bizTypeId,
                              ModelAndView modelAndView) {
        // The path id is wrapped in a BizTypeAssoc because the app layer takes the assoc type
        // rather than a raw id.
        BizTypeAssoc bizTypeAssoc = new BizTypeAssoc(bizTypeId);
        modelAndView.addAllObjects(noticeApp.getIndexPageDatum(bizTypeAssoc));
        modelAndView.setViewName("notice/index");
        return modelAndView;
    }

    @RequiresPermissions("notice:{biztypeid}:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody Map<String, Object> search(NoticeQueryCmd queryCmd) {
        // The query command is bound from request parameters, and the returned map is written
        // straight to the response as JSON.
        return noticeApp.getSearchPageDatum(queryCmd);
    }

    /* 按 ID 倒序查询四条公告 */
    @RequestMapping(value = "/searchFourInfo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public Map<String, Object> searchFourInfo() {
        Map<String, Object> map = new HashMap<>();
        // The list goes under "notice", next to a success flag that is always true.
        map.put("notice", noticeRepository.getFourByIdDesc());
        map.put("success", true);
        return map;
    }

    @RequiresPermissions("notice:{biztypeid}:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView,
                             @PathVariable("id") NoticeAssoc modelAssoc) {
        modelAndView.addAllObjects(noticeApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("notice/info");
        return modelAndView;
    }

    @TokenIssuer("notice-new-form")
    @RequiresPermissions("notice:{biztypeid}:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(
            ModelAndView modelAndView,
            @ModelAttribute(value = "bizTypeId") Long bizTypeId,
            @ModelAttribute("REDIRECT_URL") String redirectURL) {
        BizTypeAssoc bizTypeAssoc = new BizTypeAssoc(bizTypeId);
        // REDIRECT_URL comes in as a model attribute, so the form can send it back to save.
        modelAndView.addAllObjects(noticeApp.getNewPageDatum(bizTypeAssoc));
        modelAndView.setViewName("notice/new-form");
        return modelAndView;
    }

    @TokenConsumer("notice-new-form")
    @RequiresPermissions("notice:{biztypeid}:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(
            @RequestParam("REDIRECT_URL") String redirectURL,
            RedirectAttributes redirectAttributes,
            @Valid NoticeSaveCmd saveCmd) {
        // If the save throws, no flash message is added and no redirect happens.
        noticeApp.executeSave(saveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirectTo(redirectURL);
    }

    @TokenIssuer("notice-edit-form")
    @RequiresPermissions("notice:{biztypeid}:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(
            ModelAndView modelAndView,
            @PathVariable("id") NoticeAssoc modelAssoc,
            @ModelAttribute(value = "bizTypeId") Long bizTypeId,
            @ModelAttribute("REDIRECT_URL") String redirectURL) {
        BizTypeAssoc bizTypeAssoc = new BizTypeAssoc(bizTypeId);
        // The business type and the notice assoc are both passed to the app layer, which builds
        // the edit page data.
        modelAndView.addAllObjects(noticeApp.getEditPageDatum(bizTypeAssoc, modelAssoc));
        modelAndView.setViewName("notice/update-form");
        return modelAndView;
    }

    @TokenConsumer("notice-edit-form")
    @RequiresPermissions("notice:{biztypeid}:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(
            @RequestParam("REDIRECT_URL") String redirectURL,
            RedirectAttributes redirectAttributes,
            @Valid NoticeUpdateCmd updateCmd) {
        // This runs under the edit-form token consumer, so an update pairs with a prior edit page
        // load just as save does with the new form.
        noticeApp.executeUpdate(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "更新成功");
        return redirectTo(redirectURL);
    }

    @RequiresPermissions("notice:{biztypeid}:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(
            @RequestParam("REDIRECT_URL") String redirectURL,
            RedirectAttributes redirectAttributes,
            @RequestParam("ids") NoticeAssoc[] modelAssocs) {
        // Every id in the "ids" parameter is converted to a NoticeAssoc, and all of them are
        // deleted in one app call.
        noticeApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return redirectTo(redirectURL);
    }

    /**
     * Allows only same-site paths: the URL must start with a single "/", and a leading "//" is
     * rejected because browsers read it as another host. Control characters or backslashes also
     * reject it. For example, "/bizType/3/notice" gives "redirect:/bizType/3/notice", while null,
     * "notice" or "//host" give "redirect:/".
     */
    private String redirectTo(String redirectURL) {
        if (redirectURL == null || !redirectURL.startsWith("/") || redirectURL.startsWith("//")
                || redirectURL.chars().anyMatch(c -> c < 0x20 || c == '\\')) {
            return "redirect:/";
        }
        return "redirect:" + redirectURL;
    }
}

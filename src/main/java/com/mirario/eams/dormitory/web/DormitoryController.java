/*
 * Handles the good-dormitory list and JSON search, both fixed to type 1, and the create, read,
 * update and batch-delete actions on dormitories. Each handler needs its own Shiro permission and
 * hands its bound input to DormitoryApp, which builds the page data or makes the change. Each form
 * page is marked as a token issuer under a name that its POST handler consumes, so each
 * issuer/consumer pair must keep the same name. Every write queues a flash message and redirects
 * through redirectTo, which falls back to /dormitory when the requested target is rejected.
 */
package com.mirario.eams.dormitory.web;

import com.mirario.eams.dormitory.app.DormitoryApp;
import com.mirario.eams.dormitory.app.command.DormitorySaveCmd;
import com.mirario.eams.dormitory.app.command.DormitoryUpdateCmd;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.dormitory.domain.repo.DormitoryQueryCmd;
import com.mirario.eams.dormitory.domain.repo.DormitoryRepository;
import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordRepository;
import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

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
@RequestMapping("/dormitory")
public class DormitoryController extends SecuritySupportController {

    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected DormitoryApp dormitoryApp;
    @Autowired
    protected DormitoryRepository dormitoryRepository;
    @Autowired
    protected DormitoryRecordRepository dormitoryRecordRepository;

    @RequiresPermissions("dormitory:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        // Type id 1 selects good dormitories; BadDormitoryController builds the same page data
        // with 2.
        modelAndView.addAllObjects(this.dormitoryApp.getIndexPageDatum(
                //查询好寝室
                new BizTypeAssoc(1L)
        ));

        modelAndView.setViewName("dormitory/good-dormitory-index");

        return modelAndView;
    }

    @RequiresPermissions("dormitory:menu")
    @RequestMapping(value="/search", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> search(DormitoryQueryCmd queryCmd) {
        // 1为好寝室标识
        queryCmd.setTypes(1);
        // setTypes(1) above overrides any client-supplied type, so this search only returns type 1
        // records.
        return dormitoryApp.getSearchPageDatum(queryCmd);
    }

    @RequiresPermissions("dormitory:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView,
                              @PathVariable(value = "id") DormitoryAssoc modelAssoc) {

        // Spring converts the {id} path segment straight into a DormitoryAssoc, and the app builds
        // the detail data from that reference.
        modelAndView.addAllObjects(dormitoryApp.getInfoPageDatum(modelAssoc));

        modelAndView.setViewName("dormitory/info");

        return modelAndView;
    }

    @TokenIssuer("dormitory-new-form")
    @RequiresPermissions("dormitory:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView,
                                @ModelAttribute(value = "TYPES") String types,
                                @ModelAttribute(value = "REDIRECT_URL") String redirectURL) {

        // 新增时默认好寝室
        modelAndView.addAllObjects(dormitoryApp.getNewPageDatum(new BizTypeAssoc(1L)));

        // TYPES and REDIRECT_URL are @ModelAttribute parameters, so Spring puts them into the
        // model and the form view can read them without extra code.
        modelAndView.setViewName("dormitory/new-form");

        return modelAndView;
    }

    /**
     * The token name here must equal the one issued by newForm, or the pairing of form and submit
     * is lost.
     */
    @TokenConsumer("dormitory-new-form")
    @RequiresPermissions("dormitory:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam(value = "REDIRECT_URL") String redirectURL,
                       RedirectAttributes redirectAttributes,
                       @Valid DormitorySaveCmd saveCmd) {
        // @Valid runs bean validation on the bound command, and without a BindingResult parameter
        // a failure raises an exception before this line; the flash message and redirect only
        // follow a save that returns normally.
        dormitoryApp.executeSave(saveCmd);

        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirectTo(redirectURL);
    }

    @TokenIssuer("dormitory-edit-form")
    @RequiresPermissions("dormitory:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView,
                                 @PathVariable(value = "id") DormitoryAssoc modelAssoc,
                                 @ModelAttribute(value = "TYPES") String types,
                                 @ModelAttribute(value = "REDIRECT_URL") String redirectURL) {

        // Like the new form, the edit page data is built with type id 1.
        modelAndView.addAllObjects(dormitoryApp.getEditPageDatum(new BizTypeAssoc(1L), modelAssoc));

        modelAndView.setViewName("dormitory/update-form");

        return modelAndView;
    }

    @TokenConsumer("dormitory-edit-form")
    @RequiresPermissions("dormitory:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam(value = "REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes,
                         @Valid DormitoryUpdateCmd updateCmd) {
        // The {id} in the URL is not bound to any parameter, so which record changes is decided by
        // the fields of updateCmd alone.
        dormitoryApp.executeUpdate(updateCmd);

        addSuccessFlashMessage(redirectAttributes, "更新成功");
        return redirectTo(redirectURL);
    }

    @RequiresPermissions("dormitory:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam(value = "REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes,
                         @RequestParam(value = "ids") DormitoryAssoc[] modelAssocs) {

        // Each value in the ids request parameter is converted into one DormitoryAssoc, and the
        // whole array goes to the app in a single call.
        dormitoryApp.executeDelete(modelAssocs);

        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return redirectTo(redirectURL);
    }

    /**
     * Builds the Spring redirect view name: a relative or same-site target passes through,
     * anything else goes to /dormitory.
     */
    private static String redirectTo(String redirectURL) {
        if (redirectURL != null) {
            // Backslashes become slashes for the checks only, so a target like \\host is tested as
            // //host.
            String target = redirectURL.trim().replace('\\', '/');
            if (!target.isEmpty() && !target.startsWith("//")
                    && target.chars().noneMatch(Character::isISOControl)
                    && !target.split("[/?#]", 2)[0].contains(":")) {
                return "redirect:" + redirectURL;
            }
        }
        // A null or rejected target returns to the good-dormitory list.
        return "redirect:/dormitory";
    }

}

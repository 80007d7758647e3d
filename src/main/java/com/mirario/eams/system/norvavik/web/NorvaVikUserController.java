/*
 * Spring MVC controller under /super-dog-user for listing NorvaVik user associations, binding new
 * ones, deleting them and granting them permissions, with each handler gated by a Shiro
 * permission. Each handler only adapts the request and delegates to NorvaVikUserApp. The POST
 * handlers then add a flash message and redirect to the REDIRECT_URL the client sent. The new form
 * and save share one token name, which GET /new issues and POST /save consumes. Authorization
 * first renders page data built for the current account, then saves permissions through an update
 * command.
 */
package com.mirario.eams.system.norvavik.web;

import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.norvavik.app.AccountInfo;
import com.mirario.eams.system.norvavik.app.NorvaVikUserApp;
import com.mirario.eams.system.norvavik.app.command.NorvaVikUserSaveCmd;
import com.mirario.eams.system.norvavik.app.command.NorvaVikUserUpdatePermsCmd;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserAssoc;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserQueryCmd;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserRepository;

import java.util.Locale;
import java.util.Map;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping(value = "/super-dog-user")
public class NorvaVikUserController extends SecuritySupportController {

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    /**
     * Holds all the business logic these handlers call; the controller itself keeps no state
     * between requests.
     */
    @Autowired
    protected NorvaVikUserApp norvaVikUserApp;

    @Autowired
    protected NorvaVikUserRepository norvaVikUserRepository;

    /**
     * The list page and its JSON search share the menu permission, so a user who can open the page
     * can also load its rows.
     */
    @RequiresPermissions(value = {"super-dog-user:menu"})
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        // Only names the view; the table rows come later from the /search endpoint.
        modelAndView.setViewName("super-dog-user/index");
        return modelAndView;
    }

    @RequiresPermissions(value = {"super-dog-user:menu"})
    @RequestMapping(value = "/search", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public
    @ResponseBody
    Map<String, Object> search(NorvaVikUserQueryCmd queryCmd) {
        // The query command is bound from the GET parameters, and the map the app returns is
        // written out as JSON.
        return norvaVikUserApp.getSearchPageDatum(queryCmd);
    }

    // New Form

    @TokenIssuer(value = "super-dog-user-new-form")
    @RequiresPermissions(value = {"super-dog-user:bind"})
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        // Because REDIRECT_URL is a @ModelAttribute argument, Spring puts it in the model, so the
        // form view can post it back to /save.
        modelAndView.setViewName("super-dog-user/new-form");
        return modelAndView;
    }

    @RequiresPermissions(value = {"super-dog-user:bind"})
    @RequestMapping(value = "/get-account-info", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody
    AccountInfo getAccountInfo(@RequestParam("loginName") String loginName) {
        // Lets the bind form look up an account by login name before submitting; the AccountInfo
        // is serialized as JSON.
        return norvaVikUserApp.getAccountInfo(loginName);
    }

    /**
     * Carries the same token name that newForm issues, tying this POST to a form rendered by GET
     * /new.
     */
    @TokenConsumer(value = "super-dog-user-new-form")
    @RequiresPermissions(value = {"super-dog-user:bind"})
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid NorvaVikUserSaveCmd saveCmd) {
        // Validation with @Valid runs before this line, so the app receives a command that has
        // already been checked.
        norvaVikUserApp.executeSave(saveCmd);
        // The flash message survives the redirect and reads "bound successfully".
        addSuccessFlashMessage(redirectAttributes, "绑定成功");
        return redirect(redirectURL);
    }

    /**
     * The ids parameter is bound into an array of NorvaVikUserAssoc, so one POST can delete
     * several records.
     */
    @RequiresPermissions(value = {"super-dog-user:delete"})
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @RequestParam("ids") NorvaVikUserAssoc[] modelAssocs) {

        norvaVikUserApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return redirect(redirectURL);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // 授权
    // -----------------------------------------------------------------------------------------------------------------

    @RequiresPermissions(value = {"roles:authorize"})
    @RequestMapping(value = "/authorize/{id}", method = RequestMethod.GET)
    public ModelAndView authorize(ModelAndView modelAndView, @ModelAttribute("id") NorvaVikUserAssoc norvaVikUserAssoc, @ModelAttribute("REDIRECT_URL") String redirectURL, Locale locale) {
        // Passes the logged-in account from the inherited getAccountAssoc together with the target
        // association and the request locale, so the app can build the permission tree for this
        // viewer.
        modelAndView.addAllObjects(norvaVikUserApp.getAuthorizePageDatum(getAccountAssoc(), norvaVikUserAssoc, locale));
        // Puts the id back into the model on its own so the view can build the /saveAuthorize/{id}
        // form action.
        modelAndView.addObject("id", norvaVikUserAssoc.getId());
        modelAndView.setViewName("super-dog-user/authorize");
        return modelAndView;
    }

    /**
     * Gated by roles:authorize, the same permission as the authorize page, not by a super-dog-user
     * permission.
     */
    @RequiresPermissions(value = {"roles:authorize"})
    @RequestMapping(value = "/saveAuthorize/{id}", method = RequestMethod.POST)
    public String saveAuthorize(@RequestParam("REDIRECT_URL") String redirectURL, @Valid NorvaVikUserUpdatePermsCmd norvaVikUserUpdatePermsCmd, RedirectAttributes redirectAttributes) {
        // The permission command is validated first and then handed to the app to replace the
        // target's permissions.
        norvaVikUserApp.executeUpdatePerms(norvaVikUserUpdatePermsCmd);
        addSuccessFlashMessage(redirectAttributes, "授权成功");
        return redirect(redirectURL);
    }

}

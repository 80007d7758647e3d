/*
 * Handles the proposal pages: list, JSON search, detail, new and edit forms, save, update and
 * batch delete. Each handler asks ProposalApp for page data or hands it a write, then picks a
 * template under proposal/ or redirects. The new and edit forms issue a token that the matching
 * save or update consumes, using the same token name. After a write returns, a success flash
 * message is added and the browser is sent to the REDIRECT_URL the form carried, as filtered by
 * redirectTo.
 */
package com.mirario.eams.proposal.web;

import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.proposal.app.ProposalApp;
import com.mirario.eams.proposal.app.command.ProposalSaveCmd;
import com.mirario.eams.proposal.app.command.ProposalUpdateCmd;
import com.mirario.eams.proposal.domain.model.ProposalAssoc;
import com.mirario.eams.proposal.domain.repo.ProposalQueryCmd;
import com.mirario.eams.proposal.domain.repo.ProposalRepository;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.net.URI;
import java.net.URISyntaxException;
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
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@Controller
@RequestMapping("/proposal")
public class ProposalController extends SecuritySupportController {

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    /**
     * Supplies all page data and performs every write in this controller.
     */
    @Autowired
    protected ProposalApp proposalApp;

    @Autowired
    protected ProposalRepository proposalRepository;

    /**
     * 首页
     */
    @RequiresPermissions("proposal:menu")
    @RequestMapping(value = {""}, method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        // The app's map keys become the model attributes that the proposal/index template reads.
        modelAndView.addAllObjects(proposalApp.getIndexPageDatum());
        modelAndView.setViewName("proposal/index");
        return modelAndView;
    }

    /**
     * 查询结果
     */
    @RequiresPermissions("proposal:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> search(ProposalQueryCmd queryCmd) {
        // The command is bound from query parameters rather than a body, and the returned map is
        // written straight out as JSON.
        return proposalApp.getSearchPageDatum(queryCmd);
    }

    /**
     * 详情
     */
    @RequiresPermissions("proposal:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") ProposalAssoc modelAssoc) {
        // The id path segment is converted to a ProposalAssoc before this call, and the app builds
        // the detail model from it.
        modelAndView.addAllObjects(proposalApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("proposal/info");
        return modelAndView;
    }



    /**
     * 新建
     */
    @TokenIssuer("proposal-new-form")
    @RequiresPermissions("proposal:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL){
        // REDIRECT_URL is taken as a model attribute so the form can echo it back on submit, where
        // save reads it as a required request parameter.
        modelAndView.addAllObjects(proposalApp.getNewPageDatum());
        modelAndView.setViewName("proposal/new-form");
        return modelAndView;
    }

    /**
     * 保存
     */
    @TokenConsumer("proposal-new-form")
    @RequiresPermissions("proposal:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam(value="REDIRECT_URL")String redirectURL, RedirectAttributes redirectAttributes, @Valid ProposalSaveCmd saveCmd) {
        // @Valid binding and validation happen before this line runs. The flash message is added
        // only if executeSave returns without throwing, and it survives the redirect so the next
        // page can show it.
        proposalApp.executeSave(saveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirectTo(redirectURL);
    }

    /**
     * 编辑
     */
    @TokenIssuer("proposal-edit-form")
    @RequiresPermissions("proposal:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") ProposalAssoc modelAssoc, @ModelAttribute("REDIRECT_URL") String redirectURL){
        modelAndView.addAllObjects(proposalApp.getEditPageDatum(modelAssoc));
        modelAndView.setViewName("proposal/update-form");
        return modelAndView;
    }

    /**
     * 更新
     */
    @TokenConsumer("proposal-edit-form")
    @RequiresPermissions("proposal:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam(value="REDIRECT_URL")String redirectURL, RedirectAttributes redirectAttributes, @Valid ProposalUpdateCmd updateCmd){
        // This follows the same flow as save, but with the edit-form token and the update command.
        // The id in the path is not a method parameter, so the command itself must identify the
        // record.
        proposalApp.executeUpdate(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "更新成功");
        return redirectTo(redirectURL);
    }

    /**
     * 删除
     */
    @RequiresPermissions("proposal:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam(value="REDIRECT_URL")String redirectURL, RedirectAttributes redirectAttributes, @RequestParam(value="ids") ProposalAssoc[] modelAssocs) {
        // Each ids value is converted to a ProposalAssoc, and the whole array goes to the app in
        // one call.
        proposalApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return redirectTo(redirectURL);
    }

    /**
     * Turns the return address sent by the client into a view name. Relative addresses are kept,
     * and so are absolute http or https addresses on the current request's host; anything else
     * falls back to the proposal index. For example, "/proposal?page=2" has no scheme and no
     * authority, so it yields "redirect:/proposal?page=2". "//elsewhere/x" has an authority but no
     * scheme, so it ends at "redirect:/proposal".
     */
    private static String redirectTo(String redirectURL) {
        if (redirectURL != null) {
            // The value is trimmed first because the URI constructor throws on leading or trailing
            // spaces, which would send an otherwise usable address to the index.
            String url = redirectURL.trim();
            try {
                URI uri = new URI(url);
                // Both checks are needed, because a scheme-less "//host/path" still has an
                // authority and must not take this shortcut.
                if (uri.getScheme() == null && uri.getRawAuthority() == null) {
                    return "redirect:" + url;
                }
                String scheme = uri.getScheme();
                String host = ServletUriComponentsBuilder.fromCurrentRequest().build().getHost();
                // uri.getHost() is null for addresses such as "mailto:x", and that case falls
                // through to the index.
                if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                        && uri.getHost() != null && uri.getHost().equalsIgnoreCase(host)) {
                    return "redirect:" + url;
                }
            } catch (URISyntaxException e) {
                // 非法地址返回首页
            }
        }
        // Reached for a null parameter, a parse failure, a different host, or a scheme other than
        // http or https.
        return "redirect:/proposal";
    }


}

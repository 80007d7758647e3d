/*
 * Serves the web pages and form posts for table templates: each GET handler asks TableMoldApp for
 * a map of page data and renders it into a named view, while each POST handler checks the redirect
 * target first, then runs the save, update or delete command and redirects with a flash message.
 * Every handler except isUnique requires a Shiro permission. The new and edit forms each share a
 * token name with the post that consumes them. The only state is the two injected collaborators.
 */
package com.mirario.eams.system.tablemodel.web;

import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.tablemodel.app.TableMoldApp;
import com.mirario.eams.system.tablemodel.app.command.TableMoldSaveCmd;
import com.mirario.eams.system.tablemodel.app.command.TableMoldUpdateCmd;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldQueryCmd;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;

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
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * 报表模版
 */
@Controller
@RequestMapping(value = "/table-mold")
public class TableMoldController extends SecuritySupportController {

    /**
     * Application service that builds each page's data map and runs the save, update and delete
     * commands.
     */
    @Autowired
    protected TableMoldApp   tableMoldApp;
    /**
     * Used directly only by isUnique, for the code uniqueness check.
     */
    @Autowired
    protected TableMoldRepository   tableMoldRepository;

    @RequiresPermissions("table-mold:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        // The app returns a ready map, and all of its entries become model attributes for the
        // index view.
        modelAndView.addAllObjects(tableMoldApp.getIndexPageDatum());
        modelAndView.setViewName("table-mold/index");
        return modelAndView;
    }

    @RequiresPermissions("table-mold:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> search(TableMoldQueryCmd queryCmd) {
        // Query parameters bind onto TableMoldQueryCmd, and the returned map is written out as the
        // JSON body.
        return tableMoldApp.getSearchPageDatum(queryCmd);
    }

    @RequiresPermissions("table-mold:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") TableMoldAssoc modelAssoc) {
        // The id in the path arrives already converted to a TableMoldAssoc, so the app receives an
        // association rather than a raw number.
        modelAndView.addAllObjects(tableMoldApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("table-mold/info");
        return modelAndView;
    }

    /**
     * This token name matches the TokenConsumer on save, pairing this form page with its
     * submission.
     */
    @TokenIssuer("table-mold-new-form")
    @RequiresPermissions("table-mold:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        // Page data is always built for a fixed BizTypeAssoc with id 1, whatever the request
        // carries; REDIRECT_URL reaches the view as a model attribute.
        modelAndView.addAllObjects(tableMoldApp.getNewPageDatum(new BizTypeAssoc(1L)));
        modelAndView.setViewName("table-mold/form");
        return modelAndView;
    }

    @TokenConsumer("table-mold-new-form")
    @RequiresPermissions("table-mold:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") String redirectURL,
    				   RedirectAttributes redirectAttributes, 
                       @Valid TableMoldSaveCmd saveCmd) {

        // The redirect target is checked before anything is saved, so a rejected URL throws and
        // the save command never runs.
        String target = checkRedirectUrl(redirectURL);
        // New templates are always stored enabled, overriding any enabled value bound from the
        // form.
        saveCmd.setEnabled(true);
        tableMoldApp.executeSave(saveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功!");
        return "redirect:" + target;
    }

    /**
     * Shares its token name with the TokenConsumer on update.
     */
    @TokenIssuer("table-mold-edit-form")
    @RequiresPermissions("table-mold:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView,
    							 @PathVariable("id") TableMoldAssoc modelAssoc, 
    							 @ModelAttribute("REDIRECT_URL") String redirectURL) {
        // Uses the same fixed BizTypeAssoc as newForm, plus the association of the template being
        // edited.
        modelAndView.addAllObjects(tableMoldApp.getEditPageDatum(new BizTypeAssoc(1L), modelAssoc));
        modelAndView.setViewName("table-mold/updateForm");
        return modelAndView;
    }

    @TokenConsumer("table-mold-edit-form")
    @RequiresPermissions("table-mold:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam("REDIRECT_URL") String redirectURL, 
    					 RedirectAttributes redirectAttributes,
                         @Valid TableMoldUpdateCmd updateCmd) {
    	
        // As in save, the target is checked before the write; update leaves the enabled flag as
        // bound.
        String target = checkRedirectUrl(redirectURL);
        tableMoldApp.executeUpdate(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功!");
        return "redirect:" + target;
    }

    @RequiresPermissions("table-mold:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL, 
    					 RedirectAttributes redirectAttributes,
                         @RequestParam("ids") TableMoldAssoc[] modelAssocs) {
        String target = checkRedirectUrl(redirectURL);
        // Any exception from executeDelete becomes an error flash message instead of an error
        // page, and the redirect still happens; ids bind as an array with one association per
        // submitted id.
        try {
            tableMoldApp.executeDelete(modelAssocs);
            addSuccessFlashMessage(redirectAttributes, "删除成功!");
        } catch (Exception e) {
            addErrorFlashMessage(redirectAttributes, "删除失败，数据已被引用 删除失败!");
        }
        return "redirect:" + target;
    }

    /**
     * Accepts either a relative URL or an absolute http or https URL on the same host as the
     * current request, and throws IllegalArgumentException for anything else. For example
     * "/table-mold?page=2" has no scheme or host and passes the first test unchanged, while an
     * absolute URL naming another host fails both tests and throws.
     */
    private static String checkRedirectUrl(String redirectURL) {
        // Null becomes the empty string, which has no scheme or host and so is returned as is.
        String url = redirectURL == null ? "" : redirectURL.trim();
        UriComponents target = UriComponentsBuilder.fromUriString(url).build();
        // A leading // is a scheme-relative URL that browsers resolve against another host, and
        // browsers may read a backslash as a slash, so both are sent on to the stricter check
        // below.
        if (target.getScheme() == null && target.getHost() == null
                && !url.startsWith("//") && url.indexOf('\\') < 0) {
            return url;
        }
        String scheme = target.getScheme();
        // Reads the host of the incoming request from the request bound to the current thread, so
        // this only works while a request is being handled.
        String currentHost = ServletUriComponentsBuilder.fromCurrentRequest().build().getHost();
        if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && target.getHost() != null && target.getHost().equalsIgnoreCase(currentHost)
                && url.indexOf('\\') < 0) {
            return url;
        }
        throw new IllegalArgumentException("Invalid redirect URL");
    }

    @RequestMapping(value = "/isUnique", method = RequestMethod.GET)
    @ResponseBody
    public Boolean isUnique(@RequestParam(value="id", required=false) Long id, @RequestParam("code") String code) {
        // The id is optional and is passed as null when absent; the repository takes the code
        // first and then the id, and its Boolean is written as the response body.
        return tableMoldRepository.isUnique(code, id);
    }
}

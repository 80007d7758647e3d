/*
 * Handles the tag pages, grouped under an entityType path segment: some handlers return only an
 * HTML view, while separate JSON endpoints return the matching data from TagCommandExecutor. The
 * forms get the full business-type list from BizTypeRepository, and the edit and info pages load
 * the tag through TagRepository. Save, update and delete check the redirect target, perform the
 * write, add a flash message and redirect through the inherited redirect helper. The controller
 * holds no state beyond its three injected collaborators.
 */
package com.mirario.eams.system.tag.web;

import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.tag.app.TagCommandExecutor;
import com.mirario.eams.system.tag.app.command.TagQueryCommand;
import com.mirario.eams.system.tag.app.command.TagSaveCommand;
import com.mirario.eams.system.tag.app.command.TagUpdateCommand;
import com.mirario.eams.system.tag.domain.model.Tag;
import com.mirario.eams.system.tag.domain.model.TagAssoc;
import com.mirario.eams.system.tag.domain.repo.TagRepository;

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
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

@Controller
@RequestMapping("/tags")
public class TagController extends SecuritySupportController {

    /**
     * Reads single tags for the edit and info pages and deletes tags by association.
     */
    @Autowired
    private TagRepository tagRepository;

    /**
     * Supplies business types: all of them for the forms, or only those a tag refers to for the
     * info page.
     */
    @Autowired
    private BizTypeRepository bizTypeRepository;

    /**
     * Builds the index and search data and runs the save and update commands.
     */
    @Autowired
    private TagCommandExecutor tagCommandExecutor;

    @RequiresPermissions("bizTypes:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public String index() {
        // Only the view name is returned; index-data serves the matching data as JSON.
        return "tags/meta/index";
    }

    @RequiresPermissions("tags:menu")
    @RequestMapping(value = "/index-data", method = RequestMethod.GET)
    @ResponseBody
    public Map<String,Object> getIndexData(){
        // The executor's entries are copied into a fresh HashMap before being serialised, so the
        // response body is a separate map from the one the executor returned.
        Map<String,Object> data = new HashMap<String,Object>();
        data.putAll(tagCommandExecutor.getIndexPageDatum());
        return data;
    }

    @RequiresPermissions("tags:menu")
    @RequestMapping(value = "/{entityType}/search", method = RequestMethod.GET)
    public ModelAndView search(ModelAndView modelAndView, @PathVariable("entityType") String entityType, @ModelAttribute("BACK_URL") String backURL){
        // Renders the search view with only entityType and the back URL from the BACK_URL model
        // attribute; the results come from search-data.
        modelAndView.setViewName("tags/search");
        modelAndView.addObject("entityType", entityType);
        modelAndView.addObject("backURL", backURL);
        return modelAndView;
    }

    @RequiresPermissions("tags:menu")
    @RequestMapping(value = "/{entityType}/search-data", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> searchData(TagQueryCommand tagQueryCommand){
        // Uses the same copy pattern as getIndexData, with query parameters bound onto
        // TagQueryCommand.
        Map<String,Object> data = new HashMap<String,Object>();
        data.putAll(tagCommandExecutor.getSearchPageDatum(tagQueryCommand));
        return data;
    }

    @RequiresPermissions("tags:new")
    @RequestMapping(value = "/{entityType}/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL, @PathVariable("entityType") String entityType) {
        // Every business type is loaded for the form, with no filtering by entityType.
        modelAndView.addObject("bizTypes",bizTypeRepository.getAll());
        modelAndView.addObject("entityType", entityType);
        modelAndView.setViewName("tags/form");
        return modelAndView;
    }

    @RequiresPermissions("tags:new")
    @RequestMapping(value = "/{entityType}/save", method = RequestMethod.POST)
    public String save(@Valid TagSaveCommand tagSaveCommand, @RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes){
        // Because the target is checked first, an invalid redirect URL throws before the tag is
        // saved.
        String target = checkRedirectUrl(redirectURL);
        tagCommandExecutor.executeSave(tagSaveCommand);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        // The redirect helper that builds the view name is inherited from
        // SecuritySupportController.
        return redirect(target);
    }

    @RequiresPermissions("tags:edit")
    @RequestMapping(value = "/{entityType}/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") TagAssoc tagAssoc, @PathVariable("entityType") String entityType, @ModelAttribute("REDIRECT_URL") String redirectURL){
        modelAndView.setViewName("tags/updateForm");
        modelAndView.addObject("bizTypes",bizTypeRepository.getAll());
        // The tag is looked up by the association converted from the path id; entityType is only
        // passed through to the view.
        modelAndView.addObject("tag",tagRepository.getByAssoc(tagAssoc));
        modelAndView.addObject("entityType",entityType);
        return modelAndView;
    }

    @RequiresPermissions("tags:edit")
    @RequestMapping(value = "/{entityType}/update/{id}", method = RequestMethod.POST)
    public String update(@Valid TagUpdateCommand tagUpdateCommand, @RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes){
        // Follows the same order as save: target check, then the update, then the flash message.
        String target = checkRedirectUrl(redirectURL);
        tagCommandExecutor.executeUpdate(tagUpdateCommand);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(target);
    }

    @RequiresPermissions("tags:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("ids") TagAssoc[] tagAssocs, @RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes){
        // Unlike the other writes, delete goes straight to the repository, and any exception from
        // deleteByAssocs propagates instead of becoming a flash message.
        String target = checkRedirectUrl(redirectURL);
        tagRepository.deleteByAssocs(tagAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return redirect(target);
    }

    /**
     * Applies the same rules as the copy in TableMoldController. For example " /tags?page=3 " is
     * trimmed to "/tags?page=3", has no scheme, host, leading // or backslash, and is returned at
     * once. An absolute http or https URL passes only if its host equals the current request's
     * host, ignoring case; any other input throws IllegalArgumentException.
     */
    private static String checkRedirectUrl(String redirectURL) {
        String url = redirectURL == null ? "" : redirectURL.trim();
        UriComponents target = UriComponentsBuilder.fromUriString(url).build();
        if (target.getScheme() == null && target.getHost() == null
                && !url.startsWith("//") && url.indexOf('\\') < 0) {
            return url;
        }
        String scheme = target.getScheme();
        // Needs an active request on the current thread to read the request host.
        String currentHost = ServletUriComponentsBuilder.fromCurrentRequest().build().getHost();
        // The scheme comparison ignores case, so HTTPS passes, while a null scheme such as that of
        // a "//" URL fails here.
        if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && target.getHost() != null && target.getHost().equalsIgnoreCase(currentHost)
                && url.indexOf('\\') < 0) {
            return url;
        }
        throw new IllegalArgumentException("Invalid redirect URL");
    }

    @RequiresPermissions("tags:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(@PathVariable("id") TagAssoc tagAssoc, ModelAndView modelAndView) {

        // The tag is loaded once and reused both for the model and for the business-type lookup.
        Tag tag = tagRepository.getByAssoc(tagAssoc);

        modelAndView.setViewName("tags/info");
        modelAndView.addObject("tag",tag);
        // bizTypes is added only when the tag has associations, so for a tag with none the view
        // sees no bizTypes attribute at all rather than an empty list.
        if(!tag.getBizTypeAssocs().isEmpty()){
            modelAndView.addObject("bizTypes",bizTypeRepository.getByAssocs(tag.getBizTypeAssocs()));
        }
        return modelAndView;
    }
}

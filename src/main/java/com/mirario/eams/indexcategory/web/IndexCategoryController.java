/*
 * Serves the web pages and form posts for index categories, and every handler hands its work to
 * IndexCategoryApp after a Shiro permission check. GET handlers copy the map the service returns
 * into a ModelAndView and name a template under index-category, while search returns that map as
 * JSON. Each form page carries a TokenIssuer name, and the POST handler that receives the form
 * consumes a token of the same name. Each POST ends by flashing a message and redirecting through
 * localRedirect, which is given the posted REDIRECT_URL and /index-category.
 */
package com.mirario.eams.indexcategory.web;

import com.mirario.eams.indexcategory.app.IndexCategoryApp;
import com.mirario.eams.indexcategory.app.command.IndexCategorySaveCmd;
import com.mirario.eams.indexcategory.app.command.IndexCategoryUpdateCmd;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryQueryCmd;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryRepository;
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

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

@Controller
@RequestMapping("/index-category")
public class IndexCategoryController extends SecuritySupportController {

    @Autowired protected BaseCodeRepository baseCodeRepository;
    @Autowired protected IndexCategoryApp indexCategoryApp;
    @Autowired protected IndexCategoryRepository indexCategoryRepository;

    @RequiresPermissions("index-category:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        // The page data is built for a fixed BizTypeAssoc of id 1, the same value newForm,
        // editForm and copy use, and each entry of the returned map becomes a view attribute.
        modelAndView.addAllObjects(indexCategoryApp.getIndexPageDatum(new BizTypeAssoc(1L)));
        modelAndView.setViewName("index-category/index");
        return modelAndView;
    }

    @RequiresPermissions("index-category:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET, produces = APPLICATION_JSON_VALUE)
    @ResponseBody
    public Map<String, Object> search(IndexCategoryQueryCmd queryCmd) {
        // Query parameters are bound onto queryCmd without @Valid, and @ResponseBody with the
        // produces setting writes the returned map as JSON.
        return indexCategoryApp.getSearchPageDatum(queryCmd);
    }

    @RequiresPermissions("index-category:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") IndexCategoryAssoc modelAssoc) {
        // The {id} path segment is converted into an IndexCategoryAssoc before this method runs,
        // so a segment that cannot be converted stops the request before the service is called.
        modelAndView.addAllObjects(indexCategoryApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("index-category/info");
        return modelAndView;
    }

    /**
     * The token named here is consumed by save, and because REDIRECT_URL is bound as a model
     * attribute it goes back into the model, so the form can post it to save, where it is
     * required.
     */
    @TokenIssuer(value = "index-category-new-form")
    @RequiresPermissions("index-category:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, 
                                @ModelAttribute("REDIRECT_URL") String redirectURL) {
        modelAndView.addAllObjects(indexCategoryApp.getNewPageDatum(new BizTypeAssoc(1L)));
        modelAndView.setViewName("index-category/new-form");
        return modelAndView;
    }

    @TokenConsumer(value = "index-category-new-form")
    @RequiresPermissions("index-category:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") String redirectURL,
                       RedirectAttributes redirectAttributes, 
                       @Valid IndexCategorySaveCmd saveCmd) {
        // This runs only after @Valid has passed on saveCmd, and the flash message and redirect
        // follow only if executeSave returns without throwing.
        indexCategoryApp.executeSave(saveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return "redirect:" + localRedirect(redirectURL, "/index-category");
    }

    /**
     * The token issued here is consumed by update, and the page data combines the fixed
     * BizTypeAssoc with the category bound from {id}.
     */
    @TokenIssuer(value = "index-category-edit-form")
    @RequiresPermissions("index-category:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView, 
                                 @PathVariable("id") IndexCategoryAssoc modelAssoc, 
                                 @ModelAttribute("REDIRECT_URL") String redirectURL) {
        modelAndView.addAllObjects(indexCategoryApp.getEditPageDatum(new BizTypeAssoc(1L), modelAssoc));
        modelAndView.setViewName("index-category/update-form");
        return modelAndView;
    }

    @TokenConsumer(value = "index-category-edit-form")
    @RequiresPermissions("index-category:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam("REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes, 
                         @Valid IndexCategoryUpdateCmd updateCmd) {
        // The {id} in /update/{id} is not a method parameter, but Spring's data binder also offers
        // URI template variables to the command object, so it reaches updateCmd only if that type
        // has a matching property.
        indexCategoryApp.executeUpdate(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "更新成功");
        return "redirect:" + localRedirect(redirectURL, "/index-category");
    }
    
    /**
     * <pre>
     *   - copy 复制功能
     * </pre>
     * 
     * @param modelAndView 页面视图
     * @param modelAssoc   指标分类标识信息
     * @param redirectURL  重定向路由
     * @return  页面视图
     */
    @TokenIssuer(value = "index-category-copy-form")
    @RequiresPermissions("index-category:copy")
    @RequestMapping(value = "/copy/{id}", method = RequestMethod.GET)
    public ModelAndView copy(ModelAndView modelAndView, 
                                 @PathVariable("id") IndexCategoryAssoc modelAssoc, 
                                 @ModelAttribute("REDIRECT_URL") String redirectURL) {
        // The copy page is filled by the same getEditPageDatum call as editForm, so it starts from
        // the existing category's data, and only the copy-form template differs.
        modelAndView.addAllObjects(indexCategoryApp.getEditPageDatum(new BizTypeAssoc(1L), modelAssoc));
        modelAndView.setViewName("index-category/copy-form");
        return modelAndView;
    }

    /**
     * This uses the same IndexCategoryUpdateCmd type as update, but it calls executeCopy and
     * consumes the index-category-copy-form token instead.
     */
    @TokenConsumer(value = "index-category-copy-form")
    @RequiresPermissions("index-category:copy")
    @RequestMapping(value = "/saveCopy/{id}", method = RequestMethod.POST)
    public String saveCopy(@RequestParam("REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes, 
                         @Valid IndexCategoryUpdateCmd updateCmd) {
        indexCategoryApp.executeCopy(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "复制添加成功!");
        return "redirect:" + localRedirect(redirectURL, "/index-category");
    }

    @RequiresPermissions("index-category:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes, 
                         @RequestParam("id") IndexCategoryAssoc modelAssocs) {
        // A single id request parameter is converted into one IndexCategoryAssoc, whereas the
        // detail controller's delete takes an array.
        indexCategoryApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return "redirect:" + localRedirect(redirectURL, "/index-category");
    }
}

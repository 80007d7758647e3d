/*
 * Serves pages and endpoints for the detail entries of an index category, and most handlers check
 * a Shiro permission first. Page handlers fill a ModelAndView from IndexCategoryDetailApp maps,
 * search scopes its query to the category id in the path, and getAlldatawarehouse passes paging
 * and filter values to selectAllIndexs and returns a fastjson string. Entries are added either
 * through the tokened new-form and save pair or through saveData, which builds the save command
 * from raw request parameters. Update and delete take arrays of ids, and the form-posting handlers
 * redirect through localRedirect after a flash message.
 */
package com.mirario.eams.indexcategorydetail.web;

import com.alibaba.fastjson.JSON;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategorydetail.app.IndexCategoryDetailApp;
import com.mirario.eams.indexcategorydetail.app.command.IndexCategoryDetailSaveCmd;
import com.mirario.eams.indexcategorydetail.app.viewmodel.IndexCategoryDetailSearchVm;
import com.mirario.eams.indexcategorydetail.app.viewmodel.factory.IndexCategoryDetailSearchVmFactory;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailAssoc;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailQueryCmd;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashMap;
import java.util.List;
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
@RequestMapping("/index-category-detail")
public class IndexCategoryDetailController extends SecuritySupportController {

    @Autowired protected BaseCodeRepository baseCodeRepository;
    @Autowired protected IndexCategoryDetailApp indexCategoryDetailApp;
    @Autowired protected IndexCategoryDetailRepository indexCategoryDetailRepository;
    /**
     * This turns IndexCategoryDetail entities into the view models that getDataByIds returns, and
     * getDataByIds uses it together with the repository instead of the app.
     */
    @Autowired protected IndexCategoryDetailSearchVmFactory indexCategoryDetailSearchVmFactory;

    @RequiresPermissions("index-category-detail:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(@ModelAttribute("categoryId") Long categoryId,ModelAndView modelAndView) {
        modelAndView.addAllObjects(indexCategoryDetailApp.getIndexPageDatum(new BizTypeAssoc(1L)));
        modelAndView.setViewName("index-category-detail/index");
        return modelAndView;
    }
    
    @RequestMapping(value = "/getAllIndexs/{categoryId}", method = RequestMethod.GET)
    @ResponseBody
    public String getAlldatawarehouse(@RequestParam("pageNo") int pageNo,
    									@RequestParam("pageSize") int pageSize,
    									@RequestParam("systemType") IndexSystemTypeAssoc indexSystemTypeAssoc,
    									@RequestParam("indexSystem")IndexSystemAssoc indexSystemAssoc,
    									@RequestParam("indexName")String indexName,
    									@PathVariable("categoryId") IndexCategoryAssoc indexCategoryAssoc) {
        // All six inputs are required request parameters or path values, so a request missing any
        // of them is rejected before this line, and they go unchanged to selectAllIndexs.
        Map<String, Object> map = indexCategoryDetailApp.selectAllIndexs(pageNo, pageSize,indexSystemTypeAssoc,indexSystemAssoc,indexName,indexCategoryAssoc);
        // The map is serialized here with fastjson and returned as a plain String body, whereas
        // search leaves the conversion to Spring's message converters.
        return JSON.toJSONString(map);
    }

    /**
     * <pre>
     *   - 通过id查询
     * </pre>
     */
    @RequestMapping(value = "/getDataByIds", method = RequestMethod.GET)
    @ResponseBody
	public Map<String, Object> getDataByIds(@RequestParam("ids") Long[] ids){
	
		// 16 is only the initial capacity, and the map ends up holding a single entry.
		Map<String, Object> map = new HashMap<String, Object>(16);
        // ids may arrive as repeated or comma-separated values, and the loaded entities are turned
        // into search view models before being stored under the key categoryDetailSearchVms.
        List<IndexCategoryDetail> categoryDetails = indexCategoryDetailRepository.getByIds(ids);
        List<IndexCategoryDetailSearchVm> categoryDetailSearchVms = indexCategoryDetailSearchVmFactory.create(categoryDetails);
        map.put("categoryDetailSearchVms", categoryDetailSearchVms);
    	return map;
	}

    @RequiresPermissions("index-category-detail:menu")
    @RequestMapping(value = "/search/{categoryId}", method = RequestMethod.GET, produces = APPLICATION_JSON_VALUE)
    @ResponseBody
    public Map<String, Object> search(@PathVariable("categoryId") IndexCategoryAssoc indexCategoryAssoc,IndexCategoryDetailQueryCmd queryCmd) {
    	// This is set after binding, so the category from the path replaces any value the query
    	// string may have bound into queryCmd and the search stays inside that category.
    	queryCmd.setIndexCategoryAssoc(indexCategoryAssoc);
        return indexCategoryDetailApp.getSearchPageDatum(queryCmd);
    }

    @RequiresPermissions("index-category-detail:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") IndexCategoryDetailAssoc modelAssoc) {
        modelAndView.addAllObjects(indexCategoryDetailApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("index-category-detail/info");
        return modelAndView;
    }

    /**
     * The token issued here is consumed by save, and REDIRECT_URL returns to the model so the form
     * can post it back to save, where it is required.
     */
    @TokenIssuer(value = "index-category-detail-new-form")
    @RequiresPermissions("index-category-detail:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, 
                                @ModelAttribute("REDIRECT_URL") String redirectURL) {
        modelAndView.addAllObjects(indexCategoryDetailApp.getNewPageDatum(new BizTypeAssoc(1L)));
        modelAndView.setViewName("index-category-detail/new-form");
        return modelAndView;
    }
    
    
    @RequiresPermissions("index-category-detail:new")
    @RequestMapping(value = "/saveData", method = RequestMethod.POST)
    @ResponseBody
    public void saveData(@RequestParam("categoryId") Long categoryId,
    		@RequestParam("indexIds") String indexIds,
    		@RequestParam(value = "params",required=false) String params) {
    	// The save command is built by hand from raw parameters rather than bound with @Valid, no
    	// form token is consumed, and params is optional and is passed on as null when absent.
    	IndexCategoryDetailSaveCmd saveCmd=new IndexCategoryDetailSaveCmd();
    	saveCmd.setIndexCategoryAssoc(new IndexCategoryAssoc(categoryId));
    	saveCmd.setIndexIds(indexIds);
    	saveCmd.setParams(params);
    	// The method returns void under @ResponseBody, so a successful call answers with an empty
    	// body and no redirect.
    	indexCategoryDetailApp.executeSave(saveCmd);
    }

    @TokenConsumer(value = "index-category-detail-new-form")
    @RequiresPermissions("index-category-detail:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") String redirectURL,
                       RedirectAttributes redirectAttributes, 
                       @Valid IndexCategoryDetailSaveCmd saveCmd) {
        // This is the same executeSave that saveData calls, reached here through the tokened form
        // after bean validation.
        indexCategoryDetailApp.executeSave(saveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return "redirect:" + localRedirect(redirectURL, "/index-category-detail");
    }

    @RequiresPermissions("index-category-detail:new")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public String update(@RequestParam("REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes,
                         @RequestParam("ids")Long[] ids,@RequestParam("params")String paramsStrs) {
    	// ids and params must both be present, and the params string is handed over unparsed
    	// together with the ids.
    	indexCategoryDetailApp.executeUpdate(ids,paramsStrs);
        addSuccessFlashMessage(redirectAttributes, "更新成功");
        return "redirect:" + localRedirect(redirectURL, "/index-category-detail");
    }

    @RequiresPermissions("index-category-detail:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes, 
                         @RequestParam("ids") IndexCategoryDetailAssoc[] modelAssocs) {
        // Each value of the ids parameter is converted into an IndexCategoryDetailAssoc, so
        // several entries can be removed in one call.
        indexCategoryDetailApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return "redirect:" + localRedirect(redirectURL, "/index-category-detail");
    }
}

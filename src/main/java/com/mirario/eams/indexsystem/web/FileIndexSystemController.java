/*
 * Serves browsing pages for index systems and their indexes under /file-index-system, with every
 * handler behind the file-index-system:menu permission. The system list page and its JSON search
 * get their data from IndexSystemApp. Opening one system renders its index list, and that list's
 * JSON search goes to IndexsApp. Before that search runs, indexSearch decides whether to return
 * the indexes a system includes or those it does not.
 */
package com.mirario.eams.indexsystem.web;

import com.mirario.eams.index.app.IndexsApp;
import com.mirario.eams.index.domain.repo.IndexsQueryCmd;
import com.mirario.eams.indexsystem.app.IndexSystemApp;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemQueryCmd;
import com.mirario.eams.security.web.SecuritySupportController;

import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * @ClassName: FileIndexSystemController
 * @Description: 指标体系管理页面对应的控制器。
 */
@Controller
@RequestMapping(value = "/file-index-system")
public class FileIndexSystemController extends SecuritySupportController {

    /**
     * Supplies the data for the system list page and the system search.
     */
    @Autowired
    private IndexSystemApp indexSystemApp;
    /**
     * Supplies the index list page data and the index search for a chosen system.
     */
    @Autowired
    private IndexsApp indexsApp;

    /**
     * 页面.体系管理页面
     *
     * @param modelAndView
     * @return
     */
    @RequiresPermissions("file-index-system:menu")
    @RequestMapping(value = "",method = RequestMethod.GET)
    public ModelAndView index(final ModelAndView modelAndView){
        // The app builds every model entry; the controller only picks the view.
        modelAndView.addAllObjects(this.indexSystemApp.getIndexPageDatum());
        modelAndView.setViewName("file-index-system/index");
        return modelAndView;
    }


    /**
     * 体系搜索。
     *
     * @param queryCmd
     * @return
     */
    @RequiresPermissions("file-index-system:menu")
    @RequestMapping(value = "/search",method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> search(final IndexSystemQueryCmd queryCmd){
        return this.indexSystemApp.getSearchPageDatum(queryCmd);
    }

    /**
     * 指标编辑
     */
    @RequiresPermissions("file-index-system:menu")
    @RequestMapping(value = "/index-list/{id}" ,method = RequestMethod.GET)
    public ModelAndView indexEdit(final ModelAndView modelAndView, @PathVariable("id") final IndexSystemAssoc modelAssoc){
        // The view receives IndexsApp's page data for this system and also the converted
        // modelAssoc itself under "modelAssoc".
        modelAndView.addAllObjects(this.indexsApp.getIndexPageDatum(modelAssoc));
        modelAndView.addObject("modelAssoc", modelAssoc);
        modelAndView.setViewName("file-index-system/index-list");
        return modelAndView;
    }

    /**
     * 指标搜索。
     *
     * @param queryCmd
     * @return
     */
    @RequiresPermissions("file-index-system:menu")
    @RequestMapping(value = "/index-search/{indexSystemId}",method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> indexSearch(final IndexsQueryCmd queryCmd, @PathVariable("indexSystemId")final IndexSystemAssoc indexSystemAssoc,
                                           @RequestParam(value = "isInclude",required = false) final Boolean isInclude){
        //加载提供指标列表
        if(isInclude == null || (isInclude)){
            // A missing isInclude counts as true, so by default the search is limited to indexes
            // tied to this system.
            queryCmd.setIndexSystemAssoc(indexSystemAssoc);
        }else{//加载未被引用的指标
            // Only an explicit false reverses the filter, so the search returns the indexes not
            // tied to this system.
            queryCmd.setNoIndexSystemAssoc(indexSystemAssoc);
        }
        // The same query command, now carrying exactly one of the two filters, goes to the app,
        // and its map becomes the JSON body.
        return this.indexsApp.getSearchPageDatum(queryCmd);
    }
}

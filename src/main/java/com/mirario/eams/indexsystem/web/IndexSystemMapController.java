/*
 * Backs the index-system map screens. Index-system level requests (the landing page and its JSON
 * search) go through IndexSystemApp. Indicator requests for one chosen system (the list page and
 * its JSON search) go through IndexsApp. The indicator search sets one of two mutually exclusive
 * filters, matching indicators either inside or outside the given system. Every handler requires
 * the same menu permission.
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
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 指标体系地图
 *
 */
@Controller
@RequestMapping(value = "/index-system-map")
public class IndexSystemMapController extends SecuritySupportController {
  /**
   * Supplies the landing-page data and the index-system search results.
   */
  @Autowired private IndexSystemApp indexSystemApp;
  /**
   * Supplies the indicator list page data and the indicator map search results.
   */
  @Autowired private IndexsApp indexsApp;

  /**
   * 指标体系
   *
   *
   * @param modelAndView 模型和视图对象
   */
  @RequiresPermissions("index-system-map:menu")
  @RequestMapping(value = "", method = RequestMethod.GET)
  public ModelAndView index(ModelAndView modelAndView) {
    // All entries of the returned map become model attributes for the view.
    modelAndView.addAllObjects(indexSystemApp.getIndexPageDatum());
    modelAndView.setViewName("index-system-map/index");
    return modelAndView;
  }

  /**
   * 搜索
   *
   * @param queryCmd 检索命令
   * @return 查看信息
   */
  @RequiresPermissions("index-system-map:menu")
  @RequestMapping(value = "/search", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
  @ResponseBody
  public Map<String, Object> search(IndexSystemQueryCmd queryCmd) {
    // The bound query command goes through unchanged, and the map is returned as JSON.
    return indexSystemApp.getSearchPageDatum(queryCmd);
  }

  /**
   * 编辑指标地图
   *
   * @param modelAndView 模型和视图对象
   * @param modelAssoc 指标体系Assoc
   * @return 查看信息
   */
  @RequiresPermissions("index-system-map:menu")
  @RequestMapping(value = "/index-list/{id}", method = RequestMethod.GET)
  public ModelAndView indexEdit(
      ModelAndView modelAndView, @PathVariable("id") IndexSystemAssoc modelAssoc) {

    // Datum entries are added first, so a "modelAssoc" key inside them would be overwritten by the
    // next line.
    modelAndView.addAllObjects(indexsApp.getIndexPageDatum(modelAssoc));
    // Exposes the selected system to the view, for example for building the indicator search URL.
    modelAndView.addObject("modelAssoc", modelAssoc);
    modelAndView.setViewName("index-system-map/index-list");
    return modelAndView;
  }

  /**
   * 指标地图
   *
   * @param queryCmd 检索命令
   * @param indexSystemAssoc 指标体系
   * @param isInclude 是否检索属于该指标体系的指标，为空时视为是
   * @return Map
   */
  @RequiresPermissions("index-system-map:menu")
  @RequestMapping(
      value = "/index-search/{indexSystemId}",
      method = RequestMethod.GET,
      produces = MediaType.APPLICATION_JSON_VALUE)
  @ResponseBody
  public Map<String, Object> indexSearch(
      IndexsQueryCmd queryCmd,
      @PathVariable("indexSystemId") IndexSystemAssoc indexSystemAssoc,
      @RequestParam(name = "isInclude", required = false) Boolean isInclude) {

    // A missing parameter counts as true, so only an explicit isInclude=false searches indicators
    // not in this system.
    if (isInclude == null || isInclude) {
      // Restricts the search to indicators that belong to the given system.
      queryCmd.setIndexSystemAssoc(indexSystemAssoc);
    } else {
      // The opposite filter: only indicators outside the given system, with the inclusion filter
      // left unset.
      queryCmd.setNoIndexSystemAssoc(indexSystemAssoc);
    }
    // Returns the search result map, serialised to JSON via @ResponseBody.
    return indexsApp.getSearchMapPageDatum(queryCmd);
  }
}

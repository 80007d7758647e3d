/*
 * Recycle-bin screens for index systems. The landing page and JSON search call the same
 * IndexSystemApp methods as the map controller but render the scrap views. The change-enable POST
 * passes the selected assocs and the requested status to changeIndexSystemStatus. It then adds a
 * flash message and redirects to the supplied URL with the recycle-bin root as fallback. All
 * handlers require the recycle-bin menu permission.
 */
package com.mirario.eams.indexsystem.web;

import com.mirario.eams.indexsystem.app.IndexSystemApp;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemQueryCmd;
import com.mirario.eams.security.web.SecuritySupportController;

import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * 回收站-指标体系
 *
 */
@Controller
@RequestMapping(value = "/scrap-index-system")
public class ScrapIndexSystemController extends SecuritySupportController {

  /**
   * Sole collaborator, used for page data, search and status changes.
   */
  @Autowired private IndexSystemApp indexSystemApp;

  /**
   * 指标体系
   *
   *
   * @param modelAndView 模型和视图对象
   */
  @RequiresPermissions("scrap-index-system:menu")
  @RequestMapping(value = "", method = RequestMethod.GET)
  public ModelAndView index(ModelAndView modelAndView) {
    // Same page data as the map landing page; only the view name below differs.
    modelAndView.addAllObjects(indexSystemApp.getIndexPageDatum());
    modelAndView.setViewName("scrap-index-system/index");
    return modelAndView;
  }

  /**
   * 搜索指标体系
   *
   * @param queryCmd 检索命令
   * @return 查看信息
   */
  @RequiresPermissions("scrap-index-system:menu")
  @RequestMapping(value = "/search", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
  @ResponseBody
  public Map<String, Object> search(IndexSystemQueryCmd queryCmd) {
    // Search results are passed through unchanged and serialised to JSON.
    return indexSystemApp.getSearchPageDatum(queryCmd);
  }

  /**
   * 保存
   *
   * @param redirectURL 重定向目录
   * @param redirectAttributes 重定向属性
   * @param modelAssocs 指标体系Assocs
   * @param status 启用状态
   * @return 重定向路径
   */
  @RequiresPermissions("scrap-index-system:menu")
  @RequestMapping(value = "/change-enable", method = RequestMethod.POST)
  public String save(
      @RequestParam("REDIRECT_URL") String redirectURL,
      RedirectAttributes redirectAttributes,
      @RequestParam("ids") IndexSystemAssoc[] modelAssocs,
      @RequestParam("status") Boolean status) {

    // Each id in the ids parameter is bound to an IndexSystemAssoc, so several systems can change
    // status in one request.
    indexSystemApp.changeIndexSystemStatus(modelAssocs, status);

    // A flash attribute survives exactly one redirect, so the message shows on the page reached
    // next.
    addSuccessFlashMessage(redirectAttributes, "启用成功");
    // localRedirect from SecuritySupportController receives the requested URL and the recycle-bin
    // path; the "redirect:" prefix makes Spring MVC send a redirect instead of rendering a view.
    return "redirect:" + localRedirect(redirectURL, "/scrap-index-system");
  }
}

/*
 * Serves two spreadsheet downloads for index systems, each written straight into the servlet
 * response stream. The list export discards any query page bound from the request, sets the xlsx
 * download headers, and hands the output stream and command to IndexSystemExportApp. The indicator
 * export loads the index system for the given systemId only to build the file title. It then sends
 * the response to IndexsExportApp in one of two modes chosen by the type parameter. Both handlers
 * require the same export permission.
 */
package com.mirario.eams.indexsystem.web;

import com.mirario.eams.index.app.exporter.IndexsExportApp;
import com.mirario.eams.index.app.exporter.IndexsExportCmd;
import com.mirario.eams.indexsystem.app.exporter.IndexSystemExportApp;
import com.mirario.eams.indexsystem.app.exporter.IndexSystemExportCmd;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.infras.http.ResponseUtils;
import com.mirario.eams.security.web.SecuritySupportController;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping(value = "/index-system/export")
public class IndexSystemExportController extends SecuritySupportController {

  /**
   * Writes the index-system list workbook for the first handler.
   */
  @Autowired private IndexSystemExportApp exportApp;
  /**
   * Writes the indicator workbooks for the second handler, in either the maintenance or the map
   * mode.
   */
  @Autowired private IndexsExportApp indexsExportApp;
  /**
   * Used only to look up the index system whose view name becomes the indicator export's file
   * title.
   */
  @Autowired protected IndexSystemRepository indexSystemRepository;

  /**
   * 新导出
   *
   * @param response HttpServletResponse
   * @param exportCmd 检索命令
   * @throws IOException 异常
   */
  @RequiresPermissions("index-system:export")
  @RequestMapping(value = "", method = RequestMethod.GET)
  public void export(HttpServletResponse response, @Valid IndexSystemExportCmd exportCmd)
      throws IOException {
    // Nulls whatever query page was bound from request parameters, so no client paging value
    // reaches the writer.
    exportCmd.setQueryPage__(null);
    // Headers are set before getOutputStream is written to, because once the body is committed the
    // file name and MIME type can no longer change.
    ResponseUtils.setFileDownloadHeaderAndMimeType(
        response, "指标体系.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    exportApp.write(response.getOutputStream(), exportCmd);
  }
  
  /**
   * 指标导出
   */
  @RequiresPermissions("index-system:export")
  @RequestMapping(value = "/exportIndexs", method = RequestMethod.GET)
  public void exportndexs(HttpServletResponse response, @RequestParam("systemId") IndexSystemAssoc modelAssoc, @RequestParam("type") String type, @RequestParam(value = "collectionTime", required = false) String collectionTime) {
	  // The command is built by hand rather than bound from the request, so only the system assoc
	  // and a null query page are set on it.
	  IndexsExportCmd indexsExportCmd = new IndexsExportCmd();
	  indexsExportCmd.setIndexSystemAssoc(modelAssoc);
	  indexsExportCmd.setQueryPage__(null);
	  // The result is used solely for getViewName when building the title.
	  IndexSystem indexSystem = indexSystemRepository.getByAssoc(modelAssoc);
	  //导出指标编辑Excel
	  if ("1".equals(type)) {
		  // Only the exact string "1" selects this branch; any other type value, such as "2" or
		  // "", falls to the data export. With view name "Finance" the title is "Finance- 指标维护".
		  String excelName = indexSystem.getViewName() +"- 指标维护";
		  // Gets the whole response, not just a stream, so the indicator export app handles the
		  // headers itself.
		  indexsExportApp.exportDataDefault(response, indexsExportCmd, excelName);
	  }
	  //导出指标数据Excel
	  else {
		  // With view name "Finance" the title becomes "Finance- 指标地图". collectionTime is optional
		  // and is passed on unchanged, possibly as null.
		  String excelName = indexSystem.getViewName() +"- 指标地图";
		  //需要对应采集批次导出
		  indexsExportApp.exportDataResult(response, indexsExportCmd,collectionTime, excelName);
	  }
  }

}

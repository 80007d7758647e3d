/*
 * Handles index-system import under a business-type path: showing the import page, downloading a
 * blank template, uploading a filled workbook, and downloading an error workbook. The upload
 * builds an import command carrying only the path's business type, passes the uploaded file's
 * stream to IndexSystemImportApp, and returns its Message as JSON. The error-file endpoint
 * receives an uploaded file again together with a JSON array of error messages. It parses that
 * array and has the import app write a workbook from both into the response. All four handlers
 * declare the same permission string containing the bizTypeId placeholder.
 */
package com.mirario.eams.indexsystem.web;

import com.alibaba.fastjson.JSON;
import com.mirario.eams.indexsystem.app.importer.IndexSystemImportApp;
import com.mirario.eams.indexsystem.app.importer.IndexSystemImportCmd;
import com.mirario.eams.indexsystem.app.importer.template.IndexSystemImportTemplateCmd;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.excel.dto.ErrorMessageDto;
import com.mirario.eams.infras.excel.dto.ExcelFileCommand;
import com.mirario.eams.infras.http.ResponseUtils;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping(value = "/bizType/{bizTypeId}/index-system/import")
public class IndexSystemImportController extends SecuritySupportController {

  /**
   * Backs template writing, import execution and error-file writing; the page handler alone does
   * not call it.
   */
  @Autowired private IndexSystemImportApp importApp;

  /**
   * 新导入
   *
   * @param modelAndView 模型和视图对象
   * @param bizTypeId 业务分类Id
   * @param redirectURL 重定向地址
   */
  @RequiresPermissions("index-system:{bizTypeId}:import")
  @RequestMapping(value = "", method = RequestMethod.GET)
  public ModelAndView newImport(
      ModelAndView modelAndView,
      @ModelAttribute("bizTypeId") Long bizTypeId,
      @ModelAttribute("REDIRECT_URL") String redirectURL) {
    // The @ModelAttribute parameters place bizTypeId and REDIRECT_URL into the model, so the view
    // receives both without explicit addObject calls.
    modelAndView.setViewName("index-system/import");
    return modelAndView;
  }

  /**
   * 导入模板下载
   *
   * @param response HttpServletResponse
   * @param templateCmd 模板生成命令
   * @throws IOException 异常
   */
  @RequiresPermissions("index-system:{bizTypeId}:import")
  @RequestMapping(value = "/template", method = RequestMethod.GET)
  public void newImportTemplate(HttpServletResponse response, IndexSystemImportTemplateCmd
      templateCmd) throws IOException {
    // Headers must precede writing to the output stream, or the download name and MIME type cannot
    // be applied.
    ResponseUtils.setFileDownloadHeaderAndMimeType(
        response, "指标体系导入模板.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    // The template command is bound from request parameters without @Valid, so whatever arrives is
    // passed through as is.
    importApp.writeTemplate(response.getOutputStream(), templateCmd);
  }

  /**
   * 导入上传
   *
   * @param bizTypeAssoc 业务分类Id
   * @param excelFileCommand 上传文件命令
   * @return 返回信息
   * @throws IOException 异常
   */
  @RequiresPermissions("index-system:{bizTypeId}:import")
  @RequestMapping(value = "", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
  @ResponseBody
  public Message newImportUpload(
      @PathVariable("bizTypeId") BizTypeAssoc bizTypeAssoc,
      @Valid ExcelFileCommand excelFileCommand)
      throws IOException {

    // The command holds only the business type from the path; the workbook contents travel
    // separately as an input stream.
    IndexSystemImportCmd importCmd = new IndexSystemImportCmd();
    importCmd.setBizTypeAssoc(bizTypeAssoc);
    // @ResponseBody with the JSON produces setting serialises the returned Message as the response
    // body.
    return importApp.executeImport(excelFileCommand.getImportFile().getInput(), importCmd);
  }

  /**
   * 导出错误文件
   *
   * @param errorMessages 错误提示信息
   * @param excelFileCommand 上传文件命令
   * @param response HttpServletResponse
   * @throws IOException 异常
   */
  @RequiresPermissions("index-system:{bizTypeId}:import")
  @RequestMapping(value = "/error-file", method = RequestMethod.POST)
  public void downloadErrorFile(
      @RequestParam("errorMessages") String errorMessages,
      @Valid ExcelFileCommand excelFileCommand,
      HttpServletResponse response)
      throws IOException {
    // Set before any write, for the same reason as in the template download.
    ResponseUtils.setFileDownloadHeaderAndMimeType(
        response, "指标体系-错误.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    // fastjson parseArray turns the errorMessages parameter into a list of ErrorMessageDto; "[]"
    // yields an empty list, and malformed JSON throws before anything is written.
    importApp.writeErrorMessage(
        excelFileCommand.getImportFile().getInput(),
        response.getOutputStream(),
        JSON.parseArray(errorMessages, ErrorMessageDto.class));
  }
}

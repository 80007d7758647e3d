/*
 * Handles spreadsheet import of courses under /course/import: it shows the import page, serves a
 * blank template, accepts an upload and returns an error workbook. The upload passes the validated
 * CourseExcelUploadCmd and the logged-in user's name to CourseImportApp, which reports problems as
 * a list of ExcelImportResultMessage. The error-file endpoint takes error messages as a JSON
 * string together with the uploaded spreadsheet, and has CourseImportApp write the output into the
 * response.
 */
package com.mirario.eams.course.web;

import com.alibaba.fastjson.JSON;
import com.mirario.eams.course.app.command.CourseExcelUploadCmd;
import com.mirario.eams.course.app.importer.CourseImportApp;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.infras.application.HttpMessage;
import com.mirario.eams.infras.application.ResponseType;
import com.mirario.eams.infras.excel.dto.ErrorMessageDto;
import com.mirario.eams.infras.excel.dto.ExcelFileCommand;
import com.mirario.eams.infras.http.ResponseUtils;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.utils.ExcelUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.io.IOUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/course/import")
public class CourseImportController extends SecuritySupportController {

    private static final Logger LOG = LoggerFactory.getLogger(CourseImportController.class);

    @Autowired
    private CourseImportApp importApp;

    @RequiresPermissions("course:import")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView newImport(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        modelAndView.setViewName("course/import/index");
        return modelAndView;
    }

    @RequestMapping(value = "/template", method = RequestMethod.GET)
    public void newImportTemplate(HttpServletResponse response, HttpServletRequest request) {

        String fileName = "课程信息模板.xls";
        String tmpFileUrl = "course.xls";

        // The template copy is written under the web application's real root path, for example
        // <root>/课程信息模板.xls, and that file is what downloadFile later sends.
        fileName = request.getServletContext().getRealPath("/") + fileName;
        // try-with-resources closes both streams before downloadFile runs, so the copied file is
        // complete when it is read; if the classpath resource is absent, getResourceAsStream
        // returns null and IOUtils.copy throws into the catch below.
        try (
                InputStream inputStream = CourseImportController.class.getClassLoader().getResourceAsStream("public/static/course/template/" + tmpFileUrl);
                OutputStream out = new FileOutputStream(fileName)) {
            IOUtils.copy(inputStream, out);
        } catch (Exception e) {
            // A failed copy is only logged, so the download still runs on whatever file exists at
            // that path.
            LOG.error("复制模板异常, exception:{}", e);
        }

        // 响应导出
        ExcelUtils.downloadFile(fileName, request, response);
    }

    @RequiresPermissions("course:import")
    @RequestMapping(value = "/upload", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public HttpMessage newImportUpload(@Valid CourseExcelUploadCmd courseExcelUploadCmd) {

        String userName = getLoginName();
        // The login name is read here in the web layer and passed along, so CourseImportApp
        // receives the user explicitly rather than looking it up.
        List<ExcelImportResultMessage> excelImportResultMessages = importApp.importCourseData(courseExcelUploadCmd, userName);

        // An empty list means no row problems were reported; otherwise the whole list is returned
        // with ResponseType.ERROR.
        if (excelImportResultMessages.isEmpty()) {
            return new HttpMessage("导入成功");
        }
        return new HttpMessage(ResponseType.ERROR, excelImportResultMessages);
    }

    @RequestMapping(value = "/error-file", method = RequestMethod.POST)
    public void downloadErrorFile(@RequestParam("errorMessages") String errorMessages, @Valid ExcelFileCommand excelFileCommand, HttpServletResponse response)
            throws IOException {
        // Headers are set first because writeErrorMessage writes straight into the response
        // stream.
        ResponseUtils.setFileDownloadHeaderAndMimeType(response, "课程信息表导入模板-错误.xlsx",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // fastjson parses errorMessages into ErrorMessageDto objects, and malformed JSON throws
        // before writeErrorMessage is called.
        importApp.writeErrorMessage(excelFileCommand.getImportFile().getInput(), response.getOutputStream(),
            JSON.parseArray(errorMessages, ErrorMessageDto.class));
    }
}

/*
 * Serves the dormitory spreadsheet import. It shows the import page, downloads a template chosen
 * by the types parameter, and passes an uploaded workbook to DormitoryImportApp. An empty result
 * list from the app counts as success, and any messages go back to the client in an error
 * response. A further endpoint takes error messages as JSON along with the workbook and streams it
 * back with those errors written in.
 */
package com.mirario.eams.dormitory.web;

import com.alibaba.fastjson.JSON;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.dormitory.app.command.DormitoryExcelUploadCmd;
import com.mirario.eams.dormitory.app.importer.DormitoryImportApp;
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

/**
 * 学生宿舍信息导入控制类
 */
@Controller
@RequestMapping("/dormitory/import")
public class DormitoryImportController extends SecuritySupportController {

    private static final Logger LOG = LoggerFactory.getLogger(DormitoryImportController.class);

    @Autowired
    private DormitoryImportApp importApp;

    /**
     * 学生宿舍信息导入页面
     *
     * @param modelAndView
     * @param bizTypeId    业务类型
     * @param redirectURL
     * @return
     */
    @RequiresPermissions("dormitory:import")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView newImport(ModelAndView modelAndView,
                                  @ModelAttribute(value = "bizTypeId") Long bizTypeId,
                                  @ModelAttribute(value = "REDIRECT_URL") String redirectURL) {
        // Spring adds the bizTypeId and REDIRECT_URL @ModelAttribute parameters to the model, so
        // the import view can read them with no code here.
        modelAndView.setViewName("dormitory/import");
        return modelAndView;
    }

    /**
     * 下载导入模板
     *
     * @param types    宿舍类型
     * @param request
     * @param response
     */
    @RequestMapping(value = "/downloadTemplate", method = RequestMethod.GET)
    public void newImportTemplate(@RequestParam(value = "types") String types,
                                  HttpServletRequest request, HttpServletResponse response) {
        // Only the exact string "1" picks the good-dormitory template; any other value, e.g.
        // types=2 or types=x, yields badDormitory.xls.
        String nameTemp = "1";
        String fileName;
        String fileUrl;
        if (nameTemp.equals(types)) {
            fileName = "学风好寝室信息模板.xls";
            fileUrl = "goodDormitory.xls";
        } else {
            fileName = "学风差寝室信息模板.xls";
            fileUrl = "badDormitory.xls";
        }
        // The template is copied under the web application's real root path using its display
        // name, replacing any earlier copy, so the downloaded file carries that name.
        fileName = request.getServletContext().getRealPath("/") + fileName;
        try {
            // 将类路径中的模板复制到站点根目录后再下载
            try (InputStream resourceAsStream = DormitoryImportController.class.getClassLoader()
                    .getResourceAsStream("public/static/dormitory/template/" + fileUrl); OutputStream out = new FileOutputStream(fileName)) {
                // Try-with-resources closes both streams even if the copy throws.
                IOUtils.copy(resourceAsStream, out);
            }
        } catch (Exception e) {
            // A failed copy is only logged, and execution still reaches the download with whatever
            // file is at that path.
            LOG.error("复制模板异常, exception:{}", e);
        }
        ExcelUtils.downloadFile(fileName, request, response);
    }

    /**
     * 导入上传学生宿舍
     *
     * @param excelUploadCmd
     * @return
     */
    @RequiresPermissions("dormitory:import")
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    @ResponseBody
    public HttpMessage newImportUpload(@Valid DormitoryExcelUploadCmd excelUploadCmd) {
        // The app returns the problems found in the upload; an empty list means the whole file was
        // accepted.
        List<ExcelImportResultMessage> resultMessages = importApp.importDormitoryData(excelUploadCmd);
        if (resultMessages.isEmpty()) {
            return new HttpMessage("导入成功");
        } else {
            // The full message list is the payload of an ERROR response, so the client gets every
            // problem and not one summary text.
            return new HttpMessage(ResponseType.ERROR,resultMessages);
        }
    }

    /**
     * 下载包含错误信息的原EXCEL文件
     *
     * @param errorMessages
     * @param excelFileCommand
     * @param response
     * @throws IOException
     */
    @RequiresPermissions("dormitory:import")
    @RequestMapping(value = "/error-file", method = RequestMethod.POST)
    public void downloadErrorFile(@RequestParam(value = "errorMessages") String errorMessages,
                                  @Valid ExcelFileCommand excelFileCommand,
                                  HttpServletResponse response) throws IOException {

        // The file name and spreadsheet MIME type are set before the output stream is taken and
        // written, since headers can no longer change once the body is committed.
        ResponseUtils.setFileDownloadHeaderAndMimeType(response, "学生寝室信息表导入模板-错误.xlsx",
                "application/vnd.openxmlformats-officedocument" + ".spreadsheetml.sheet");

        // errorMessages must be a JSON array that parses into ErrorMessageDto objects; the
        // uploaded workbook is read from the command and written, with those errors, straight into
        // the response.
        importApp.writeErrorMessage(excelFileCommand.getImportFile().getInput(), response.getOutputStream(), JSON.parseArray(errorMessages, ErrorMessageDto.class));
    }
}

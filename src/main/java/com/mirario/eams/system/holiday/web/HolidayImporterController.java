/*
 * Adds holiday spreadsheet import under /holiday, all behind holiday:edit. It offers a page for
 * the import form, a template download, an upload that runs the import and returns its Message as
 * JSON, and an error-file download. The error download takes back the same uploaded workbook,
 * together with the error messages from the upload as a JSON string. It then writes those messages
 * onto that workbook for the user.
 */
package com.mirario.eams.system.holiday.web;

import com.alibaba.fastjson.JSON;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.excel.dto.ErrorMessageDto;
import com.mirario.eams.infras.excel.dto.ExcelFileCommand;
import com.mirario.eams.infras.http.ResponseUtils;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.holiday.app.HolidayApp;
import com.mirario.eams.system.holiday.app.impandexp.newimp.HolidayNewImporter;
import com.mirario.spreadsheet.mapper.m2f.MessageWriter;
import com.mirario.spreadsheet.mapper.m2f.excel.ExcelMessageWriter;

import java.io.IOException;
import java.util.Collection;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

/**
 * 节假日 Importer Controller
 */
@Controller
@RequestMapping("/holiday")
public class HolidayImporterController extends SecuritySupportController {

	@Autowired
	protected HolidayApp holidayApp;

	@Autowired
	protected HolidayNewImporter holidayNewImporter;

	@RequiresPermissions("holiday:edit")
	@RequestMapping(value = "/import/new", method = RequestMethod.GET)
	public ModelAndView newImport(
			ModelAndView modelAndView,
			@ModelAttribute("REDIRECT_URL") String redirectURL
	) {
		// The REDIRECT_URL parameter is not read in the body; it only enters the model for the
		// view.
		modelAndView.setViewName("holiday/import/new");
		return modelAndView;
	}

	@RequiresPermissions("holiday:edit")
	@RequestMapping(value = "/import/new/template", method = RequestMethod.GET)
	public void newImportTemplate(HttpServletResponse response) throws IOException {
		// Headers are set before the template is written, since they cannot change once the
		// response output has been committed.
		ResponseUtils.setFileDownloadHeaderAndMimeType(response,
				"节假日导入模板" + ".xlsx",
				"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		holidayNewImporter.generateTemplate(response.getOutputStream());
	}

	@RequiresPermissions("holiday:edit")
	@RequestMapping(value = "/import/new/upload", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public Message newImportUpload(@Valid ExcelFileCommand excelFileCommand) throws IOException {
		// The uploaded file's input is handed straight to the importer, and the importer's Message
		// is returned as the JSON body.
		return holidayNewImporter.doImport(excelFileCommand.getImportFile().getInput());
	}

	@RequiresPermissions("holiday:edit")
	@RequestMapping(value = "/import/download-error-file", method = RequestMethod.POST)
	public void downloadErrorFile(
			@RequestParam(value = "errorMessages") String errorMessages,
			@Valid ExcelFileCommand excelFileCommand,
			HttpServletResponse response
	) throws IOException {
		ResponseUtils.setFileDownloadHeaderAndMimeType(response,
				"节假日导入-错误" + ".xlsx",
				"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

		MessageWriter messageWriter = new ExcelMessageWriter(excelFileCommand.getImportFile().getInput());
		// errorMessages must be a JSON array of ErrorMessageDto objects. Each one is converted,
		// and the whole list is written against the re-uploaded workbook into the response body,
		// after the download headers set above.
		messageWriter.write((Collection) JSON.parseArray(errorMessages, ErrorMessageDto.class).stream()
						.map(ErrorMessageDto::convertTo).collect(Collectors.toList()),
				response.getOutputStream());
	}
}

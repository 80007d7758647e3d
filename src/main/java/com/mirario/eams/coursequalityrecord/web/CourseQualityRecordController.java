/*
 * Serves the list, detail, form and delete pages for course quality records under
 * /course-quality-record, and adds Excel import endpoints; most handlers delegate to
 * CourseQualityRecordApp. Page handlers fill a ModelAndView from the app's map, while search,
 * import, reimport and the year-month check write their results straight into the response body.
 * The new and edit forms issue named tokens that save and update consume, and those posts redirect
 * through localRedirect with a flash message. Import and reimport report success only when the app
 * returns no result messages, and downloadTemplate copies a bundled workbook to disk before
 * streaming it.
 */
package com.mirario.eams.coursequalityrecord.web;

import com.mirario.eams.coursequalityrecord.app.CourseQualityRecordApp;
import com.mirario.eams.coursequalityrecord.app.command.CourseQualityRecordSaveCmd;
import com.mirario.eams.coursequalityrecord.app.command.CourseQualityRecordUpdateCmd;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.coursequalityrecord.domain.repo.CourseQualityRecordQueryCmd;
import com.mirario.eams.coursequalityrecord.domain.repo.CourseQualityRecordRepository;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.infras.application.HttpMessage;
import com.mirario.eams.infras.application.ResponseType;
import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.utils.ExcelUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.compress.utils.IOUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping(value = "/course-quality-record")
public class CourseQualityRecordController extends SecuritySupportController {

    /**
     * Used only to record failures while copying the template.
     */
    private static Logger LOG = LoggerFactory.getLogger(CourseQualityRecordController.class);
	@Autowired
	protected CourseQualityRecordApp courseQualityRecordApp;
	@Autowired
	protected BaseCodeRepository baseCodeRepository;
	@Autowired
	protected CourseQualityRecordRepository courseQualityRecordRepository;

	@RequiresPermissions("course-quality-record:menu")
	@RequestMapping(value = "", method = RequestMethod.GET)
	public ModelAndView index(ModelAndView modelAndView) {
		modelAndView.addAllObjects(courseQualityRecordApp.getIndexPageDatum());
		modelAndView.setViewName("course-quality-record/index");
		return modelAndView;
	}

	/**
	 * queryCmd is filled from the request parameters by name, and the app's map becomes the JSON
	 * body.
	 */
	@RequiresPermissions("course-quality-record:menu")
	@RequestMapping(value = "/search", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public Map<String, Object> search(ModelAndView modelAndView, CourseQualityRecordQueryCmd queryCmd) {
		return courseQualityRecordApp.getSearchPageDatum(queryCmd);
	}

	/**
	 * Spring converts the id path segment to a CourseQualityRecordAssoc before the call.
	 */
	@RequiresPermissions("course-quality-record:info")
	@RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
	public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") CourseQualityRecordAssoc modelAssoc) {
		modelAndView.addAllObjects(courseQualityRecordApp.getInfoPageDatum(modelAssoc));
		modelAndView.setViewName("course-quality-record/info");
		return modelAndView;
	}

	/**
	 * Issues the token that save consumes. REDIRECT_URL is read from the request and put in the
	 * model so the form can send it back.
	 */
	@TokenIssuer("course-quality-record-new-form")
	@RequiresPermissions("course-quality-record:new")
	@RequestMapping(value = "/new", method = RequestMethod.GET)
	public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL) {
		modelAndView.addAllObjects(courseQualityRecordApp.getNewPageDatum());
		modelAndView.setViewName("course-quality-record/new-form");
		return modelAndView;
	}

	/**
	 * A failing constraint on saveCmd raises a binding exception before the body runs, so nothing
	 * is saved and no flash message is set.
	 */
	@TokenConsumer("course-quality-record-new-form")
	@RequiresPermissions("course-quality-record:new")
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	public String save(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid CourseQualityRecordSaveCmd saveCmd) {
		courseQualityRecordApp.executeSave(saveCmd);
		this.addSuccessFlashMessage(redirectAttributes, "保存成功");
		return "redirect:" + localRedirect(redirectURL);
	}

	@TokenIssuer("course-quality-record-edit-form")
	@RequiresPermissions("course-quality-record:edit")
	@RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
	public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") CourseQualityRecordAssoc modelAssoc, @ModelAttribute("REDIRECT_URL") String redirectURL) {
		modelAndView.addAllObjects(courseQualityRecordApp.getEditPageDatum(modelAssoc));
		modelAndView.setViewName("course-quality-record/update-form");
		return modelAndView;
	}

	/**
	 * The {id} segment has no parameter of its own. Spring's data binder adds URI template
	 * variables to the values it binds into updateCmd.
	 */
	@TokenConsumer("course-quality-record-edit-form")
	@RequiresPermissions("course-quality-record:edit")
	@RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
	public String update(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid CourseQualityRecordUpdateCmd updateCmd) {
		courseQualityRecordApp.executeUpdate(updateCmd);
		this.addSuccessFlashMessage(redirectAttributes, "更新成功");
		return "redirect:" + localRedirect(redirectURL);
	}

	/**
	 * Each ids value is converted to a CourseQualityRecordAssoc, and all of them go to
	 * executeDelete in one call.
	 */
	@RequiresPermissions("course-quality-record:delete")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public String delete(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @RequestParam("ids") CourseQualityRecordAssoc[] modelAssocs) {
		courseQualityRecordApp.executeDelete(modelAssocs);
		this.addSuccessFlashMessage(redirectAttributes, "删除成功");
		return "redirect:" + localRedirect(redirectURL);
	}

	/**
	 * Accepts only a path that starts with one slash and not with "//" or "/\", which browsers
	 * read as another host. For example, "/course-quality-record?page=3" passes, while null or
	 * "//x" falls back to "/course-quality-record".
	 */
	private static String localRedirect(String url) {
		if (url != null && url.startsWith("/") && !url.startsWith("//") && !url.startsWith("/\\")) {
			return url;
		}
		return "/course-quality-record";
	}

	/**
	 * Uses the same permission and save command as save, but answers with an HttpMessage body
	 * instead of a redirect. CollectionUtils.isEmpty treats null the same as an empty list, so
	 * both count as success. Otherwise the list is passed back with ResponseType.ERROR.
	 */
	@RequiresPermissions("course-quality-record:new")
	@RequestMapping(value = "/importsave", method = RequestMethod.POST)
	@ResponseBody public HttpMessage importSave(@Valid CourseQualityRecordSaveCmd saveCmd) {
		List<ExcelImportResultMessage> excelImportResultMessages = courseQualityRecordApp.importSave(saveCmd);
		if (CollectionUtils.isEmpty(excelImportResultMessages)) {
			return new HttpMessage("导入成功");
		} else {
			return new HttpMessage(ResponseType.ERROR,excelImportResultMessages);
		}
	}

	/**
	 * Handles results the same way as importSave, but is driven by an update command; a null or
	 * empty message list means success.
	 */
	@RequiresPermissions("course-quality-record:new")
	@RequestMapping(value = "/reimport", method = RequestMethod.POST)
	@ResponseBody public HttpMessage reImport(@Valid CourseQualityRecordUpdateCmd updateCmd) {
		List<ExcelImportResultMessage> excelImportResultMessages = courseQualityRecordApp.reImport(updateCmd);
		if (CollectionUtils.isEmpty(excelImportResultMessages)) {
			return new HttpMessage("导入成功");
		} else {
			return new HttpMessage(ResponseType.ERROR,excelImportResultMessages);
		}
	}

	/**
	 * On each request the template is copied from the classpath to a file under the servlet
	 * context's real path, overwriting any earlier copy. ExcelUtils then serves that file.
	 */
	@RequiresPermissions("course-quality-record:new")
	@RequestMapping(value = "/downloadTemplate", method = RequestMethod.GET)
	public void downloadTemplate(HttpServletRequest request, HttpServletResponse response) {
		String templateName = "考试质量模板.xls";
		String templateDocName = "course_quality_template.xls";
		String fileName = request.getServletContext().getRealPath("/") + templateName;

		// copy the bundled template out of the classpath so it can be served as a file
		try (
				InputStream resourceAsStream = getClass().getClassLoader().getResourceAsStream("public/static/course-quality-record/xls/" + templateDocName);
				OutputStream out = new FileOutputStream(fileName);
		) {
			IOUtils.copy(resourceAsStream, out);
		} catch (Exception e) {
            // A missing resource or an unwritable target is only logged here. The download below
            // still runs against whatever file is at fileName.
            LOG.error("复制模板异常, exception:{}", e);
		}
		// This runs after the try block, so both streams are closed and the copied bytes are on
		// disk before the file is read.
		ExcelUtils.downloadFile(fileName, request, response);
	}

	/**
	 * Binds the posted fields into a query command and returns the app's boolean as the response
	 * body.
	 */
	@RequestMapping(value = "/checkyearsmonth", method = RequestMethod.POST)
	@ResponseBody public boolean checkYearsMonth(CourseQualityRecordQueryCmd saveCmd) {
		return courseQualityRecordApp.checkYearsMonth(saveCmd);
	}
}

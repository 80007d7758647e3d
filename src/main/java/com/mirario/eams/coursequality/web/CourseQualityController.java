/*
 * Serves the pages and form posts for course quality entries under /course-quality; each handler
 * checks a Shiro permission and hands the work to CourseQualityApp. GET handlers put the app's map
 * into a ModelAndView and choose a template under course-quality/, while search returns its map as
 * JSON. The new and edit forms each issue a named token that the matching save or update post
 * consumes, so a form is expected to be fetched before it is posted. Every post ends with a flash
 * message and a redirect that localRedirect keeps to a path on this site.
 */
package com.mirario.eams.coursequality.web;

import com.mirario.eams.coursequality.app.CourseQualityApp;
import com.mirario.eams.coursequality.app.command.CourseQualitySaveCmd;
import com.mirario.eams.coursequality.app.command.CourseQualityUpdateCmd;
import com.mirario.eams.coursequality.domain.model.CourseQualityAssoc;
import com.mirario.eams.coursequality.domain.repo.CourseQualityQueryCmd;
import com.mirario.eams.coursequality.domain.repo.CourseQualityRepository;
import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.Map;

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
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping(value = "/course-quality")
public class CourseQualityController extends SecuritySupportController {

	@Autowired
	protected CourseQualityApp courseQualityApp;
	@Autowired
	protected BaseCodeRepository baseCodeRepository;
	@Autowired
	protected CourseQualityRepository courseQualityRepository;

	@RequiresPermissions("course-quality:menu")
	@RequestMapping(value = "", method = RequestMethod.GET)
	public ModelAndView index(ModelAndView modelAndView) {
		modelAndView.addAllObjects(courseQualityApp.getIndexPageDatum());
		modelAndView.setViewName("course-quality/index");
		return modelAndView;
	}

	/**
	 * queryCmd is filled from the request parameters by field name, and the app's map is written
	 * as the JSON response body.
	 */
	@RequiresPermissions("course-quality:menu")
	@RequestMapping(value = "/search", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public Map<String, Object> search(CourseQualityQueryCmd queryCmd) {
		return courseQualityApp.getSearchPageDatum(queryCmd);
	}

	/**
	 * Spring converts the id path segment into a CourseQualityAssoc before the call, so the app
	 * receives the association and not the raw string.
	 */
	@RequiresPermissions("course-quality:info")
	@RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
	public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") CourseQualityAssoc modelAssoc) {
		modelAndView.addAllObjects(courseQualityApp.getInfoPageDatum(modelAssoc));
		modelAndView.setViewName("course-quality/info");
		return modelAndView;
	}

	/**
	 * Issues the token that save consumes. REDIRECT_URL is read from the request and placed in the
	 * model so the form can post it back.
	 */
	@TokenIssuer("course-quality-new-form")
	@RequiresPermissions("course-quality:new")
	@RequestMapping(value = "/new", method = RequestMethod.GET)
	public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL) {
		modelAndView.addAllObjects(courseQualityApp.getNewPageDatum());
		modelAndView.setViewName("course-quality/new-form");
		return modelAndView;
	}

	@TokenConsumer("course-quality-new-form")
	@RequiresPermissions("course-quality:new")
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	public String save(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid CourseQualitySaveCmd saveCmd) {
		courseQualityApp.executeSave(saveCmd);
		this.addSuccessFlashMessage(redirectAttributes, "保存成功");
		return "redirect:" + localRedirect(redirectURL);
	}

	@TokenIssuer("course-quality-edit-form")
	@RequiresPermissions("course-quality:edit")
	@RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
	public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") CourseQualityAssoc modelAssoc, @ModelAttribute("REDIRECT_URL") String redirectURL) {
		modelAndView.addAllObjects(courseQualityApp.getEditPageDatum(modelAssoc));
		modelAndView.setViewName("course-quality/update-form");
		return modelAndView;
	}

	/**
	 * The {id} segment has no parameter of its own. Spring's data binder adds URI template
	 * variables to the values it binds into updateCmd.
	 */
	@TokenConsumer("course-quality-edit-form")
	@RequiresPermissions("course-quality:edit")
	@RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
	public String update(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid CourseQualityUpdateCmd updateCmd) {
		courseQualityApp.executeUpdate(updateCmd);
		this.addSuccessFlashMessage(redirectAttributes, "更新成功");
		return "redirect:" + localRedirect(redirectURL);
	}

	/**
	 * Each ids value, whether repeated or comma-separated, is converted to a CourseQualityAssoc,
	 * and the whole array goes to executeDelete in one call.
	 */
	@RequiresPermissions("course-quality:delete")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public String delete(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @RequestParam("ids") CourseQualityAssoc[] modelAssocs) {
		courseQualityApp.executeDelete(modelAssocs);
		this.addSuccessFlashMessage(redirectAttributes, "删除成功");
		return "redirect:" + localRedirect(redirectURL);
	}

	private static String localRedirect(String url) {
		if (url != null && url.startsWith("/") && !url.startsWith("//") && !url.startsWith("/\\")) {
			return url;
		}
		return "/course-quality";
	}
}

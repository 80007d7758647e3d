/*
 * Serves the teaching-evaluation screens under /teaching-evaluation: a list page with a JSON
 * search endpoint, a detail page, create and edit forms with their POST handlers, a batch delete
 * and a template download. Each handler is guarded by a Shiro permission and hands the work to
 * TeachingEvaluationApp, either adding its returned map to a view or running a command. The form
 * GETs are marked as issuers of a named token, and the matching POSTs consume the same name. Save,
 * update and delete each add a flash message and redirect through redirectTo, which accepts only
 * relative targets or http(s) URLs on the current host.
 */
package com.mirario.eams.teachingevaluation.web;

import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.teachingevaluation.app.TeachingEvaluationApp;
import com.mirario.eams.teachingevaluation.app.command.TeachingEvaluationSaveCmd;
import com.mirario.eams.teachingevaluation.app.command.TeachingEvaluationUpdateCmd;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluationAssoc;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationQueryCmd;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationRepository;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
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
import org.springframework.web.servlet.mvc.support.RedirectAttributes;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

/**
 * Inherits addSuccessFlashMessage from SecuritySupportController, and every route below is
 * relative to /teaching-evaluation.
 */
@Controller
@RequestMapping(value = "/teaching-evaluation")
public class TeachingEvaluationController extends SecuritySupportController {

	@Autowired
	protected BaseCodeRepository baseCodeRepository;

	@Autowired
	protected TeachingEvaluationApp teachingEvaluationApp;

	@Autowired
	protected TeachingEvaluationRepository teachingEvaluationRepository;

	@RequiresPermissions("teaching-evaluation:menu")
	@RequestMapping(value = "", method = RequestMethod.GET)
	public ModelAndView index(ModelAndView modelAndView){
		// Every key returned by getIndexPageDatum becomes a model attribute of the index view.
		modelAndView.addAllObjects(teachingEvaluationApp.getIndexPageDatum());
		modelAndView.setViewName("teaching-evaluation/index");
		return modelAndView;
	}

	@RequiresPermissions("teaching-evaluation:menu")
	@RequestMapping(value = "/search", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public Map<String, Object> search(TeachingEvaluationQueryCmd queryCmd){
		
		// queryCmd is bound from query-string parameters, and @ResponseBody writes the returned
		// map as JSON rather than resolving a view.
		return teachingEvaluationApp.getSearchPageDatum(queryCmd);
	}
	
	@RequiresPermissions("teaching-evaluation:info")
	@RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
	public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") TeachingEvaluationAssoc modelAssoc){
		// The id path segment is converted to a TeachingEvaluationAssoc before this method runs,
		// so the app receives the converted value, not the raw string.
		modelAndView.addAllObjects(teachingEvaluationApp.getInfoPageDatum(modelAssoc));
		modelAndView.setViewName("teaching-evaluation/info");
		return modelAndView;
	}

	@TokenIssuer("teaching-evaluation-new-form")
	@RequiresPermissions("teaching-evaluation:new")
	@RequestMapping(value = "/new", method = RequestMethod.GET)
	public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL){
		modelAndView.addAllObjects(teachingEvaluationApp.getNewPageDatum());
		modelAndView.setViewName("teaching-evaluation/new-form");
		return modelAndView;
	}
	
	@TokenConsumer("teaching-evaluation-new-form")
	@RequiresPermissions("teaching-evaluation:new")
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	public String save(@RequestParam(value = "REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid TeachingEvaluationSaveCmd saveCmd){
		// @Valid is checked during binding, before this call, and the flash message is kept across
		// the redirect.
		teachingEvaluationApp.executeSave(saveCmd);
		addSuccessFlashMessage(redirectAttributes, ("保存成功"));
		return redirectTo(redirectURL);
	}
	
	@TokenIssuer("teaching-evaluation-edit-form")
	@RequiresPermissions("teaching-evaluation:edit")
	@RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
	public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") TeachingEvaluationAssoc modelAssoc, @ModelAttribute("REDIRECT_URL") String redirectURL){
		modelAndView.addAllObjects(teachingEvaluationApp.getEditPageDatum(modelAssoc));
		modelAndView.setViewName("teaching-evaluation/update-form");
		return modelAndView;
	}
	
	@TokenConsumer("teaching-evaluation-edit-form")
	@RequiresPermissions("teaching-evaluation:edit")
	@RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
	public String update(@RequestParam(value = "REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid TeachingEvaluationUpdateCmd updateCmd){
		teachingEvaluationApp.executeUpdate(updateCmd);
		addSuccessFlashMessage(redirectAttributes, ("更新成功"));
		return redirectTo(redirectURL);
	}
	
	/**
	 * Delete carries no form token. The ids parameter may repeat, so ids=3&ids=7 yields a
	 * two-element array in which each value is converted to an Assoc.
	 */
	@RequiresPermissions("teaching-evaluation:delete")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public String delete(@RequestParam(value = "REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @RequestParam(value = "ids") TeachingEvaluationAssoc[] modelAssocs){
		teachingEvaluationApp.executeDelete(modelAssocs);
		addSuccessFlashMessage(redirectAttributes, ("删除成功"));
		return redirectTo(redirectURL);
	}

	private String redirectTo(String redirectURL) {
		if (redirectURL != null && !redirectURL.isEmpty()) {
			try {
				URI uri = new URI(redirectURL);
				if (uri.getScheme() == null && uri.getRawAuthority() == null) {
					return "redirect:" + redirectURL;
				}
				String scheme = uri.getScheme();
				// Takes the host from the context path of the request bound to the current thread.
				String host = ServletUriComponentsBuilder.fromCurrentContextPath().build().getHost();
				if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
						&& uri.getHost() != null && uri.getHost().equalsIgnoreCase(host)) {
					return "redirect:" + redirectURL;
				}
			} catch (URISyntaxException e) {
				// falls through to the module index
			}
		}
		// Reached for null, empty, unparsable or rejected targets.
		return "redirect:/teaching-evaluation";
	}


	/**
	 * The handler returns void and takes the response as an argument, so Spring treats the
	 * response as written by the app and renders no view.
	 */
	@RequiresPermissions("teaching-evaluation:menu")
	@RequestMapping(value = "/downloadTemplate", method = RequestMethod.GET)
	public void downloadTemple(HttpServletResponse response, HttpServletRequest request) {
		teachingEvaluationApp.downloadTemple(response,request);
	}
}

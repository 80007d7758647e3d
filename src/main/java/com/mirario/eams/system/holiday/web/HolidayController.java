/*
 * Handles the holiday pages: listing, new and edit forms, save, update and delete, each behind a
 * holiday:* permission. Reads go through HolidayRepository or HolidayApp. Writes go through
 * HolidayApp, except delete, which calls the repository directly. Each write ends with a flash
 * message and a redirect to the REDIRECT_URL the form posted back. That URL is filtered by
 * redirectTarget, so only relative paths or same-host http(s) addresses are followed and anything
 * else goes to the search page.
 */
package com.mirario.eams.system.holiday.web;

import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.holiday.app.HolidayApp;
import com.mirario.eams.system.holiday.app.command.HolidaySaveCmd;
import com.mirario.eams.system.holiday.app.command.HolidayUpdateCmd;
import com.mirario.eams.system.holiday.app.viewmodel.HolidaySearchVm;
import com.mirario.eams.system.holiday.domain.model.HolidayAssoc;
import com.mirario.eams.system.holiday.domain.repo.HolidayQueryCmd;
import com.mirario.eams.system.holiday.domain.repo.HolidayRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;
import org.springframework.web.servlet.view.RedirectView;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * 节假日 controller
 */
@Controller
@RequestMapping("/holiday")
public class HolidayController extends SecuritySupportController {

	@Autowired
	protected HolidayApp holidayApp;

	@Autowired
	protected HolidayRepository holidayRepository;

	@RequiresPermissions("holiday:menu")
	@RequestMapping(value = "", method = RequestMethod.GET)
	public ModelAndView index(
			ModelAndView modelAndView
	) {
		// The true flag makes the path relative to the servlet context, so the context path is put
		// in front of it.
		modelAndView.setView(new RedirectView("/holiday/search", true));
		return modelAndView;
	}

	/**
	 * Like the other holiday endpoints, this page is guarded by the holiday:menu permission.
	 */
	@RequiresPermissions("holiday:menu")
	@RequestMapping(value = "/search", method = RequestMethod.GET)
	public String index() {
		return "holiday/search";
	}

	@RequiresPermissions("holiday:menu")
	@RequestMapping(value = "/search-data", method = RequestMethod.GET)
	@ResponseBody
	public Map<String, Object> search(HolidayQueryCmd queryCmd) {
		Map<String, Object> data = new HashMap<>();
		List<HolidaySearchVm> modelSearchVmList = holidayApp.querySearchVm(queryCmd);
		// The list is wrapped under the single key "data", and no paging fields are added here.
		data.put("data", modelSearchVmList);
		return data;
	}

	@RequiresPermissions("holiday:new")
	@RequestMapping(value = "/new", method = RequestMethod.GET)
	public ModelAndView newForm(
			ModelAndView modelAndView,
			@ModelAttribute("REDIRECT_URL") String redirectURL
	) {
		// The redirectURL parameter is not read here; as a model attribute it is placed in the
		// model so the form view can post it back.
		modelAndView.setViewName("holiday/newForm");
		return modelAndView;
	}

	@RequiresPermissions("holiday:edit")
	@RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
	public ModelAndView editForm(
			ModelAndView modelAndView,
			@PathVariable("id") HolidayAssoc modelAssoc,
			@ModelAttribute("REDIRECT_URL") String redirectURL
	) {
		// The path id is bound as a HolidayAssoc, which the repository resolves before the result
		// is exposed under "model".
		modelAndView.addObject("model", holidayRepository.getByAssoc(modelAssoc));
		modelAndView.setViewName("holiday/updateForm");
		return modelAndView;
	}

	@RequiresPermissions("holiday:new")
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	public String save(
			@RequestParam(value = "REDIRECT_URL") String redirectURL,
			RedirectAttributes redirectAttributes,
			@Valid HolidaySaveCmd saveCmd
	) {
		// The save runs before the flash message and redirect, so an exception from the save skips
		// both.
		holidayApp.executeSave(saveCmd);
		addSuccessFlashMessage(redirectAttributes, "保存成功");
		return "redirect:" + redirectTarget(redirectURL);
	}

	@RequiresPermissions("holiday:edit")
	@RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
	public String update(
			@RequestParam(value = "REDIRECT_URL") String redirectURL,
			RedirectAttributes redirectAttributes,
			@Valid HolidayUpdateCmd updateCmd
	) {
		holidayApp.executeUpdate(updateCmd);
		addSuccessFlashMessage(redirectAttributes, "更新成功");
		return "redirect:" + redirectTarget(redirectURL);
	}

	@RequiresPermissions("holiday:delete")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public String delete(
			@RequestParam(value = "REDIRECT_URL") String redirectURL,
			RedirectAttributes redirectAttributes,
			@RequestParam("ids") HolidayAssoc[] modelAssocs
	) {
		// Several ids may be posted at once, and all are passed to the repository in one call.
		holidayRepository.deleteByAssocs(modelAssocs);
		addSuccessFlashMessage(redirectAttributes, "删除成功");
		return "redirect:" + redirectTarget(redirectURL);
	}

	/**
	 * Returns redirectURL only when it is a relative path, or an http/https URL whose host matches
	 * the current request's host, ignoring case. Anything else yields /holiday/search.
	 */
	private String redirectTarget(String redirectURL) {
		String fallback = "/holiday/search";
		// Null input, any character below 0x20, or a backslash gets the fallback without parsing.
		if (redirectURL == null || redirectURL.chars().anyMatch(c -> c < 0x20 || c == '\\')) {
			return fallback;
		}
		UriComponents target;
		try {
			target = UriComponentsBuilder.fromUriString(redirectURL).build();
		} catch (IllegalArgumentException e) {
			return fallback;
		}
		// No scheme, no host and no leading "//" means a path such as "/holiday/search?page=2",
		// which is returned as is. A value starting with "//" skips this branch and, having no
		// scheme, falls through to the fallback.
		if (target.getScheme() == null && target.getHost() == null && !redirectURL.startsWith("//")) {
			return redirectURL;
		}
		String currentHost = ServletUriComponentsBuilder.fromCurrentRequest().build().getHost();
		// Only the host is compared, not the port. A matching host with a scheme other than http
		// or https still gets the fallback.
		if (("http".equalsIgnoreCase(target.getScheme()) || "https".equalsIgnoreCase(target.getScheme()))
				&& target.getHost() != null && target.getHost().equalsIgnoreCase(currentHost)) {
			return redirectURL;
		}
		return fallback;
	}
}

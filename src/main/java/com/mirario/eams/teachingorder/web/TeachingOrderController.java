/*
 * Serves the teaching-order screens under /teaching-order, delegating every page and write to
 * TeachingOrderApp behind Shiro permission checks. GET handlers put the app's maps into named
 * views, and /search returns its map as JSON. The new and edit forms carry issuer tokens whose
 * names match the consumers on save and update. After save, update or delete, a flash message is
 * added and redirectTo picks the destination, falling back to /teaching-order for any target that
 * is neither relative nor an http(s) URL on the current host.
 */
package com.mirario.eams.teachingorder.web;

import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.teachingorder.app.TeachingOrderApp;
import com.mirario.eams.teachingorder.app.command.TeachingOrderSaveCmd;
import com.mirario.eams.teachingorder.app.command.TeachingOrderUpdateCmd;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderAssoc;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderQueryCmd;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderRepository;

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
 * Route prefix /teaching-order; flash support comes from SecuritySupportController.
 */
@Controller
@RequestMapping(value = "/teaching-order")
public class TeachingOrderController extends SecuritySupportController {

	@Autowired
	protected BaseCodeRepository baseCodeRepository;

	@Autowired
	protected TeachingOrderApp teachingOrderApp;

	@Autowired
	protected TeachingOrderRepository teachingOrderRepository;

	@RequiresPermissions("teaching-order:menu")
	@RequestMapping(value = "", method = RequestMethod.GET)
	public ModelAndView index(ModelAndView modelAndView){
		// The map from getIndexPageDatum is copied into the model for the index view.
		modelAndView.addAllObjects(teachingOrderApp.getIndexPageDatum());
		modelAndView.setViewName("teaching-order/index");
		return modelAndView;
	}

	@RequiresPermissions("teaching-order:menu")
	@RequestMapping(value = "/search", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public Map<String, Object> search(TeachingOrderQueryCmd queryCmd){
		
		// Parameters of the GET request fill queryCmd, and the resulting map is serialized to
		// JSON.
		return teachingOrderApp.getSearchPageDatum(queryCmd);
	}
	
	@RequiresPermissions("teaching-order:info")
	@RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
	public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") TeachingOrderAssoc modelAssoc){
		// The path id reaches this method already converted to a TeachingOrderAssoc.
		modelAndView.addAllObjects(teachingOrderApp.getInfoPageDatum(modelAssoc));
		modelAndView.setViewName("teaching-order/info");
		return modelAndView;
	}

	@TokenIssuer("teaching-order-new-form")
	@RequiresPermissions("teaching-order:new")
	@RequestMapping(value = "/new", method = RequestMethod.GET)
	public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL){
		modelAndView.addAllObjects(teachingOrderApp.getNewPageDatum());
		modelAndView.setViewName("teaching-order/new-form");
		return modelAndView;
	}
	
	@TokenConsumer("teaching-order-new-form")
	@RequiresPermissions("teaching-order:new")
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	public String save(@RequestParam(value = "REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid TeachingOrderSaveCmd saveCmd){
		// Validation of saveCmd has already happened by this point, and the flash message outlives
		// the redirect.
		teachingOrderApp.executeSave(saveCmd);
		addSuccessFlashMessage(redirectAttributes, ("保存成功"));
		return redirectTo(redirectURL);
	}
	
	@TokenIssuer("teaching-order-edit-form")
	@RequiresPermissions("teaching-order:edit")
	@RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
	public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") TeachingOrderAssoc modelAssoc, @ModelAttribute("REDIRECT_URL") String redirectURL){
		// Same Assoc conversion as info. The token issued here pairs with update's consumer.
		modelAndView.addAllObjects(teachingOrderApp.getEditPageDatum(modelAssoc));
		modelAndView.setViewName("teaching-order/update-form");
		return modelAndView;
	}
	
	@TokenConsumer("teaching-order-edit-form")
	@RequiresPermissions("teaching-order:edit")
	@RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
	public String update(@RequestParam(value = "REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid TeachingOrderUpdateCmd updateCmd){
		teachingOrderApp.executeUpdate(updateCmd);
		addSuccessFlashMessage(redirectAttributes, ("更新成功"));
		return redirectTo(redirectURL);
	}
	
	/**
	 * Delete uses no form token. Repeated ids values, for example ids=3&ids=7, become an array of
	 * two converted Assocs.
	 */
	@RequiresPermissions("teaching-order:delete")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public String delete(@RequestParam(value = "REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @RequestParam(value = "ids") TeachingOrderAssoc[] modelAssocs){
		teachingOrderApp.executeDelete(modelAssocs);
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
				// Uses the host of the current request's context path, taken from the thread-bound
				// request.
				String host = ServletUriComponentsBuilder.fromCurrentContextPath().build().getHost();
				if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
						&& uri.getHost() != null && uri.getHost().equalsIgnoreCase(host)) {
					return "redirect:" + redirectURL;
				}
			} catch (URISyntaxException e) {
				// falls through to the module index
			}
		}
		// Fallback for null, empty, unparsable or rejected targets.
		return "redirect:/teaching-order";
	}


	/**
	 * Because it returns void and takes the response, Spring leaves the response to the app and
	 * resolves no view.
	 */
	@RequiresPermissions("teaching-order:menu")
	@RequestMapping(value = "/downloadTemplate", method = RequestMethod.GET)
	public void DownloadTemple(HttpServletResponse response, HttpServletRequest request) {
		teachingOrderApp.downloadTemple(response,request);
	}
}

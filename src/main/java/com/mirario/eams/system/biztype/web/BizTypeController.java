/*
 * Serves the business-type admin pages under /bizTypes: an index page, a JSON search, create and
 * edit forms with their POST handlers, a bulk delete and a detail page, each gated by a Shiro
 * permission. Queries, saves and updates go through BizTypeCommandExecutor. Edit loads and deletes
 * call BizTypeRepository directly, and the detail page builds its object with
 * BizTypeSearchVmFactory. Form pages receive REDIRECT_URL as a model attribute, and the POST
 * handlers read it back as a request parameter, flash a message and redirect there.
 */
package com.mirario.eams.system.biztype.web;

import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.app.BizTypeCommandExecutor;
import com.mirario.eams.system.biztype.app.command.BizTypeQueryCommand;
import com.mirario.eams.system.biztype.app.command.BizTypeSaveCommand;
import com.mirario.eams.system.biztype.app.command.BizTypeUpdateCommand;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeSearchVmFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;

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

@RequestMapping("/bizTypes")
@Controller
public class BizTypeController extends SecuritySupportController {

	@Autowired
	private BizTypeRepository bizTypeRepository;

	@Autowired
	private BizTypeCommandExecutor bizTypeCommandExecutor;

	@Autowired
	private BizTypeSearchVmFactory bizTypeSearchVmFactory;

	@RequiresPermissions("bizTypes:menu")
	@RequestMapping(value="", method = RequestMethod.GET)
	public ModelAndView index(ModelAndView modelAndView) {
		// No data is added here; the view name is the only thing set on the passed-in
		// ModelAndView.
		modelAndView.setViewName("biztypes/index");
		return modelAndView;
	}

	@RequiresPermissions("bizTypes:menu")
	@RequestMapping(value="/search", method = RequestMethod.GET)
	@ResponseBody
	public Map<String, Object> search(BizTypeQueryCommand queryCommand) {
		// Query fields bind from request parameters into BizTypeQueryCommand, and the executor's
		// map is returned unchanged and serialized as the response body because of @ResponseBody.
		return bizTypeCommandExecutor.executeQuery(queryCommand);
	}

	@TokenIssuer("biztype-new-form")
	@RequiresPermissions("bizTypes:new")
	@RequestMapping(value="/new", method = RequestMethod.GET)
	public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL) {
		modelAndView.setViewName("biztypes/form");
		return modelAndView;
	}

	@TokenConsumer("biztype-new-form")
	@RequiresPermissions("bizTypes:new")
	@RequestMapping(value="/save", method = RequestMethod.POST)
	public String save(@Valid BizTypeSaveCommand bizTypeCommand,
					   @RequestParam("REDIRECT_URL") String redirectURL,
					   RedirectAttributes redirectAttributes){
		// @Valid with no BindingResult parameter means a failed validation ends the request before
		// this call, so neither the save nor the flash message happens.
		bizTypeCommandExecutor.executeSave(bizTypeCommand);
		addSuccessFlashMessage(redirectAttributes, "保存成功");
		return redirect(redirectURL);
	}

	@TokenIssuer("biztype-update-form")
	@RequiresPermissions("bizTypes:edit")
	@RequestMapping(value="/edit/{id}", method = RequestMethod.GET)
	public ModelAndView editForm(ModelAndView modelAndView,
								 @PathVariable("id") BizTypeAssoc bizTypeAssoc,
                                 @ModelAttribute("REDIRECT_URL") String redirectURL) {

		modelAndView.setViewName("biztypes/updateForm");
		// The path id binds directly as a BizTypeAssoc, and the form object is the repository
		// entity, whereas info builds its bizType through the view-model factory.
		modelAndView.addObject("bizType", bizTypeRepository.getByAssoc(bizTypeAssoc));

		return modelAndView;
	}

	@TokenConsumer("biztype-update-form")
	@RequiresPermissions("bizTypes:edit")
	@RequestMapping(value="/update/{id}", method = RequestMethod.POST)
	public String update(@Valid BizTypeUpdateCommand bizTypeCommand,
                         @RequestParam("REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes) {

		// Paired with editForm by the biztype-update-form key; as in save, validation runs before
		// the executor is reached, and the same flash text follows.
		bizTypeCommandExecutor.executeUpdate(bizTypeCommand);

		addSuccessFlashMessage(redirectAttributes, "保存成功");
		return redirect(redirectURL);
	}

	@RequiresPermissions("bizTypes:delete")
	@RequestMapping(value="/delete", method = RequestMethod.POST)
	public String delete(@RequestParam("ids") BizTypeAssoc[] bizTypeAssocs,
                         @RequestParam("REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes) {
		// All ids from one request go to a single repository call, and the flash message and
		// redirect follow only if that call returns without throwing.
		bizTypeRepository.deleteByAssocs(bizTypeAssocs);

		addSuccessFlashMessage(redirectAttributes, "删除成功");
		return redirect(redirectURL);
	}

	@RequiresPermissions("bizTypes:info")
	@RequestMapping(value="/info/{id}", method = RequestMethod.GET)
	public ModelAndView info(@PathVariable("id") BizTypeAssoc bizTypeAssoc,
                             @ModelAttribute("REDIRECT_URL") String redirectURL,
                             ModelAndView modelAndView){
		modelAndView.setViewName("biztypes/info");
		// Unlike editForm, the bizType shown here is the view model from BizTypeSearchVmFactory
		// rather than the repository entity.
		modelAndView.addObject("bizType", bizTypeSearchVmFactory.createByAssoc(bizTypeAssoc));
		return modelAndView;
	}
}

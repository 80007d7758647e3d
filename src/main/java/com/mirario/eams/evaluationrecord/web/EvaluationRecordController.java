/*
 * Serves the evaluation record screens under /evaluation-record: list, JSON search, detail, new
 * and edit forms, save, update, batch delete, data import and a uniqueness check. Every handler
 * hands its work to EvaluationRecordApp; page handlers merge the map it returns into the model and
 * pick a view. Mutating POSTs call the app, set a flash message and redirect through
 * localRedirect, falling back to the list page. Each form page issues a named token that its
 * matching POST consumes, so a save or update must follow a render of the form with the same token
 * name.
 */
package com.mirario.eams.evaluationrecord.web;

import com.mirario.eams.evaluationrecord.app.EvaluationRecordApp;
import com.mirario.eams.evaluationrecord.app.command.EvaluationRecordImportCmd;
import com.mirario.eams.evaluationrecord.app.command.EvaluationRecordSaveCmd;
import com.mirario.eams.evaluationrecord.app.command.EvaluationRecordUpdateCmd;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.evaluationrecord.domain.repo.EvaluationRecordQueryCmd;
import com.mirario.eams.evaluationrecord.domain.repo.EvaluationRecordRepository;
import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.Map;

import javax.servlet.http.HttpSession;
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

/**
 * EvaluationRecord Controller
 */
@Controller
@RequestMapping("/evaluation-record")
public class EvaluationRecordController extends SecuritySupportController {

	/**
	 * The single entry point for all the logic the handlers below perform; the controller itself
	 * holds no state between requests.
	 */
	@Autowired
	protected EvaluationRecordApp evaluationRecordApp;
	@Autowired
	protected BaseCodeRepository baseCodeRepository;
	@Autowired
	protected EvaluationRecordRepository evaluationRecordRepository;

	/**
	 * Loads whatever the app supplies for the list page; the records themselves arrive later
	 * through the search endpoint.
	 */
	@RequiresPermissions("evaluation-record:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView){
    	modelAndView.addAllObjects(evaluationRecordApp.getIndexPageDatum());
    	modelAndView.setViewName("evaluation-record/index");
    	return modelAndView;
    }

	/**
	 * Returns the app's result map directly as the JSON response body; no view is rendered, so the
	 * ModelAndView argument plays no part.
	 */
	@RequiresPermissions("evaluation-record:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET,produces = "application/json")
    @ResponseBody
    public Map<String, Object> search(ModelAndView modelAndView, EvaluationRecordQueryCmd queryCmd){
        return evaluationRecordApp.getSearchPageDatum(queryCmd);
    }

    /**
     * Spring converts the path id straight into an EvaluationRecordAssoc before the handler runs,
     * so the app receives a resolved record rather than a raw id.
     */
    @RequiresPermissions("evaluation-record:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") EvaluationRecordAssoc modelAssoc){
        modelAndView.addAllObjects(evaluationRecordApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("evaluation-record/info");
        return modelAndView;
    }

    @TokenIssuer("evaluation-record-new-form")
    @RequiresPermissions("evaluation-record:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL")String redirectURL){
        modelAndView.addAllObjects(evaluationRecordApp.getNewPageDatum());
        modelAndView.setViewName("evaluation-record/new-form");
        return modelAndView;
    }

    @TokenConsumer("evaluation-record-new-form")
    @RequiresPermissions("evaluation-record:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid EvaluationRecordSaveCmd saveCmd){
        evaluationRecordApp.executeSave(saveCmd);
        // A flash attribute outlives exactly one redirect, which lets the list page show the
        // "saved successfully" message.
        super.addSuccessFlashMessage(redirectAttributes, "保存成功");
        // localRedirect chooses the target, with "/evaluation-record" as the fallback.
        return "redirect:"+localRedirect(redirectURL, "/evaluation-record");
    }
    
    @TokenIssuer("evaluation-record-edit-form")
    @RequiresPermissions("evaluation-record:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") EvaluationRecordAssoc modelAssoc, @ModelAttribute("REDIRECT_URL")String redirectURL){
        modelAndView.addAllObjects(evaluationRecordApp.getEditPageDatum(modelAssoc));
        modelAndView.setViewName("evaluation-record/update-form");
        return modelAndView;
    }

    /**
     * There is no separate parameter for {id}, so it reaches updateCmd only through Spring's data
     * binding of URI template variables.
     */
    @TokenConsumer("evaluation-record-edit-form")
    @RequiresPermissions("evaluation-record:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid EvaluationRecordUpdateCmd updateCmd){
        evaluationRecordApp.executeUpdate(updateCmd);
        super.addSuccessFlashMessage(redirectAttributes, "更新成功");
        return "redirect:"+localRedirect(redirectURL, "/evaluation-record");
    }

    /**
     * Takes ids as a request parameter, and each value is converted to an EvaluationRecordAssoc,
     * so one POST can delete several records.
     */
    @RequiresPermissions("evaluation-record:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @RequestParam("ids") EvaluationRecordAssoc[] modelAssocs){
        evaluationRecordApp.executeDelete(modelAssocs);
        super.addSuccessFlashMessage(redirectAttributes, "删除成功");
        return "redirect:"+localRedirect(redirectURL, "/evaluation-record");
    }

    /**
	 * 导入数据
	 */
	@RequiresPermissions("evaluation-record:menu")
	@RequestMapping(value="/import-data", method=RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> importData(EvaluationRecordImportCmd importCmd, HttpSession session){
		// Passes the HTTP session on so the app can keep import state tied to the user's session.
		return evaluationRecordApp.importData(importCmd, session);
	}
    
    /**
     * Carries no permission annotation, unlike the other handlers. It returns a bare JSON boolean
     * computed by the app from the year and month strings.
     */
    @RequestMapping(value = "/isUnique", method = RequestMethod.GET)
    @ResponseBody
	public boolean isUnique(@RequestParam("addYears") String addYears,@RequestParam("addyearsMonth") String addyearsMonth){
    	return evaluationRecordApp.isUnique(addYears, addyearsMonth);
    }
	
}

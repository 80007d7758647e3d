/*
 * Spring MVC controller for dormitory records under /dormitory-record. GET handlers fill a
 * ModelAndView from the page-data maps of DormitoryRecordApp and pick a template. POST handlers
 * call the app's save, update or delete and then redirect to a caller-supplied URL, which first
 * passes through localRedirect. The new and edit forms are annotated to issue a named token on GET
 * that the matching POST is annotated to consume. Shiro permission strings gate every handler
 * except isUnique, and saveData answers with a JSON HttpMessage instead of redirecting.
 */
package com.mirario.eams.dormitoryrecord.web;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.dormitoryrecord.app.DormitoryRecordApp;
import com.mirario.eams.dormitoryrecord.app.command.DormitoryRecordSaveCmd;
import com.mirario.eams.dormitoryrecord.app.command.DormitoryRecordUpdateCmd;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordQueryCmd;
import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordRepository;
import com.mirario.eams.infras.application.HttpMessage;
import com.mirario.eams.infras.application.ResponseType;
import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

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

/**
 * DormitoryRecord Controller
 */
@Controller
@RequestMapping("/dormitory-record")
public class DormitoryRecordController extends SecuritySupportController {

	/**
	 * Application service that builds each page's model data and runs save, update and delete.
	 */
	@Autowired
	protected DormitoryRecordApp dormitoryRecordApp;
	@Autowired
	protected BaseCodeRepository baseCodeRepository;
	/**
	 * Used directly only by isUnique; the other handlers go through the app service.
	 */
	@Autowired
	protected DormitoryRecordRepository dormitoryRecordRepository;

	@RequiresPermissions("dormitory-record:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView){
    	modelAndView.addAllObjects(dormitoryRecordApp.getIndexPageDatum());
    	modelAndView.setViewName("dormitory-record/index");
    	return modelAndView;
    }

	@RequiresPermissions("dormitory-record:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET,produces = "application/json")
    @ResponseBody
    public Map<String, Object> search(DormitoryRecordQueryCmd queryCmd){
        return dormitoryRecordApp.getSearchPageDatum(queryCmd);
    }

    /**
     * The path id is bound straight to a DormitoryRecordAssoc by Spring's conversion, so this
     * method does no lookup of its own.
     */
    @RequiresPermissions("dormitory-record:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") DormitoryRecordAssoc modelAssoc){
        modelAndView.addAllObjects(dormitoryRecordApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("dormitory-record/info");
        return modelAndView;
    }

    @TokenIssuer("dormitory-record-new-form")
    @RequiresPermissions("dormitory-record:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL")String redirectURL){
        modelAndView.addAllObjects(dormitoryRecordApp.getNewPageDatum());
        modelAndView.setViewName("dormitory-record/new-form");
        return modelAndView;
    }

    @TokenConsumer("dormitory-record-new-form")
    @RequiresPermissions("dormitory-record:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid DormitoryRecordSaveCmd saveCmd){
        // The list returned by executeSave is not inspected here; saveData is the variant that
        // reports those messages to the caller.
        dormitoryRecordApp.executeSave(saveCmd);
        super.addSuccessFlashMessage(redirectAttributes, "保存成功");
        // Prefixing with "redirect:" makes Spring send a redirect to the checked path rather than
        // render a view.
        return "redirect:"+localRedirect(redirectURL);
    }


    @RequiresPermissions("dormitory-record:new")
     @RequestMapping(value = "/saveData", method = RequestMethod.POST)
    @ResponseBody
    public HttpMessage saveData(@Valid DormitoryRecordSaveCmd saveCmd){
        List<ExcelImportResultMessage> excelImportResultMessages = dormitoryRecordApp.executeSave(saveCmd);
        // An empty message list is reported as a plain success, while any messages go back whole
        // with the ERROR response type.
        if(excelImportResultMessages.isEmpty()){
            return new HttpMessage("导入成功");
        }else{
            return new HttpMessage(ResponseType.ERROR, excelImportResultMessages);
        }

    }

    @TokenIssuer("dormitory-record-edit-form")
    @RequiresPermissions("dormitory-record:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") DormitoryRecordAssoc modelAssoc, @ModelAttribute("REDIRECT_URL")String redirectURL){
        modelAndView.addAllObjects(dormitoryRecordApp.getEditPageDatum(modelAssoc));
        modelAndView.setViewName("dormitory-record/update-form");
        return modelAndView;
    }

    @TokenConsumer("dormitory-record-edit-form")
    @RequiresPermissions("dormitory-record:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid DormitoryRecordUpdateCmd updateCmd){
        dormitoryRecordApp.executeUpdate(updateCmd);
        super.addSuccessFlashMessage(redirectAttributes, "更新成功");
        return "redirect:"+localRedirect(redirectURL);
    }

    /**
     * Each submitted id is converted to a DormitoryRecordAssoc, and the whole array is handed to
     * executeDelete in one call.
     */
    @RequiresPermissions("dormitory-record:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @RequestParam("ids") DormitoryRecordAssoc[] modelAssocs){
        dormitoryRecordApp.executeDelete(modelAssocs);
        super.addSuccessFlashMessage(redirectAttributes, "删除成功");
        return "redirect:"+localRedirect(redirectURL);
    }

    /**
     * Answers a uniqueness check on the three given values with a bare JSON boolean, and carries
     * no permission annotation.
     */
    @RequestMapping(value = "/isUnique", method = RequestMethod.GET)
    @ResponseBody
    public boolean isUnique(@RequestParam("addTypes") String addTypes,@RequestParam("addYears") String addYears,@RequestParam("addyearsMonth") String addyearsMonth){
        return dormitoryRecordRepository.isUnique(addTypes, addYears, addyearsMonth);
    }

    /**
     * Keeps redirects on this server: the value must start with a single "/", because "//" is read
     * by browsers as another host, and must contain no backslash. Anything else, including null,
     * falls back to the module index.
     */
    private static String localRedirect(String url){
        if(url != null && url.startsWith("/") && !url.startsWith("//") && url.indexOf('\\') < 0){
            // Any control character below 0x20, such as CR or LF, also sends the user to the
            // index. For example, "/x\r\nSet-Cookie" is rejected, while "/dormitory-record/info/5"
            // is returned unchanged.
            for(int i = 0; i < url.length(); i++){
                if(url.charAt(i) < 0x20){
                    return "/dormitory-record";
                }
            }
            return url;
        }
        return "/dormitory-record";
    }
}

/*
 * Handles calendar administration under /calendars: an index page, a paginated JSON search, create
 * and edit forms, their POST handlers and a bulk delete, each gated by a Shiro permission. Reads
 * and writes go through CalendarCommandExecutor and CalendarRepository. Both form pages also load
 * business types for selection: the list starts from the inherited getDataPermBizTypeAssocs, is
 * narrowed by getNoCalendarBizTypes, and BizTypeRepository turns the resulting associations into
 * entities. POST handlers flash a message and redirect to the REDIRECT_URL parameter that the
 * forms received as a model attribute.
 */
package com.mirario.eams.system.calendar.web;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.calendar.app.CalendarCommandExecutor;
import com.mirario.eams.system.calendar.app.command.CalendarQueryCommand;
import com.mirario.eams.system.calendar.app.command.CalendarSaveCommand;
import com.mirario.eams.system.calendar.app.command.CalendarUpdateCommand;
import com.mirario.eams.system.calendar.app.viewmodel.CalendarDeepVm;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;
import com.mirario.eams.system.calendar.domain.repo.CalendarRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * 学年控制器
 *
 */
@Controller
@RequestMapping("/calendars")
public class CalendarController extends SecuritySupportController {

    @Autowired
    private CalendarCommandExecutor calendarCommandExecutor;

    @Autowired
    private CalendarRepository calendarRepository;

    @Autowired
    private BizTypeRepository bizTypeRepository;

    @RequiresPermissions("calendars:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public String index() {
        // Returns only the view name; no model data is prepared here.
        return "calendars/index";
    }

    @RequiresPermissions("calendars:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> search(CalendarQueryCommand calendarQueryCommand) {

        // A fresh map is filled by PaginationDatumExtractor from the query result and returned as
        // the JSON body, so the response keys are whatever that extractor writes.
        Map<String, Object> data = new HashMap<>();

        List<CalendarDeepVm> calendars = calendarCommandExecutor.executeQuery(calendarQueryCommand);
        PaginationDatumExtractor.populatePageInfo(calendars, data);

        return data;
    }

    @RequiresPermissions("calendars:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView,
                                @ModelAttribute("REDIRECT_URL") String redirectURL) {

        // The second argument is null for a new calendar, while editForm passes the calendar being
        // edited, so the same call can yield different business-type lists for the two forms.
        modelAndView.addObject("bizTypes", bizTypeRepository.getByAssocs(
                calendarCommandExecutor.getNoCalendarBizTypes(getDataPermBizTypeAssocs(), null)));
        modelAndView.setViewName("calendars/form");
        return modelAndView;
    }

    @RequiresPermissions("calendars:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") String redirectURL,
                       RedirectAttributes redirectAttributes,
                       CalendarSaveCommand saveCommand) {
        // The flash message and redirect happen only if executeSave returns normally; an exception
        // skips both.
        calendarCommandExecutor.executeSave(saveCommand);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(redirectURL);
    }

    @RequiresPermissions("calendars:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView,
                                 @PathVariable("id") CalendarAssoc calendarAssoc,
                                 @ModelAttribute("REDIRECT_URL") String redirectURL) {

        // The path id binds directly as a CalendarAssoc, and the entity is loaded from the
        // repository with it.
        modelAndView.addObject("calendar", calendarRepository.getByAssoc(calendarAssoc));
        modelAndView.addObject("bizTypes", bizTypeRepository.getByAssocs(
                calendarCommandExecutor.getNoCalendarBizTypes(getDataPermBizTypeAssocs(), calendarAssoc)));
        modelAndView.setViewName("calendars/updateForm");
        return modelAndView;
    }

    @RequiresPermissions("calendars:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam("REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes,
                         CalendarUpdateCommand updateCommand) {

        // The {id} segment is not a declared parameter, but Spring's data binding also offers URI
        // variables to the command, so a matching property would receive it.
        calendarCommandExecutor.executeUpdate(updateCommand);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(redirectURL);
    }

    @RequiresPermissions("calendars:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL,
                         @RequestParam("ids") CalendarAssoc[] calendarAssocs,
                         RedirectAttributes redirectAttributes) {

        // Every selected id is deleted in one repository call before the flash message is added.
        calendarRepository.deleteByAssocs(calendarAssocs);

        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return redirect(redirectURL);
    }
}

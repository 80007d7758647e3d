/*
 * Manages the semesters of one calendar under /semesters/{calendarId}, so every URL carries the
 * calendar id. Handlers cover an index page, an HTML search view holding the calendar and its
 * semesters, create and edit forms that both list the four seasons, POST handlers for save, update
 * and delete, and a code-uniqueness check returning a boolean. Searches and writes go through
 * SemesterCommandExecutor. Loading, deleting and the uniqueness check call SemesterRepository
 * directly, and CalendarRepository supplies the owning calendar for the search view.
 */
package com.mirario.eams.system.calendar.web;

import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.calendar.app.SemesterCommandExecutor;
import com.mirario.eams.system.calendar.app.command.SemesterQueryCommand;
import com.mirario.eams.system.calendar.app.command.SemesterSaveCommand;
import com.mirario.eams.system.calendar.app.command.SemesterUpdateCommand;
import com.mirario.eams.system.calendar.domain.Season;
import com.mirario.eams.system.calendar.domain.model.Calendar;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;
import com.mirario.eams.system.calendar.domain.model.Semester;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;
import com.mirario.eams.system.calendar.domain.repo.CalendarRepository;
import com.mirario.eams.system.calendar.domain.repo.SemesterRepository;

import java.util.List;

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

@Controller
@RequestMapping("/semesters/{calendarId}")
public class SemesterController extends SecuritySupportController{

    @Autowired
    private SemesterRepository semesterRepository;

    @Autowired
    private SemesterCommandExecutor semesterCommandExecutor;

    @Autowired
    private CalendarRepository calendarRepository;

    @RequiresPermissions("calendars:semester")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(@ModelAttribute("calendarId") Long calendarId) {

        ModelAndView modelAndView = new ModelAndView("calendars/semesters/index");

        return modelAndView;
    }

    @RequiresPermissions("calendars:semester")
    @RequestMapping(value = "/search", method = RequestMethod.GET)
    public ModelAndView search(ModelAndView modelAndView,
                               @ModelAttribute("calendarId") Long calendarId,
                               SemesterQueryCommand queryCommand) {

        // The query binds from request parameters separately from calendarId, and the calendar
        // shown beside the results is fetched by the path id.
        List<Semester> semesters = semesterCommandExecutor.executeQuery(queryCommand);
        Calendar calendar = calendarRepository.getById(calendarId);
        modelAndView.addObject("calendar", calendar);
        modelAndView.addObject("semesters", semesters);
        modelAndView.setViewName("calendars/semesters/search");
        // afterSearch runs last, after the semesters, the calendar and the view name are already
        // in the model.
        afterSearch(modelAndView, semesters);
        return modelAndView;
    }

    @RequiresPermissions("calendars:semester")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView,
                                @ModelAttribute("calendarId") Long calendarId,
                                @ModelAttribute("REDIRECT_URL") String redirectURL) {

        // The four seasons are listed in a fixed order for the form; editForm builds the same
        // array, so both must change together.
        modelAndView.addObject("seasons", new Enum[] {Season.SPRING, Season.SUMMER, Season.AUTUMN, Season.WINTER});

        modelAndView.setViewName("calendars/semesters/form");
        return modelAndView;
    }

    @RequiresPermissions("calendars:semester")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") String redirectURL,
                       SemesterSaveCommand semesterSaveCommand,
                       RedirectAttributes redirectAttributes) {

        // The flash message and redirect follow only when executeSave returns normally.
        semesterCommandExecutor.executeSave(semesterSaveCommand);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(redirectURL);
    }

    @RequiresPermissions("calendars:semester")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView,
                                 @ModelAttribute("calendarId") Long calendarId,
                                 @ModelAttribute("REDIRECT_URL") String redirectURL,
                                 @PathVariable("id") SemesterAssoc semesterAssoc) {

        modelAndView.addObject("seasons", new Enum[] {Season.SPRING, Season.SUMMER, Season.AUTUMN, Season.WINTER});
        // The path id binds directly as a SemesterAssoc, while calendarId and REDIRECT_URL reach
        // the view as model attributes.
        modelAndView.addObject("semester", semesterRepository.getByAssoc(semesterAssoc));
        modelAndView.setViewName("calendars/semesters/updateForm");
        return modelAndView;
    }

    @RequiresPermissions("calendars:semester")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam("REDIRECT_URL") String redirectURL,
                         SemesterUpdateCommand semesterUpdateCommand,
                         RedirectAttributes redirectAttributes) {

        // As in save, the edited id arrives only through what the command binds, since the {id}
        // segment is not a declared parameter.
        semesterCommandExecutor.executeUpdate(semesterUpdateCommand);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(redirectURL);
    }

    @RequiresPermissions("calendars:semester")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL,
                         @RequestParam("ids") SemesterAssoc[] semesterAssocs,
                         RedirectAttributes redirectAttributes) {

        // All ids go to a single repository call; here calendarId appears only in the URL.
        semesterRepository.deleteByAssocs(semesterAssocs);

        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return redirect(redirectURL);
    }

    @RequestMapping(value = "/isUnique", method = RequestMethod.GET)
    @ResponseBody
    public Boolean isUnique(@RequestParam("code") String code,
                            @PathVariable("calendarId") CalendarAssoc calendarAssoc,
                            @RequestParam(value = "id", required = false) SemesterAssoc semesterAssoc) {
        // The code is checked within the calendar bound from the path; id is optional and null
        // when omitted, and the Boolean result, true or false, is written straight into the
        // response body.
        return semesterRepository.isUnique(calendarAssoc, code, semesterAssoc);
    }
}

/*
 * Serves the course pages and JSON endpoints under /course and hands nearly all work to CourseApp,
 * with Shiro permission checks on the handlers that carry them. Page handlers merge the map that
 * CourseApp returns into a ModelAndView and pick a template. The save, update and delete posts
 * call the matching execute method, add a flash message and redirect to a caller-supplied URL that
 * passes through localRedirectUrl. The new and edit forms issue named tokens that save and update
 * consume under the same names, and only searchByDepartmentName reads a repository directly.
 */
package com.mirario.eams.course.web;

import com.mirario.eams.course.app.CourseApp;
import com.mirario.eams.course.app.command.CourseSaveCmd;
import com.mirario.eams.course.app.command.CourseUpdateCmd;
import com.mirario.eams.course.domain.model.CourseAssoc;
import com.mirario.eams.course.domain.repo.CourseQueryCmd;
import com.mirario.eams.course.domain.repo.CourseRepository;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.Logical;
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
@RequestMapping("/course")
public class CourseController extends SecuritySupportController {

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected CourseApp courseApp;

    @Autowired
    protected DepartmentRepository departmentRepository;

    @Autowired
    protected CourseRepository courseRepository;

    @RequiresPermissions("course:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        // Every key in the map from getIndexPageDatum becomes a variable in the course/index view.
        modelAndView.addAllObjects(courseApp.getIndexPageDatum(new BizTypeAssoc(1L)));
        modelAndView.setViewName("course/index");
        return modelAndView;
    }

    @RequiresPermissions("course:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> search(CourseQueryCmd queryCmd) {
        // Request parameters bind onto CourseQueryCmd by name, and the returned map is serialized
        // to JSON as the response body.
        return courseApp.getSearchPageDatum(queryCmd);
    }

    @RequestMapping(value = "/searchCourseByCondition", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, Object> searchCourseByCondition(@RequestParam("years") String years,
                                                       @RequestParam("batch") String batch,
                                                       @RequestParam("scjsxm") String scjsxm) {
        // All three parameters are required by @RequestParam, so a request missing any of them is
        // rejected before CourseApp is called.
        return courseApp.searchCourseByCondition(years, batch, scjsxm);
    }

    @RequestMapping(value = "/searchCourseByKch", method = RequestMethod.POST)
    @ResponseBody
    public List<Map<String, Object>> searchCourseByKch(@RequestParam("kch") String kch) {
        return courseApp.searchCourseByKch(kch);
    }

    @RequestMapping(value = "/searchByDepartmentName", method = RequestMethod.POST)
    @ResponseBody
    public Long searchByDepartmentName(@RequestParam("departmentName") String departmentName) {

        // Stays 0 when no teaching department has exactly this name, so callers get 0 rather than
        // null for no match.
        Long departmentId = 0L;
        List<Department> departmentList = departmentRepository.getDepartmentIsTeaching(1L);
        // Matching uses equals, so it is exact and case-sensitive; if several departments share
        // the name, the first in the repository's list supplies the id.
        List<Department> list = departmentList.stream().filter(d -> d.getName().equals(departmentName)).collect(Collectors.toList());
        if(list.size() > 0) {
            departmentId = list.get(0).getId();
        }

        return departmentId;
    }

    @RequiresPermissions("course:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") CourseAssoc modelAssoc) {
        modelAndView.addAllObjects(courseApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("course/info");
        return modelAndView;
    }

    /**
     * The token name matches the one consumed by save, so the two must be renamed together.
     */
    @TokenIssuer("course-new-form")
    @RequiresPermissions("course:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        modelAndView.addAllObjects(courseApp.getNewPageDatum(new BizTypeAssoc(1L)));
        modelAndView.setViewName("course/new-form");
        return modelAndView;
    }

    @TokenConsumer("course-new-form")
    @RequiresPermissions("course:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid CourseSaveCmd saveCmd) {
        // The creation time and the logged-in user are set after binding, so they replace any
        // values the form submitted for those fields.
        String loginName = getLoginName();
        saveCmd.setAddTime(LocalDateTime.now());
        saveCmd.setUserName(loginName);

        courseApp.executeSave(saveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return "redirect:" + localRedirectUrl(redirectURL);
    }

    @TokenIssuer("course-edit-form")
    @RequiresPermissions("course:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") CourseAssoc modelAssoc, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        modelAndView.addAllObjects(courseApp.getEditPageDatum(new BizTypeAssoc(1L), modelAssoc));
        modelAndView.setViewName("course/update-form");
        return modelAndView;
    }

    @TokenConsumer("course-edit-form")
    @RequiresPermissions("course:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @Valid CourseUpdateCmd updateCmd) {
        // Unlike save, no time or user is stamped on the command before it is passed on.
        courseApp.executeUpdate(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "更新成功");
        return "redirect:" + localRedirectUrl(redirectURL);
    }

    @RequiresPermissions("course:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes, @RequestParam("ids") CourseAssoc[] modelAssocs) {
        // Spring converts ids into the array; a comma-separated value such as ids=3,7 yields two
        // elements.
        courseApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return "redirect:" + localRedirectUrl(redirectURL);
    }

    private String localRedirectUrl(String redirectURL) {
        if (redirectURL == null || !redirectURL.startsWith("/") || redirectURL.startsWith("//")
                || redirectURL.startsWith("/\\") || redirectURL.chars().anyMatch(c -> c < 0x20 || c == 0x7f)) {
            return "/course";
        }
        return redirectURL;
    }

    /**
     * 检验是否存在数据
     */
    @RequiresPermissions("course:menu")
    @RequestMapping(value = "/isUnique", method = RequestMethod.GET)
    @ResponseBody
    public Message isUnique(@RequestParam("years") String years,
                            @RequestParam("batch") String batch) {
        // A true result from isUnique yields the success message; false yields an error message
        // that asks whether to delete the courses already stored for this year and batch and
        // continue.
        Boolean isExist = courseApp.isUnique(years, batch);
        if (isExist) {
            return new Message(true, "success", "可用!");
        } else {
            return new Message(false, "error", "该学年,数据批次下已存在课程信息,是否删除并继续？");
        }

    }

    /**
     * 根据年份批次删除
     */
    @RequiresPermissions(value = {"course:delete", "course:import"}, logical = Logical.OR)
    @RequestMapping(value = "/deleteByYearsBatch", method = RequestMethod.GET)
    @ResponseBody
    public Message deleteByYearsBatch(@RequestParam("years") String years,
                                      @RequestParam("batch") String batch) {
        // Either course:delete or course:import is enough because of Logical.OR; the success
        // message is returned whenever deleteByYearsBatch completes without throwing.
        courseApp.deleteByYearsBatch(years, batch);
        return new Message(true, "success", "删除成功!");

    }

}

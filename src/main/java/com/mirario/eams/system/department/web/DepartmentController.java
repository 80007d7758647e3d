/*
 * Spring MVC controller under /departments that serves the pages and JSON endpoints for managing
 * departments. It covers listing, paged search, create and edit forms, saving, updating and
 * deleting, a detail view and a code-uniqueness check. It also handles Excel template download,
 * import and export. Each endpoint except isUnique and getDepartmentById is gated by a Shiro
 * permission string. Forms carry a REDIRECT_URL, and the POST handlers put a flash message on
 * RedirectAttributes and redirect back to that URL using helpers inherited from
 * SecuritySupportController. Ids in paths and parameters are bound straight to DepartmentAssoc
 * values.
 */
package com.mirario.eams.system.department.web;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.infras.application.HttpMessage;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.ResponseType;
import com.mirario.eams.infras.excel.dto.ExcelFileCommand;
import com.mirario.eams.infras.http.ResponseUtils;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.department.app.DepartmentCommandExecutor;
import com.mirario.eams.system.department.app.command.DepartmentQueryCommand;
import com.mirario.eams.system.department.app.command.DepartmentSaveCommand;
import com.mirario.eams.system.department.app.command.DepartmentUpdateCommand;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentExport;
import com.mirario.eams.system.department.domain.model.DepartmentType;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.utils.ExcelUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
 * Reads go directly to DepartmentRepository and BizTypeRepository, while save, update, query,
 * template download and import go through DepartmentCommandExecutor; deletion and export call the
 * repository directly.
 */
@Controller
@RequestMapping(value = "/departments")
public class DepartmentController extends SecuritySupportController {

    @Autowired
    private DepartmentRepository departmentRepository;
    @Autowired
    private BizTypeRepository   bizTypeRepository;
    @Autowired
    private ExcelUtil excelUtil;
    @Autowired
    private DepartmentCommandExecutor departmentCommandExecutor;


    /**
     * The type options offered to the view are exactly the two DepartmentType values ACADEMY and
     * DEPARTMENT, the same pair the form pages use.
     */
    @RequiresPermissions("departments:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        modelAndView.addObject("departments", departmentRepository.getAll());
        modelAndView.addObject("types", new DepartmentType[] { 
                DepartmentType.ACADEMY,DepartmentType.DEPARTMENT });
        modelAndView.setViewName("departments/index");
        return modelAndView;
    }

    /**
     * 根据检索条件获取分页列表
     *
     * @param searchForm 检索条件
     * @return map
     */
    @RequiresPermissions("departments:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> search(DepartmentQueryCommand searchForm) {
        Map<String, Object> dto = new HashMap<String, Object>();
        List<DepartmentDeepVm> departments = departmentCommandExecutor.executeQuery(searchForm);
        // The list returned by executeQuery is turned into paging data inside dto, and Spring
        // serialises that map as the JSON body.
        PaginationDatumExtractor.populatePageInfo(departments, dto);
        return dto;
    }


    @RequiresPermissions("departments:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        modelAndView.addObject("types", new DepartmentType[] { DepartmentType.ACADEMY,DepartmentType.DEPARTMENT });//提供选择部门还是院系选项
        modelAndView.addObject("bizTypes", bizTypeRepository.getAll());//获取所有业务类型
        modelAndView.addObject("parentDepartments",departmentRepository.getAll());//提供所有父级可选项
        modelAndView.setViewName("departments/form");
        return modelAndView;
    }

    @RequiresPermissions("departments:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@Valid DepartmentSaveCommand departmentSaveCommand,
                       @RequestParam(value = "REDIRECT_URL") String redirectURL,
                       RedirectAttributes redirectAttributes) {
        // Validation of the command happens during binding because of @Valid, before this line
        // runs; after saving, the user is redirected with a success flash message instead of a
        // rendered page.
        departmentCommandExecutor.executeSave(departmentSaveCommand);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(redirectURL);
    }

    @RequiresPermissions("departments:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") DepartmentAssoc departmentAssoc,
                                 @ModelAttribute("REDIRECT_URL") String redirectURL) {
        // getParentAssoc is called on the result without a null check, so this handler relies on
        // getByAssoc returning a department for the given id.
        Department department = departmentRepository.getByAssoc(departmentAssoc);
        modelAndView.setViewName("departments/updateForm");
        modelAndView.addObject("types", new DepartmentType[] { DepartmentType.ACADEMY,DepartmentType.DEPARTMENT });//模式选项
        modelAndView.addObject("bizTypes", bizTypeRepository.getAll());//显示所有业务类型可选项
        modelAndView.addObject("parentDepartments",departmentRepository.getAll());//列出所有父单位可选项
        modelAndView.addObject("department",department);//要编辑的单位
        // A top-level department has no parent assoc, so the "parent" attribute is added only for
        // departments that have one and may be absent in the view.
        if(department.getParentAssoc()!=null){//存在父单位时显示父单位
            modelAndView.addObject("parent",departmentRepository.getByAssoc(department.getParentAssoc()));
        }
        return modelAndView;
    }

    @RequiresPermissions(value="departments:edit")
    @RequestMapping(value="/update/{id}",method = RequestMethod.POST)
    public  String update(@PathVariable("id")DepartmentAssoc departmentAssoc,
                          @Valid DepartmentUpdateCommand departmentUpdateCommand,
                          @RequestParam(value = "REDIRECT_URL")String redirectURL,
                          RedirectAttributes redirectAttributes){
        // Only the bound command is passed to executeUpdate; the path-bound departmentAssoc is not
        // used in this method.
        departmentCommandExecutor.executeUpdate(departmentUpdateCommand);
        addSuccessFlashMessage(redirectAttributes,"保存成功");
        return  redirect(redirectURL);
    }

    @RequiresPermissions("departments:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam(value = "ids") DepartmentAssoc[] departmentAssocs,
                         @RequestParam(value = "REDIRECT_URL") String redirectURL,
                         RedirectAttributes redirectAttributes) {
        // Any exception from deleteByAssocs is caught and reported as an error flash message
        // saying the data is referenced, and the redirect happens on both paths.
        try {
            departmentRepository.deleteByAssocs(departmentAssocs);
            addSuccessFlashMessage(redirectAttributes,"删除成功");
        } catch (Exception e) {
            e.printStackTrace();
            addErrorFlashMessage(redirectAttributes,"删除失败，数据被引用!");
        }
        return redirect(redirectURL);
    }

    @RequiresPermissions("departments:info")
    @RequestMapping(value="/info/{id}",method=RequestMethod.GET)
    public ModelAndView info(@PathVariable("id")DepartmentAssoc departmentAssoc,
                             @ModelAttribute("REDIRECT_URL")String redirectURL,ModelAndView modelAndView){
        Department department = departmentRepository.getByAssoc(departmentAssoc);
        modelAndView.setViewName("departments/info");
        // The children, parent and bizTypes attributes are each added only when the department has
        // them, so the info view must cope with any of them missing; empty assoc collections skip
        // the lookup entirely.
        modelAndView.addObject("department",departmentRepository.getByAssoc(departmentAssoc));
        if(!department.getChildrenAssocs().isEmpty()){
            modelAndView.addObject("children",departmentRepository.getByAssocs(department.getChildrenAssocs()));
        }
        if (department.getParentAssoc()!=null){
            modelAndView.addObject("parent",departmentRepository.getByAssoc(department.getParentAssoc()));
        }
        if(!department.getBizTypeAssocs().isEmpty()){
            modelAndView.addObject("bizTypes",bizTypeRepository.getByAssocs(department.getBizTypeAssocs()));
        }

        return modelAndView;
    }

    @RequestMapping(value="/isUnique",method=RequestMethod.GET)
    @ResponseBody
    public Boolean isUnique(@RequestParam(value="id",required=false)DepartmentAssoc departmentAssoc ,
                            @RequestParam(value="code")String code)
    {
        // id is optional and binds to null when absent, for example while a new department is
        // being entered; id and code are handed unchanged to the repository check, whose Boolean
        // is returned as the response body.
        return departmentRepository.isUnique(departmentAssoc,code);
    }

    @RequiresPermissions("departments:downloadTemplate")
    @RequestMapping(value = "/downloadTemplate", method = RequestMethod.GET)
    public void downloadTemple(HttpServletResponse response, HttpServletRequest request) {
        String fileName = "组织机构-模板";
        // The five column titles are, in order, unit name, unit number, parent department,
        // department type and whether it is a teaching unit; importData and exportExcel use the
        // same titles in the same order.
        List<String> physicsFields = new ArrayList<>();
        physicsFields.add("单位名称");
        physicsFields.add("单位号");
        physicsFields.add("上级部门");
        physicsFields.add("部门类型");
        physicsFields.add("是否教学单位");
        // The download headers and the xlsx MIME type are set on the response before the executor
        // writes the workbook to it.
        ResponseUtils.setFileDownloadHeaderAndMimeType(response, "课程导入模板-新增.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        departmentCommandExecutor.downloadTemple(fileName,physicsFields, response, request);
    }

    @RequiresPermissions("departments:import")
    @RequestMapping(value = "/import/new", method = RequestMethod.GET)
    public ModelAndView newImport(@ModelAttribute("REDIRECT_URL") String redirectURL, ModelAndView modelAndView) {
        modelAndView.setViewName("departments/import/new");
        return modelAndView;
    }

    @RequiresPermissions("departments:import")
    @RequestMapping(value = "/import/upload", method = RequestMethod.POST)
    @ResponseBody
    public HttpMessage importData(ExcelFileCommand excelFileCommand) {
        InputStream in = excelFileCommand.getImportFile().getInput();
        // The five titles are joined with no separator into one string, which serves as the
        // expected header signature for both the Excel reader and importData; changing the
        // template columns means changing this string to match.
        String templetField="单位名称" +
                            "单位号" +
                            "上级部门" +
                            "部门类型" +
                            "是否教学单位";
        // 读取excel内容，得到list集合
        List<List<Object>> listob = excelUtil.getBankListByExcel(in, excelFileCommand.getImportFile().getName(),templetField);
        // importData returns one message per problem it reports, so an empty list is treated as
        // full success.
        List<ExcelImportResultMessage> excelImportResultMessages = departmentCommandExecutor.importData(listob,templetField);
        if (excelImportResultMessages.isEmpty()) {
            return new HttpMessage("导入成功");
        } else {
            // With messages present, the response is typed ERROR and carries the whole list for
            // the client to display.
            return new HttpMessage(ResponseType.ERROR, excelImportResultMessages);
        }
    }

    @RequiresPermissions("departments:export")
    @RequestMapping(value = "/export", method = RequestMethod.GET)
    public void exportExcel(HttpServletResponse response) {
        try {
            String title = "组织机构";
            String[] headers = {"单位名称", "单位号","上级部门","部门类型","是否教学单位"};
            List<DepartmentExport> listObject = departmentRepository.queryDepartmentInfo();
            // Raw values are translated in place before export: a type equal to ACADEMY's name
            // becomes 院系 and any other non-null type becomes 部门; isTeaching "1" becomes 是 and any
            // other non-null value becomes 否, while nulls are left as they are. For example, type
            // "DEPARTMENT" with isTeaching "0" is exported as 部门 and 否.
            for(DepartmentExport d:listObject){
                if(null!=d.getType()){
                    if(d.getType().equals(DepartmentType.ACADEMY.name())){
                        d.setType("院系");
                    }else {
                        d.setType("部门");
                    }
                }
                if(null!=d.getIsTeaching()){
                    if("1".equals(d.getIsTeaching())){
                        d.setIsTeaching("是");
                    }else{
                        d.setIsTeaching("否");
                    }
                }
            }
            // Property names pair positionally with headers, so index 0 departmentName sits under
            // 单位名称 and index 4 isTeaching under 是否教学单位; both lists must keep the same length and
            // order.
            List<String> listColumn = Arrays.asList("departmentName","departmentCode","parentName","type","isTeaching");
            excelUtil.exportExcel(response, title, headers, listObject, listColumn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overloads search with a JSON lookup by raw id: the Long is wrapped in a new DepartmentAssoc,
     * and whatever getByAssoc returns is placed under the single key "department".
     */
    @RequestMapping(value = "/getDepartmentById", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> search(@RequestParam("departmentId") Long departmentId) {
        Map<String, Object> result = new HashMap<String, Object>(16);
        Department department = departmentRepository.getByAssoc(new DepartmentAssoc(departmentId));
        result.put("department", department);
        return result;
    }

}

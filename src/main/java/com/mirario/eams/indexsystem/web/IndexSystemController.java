/*
 * Serves the index-system management pages and their AJAX endpoints. It lists, creates, edits and
 * deletes index systems, manages the indexes inside a system, and lets a user add data fields and
 * warehouse tables while defining an index. Handlers receive path and request values already
 * converted to assoc objects by Spring. They hand the work to IndexSystemApp, IndexsApp,
 * DataFieldApp or DatawarehouseApp, or go directly to the field and warehouse repositories.
 * Several GET form pages issue a named token that the matching POST consumes, so such a form must
 * be loaded before it is submitted. POSTs that answer with a redirect end with a flash message and
 * go through redirectTo, which follows REDIRECT_URL only when it is relative or names the current
 * scheme, host and port.
 */
package com.mirario.eams.indexsystem.web;

import com.mirario.eams.datawarehouse.app.app.DataFieldApp;
import com.mirario.eams.datawarehouse.app.app.DatawarehouseApp;
import com.mirario.eams.datawarehouse.app.app.command.DataFieldSaveCmd;
import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseSaveCmd;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataType;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.index.app.IndexsApp;
import com.mirario.eams.index.app.command.IndexsQuoteSaveCmd;
import com.mirario.eams.index.app.command.IndexsSaveCmd;
import com.mirario.eams.index.app.command.IndexsUpdateCmd;
import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsQueryCmd;
import com.mirario.eams.indexsystem.app.IndexSystemApp;
import com.mirario.eams.indexsystem.app.command.IndexSystemSaveCmd;
import com.mirario.eams.indexsystem.app.command.IndexSystemUpdateCmd;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemQueryCmd;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.ArrayList;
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
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * @ClassName: IndexSystemController
 * @Description: 指标体系管理页面对应的控制器。
 */
@Controller
@RequestMapping(value = "/index-system")
public class IndexSystemController extends SecuritySupportController {

    /**
     * Collaborators are injected by Spring. The app services supply page data and run commands,
     * and the field and warehouse repositories are read directly in indexSave and
     * getDataFieldByDatawarehouse.
     */
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected IndexSystemApp indexSystemApp;
    @Autowired
    protected IndexSystemRepository indexSystemRepository;
    @Autowired
    protected IndexsApp indexsApp;
    @Autowired
    protected DataFieldRepository dataFieldRepository;
    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;
    @Autowired
    protected DataFieldApp dataFieldApp;
    @Autowired
    protected DatawarehouseApp datawarehouseApp;


    /**
     * 页面.体系管理页面
     *
     * @param modelAndView
     * @return
     */
    @RequiresPermissions("index-system:menu")
    @RequestMapping(value = "",method = RequestMethod.GET)
    public ModelAndView index(final ModelAndView modelAndView){
        // The app supplies every model entry for the list page; the controller only chooses the
        // view.
        modelAndView.addAllObjects(this.indexSystemApp.getIndexPageDatum());
        modelAndView.setViewName("index-system/index");
        return modelAndView;
    }


    /**
     * 体系搜索。
     *
     * @param queryCmd
     * @return
     */
    @RequiresPermissions("index-system:menu")
    @RequestMapping(value = "/search",method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> search(final IndexSystemQueryCmd queryCmd){
        // Query fields are bound from request parameters onto the command, and the app's map is
        // serialized as the JSON body.
        return this.indexSystemApp.getSearchPageDatum(queryCmd);
    }


    /**
     * 体系详情页
     */
    @RequiresPermissions("index-system:info")
    @RequestMapping(value = "/info/{id}",method = RequestMethod.GET)
    public ModelAndView info(final ModelAndView modelAndView, @PathVariable("id") final IndexSystemAssoc modelAssoc){
        // The {id} path segment arrives already converted to an IndexSystemAssoc by Spring's
        // conversion.
        modelAndView.addAllObjects(this.indexSystemApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("index-system/info");
        return modelAndView;
    }


    /**
     * 体系新建页面表单
     *
     * @param modelAndView
     * @param REDIRECT_URL
     * @return
     */
    @TokenIssuer(value = "index-system-new-form")
    @RequiresPermissions("index-system:new")
    @RequestMapping(value = "/new",method = RequestMethod.GET)
    public ModelAndView newForm(final ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") final String REDIRECT_URL){
        // Because REDIRECT_URL is declared as a model attribute, it lands in the model next to the
        // app's page data, and the form can post it back to save.
        modelAndView.addAllObjects(this.indexSystemApp.getNewPageDatum());
        modelAndView.setViewName("index-system/new-form");
        return modelAndView;
    }


    /**
     * 体系新建
     *
     * @param REDIRECT_URL
     * @param redirectAttributes
     * @param saveCmd
     * @return
     */
    @TokenConsumer(value = "index-system-new-form")
    @RequiresPermissions("index-system:new")
    @RequestMapping(value = "/save",method = RequestMethod.POST)
    public String save(@RequestParam("REDIRECT_URL") final String REDIRECT_URL, final RedirectAttributes redirectAttributes, @Valid final IndexSystemSaveCmd saveCmd){
        // The account comes from the current login rather than from the form, so it is set after
        // binding and before the command runs.
        saveCmd.setAccountAssoc(getAccountAssoc());
        this.indexSystemApp.executeSave(saveCmd);
        // The flash message survives the redirect and is available on the page that redirectTo
        // sends the browser to.
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirectTo(REDIRECT_URL);
    }


    /**
     * 体系编辑页面表单
     *
     * @param modelAndView
     * @param REDIRECT_URL
     * @return
     */
    @TokenIssuer(value = "index-system-edit-form")
    @RequiresPermissions("index-system:edit")
    @RequestMapping(value = "/edit/{id}",method = RequestMethod.GET)
    public ModelAndView editForm(final ModelAndView modelAndView, @PathVariable("id") final IndexSystemAssoc modelAssoc, @ModelAttribute("REDIRECT_URL") final String REDIRECT_URL){
        // This handler issues the edit token that update consumes, and it carries REDIRECT_URL
        // into the model the same way newForm does.
        modelAndView.addAllObjects(this.indexSystemApp.getEditPageDatum(modelAssoc));
        modelAndView.setViewName("index-system/update-form");
        return modelAndView;
    }


    /**
     * 体系更新
     *
     * @param REDIRECT_URL
     * @param redirectAttributes
     * @param updateCmd
     * @return
     */
    @TokenConsumer(value = "index-system-edit-form")
    @RequiresPermissions("index-system:edit")
    @RequestMapping(value = "/update/{id}",method = RequestMethod.POST)
    public String update(@RequestParam("REDIRECT_URL") final String REDIRECT_URL, final RedirectAttributes redirectAttributes, @Valid final IndexSystemUpdateCmd updateCmd){
        // As in save, the logged-in account is stamped onto the bound command before
        // executeUpdate.
        updateCmd.setAccountAssoc(getAccountAssoc());
        this.indexSystemApp.executeUpdate(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirectTo(REDIRECT_URL);
    }


    /**
     * 体系删除
     *
     * @param REDIRECT_URL
     * @param redirectAttributes
     * @param modelAssocs
     * @return
     */
    @RequiresPermissions("index-system:delete")
    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    public String delete(@RequestParam("REDIRECT_URL") final String REDIRECT_URL, final RedirectAttributes redirectAttributes, @RequestParam("ids") final IndexSystemAssoc[] modelAssocs){
        // Each value in the "ids" parameter becomes one IndexSystemAssoc, and the whole array goes
        // to the app in one call. The success message is added whenever that call returns without
        // throwing.
        this.indexSystemApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return redirectTo(REDIRECT_URL);
    }


    /**
     * 通过状态获取体系列表
     */
    @RequestMapping(value = "/get-index-system-by-status",method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> getIndexSystemByStatus(@RequestParam(value = "status",required = false) final Boolean status) {
        // status is optional, so when the parameter is absent null is passed to the app unchanged.
        return indexSystemApp.getIndexSystemByStatus(status);
    }

    /**
     * 验证体系名是否重复
     */
    @RequestMapping(value = "/check-name",method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Boolean checkName(@RequestParam("name") final String name, @RequestParam(value = "moldId",required = false) final Long moldId){
        // Returns a bare Boolean as the JSON body; moldId is optional and is forwarded as null
        // when it is omitted.
        return indexSystemApp.checkIndexSystemName(name,moldId);
    }


    /**
     * 指标编辑
     */
    @RequiresPermissions("index-system:menu")
    @RequestMapping(value = "/edit-index/{id}" ,method = RequestMethod.GET)
    public ModelAndView indexEdit(final ModelAndView modelAndView, @PathVariable("id") final IndexSystemAssoc modelAssoc){
        // Uses the same IndexsApp page data as the list in FileIndexSystemController, but renders
        // the edit view; modelAssoc is added to the model explicitly.
        modelAndView.addAllObjects(this.indexsApp.getIndexPageDatum(modelAssoc));
        modelAndView.addObject("modelAssoc", modelAssoc);
        modelAndView.setViewName("index-system/index-edit");
        return modelAndView;
    }


    /**
     * 新增指标。
     */
    @TokenIssuer(value = "index-system-new-form")
    @RequiresPermissions("index-system:new")
    @RequestMapping(value = "/new-index-form/{indexSystemId}",method = RequestMethod.GET)
    public ModelAndView newIndexForm(final ModelAndView modelAndView, @PathVariable("indexSystemId") final IndexSystemAssoc indexSystemAssoc, @ModelAttribute("REDIRECT_URL") final String REDIRECT_URL){
        // Issues the same token name as newForm, and indexSave consumes it under that name.
        modelAndView.addAllObjects(this.indexsApp.getNewPageDatum(indexSystemAssoc));
        modelAndView.setViewName("index-system/new-index-form");
        return modelAndView;
    }


    /**
     * 添加指标
     */
    @TokenConsumer(value = "index-system-new-form")
    @RequiresPermissions("index-system:new")
    @RequestMapping(value = "/index-save",method = RequestMethod.POST)
    public String indexSave(@RequestParam("REDIRECT_URL") final String REDIRECT_URL, final RedirectAttributes redirectAttributes, @Valid final IndexsSaveCmd saveCmd){
        //判断是否创建了新字段
        if(saveCmd.getIsNewField() != null){
            // Any non-null flag, including false, takes this branch. The field is looked up by a
            // business name equal to the index name, and that field must exist because its
            // warehouse id is read right away.
            DataField dataField = dataFieldRepository.getByBusinessFieldName(saveCmd.getName());
            Datawarehouse datawarehouse = datawarehouseRepository.getById(dataField.getRelateDatawarehouseAssoc().getId());
            // The formula is a fixed prefix followed by the warehouse id and the field id joined
            // by a semicolon. For example, warehouse 7 and field 42 make the string end in
            // "|7;42".
            saveCmd.setFormulaStr("SELECT1&YYZB|"+dataField.getRelateDatawarehouseAssoc().getId()+";"+dataField.getId());
            // The readable meaning puts the table's business name and the field's business name
            // inside braces. For example, table Sales and field Amount give "取值：{Sales Amount }".
            saveCmd.setFormulaMeaning("取值：{"+datawarehouse.getBusinessTableName()+" "+dataField.getBusinessFieldName()+" }");
        }
        // The account is set last, so the command is complete when executeSave receives it.
        saveCmd.setAccountAssoc(getAccountAssoc());
        this.indexsApp.executeSave(saveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirectTo(REDIRECT_URL);
    }


    /**
     * 更新指标页面表单
     */
    @RequiresPermissions("index-system:new")
    @RequestMapping(value = "/update-index-form/{id}", method = RequestMethod.GET)
    public ModelAndView updateIndexForm(final ModelAndView modelAndView, @PathVariable("id") final IndexsAssoc indexsAssoc, @RequestParam("indexSystemId") final IndexSystemAssoc indexSystemAssoc, @ModelAttribute("REDIRECT_URL") final String REDIRECT_URL){
        // The edit data needs both the index from the path and its owning system from the
        // indexSystemId query parameter.
        modelAndView.addAllObjects(this.indexsApp.getEditPageDatum(indexsAssoc, indexSystemAssoc));
        modelAndView.setViewName("index-system/update-index-form");
        return modelAndView;
    }


    /**
     * 更新指标
     */
    @RequiresPermissions("index-system:edit")
    @RequestMapping(value = "/index-update/{id}",method = RequestMethod.POST)
    public String indexUpdate(@RequestParam("REDIRECT_URL") final String REDIRECT_URL, final RedirectAttributes redirectAttributes, @Valid final IndexsUpdateCmd updateCmd){
        // Unlike indexSave, this pair uses no form token; only the account is stamped before
        // executeUpdate.
        updateCmd.setAccountAssoc(getAccountAssoc());
        this.indexsApp.executeUpdate(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirectTo(REDIRECT_URL);
    }


    /**
     * 删除指标
     */
    @RequiresPermissions("index-system:delete")
    @RequestMapping(value = "/index-delete",method = RequestMethod.POST)
    public String indexDelete(@RequestParam("REDIRECT_URL") final String REDIRECT_URL, final RedirectAttributes redirectAttributes, @RequestParam("ids") final IndexsAssoc[] modelAssocs){
        // When executeDelete returns false, the error flash shows instead of the success flash,
        // and both outcomes redirect the same way.
        if(this.indexsApp.executeDelete(modelAssocs)){
            addSuccessFlashMessage(redirectAttributes, "删除成功");
        }else{
            addErrorFlashMessage(redirectAttributes, "删除失败，指标已被引用！");
        }
        return redirectTo(REDIRECT_URL);
    }

    /**
     * Turns a caller-supplied URL into a view name. It keeps the URL only when it is relative, or
     * when it is absolute with the same scheme, host and port as the current context path. Every
     * other case, including null and parse failures, yields "redirect:/index-system".
     */
    private static String redirectTo(final String url) {
        // A null URL or any backslash in it falls back at once, before any parsing.
        if (url == null || url.indexOf('\\') >= 0) {
            return "redirect:/index-system";
        }
        // Any control character below 0x20, or DEL at 0x7f, also falls back; for example, a URL
        // containing a tab or a newline.
        for (int i = 0; i < url.length(); i++) {
            if (url.charAt(i) < 0x20 || url.charAt(i) == 0x7f) {
                return "redirect:/index-system";
            }
        }
        try {
            UriComponents target = UriComponentsBuilder.fromUriString(url).build();
            // A URL with neither scheme nor host is followed as is, for example
            // "/index-system/info/5". The "//" check keeps protocol-relative URLs such as
            // "//host/x" out of this branch.
            if (target.getScheme() == null && target.getHost() == null && !url.startsWith("//")) {
                return "redirect:" + url;
            }
            UriComponents current = ServletUriComponentsBuilder.fromCurrentContextPath().build();
            if (target.getHost() != null && target.getHost().equalsIgnoreCase(current.getHost())
                    && target.getPort() == current.getPort()
                    && target.getScheme() != null && target.getScheme().equalsIgnoreCase(current.getScheme())) {
                return "redirect:" + url;
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            return "redirect:/index-system";
        }
        // Any other URL reaches here, for example one naming a different host or port, and falls
        // back.
        return "redirect:/index-system";
    }

    /**
     * 指标查看
     */
    @RequiresPermissions("index-system:info")
    @RequestMapping(value = "/index-info/{id}" ,method = RequestMethod.GET)
    public ModelAndView indexInfo(final ModelAndView modelAndView, @PathVariable("id") final IndexsAssoc modelAssoc){
        // The app supplies all page data for a single index; the {id} segment is already converted
        // to an IndexsAssoc.
        modelAndView.addAllObjects(this.indexsApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("index-system/index-info");
        return modelAndView;
    }

    /**
     * 指标引用
     */
    @RequiresPermissions("index-system:info")
    @RequestMapping(value = "/quote-index/{indexSystemId}" ,method = RequestMethod.GET)
    public ModelAndView quoteIndexList(@ModelAttribute("indexSystemId") final IndexSystemAssoc indexSystemAssoc, final ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") final String REDIRECT_URL){
        // indexSystemId is resolved from the path variable of the same name through
        // @ModelAttribute, so it is also placed in the model next to the app's data.
        modelAndView.addAllObjects(this.indexsApp.quoteIndexFrom(indexSystemAssoc));
        modelAndView.setViewName("index-system/quote-index");
        return modelAndView;
    }

    /**
     * 指标搜索。
     *
     * @param queryCmd
     * @return
     */
    @RequiresPermissions("index-system:menu")
    @RequestMapping(value = "/index-search/{indexSystemId}",method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> indexSearch(final IndexsQueryCmd queryCmd){
        // Unlike FileIndexSystemController.indexSearch, no include or exclude filter is set here;
        // the command goes to the app exactly as bound.
        return this.indexsApp.getSearchPageDatum(queryCmd);
    }


    /**
     * 加载指标树
     */
    @RequestMapping(value = "/getJsonMap",method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> getJsonMap(final IndexsQueryCmd queryCmd){
        // The app's map is written to directly, so it must be mutable. The success and content
        // keys are added on top and replace any entries with the same names.
        Map<String,Object> result = this.indexsApp.getJsonMap(queryCmd);
        result.put("success", true);
        result.put("content", "操作成功!");
        return result;
    }

    /**
     * 引用指标
     */
    @RequiresPermissions("index-system:info")
    @RequestMapping(value = "/save-quote-index",method = RequestMethod.POST)
    public String saveQuoteIndex(@Valid final IndexsQuoteSaveCmd indexsQuoteSaveCmd, @RequestParam("REDIRECT_URL") final String REDIRECT_URL, final RedirectAttributes redirectAttributes){
        // The logged-in account is stamped onto the quote command before executeQuoteSave, as in
        // the other save handlers.
        indexsQuoteSaveCmd.setAccountAssoc(getAccountAssoc());
        this.indexsApp.executeQuoteSave(indexsQuoteSaveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirectTo(REDIRECT_URL);
    }

    /**
     * 根据父级指标计算新增指标排号
     */
    @RequestMapping(value = "/cal-order-no",method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> calOrderNo(@RequestParam("indexSystemAssoc") final IndexSystemAssoc indexSystemAssoc,@RequestParam("parenIndexs")final IndexsAssoc parenIndexsAssoc){
        // Both request parameters are required and are converted to assocs; the parameter name
        // "parenIndexs" must be sent exactly as written.
        return indexsApp.calOrderNo(indexSystemAssoc,parenIndexsAssoc);
    }
    /**
     * 获取父级指标选择列表
     */
    @RequestMapping(value = "/get-hierarchy-indexs",method = RequestMethod.GET)
    @ResponseBody
    public List<IndexsSearchVm> getHierarchyIndexs(@RequestParam("indexSystemAssoc") final IndexSystemAssoc indexSystemAssoc){
        // Returns the list itself as the JSON body rather than wrapping it in a map.
        return indexsApp.getHierarchyIndexs(indexSystemAssoc);
    }
    /**
     * 获取数据仓库选择列表
     */
    @RequestMapping(value = "/get-datawarehouse",method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> getDatawarehouse(){
        // The app builds the whole response map for the warehouse choices.
        return indexsApp.getAllDatawarehouse();
    }
    /**
     * 根据数据仓库获取字段列表，type 不为 1 时只取数值类型字段
     */
    @RequestMapping(value = "/get-dataFieldByDatawarehouse",method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> getDataFieldByDatawarehouse(@RequestParam("tableId") final DatawarehouseAssoc datawarehouseAssoc,@RequestParam("type")final Integer type){
        // The map is created with an initial capacity of 16; the only key it receives is
        // dataFields.
        Map<String,Object> result = new HashMap<>(16);
        List<DataField> dataFieldsList = dataFieldRepository.getDataFieldByID(datawarehouseAssoc);
        // type is a required Integer and is unboxed here. A value of 1 keeps every field, and any
        // other number keeps only LONG_TYPE and DECIMAL_TYPE fields. For example, fields of types
        // LONG, STRING and DECIMAL with type 0 return two fields.
        if(type == 1){
            result.put("dataFields",dataFieldsList);
        }else{
            List<DataField> dataFields = new ArrayList<>();
            for(DataField dataField : dataFieldsList){
                // Types are compared by enum name, and the order of the warehouse's field list is
                // kept.
                if(dataField.getDataType().name().equals(DataType.LONG_TYPE.name()) || dataField.getDataType().name().equals(DataType.DECIMAL_TYPE.name())){
                    dataFields.add(dataField);
                }
            }
            result.put("dataFields",dataFields);
        }
        return result;
    }

    /**
     * 筛选条件字段取值
     */
    @RequestMapping(value = "/getFilterWhereCh",method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> getFilterWhereCh(@RequestParam("filterCode") final String filterCode){
        return indexsApp.getFilterWhereCh(filterCode);
    }
    /**
     * 获取数据项类型和选项列表
     */
    @RequestMapping(value = "/getFieldTypeAndSelectList",method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> getFieldTypeAndSelectList(@RequestParam("fieldId") final DataFieldAssoc dataFieldAssoc){
        return indexsApp.getFieldTypeAndSelectList(dataFieldAssoc);
    }

    @TokenIssuer(value = "data-field-new-form")
    @RequestMapping(value = "/new-field" ,method = RequestMethod.GET)
    public ModelAndView newFieldForm(final ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") final String REDIRECT_URL, @ModelAttribute("name") final String name){
        // REDIRECT_URL and name are model attributes, so the form view receives them along with
        // the page data from dataFieldApp.
        modelAndView.addAllObjects(this.dataFieldApp.getNewDatum());
        modelAndView.setViewName("index-system/new-field-form");
        return modelAndView;
    }

    @TokenConsumer(value = "data-field-new-form")
    @RequestMapping(value = "/save-field",method = RequestMethod.POST)
    @ResponseBody
    public Message saveField(@Valid final DataFieldSaveCmd saveCmd){
        // Success is assumed and replaced only when executeSave throws. Any exception yields
        // success=false with "保存失败" and prints its stack trace, so the client always receives a
        // Message body.
        Message message = new Message(true,"success","保存成功");
        try {
            this.dataFieldApp.executeSave(saveCmd);
        }catch (Exception e) {
           e.printStackTrace();
           message = new Message(false,"error","保存失败");
        }
        return message;
    }

    /**
     * 根据数据仓库获取字段排号
     */
    @RequestMapping(value = "/getFieldOrder",method = RequestMethod.POST)
    @ResponseBody
    public Map<String,Object> getFieldOrder(@ModelAttribute("tableId") final DatawarehouseAssoc datawarehouseAssoc){
        // tableId is read as a model attribute from the POST, and the app returns the order data
        // as a map.
        return dataFieldApp.getOrder(datawarehouseAssoc);
    }

    @TokenIssuer(value = "datawarehouse-new-form")
    @RequestMapping(value = "/new-table" ,method = RequestMethod.GET)
    public ModelAndView newTableForm(final ModelAndView modelAndView){
        // The app supplies the page data for the new-table form; the view is
        // index-system/new-table-form.
        Map<String, Object> newPageDatum = this.datawarehouseApp.getNewDatum();
        modelAndView.addAllObjects(newPageDatum);
        modelAndView.setViewName("index-system/new-table-form");
        return modelAndView;
    }

    @TokenConsumer(value = "datawarehouse-new-form")
    @RequestMapping(value = "/save-table",method = RequestMethod.POST)
    @ResponseBody
    public Map<String,Object> saveTable(@Valid final DatawarehouseSaveCmd saveCmd){
        // Consumes the token issued by newTableForm; the app builds the whole JSON response.
        return datawarehouseApp.saveTable(saveCmd);
    }

    /**
     * 获取该体系下所引用的指标体系
     */
    @RequestMapping(value = "/getIndexsBySystem", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, Object> getIndexsBySystem(@RequestParam("systemId") final IndexSystemAssoc indexSystemAssoc){
        // systemId is a required POST parameter, converted to an IndexSystemAssoc before the app
        // builds the response map.
        return this.indexsApp.getIndexsBySystem(indexSystemAssoc);
    }

    /**
     * 获取指标树
     */
    @RequiresPermissions("index-system:new")
    @RequestMapping(value = "/indexsTree", method = RequestMethod.POST)
    @ResponseBody
    public Map<String,Object> getIndexsTree(@RequestParam("id") final IndexSystemAssoc indexSystemAssoc, @RequestParam(value = "thisId",required = false) final IndexsAssoc indexsAssoc) {
        // The app's tree entries are copied into a new map with initial capacity 16, and that map
        // is what gets serialized; thisId is optional and may be null.
        Map<String,Object> result = new HashMap<>(16);
        result.putAll(this.indexsApp.getIndexsTree(indexSystemAssoc,indexsAssoc));
        return result;
    }
}

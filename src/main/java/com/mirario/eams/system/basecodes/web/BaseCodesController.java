/*
 * Maintains the base-code tables. The top-level index and search list the BaseCodeMeta records,
 * and each row gets a type label and a class label from getText plus a row count. The per-table
 * endpoints convert the {baseCode} path segment, a fully qualified class name, to a Class. They
 * hand that Class to BaseCodeRepository or BaseCodesCommandExecutor to search, show, create, edit,
 * update, delete or check codes of that class. Writes end with a flash message and a redirect to
 * REDIRECT_URL once localRedirectUrl accepts it. Save sets enabled and the business type itself,
 * and delete refuses id 1 of one fixed class.
 */
package com.mirario.eams.system.basecodes.web;

import com.google.common.collect.Lists;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.query.SortType;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.basecode.domain.model.BaseCodeMeta;
import com.mirario.eams.system.basecode.domain.model.BaseCodeType;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeMetaQueryCommand;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.app.BaseCodesCommandExecutor;
import com.mirario.eams.system.basecodes.app.command.BaseCodesQueryCommand;
import com.mirario.eams.system.basecodes.app.command.BaseCodesSaveCommand;
import com.mirario.eams.system.basecodes.app.command.BaseCodesUpdateCommand;
import com.mirario.eams.system.basecodes.meta.app.BaseCodeMetaCommandExecutor;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldModel;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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

@RequestMapping(value = "/basecodes")
@Controller
public class BaseCodesController extends SecuritySupportController {
    private static final Logger LOGGER = LoggerFactory.getLogger(BaseCodesController.class);
    @Autowired
    private BaseCodeRepository baseCodeRepository;
    @Autowired
    private BizTypeRepository bizTypeRepository;
    @Autowired
    private BaseCodesCommandExecutor baseCodesCommandExecutor;
    @Autowired
    private BaseCodeMetaCommandExecutor baseCodeMetaCommandExecutor;

    @RequiresPermissions(value = "basecodes:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        modelAndView.setViewName("basecodes/index");
        // The four BaseCodeType constants are listed by hand, so a constant added to the enum does
        // not appear here until it is added to this array.
        modelAndView.addObject("baseCodeTypes", new Enum[]{BaseCodeType.GB, BaseCodeType.HB, BaseCodeType.JB, BaseCodeType.XB});
        List<String> className = new ArrayList<>();
        // Class names keep the order in which getAll returns the metadata, and duplicates are
        // kept.
        for (BaseCodeMeta base : baseCodeMetaCommandExecutor.getAll()){
            className.add(base.getClassName());
        }
        modelAndView.addObject("baseCodeClassNames", className);
        return modelAndView;
    }

    @RequiresPermissions(value = "basecodes:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> search(BaseCodeMetaQueryCommand baseCodeMetaQueryCommand) {
        Map<String, Object> data = new HashMap<>(16);
        List<BaseCodeMeta> baseCodeMetas = baseCodeMetaCommandExecutor.executeQuery(baseCodeMetaQueryCommand);
        // populatePageInfo reads the query result before the rows are built. The "data" entry is
        // put last, so it overrides any entry of that key that populatePageInfo may have set.
        PaginationDatumExtractor.populatePageInfo(baseCodeMetas, data);
        List<Map<String, Object>> datumList = baseCodeMetas.stream()
                .map(baseCodeMeta -> {
                    Map<String, Object> datum = new HashMap<>();
                    datum.put("baseCodeMeta", baseCodeMeta);
                    // The type label is looked up under "basecode." plus the enum constant name.
                    // For example, type GB uses the key "basecode.GB".
                    datum.put("type", getText("basecode." + baseCodeMeta.getType().name()));
                    try {
                        // The class is loaded only to count its rows. The display label is looked
                        // up with the fully qualified class name as the key.
                        Class clazz = Class.forName(baseCodeMeta.getClassName());
                        datum.put("className", getText(baseCodeMeta.getClassName()));
                        datum.put("count", baseCodeRepository.count(clazz));
                    } catch (Exception e) {
                        // Any failure in the try block is logged, for example a class name that
                        // cannot be loaded. The row then gets a null className and a count of 0,
                        // so one bad metadata record does not fail the whole page.
                        LOGGER.error(ExceptionUtils.getStackTrace(e));
                        datum.put("className", null);
                        datum.put("count", 0);
                    }
                    return datum;
                }).collect(Collectors.toList());
        // Sort fields other than meta.className are not handled here, and those rows keep the
        // order executeQuery returned.
        Sort sort = baseCodeMetaQueryCommand.getSort();
        // Sorting by class name happens here, in memory, on the localized labels. It therefore
        // orders only the current page. A row with a null label sorts as an empty label.
        if (sort != null && sort.getField().equals("meta.className")){
            datumList.sort((m1,m2) ->{
                // compareTo is case sensitive, so labels that start with upper-case letters sort
                // before those that start with lower case.
                return Objects.toString(m1.get("className"), "").compareTo(Objects.toString(m2.get("className"), ""));
            });
            if (sort.getType().equals(SortType.DESC)){
                // Guava's Lists.reverse returns a reversed view, which gives descending order
                // without a second sort.
                datumList= Lists.reverse(datumList);
            }
        }
        data.put("data",datumList);
        return data;
    }

    @RequiresPermissions(value = "basecodes:menu")
    @RequestMapping(value = "/{baseCode}/index", method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView, @ModelAttribute("PARENT_URL") String parentURL, @PathVariable("baseCode") Class baseCodeClass) {
        // The {baseCode} segment is converted to a Class by name, so an unknown class fails the
        // request before this body runs. PARENT_URL is only copied into the model by
        // @ModelAttribute.
        modelAndView.setViewName("basecodes/sub/index");
        modelAndView.addObject("className", baseCodeClass.getName());
        return modelAndView;
    }

    @RequiresPermissions(value = "basecodes:menu")
    @RequestMapping(value = "/typeMaintain", method = RequestMethod.GET)
    public ModelAndView typeMaintain(ModelAndView modelAndView) {
        modelAndView.setViewName("basecodes/sub/index");
        // The same sub/index view is reused, but className comes from a new TableMoldModel instead
        // of a class from the path.
        TableMoldModel css = new TableMoldModel();
        modelAndView.addObject("className", css.getName());
        return modelAndView;
    }

    @RequiresPermissions(value = "basecodes:menu")
    @RequestMapping(value = "/{baseCode}/search", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> search(BaseCodesQueryCommand baseCodesQueryCommand, @PathVariable("baseCode") Class baseCodeClass) {
        Map<String, Object> data = new HashMap<>();
        // The executor queries and pages within the class from the path. Unlike the top-level
        // search, the BaseCode rows are returned with no added labels or counts.
        List<BaseCode> baseCodes = baseCodesCommandExecutor.executeQuery(baseCodeClass, baseCodesQueryCommand);
        PaginationDatumExtractor.populatePageInfo(baseCodes, data);
        return data;
    }

    @RequiresPermissions(value = "basecodes:info")
    @RequestMapping(value = "/{baseCode}/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(
            @PathVariable("baseCode") Class baseCodeClass,
            @PathVariable("id") Long id,
            ModelAndView modelAndView,
            @ModelAttribute("PARENT_URL") String parentURL,
            @ModelAttribute("REDIRECT_URL") String redirectURL
    ) {
        BaseCode baseCode = baseCodeRepository.getById(baseCodeClass, id);
        modelAndView.setViewName("basecodes/sub/info");
        modelAndView.addObject("baseCode", baseCode);
        // bizTypes is added only when the record has business type links, so the view must cope
        // with that attribute being absent.
        if (!baseCode.getBizTypeAssocs().isEmpty()) {
            modelAndView.addObject("bizTypes", bizTypeRepository.getByAssocs(baseCode.getBizTypeAssocs()));
        }
        return modelAndView;
    }

    @RequiresPermissions(value = "basecodes:new")
    @RequestMapping(value = "/{baseCode}/new", method = RequestMethod.GET)
    public ModelAndView newForm(@PathVariable("baseCode") Class baseCode, ModelAndView modelAndView, @ModelAttribute("PARENT_URL") String parentURL, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        modelAndView.setViewName("basecodes/sub/form");
        // Every business type is offered here, yet save replaces the submitted selection with
        // business type 1.
        modelAndView.addObject("bizTypes", bizTypeRepository.getAll());
        modelAndView.addObject("className", baseCode.getName());
        return modelAndView;
    }

    @RequiresPermissions(value = "basecodes:edit")
    @RequestMapping(value = "/{baseCode}/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(@PathVariable("baseCode") Class baseCodeClass, @PathVariable("id") Long id, ModelAndView modelAndView, @ModelAttribute("PARENT_URL") String parentURL, @ModelAttribute("REDIRECT_URL") String redirectURL) {
        modelAndView.setViewName("basecodes/sub/updateForm");
        // Edit also offers every business type. Unlike save, update keeps whatever selection is
        // submitted.
        modelAndView.addObject("bizTypes", bizTypeRepository.getAll());
        modelAndView.addObject("className", baseCodeClass.getName());
        modelAndView.addObject("baseCode", baseCodeRepository.getById(baseCodeClass , id));
        return modelAndView;
    }

    /**
     * Logical.OR means either basecodes:edit or basecodes:new is enough.
     */
    @RequiresPermissions(value = {"basecodes:edit", "basecodes:new"}, logical = Logical.OR)
    @RequestMapping(value = "/{baseCode}/save", method = RequestMethod.POST)
    public String save(BaseCodesSaveCommand baseCodesSaveCommand, @PathVariable("baseCode") Class baseCodeClass, @RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes) {
        //默认业务类型 id 为 1
        Set<BizTypeAssoc> bizTypes = new HashSet<>();
        bizTypes.add(new BizTypeAssoc(1L));
        // Both values overwrite anything bound from the request, so a new code is always enabled
        // and linked to business type 1 alone.
        baseCodesSaveCommand.setEnabled(true);
        baseCodesSaveCommand.setBizTypes(bizTypes);
        baseCodesCommandExecutor.executeSave(baseCodesSaveCommand, baseCodeClass);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(localRedirectUrl(redirectURL));
    }

    @RequiresPermissions(value = {"basecodes:edit", "basecodes:new"}, logical = Logical.OR)
    @RequestMapping(value = "/{baseCode}/update/{id}", method = RequestMethod.POST)
    public String update(BaseCodesUpdateCommand baseCodesUpdateCommand, @PathVariable("baseCode") Class baseCodeClass, @RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes) {
        // The bound command is applied as is, with no defaults for enabled or business types. The
        // {id} segment reaches the command only through the binder's URI variables.
        baseCodesCommandExecutor.executeUpdate(baseCodesUpdateCommand, baseCodeClass);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirect(localRedirectUrl(redirectURL));
    }

    @RequiresPermissions(value = "basecodes:delete")
    @RequestMapping(value = "/{baseCode}/delete", method = RequestMethod.POST)
    public String delete(@RequestParam("ids") Long[] ids, @PathVariable("baseCode") Class baseCodeClass, @RequestParam("REDIRECT_URL") String redirectURL, RedirectAttributes redirectAttributes) {
        String baseCodeName = baseCodeClass.getName();
        // The class is compared by its fully qualified name as a string, so moving or renaming
        // that class means this string must change with it.
        String indexSystemTypeName = "com.mirario.eams.system.basecodes.domain.model.IndexSystemType";
        Boolean flag = false;
        for (Long id:
             ids) {
            // The loop stops at the first id equal to 1.
            if (id.equals(1L)){
                flag = true;
                break;
            }
        }
        //indexSystem是系统自带数据，不允许删除
        if (baseCodeName.equals(indexSystemTypeName)&& (flag == true)){
            // The check covers the whole request: ids {3, 1} on that class deletes nothing, not
            // even 3. Id 1 of any other class takes the normal path. The "message" flash attribute
            // carries a key, delete.false or delete.success, alongside the text message.
            redirectAttributes.addFlashAttribute("message", "delete.false");
            addErrorFlashMessage(redirectAttributes, "删除失败，存在系统默认数据，不允许删除!");
            return redirect(localRedirectUrl(redirectURL));
        }
        try {
            // Every exception from deleteByIds gets the same text saying the data is referenced,
            // whatever its cause, and the request still redirects.
            baseCodeRepository.deleteByIds(baseCodeClass, ids);
            redirectAttributes.addFlashAttribute("message", "delete.success");
            addSuccessFlashMessage(redirectAttributes, "删除成功");
        } catch (Exception e){
            redirectAttributes.addFlashAttribute("message", "delete.false");
            addErrorFlashMessage(redirectAttributes, "删除失败，数据被引用!");
        }
        return redirect(localRedirectUrl(redirectURL));
    }

    /**
     * Applies the same acceptance rules as the copy in AnnouncementController: a single-slash
     * path, a reference with no scheme or authority, or an http, https or scheme-relative URL on
     * the current request's host. Anything else throws IllegalArgumentException.
     */
    private static String localRedirectUrl(String url) {
        if (url.startsWith("/") && !url.startsWith("//") && !url.startsWith("/\\")) {
            return url;
        }
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null && uri.getRawAuthority() == null) {
                return url;
            }
            String scheme = uri.getScheme();
            boolean httpScheme = scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
            // Only hosts are compared, ignoring case, so a URL on the same host but another port
            // is accepted.
            String host = ServletUriComponentsBuilder.fromCurrentRequest().build().getHost();
            if (httpScheme && uri.getHost() != null && uri.getHost().equalsIgnoreCase(host)) {
                return url;
            }
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("REDIRECT_URL", e);
        }
        throw new IllegalArgumentException("REDIRECT_URL");
    }

    @RequestMapping(value = "/{baseCode}/isUnique", method = RequestMethod.GET)
    @ResponseBody
    public Boolean isUnique(@PathVariable("baseCode") Class baseCodeClass, @RequestParam(value = "id", required = false) Long id, @RequestParam("code") String code) {
        // id is optional and is passed on as null when it is absent. The repository's answer is
        // written directly as the response body.
        return baseCodeRepository.isUnique(baseCodeClass, code, id);
    }

}

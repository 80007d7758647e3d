/*
 * Handles the proposal-record pages with the same flow as the proposal screens: index, JSON
 * search, detail, token-guarded new and edit forms, save, update and batch delete. Each handler
 * delegates to ProposalRecordApp and ends in a template or a filtered redirect. The controller
 * also takes spreadsheet imports and re-imports, answering with an HttpMessage that reports
 * success or carries the app's import error messages. It serves the blank import template by
 * copying it from the classpath to disk before streaming it, and answers a year-month check with a
 * bare boolean.
 */
package com.mirario.eams.proposalrecord.web;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.infras.application.HttpMessage;
import com.mirario.eams.infras.application.ResponseType;
import com.mirario.eams.infras.token.annotation.TokenConsumer;
import com.mirario.eams.infras.token.annotation.TokenIssuer;
import com.mirario.eams.proposalrecord.app.ProposalRecordApp;
import com.mirario.eams.proposalrecord.app.command.ProposalRecordSaveCmd;
import com.mirario.eams.proposalrecord.app.command.ProposalRecordUpdateCmd;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;
import com.mirario.eams.proposalrecord.domain.repo.ProposalRecordQueryCmd;
import com.mirario.eams.proposalrecord.domain.repo.ProposalRecordRepository;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.utils.ExcelUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.compress.utils.IOUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@Controller
@RequestMapping("/proposal-record")
public class ProposalRecordController extends SecuritySupportController {

    /**
     * Used only to log a failed template copy in downloadTemplate.
     */
    private static final Logger LOG = LoggerFactory.getLogger(ProposalRecordController.class);

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    /**
     * Supplies page data, performs the writes and imports, and runs the year-month check.
     */
    @Autowired
    protected ProposalRecordApp proposalRecordApp;

    @Autowired
    protected ProposalRecordRepository proposalRecordRepository;

    /**
     * 首页
     */
    @RequiresPermissions("proposal-record:menu")
    @RequestMapping(value = {""}, method = RequestMethod.GET)
    public ModelAndView index(ModelAndView modelAndView) {
        // Map keys from the app become the attributes that the proposal-record/index template
        // reads.
        modelAndView.addAllObjects(proposalRecordApp.getIndexPageDatum());
        modelAndView.setViewName("proposal-record/index");
        return modelAndView;
    }

    /**
     * 查询结果
     */
    @RequiresPermissions("proposal-record:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public Map<String, Object> search(ModelAndView modelAndView, ProposalRecordQueryCmd queryCmd) {
        // Only the query command is passed on, and the result map is serialized to JSON as the
        // response body.
        return proposalRecordApp.getSearchPageDatum(queryCmd);
    }

    /**
     * 详情
     */
    @RequiresPermissions("proposal-record:info")
    @RequestMapping(value = "/info/{id}", method = RequestMethod.GET)
    public ModelAndView info(ModelAndView modelAndView, @PathVariable("id") ProposalRecordAssoc modelAssoc) {
        // The id path segment is converted to a ProposalRecordAssoc before this call.
        modelAndView.addAllObjects(proposalRecordApp.getInfoPageDatum(modelAssoc));
        modelAndView.setViewName("proposal-record/info");
        return modelAndView;
    }

    /**
     * 新建
     */
    @TokenIssuer("proposal-record-new-form")
    @RequiresPermissions("proposal-record:new")
    @RequestMapping(value = "/new", method = RequestMethod.GET)
    public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL){
        // REDIRECT_URL is exposed to the template so the form can post it back, because save and
        // update require it as a parameter.
        modelAndView.addAllObjects(proposalRecordApp.getNewPageDatum());
        modelAndView.setViewName("proposal-record/new-form");
        return modelAndView;
    }

    /**
     * 保存
     */
    @TokenConsumer("proposal-record-new-form")
    @RequiresPermissions("proposal-record:new")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public String save(@RequestParam(value="REDIRECT_URL")String redirectURL, RedirectAttributes redirectAttributes, @Valid ProposalRecordSaveCmd saveCmd) {
        // This runs after @Valid binding and the token check. The flash message is set only when
        // the save returns normally, and it is shown on the page reached by the redirect.
        proposalRecordApp.executeSave(saveCmd);
        addSuccessFlashMessage(redirectAttributes, "保存成功");
        return redirectTo(redirectURL);
    }

    /**
     * 编辑
     */
    @TokenIssuer("proposal-record-edit-form")
    @RequiresPermissions("proposal-record:edit")
    @RequestMapping(value = "/edit/{id}", method = RequestMethod.GET)
    public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") ProposalRecordAssoc modelAssoc, @ModelAttribute("REDIRECT_URL") String redirectURL){
        modelAndView.addAllObjects(proposalRecordApp.getEditPageDatum(modelAssoc));
        modelAndView.setViewName("proposal-record/update-form");
        return modelAndView;
    }

    /**
     * 更新
     */
    @TokenConsumer("proposal-record-edit-form")
    @RequiresPermissions("proposal-record:edit")
    @RequestMapping(value = "/update/{id}", method = RequestMethod.POST)
    public String update(@RequestParam(value="REDIRECT_URL")String redirectURL, RedirectAttributes redirectAttributes, @Valid ProposalRecordUpdateCmd updateCmd){
        // The path id is not a method parameter, so the update command has to identify the record
        // itself. The token name pairs with editForm's issuer.
        proposalRecordApp.executeUpdate(updateCmd);
        addSuccessFlashMessage(redirectAttributes, "更新成功");
        return redirectTo(redirectURL);
    }

    /**
     * 删除
     */
    @RequiresPermissions("proposal-record:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public String delete(@RequestParam(value="REDIRECT_URL")String redirectURL, RedirectAttributes redirectAttributes, @RequestParam(value="ids") ProposalRecordAssoc[] modelAssocs) {
        // Each ids value is converted to a ProposalRecordAssoc, and the whole array is deleted in
        // one app call.
        proposalRecordApp.executeDelete(modelAssocs);
        addSuccessFlashMessage(redirectAttributes, "删除成功");
        return redirectTo(redirectURL);
    }

    /**
     * Uses the same filter as the proposal controller, with this controller's index as the
     * fallback. "/proposal-record?page=3" is kept as "redirect:/proposal-record?page=3". An http
     * or https address whose host matches the current request's host, ignoring case, is also kept.
     * Anything else becomes "redirect:/proposal-record", including unparseable text, a null value
     * or "//otherhost/x".
     */
    private static String redirectTo(String redirectURL) {
        if (redirectURL != null) {
            String url = redirectURL.trim();
            try {
                URI uri = new URI(url);
                // A relative address has no scheme and no host part, so it stays on this server.
                if (uri.getScheme() == null && uri.getRawAuthority() == null) {
                    return "redirect:" + url;
                }
                String scheme = uri.getScheme();
                // Compared against the uri's host below; a null uri host never matches.
                String host = ServletUriComponentsBuilder.fromCurrentRequest().build().getHost();
                if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                        && uri.getHost() != null && uri.getHost().equalsIgnoreCase(host)) {
                    return "redirect:" + url;
                }
            } catch (URISyntaxException e) {
                // 非法地址返回首页
            }
        }
        return "redirect:/proposal-record";
    }


    /**
     * Unlike save, this returns an HttpMessage body instead of a redirect and has no token check.
     * It needs the same permission as creating a record.
     */
    @RequiresPermissions("proposal-record:new")
    @RequestMapping(value = "/importsave", method = RequestMethod.POST)
    @ResponseBody
    public HttpMessage importSave(@Valid ProposalRecordSaveCmd saveCmd) {
        List<ExcelImportResultMessage> excelImportResultMessages =  proposalRecordApp.importSave(saveCmd);
        // A null or empty list means the import raised no messages. Otherwise the messages are
        // returned under the ERROR response type so the caller receives each one.
        if (CollectionUtils.isEmpty(excelImportResultMessages)) {
            return new HttpMessage("导入成功");
        }
        return new HttpMessage(ResponseType.ERROR, excelImportResultMessages);
    }

    /**
     * Re-imports an existing record. It binds and validates the update command but is guarded by
     * the create permission, not the edit one.
     */
    @RequiresPermissions("proposal-record:new")
    @RequestMapping(value = "/reimport", method = RequestMethod.POST)
    @ResponseBody
    public HttpMessage reImport(@Valid ProposalRecordUpdateCmd updateCmd) {
         // Follows the same result rule as importSave: no messages means success.
         List<ExcelImportResultMessage> excelImportResultMessages = proposalRecordApp.reImport(updateCmd);
        if (CollectionUtils.isEmpty(excelImportResultMessages)) {
            return new HttpMessage("导入成功");
        }
        return new HttpMessage(ResponseType.ERROR, excelImportResultMessages);
    }


    /**
     * 导出模板
     */
    @RequiresPermissions("proposal-record:new")
    @RequestMapping(value = "/downloadTemplate", method = RequestMethod.GET)
    public void downloadTemplate(HttpServletRequest request, HttpServletResponse response) {
        // This is the name of the file written to disk and served for download. templateDocName is
        // the name of the bundled resource it is copied from.
        String templateName = "提案整改.xls";
        String templateDocName = "proposal_template.xls";
        // The copy target sits directly under the web application's real root path, so each
        // download writes the file at the same place.
        String fileName = request.getServletContext().getRealPath("/") + templateName;
        try {
            // Both streams are opened in try-with-resources, so they close even if the copy fails.
            // If the resource is not on the classpath, in is null, the copy throws, and control
            // lands in the catch below.
            try (InputStream in = getClass().getClassLoader()
                    .getResourceAsStream("public/static/proposal-record/xls/" + templateDocName);
                 OutputStream out = new FileOutputStream(fileName)) {
                IOUtils.copy(in, out);
            }
        } catch (Exception e) {
            // The error is only logged, and the method still continues to the download step.
            LOG.error("复制模板异常, exception:{}", e);
        }
        // Streams whatever file exists at fileName at this point, whether or not the copy above
        // succeeded.
        ExcelUtils.downloadFile(fileName, request, response);
    }

    /**
     * Passes the bound query command straight to the app and writes the boolean as the response
     * body.
     */
    @RequestMapping(value = "/checkyearsmonth", method = RequestMethod.POST)
    @ResponseBody
    public boolean checkYearsMonth(ProposalRecordQueryCmd saveCmd) {
        return proposalRecordApp.checkYearsMonth(saveCmd);
    }
    
}

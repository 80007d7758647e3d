/*
 * Serves HTTP endpoints under /datawarehouseRest. Most of them hand their bound parameters
 * straight to the data warehouse, importer gather or data gather application services. Spring
 * converts plain id parameters into association types before the handlers run. Handlers whose
 * results depend on the caller also pass the current account or session, which comes from the
 * SecuritySupportController base. Five handlers return JSON maps via @ResponseBody, the removal
 * handler redirects with a flash message, and the download handler streams file bytes into the
 * response.
 */
package com.mirario.eams.datawarehouse.common.web;

import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.datagather.app.DataGatherApp;
import com.mirario.eams.datagather.app.ImporterGatherApp;
import com.mirario.eams.datawarehouse.app.app.DatawarehouseApp;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataQueryCmd;
import com.mirario.eams.datawarehouseaudit.domain.repo.DataRemoveCmd;
import com.mirario.eams.infras.http.ResponseUtils;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;
import com.mirario.eams.system.fileinfo.domain.repo.FileInfoRepository;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping(value = "/datawarehouseRest")
public class DatawarehouseRestController extends SecuritySupportController {
	
	@Autowired
	private DatawarehouseApp datawarehouseApp;
	
	@Autowired
	private FileInfoRepository fileInfoRepository;
	
	@Autowired
	private ImporterGatherApp importerGatherApp;
	
	@Autowired
	private DataGatherApp dataGatherApp;
	
	@RequestMapping(value = "/get-options")
	@ResponseBody
	public Map<String, Object> getOptions(@RequestParam("dataId") DataFieldAssoc dataFieldAssoc,
			@RequestParam(value = "content", required = false)String content){
		// Content is optional, so the service receives null when the client omits it.
		return datawarehouseApp.getOptions(dataFieldAssoc, content);
	}
	
	@RequestMapping(value = "/get-childOptions", method = {RequestMethod.GET })
	@ResponseBody
	public Map<String, Object> getChildOptions(@RequestParam("parentId") DataFieldAssoc dataFieldAssoc,
			@RequestParam("dataId") Long dataId){
		// The parentId parameter becomes the field association, while dataId stays a raw Long for
		// the service to resolve.
		return datawarehouseApp.getChildOptions(dataFieldAssoc, dataId);
	}
	
	@RequestMapping(value = "/load-single-date", method = {RequestMethod.GET})
	@ResponseBody
	public Map<String,Object> loadSingleDateData(@RequestParam("datewarehouseId")DatawarehouseAssoc datawarehouseAssoc,
			@RequestParam("dataId")Long dataId){
		// The caller's account is passed so the loaded data can depend on who is asking.
		AccountAssoc accountAssoc = getAccountAssoc();
		return datawarehouseApp.loadSingleDateData(datawarehouseAssoc,dataId,accountAssoc);
	}
	
	@RequestMapping(value = "/load-first-date", method = { RequestMethod.GET})
	@ResponseBody
	public Map<String,Object> loadFirstData(
			@RequestParam("enableEdit") boolean enableEdit,
			@RequestParam("collectionTaskManagerAssoc") CollectionTaskManagerAssoc collectionTaskManagerAssoc,
			@RequestParam("datawarehouseAssoc") DatawarehouseAssoc datawarehouseAssoc,
			@RequestParam("departmentAssoc") DepartmentAssoc departmentAssoc,
			HttpSession session
			){
		// The session is handed to the service along with the caller's account id, so the service
		// can read or store per-user state there.
		return importerGatherApp.loadFirstData(enableEdit, collectionTaskManagerAssoc, datawarehouseAssoc, departmentAssoc, getAccountId(), session);
	}
	
	/**
	 * 录入人信息列表
	 * @param dataQueryCmd
	 * @param request
	 */
	@RequestMapping(value = "/entering-info-list", method = { RequestMethod.GET })
    @ResponseBody
	public Map<String,Object> enteringInfoList(DataQueryCmd dataQueryCmd,HttpServletRequest request){
		// Search type is forced to 1 here, overriding whatever the client bound into the command.
		dataQueryCmd.setSearchType(1);
		// Admin is a nullable Boolean, so an absent flag defaults to false before the service sees
		// it.
		if (dataQueryCmd.getAdmin() == null) {
			dataQueryCmd.setAdmin(false);
		}
		return datawarehouseApp.getEnteringInfoList(dataQueryCmd, request.getSession());
	}
	
	/**
	 * 数据导入清除
	 */
	@RequiresPermissions("data-gather:menu")
	@RequestMapping(value = "/all-data-remove", method = {RequestMethod.POST })
	public String allDataRemove(
			@RequestParam("REDIRECT_URL") String redirectURL,
			RedirectAttributes redirectAttributes,DataRemoveCmd dataRemoveCmd, HttpSession session
			) {
		try {
			// Boolean.TRUE.equals treats a missing or non-Boolean session attribute as non-admin.
			// Those requests carry the caller's own account in the command, while admin requests
			// keep whatever was bound.
			if (!Boolean.TRUE.equals(session.getAttribute("admin"))) {
				dataRemoveCmd.setAccountAssoc(getAccountAssoc());
			}
			dataGatherApp.removeDataByIds(dataRemoveCmd);
			addSuccessFlashMessage(redirectAttributes,"删除成功");
		} catch (Exception e) {
			// Any failure, including one from the service, is caught, so the request still ends in
			// a redirect carrying an error flash message.
			e.printStackTrace();
			addErrorFlashMessage(redirectAttributes, "删除失败");
		}
		return "redirect:" + localRedirect(redirectURL, "/");
	}

	/**
	 * 下载附件
	 * @param assoc
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping(value = "/download-datawarehouse-file/{id}")
	public void downloadDatawarehouseFile(@PathVariable("id") FileInfoAssoc assoc, HttpServletResponse response) throws IOException {
		FileInfo fileInfo = fileInfoRepository.getByAssoc(assoc);
		// Headers and MIME type are set before any bytes are written, because they cannot change
		// once the output stream has been committed.
		ResponseUtils.setFileDownloadHeaderAndMimeType(response, fileInfo.getName(), fileInfo.getMimeType());
		fileInfo.write(response.getOutputStream());
	}
}

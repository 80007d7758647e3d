/*
 * Serves the document-management page and its list data, and both endpoints require the files:menu
 * permission. The page view is returned by name. The search endpoint hands the bound query command
 * to FileInfoApp and returns the result as a JSON map.
 */
package com.mirario.eams.system.fileinfo.web;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.fileinfo.app.FileInfoApp;
import com.mirario.eams.system.fileinfo.app.command.FileInfoQueryCommand;
import com.mirario.eams.system.fileinfo.app.viewmodel.FileInfoVm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 文件管理controller
 */
@Controller
@RequestMapping("/files")
public class FileController extends SecuritySupportController {

    @Autowired
    private FileInfoApp fileInfoApp;

    /*
     *  跳转到文档管理页面
     */
    @RequiresPermissions("files:menu")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public String index() {
        return "files/index";
    }

    /**
     * 获取文档管理列表数据
     */
    @RequiresPermissions("files:menu")
    @RequestMapping(value = "/search", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> search(FileInfoQueryCommand queryCommand) {
        Map<String, Object> data = new HashMap<>();
        // Query fields are bound from request parameters into FileInfoQueryCommand, with no @Valid
        // check.
        List<FileInfoVm> fileInfos = fileInfoApp.executeQuery(queryCommand);
        // The map starts empty and is filled only by PaginationDatumExtractor from the result
        // list, so the response keys are decided there and not here.
        PaginationDatumExtractor.populatePageInfo(fileInfos, data);

        return data;
    }
}

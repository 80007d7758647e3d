/*
 * Streams the course list as an .xlsx download at GET /course/export for users holding
 * course:export. Query parameters bind and validate into a CourseExportCmd. The handler clears its
 * page field, sets the attachment headers and content type, and then has CourseExportApp write the
 * workbook straight into the response output stream.
 */
package com.mirario.eams.course.web;

import com.mirario.eams.course.app.exporter.CourseExportApp;
import com.mirario.eams.course.app.exporter.CourseExportCmd;
import com.mirario.eams.infras.http.ResponseUtils;
import com.mirario.eams.security.web.SecuritySupportController;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/course/export")
public class CourseExportController extends SecuritySupportController {

    @Autowired
    private CourseExportApp exportApp;

    @RequiresPermissions("course:export")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public void export(HttpServletResponse response, @Valid CourseExportCmd exportCmd) throws IOException {
        exportCmd.setQueryPage__(null);

        // Headers and content type are set before the output stream is used, because the response
        // can be committed once body bytes are flushed.
        ResponseUtils.setFileDownloadHeaderAndMimeType(response, "课程信息表.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        exportApp.write(response.getOutputStream(), exportCmd);
    }
}

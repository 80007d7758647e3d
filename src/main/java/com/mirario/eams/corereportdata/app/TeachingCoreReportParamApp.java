/*
 * Declares the application operations for teaching core report parameters. These are String-keyed
 * page data maps for the index, search, new, edit and info screens, save, update and delete
 * commands, lookups by module and by school, and a Word export. Callers see only these signatures;
 * how each result is produced is left to the implementation.
 */
package com.mirario.eams.corereportdata.app;

import com.mirario.eams.corereportdata.app.command.TeachingCoreReportParamSaveCmd;
import com.mirario.eams.corereportdata.app.command.TeachingCoreReportParamUpdateCmd;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamAssoc;
import com.mirario.eams.corereportdata.domain.repo.TeachingCoreReportParamQueryCmd;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface TeachingCoreReportParamApp {

    public List<TeachingCoreReportParam> getContentByModule(String dataTypeId, String schoolCode);

    public String getSchoolNameByKey(String key);

    public void deleteRedisValByKeys(final String schoolCode);

    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

    public Map<String, Object> getSearchPageDatum(TeachingCoreReportParamQueryCmd searchCmd);

    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, TeachingCoreReportParamAssoc teachingCoreReportParamAssoc);

    public Map<String, Object> getInfoPageDatum(TeachingCoreReportParamAssoc teachingCoreReportParamAssoc);

    public void executeSave(TeachingCoreReportParamSaveCmd saveCmd);

    public void executeUpdate(TeachingCoreReportParamUpdateCmd updateCmd);

    /**
     * Takes an array of associations, so several records can be deleted in a single call.
     */
    public void executeDelete(TeachingCoreReportParamAssoc[] teachingCoreReportParamAssocs);

    /**
     * Takes the request, project and school names and an XML InputStream, and hands back a
     * java.io.File rather than writing to a response.
     */
    public java.io.File writeWord(HttpServletRequest request, String projectName, String schoolCode, String schoolName
            , InputStream xmlInput);
}

/*
 * Declares the department application operations: save, update, query into deep view models, and
 * tabular import. The import takes rows of raw cell values together with a creator id, and returns
 * a list of result messages. A template download writes a file with the given name and headers to
 * the servlet response.
 */
package com.mirario.eams.system.department.app;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.system.department.app.command.DepartmentQueryCommand;
import com.mirario.eams.system.department.app.command.DepartmentSaveCommand;
import com.mirario.eams.system.department.app.command.DepartmentUpdateCommand;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface DepartmentCommandExecutor {
    void executeSave(DepartmentSaveCommand departmentSaveCommand);

    void executeUpdate(DepartmentUpdateCommand departmentUpdateCommand);

    List<DepartmentDeepVm> executeQuery(DepartmentQueryCommand departmentQueryCommand);

    void downloadTemple(String fileName, List<String> headers, HttpServletResponse response, HttpServletRequest request);

    List<ExcelImportResultMessage> importData(List<List<Object>> importDataList, String createId);
}

/*
 * Declares the account application operations: creating, updating and querying accounts, saving
 * data permissions, collecting data for the authorization page, exporting to an HTTP response and
 * importing from an uploaded file. Callers pass command objects from the command package and get
 * back view models, maps or import result messages.
 */
package com.mirario.eams.system.account.app;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.system.account.app.command.AccountDataPermissionSaveCommand;
import com.mirario.eams.system.account.app.command.AccountQueryCommand;
import com.mirario.eams.system.account.app.command.AccountSaveCommand;
import com.mirario.eams.system.account.app.command.AccountUpdateCommand;
import com.mirario.eams.system.account.app.command.MyAccountUpdateCommand;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

public interface AccountApplicationService {

    void executeSave(AccountSaveCommand accountSaveCommand);

    void executeUpdate(AccountUpdateCommand accountUpdateCommand);

    void executeUpdatePerms(List<AccountDataPermissionSaveCommand> accountUpdatePermsCommands);

    List<AccountDeepVm> executeQuery(AccountQueryCommand accountQueryCommand);

    /**
     * This shares its name with the other executeUpdate and differs only in argument type, so a
     * caller holding a MyAccountUpdateCommand reaches this overload.
     */
    void executeUpdate(MyAccountUpdateCommand accountUpdateCommand);

    Map<String, Object> getAuthorizePageDatum(AccountAssoc account);
    Map<Long, Map<String, Object>> getAuthorizeRelatedDatum(AccountAssoc account);

    void exportData(HttpServletRequest request, HttpServletResponse response, int type);

    List<ExcelImportResultMessage> importData(MultipartFile file, int importStyle);

	Map<String,Object> getTaskDepartment(AccountAssoc account);
}

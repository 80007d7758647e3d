/*
 * Declares the module email address operations. These list department-based and custom addresses
 * for a business type and module, delete addresses by association after a guard check that reports
 * the outcome and errors in a map, and save or update a batch of address commands.
 */
package com.mirario.eams.system.moduleemailaddress.app;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.moduleemailaddress.app.command.ModuleEmailAddressSaveOrUpdateCmd;
import com.mirario.eams.system.moduleemailaddress.app.viewmodel.ModuleEmailAddressSearchVm;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddressAssoc;

import java.util.List;
import java.util.Map;

public interface ModuleEmailAddressApp {

    List<ModuleEmailAddressSearchVm> getDepartmentEmailAddressDatum(BizTypeAssoc bizTypeAssoc, String module);

    List<ModuleEmailAddressSearchVm> getCustomEmailAddressDatum(BizTypeAssoc bizTypeAssoc, String module);

    Map<String, Object> executeDelete(ModuleEmailAddressAssoc[] moduleEmailAddressIds);

    void executeBatchSaveOrUpdate(List<ModuleEmailAddressSaveOrUpdateCmd> saveCmds);

}

/*
 * Contract for building the rows of a module's email address search, one set per department and
 * one for custom addresses, each row tagged with the business type and module.
 */
package com.mirario.eams.system.moduleemailaddress.app.viewmodel.factory;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.moduleemailaddress.app.viewmodel.ModuleEmailAddressSearchVm;

import java.util.List;

public interface ModuleEmailAddressSearchVmFactory {

	/**
	 * Returns one row per department, in the list's order, whether or not that department has an
	 * address stored.
	 */
	List<ModuleEmailAddressSearchVm> createByDepartments(BizTypeAssoc bizType, String module, List<Department> departmentList);

	List<ModuleEmailAddressSearchVm> createCustomAddress(BizTypeAssoc bizType, String module);

}

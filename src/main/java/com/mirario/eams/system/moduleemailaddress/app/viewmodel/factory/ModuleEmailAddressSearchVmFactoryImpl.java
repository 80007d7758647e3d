/*
 * Builds search view models for a module's email addresses by joining stored addresses with
 * departments or listing custom ones. Both methods resolve the business type through the
 * repository and the view model factory once, then share that single BizTypeVm across every row.
 * Department rows are keyed by department id and come from the department list, not from the
 * stored addresses. Custom rows come straight from the stored "CUSTOM" addresses. Each call builds
 * and returns a new list with fresh rows.
 */
package com.mirario.eams.system.moduleemailaddress.app.viewmodel.factory;

import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeVmFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.moduleemailaddress.app.viewmodel.ModuleEmailAddressSearchVm;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddress;
import com.mirario.eams.system.moduleemailaddress.domain.repo.ModuleEmailAddressRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ModuleEmailAddressSearchVmFactoryImpl implements ModuleEmailAddressSearchVmFactory {

	@Autowired
	protected ModuleEmailAddressRepository moduleEmailAddressRepository;
	@Autowired
	protected BaseCodeRepository baseCodeRepository;
	@Autowired
	protected BizTypeRepository bizTypeRepository;
	@Autowired
	protected BizTypeVmFactory bizTypeVmFactory;

	/**
	 * Each stored address's data is parsed as a long id, so a non-numeric value throws
	 * NumberFormatException. Collectors.toMap throws IllegalStateException if two addresses carry
	 * the same department id. Departments are then looped in their given order, and the map only
	 * fills in email and data. For example, with departments 5 and 7 and only one address whose
	 * data is "7", both rows are returned, and row 5 keeps data and email unset.
	 */
	@Override
	public List<ModuleEmailAddressSearchVm> createByDepartments(BizTypeAssoc bizType, String module, List<Department> departmentList) {
		// the data field of a department address holds the department id
		Map<Long, ModuleEmailAddress> deptId2moduleEmailAddressMap = moduleEmailAddressRepository.listModuleEmailsByDepartments(bizType, module,
				departmentList.stream().map(d -> new DepartmentAssoc(d.getId())).collect(Collectors.toSet()))
				.stream().collect(Collectors.toMap(a -> Long.parseLong(a.getData()), Function.identity()));
		// Resolved once before the loop, so every row points at the same BizTypeVm instance.
		BizTypeVm bizTypeVm = bizTypeVmFactory.create(bizTypeRepository.getByAssoc(bizType));
		List<ModuleEmailAddressSearchVm> vmList = new ArrayList<>();
		for(Department department : departmentList) {
			ModuleEmailAddressSearchVm searchVm = new ModuleEmailAddressSearchVm();
			// The row id is the department id, not the id of a stored address, so rows exist even
			// for departments with no address.
			searchVm.setId(department.getId());
			searchVm.setBizType(bizTypeVm);
			searchVm.setDataName(department.getNameZh());
			searchVm.setModule(module);
			searchVm.setType("DEPARTMENT");

			// A miss here is the normal case for a department with no configured address, not an
			// error.
			ModuleEmailAddress emailAddress = deptId2moduleEmailAddressMap.get(department.getId());
			if (emailAddress != null) {
				searchVm.setData(emailAddress.getData());
				searchVm.setEmail(emailAddress.getEmail());
			}
			vmList.add(searchVm);
		}
		return vmList;
	}

	@Override
	public List<ModuleEmailAddressSearchVm> createCustomAddress(BizTypeAssoc bizType, String module) {
		// Only addresses stored with type "CUSTOM" are returned, and each becomes exactly one row.
		List<ModuleEmailAddress> moduleEmailAddressList = moduleEmailAddressRepository.listModuleEmails(bizType, module, "CUSTOM");
		BizTypeVm bizTypeVm = bizTypeVmFactory.create(bizTypeRepository.getByAssoc(bizType));
		List<ModuleEmailAddressSearchVm> vmList = new ArrayList<>();
		for(ModuleEmailAddress address : moduleEmailAddressList) {
			ModuleEmailAddressSearchVm searchVm = new ModuleEmailAddressSearchVm();
			// Unlike department rows, the row id here is the stored address's own id.
			searchVm.setId(address.getId());
			searchVm.setBizType(bizTypeVm);
			searchVm.setModule(module);
			searchVm.setType("CUSTOM");
			searchVm.setEmail(address.getEmail());
			searchVm.setData(address.getData());
			// Custom addresses have no department name, so the raw data string is also shown as
			// the display name.
			searchVm.setDataName(address.getData());
			vmList.add(searchVm);
		}
		return vmList;
	}
}

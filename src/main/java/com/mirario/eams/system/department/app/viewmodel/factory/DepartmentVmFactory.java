/*
 * Declares the injectable contract for building flat DepartmentVm objects from Department entities
 * or DepartmentAssoc references.
 */
package com.mirario.eams.system.department.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.department.app.viewmodel.DepartmentVm;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

public interface DepartmentVmFactory extends ViewModelFactory<Department, DepartmentAssoc, DepartmentVm> {


}

/*
 * Declares the injectable contract for building DepartmentDeepVm objects from Department entities
 * or DepartmentAssoc references.
 */
package com.mirario.eams.system.department.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

public interface DepartmentDeepVmFactory extends ViewModelFactory<Department, DepartmentAssoc, DepartmentDeepVm> {


}

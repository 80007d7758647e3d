/*
 * Builds flat DepartmentVm objects from Department entities as a Spring component on
 * ShallowViewModelFactory. It supplies only the department repository and the view class, so no
 * associations are resolved. DepartmentDeepVmFactoryImpl uses it for parent views.
 */
package com.mirario.eams.system.department.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.department.app.viewmodel.DepartmentVm;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DepartmentVmFactoryImpl extends ShallowViewModelFactory<Department, DepartmentAssoc, DepartmentVm>
    implements DepartmentVmFactory {

    private DepartmentRepository departmentRepository;

    @Override
    public RootEntityRepository<Department, DepartmentAssoc> getRepository() {
        return departmentRepository;
    }

    /**
     * Tells the shallow base which class to instantiate for each view.
     */
    @Override
    public Class<DepartmentVm> getVmClass() {
        return DepartmentVm.class;
    }

    @Autowired
    public void setDepartmentRepository(DepartmentRepository departmentRepository) {
        this.departmentRepository = departmentRepository;
    }

}

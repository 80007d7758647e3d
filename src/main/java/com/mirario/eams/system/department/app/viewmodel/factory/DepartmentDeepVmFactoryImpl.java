/*
 * Builds DepartmentDeepVm objects from Department entities as a Spring component on top of
 * DeepViewModelFactory. It supplies the view class and the department repository. In
 * assembleProperty it fills the two associations of each deep view in two passes. Business-type
 * views are made by BizTypeVmFactory from each department's biz-type references. Parent views are
 * made by the shallow DepartmentVmFactory from each department's parent reference. All three
 * collaborators arrive through setter injection.
 */
package com.mirario.eams.system.department.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeVmFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;
import com.mirario.eams.system.department.app.viewmodel.DepartmentVm;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DepartmentDeepVmFactoryImpl extends DeepViewModelFactory<Department, DepartmentAssoc, DepartmentDeepVm>
    implements DepartmentDeepVmFactory {

    private BizTypeVmFactory bizTypeVmFactory;
    private DepartmentRepository departmentRepository;
    private DepartmentVmFactory departmentVmFactory;

    @Override
    public Class<DepartmentDeepVm> getVmClass() {
        return DepartmentDeepVm.class;
    }

    @Override
    public RootEntityRepository<Department, DepartmentAssoc> getRepository() {
        return departmentRepository;
    }

    /**
     * Each pass gets the domain and view lists, a getter for the association on each department, a
     * function that turns references into views through a factory, and a setter on the deep view.
     * Business-type views are copied into a new HashSet, so equal views collapse and list order is
     * lost. The parent pass names its type arguments explicitly, with DepartmentAssoc in and
     * DepartmentVm out. It uses the shallow factory, so a parent view never carries its own parent
     * or business types.
     */
    @Override
    protected void assembleProperty(List<Department> domainObjectList, List<DepartmentDeepVm> deepVmList) {
		//assemble property bizTypes
        DeepVmAssembleHelper.assembleCollectionPropertyVm(
            domainObjectList, deepVmList,
            m -> m.getBizTypeAssocs(),
            propertyAssocSet -> bizTypeVmFactory.createByAssoc(propertyAssocSet),
            (deepVm, propertyVmList) -> deepVm.setBizTypes(new HashSet<BizTypeVm>(propertyVmList)));

        //assemble property parent
        DeepVmAssembleHelper.<Department, DepartmentDeepVm, DepartmentAssoc, DepartmentVm> assembleSinglePropertyVm(
            domainObjectList, deepVmList,
            m -> m.getParentAssoc(),
            propertyAssocSet -> departmentVmFactory.createByAssoc(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setParent(propertyVm));
    }

    /**
     * Setter injection lets Spring supply each collaborator after construction.
     */
    @Autowired
    public void setBizTypeVmFactory(BizTypeVmFactory bizTypeVmFactory) {
        this.bizTypeVmFactory = bizTypeVmFactory;
    }

    @Autowired
    public void setDepartmentRepository(DepartmentRepository departmentRepository) {
        this.departmentRepository = departmentRepository;
    }

    @Autowired
    public void setDepartmentVmFactory(DepartmentVmFactory departmentVmFactory) {
        this.departmentVmFactory = departmentVmFactory;
    }
}

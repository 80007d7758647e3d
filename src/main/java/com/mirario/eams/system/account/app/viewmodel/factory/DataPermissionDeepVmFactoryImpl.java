/*
 * Converts data permissions into deep view models by mapping each one, field by field, with the
 * shared object mapper. It then orders the result by the id of each view model's biz type. Spring
 * sets the mapper and two view-model factories through setters.
 */
package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.account.app.viewmodel.DataPermissionDeepVm;
import com.mirario.eams.system.account.domain.model.DataPermission;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeVmFactory;
import com.mirario.eams.system.department.app.viewmodel.factory.DepartmentDeepVmFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataPermissionDeepVmFactoryImpl implements DataPermissionDeepVmFactory {
    protected ObjectMapper mapper;
    private BizTypeVmFactory bizTypeVmFactory;
    private DepartmentDeepVmFactory departmentDeepVmFactory;

    @Override
    public List<DataPermissionDeepVm> create(Collection<DataPermission> domainObjectList) {
        // Produces one view model per input element, in the collection's iteration order; an empty
        // collection yields an empty list.
        List<DataPermissionDeepVm> deepVmList = domainObjectList.stream()
                .map(d -> mapper.map(d, DataPermissionDeepVm.class))
                .collect(Collectors.toList());

        ArrayList<DataPermission> dataPermissions = new ArrayList<>(domainObjectList);

        // The sort needs every view model to have a non-null biz type with a non-null id,
        // otherwise compare throws a NullPointerException; entries with equal ids keep their
        // mapped order because Collections.sort is stable.
        Collections.sort(deepVmList, new Comparator<DataPermissionDeepVm>() {
            @Override
            public int compare(DataPermissionDeepVm o1, DataPermissionDeepVm o2) {
                return o1.getBizType().getId().compareTo(o2.getBizType().getId());
            }
        });

        return deepVmList;
    }

    @Autowired
    public void setMapper(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Autowired
    public void setBizTypeVmFactory(BizTypeVmFactory bizTypeVmFactory) {
        this.bizTypeVmFactory = bizTypeVmFactory;
    }

    @Autowired
    public void setDepartmentDeepVmFactory(DepartmentDeepVmFactory departmentDeepVmFactory) {
        this.departmentDeepVmFactory = departmentDeepVmFactory;
    }

}

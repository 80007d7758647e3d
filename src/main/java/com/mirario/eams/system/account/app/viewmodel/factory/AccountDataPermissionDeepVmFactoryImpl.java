/*
 * Turns a batch of account data permissions into deep views ready for display. Each permission is
 * first copied by the ObjectMapper. The account and business type views are then attached in
 * batches through DeepVmAssembleHelper. Each view's departments are looked up from the department
 * permission items, and the list is sorted by business type id. The repositories and factories
 * arrive through the setters below.
 */
package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.account.app.mapper.AuthorizeGetGradeMapper;
import com.mirario.eams.system.account.app.viewmodel.AccountDataPermissionDeepVm;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeVmFactory;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AccountDataPermissionDeepVmFactoryImpl implements AccountDataPermissionDeepVmFactory {

    protected ObjectMapper mapper;
    private BizTypeVmFactory bizTypeVmFactory;
    private AccountDeepVmFactory accountDeepVmFactory;
    private BaseCodeRepository baseCodeRepository;
    private DepartmentRepository departmentRepository;
    private AuthorizeGetGradeMapper authorizeGetGradeMapper;


    @Override
    public List<AccountDataPermissionDeepVm> create(List<AccountDataPermission> domainObjectList) {
        // Collectors.toMap without a merge function throws IllegalStateException if two
        // permissions share an id, so the input must not repeat ids.
        Map<Long, AccountDataPermission> id2AccountDataPermission = domainObjectList.stream().collect(Collectors.toMap(a -> a.getId(), Function.identity()));
        // One view per permission, in the same order as the input list; both lists are then handed
        // together to the helper.
        List<AccountDataPermissionDeepVm> deepVmList = domainObjectList.stream().map(d -> mapper.map(d, AccountDataPermissionDeepVm.class)).collect(Collectors.toList());
        // Attaches the account deep view: the helper gets each permission's account association,
        // builds the views through accountDeepVmFactory.createByAssoc on the gathered set, and
        // stores one on each view.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList, m -> m.getAccountAssoc(), propertyAssocSet -> accountDeepVmFactory.createByAssoc(propertyAssocSet), (deepVm, propertyVmList) -> deepVm.setAccountDeepVm(propertyVmList));
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList, m -> m.getBizTypeAssoc(), propertyAssocSet -> bizTypeVmFactory.createByAssoc(propertyAssocSet), (deepVm, propertyVm) -> deepVm.setBizType(propertyVm));
        // Runs one department repository call per view; a view whose departmentPermission is null
        // would throw NullPointerException here.
        deepVmList.forEach(deepvm ->  {
            deepvm.setDepartments(departmentRepository.getByAssocs(deepvm.getDepartmentPermission().getItems()));
        });
        // Sorts ascending by business type id, so ids 3, 1, 2 come out as 1, 2, 3; every view
        // needs a business type with a non-null id or the comparison throws NullPointerException.
        Collections.sort(deepVmList, new Comparator<AccountDataPermissionDeepVm>() {
            @Override
            public int compare(AccountDataPermissionDeepVm o1, AccountDataPermissionDeepVm o2) {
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
    public void setAccountDeepVmFactory(AccountDeepVmFactory accountDeepVmFactory) {
        this.accountDeepVmFactory = accountDeepVmFactory;
    }

    @Autowired
    public void setBaseCodeRepository(BaseCodeRepository baseCodeRepository) {
        this.baseCodeRepository = baseCodeRepository;
    }

    @Autowired
    public void setDepartmentRepository(DepartmentRepository departmentRepository) {
        this.departmentRepository = departmentRepository;
    }

    @Autowired
    public void setAuthorizeGetGradeMapper(AuthorizeGetGradeMapper authorizeGetGradeMapper) {
        this.authorizeGetGradeMapper = authorizeGetGradeMapper;
    }
}

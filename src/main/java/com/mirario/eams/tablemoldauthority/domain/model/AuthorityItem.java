/*
 * Defines an authority item: lists of department and info-department references, a list of role
 * references, and two boxed Boolean flags. DataFieldAuthority, DatawarehouseAuthority and
 * TableMoldAuthority each point at an authority item through AuthorityItemAssoc.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.List;

public interface AuthorityItem extends PersistableEntity, RootEntity<AuthorityItem> {

    /**
     * Returns department references as association objects, despite the name ending in Ids.
     */
    public List<DepartmentAssoc> getDepartmentIds();

    public void setDepartmentIds(List<DepartmentAssoc> departmentIds);

    public List<DepartmentAssoc> getInfoDepartmentIds();

    public void setInfoDepartmentIds(List<DepartmentAssoc> infoDepartmentIds);

    public List<RoleAssoc> getRoleIds();

    public void setRoleIds(List<RoleAssoc> roleIds);

    /**
     * A boxed Boolean, so null is possible alongside true and false.
     */
    public Boolean getIsFilter();

    public void setIsFilter(Boolean isFilter);

    public Boolean getIsPrior();

    public void setIsPrior(Boolean isPrior);

}

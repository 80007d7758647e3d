/*
 * Implements AuthorityItem. The three association lists start as empty ArrayLists and both flags
 * start null. Persistence goes through an injected AuthorityItemRepository, which must be set
 * before saveOrUpdate or delete is called. Each flag has two getter/setter pairs,
 * getIsFilter/getFilter and getIsPrior/getPrior, and both pairs read and write the same field, so
 * a value set through one name is seen through the other.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.AuthorityItemRepository;

import java.util.ArrayList;
import java.util.List;

public class AuthorityItemModel extends RootModel implements AuthorityItem {

    /**
     * Starts empty so a fresh model never returns null here. The setter stores whatever list it
     * receives, including null, and the getter returns the live list, so a caller's add or remove
     * changes the model directly.
     */
    protected List<DepartmentAssoc> departmentIds = new ArrayList<>();

    /**
     * Follows the same rules as departmentIds: empty at first, replaced by reference on set,
     * shared with callers on get.
     */
    protected List<DepartmentAssoc> infoDepartmentIds = new ArrayList<>();

    /**
     * Also starts empty and is handed out as the live list.
     */
    protected List<RoleAssoc> roleIds = new ArrayList<>();

    /**
     * No default, so it stays null until a setter runs. Callers that unbox it without a null check
     * get a NullPointerException.
     */
    protected Boolean isFilter;

    protected Boolean isPrior;

    /**
     * Transient and null until setAuthorityItemRepository runs. Until then, saveOrUpdate and
     * delete throw a NullPointerException.
     */
    protected transient AuthorityItemRepository authorityItemRepository;

    public void saveOrUpdate() {
        authorityItemRepository.insertOrUpdate(this);
    }

    /**
     * Runs the inherited assertPersisted check before the repository delete. saveOrUpdate has no
     * such check.
     */
    public void delete() {
        assertPersisted();
        authorityItemRepository.delete(this);
    }

    @Override
    public List<DepartmentAssoc> getDepartmentIds() {
        return this.departmentIds;
    }

    @Override
    public void setDepartmentIds(List<DepartmentAssoc> departmentIds) {
        this.departmentIds = departmentIds;
    }

    @Override
    public List<DepartmentAssoc> getInfoDepartmentIds() {
        return this.infoDepartmentIds;
    }

    @Override
    public void setInfoDepartmentIds(List<DepartmentAssoc> infoDepartmentIds) {
        this.infoDepartmentIds = infoDepartmentIds;
    }

    @Override
    public List<RoleAssoc> getRoleIds() {
        return this.roleIds;
    }

    @Override
    public void setRoleIds(List<RoleAssoc> roleIds) {
        this.roleIds = roleIds;
    }

    /**
     * An accessor pair in the JavaBean form for a property named filter. It shares the isFilter
     * field with getIsFilter/setIsFilter.
     */
    public Boolean getFilter() {
        return isFilter;
    }

    public void setFilter(Boolean filter) {
        isFilter = filter;
    }

    /**
     * The same kind of alias for isPrior. Either pair changes the one field.
     */
    public Boolean getPrior() {
        return isPrior;
    }

    public void setPrior(Boolean prior) {
        isPrior = prior;
    }

    /**
     * The pair declared by AuthorityItem. This is the pair that code written against the interface
     * uses.
     */
    public Boolean getIsFilter() {
        return this.isFilter;
    }

    public void setIsFilter(Boolean isFilter) {
        this.isFilter = isFilter;
    }

    public Boolean getIsPrior() {
        return this.isPrior;
    }

    public void setIsPrior(Boolean isPrior) {
        this.isPrior = isPrior;
    }

    public void setAuthorityItemRepository(AuthorityItemRepository authorityItemRepository) {
        this.authorityItemRepository = authorityItemRepository;
    }
}

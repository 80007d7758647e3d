/*
 * Implements the module email address repository over ModuleEmailAddressMapper and inherits the
 * generic root-entity operations from AbstractRootEntityRepository. Single and list lookups pass
 * their rows through the inherited postSelect before returning them. newModel builds
 * ModuleEmailAddressModel instances wired with this repository's bean. The department lookup turns
 * department ids into data strings for a DEPARTMENT query.
 */
package com.mirario.eams.system.moduleemailaddress.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.moduleemailaddress.domain.model.EmailTypeConstants;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddress;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddressAssoc;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddressModel;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository

public class ModuleEmailAddressRepositoryImpl extends AbstractRootEntityRepository<ModuleEmailAddress, ModuleEmailAddressAssoc> implements ModuleEmailAddressRepository {

    @Autowired
    protected ModuleEmailAddressMapper moduleEmailAddressMapper;

    /**
     * Supplies the mapper that the inherited root-entity operations run against.
     */
    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return moduleEmailAddressMapper;
    }

    @Override
    public ModuleEmailAddress newModel() {
        ModuleEmailAddress moduleEmailAddressModel = new ModuleEmailAddressModel();
        // Without this call the new model would have no repository set.
        wireSpringBeans(moduleEmailAddressModel);
        return moduleEmailAddressModel;
    }

    @Override
    public ModuleEmailAddress getModuleEmail(BizTypeAssoc bizTypeAssoc, String module, String type, String data) {
        ModuleEmailAddress moduleEmails = moduleEmailAddressMapper.getModuleEmail(bizTypeAssoc, module, type, data);
        // postSelect runs only on a found row; a miss returns null unchanged.
        if (moduleEmails != null) {
            postSelect(Collections.singletonList(moduleEmails));
        }
        return moduleEmails;
    }

    @Override
    public List<ModuleEmailAddress> listModuleEmails(BizTypeAssoc bizTypeAssoc, String module, String type) {
        List<ModuleEmailAddress> moduleEmailByBizModuleAndTypes = moduleEmailAddressMapper.getModuleEmailByBizModuleAndType(bizTypeAssoc, module, type);
        postSelect(moduleEmailByBizModuleAndTypes);
        return moduleEmailByBizModuleAndTypes;
    }

    @Override
    public List<ModuleEmailAddress> listModuleEmails(BizTypeAssoc bizTypeAssoc, String module, String type, Set<String> datas) {
        List<ModuleEmailAddress> moduleEmailList = moduleEmailAddressMapper.getModuleEmailByDatas(bizTypeAssoc, module, type, datas);
        postSelect(moduleEmailList);
        return moduleEmailList;
    }

    @Override
    public List<ModuleEmailAddress> listModuleEmailsByDepartments(BizTypeAssoc bizTypeAssoc, String module, Set<DepartmentAssoc> departmentAssocs) {
        // Null or empty input returns an immutable empty list without querying, so callers must
        // not add to it.
        if(CollectionUtils.isEmpty(departmentAssocs)){
            return Collections.emptyList();
        }
        // Department ids become strings through toString: departments 3 and 7 give datas {"3",
        // "7"} with type DEPARTMENT.
        return listModuleEmails(bizTypeAssoc, module, EmailTypeConstants.DEPARTMENT, departmentAssocs.stream().map(assoc -> assoc.getId().toString()).collect(Collectors.toSet()));
    }

    /**
     * Runs the mapper's clear inside a Spring transaction, which takes effect only when the method
     * is called through the bean proxy and not from inside this class.
     */
    @Override
    @Transactional
    public void clearEmailAddress(BizTypeAssoc bizTypeAssoc, String module, String type, List<String> datas) {
        moduleEmailAddressMapper.clearEmailAddress(bizTypeAssoc, module, type, datas);
    }

    @Override
    public boolean isReferencedByStdAltEmailSendCfg(Collection<ModuleEmailAddressAssoc> emailAddressAssocs) {
        List<Long> ids = moduleEmailAddressMapper.getStdAltEmailSendCfgReferenceId(emailAddressAssocs);
        // A null id list and an empty one both mean the addresses are not referenced.
        if(CollectionUtils.isNotEmpty(ids)){
            return true;
        }
        return false;
    }

    /**
     * Gives the model the bean of this repository's class, looked up from applicationContext,
     * rather than this.
     */
    @Override
    protected void wireSpringBeans(ModuleEmailAddress domainObject) {
        ((ModuleEmailAddressModel) domainObject).setModuleEmailAddressRepository(this.applicationContext.getBean(this.getClass()));
    }

    protected void assembleCollectionProperty(List<ModuleEmailAddress> domainObjectList) {

    }

    /**
     * Does nothing, so an update touches no collection properties.
     */
    @Override
    protected void updateCollectionProperties(ModuleEmailAddress domainObject) {

    }
}

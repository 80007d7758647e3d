/*
 * Repository and model factory for module email addresses, adding lookups by biz type, module,
 * type and data, plus a reference check used before deletion.
 */
package com.mirario.eams.system.moduleemailaddress.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddress;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddressAssoc;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface ModuleEmailAddressRepository extends RootModelFactory<ModuleEmailAddress>, RootEntityRepository<ModuleEmailAddress, ModuleEmailAddressAssoc> {
    ModuleEmailAddress getModuleEmail(BizTypeAssoc bizTypeAssoc, String module, String type, String data);

    List<ModuleEmailAddress> listModuleEmails(BizTypeAssoc bizTypeAssoc, String module, String type);

    List<ModuleEmailAddress> listModuleEmails(BizTypeAssoc bizTypeAssoc, String module, String type, Set<String> datas);

    /**
     * Matches entries of type DEPARTMENT whose data is one of the given departments' ids.
     */
    List<ModuleEmailAddress> listModuleEmailsByDepartments(BizTypeAssoc bizTypeAssoc, String module, Set<DepartmentAssoc> departmentAssocs);

    void clearEmailAddress(BizTypeAssoc bizTypeAssoc, String module, String type, List<String> datas);

    /**
     * True when any of the given addresses is referenced; ModuleEmailAddressNotUsedPredicator uses
     * it to block deletion.
     */
    boolean isReferencedByStdAltEmailSendCfg(Collection<ModuleEmailAddressAssoc> emailAddressAssocs);
}

/*
 * Domain-facing role repository contract, extending the generic root repository keyed by
 * RoleAssoc. Lookups take sets of associations rather than raw ids; RoleRepositoryImpl flattens
 * them into id arrays for the mapper.
 */
package com.mirario.eams.system.role.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.security.Identity;

import java.util.List;
import java.util.Set;

public interface RoleRepository extends RootEntityRepository<Role, RoleAssoc> {

    List<Role> getAll();

    Set<RoleAssoc> getAllAssocs();

    List<Role> getByBizType(BizTypeAssoc bizTypeAssoc);

    /**
     * Returns the identities tied to the given roles, as the mapper reports them for the flattened
     * ids.
     */
    List<Identity> getIdentities(Set<RoleAssoc> roleAssocs);

    List<BizType> getBizTypes(Set<RoleAssoc> roleAssocs);
    
    Role getByRoleNameZh(String nameEn);
    
  	Set<RoleAssoc> getNeedRoles();
}

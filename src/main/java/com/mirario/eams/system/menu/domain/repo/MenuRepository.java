/*
 * A domain repository contract for Menu aggregates. It adds lookups by identity, biz type, code,
 * table mold id, URL and permission codes to the generic root-entity repository.
 */
package com.mirario.eams.system.menu.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.model.MenuAssoc;
import com.mirario.eams.system.security.Identity;

import java.util.List;
import java.util.Set;

public interface MenuRepository extends RootEntityRepository<Menu, MenuAssoc> {

    /**
     * The implementation reads the biz type only for the administrator identity.
     */
    List<Menu> getEnabledByIdentityAndBizType(Identity identity, BizTypeAssoc bizTypeAssoc);

    Menu getByIdentityAndCode(Identity identity, String code);

    List<Menu> getEnabledByIdentity(Identity identity);

    List<Menu> getAll();

    Menu getByTableMoldId(Long t_id);
    
    Menu getByUrl(String url);

    String getCode(String code);

    List<Menu> queryByPermissionCodeList(Set<String> permCodes);
}

package com.mirario.eams.system.role.domain.model;

import com.mirario.eams.infras.domain.RootI18nEntity;
import com.mirario.eams.infras.domain.RootI18nModel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.security.Identity;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * 角色: the identity its members act as, the biz type it serves and the perm codes it grants.
 */
@Getter
@Setter
public class Role extends RootI18nModel implements RootI18nEntity<Role> {

    private static final long serialVersionUID = -2417406578823305529L;

    private Identity identity;

    private BizTypeAssoc bizTypeAssoc;

    /**
     * Starts empty. The repository fills it when roles are loaded and rewrites the stored codes
     * from it on update. It is cleared when the identity or biz type changes.
     */
    private Set<String> permCodes = new HashSet<>();

}

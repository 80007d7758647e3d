/*
 * Refers to a menu by its Long id alone, passing the id to AssociationBase.
 */
package com.mirario.eams.system.menu.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

/**
 * 菜单的关联类，提供给同样是持久模型类使用
 */
public class MenuAssoc extends AssociationBase implements Association<Menu> {

    private static final long serialVersionUID = 5889097409129268289L;


    public MenuAssoc(Long id) {
        super(id);
    }

}

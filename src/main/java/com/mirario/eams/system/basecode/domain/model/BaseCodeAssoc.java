/*
 * Typed reference to a base code by id alone; T pins the reference to one BaseCode subclass, while
 * the Association contract stays on BaseCode.
 */
package com.mirario.eams.system.basecode.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public abstract class BaseCodeAssoc<T extends BaseCode> extends AssociationBase implements Association<BaseCode> {

    private static final long serialVersionUID = -2643142008353928797L;

    public BaseCodeAssoc(Long id) {
        super(id);
    }

}

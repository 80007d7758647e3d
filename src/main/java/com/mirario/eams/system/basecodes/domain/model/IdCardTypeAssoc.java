/*
 * Types BaseCodeAssoc to IdCardType; its one constructor passes the given id straight to the
 * superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class IdCardTypeAssoc extends BaseCodeAssoc<IdCardType> {
    private static final long serialVersionUID = -5251059535548445944L;

    public IdCardTypeAssoc(Long id ){
        super(id);
    }
}

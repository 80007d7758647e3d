/*
 * Types BaseCodeAssoc to CompanyNature; its one constructor passes the given id straight to the
 * superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class CompanyNatureAssoc extends BaseCodeAssoc<CompanyNature> {
    private static final long serialVersionUID = -6888061630253069421L;

    public CompanyNatureAssoc(Long id ){
        super(id);
    }
}

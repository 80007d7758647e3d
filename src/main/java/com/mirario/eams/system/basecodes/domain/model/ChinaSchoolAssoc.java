/*
 * Types BaseCodeAssoc to ChinaSchool; its one constructor passes the given id straight to the
 * superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class ChinaSchoolAssoc extends BaseCodeAssoc<ChinaSchool> {
    private static final long serialVersionUID = 3479430317285363791L;

    public ChinaSchoolAssoc(Long id ){
        super(id);
    }
}

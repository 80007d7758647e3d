/*
 * Holds the caller's import parameters; its BizTypeAssoc is resolved to a BizType by
 * DefaultIndexSystemImportContextFactory when the context is built.
 */
package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.infras.dto.Dto;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

/**
 * Import index system command
 */
public class IndexSystemImportCmd implements Dto {

    // bizType assoc
    private BizTypeAssoc bizTypeAssoc;

    public BizTypeAssoc getBizTypeAssoc() {
        return bizTypeAssoc;
    }

    public void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc) {
        this.bizTypeAssoc = bizTypeAssoc;
    }
}

/*
 * Extends the shared ImportContext with the BizType resolved from the import command, which every
 * provider receives through its provide method.
 */
package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.infras.excel.importer.ImportContext;
import com.mirario.eams.system.biztype.domain.model.BizType;

/**
 * Index system import context
 */
public class IndexSystemImportContext extends ImportContext {

    // bizType of this import
    private BizType bizType;

    public BizType getBizType() {
        return bizType;
    }

    public void setBizType(BizType bizType) {
        this.bizType = bizType;
    }

}

/*
 * Carries the parameter of an index import, the business-type association. The context factory
 * resolves it into a business type before the import runs.
 */
package com.mirario.eams.index.app.importer;

import com.mirario.eams.infras.dto.Dto;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

/**
 * 指标导入参数类
 */
public class IndexsImportCmd implements Dto {

    /**
     * Null unless set; the context factory passes it as it is to the repository lookup.
     */
    private com.mirario.eams.system.biztype.domain.model.BizTypeAssoc bizTypeAssoc;

    public com.mirario.eams.system.biztype.domain.model.BizTypeAssoc getBizTypeAssoc() {
        return bizTypeAssoc;
    }

    public void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc) {
        this.bizTypeAssoc = bizTypeAssoc;
    }

}

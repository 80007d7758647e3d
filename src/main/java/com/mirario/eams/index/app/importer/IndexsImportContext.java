/*
 * Extends the common import context with the business type resolved from the import command, so
 * the providers that receive this context can reach it.
 */
package com.mirario.eams.index.app.importer;

import com.mirario.eams.infras.excel.importer.ImportContext;
import com.mirario.eams.system.biztype.domain.model.BizType;

/*
 * 指标导入场景关联信息
 */

public class IndexsImportContext extends ImportContext {

    private BizType bizType;

    public BizType getBizType() {
        return bizType;
    }

    public void setBizType(BizType bizType) {
        this.bizType = bizType;
    }
}

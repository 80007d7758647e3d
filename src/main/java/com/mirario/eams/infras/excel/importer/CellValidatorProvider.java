package com.mirario.eams.infras.excel.importer;

import com.mirario.spreadsheet.mapper.validation.builder.CellValidatorBatchBuilder;

/**
 * import 验证实例工厂：提供在import中使用到的 CellValidatorBatchBuilder
 * @param <CTX>
 */
public
interface CellValidatorProvider<CTX extends ImportContext> {

    /**
     * provide CellValidatorBatchBuilder
     * @return
     */
    CellValidatorBatchBuilder provide(CTX ctx);

}

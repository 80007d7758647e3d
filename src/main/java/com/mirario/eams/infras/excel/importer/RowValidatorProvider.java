package com.mirario.eams.infras.excel.importer;

import com.mirario.spreadsheet.mapper.validation.validator.row.RowValidator;

import java.util.List;

/**
 * import 验证实例工厂：提供在import中使用到的 RowValidator
 * @param <CTX>
 */
public
interface RowValidatorProvider<CTX extends ImportContext> {

    /**
     * provide RowValidator
     * @return
     */
    List<RowValidator> provide(CTX ctx);

}

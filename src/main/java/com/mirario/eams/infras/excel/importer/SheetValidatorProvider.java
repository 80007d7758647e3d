package com.mirario.eams.infras.excel.importer;

import com.mirario.spreadsheet.mapper.validation.validator.sheet.SheetValidator;

import java.util.List;

/**
 * import 验证实例工厂：提供在import中使用到的 SheetValidator
 * @param <CTX>
 */
public
interface SheetValidatorProvider<CTX extends ImportContext> {

    /**
     * provide SheetValidator
     * @return
     */
    List<SheetValidator> provide(CTX ctx);

}

/*
 * Builds the cell validators shared by holiday templates. nameZh, nameEn and date are required,
 * and date must match yyyy-MM-dd. Each call returns a new builder, which the importer adds to its
 * sheet validation job so these errors appear among that job's messages.
 */
package com.mirario.eams.system.holiday.app.impandexp;

import com.mirario.eams.infras.excel.validation.builder.DateTimeFormatValidatorFactory;
import com.mirario.eams.infras.excel.validation.builder.RequireValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.CellValidatorBatchBuilder;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;

public abstract class HolidayTemplateBase {

    protected CellValidatorBatchBuilder getCommonValidators() {
        return new CellValidatorBatchBuilder()

                .start((CellValidatorFactory) RequireValidatorFactory.getInstance())   // 中文名称, 英文名称, 日期 必输
                .matchFields("nameZh", "nameEn", "date").end()

                .start((CellValidatorFactory) DateTimeFormatValidatorFactory.getInstance())    // 日期格式 "yyyy-MM-dd"
                .param("yyyy-MM-dd")
                .matchFields("date").end();
    }

}

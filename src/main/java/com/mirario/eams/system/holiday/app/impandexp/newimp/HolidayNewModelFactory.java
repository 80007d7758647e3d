/*
 * Supplies the object for each imported row: a new, empty HolidaySaveCmd, with the row and sheet
 * meta ignored. The property setters registered on the composer fill in its fields.
 */
package com.mirario.eams.system.holiday.app.impandexp.newimp;

import com.mirario.eams.system.holiday.app.command.HolidaySaveCmd;
import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.w2o.ObjectFactory;

public class HolidayNewModelFactory implements ObjectFactory<HolidaySaveCmd> {

    @Override
    public HolidaySaveCmd create(Row row, SheetMeta sheetMeta) {
        return new HolidaySaveCmd();
    }

}

/*
 * Supplies the property setters shared by holiday importers. The date column is parsed into a Joda
 * LocalDate with pattern yyyy-MM-dd, the same format the inherited template validators check.
 */
package com.mirario.eams.system.holiday.app.impandexp;

import com.mirario.eams.system.holiday.app.command.HolidaySaveCmd;
import com.mirario.spreadsheet.mapper.w2o.setter.JodaLocalDatePropertySetter;
import com.mirario.spreadsheet.mapper.w2o.setter.PropertySetter;

public class HolidayImporterBase<SAVECMD extends HolidaySaveCmd>
        extends HolidayTemplateBase {

    protected PropertySetter[] getCommonPropertySetters() {
        return new PropertySetter[]{
                new JodaLocalDatePropertySetter("yyyy-MM-dd")   // 日期
                        .matchField("date"),
        };
    }

}

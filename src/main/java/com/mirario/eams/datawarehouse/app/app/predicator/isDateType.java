/*
 * When the command's data type is the date type, requires a format that exactly matches one of
 * four allowed patterns.
 */
package com.mirario.eams.datawarehouse.app.app.predicator;

import com.google.common.base.Strings;
import com.mirario.eams.datawarehouse.app.app.command.DataFieldUpdateCmd;
import com.mirario.eams.datawarehouse.domain.domain.model.DataType;
import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @description: 数据类型为时间类型时，数据格式必填且取值只能为“YYYY-MM-DD”,“YYYY-MM”,“YYYYMMDD”,“YYYY”
 */
@Component
public class isDateType implements DataFieldPredictor {
    @Override
    public boolean predicate(DataFieldUpdateCmd dataFieldUpdateCmd, Errors errors) {
        // Matching is case-sensitive, so "yyyy-MM-dd" is rejected while "YYYY-MM-DD" passes.
        List<String> formatList = Arrays.asList("YYYY-MM-DD","YYYY-MM","YYYYMMDD","YYYY");
        // Compared against the enum constant's string form; other data types skip the format check
        // entirely.
        if(dataFieldUpdateCmd.getDataType().equals(DataType.DATE_TYPE.toString())){
            String format = dataFieldUpdateCmd.getFormat();
            // Null and empty formats both fail here, before the list lookup.
            if(Strings.isNullOrEmpty(format)){
                errors.addError(new I18nMessage("当数据类型为时间类型时，数据格式必填"));
                return false;
            }else if(!formatList.contains(format)){
                errors.addError(new I18nMessage("当数据类型为时间类型时，数据格式只能为【\"YYYY-MM-DD\",\"YYYY-MM\",\"YYYYMMDD\",\"YYYY\"】"));
                return false;
            }
        }
        return true;
    }

    @Override
    public int getOrder() {

        // Order 2, the highest value here, so it runs after all order 0 and order 1 field
        // predicators.
        return 2;
    }
}

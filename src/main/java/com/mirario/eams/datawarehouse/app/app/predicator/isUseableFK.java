/*
 * For fields that reference another warehouse, a SINGLE_SELECT display mode requires the data type
 * string to be exactly LONG_TYPE.
 */
package com.mirario.eams.datawarehouse.app.app.predicator;

import com.mirario.eams.datawarehouse.app.app.command.DataFieldUpdateCmd;
import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;

import org.springframework.stereotype.Component;

/**
 * 设置依赖表且显示方式为 SINGLE_SELECT 时，数据类型只能为 LONG_TYPE
 */
@Component
public class isUseableFK implements DataFieldPredictor {
    @Override
    public boolean predicate(DataFieldUpdateCmd dataFieldUpdateCmd, Errors errors) {
        // No referenced warehouse means the rule does not apply.
        if(dataFieldUpdateCmd.getDatawarehouseAssoc() == null){
            return true;
        }
        else if ("SINGLE_SELECT".equals(dataFieldUpdateCmd.getDisplayMode())) {
            if(!dataFieldUpdateCmd.getDataType().equals("LONG_TYPE")){
                errors.addError(new I18nMessage("当设置依赖表时，数据类型只能是整数型"));
                return false;
            }
        }
        return true;
    }
    @Override
    public int getOrder() {
        return 1;
    }
}

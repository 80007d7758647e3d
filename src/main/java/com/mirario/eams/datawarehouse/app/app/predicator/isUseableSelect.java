/*
 * Requires the data type string STRING_TYPE whenever the display mode is MUL_SELECT, whether or
 * not a referenced warehouse is set.
 */
package com.mirario.eams.datawarehouse.app.app.predicator;

import com.mirario.eams.datawarehouse.app.app.command.DataFieldUpdateCmd;
import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;

import org.springframework.stereotype.Component;

/**
 * 当显示方式为多选框（MUL_SELECT）时，数据类型只能为字符型
 */
@Component
public class isUseableSelect implements DataFieldPredictor  {

    @Override
    public boolean predicate(DataFieldUpdateCmd dataFieldUpdateCmd, Errors errors) {
            // Constant-first equals keeps a null display mode from throwing; a null display mode
            // simply passes.
            if ("MUL_SELECT".equals(dataFieldUpdateCmd.getDisplayMode())) {
                if(!dataFieldUpdateCmd.getDataType().equals("STRING_TYPE")){
                    errors.addError(new I18nMessage("当设置多选框时，数据类型只能是字符型"));
                    return false;
                }
            }
        return true;
    }

    @Override
    public int getOrder() {
        // Order 1 shares its rank with isUseableFK and ifChangeDataType.
        return 1;
    }
}

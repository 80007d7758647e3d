/*
 * Declares the operations on base codes. Save and update take a command plus the concrete BaseCode
 * subclass to instantiate, while query takes a raw class and a query command and returns a raw
 * list.
 */
package com.mirario.eams.system.basecodes.app;

import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.basecodes.app.command.BaseCodesQueryCommand;
import com.mirario.eams.system.basecodes.app.command.BaseCodesSaveCommand;
import com.mirario.eams.system.basecodes.app.command.BaseCodesUpdateCommand;

import java.util.List;

public interface BaseCodesCommandExecutor {

    <T extends BaseCode> void  executeSave(BaseCodesSaveCommand create, Class<T> baseCodeClass);

    <T extends BaseCode> void executeUpdate(BaseCodesUpdateCommand update, Class<T> baseCodeClass);
    
    List executeQuery(Class baseCodeClass, BaseCodesQueryCommand query);

}

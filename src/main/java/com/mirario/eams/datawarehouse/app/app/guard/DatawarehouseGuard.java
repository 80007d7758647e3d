/*
 * Contract for the guard that decides whether a data warehouse update command may go ahead,
 * collecting failure messages in the supplied Errors.
 */
package com.mirario.eams.datawarehouse.app.app.guard;

import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseUpdateCmd;
import com.mirario.eams.infras.validation.OperationGuard;

public interface DatawarehouseGuard extends OperationGuard<DatawarehouseUpdateCmd> {
}

/*
 * Marker for data warehouse checks; extending Ordered lets DatawarehouseGuardImpl sort them by
 * getOrder before running them.
 */
package com.mirario.eams.datawarehouse.app.app.predicator;

import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseUpdateCmd;
import com.mirario.eams.infras.validation.SimplePredicator;

import org.springframework.core.Ordered;

public interface DatawarehousePredictor extends SimplePredicator<DatawarehouseUpdateCmd>, Ordered {
}

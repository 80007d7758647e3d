/*
 * Marker for data field checks; extending Ordered lets DataFieldGuardImpl sort them by getOrder
 * before running them.
 */
package com.mirario.eams.datawarehouse.app.app.predicator;

import com.mirario.eams.datawarehouse.app.app.command.DataFieldUpdateCmd;
import com.mirario.eams.infras.validation.SimplePredicator;

import org.springframework.core.Ordered;

public interface DataFieldPredictor extends SimplePredicator<DataFieldUpdateCmd>, Ordered {
}

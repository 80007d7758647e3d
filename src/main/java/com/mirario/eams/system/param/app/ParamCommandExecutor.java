/*
 * Defines the two parameter operations: changing one parameter's value by key, and listing all
 * parameters.
 */
package com.mirario.eams.system.param.app;

import com.mirario.eams.system.param.app.command.ParamQueryCommand;
import com.mirario.eams.system.param.app.command.ParamUpdateCommand;
import com.mirario.eams.system.param.domain.model.Parameter;

import java.util.List;

public interface ParamCommandExecutor {

	void executeUpdate(ParamUpdateCommand cmd);

	List<Parameter> query(ParamQueryCommand command);
}

/*
 * Query command for parameters; getQuerySpec returns null, so only the inherited sort setting
 * shapes the result.
 */
package com.mirario.eams.system.param.app.command;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.infras.query.QuerySpec;

public class ParamQueryCommand extends QueryCommand {
	private static final long serialVersionUID = 7383873105490843177L;

	@Override
	public QuerySpec getQuerySpec() {
		return null;
	}
}

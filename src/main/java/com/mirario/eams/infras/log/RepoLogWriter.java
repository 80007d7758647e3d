/*
 * Contract for writing repository operation logs, singly or in batches.
 */
package com.mirario.eams.infras.log;

import java.util.Collection;

public interface RepoLogWriter {

	void write(RepoLog repoLog);

	void writeBatch(Collection<RepoLog> systemLogs);
	
	void writeBatch(RepoLog... systemLogs);
}

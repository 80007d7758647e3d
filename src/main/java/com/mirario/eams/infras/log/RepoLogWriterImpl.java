/*
 * Writes each log as one JSON line to SLF4J at INFO level. Both batch methods write the entries
 * one by one through write.
 */
package com.mirario.eams.infras.log;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class RepoLogWriterImpl implements RepoLogWriter {

	private final static Logger LOGGER = LoggerFactory.getLogger(RepoLogWriterImpl.class);
	
	@Override
	public void write(RepoLog repoLog) {
		// SystemLogJsonSerializer turns the log fields and its data into a JSON string.
		String source = SystemLogJsonSerializer.toJSON(repoLog);

		LOGGER.info(source);
	}

	@Override
	public void writeBatch(Collection<RepoLog> systemLogs) {
		systemLogs.forEach(log -> write(log));
	}

	@Override
	public void writeBatch(RepoLog... systemLogs) {
		Arrays.stream(systemLogs).forEach(log -> write(log));
	}
}

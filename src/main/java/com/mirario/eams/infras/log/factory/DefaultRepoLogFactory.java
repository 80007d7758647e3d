/*
 * Creates RepoLog entries filled with the caller's client IP, user and URI from the current access
 * context, plus the current time.
 */
package com.mirario.eams.infras.log.factory;

import com.mirario.eams.infras.log.RepoLog;
import com.mirario.eams.infras.security.UserAccessContext;
import com.mirario.eams.infras.security.UserAccessContextRetriever;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DefaultRepoLogFactory implements RepoLogFactory {

	/**
	 * Injected through the setter, and it must be set before createLog is called.
	 */
	private UserAccessContextRetriever userAccessContextRetriever;

	@Override
	public RepoLog createLog(String type, String action, Object data) {

		// A null, empty or whitespace-only action is rejected.
		if (StringUtils.isBlank(action))
			throw new IllegalArgumentException("action cannot be null");
		if (data == null) {
			throw new IllegalArgumentException("data cannot be null");
		}

		// Read at each call, so every log reflects the access context at the moment it is created.
		UserAccessContext accessContext = userAccessContextRetriever.retrieve();
		RepoLog systemLog = new RepoLog();
		systemLog.setClientIp(accessContext.getClientIp());
		systemLog.setUser(accessContext.getUser());
		systemLog.setUri(accessContext.getUri());
		systemLog.setTimestamp(new Date());
		systemLog.setType(type);
		systemLog.setAction(action);
		systemLog.setData(data);

		return systemLog;
	}

	@Autowired
	public void setUserAccessContextRetriever(UserAccessContextRetriever userAccessContextRetriever) {
		this.userAccessContextRetriever = userAccessContextRetriever;
	}

}

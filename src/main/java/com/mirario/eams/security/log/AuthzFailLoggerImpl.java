/*
 * Records authorization failures as JSON lines. logFail merges the caller's type, message and
 * stack trace with the client IP, user, URI, raw user agent and current time from the access
 * context. writeLog then serializes the result. Unlike AuthcLoggerImpl, every record here goes to
 * info level even though each one describes a failure.
 */
package com.mirario.eams.security.log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirario.eams.infras.security.UserAccessContext;
import com.mirario.eams.infras.security.UserAccessContextRetriever;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.LocalDateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthzFailLoggerImpl implements AuthzFailLogger {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthzFailLoggerImpl.class);

    private UserAccessContextRetriever userAccessContextRetriever;
    private ObjectMapper objectMapper;

    @Override
    public void logFail(String type, String errorMessage, String stacktrace) {
        final UserAccessContext accessContext = userAccessContextRetriever.retrieve();

        final AuthzFailLog authzFailLog = new AuthzFailLog();
        authzFailLog.setType(type);
        authzFailLog.setClientIp(accessContext.getClientIp());
        // The username is always read from the context, and callers have no parameter to override
        // it.
        authzFailLog.setUsername(accessContext.getUser());
        authzFailLog.setUri(accessContext.getUri());
        authzFailLog.setTimestamp(LocalDateTime.now());
        authzFailLog.setUserAgent(accessContext.getUserAgentRaw());
        authzFailLog.setErrorMessage(errorMessage);
        authzFailLog.setStacktrace(stacktrace);

        writeLog(authzFailLog);
    }

    /**
     * This method is protected so a subclass can change where records go. A JSON error is logged
     * as a stack trace and not propagated to logFail's caller.
     */
    protected void writeLog(AuthzFailLog authzFailLog) {
        try {
            LOGGER.info(objectMapper.writeValueAsString(authzFailLog));
        } catch (JsonProcessingException e) {
            LOGGER.error(ExceptionUtils.getStackTrace(e));
        }
    }

    @Autowired
    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    @Autowired
    public void setUserAccessContextRetriever(UserAccessContextRetriever userAccessContextRetriever) {
        this.userAccessContextRetriever = userAccessContextRetriever;
    }
}

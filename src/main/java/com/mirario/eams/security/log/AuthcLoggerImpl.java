/*
 * Builds authentication audit records and writes them as JSON lines through SLF4J. Each log method
 * first calls newAuthcLog, which takes the client IP, URI, raw user agent and the current time
 * from the access context. The method then sets the action, success flag and event-specific
 * fields, and passes the record to writeLog. Successful records go to info level and failed ones
 * to error level. A serialization failure is logged as a stack trace instead of being thrown, so
 * callers never receive a JsonProcessingException.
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
public class AuthcLoggerImpl implements AuthcLogger {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthcLoggerImpl.class);

    private UserAccessContextRetriever userAccessContextRetriever;
    private ObjectMapper objectMapper;

    @Override
    public void logLoginSuccess(String source) {
        final AuthcLog authcLog = newAuthcLog(true);
        authcLog.setSource(source);
        authcLog.setAction("LOGIN");
        authcLog.setSuccess(true);
        writeLog(authcLog);
    }

    @Override
    public void logLoginFail(String source, String username, String errorMessage, String stacktrace) {
        // Passing false leaves the username unset, because the attempted name is supplied by the
        // caller two lines below.
        final AuthcLog authcLog = newAuthcLog(false);
        authcLog.setSource(source);
        authcLog.setAction("LOGIN");
        authcLog.setSuccess(false);
        authcLog.setUsername(username);
        authcLog.setErrorMessage(errorMessage);
        authcLog.setStacktrace(stacktrace);
        writeLog(authcLog);
    }

    @Override
    public void logSsoLogout(String redirectUrl) {
        // No source is set on logout records; only the login paths fill it.
        final AuthcLog authcLog = newAuthcLog(true);
        authcLog.setAction("LOGOUT");
        authcLog.setSuccess(true);
        // The redirect target is stored in errorMessage; for example, redirectUrl "/sso/out" is
        // recorded as "redirect to: /sso/out".
        authcLog.setErrorMessage("redirect to: " + redirectUrl);
        writeLog(authcLog);
    }

    @Override
    public void logLogout() {
        final AuthcLog authcLog = newAuthcLog(true);
        authcLog.setAction("LOGOUT");
        authcLog.setSuccess(true);
        writeLog(authcLog);
    }

    @Override
    public AuthcLog newAuthcLog(boolean retrieveLoginUserInfo) {
        final UserAccessContext accessContext = userAccessContextRetriever.retrieve();

        final AuthcLog authcLog = new AuthcLog();
        // The context user is copied only on request, so a failed login does not record whoever
        // the context reports.
        if (retrieveLoginUserInfo) {
            authcLog.setUsername(accessContext.getUser());
        }
        authcLog.setClientIp(accessContext.getClientIp());
        authcLog.setUri(accessContext.getUri());
        authcLog.setTimestamp(LocalDateTime.now());
        authcLog.setUserAgent(accessContext.getUserAgentRaw());
        return authcLog;
    }

    @Override
    public void writeLog(AuthcLog authcLog) {
        try {
            // The log level follows the success flag: a record with true goes to info, and one
            // with false goes to error.
            if (authcLog.isSuccess()) {
                LOGGER.info(objectMapper.writeValueAsString(authcLog));
            } else {
                LOGGER.error(objectMapper.writeValueAsString(authcLog));
            }
        } catch (JsonProcessingException e) {
            // The record itself is lost, but the exception's stack trace is written so the failure
            // stays visible.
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

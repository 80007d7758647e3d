/*
 * Contract for authentication audit records: login success or failure, logout with or without a
 * redirect target, and building and writing a raw record.
 */
package com.mirario.eams.security.log;

public interface AuthcLogger {

    void logLoginSuccess(String source);

    void logLoginFail(String source, String username, String errorMessage, String stacktrace);

    void logSsoLogout(String redirectUrl);

    void logLogout();

    AuthcLog newAuthcLog(boolean retrieveLoginUserInfo);

    void writeLog(AuthcLog authcLog);

}

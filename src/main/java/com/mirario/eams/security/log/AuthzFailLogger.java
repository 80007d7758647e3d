package com.mirario.eams.security.log;

public interface AuthzFailLogger {

    void logFail(String type, String errorMessage, String stacktrace);

}

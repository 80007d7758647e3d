package com.mirario.eams.security.log;

import lombok.Data;

import org.joda.time.LocalDateTime;

/**
 * One authentication event, written by {@link AuthcLogger} as a JSON log line.
 */
@Data
public class AuthcLog {

    private String username;
    private String clientIp;
    private String uri;
    private LocalDateTime timestamp;
    private String userAgent;
    private String source;
    private String action;
    /**
     * A primitive, so if never set it defaults to false and reads as a failure.
     */
    private boolean success;
    private String errorMessage;
    private String stacktrace;

}

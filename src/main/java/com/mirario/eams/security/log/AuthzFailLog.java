package com.mirario.eams.security.log;

import lombok.Data;

import org.joda.time.LocalDateTime;

/**
 * One authorization failure, written by {@link AuthzFailLogger} as a JSON log line.
 */
@Data
public class AuthzFailLog {

    private String type;
    private String username;
    private String clientIp;
    private String uri;
    /**
     * A Joda LocalDateTime holds no time zone, so the offset cannot be read from it.
     */
    private LocalDateTime timestamp;
    private String userAgent;
    private String errorMessage;
    private String stacktrace;

}

package com.mirario.eams.infras.security;

import org.apache.commons.lang3.StringUtils;

/**
 * Who is accessing (user text and account id) and from where (client IP, URI, user agent).
 */
public class UserAccessContext {

    private String user;
    private Long accountId;
    private String clientIp;
    private String uri;
    private String userAgentRaw;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * This is the value exactly as set. getNormalizedUserAgent derives the cleaned form from it on
     * every call.
     */
    public String getUserAgentRaw() {
        return userAgentRaw;
    }

    public void setUserAgentRaw(String userAgentRaw) {
        this.userAgentRaw = userAgentRaw;
    }

    /**
     * The user-agent header trimmed, with runs of whitespace made single spaces; null when absent.
     */
    public String getNormalizedUserAgent() {
        // For example, "  A\t\tB   C " gives "A B C". The raw value is left unchanged.
        return userAgentRaw == null ? null : StringUtils.normalizeSpace(userAgentRaw);
    }
}

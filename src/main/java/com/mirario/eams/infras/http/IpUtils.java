package com.mirario.eams.infras.http;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public class IpUtils {

    /**
     * Tried in this order, and the first usable header wins, so X-Forwarded-For takes precedence.
     */
    private static final String[] PROXY_HEADERS = {"X-Forwarded-For", "X-Real-IP", "Proxy-Client-IP", "WL-Proxy-Client-IP"};

    private IpUtils() {
    }

    /**
     * The client's address: the first address a proxy header reports, else the peer address.
     */
    public static String getClientIp(HttpServletRequest request) {
        for (String header : PROXY_HEADERS) {
            String value = request.getHeader(header);
            // Proxies may send the literal "unknown", which is skipped like a blank header.
            if (StringUtils.isNotBlank(value) && !"unknown".equalsIgnoreCase(value)) {
                // X-Forwarded-For lists "client, proxy1, proxy2".
                return StringUtils.substringBefore(value, ",").trim();
            }
        }
        return request.getRemoteAddr();
    }
}

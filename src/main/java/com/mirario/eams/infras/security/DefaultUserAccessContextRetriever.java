/*
 * Builds a description of the local host and its IP address once, at construction, and hands both
 * out on every retrieve call inside a fresh UserAccessContext. The values describe the server
 * machine, not a remote caller.
 */
package com.mirario.eams.infras.security;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DefaultUserAccessContextRetriever implements UserAccessContextRetriever {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultUserAccessContextRetriever.class);

    private final String user;
    private final String clientIp;

    public DefaultUserAccessContextRetriever() {
        InetAddress addr = null;
        try {
            addr = InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            LOGGER.warn("Failed when InetAddress.getLocalHost(). {}", ExceptionUtils.getStackTrace(e));
        }
        // If the host lookup failed, fixed placeholder strings keep both fields non-null.
        if (addr == null) {
            user = "Unknown server";
            clientIp = "Unknown ip";
        } else {
            StringBuilder sb = new StringBuilder();
            // The result has the form hostname(os.name os.version os.arch).
            sb.append(addr.getHostName()).append('(').append(System.getProperty("os.name")).append(' ').append(System.getProperty("os.version")).append(' ').append(System.getProperty("os.arch")).append(')');
            user = sb.toString();
            clientIp = addr.getHostAddress().toString();
        }
    }

    @Override
    public UserAccessContext retrieve() {
        // A new object is built on each call, so changes one caller makes to it do not reach other
        // callers.
        UserAccessContext userAccessContext = new UserAccessContext();
        userAccessContext.setUser(this.user);
        userAccessContext.setClientIp(this.clientIp);
        return userAccessContext;
    }

}

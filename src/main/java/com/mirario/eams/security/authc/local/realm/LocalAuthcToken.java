package com.mirario.eams.security.authc.local.realm;

import org.apache.shiro.authc.UsernamePasswordToken;

/**
 * Username and hex(SHA1(salt + "-" + password)) from the login page, with the salt it used.
 */
public class LocalAuthcToken extends UsernamePasswordToken {

    private static final long serialVersionUID = 8204655391748204763L;

    /**
     * Copied from the session at login. It is null when /login-salt was not called first in that
     * session.
     */
    private String sha1Salt;

    public String getSha1Salt() {
        return sha1Salt;
    }

    public void setSha1Salt(String sha1Salt) {
        this.sha1Salt = sha1Salt;
    }
}

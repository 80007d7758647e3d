/*
 * Holds one boolean flag, set once in the constructor and read back through isLogoutSso.
 */
package com.mirario.eams.security.link;

public class LogoutMethod {

    private boolean logoutSso;

    public LogoutMethod(boolean logoutSso) {
        this.logoutSso = logoutSso;
    }

    public boolean isLogoutSso() {
        return logoutSso;
    }
}

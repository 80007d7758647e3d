/*
 * STAND-IN for the identity manager client of an outside single sign-on service (Wiscom IS).
 * Only its logout address is used; here it is a setting that points at this machine.
 */
package com.wiscom.is;

public class IdentityManager {

    private final String logoutURL;

    public IdentityManager(String logoutURL) {
        this.logoutURL = logoutURL;
    }

    public String getLogoutURL() {
        return logoutURL;
    }
}

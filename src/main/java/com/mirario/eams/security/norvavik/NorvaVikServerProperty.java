/*
 * Immutable value holding the vendor id, auth code and auth factor. NorvaVikConfiguration builds
 * it only after checking that the vendor id is nonzero and that neither string is blank.
 */
package com.mirario.eams.security.norvavik;

import com.mirario.eams.infras.domain.ValueObject;

public class NorvaVikServerProperty implements ValueObject {

    private final int vendorId;
    private final String authCode;
    private final String authFactor;

    public NorvaVikServerProperty(int vendorId, String authCode, String authFactor) {
        this.vendorId = vendorId;
        this.authCode = authCode;
        this.authFactor = authFactor;
    }

    public int getVendorId() {
        return vendorId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthFactor() {
        return authFactor;
    }
}

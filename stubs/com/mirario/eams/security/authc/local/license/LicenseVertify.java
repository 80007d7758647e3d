/*
 * STAND-IN for the product's licence verifier (its licence format and keys are the maker's and are
 * not part of this source). It refuses every licence file, so the licence check stays in force.
 */
package com.mirario.eams.security.authc.local.license;

public class LicenseVertify {

    public LicenseVertify(String localMac) {
    }

    /**
     * @return 0 installed; 1 the file is not a valid licence (always, here)
     */
    public int install(String licensePath) {
        return 1;
    }

    /**
     * @return 0 valid; 1 expired; anything else: no licence for this server's MAC address (always, here)
     */
    public int vertify() {
        return 2;
    }
}

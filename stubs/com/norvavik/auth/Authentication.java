/*
 * STAND-IN for the super dog (hardware dongle) server API, a JNI wrapper of the vendor's native
 * library "dog_auth_srv". There is no dongle here: challenges are random and every digest is
 * refused with a failure code, so the dongle check stays in force.
 */
package com.norvavik.auth;

import java.security.SecureRandom;

public class Authentication {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Authentication() {
    }

    /**
     * A random challenge of 32 hex digits.
     */
    public static String genChallenge() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder challenge = new StringBuilder();
        for (byte b : bytes) {
            challenge.append(String.format("%02X", b));
        }
        return challenge.toString();
    }

    /**
     * @return 0 when the digest is the dongle's signature of the challenge; here always a failure
     *         code of {@link NorvaVikStatusCodes}: no super dog was found
     */
    public static int verifyDigest(int vendorId, int dogId, String challenge, String digest, String authFactor) {
        return NorvaVikStatusCodes.DOG_NOT_FOUND;
    }
}

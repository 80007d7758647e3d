/*
 * Contract for symmetric encryption of text under a caller-supplied key string.
 */
package com.mirario.eams.system.password;

public interface PasswordBase64Service {
    String encrypt(String plainText, String secretKey);
    String decrypt(String encryptText, String secretKey);
}

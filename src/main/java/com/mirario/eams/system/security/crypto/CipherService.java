/*
 * Contract for string encryption and decryption, where each call takes its key as a plain string.
 */
package com.mirario.eams.system.security.crypto;

public interface CipherService {

  String encrypt(String plainText, String key);

  String decrypt(String encryptText, String key);
}

/*
 * Implements the cipher contract by passing both directions, unchanged, to Des3CryptoUtils, and
 * registers itself as a Spring component.
 */
package com.mirario.eams.system.security.crypto;

import com.mirario.eams.infras.crypto.Des3CryptoUtils;

import org.springframework.stereotype.Component;

/**
 * The explicit bean name lets injection points choose this implementation by name when more than
 * one CipherService bean exists.
 */
@Component("Des3CipherService")
public class Des3CipherService implements CipherService {

  @Override
  public String encrypt(String plainText, String key) {
    return Des3CryptoUtils.encrypt(plainText, key);
  }

  @Override
  public String decrypt(String encryptText, String key) {
    return Des3CryptoUtils.decrypt(encryptText, key);
  }

}

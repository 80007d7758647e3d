/*
 * Encrypts and decrypts account passwords under a key tied to login name and account id.
 */
package com.mirario.eams.system.password;

public interface PasswordService {
	String encrypt(String loginName, Long accountId, String plainPassword) ;
	String decrypt(String loginName, Long accountId, String cryptedPassword);
}

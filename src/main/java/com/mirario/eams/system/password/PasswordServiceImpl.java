/*
 * Delegates to the cipher service bean named Des3CipherService, so decryption needs the same login
 * name and id used at encryption.
 */
package com.mirario.eams.system.password;

import com.mirario.eams.system.security.crypto.CipherService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PasswordServiceImpl implements PasswordService {

	@Resource(name="Des3CipherService")
	private CipherService cipherService;

	@Override
	public String encrypt(String loginName, Long accountId, String plainPassword) {
		// For login "bob" and id 7 the key string is "bob---7+++"; a null id appears as "null".
		return cipherService.encrypt(plainPassword, loginName+"---"+accountId+"+++");
	}

	@Override
	public String decrypt(String loginName, Long accountId, String cryptedPassword) {
		return cipherService.decrypt(cryptedPassword, loginName+"---"+accountId+"+++");
	}
}

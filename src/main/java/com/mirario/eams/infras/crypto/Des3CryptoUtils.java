/*
 * Encrypts and decrypts strings with Triple DES in CBC mode, zero-padding plaintext to whole
 * 8-byte blocks and encoding ciphertext as upper-case hex. Both directions build a 24-byte key
 * from the given text and decode PARAM as hex to get the IV.
 */
package com.mirario.eams.infras.crypto;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Des3CryptoUtils {

	private final static Logger LOGGER = LoggerFactory.getLogger(Des3CryptoUtils.class);

	private final static String ALGORITHM = "DESede/CBC/NoPadding";

	private final static String KEY_ALGO = "DESede";

	/**
	 * Hex text decoded into the IV for both encrypt and decrypt; the two must share it for
	 * decryption to succeed.
	 */
	private final static String PARAM = "0123456789abcdef";

	public static String encrypt(String plainText, String secretKey) {
		try {
			byte[] plainBytes = plainText.getBytes();
			// Zero-pad to a multiple of the 8-byte block size, as NoPadding requires
			byte[] paddedBytes = Arrays.copyOf(plainBytes, (int) Math.ceil(plainBytes.length / 8.0) * 8);
			SecretKey deskey = new SecretKeySpec(build3DesKey(secretKey), KEY_ALGO);
			Cipher c1 = Cipher.getInstance(ALGORITHM);
			IvParameterSpec ips = new IvParameterSpec(Hex.decodeHex(PARAM.toCharArray()));
			c1.init(Cipher.ENCRYPT_MODE, deskey, ips);
			byte[] encryptBytes = c1.doFinal(paddedBytes);
			return new String(Hex.encodeHex(encryptBytes)).toUpperCase();
		} catch (Exception e) {
			LOGGER.error(ExceptionUtils.getStackTrace(e));
			throw new RuntimeException(e);
		}
	}

	public static String decrypt(String encryptText, String secretKey) {
		try {
			byte[] encryptBytes = Hex.decodeHex(encryptText.toCharArray());
			SecretKey deskey = new SecretKeySpec(build3DesKey(secretKey), KEY_ALGO);
			Cipher c1 = Cipher.getInstance(ALGORITHM);
			IvParameterSpec ips = new IvParameterSpec(Hex.decodeHex(PARAM.toCharArray()));
			c1.init(Cipher.DECRYPT_MODE, deskey, ips);
			byte[] decryptBytes = c1.doFinal(encryptBytes);
			// Every NUL character is removed, not only the padding, including any that were in the
			// original text.
			return new String(decryptBytes).replaceAll("\0", "");
		} catch (Exception e) {
			LOGGER.error(ExceptionUtils.getStackTrace(e));
			throw new RuntimeException(e);
		}
	}

	/**
	 * Copies the key text's default-charset bytes into 24 bytes. A 10-byte key fills the first 10
	 * and leaves 14 zeros, and any bytes past the 24th are dropped.
	 */
	protected static byte[] build3DesKey(String keyStr) throws UnsupportedEncodingException {
		byte[] key = new byte[24];
		byte[] temp = keyStr.getBytes();
		if (key.length > temp.length) {
			System.arraycopy(temp, 0, key, 0, temp.length);
		} else {
			System.arraycopy(temp, 0, key, 0, key.length);
		}
		return key;

	}

}

/*
 * Encrypts and decrypts strings with Triple DES in CBC mode and PKCS5 padding, using an IV built
 * from a constant string and a 24-byte key derived from the caller's key string. Encryption
 * returns MIME Base64 text, and decryption accepts the same form. The two methods therefore
 * round-trip when given the same key string. Any failure is logged with its stack trace and
 * rethrown as an unchecked RuntimeException.
 */
package com.mirario.eams.system.password;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class PasswordBase64ServiceImpl implements PasswordBase64Service {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(PasswordBase64ServiceImpl.class);

	private static final String ALGORITHM = "DESede/CBC/PKCS5Padding";  //默认的加密算法	
	
	private static final String KEY_ALGO = "DESede";	
	
	/**
	 * Its 8 characters give the 8-byte IV that DESede in CBC mode requires; a string of any other
	 * length would make cipher initialization fail.
	 */
	private static final String IV = "activate";	 
	
	@Override
	public String encrypt(String plainText, String secretKey) {
		try {
			// MIME encoding wraps the output into lines of at most 76 characters, separated by a
			// bare newline with no carriage return.
			Base64.Encoder encoder = Base64.getMimeEncoder(76, new byte[] {'\n'});
			SecretKey deskey = new SecretKeySpec(build3DesKey(secretKey),KEY_ALGO);
			
			Cipher c1 = Cipher.getInstance(ALGORITHM);
			IvParameterSpec ips = new IvParameterSpec(IV.getBytes()); 
			c1.init(Cipher.ENCRYPT_MODE, deskey, ips);
			// getBytes uses the platform default charset, and decrypt rebuilds the string with the
			// same default, so both must run under the same charset for non-ASCII text to survive.
			byte[] encryptBytes = c1.doFinal(plainText.getBytes());
			return encoder.encodeToString(encryptBytes);
		} catch (Exception e) {
			LOGGER.error(ExceptionUtils.getStackTrace(e));
			throw new RuntimeException(e);
		}
	}

	@Override
	public String decrypt(String encryptText, String secretKey) {
		try {
			// The MIME decoder skips characters outside the Base64 alphabet, such as the line
			// breaks that encrypt inserts.
			Base64.Decoder decoder = Base64.getMimeDecoder();
			byte[] encryptBytes = decoder.decode(encryptText);
		
			SecretKey deskey = new SecretKeySpec(build3DesKey(secretKey),KEY_ALGO);
			
			Cipher c1 = Cipher.getInstance(ALGORITHM);
			IvParameterSpec ips = new IvParameterSpec(IV.getBytes()); 			
			c1.init(Cipher.DECRYPT_MODE, deskey,ips);
			// A wrong key or altered input typically surfaces here as a padding exception, which
			// the catch below rethrows.
			byte[] decryptBytes = c1.doFinal(encryptBytes);
			
			return new String(decryptBytes);
		} catch (Exception e) {
			LOGGER.error(ExceptionUtils.getStackTrace(e));
			throw new RuntimeException(e);
		}
	}
	
    /**
     * Worked cases: a 10-byte string fills bytes 0 to 9 and leaves 14 zero bytes. A string of
     * exactly 24 bytes takes the else branch and is copied whole. Any two strings whose first 24
     * bytes agree produce the same key.
     */
    protected byte[] build3DesKey(String keyStr) throws UnsupportedEncodingException{
        byte[] key = new byte[24]; // 声明一个24位的字节数组，默认里面都是0
        byte[] temp = keyStr.getBytes();    
        if(key.length > temp.length){// 如果temp不够24位，则拷贝temp数组整个内容到key数组中
            System.arraycopy(temp, 0, key, 0, temp.length);
        }else{//如果temp大于24位，则拷贝temp前24个字节到key中
            System.arraycopy(temp, 0, key, 0, key.length);
        }
        return key;
    }	

}

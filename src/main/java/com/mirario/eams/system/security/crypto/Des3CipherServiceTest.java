/*
 * Checks Des3CipherService against fixed vectors: testEncrypt compares the encrypt output for two
 * plaintexts under one key, and testDecrypt feeds the same ciphertexts back and expects the
 * original plaintexts.
 */
package com.mirario.eams.system.security.crypto;

import org.testng.Assert;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class Des3CipherServiceTest {

    @DataProvider
    public Object[][] testEncryptData(){
        // Outputs are uppercase hexadecimal; the ten-character plaintext gives 32 characters and
        // the five-character one gives 16.
        return new Object[][]{
            {"adminnimda","admin---1+++","62608FF4BD199D284B7ADE4B280FD579"},
            {"admin","admin---1+++","063CA805E8D40C56"}
        };
    }


    @Test(dataProvider = "testEncryptData")
   public void testEncrypt(String plain,String key,String expect) throws Exception {

        // A new service is created for each data row, so nothing carries over between rows.
        Des3CipherService des3CipherService = new Des3CipherService();
        Assert.assertEquals(des3CipherService.encrypt(plain,key),expect);


    }

    @DataProvider
    public Object[][] testDecryptData(){
        return new Object[][]{
            {"62608FF4BD199D284B7ADE4B280FD579","admin---1+++","adminnimda"},
            {"063CA805E8D40C56","admin---1+++","admin"}
        };
    }

    @Test(dataProvider = "testDecryptData")
    public void testDecrypt(String encryptData,String key,String expect) throws Exception {

        Des3CipherService des3CipherService = new Des3CipherService();
        Assert.assertEquals(des3CipherService.decrypt(encryptData,key),expect);
    }
}

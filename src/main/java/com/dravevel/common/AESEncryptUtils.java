package com.dravevel.common;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the login password for rest/app/loginEncryption: AES/ECB/PKCS5Padding with the
 * key agreed with the server, Base64 of the cipher text.
 */
public class AESEncryptUtils {
    private static final String KEY = "dravevelqhls1310";

    public static String Encrypt(String src) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
        return Base64.encodeToString(cipher.doFinal(src.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}

/*
 * Decodes a Base64 token without line wrapping, then decrypts it with AES/ECB/PKCS5Padding using
 * the key's UTF-8 bytes, and returns the result as UTF-8 text.
 */
package com.a2l.khiladiionline.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reverses PayloadEncoder.encode: Base64, then AES with the given key.
 */
public class StringHelper
{
    /**
     * Throws when the Base64 is malformed, when the key length is not one AES accepts, or when the
     * padding does not check out.
     */
    public static String decode(String token, String key) throws Exception
    {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(token, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}

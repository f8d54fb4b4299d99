/*
 * Encrypts UTF-8 JSON with AES/ECB/PKCS5Padding, keyed by the UTF-8 bytes of
 * ScoreKeys.totalScoreKey, and returns Base64 with no line breaks.
 */
package com.a2l.khiladiionline.util;

import android.util.Base64;

import com.a2l.khiladiionline.api.models.score.keys.ScoreKeys;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wire encoding of the score payload: AES with the 16-byte total score key, then Base64.
 * StringHelper.decode reverses it.
 */
public class PayloadEncoder
{
    public static String encode(String json)
    {
        try
        {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ScoreKeys.totalScoreKey.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        }
        catch (Exception e)
        {
            // Any cipher failure, such as a key AES will not accept, is rethrown as an unchecked
            // IllegalStateException, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}

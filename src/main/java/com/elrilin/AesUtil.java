/*
 * Decrypts Base64 text that was encrypted with AES/CBC/PKCS5Padding. A string key is turned into a
 * 16-byte AES-128 key, which also serves as the IV, and the plaintext is returned as UTF-8.
 */
package com.elrilin;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesUtil {

    //Accept base 64 encoded data and return decrypted data
    public static String decryptBase64Aes(String data, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException,
        // which is not in the throws list.
        byte[] text = Base64.decode(data, 0);
        byte[] finalKey = padKeyTo16Bytes(key);
        // the key is also used as the IV
        byte[] decrypted = decryptAes(text, finalKey, finalKey);
        return new String(decrypted, "UTF-8");
    }


    //Copies the key's UTF-8 bytes into a 16 byte buffer, zero padded or truncated
    public static byte[] padKeyTo16Bytes(String key) throws UnsupportedEncodingException {
        byte[] addKey = new byte[16];
        byte[] keyBytesModified = key.getBytes("UTF-8");
        // For example "abc" fills bytes 0-2 and leaves 13 zero bytes, while a 20-byte key keeps
        // only its first 16; UTF-8 characters count by bytes, so truncation can split a multi-byte
        // character.
        System.arraycopy(keyBytesModified, 0, addKey, 0, Math.min(keyBytesModified.length, 16));
        return addKey;
    }

    // decrypt data using algorithm AES/CBC/PKCS5Padding
    public static byte[] decryptAes(byte[] text, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec k = new SecretKeySpec(key, "AES");
        IvParameterSpec iVectorSpec = new IvParameterSpec(iv);

        c.init(Cipher.DECRYPT_MODE, k, iVectorSpec);
        // doFinal throws IllegalBlockSizeException when text is not a multiple of 16 bytes, and
        // usually BadPaddingException when the key or IV does not match.
        return c.doFinal(text);
    }

}

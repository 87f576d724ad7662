package com.galvoza.magic.core.utils;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {

    public static final int FLAG_NONE = 0;

    public static String padKey(String key, boolean padAtEnd) {
        if (key.length() == 16) {
            return key;
        }

        if (key.length() > 16) {
            return key.substring(0, 16);
        }

        StringBuilder aesKey = new StringBuilder(16);

        if (padAtEnd) {
            aesKey.append(key);
        }

        int paddingLength = 16 - key.length();
        for (int i = 0; i < paddingLength; i++) {
            aesKey.append('\u0000');
        }

        if (!padAtEnd) {
            aesKey.append(key);
        }

        return aesKey.toString();
    }

    public static String encrypt(String data, String key) {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);

        String aesKey = padKey(key, true);
        SecretKey secretKey = new SecretKeySpec(aesKey.getBytes(), "AES");
        Cipher cipher;  try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));

            // the IV is also prepended to the plaintext
            byte[] in = new byte[data.length() + 16];
            System.arraycopy(iv, 0, in, 0, 16);
            for (int i = 0; i < data.length(); i++) {
                in[16 + i] = (byte) data.charAt(i);
            }

            byte[] out = cipher.doFinal(in);
            return Base64.encodeToString(out, Base64.NO_WRAP);

        } catch (Exception e) {
            Logger.error("a", e);
        }

        return null;
    }
}

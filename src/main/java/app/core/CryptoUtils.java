/*
 * Encrypts text with AES in CBC mode under the class's fixed key and IV and returns it as Base64,
 * and hashes text to lowercase MD5 hex.
 */
package app.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger;

public class CryptoUtils {

    private final static byte[] aesKey = new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private final static byte[] aesIv = new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public static String encryptAes(String in) {
        String enCoded = null;

        // Any failure, including a null input, is logged and leaves the result null; with key and
        // IV fixed, equal inputs give equal ciphertext.
        try {
            byte[] data = in.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CryptoUtils.aesKey, "AES"), new IvParameterSpec(CryptoUtils.aesIv));
            data = cipher.doFinal(data,0,data.length);
            // Base64.DEFAULT wraps long output into lines and ends it with a newline.
            enCoded = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            Logger.i(e);
        }

        return enCoded;
    }

    public static String md5Hex(String in) throws Throwable {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(in.getBytes(StandardCharsets.UTF_8));
        byte digest[] = messageDigest.digest();
        StringBuilder hash = new StringBuilder();
        for (int b : digest) {
            // Adding 0x100 forces three hex digits, so substring(1) keeps two with any leading
            // zero: byte 0x0A gives "10a" then "0a", and byte -1 gives 255 + 256, "1ff", then
            // "ff".
            hash.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
        }
        return hash.toString();
    }
}

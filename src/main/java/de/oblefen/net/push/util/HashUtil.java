/*
 * Computes an MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters.
 */
package de.oblefen.net.push.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    private static final String UTF_8 = "UTF-8";

    public static String generateMd5Hash(String message) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(message.getBytes(UTF_8));
        byte[] digestValue = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte digestItem : digestValue) {
            // Adding 0x100 forces three hex digits, so dropping the first keeps any leading zero.
            // Byte 0x0A gives 266, "10a", then "0a". Byte -1 masks to 255, giving 511, "1ff", then
            // "ff".
            String hex = Integer.toString((digestItem & 0xFF) + 0x100, 16).substring(1);
            hexString.append(hex);
        }
        return hexString.toString();
    }
}

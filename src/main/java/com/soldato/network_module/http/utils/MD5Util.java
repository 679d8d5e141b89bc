/*
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex digits, used for request signatures.
 */
package com.soldato.network_module.http.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * Each digest byte is masked to 0..255 and printed as two hex digits with a leading zero, so
     * the 16 bytes always give 32 characters; byte 10 becomes "0a" and byte -1 becomes "ff". A
     * null source throws NullPointerException.
     */
    public static String encodeBy32BitMD5(String source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen; it is
            // wrapped as unchecked so callers need no try.
            throw new IllegalStateException(e);
        }
    }
}

package com.jalnelix.secure.totp;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time password of RFC 6238 (HMAC-SHA1, T0 = 0), computed on the phone and by the
 * door alike, so a door opens with no network. The key is the door's TOTP token as text.
 */
public class TOTPUtil {

    /**
     * The code of the current period of expire seconds, with len + 1 digits: the caller drops the
     * first one, leaving the len-digit pin (the RFC code of len digits).
     */
    public static String getTotpCode(String key, int len, int expire) {
        // With expire 30, second 1,000,000,020 falls in step 33,333,334. An expire of 0 throws
        // ArithmeticException.
        long step = System.currentTimeMillis() / 1000 / expire;
        return generateTOTP(key.getBytes(StandardCharsets.UTF_8), step, len + 1);
    }

    static String generateTOTP(byte[] key, long step, int digits) {
        byte[] msg = new byte[8];
        // The step as 8 big-endian bytes, as the RFC requires.
        for (int i = 7; i >= 0; i--) {
            msg[i] = (byte) step;
            step >>= 8;
        }
        byte[] hash;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "RAW"));
            hash = mac.doFinal(msg);
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA1 failed", e);
        }
        // Dynamic truncation (RFC 4226, 5.3)
        int offset = hash[hash.length - 1] & 0xf;
        // offset is at most 15, so offset + 3 stays inside the 20-byte SHA-1 hash. Masking the top
        // bit keeps the value non-negative.
        long binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        // With 7 digits this keeps binary mod 10,000,000; the loop below pads back any leading
        // zeros.
        long otp = binary % (long) Math.pow(10, digits);
        StringBuilder result = new StringBuilder(Long.toString(otp));
        while (result.length() < digits) {
            result.insert(0, '0');
        }
        return result.toString();
    }
}

package com.jalnelix.secure;

import android.util.Base64;

import com.jalnelix.sdk.systemrom.SystemParm;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the platform's encrypted answers: Base64 text of AES/ECB/PKCS5Padding, keyed with the
 * MD5 of the app's secret key (JALNELIX_SECRETKEY in the manifest).
 */
public class AESUtils {

    public static String decryptData(String data) throws Exception {
        // The key is the 16-byte MD5 digest of the UTF-8 secret, so this is AES-128.
        byte[] key = MessageDigest.getInstance("MD5")
                .digest(SystemParm.instance().getJalneLixSecretkey().getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        // Base64.DEFAULT accepts line breaks. A wrong key or broken padding shows up as an
        // exception from doFinal.
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}

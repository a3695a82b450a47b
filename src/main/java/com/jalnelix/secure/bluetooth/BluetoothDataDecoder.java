package com.jalnelix.secure.bluetooth;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Byte helpers and the cipher of the Bluetooth opening frame (see BluetoothOpenData). Bytes 5..19
 * of the frame are encrypted with AES in CTR mode from a zero counter block, which keeps their
 * length at 15; the door holds the same AES_KEY and, CTR being its own inverse, runs encrypt
 * again to read them.
 */
public class BluetoothDataDecoder {

    /**
     * AES-128 key shared with the doors, as hex.
     */
    public static final String AES_KEY = "A399427BA64090416222298AA73232C7";

    /**
     * The key must be 16, 24 or 32 bytes, or this throws IllegalStateException. The output is the
     * same length as the input, since CTR adds no padding.
     */
    public static byte[] encrypt(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            // Both sides use the same fixed counter block; if the door used another, the bytes
            // would not decrypt.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Uppercase hex, e.g. {0x0A, 0xFF} gives "0AFF".
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Two hex digits per byte, either case; the length must be even.
     */
    public static byte[] hexStringToBytes(String hex) {
        // An odd length silently drops the last digit; a pair that is not hex throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * The int as 4 bytes, least significant first.
     */
    public static byte[] intToBytesLittle(int value) {
        // e.g. 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}

/*
 * Builds the 20-byte open-door payload sent over Bluetooth. The constructor computes each field
 * once, including the current time, so every getOpenData call reuses the timestamp from
 * construction time. getOpenData lays the fields out back to back, XORs the six phone bytes with
 * bytes from the tail, then encrypts everything after the first five bytes with
 * BluetoothDataDecoder.encrypt and the AES_KEY constant. The first five bytes, the fixed header,
 * device type and version, stay in plain form.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.log.DLog;
import com.jalnelix.sdk.BuildConfig;
import com.jalnelix.secure.bluetooth.BluetoothDataDecoder;

public class BluetoothOpenData {
    private static final String TAG = "BluetoothOpenData";
    // 设备类型
    public final static byte DEVICE_TYPE_MOBILE = 2;

    // 操作类型
    public final static byte OPERATION_TYPE_OPENDOOR = 2;

    private final byte[] FIXED = {(byte) 0xA1, (byte) 0x38, (byte) 0x77};  // 固定值
    private final byte VERSION = (byte) 0x01;  // 版本号
    /**
     * Refers to the same array as FIXED; nothing here copies it.
     */
    private final byte[] header;
    private final byte[] deviceType;
    private final byte[] fixedFlag;
    private final byte[] phoneBytes;
    private final byte[] operationType;
    private final byte[] timeBytes;
    private final byte[] depIdBytes;
    private byte[] data;

    private String mPhone;
    private String mNationCode;
    private int mDepId;

    public BluetoothOpenData(String phone, String nationCode, int depId) {
        mPhone = phone;
        mNationCode = nationCode;
        mDepId = depId;
        header =  FIXED;
        // The "~~g" hex logs print only in debug builds.
        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "~~g1:" + BluetoothDataDecoder.bytesToHexString(header));
        }

        deviceType = new byte[]{DEVICE_TYPE_MOBILE};
        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "~~g2:" + BluetoothDataDecoder.bytesToHexString(deviceType));
        }
        fixedFlag = new byte[]{VERSION};
        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "~~g3:" + BluetoothDataDecoder.bytesToHexString(fixedFlag));
        }
        // Parses the national code plus the phone number as a number here, so input that is not
        // decimal digits throws from the constructor.
        phoneBytes = getUserPhonedByte();
        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "~~g4:" + BluetoothDataDecoder.bytesToHexString(phoneBytes));
        }
        operationType = new byte[]{OPERATION_TYPE_OPENDOOR};
        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "~~g5:" + BluetoothDataDecoder.bytesToHexString(operationType));
        }
        timeBytes = getTimeByte();
        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "~~g6:" + BluetoothDataDecoder.bytesToHexString(timeBytes));
        }
        depIdBytes = getDepId();
        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "~~g7:" + BluetoothDataDecoder.bytesToHexString(depIdBytes));
        }
    }

    /**
     * 加密数据（开门）
     */
    public byte[] getOpenData() {
        // Layout: bytes 0-2 header, 3 device type, 4 version, 5-10 phone, 11 operation, then
        // timeBytes and depIdBytes; when each of those is four bytes they fill 12-15 and 16-19
        // exactly.
        data = new byte[20];
        System.arraycopy(header, 0, data, 0, header.length);
        System.arraycopy(deviceType, 0, data, header.length, deviceType.length);
        System.arraycopy(fixedFlag, 0, data, header.length + deviceType.length, fixedFlag.length);
        // 手机号
        System.arraycopy(phoneBytes, 0, data, header.length + deviceType.length + fixedFlag.length, phoneBytes.length);
        System.arraycopy(operationType, 0, data, header.length + deviceType.length + fixedFlag.length + phoneBytes.length, operationType.length);
        System.arraycopy(timeBytes, 0, data, header.length + deviceType.length + fixedFlag.length + phoneBytes.length + operationType.length, timeBytes.length);
        System.arraycopy(depIdBytes, 0, data, header.length + deviceType.length + fixedFlag.length + phoneBytes.length + operationType.length + timeBytes.length, depIdBytes.length);

        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "getOpenData: " + BluetoothDataDecoder.bytesToHexString(data));
        }
        // 数据异或
        data[5] = (byte) (data[5] ^ data[16]);
        // Bytes 5-10 are the six phone bytes; each is XORed with one of bytes 16-19, the last four
        // bytes of the buffer, so the phone no longer appears as plain bytes before encryption.
        data[6] = (byte) (data[6] ^ data[17]);
        data[7] = (byte) (data[7] ^ data[18]);
        data[8] = (byte) (data[8] ^ data[19]);
        data[9] = (byte) (data[9] ^ data[16]);
        data[10] = (byte) (data[10] ^ data[19]);
        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "异或操作 getOpenData: " + BluetoothDataDecoder.bytesToHexString(data));
        }
        // 加密（前 5 个字节不加密）
        byte[] beEncrypt = new byte[data.length - 5];
        // 15 bytes, indices 5 to 19, go to encryption.
        System.arraycopy(data, 5, beEncrypt, 0, beEncrypt.length);
        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "beEncrypt: " + BluetoothDataDecoder.bytesToHexString(beEncrypt));
        }
        byte[] decryptData = BluetoothDataDecoder.encrypt(BluetoothDataDecoder.hexStringToBytes(
                BluetoothDataDecoder.AES_KEY), beEncrypt);
        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "decryptData: " + BluetoothDataDecoder.bytesToHexString(decryptData));
        }
        // The encrypt result overwrites data from index 5, which fits the 20-byte array only if it
        // is at most 15 bytes long.
        System.arraycopy(decryptData, 0, data, 5, decryptData.length);
        if (BuildConfig.DEBUG) {
            DLog.e(TAG, "加密后的数据: " + BluetoothDataDecoder.bytesToHexString(data));
        }
        return data;
    }

    /**
     * 获取手机号的字节
     */
    private byte[] getUserPhonedByte() {
        String str = mPhone;
        // The national code is prefixed as text, so "1" and "23" give "123", which is parsed as a
        // decimal long.
        String number = mNationCode + str;
        long longNumber = Long.parseLong(number);
        String hexPhone = Long.toHexString(longNumber);
        // Long.toHexString drops leading zeros, so an odd-length string gets a "0" in front to
        // make whole bytes: 123 becomes "7b".
        if (hexPhone.length() % 2 != 0) {
            hexPhone = "0" + hexPhone;
        }

        byte[] phoneBytes = BluetoothDataDecoder.hexStringToBytes(hexPhone);
        // Shorter results are right-aligned in six big-endian bytes: [7b] becomes [00 00 00 00 00
        // 7b].
        if (phoneBytes.length < 6) {
            byte[] result = new byte[6];
            System.arraycopy(phoneBytes, 0, result, 6 - phoneBytes.length, phoneBytes.length);
            phoneBytes = result;
        }
        byte[] smallPhoneBytes = new byte[6];// 小端序
        // Reverses the six bytes into little-endian order: [00 00 00 00 00 7b] becomes [7b 00 00
        // 00 00 00].
        for (int i = 5; i >= 0; i--) {
            smallPhoneBytes[i] = phoneBytes[5 - i];
        }

        return smallPhoneBytes;
    }

    /**
     * 获取时间戳的字节
     */
    private byte[] getTimeByte() {
        // Seconds since the Unix epoch, narrowed to int.
        int timeStamp = (int) (System.currentTimeMillis() / 1000);
        return BluetoothDataDecoder.intToBytesLittle(timeStamp);
    }

    private byte[] getDepId() {
        return BluetoothDataDecoder.intToBytesLittle(mDepId);
    }
}

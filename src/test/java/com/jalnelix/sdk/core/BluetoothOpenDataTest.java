/*
 * Checks the 20-byte frame BluetoothOpenData builds from a phone, nation code and dep id. The
 * first five bytes are compared as they are. The last fifteen are passed through
 * BluetoothDataDecoder.encrypt with the decoded AES_KEY and then unmasked. Phone, operation, time
 * and dep id are then read back as little-endian numbers.
 */
package com.jalnelix.sdk.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnelix.secure.bluetooth.BluetoothDataDecoder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BluetoothOpenDataTest {

    /** The 20-byte opening frame: clear header, then phone, operation, time and dep id encrypted; read back as a door would. */
    @Test
    public void openFrameDecryptsToItsFields() {
        // Seconds taken before the frame is built, so the time field in it must fall between this
        // value and five seconds later.
        long before = System.currentTimeMillis() / 1000;
        byte[] frame = new BluetoothOpenData("13800138000", "86", 123456).getOpenData();

        assertEquals(20, frame.length);
        assertArrayEquals(new byte[]{(byte) 0xA1, 0x38, 0x77, 2, 1}, Arrays.copyOfRange(frame, 0, 5));

        byte[] key = BluetoothDataDecoder.hexStringToBytes(BluetoothDataDecoder.AES_KEY);
        // Encrypting the 15 encrypted bytes a second time must give back the plain bytes, or none
        // of the checks below can pass.
        byte[] body = BluetoothDataDecoder.encrypt(key, Arrays.copyOfRange(frame, 5, 20));
        byte[] plain = new byte[20];
        // Copied to offset 5 so the indexes below are frame positions: phone 5 to 10, operation
        // 11, time 12 to 15, dep id 16 to 19.
        System.arraycopy(body, 0, plain, 5, 15);
        assertFalse(Arrays.equals(body, Arrays.copyOfRange(frame, 5, 20)));
        // undo the mask of the phone bytes with the dep id bytes
        int[] mask = {16, 17, 18, 19, 16, 19};
        for (int i = 0; i < 6; i++) {
            // Each phone byte is XORed with a dep id byte picked by mask. Every mask index is 16
            // or more, so the dep id bytes are never changed and one pass is enough.
            plain[5 + i] ^= plain[mask[i]];
        }

        // Nation code and number joined, 86 and 13800138000 giving 8613800138000, held in six
        // bytes.
        assertEquals(8613800138000L, littleEndian(plain, 5, 6));
        assertEquals(2, plain[11]);
        long time = littleEndian(plain, 12, 4);
        assertTrue(time >= before && time <= before + 5);
        assertEquals(123456, littleEndian(plain, 16, 4));
    }

    /**
     * Walks from the last byte down, shifting left 8 and ORing each byte in. Bytes 0x40, 0xE2,
     * 0x01, 0x00 give 0x1E240 = 123456, and & 0xff keeps negative bytes from sign-extending.
     */
    private static long littleEndian(byte[] b, int from, int len) {
        long v = 0;
        for (int i = len - 1; i >= 0; i--) {
            v = (v << 8) | (b[from + i] & 0xff);
        }
        return v;
    }
}

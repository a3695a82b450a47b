package com.jalnelix.secure.totp;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TOTPUtilTest {
    private static final byte[] RFC_SEED = "12345678901234567890".getBytes(StandardCharsets.US_ASCII);

    /** RFC 6238 appendix B, HMAC-SHA1, 30 s steps, 8 digits (the second one needs zero padding). */
    @Test
    public void rfc6238Vectors() {
        // 59 / 30 is step 1, and 1111111109 / 30 is step 37037036.
        assertEquals("94287082", TOTPUtil.generateTOTP(RFC_SEED, 59 / 30, 8));
        assertEquals("07081804", TOTPUtil.generateTOTP(RFC_SEED, 1111111109L / 30, 8));
    }

    /** The code has one digit more than asked; without its first digit it is the RFC code of len digits, stable within the period. */
    @Test
    public void codeOfCurrentPeriodStaysTheSame() {
        // A step lasts about 11.6 days, so both calls share a step unless the run crosses a
        // boundary.
        int period = 1000000;
        String first = TOTPUtil.getTotpCode("door-token", 6, period);
        long step = System.currentTimeMillis() / 1000 / period;
        assertEquals(7, first.length());
        assertEquals(first, TOTPUtil.getTotpCode("door-token", 6, period));
        // The token is used as its UTF-8 bytes.
        assertEquals(TOTPUtil.generateTOTP("door-token".getBytes(StandardCharsets.UTF_8), step, 6), first.substring(1));
    }
}

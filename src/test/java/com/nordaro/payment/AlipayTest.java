/*
 * Calls the real Alipay SDK through the host's alipay.pay command with a signed order string; with
 * nothing to reach, it must answer code "error" and no info.
 */
package com.nordaro.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import host.UniAppHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipayTest {
    @Test
    public void payNotAnsweredWith9000IsNotPaid() throws Exception {
        // No Alipay app and no Alipay server: the real SDK answers an unpaid status.
        Map<?, ?> answer = (Map<?, ?>) UniAppHost.start().call("alipay.pay app_id=2021000000000000"
                + "&biz_content=%7B%22out_trade_no%22%3A%22T1%22%2C%22total_amount%22%3A%220.01%22%7D"
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0&sign=abc");
        assertEquals("error", answer.get("code"));
        // The unpaid answer must carry no info entry at all, not even an empty one.
        assertFalse(answer.containsKey("info"));
    }
}

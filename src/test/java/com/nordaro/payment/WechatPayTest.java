/*
 * Pays through WechatPay on a host with WeChat installed. Pay must start WeChat with the order's
 * prepayId and not answer yet; the callback gets exactly one answer, only after the host delivers
 * WeChat's reply.
 */
package com.nordaro.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordaro.payment.wechatPay.WechatPay;

import host.UniAppHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {
    @Test
    public void payGoesToWechatAndItsAnswerReachesTheCallback() throws Exception {
        UniAppHost host = UniAppHost.start();
        host.call("host.install.wechat");
        List<Object> answers = new ArrayList<>();
        ((WechatPay) host.instance("WechatPay")).pay("{\"appId\":\"wx01\",\"partnerId\":\"1900000109\","
                + "\"prepayId\":\"wx2711\",\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"n1\","
                + "\"timeStamp\":\"1735689600\",\"sign\":\"AB12\",\"signType\":\"MD5\"}", answers::add);

        // Robolectric records the activity rather than starting it; its intent shows the target
        // package and the prepayId copied into the pay request extra.
        Intent sent = shadowOf(host.page()).peekNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("wx2711", sent.getStringExtra("_wxapi_payreq_prepayid"));
        assertTrue(answers.isEmpty());

        host.call("host.wechat.answer {\"errCode\":0}");
        assertEquals(1, answers.size());
        Map<?, ?> answer = (Map<?, ?>) answers.get(0);
        assertEquals(0, answer.get("code"));
        // The reply's info echoes the response fields, so the same prepayId comes back under the
        // response key.
        assertTrue((String) answer.get("info"), ((String) answer.get("info")).contains("'_wxapi_payresp_prepayid':'wx2711'"));
    }
}

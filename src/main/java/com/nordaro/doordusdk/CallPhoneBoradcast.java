/*
 * Receives call-state broadcasts and opens CallActivity for incoming calls. The int extra
 * "call_state" is mapped to a CallState, and only PushNewCall, PushInconnimg and NewCall launch
 * the screen, which gets the same state value. For PushInconnimg, the avatar URL is copied from
 * the broadcast, while the door SIP number, room ID, door ID and door name are read from
 * JalneLixSDKUtil's current door call info. The activity starts at once if
 * JalneLixSDKUtil.currentTimeMillis was recorded at least 1.5 s earlier. Otherwise, including when
 * it is null, the start is posted to the main thread after a fixed 1.5 s Timer delay. Any
 * exception is logged and not rethrown.
 */
package com.nordaro.doordusdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valsaza.voip.sipenginev2.CallState;
import com.nordaro.doordusdk.video.CallActivity;

import java.util.Timer;
import java.util.TimerTask;

public class CallPhoneBoradcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // -1 is the default when the extra is absent, and such broadcasts are logged and
            // ignored.
            int intValue = intent.getIntExtra("call_state", -1);
            if (intValue == -1) {
                Log.e("音视频调试2", "通话异常");
                return;
            }
            CallState state = CallState.fromInt(intValue);

            if (state == CallState.PushNewCall || state == CallState.PushInconnimg || state == CallState.NewCall) {
                Intent newIntent = new Intent(context, CallActivity.class);
                newIntent.putExtra("call_state", intValue);
                if (state == CallState.PushInconnimg) {
                    String avatar = intent.getStringExtra("income_avatar_url");
                    String doorSipNo = intent.getStringExtra("doorSipNo");
                    String appRoomId = intent.getStringExtra("appRoomId");
                    String doorId = intent.getStringExtra("doorId");
                    String jalnelixName = intent.getStringExtra("jalnelixName");

                    newIntent.putExtra("avatar_url", avatar);

                    // The door details put on the intent come from the SDK's current call info,
                    // not from the broadcast extras read just above.
                    newIntent.putExtra("sipNo", JalneLixSDKUtil.getIJalnelixMediaApi().getDoorCallInfo().getDoorSipNo());
                    newIntent.putExtra("roomId", JalneLixSDKUtil.getIJalnelixMediaApi().getDoorCallInfo().getAppRoomId());
                    newIntent.putExtra("doorId", JalneLixSDKUtil.getIJalnelixMediaApi().getDoorCallInfo().getDoorId());
                    newIntent.putExtra("doorName", JalneLixSDKUtil.getIJalnelixMediaApi().getDoorCallInfo().getJalnelixName());
                }

                // Required because a receiver's context is not an Activity, so the call screen
                // must start in a new task.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //距记录时间已满1.5秒则立即跳转，否则延迟1.5秒再跳转通话页面
                if (JalneLixSDKUtil.currentTimeMillis != null && System.currentTimeMillis() - JalneLixSDKUtil.currentTimeMillis >= 1500) {
                    Log.e("时间测试2",""+System.currentTimeMillis());
                    Log.e("时间测试2",""+JalneLixSDKUtil.currentTimeMillis);
                    context.startActivity(newIntent);
                } else {
                    Log.e("时间测试",""+System.currentTimeMillis());
                    Log.e("时间测试",""+JalneLixSDKUtil.currentTimeMillis);
                    // The wait is always a full 1500 ms, not the time left. Example: a time
                    // recorded 600 ms ago still gives a 1500 ms delay, not 900 ms.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's background thread, so the start is
                            // posted to the main looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    context.startActivity(newIntent);
                                }
                            });
                        }
                    }, 1500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CallPhoneBoradcast", String.valueOf(e));
        }
    }
}

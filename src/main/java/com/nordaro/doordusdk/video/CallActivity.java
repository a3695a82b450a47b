/*
 * Hosts a call and swaps its screen among four fragments as the call moves on: outgoing wait,
 * incoming wait, door video and app video. The launching intent's call_state picks the first
 * screen. After that, the media API's call-state callbacks pick a video fragment once the call
 * connects and finish the activity on terminal states. Every swap goes through switchView, which
 * delays it by a second on the main thread. Destroying the activity hangs up and destroys media,
 * and a static reference lets isInitCall report whether a call screen is alive.
 */
package com.nordaro.doordusdk.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.ms.jalneLixSDK.R;
import com.nordaro.doordusdk.JalneLixSDKUtil;

import java.util.ArrayList;
import java.util.List;

public class CallActivity extends AppCompatActivity implements JalneLixPhoneContract.InCallStateListener {

    private static final String TAG = CallActivity.class.getSimpleName();
    /**
     * Set in onCreate and cleared in onDestroy; backs isInitCall.
     */
    private static CallActivity initCallActivity;
    /**
     * Avatar URL from a push incoming call, kept statically; IncomingWaitFragment reads the intent
     * extra instead.
     */
    public static String sIncomeAvatar;

    Handler mhandler = new Handler(Looper.getMainLooper());
    /**
     * Type of the fragment last shown, -1 before any.
     */
    int position = -1;
    /**
     * Permissions still missing; entries are removed as grants come back.
     */
    private List<String> permissionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCallActivity = CallActivity.this;
        // load runs before the permission check, so the first screen is queued even while
        // permissions are pending.
        load();

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionList.isEmpty()) {  //未授予的权限为空，表示都授予了
            // Request code 0 is not checked in the result callback.
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty list means nothing was requested, so the results are ignored.
        if (!permissionList.isEmpty()) {  //未授予的权限为空，表示都授予了
            for (int i = 0; i < permissions.length; i++) {
                // Only granted entries are removed; a denied permission stays in the list and
                // leads to finishing below.
                if (permissionList.contains(permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        permissionList.remove(permissions[i]);
                    }
                }
            }
            if (!permissionList.isEmpty()) {
                Toast.makeText(this, "没有足够的权限开启视频，请先授权", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // All granted: the activity stays open and a toast asks for an app restart.
                Toast.makeText(this, "已授权，请重启app", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void load() {
        try {
            getWindow().setFlags(1024, 1024);
            getWindow().addFlags(2097281);
            setContentView(R.layout.call_fragment);
            Log.e(TAG, "------CallActivity-------");
            // The listener is registered before the intent is read, so it is registered even when
            // a missing call_state finishes the activity; onDestroy removes it.
            JalneLixSDKUtil.getIJalnelixMediaApi().addCallStateListener(this);
            int initCallType = getIntent().getIntExtra("call_state", -1);
            // -1 is the default, returned when the intent carries no call_state.
            if (initCallType == -1) {
                finish();
                return;
            }
            CallState callState = CallState.fromInt(initCallType);
            Log.e(TAG, "------CallActivity-------CallState:" + callState.toString());
            // Any other state leaves the container empty until a callback switches the view.
            if (callState == CallState.PushNewCall || callState == CallState.NewCall) {
                switchView(1);
            } else if (callState == CallState.PushInconnimg) {
                sIncomeAvatar = getIntent().getStringExtra("avatar_url");
                Log.e(TAG, "---------avaterUrl:" + sIncomeAvatar);
                switchView(2);
            }
        } catch (Exception e) {
            Log.e("视频通话异常", String.valueOf(e));
        }
    }

    private void replace(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.demo_call_fragment, fragment);
        // commitAllowingStateLoss lets the delayed swap still apply if it runs after the state is
        // saved.
        fragmentTransaction.commitAllowingStateLoss();
    }


    //type==1 呼出界面
    //type==2 呼入等待界面
    //type==3 门禁呼入
    //type==4 app呼入
    void switchView(final int type) {
        // position changes only when the posted task runs, so this compares against the view
        // already shown, not one still pending.
        if (position == type) {
            return;
        }
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                position = type;
                // Types outside 1 to 4 still set position but change nothing.
                switch (type) {
                    case 1:
                        replace(new GoWaitFragment());
                        break;
                    case 2:
                        replace(new IncomingWaitFragment());
                        break;
                    case 3:
                        replace(new DoorIncomingVideoFragment());
                        break;
                    case 4:
                        replace(new AppVideoFragment());
                        break;
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "-----------------onDestroy()-------");
        JalneLixSDKUtil.getIJalnelixMediaApi().removeCallStateListener(this);
        if (initCallActivity != null) initCallActivity = null;
        // Leaving the screen by any route hangs up and tears down media.
        JalneLixSDKUtil.getIJalnelixMediaApi().hangup();
        JalneLixSDKUtil.getIJalnelixMediaApi().destroyMedia();
        super.onDestroy();
    }


    @Override
    public void OnCallStateChange(Context context, long callId, Call call, CallState callState) {
        Log.d(TAG, "OnCallStateChange: callState = " + callState);
        // A null call ends the screen.
        if (call == null) {
            finish();
            return;
        }
        // Terminal states finish the activity; none of them is in the connected list below, so no
        // view switch follows.
        if (callState == CallState.Failed
                || callState == CallState.Hangup
                || callState == CallState.Unknown
                || callState == CallState.Cancel
                || callState == CallState.Rejected) {
            finish();
        }

        // Connected or renegotiating states all lead to a video screen; once that screen is shown,
        // repeat events stop at the position check.
        if (callState == CallState.Answered
                || callState == CallState.Resuming
                || callState == CallState.Resumed
                || callState == CallState.Paused
                || callState == CallState.Pausing
                || callState == CallState.Updated
                || callState == CallState.Updating
        ) {
            // Incoming type 1 selects the door screen with its open button; any other value
            // selects the plain app video screen.
            if (JalneLixSDKUtil.getIJalnelixMediaApi().getIncomingType() == 1) {
                switchView(3);
            } else {
                switchView(4);
            }
        }
    }

    @Override
    public void OnMediaStreamReady(Call call, StreamType streamType) {

    }

    @Override
    public void OnDtmfMessageLListner(Call call, String s) {

    }

    @Override
    public void OnPushCallStateChange(Context context, CallState callState) {
        // A pushed hang-up finishes the screen and hangs up; other push states are ignored.
        if (callState == CallState.PushHangUp) {
            Log.e("音视频调试2", "通话未接通");
            finish();
            JalneLixSDKUtil.getIJalnelixMediaApi().hangup();
        }
    }

    public static boolean isInitCall() {
        return initCallActivity != null;
    }

}

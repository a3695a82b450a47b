/*
 * Exposes door-access and intercom features to uni-app pages as a UniModule whose exported methods
 * run on the UI thread. Most methods parse a JSON string into a Map and check required keys with
 * parameVer. If a key is missing they answer the callback with a false ResponseEntity; otherwise
 * they call static JalneLixSDKUtil methods, passing callBack::invoke as the place results go.
 * Login and key listing first build a JalneLixSDKUtil from the application context and the given
 * phone. Bluetooth opening checks the hardware, the Android 12 connect permission and the adapter
 * state before handing over. Engine start gathers missing camera, audio and storage permissions in
 * permissionList, which onRequestPermissionsResult empties as grants arrive, starting the engine
 * once nothing is left.
 */
package com.nordaro.doordusdk;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class JalneLixSDK extends UniModule {
    /**
     * True while a permission prompt from startJalneLixEngine awaits its result. It is set false
     * again when the engine starts directly or when results come back.
     */
    private boolean isStartJalneLixEngine;
    /**
     * Permissions the engine still lacks. Entries are added by startJalneLixEngine and removed
     * only when granted.
     */
    private List<String> permissionList = new ArrayList<>();
    /**
     * Request code used for the Bluetooth connect prompt in openDoorLy; the engine prompt passes
     * 0.
     */
    private final int REQUEST_PERMISSION_CODE = 1001;

    @UniJSMethod(uiThread = true)
    public void loginSDK(String parame, UniJSCallback callBack){
        // If parsing yields null, parameVer rejects it and the page gets 参数不正确.
        Map options =  JSONObject.parseObject(parame, Map.class);

        if(!parameVer(options,"phone")){
            callBack.invoke(new ResponseEntity<Boolean>(false,"参数不正确"));
            return;
        }
        // The new object is not kept; only its constructor's effect on the util matters before the
        // static login call.
        new JalneLixSDKUtil(mWXSDKInstance.getContext().getApplicationContext(),(String) options.get("phone"));

        // The method reference adapts the JS callback to the result interface the util call takes.
        JalneLixSDKUtil.loginSDK(callBack::invoke);
    }

    @UniJSMethod(uiThread = true)
    public void loginOut(UniJSCallback callBack){
        JalneLixSDKUtil.loginOut(callBack::invoke);
    }

    @UniJSMethod(uiThread = true)
    public void getKeyList(String parame,UniJSCallback callBack){
        Map options =  JSONObject.parseObject(parame, Map.class);

        if(!parameVer(options,"phone","roomId")){
            callBack.invoke(new ResponseEntity<Boolean>(false,"参数不正确"));
            return;
        }
        // Rebuilds the util with this phone before listing keys, as loginSDK does.
        new JalneLixSDKUtil(mWXSDKInstance.getContext().getApplicationContext(),(String) options.get("phone"));
        JalneLixSDKUtil.getKeyList((String) options.get("roomId"),callBack::invoke);
    }

    /**
     * 提供给页面使用的开门（按钮开门）
     * @param parame phone：用户注册手机号
     *               roomId:房屋ID
     *               doorId:门ID
     */
    @UniJSMethod(uiThread = true)
    public void openDoorAPP(String parame, UniJSCallback callBack){
        Map options =  JSONObject.parseObject(parame, Map.class);
        // phone is required here even though only roomId and doorId are passed on.
        if(!parameVer(options,"phone","roomId","doorId")){
            callBack.invoke(new ResponseEntity<Boolean>(false,"参数不正确"));
            return;
        }
        JalneLixSDKUtil.openDoorAPP((String) options.get("roomId"),(String) options.get("doorId"),"2",callBack::invoke);
    }

    /**
     * 提供给页面使用的开门（免密开门）
     * @param parame phone：用户注册手机号
     *               roomId:房屋ID
     */
    @UniJSMethod(uiThread = true)
    public void openDoorMM(String parame, UniJSCallback callBack){
        Map options =  JSONObject.parseObject(parame, Map.class);
        if(!parameVer(options,"phone","roomId")){
            callBack.invoke(new ResponseEntity<Boolean>(false,"参数不正确"));
            return;
        }
        JalneLixSDKUtil.openDoorMM((String) options.get("roomId"),callBack::invoke);
    }
    /**
     * 提供给页面使用的开门（动态密码开门）
     * @param parame phone：用户注册手机号
     *               token： 密钥
     *               length
     *               time
     */
    @UniJSMethod(uiThread = true)
    public void openDoorTOTP(String parame, UniJSCallback callBack){
        Map options =  JSONObject.parseObject(parame, Map.class);
        // length and time are cast to String, so they must arrive as JSON strings; a JSON number
        // would make the cast throw.
        if(!parameVer(options,"phone","token","length","time")){
            callBack.invoke(new ResponseEntity<Boolean>(false,"参数不正确"));
            return;
        }
        JalneLixSDKUtil.openDoorTOTP((String) options.get("token"),(String) options.get("length"),(String) options.get("time"),callBack::invoke);
    }
    @UniJSMethod(uiThread = true)
    public void openDoorLy(String parame, UniJSCallback callBack){
        Map options =  JSONObject.parseObject(parame, Map.class);
        if(!parameVer(options,"phone","depId")){
            callBack.invoke(new ResponseEntity<Boolean>(false,"参数不正确"));
            return;
        }
        try {

            // Null on devices without Bluetooth hardware.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                callBack.invoke(new ResponseEntity<Boolean>(false,"手机不支持蓝牙"));
                return;
            }
            List<String> permissionsNeeded = new ArrayList<>();
            // Below Android 12 no BLUETOOTH_CONNECT grant is needed, so the check passes; on 12
            // and above the permission must already be granted.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(mUniSDKInstance.getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)) {
                if (!bluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    Intent openintent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The enable prompt answers asynchronously, so the timer below polls the
                    // adapter instead of waiting for a result.
                    mUniSDKInstance.getContext().startActivity(enableBtIntent);
                    Timer timer = new Timer();
                    // 每秒检查一次蓝牙是否已打开，最多等待5次
                    final int[] ReTime = {5};
                    // Runs at 0 s and then every second with the countdown at 5. Five polls with
                    // Bluetooth off bring it to 0, and the sixth run, at about 5 s, reports 蓝牙未打开
                    // and cancels the timer.
                    TimerTask t = new TimerTask() {
                        @Override
                        public void run() {
                            if (ReTime[0] < 1) {
                                timer.cancel();
                                callBack.invoke(new ResponseEntity<Boolean>(false,"蓝牙未打开"));
                            }
                            if (bluetoothAdapter.isEnabled()) {
                                timer.cancel();
                                // Door opening needs BLE advertising support, checked here once
                                // the adapter is on, just as the already-enabled branch does.
                                if (!bluetoothAdapter.isMultipleAdvertisementSupported()) {
                                    callBack.invoke(new ResponseEntity<Boolean>(false,"手机不支持蓝牙广播"));
                                    return;
                                }
                                // On this path the util call and the callback run on the Timer
                                // thread, not the UI thread.
                                JalneLixSDKUtil.openDoorLy((String) options.get("depId"),callBack::invoke);
                            } else
                                ReTime[0]--;
                        }
                    };
                    timer.schedule(t, 0, 1000);
                } else {
                    if (!bluetoothAdapter.isMultipleAdvertisementSupported()) {
                        callBack.invoke(new ResponseEntity<Boolean>(false,"手机不支持蓝牙广播"));
                        return;
                    }
                    JalneLixSDKUtil.openDoorLy((String) options.get("depId"),callBack::invoke);
                }
            }else {
                // On Android 12 and above without the grant, the user is prompted and the call
                // fails at once; the page must call again after granting.
                permissionsNeeded.add(Manifest.permission.BLUETOOTH_CONNECT);
                ActivityCompat.requestPermissions(((Activity) (mUniSDKInstance.getContext())), permissionsNeeded.toArray(new String[0]), REQUEST_PERMISSION_CODE);
                callBack.invoke(new ResponseEntity<Boolean>(false,"请先授权"));
                return;
            }
        }catch (Exception e){
            // Any exception, such as a context that is not an Activity when prompting, is reported
            // as a generic Bluetooth failure.
            callBack.invoke(new ResponseEntity<Boolean>(false,"蓝牙开门失败"));
        }
    }
    @UniJSMethod(uiThread = true)
    public void closeDoorLy(String parame, UniJSCallback callBack){
        Map options =  JSONObject.parseObject(parame, Map.class);
        if(!parameVer(options,"phone")){
            callBack.invoke(new ResponseEntity<Boolean>(false,"参数不正确"));
            return;
        }
        // The callback is only used for the parameter check; a successful close answers nothing.
        JalneLixSDKUtil.closeDoorLy();
    }

    @UniJSMethod(uiThread = true)
    public void setAccessMcList(String parame){
        // The parsed list goes to the util without any check, and this method takes no callback.
        List options =  JSONObject.parseObject(parame, List.class);
        JalneLixSDKUtil.setAccessMcList(options);
    }

    @UniJSMethod(uiThread = true)
    public void sendCodeWithTransfer(String parame,UniJSCallback callBack){
        Map options =  JSONObject.parseObject(parame, Map.class);
        if(!parameVer(options,"roomId","phone")){
            callBack.invoke(new ResponseEntity<Boolean>(false,"参数不正确"));
            return;
        }
        // captchaVCode is not among the checked keys, so it may be passed on as null.
        JalneLixSDKUtil.sendCodeWithTransfer((String) options.get("roomId"),(String) options.get("phone"),(String) options.get("captchaVCode"),callBack::invoke);
    }

    @UniJSMethod(uiThread = true)
    public void setCallTransfer(String parame,UniJSCallback callBack){
        Map options =  JSONObject.parseObject(parame, Map.class);
        if(!parameVer(options,"roomId","phone","SMScaptcha")){
            callBack.invoke(new ResponseEntity<Boolean>(false,"参数不正确"));
            return;
        }
        JalneLixSDKUtil.setCallTransfer((String) options.get("roomId"),(String) options.get("phone"),(String) options.get("SMScaptcha"),callBack::invoke);
    }

    @UniJSMethod(uiThread = true)
    public void startJalneLixEngine(String parame,UniJSCallback callBack){

        // Each missing permission is appended to the shared permissionList.
        if (ActivityCompat.checkSelfPermission(mUniSDKInstance.getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (ActivityCompat.checkSelfPermission(mUniSDKInstance.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ActivityCompat.checkSelfPermission(mUniSDKInstance.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(mUniSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The callback's boolean is true when permissions are being requested and false when all
        // are granted and the engine starts now.
        if (!permissionList.isEmpty()){
            ActivityCompat.requestPermissions((Activity) (mUniSDKInstance.getContext()),
                    permissionList.toArray(new String[0]), 0);
            // Marks the prompt as pending so getStartJalneLixEngine can report it to the page.
            isStartJalneLixEngine = true;
            callBack.invoke(new ResponseEntity<Boolean>(true,"权限未开启"));
        }else {
            callBack.invoke(new ResponseEntity<Boolean>(false,"权限已开启"));
            isStartJalneLixEngine = false;
            JalneLixSDKUtil.startJalneLixEngine(mWXSDKInstance.getContext().getApplicationContext());
        }
    }

    @UniJSMethod(uiThread = true)
    public void getStartJalneLixEngine(String parame,UniJSCallback callBack){
        // Lets the page poll whether an engine permission prompt is still waiting for its result.
        callBack.invoke(new ResponseEntity<Boolean>(isStartJalneLixEngine,""));
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any request code are handled here, but only while engine permissions are
        // still pending.
        if (!permissionList.isEmpty()){
            for (int i = 0; i < permissions.length; i++) {
                // Only granted entries are removed. Example: CAMERA granted and RECORD_AUDIO
                // denied leaves [RECORD_AUDIO], so the toast shows and the engine does not start.
                if (permissionList.contains(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionList.remove(permissions[i]);
                }
            }
            if(!permissionList.isEmpty()){
                Toast.makeText(mWXSDKInstance.getContext(),"没有足够的权限开启视频，将无法接听视频",Toast.LENGTH_SHORT).show();
            }else {
                // Starts with the application context once every missing permission is granted,
                // the same way the direct path does.
                JalneLixSDKUtil.startJalneLixEngine(mWXSDKInstance.getContext().getApplicationContext());
            }
            // Cleared on both outcomes, so the page sees false whether or not the engine started.
            isStartJalneLixEngine = false;
        }
    }

    /**
     * 参数校验
     * @param map 传递的参数
     * @param str 必须存在的参数，参数名称
     * @return true，验证通过
     */
    public boolean parameVer(Map map,String... str){
        // Every listed key must map to a non-null value, so empty strings pass. A null map fails,
        // and a null key list with a non-null map passes.
        boolean bl = true;
        if(map !=null){
            if(str !=null){
                for (String key : str) {
                    Object o = map.get(key);
                    if(o==null)
                        bl = false;
                }
            }
        }else {
            bl = false;
        }
        return bl;
    }
}

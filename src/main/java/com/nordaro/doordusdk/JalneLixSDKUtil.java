/*
 * Wraps a door-access SDK in static calls that share one manager, media API and set of flags, so
 * every caller works on the same session. The constructor, or startJalneLixEngine, must run first,
 * since every other call uses the manager it creates; an earlier call fails inside its try block
 * and goes back as a failure entity. startJalneLixEngine fetches the room list, then starts the
 * engine and creates the media API that makeCall needs. Each network call sends a failure through
 * reLogin, which on the not-logged-in code logs out, logs in again and repeats the same call with
 * the same callback. Results come back as ResponseEntity objects through Callback.
 */
package com.nordaro.doordusdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.core.IJalnelixMediaApi;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.ExceptionHandler;
import com.jalnelix.sdk.model.KeyInfo;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.model.Room;
import com.jalnelix.sdk.model.SmsCodeInfo;
import com.nordaro.doordusdk.xpush.config.XPush;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the JalneLix SDK behind static methods; all state is static, so every instance and caller
 * shares one manager, one media API and one login retry flag.
 */
public class JalneLixSDKUtil {
    private static Context baseContext;
    private static IJalnelixAPIManager jalnelixAPIManager;
    private static IJalnelixMediaApi mMediaApi;
    private static List<String> accessMcList;
    private static boolean loadMediaApi;
    private static boolean reLoginFlag = true;
    private static String phone;
    public static Long currentTimeMillis;

    /**
     * Each construction overwrites the shared context, and the phone only when account is
     * non-null, but the SDK is set up only once, while jalnelixAPIManager is still null.
     */
    public JalneLixSDKUtil(Context context, String account) {
        if (account != null) {
            phone = account;
        }
        baseContext = context;
        if (jalnelixAPIManager == null) {
            // Set only on the first construction, so it keeps the time the SDK was first set up.
            currentTimeMillis = System.currentTimeMillis();
            //配置请求超时时间，configures request timeout
            JalnelixSDKManager.setTimeout(5, 15, 15);
            //开启日志
            JalnelixSDKManager.setDebug(true);
            //初始化doorDu sdk
            JalnelixSDKManager.initSDK(context);
            //获取doorduAPIManager对象
            jalnelixAPIManager = JalnelixSDKManager.getJalnelixAPIManager();

            // From Android 8.0 (O), manifest receivers no longer get most implicit broadcasts, so
            // the call-state receiver is registered at runtime here; the categories limit it to
            // intents that carry this app's package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CallPhoneBoradcast boradcast = new CallPhoneBoradcast();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.jalnelix.call.state");
                intentFilter.addCategory(context.getPackageName());
                intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
                // The receiver is registered once, on the context of the first construction,
                // because this block runs only while the manager is still null.
                context.registerReceiver(boradcast, intentFilter);
            }

        }
    }

    /**
     * 初始化并启动门禁引擎
     */
    public static void startJalneLixEngine(Context context) {
        // Built only for its side effects; a null account keeps the phone stored by an earlier
        // construction.
        new JalneLixSDKUtil(context, null);
        // Set before the request goes out, so a second call made while the room list is still
        // loading does not fetch it twice.
        if (!loadMediaApi) {
            loadMediaApi = true;
            //获取房屋列表接口
            // the interface to get room list
            jalnelixAPIManager.getRoomList(new JalnelixAPICallBack<List<Room>>() {
                @Override
                public void onResponse(List<Room> result) {
                    //启动sdk
                    jalnelixAPIManager.startJalneLixEngine();

                    //获取媒体接口对象
                    mMediaApi = IJalnelixMediaApi.Factory.create();
                    // Any pending pre-call is cleared as soon as the media API exists, so the
                    // first makeCall starts from a clean state.
                    mMediaApi.cancelPreCall();
                }

                @Override
                public void onFailure(CustomerThrowable throwable) {
                    // Retries only when reLogin reports success; any other failure clears
                    // loadMediaApi so a later call can start the engine again.
                    reLogin(throwable, entity -> {
                        if (entity.getFlag()) {
                            // The retry gets past the guard at the top because the login's success
                            // path has already reset loadMediaApi to false.
                            startJalneLixEngine(context);
                        } else {
                            loadMediaApi = false;
                        }
                    });
                }
            });
        }

    }

    //登录失效(1019)时重新登录一次
    private static void reLogin(CustomerThrowable throwable, Callback<String> callback) {
        // Only code 1019 triggers a login, and only once per process, since reLoginFlag is never
        // set back to true. A second 1019 goes back as a failed entity carrying the SDK
        // message.
        if (ExceptionHandler.ERROR.USER_NO_LOGIN == throwable.getCode()) {
            if (reLoginFlag) {
                reLoginFlag = false;
                // The caller's callback is handed straight to loginSDK, so the login result's flag
                // decides whether the original request is repeated.
                loginSDK(callback);
            } else {
                callback.execute(new ResponseEntity<>(false, throwable.getMessage(), null));
            }
        } else {
            callback.execute(new ResponseEntity<>(false, throwable.getMessage(), null));
        }
    }

    /**
     * sdk登录
     *
     */
    public static void loginSDK(Callback<String> callback) {
        // Used as the prefix of every message, giving entities such as "登录成功" or "登录失败:<SDK
        // message>".
        String methodNmae = "登录";
        // Login always runs after a quit, and the quit result is ignored, so login is tried even
        // when logout failed.
        loginOut(entity -> {
            // Logs in with the fixed country code 86 and the phone from the last construction that
            // had a non-null account.
            jalnelixAPIManager.initUserInfo("86", phone, null, new JalnelixAPICallBack<String>() {
                @Override
                public void onResponse(String result) {
                    // Clearing these after login makes the next startJalneLixEngine fetch rooms and
                    // recreate the media API for the new session.
                    mMediaApi = null;
                    loadMediaApi = false;

                    //启动XPush推送服务
                    XPush.instance().startXPushService(baseContext);
                    XPush.instance().setAlias(baseContext, phone);
                    callback.execute(new ResponseEntity<>(true, methodNmae + "成功", result));
                }
                @Override
                public void onFailure(CustomerThrowable throwable) {
                    // Failures use the two-argument constructor, so the entity carries no data.
                    callback.execute(new ResponseEntity<>(false, methodNmae + "失败:" + throwable.getMessage()));
                }
            });
        });
    }

    //sdk退出登录
    public static void loginOut(Callback<String> callback) {
        String methodNmae = "退出登录";
        jalnelixAPIManager.quit(new JalnelixAPICallBack<String>() {
            @Override
            public void onResponse(String result) {
                // With mMediaApi null, makeCall does nothing until startJalneLixEngine succeeds
                // again.
                mMediaApi = null;
                loadMediaApi = false;
                // The logged-out phone gets no more pushes.
                XPush.instance().stopXpush(baseContext);
                XPush.instance().clearToken();
                callback.execute(new ResponseEntity<>(true, methodNmae + "成功", result));
            }
            @Override
            public void onFailure(CustomerThrowable throwable) {
                callback.execute(new ResponseEntity<>(false, methodNmae + "失败:" + throwable.getMessage()));
            }
        });
    }

    /**
     * 获取门锁列表
     *
     */
    public static void getKeyList(String roomId, Callback<List<KeyInfo>> callback) {
        String methodNmae = "获取门锁列表";
        try {
            // A fresh list is made on every call, including retries, so a repeated request never
            // adds keys to an earlier list.
            List<KeyInfo> keyList = new ArrayList<>();
            jalnelixAPIManager.getKeyList(roomId, new JalnelixAPICallBack<KeyListInfo>() {
                @Override
                public void onResponse(KeyListInfo result) {
                    Log.d("音视频调试2", "音视频注册");
                    // The keys are copied out of the SDK wrapper into the list passed to the
                    // callback.
                    keyList.addAll(result.getList());
                    if (callback != null) {
                        callback.execute(new ResponseEntity<>(true, methodNmae + "成功", keyList));
                    }
                }
                @Override
                public void onFailure(CustomerThrowable throwable) {
                    reLogin(throwable, entity -> {
                        if (entity.getFlag()) {
                            // If this retry fails with the same login code, reLogin sends back a
                            // failure this time, because reLoginFlag is already false.
                            getKeyList(roomId, callback);
                        } else {
                            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:" + entity.getMsg()));
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Only catches exceptions thrown while the request is being made, such as a null
            // manager before setup; failures reported later arrive through onFailure.
            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:系统发生异常"));
        }

    }

    /**
     * APP开门接口
     *
     * @param roomId      房间号
     * @param logicDoorID 门锁标识
     */
    public static void openDoorAPP(String roomId, String logicDoorID, String otherParam, Callback<String> callback) {
        String methodNmae = "APP开门";
        try {
            jalnelixAPIManager.appOpen(roomId, logicDoorID, otherParam, new JalnelixAPICallBack<String>() {
                @Override
                public void onResponse(String result) {
                    callback.execute(new ResponseEntity<>(true, methodNmae + "成功", result));
                }
                @Override
                public void onFailure(CustomerThrowable throwable) {
                    reLogin(throwable, entity -> {
                        if (entity.getFlag()) {
                            openDoorAPP(roomId, logicDoorID, otherParam, callback);
                        } else {
                            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:" + entity.getMsg()));
                        }
                    });

                }
            });
        } catch (Exception e) {
            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:系统发生异常"));
        }
    }

    public static void openDoorMM(String roomId, Callback<PasswordOpenData> callback) {
        String methodNmae = "密码开门";
        try {
            jalnelixAPIManager.passwordOpen(roomId, new JalnelixAPICallBack<PasswordOpenData>() {
                @Override
                public void onResponse(PasswordOpenData result) {
                    callback.execute(new ResponseEntity<>(true, methodNmae + "成功", result));
                }

                @Override
                public void onFailure(CustomerThrowable throwable) {
                    reLogin(throwable, entity -> {
                        if (entity.getFlag()) {
                            openDoorMM(roomId, callback);
                        } else {
                            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:" + entity.getMsg()));
                        }
                    });
                }
            });
        } catch (Exception e) {
            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:系统发生异常"));
        }

    }

    /**
     * 无网开门动态密码生成
     */
    public static void openDoorTOTP(String initData, String period, String codeCount, Callback<String> callback) {
        String methodNmae = "无网开门";
        try {
            // Runs synchronously with no network; period and codeCount must be decimal integers,
            // for example "30" becomes 30, and text such as "abc" throws NumberFormatException,
            // which goes back as the generic failure.
            String otpPwd = jalnelixAPIManager.createTotpPin(initData, Integer.valueOf(period), Integer.valueOf(codeCount));
            callback.execute(new ResponseEntity<>(true, methodNmae + "成功", otpPwd));
        } catch (Exception e) {
            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:系统发生异常"));
        }
    }

    /**
     * 蓝牙开门
     */
    public static void openDoorLy(String bleWakeId, Callback<String> callback) {
        String methodNmae = "蓝牙开门";
        try {
            // bleWakeId must parse as an integer; success is reported as soon as sending starts,
            // which is why the message says the call was made, not that the door opened.
            jalnelixAPIManager.startSendBluetoothOpenDoor(Integer.valueOf(bleWakeId));
            callback.execute(new ResponseEntity<>(true, "调用" + methodNmae + "成功"));
        } catch (Exception e) {
            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:系统发生异常"));
        }
    }

    public static void closeDoorLy() {
        try {
            // Any error while stopping is swallowed, so callers get no signal either way.
            jalnelixAPIManager.stopSendBluetoothOpenDoor();
        } catch (Exception e) {
        }
    }

    /**
     * 发送呼叫转接短信验证码
     */
    public static void sendCodeWithTransfer(String roomNo, String telePhone, String pictureVCode, Callback<SmsCodeInfo> callback) {
        String methodNmae = "发送短信验证码";
        try {
            // The country code is fixed at 86, as at login.
            jalnelixAPIManager.sendCodeWithTransfer(roomNo, telePhone, "86", pictureVCode, new JalnelixAPICallBack<SmsCodeInfo>() {
                @Override
                public void onResponse(SmsCodeInfo result) {
                    // Success carries an empty message; the SMS data is in the entity's data.
                    callback.execute(new ResponseEntity<>(true, "", result));
                }

                @Override
                public void onFailure(CustomerThrowable throwable) {
                    reLogin(throwable, entity -> {
                        if (entity.getFlag()) {
                            sendCodeWithTransfer(roomNo, telePhone, pictureVCode, callback);

                        } else {
                            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:" + entity.getMsg()));
                        }
                    });
                }
            });
        } catch (Exception e) {
            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:系统发生异常"));
        }
    }

    /**
     * 验证码开启转接
     *
     * @param roomNo  房间ID
     * @param phoneNo 指定号码
     * @param code    验证码
     */
    public static void setCallTransfer(String roomNo, String phoneNo, String code, Callback<List<String>> callback) {
        String methodNmae = "房间呼叫转接号码设置";

        try {
            jalnelixAPIManager.setCallTransfer(roomNo, phoneNo, "86", true, code, new JalnelixAPICallBack<List<String>>() {
                @Override
                public void onResponse(List<String> result) {
                    // Success carries an empty message, with the SDK's list as data.
                    callback.execute(new ResponseEntity<>(true, "", result));
                }

                @Override
                public void onFailure(CustomerThrowable throwable) {
                    reLogin(throwable, entity -> {
                        if (entity.getFlag()) {
                            setCallTransfer(roomNo, phoneNo, code, callback);
                        } else {
                            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:" + entity.getMsg()));
                        }
                    });
                }
            });
        }catch (Exception e){
            callback.execute(new ResponseEntity<>(false, methodNmae + "失败:系统发生异常"));
        }
    }

    public static void makeCall(String logicSipNo, String mcHostsId, String callIpAddr, String sipDomainName) {
        // Logs all four call parameters.
        Log.d("拨打", logicSipNo + "," + mcHostsId + "," + callIpAddr + "," + sipDomainName);
        // No call is placed if the engine has not started, because mMediaApi stays null
        // until the room list succeeds or after a login or logout.
        if (mMediaApi != null && mMediaApi.isReady()) {
            // Cancels an earlier pre-call before starting a new one.
            mMediaApi.cancelPreCall();
            // The pre-call gets the application context and a 5 * 1000 = 5000 ms limit; only
            // onProceed places the call, while a timeout is just logged and a failure is ignored,
            // so the caller gets no result in either case.
            mMediaApi.preCall(baseContext.getApplicationContext(), new IJalnelixMediaApi.OnPreCallListener() {
                @Override
                public void onProceed() {
                    //执行呼叫逻辑
                    mMediaApi.makeCall(baseContext, logicSipNo, mcHostsId, callIpAddr, sipDomainName);
                }

                @Override
                public void onTimeout() {
                    Log.d("音视频调试", "超时");
                }

                @Override
                public void onFailure() {
                }
            }, 5 * 1000L);
        }
    }

    /**
     * Null until setAccessMcList is called; this class only stores whatever list it is given.
     */
    public static List<String> getAccessMcList() {
        return accessMcList;
    }

    public static IJalnelixAPIManager getJalnelixAPIManager() {
        return jalnelixAPIManager;
    }

    public static IJalnelixMediaApi getIJalnelixMediaApi() {
        return mMediaApi;
    }

    public static void setAccessMcList(List<String> mcList) {
        accessMcList = mcList;
    }

    //自定义回调对象
    public interface Callback<T> {
        /**
         * The caller gets the final entity for its request; the login and logout entities created
         * during a retry are used inside this class and never passed on.
         */
        void execute(ResponseEntity<T> entity);
    }

}

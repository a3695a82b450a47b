/*
 * An Android service that advertises a phone number, nation code and department id over Bluetooth
 * LE as non-connectable manufacturer data, using the adapter name APP. Every start command with
 * extras, while the adapter is on, first stops any current advertisement; an action of 0, which is
 * also the default when the extra is absent, only stops it. Setup runs in this order: onCreate
 * finds the adapter, initBle checks capabilities and builds the settings, callback and advertiser,
 * createAdvertiseDate builds the payload, and then advertising starts. The service stops itself
 * when Bluetooth is unavailable or off.
 */
package com.jalnelix.sdk.core;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.log.DLog;

public class OpenDoorBluetoothService extends Service {

    private static final String TAG = "DoorBluetoothService";
    private static final String DEVICE_NAME = "APP";

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set true as soon as startAdvertising returns without throwing, and also by the success
     * callback; stopBle asks the advertiser to stop only while this is true.
     */
    private boolean isAdvertising = false;

    private AdvertiseSettings advertiseSettings;
    private AdvertiseData advertiseData;
    private AdvertiseCallback mAdvertiseCallback;
    private BluetoothLeAdvertiser bluetoothLeAdvertiser;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When Bluetooth is off, the adapter is still stored before stopSelf, and onStartCommand
        // checks isEnabled again.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            stopSelf();
            return;
        }

        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Log.e(TAG, " 设备未打开蓝牙 ");
            stopSelf();
        }
    }

    /**
     * 初始化设备BLE
     */
    public boolean initBle() {
        Log.i(TAG, "initBle");

        // Checked again because Bluetooth may be switched off between onCreate and a start
        // command.
        if (this.mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Log.e(TAG, " 设备未打开蓝牙 ");
            stopSelf();
            return false;
        }
        //检查设备是否支持ble广播
        if (!mBluetoothAdapter.isMultipleAdvertisementSupported()) {
            Log.e(TAG, " 设备不支持ble ");
            stopSelf();
            return false;
        }
        //设置设备的名称
        mBluetoothAdapter.setName(DEVICE_NAME);
        buildAdvertising();
        return true;
    }

    /**
     * 创建广播设置数据
     */
    private void buildAdvertising() {
        // Balanced mode, high transmit power, not connectable, and a timeout of 0, which the
        // platform treats as advertising until stopped.
        Log.d(TAG, "buildAdvertising");
        // Build advertise settings
        advertiseSettings = new AdvertiseSettings.Builder().setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED).setConnectable(false).setTimeout(0).setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH).build();
        mAdvertiseCallback = new AdvertiseCallback() {

            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                Log.i(TAG, "广播成功");
                isAdvertising = true;
            }

            @Override
            public void onStartFailure(int errorCode) {
                Log.e(TAG, "启动蓝牙广播失败" + errorCode);
                isAdvertising = false;
            }
        };
        // Null when the adapter cannot advertise. initBle still returns true in that case, but
        // onStartCommand then skips startAdvertising and nothing is sent.
        this.bluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (bluetoothLeAdvertiser == null) {
            Log.e(TAG, "启动ble失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Bluetooth service destroy");
        stopBle();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand Bluetooth " + (intent == null));
        if (intent == null || intent.getExtras() == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // Reached only when extras are present and the adapter is on.
        int action = intent.getIntExtra("intent_key_action", 0);
        Log.i(TAG, " action " + action);
        // Stopping first means repeated commands replace an advertisement instead of stacking
        // them. stopBle also nulls the advertiser, which is why initBle must run again below.
        stopBle();
        if (action == 0) {
            return super.onStartCommand(intent, flags, startId);
        }
        // 初始化ble
        if (!initBle()) {
            Log.e(TAG, "onStartCommand: init Ble error");
            return super.onStartCommand(intent, flags, startId);
        }
        Bundle bundle = intent.getExtras();
        String phone = bundle.getString("intent_key_phone");
        String nationCode = bundle.getString("intent_key_nationcode");
        int depId = bundle.getInt("intent_key_depid");

        // Phone and nation code must both be non-empty; otherwise BLE is initialised but nothing
        // is advertised. depId is 0 when the extra is absent.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(nationCode)) {
            createAdvertiseDate(phone, nationCode, depId);
            if (bluetoothLeAdvertiser != null) {
                try {
                    bluetoothLeAdvertiser.startAdvertising(advertiseSettings, advertiseData, mAdvertiseCallback);
                    isAdvertising = true;
                } catch (Throwable e) {
                    // A throw from startAdvertising is swallowed and recorded only by clearing
                    // isAdvertising.
                    isAdvertising = false;
                }
            }

        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Takes the 18 bytes starting at offset 2 of the BluetoothOpenData payload, so that payload
     * must be at least 20 bytes long or arraycopy throws. The bytes are sent as manufacturer data
     * along with the device name, and the result replaces advertiseData for the next
     * startAdvertising.
     */
    public void createAdvertiseDate(String mobile, String nationCode, int depId) {
        BluetoothOpenData openData = new BluetoothOpenData(mobile, nationCode, depId);
        byte[] data = new byte[18];
        System.arraycopy(openData.getOpenData(), 2, data, 0, 18);
        DLog.e(TAG, "createAdvertiseDate: " + depId);

        //构建蓝牙广播数据
        advertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)
                .setIncludeTxPowerLevel(false)
                .addManufacturerData(14497, data)
                .build();
    }

    /**
     * 停止蓝牙广播
     */
    private void stopBle() {
        if (bluetoothLeAdvertiser != null) {
            Log.d(TAG, "stopBle");
            // Stopping is skipped while Bluetooth is off. The flag, advertiser and callback are
            // cleared either way, so the next command starts from scratch.
            if (mBluetoothAdapter.isEnabled() && isAdvertising) {
                bluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
            }
            isAdvertising = false;
        }
        bluetoothLeAdvertiser = null;
        mAdvertiseCallback = null;
    }
}

/*
 * Acts as a shared holder of device and host-app facts. It is a lazily created singleton that init
 * binds to the application context. Most getters compute a value once and cache it in a field: app
 * data comes from PackageManager and from <meta-data> entries in the manifest, and device data
 * comes from Build, Locale and Settings.Secure. getRomFactory classifies the ROM by trying vendor
 * checks in a fixed order, using static helpers that read Build fields, build properties and,
 * through reflection, the hidden SystemProperties class. init must run before any getter that uses
 * mContext, or that getter throws NullPointerException.
 */
package com.jalnelix.sdk.systemrom;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.core.JalnelixSDKManager;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * title:系统数据信息
 */
public class SystemParm {
    private static final String TAG = "SystemParm";
    private static final String DEVICE_TYPE = "DEVICE_TYPE";
    private static final String JALNELIX_APPID_KEY = "JALNELIX_APPID";
    private static final String JALNELIX_GRANT_TYPE = "JALNELIX_GRANT_TYPE";
    private static final String JALNELIX_SECRETKEY_KEY = "JALNELIX_SECRETKEY";
    /**
     * Cached result of getRomFactory; it is null until the first call.
     */
    private RomFactory romFactory;
    private String deviceType;
    private String jalnelix_appid;
    private String jalnelix_secretkey;
    private String jalnelix_grant_type;
    /**
     * Created on the first instance() call; the constructor is private, so every caller gets this
     * same object.
     */
    private static SystemParm mSystemParm;
    private Context mContext = null;
    /**
     * Zero doubles as the "not yet read" marker, so a failed lookup, or a real version code of 0,
     * is looked up again on every call.
     */
    private int versionCode = 0;
    private String versionName;
    private String system_version;
    private String system_models;
    private String system_language;
    private String packageName;
    private String guid;
    private String bucketName;
    /**
     * Fixed SDK version string returned by getSDKVersionName; the shown code never reassigns it.
     */
    private String sdkVersionName = "3.0.0";
    private static final String KEY_HUAWEI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_HUAWEI_MANUFACTURER_FLAG = "huawei";
    private static final String KEY_SMARTISAN_MANUFACTURER_FLAG = "smartisan";
    private static final String KEY_XIAOMI_BRAND_FLAG = "Xiaomi";
    /**
     * Fragments used by isRedMiNote3: the two words are matched against the lowercased model, and
     * the digit against the model as is.
     */
    private static final String KEY_REDMI_FLAG = "redmi";
    private static final String KEY_NOTE_FLAG = "note";
    private static final String KEY_3_FLAG = "3";
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String KEY_MEIZU_BRAND_FLAG = "Meizu";
    private static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";

    private SystemParm() {
    }

    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived singleton
        // holds no Activity or Service; calling init again just overwrites it.
        mContext = context.getApplicationContext();
    }

    public static SystemParm instance() {
        if (mSystemParm == null) {
            mSystemParm = new SystemParm();
        }
        return mSystemParm;
    }

    /**
     * 获取当前版本
     */
    public int getVersionCode() {
        if (versionCode == 0) {
            // 获取packagemanager的实例
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packInfo = null;
            try {
                // Flags 0 asks for no extra package data, since only the version fields are read.
                // The package name comes from getPackage, which caches the context's own package.
                packInfo = packageManager.getPackageInfo(getPackage(), 0);
                versionCode = packInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    public String getVersionName() {
        // A null versionName triggers a new lookup on the next call, whether it was never read,
        // the lookup failed, or the package declares none.
        if (versionName == null) {
            // 获取packagemanager的实例
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packInfo = null;
            try {
                packInfo = packageManager.getPackageInfo(getPackage(), 0);
                versionName = packInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    public String getSystemVersion() {
        if (system_version == null) {
            system_version = android.os.Build.VERSION.RELEASE;
        }
        return system_version;
    }

    public String getSystemModelNum() {
        if (system_models == null) {
            system_models = android.os.Build.MODEL;
        }
        return system_models;
    }

    public String getSystemLanguage() {
        if (system_language == null) {
            // Joins the default locale's language and country with an underscore: language en and
            // country US give "en_US", and a locale with no country gives "en_". The value is
            // cached, so a later change of the default locale is not picked up.
            system_language = String.format("%s_%s", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
        }
        return system_language;
    }

    public String getJalneLixAppID() {
        if (jalnelix_appid == null) {
            // The manifest value is read once and cached; a missing key comes back as null
            // (see getManifestConfig) and is looked up again on the next call.
            jalnelix_appid = getManifestConfig(mContext, JALNELIX_APPID_KEY);
        }
        return jalnelix_appid;
    }

    public String getJalneLixSecretkey() {
        if (jalnelix_secretkey == null) {
            jalnelix_secretkey = getManifestConfig(mContext, JALNELIX_SECRETKEY_KEY);
        }
        return jalnelix_secretkey;
    }

    public String getGrantType() {
        if (jalnelix_grant_type == null) {
            jalnelix_grant_type = getManifestConfig(mContext, JALNELIX_GRANT_TYPE);
        }
        return jalnelix_grant_type;
    }

    public String getDeviceType() {
        if (deviceType == null) {
            deviceType = getManifestConfig(mContext, DEVICE_TYPE);
        }
        // Any empty or missing value falls back to "2".
        return TextUtils.isEmpty(deviceType) ? "2" : deviceType;
    }


    /**
     * 从 AndroidManifest.xml 的 <meta-data> 中读取配置值
     */
    private String getManifestConfig(final Context context, final String key) {
        // Stays null when the lookup throws, for example when the app has no meta-data block
        // at all, or when the key is missing.
        String result = null; //获取失败
        try {
            // GET_META_DATA is needed, because without it ApplicationInfo.metaData is not filled
            // in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf also turns non-string meta-data into text, so an integer entry 2
            // comes back as "2".
            Object value = info.metaData.get(key);
            // A missing key leaves result null, so callers' null checks see it.
            result = value == null ? null : String.valueOf(value);
            if (value == null) {
                // An error is logged on each lookup of a missing key, and callers that cache null
                // repeat the lookup.
                Log.e("UICOMMON", "please set config value for " + key + " in manifest.xml first");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getPackage() {
        if (packageName == null) {
            packageName = mContext.getPackageName();
        }
        return packageName;
    }

    public String getGuId() {
        if (guid == null) {
            // ANDROID_ID is read once; a null result is read again on the next call.
            guid = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return guid;
    }

    public RomFactory getRomFactory() {
        if (romFactory == null) {
            // Stays null when BuildProperties cannot be loaded, and the MIUI and HUAWEI helpers
            // then fall back to Build fields alone.
            BuildProperties buildProperties = null;
            try {
                buildProperties = BuildProperties.newInstance();
            } catch (IOException e) {
                e.printStackTrace();
                // This OTHER is only provisional: the if-chain below always runs and assigns
                // romFactory again.
                romFactory = RomFactory.OTHER;
            }
            // The first match wins, so a device that passes both the MEIZU and MIUI tests is
            // reported as MEIZU. The MEIZU, MIUI and HUAWEI branches each pair a RomUtils check
            // with a helper in this class; VIVO relies on RomUtils alone.
            if (RomUtils.isFlyme() || isMeizuFlymeOS()) {
                romFactory = RomFactory.MEIZU;
            } else if (RomUtils.isMiui() || isMiUiRomSystem(buildProperties)) {
                romFactory = RomFactory.MIUI;
            } else if (RomUtils.isHuawei() || isHuaWeiRomSystem(buildProperties)) {
                romFactory = RomFactory.HUAWEI;
            } else if (RomUtils.isVivo()) {
                romFactory = RomFactory.VIVO;
            } else if (RomUtils.isOppo() || RomUtils.isSupportOppoPush(JalnelixSDKManager.getApp())) {
                romFactory = RomFactory.OPPO;
            } else {
                romFactory = RomFactory.OTHER;
            }
        }
        // Logged on every call, including calls that hit the cache.
        Log.d(TAG, "getRomFactory rom:" + romFactory.getValue());
        return romFactory;
    }

    private boolean isMiUiRomSystem(BuildMap buildProperties) {
        String rom = android.os.Build.MANUFACTURER;
        // Without build properties, only the manufacturer is tested, case-insensitively, for the
        // substrings "xiaomi" or "miui".
        if (buildProperties == null) {
            if (rom.toLowerCase().contains("xiaomi") || rom.toLowerCase().contains("miui")) {
                return true;
            }
            return false;
        }
        // With build properties, any one of the three MIUI keys being present is enough, as is any
        // exact, case-sensitive match on Build.BRAND or Build.BOARD.
        return buildProperties.getValue(KEY_MIUI_VERSION_CODE) != null ||
                buildProperties.getValue(KEY_MIUI_VERSION_NAME) != null ||
                buildProperties.getValue(KEY_MIUI_INTERNAL_STORAGE) != null ||
                "Xiaomi".equals(Build.BRAND) ||
                "XiaoMi/MIUI".equals(Build.BOARD) ||
                "XiaoMi".equals(Build.BRAND) ||
                "MIUI".equals(Build.BRAND);

    }

    public static boolean isHuaWeiRomSystem(BuildMap buildProperties) {
        String rom = android.os.Build.MANUFACTURER;
        boolean isHuaWeiRomSystem = false;
        if (rom != null) {
            // A case-insensitive substring test: a manufacturer of "HUAWEI" lowercases to "huawei"
            // and matches.
            isHuaWeiRomSystem = rom.toLowerCase().contains(KEY_HUAWEI_MANUFACTURER_FLAG);
        }
        Log.e(TAG, "RomSystem:" + rom);

        // Either signal is enough; the KEY_HUAWEI_API_LEVEL key is checked only when build
        // properties were loaded.
        return isHuaWeiRomSystem || (buildProperties != null && buildProperties.containsKey(KEY_HUAWEI_API_LEVEL));

    }

    public static boolean isMeizuFlymeOS() {
        // Reads ro.build.display.id with an empty default. If the reflective read fails and
        // returns null, TextUtils.isEmpty treats it like an empty value and the method returns
        // false.
        String meiZu = getSystemProperty("ro.build.display.id", "");
        if (TextUtils.isEmpty(meiZu))
            return false;
        return meiZu.toLowerCase().contains("flyme") ||
                meiZu.toLowerCase().contains("flyme");
    }

    public static boolean isSmartisanOS() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            // Matches KEY_SMARTISAN_MANUFACTURER_FLAG anywhere in the lowercased manufacturer; a
            // null manufacturer gives false.
            return manufacturer.toLowerCase().contains(KEY_SMARTISAN_MANUFACTURER_FLAG);
        }
        return false;
    }

    public static boolean isRedMiNote3() {
        String model = Build.MODEL;
        if (model != null) {
            // The word checks ignore case, but KEY_3_FLAG is matched anywhere in the raw model, so
            // a model containing "Note 13" passes just as one containing "Note 3" does.
            return model.toLowerCase().contains(KEY_REDMI_FLAG) &&
                    model.toLowerCase().contains(KEY_NOTE_FLAG) &&
                    model.contains(KEY_3_FLAG);
        }
        return false;
    }

    /**
     * 通过反射读取系统属性，失败时返回 null
     */
    private static String getSystemProperty(String propName, String defaultVlue) {
        String value = null;
        try {
            // SystemProperties is a hidden platform class, so it is found by name and its static
            // get(String, String) is called through reflection; the receiver passed to invoke is
            // ignored for a static method.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // When the property is unset, the platform returns the supplied default.
            value = (String) (get.invoke(c, propName, defaultVlue));
        } catch (ClassNotFoundException e) {
            // On every caught reflection failure the error is logged and value stays null, so
            // callers get null rather than defaultVlue.
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());

        } catch (InvocationTargetException e) {
            Log.e("systemparam", "SystemUtil=================>" + e.getMessage());
        }
        return value;
    }


    public String getSDKVersionName() {
        return sdkVersionName;
    }
}

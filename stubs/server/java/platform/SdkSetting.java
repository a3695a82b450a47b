/*
 * Points the SDK at the platform stand-in the way a deployment configures it: the manifest
 * meta-data JALNELIX_SERVICE, which HttpEnvConfig reads, set under Robolectric to the stand-in's
 * run-time base URL. Call it before the SDK is initialised (the first module call initialises it).
 */
package platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import org.robolectric.Shadows;

public final class SdkSetting {
    private SdkSetting() {
    }

    public static void pointAt(Context context, String baseUrl) {
        ApplicationInfo info = Shadows.shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        // as the formal host is written: no trailing "/" (the SDK appends "/appsdk/..." to it)
        info.metaData.putString("JALNELIX_SERVICE", baseUrl.replaceAll("/$", ""));
    }
}

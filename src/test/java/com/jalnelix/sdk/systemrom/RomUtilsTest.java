/*
 * Checks RomUtils on the Robolectric device. With nothing changed, none of the maker checks and
 * not isSupportOppoPush answer true. A MIUI version property, the manufacturer HUAWEI and a Flyme
 * build display together make isMiui, isHuawei and isFlyme true. Installing the package
 * com.heytap.mcs makes isSupportOppoPush true.
 */
package com.jalnelix.sdk.systemrom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RomUtilsTest {

    @Test
    public void plainPhoneIsNoMakersSystem() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(RomUtils.isMiui() || RomUtils.isFlyme() || RomUtils.isHuawei() || RomUtils.isVivo()
                || RomUtils.isOppo() || RomUtils.isSupportOppoPush(context));
    }

    @Test
    public void makersAreToldFromBuildAndProperties() {
        // All three values are set before any check runs, so each assertion shows only that its
        // check accepts one of them, not which one it reads.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V140");
        ShadowBuild.setManufacturer("HUAWEI");
        // DISPLAY is a static final field of Build, so it is set through ReflectionHelpers.
        ReflectionHelpers.setStaticField(Build.class, "DISPLAY", "Flyme 10.0.1A");
        assertTrue(RomUtils.isMiui());
        assertTrue(RomUtils.isHuawei());
        assertTrue(RomUtils.isFlyme());
    }

    @Test
    public void oppoPushFollowsTheInstalledPushService() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.heytap.mcs";
        // Only a package with this name is installed, and the assertion shows that this is enough
        // for isSupportOppoPush.
        shadowOf(context.getPackageManager()).installPackage(info);
        assertTrue(RomUtils.isSupportOppoPush(context));
    }
}

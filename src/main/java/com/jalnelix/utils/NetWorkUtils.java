/*
 * Reports whether the phone has a connected active network, as seen by ConnectivityManager.
 */
package com.jalnelix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    /**
     * The active network, or null when there is none.
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetWorkEnable(NetworkInfo networkInfo) {
        // A network that exists but is still connecting counts as not enabled; null info, from no
        // active network or no manager, gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isNetWorkEnable(Context context) {
        return isNetWorkEnable(getNetworkInfo(context));
    }
}

/*
 * Static connectivity checks that read the active network info from ConnectivityManager.
 */
package com.dortedex.elearning.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkManager
{


    private NetworkManager() { }


    /**
     * True whenever any active network exists, even one still connecting; a null context, a
     * missing service or any exception yields false.
     */
    public static boolean isNetworkAvailable(Context context)
    {

        if (context == null)
        {
            return false;
        }
        try
        {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null && (cm.getActiveNetworkInfo() != null);
        }
        catch (Exception ex)
        {
        }
        return false;
    }


    /**
     * True only when the active network is Wi-Fi and is connected or connecting; mobile data or no
     * network gives false.
     */
    public static boolean isWiFiConnected(Context context)
    {

        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        return (activeInfo != null && activeInfo.isConnectedOrConnecting()) && activeInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}

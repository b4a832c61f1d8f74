package com.selrono.app.baselibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

/** Device and package facts: manifest meta-data, the channel and the MAC address. */
public class SystemUtil {
    private static final String NO_MAC = "02:00:00:00:00:00";
    private static String macAddress;

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? new Bundle() : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public static String getMetaDataString(Context context, String key) {
        Object value = metaData(context).get(key);
        return value == null ? "" : value.toString();
    }

    public static int getMetaDataInteger(Context context, String key) {
        return metaData(context).getInt(key);
    }

    /** The install channel: meta-data "CHANNEL". */
    public static String getChannel(Context context) {
        return getMetaDataString(context, "CHANNEL");
    }

    /** The Android release the device runs. */
    public static String getOSVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /** Reads the MAC address of the first network interface that has one. */
    public static void init() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                macAddress = sb.toString();
                return;
            }
        } catch (Exception e) {
            Logutil.printE("no MAC address: " + e);
        }
    }

    /** The address init found, else the placeholder that Android gives apps. */
    public static String getMacAddress(Context context) {
        return macAddress == null ? NO_MAC : macAddress;
    }

    /** The device's id for this app (Settings.Secure.ANDROID_ID). */
    public static String getUDID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The phone's IMEI, empty where the app may not read it. */
    public static String getIMEI(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}

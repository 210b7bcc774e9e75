/*
 * Checks connectivity through the system ConnectivityManager: whether an active network is
 * connected, optionally prompting with a dialog, and which access type it uses.
 * checkNetworkWithPrompt stores the manager in a public static field on each call, while the other
 * methods use a local one.
 */
package com.renvavan.cncnews.util;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 */
public class NetworkUtils {
	
	public static ConnectivityManager connectivityManager;

	/**
	 * The dialog appears only when there is no active network; its confirm button is handled by
	 * SettingsClickListener and cancel just closes it. Returns true only for an active network
	 * that is connected.
	 */
	public static boolean checkNetworkWithPrompt(Context context) {
        connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if(info == null) {
            new AlertDialog.Builder(context).setTitle("网络连接失败").setMessage("可以设置网络?")
            .setPositiveButton("确认", new SettingsClickListener(context)).setNegativeButton("取消", new CancelListener()).show();
        }
        return info != null && info.isConnected();
    }
	
	/**
	 * Gives the same result as isConnected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		return isConnected(context);
	}
	
	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info == null ? false : info.isConnected();
	}
	
	/**
	 * 获取网络类型
	 */
	public static int getNetworkType(Context context) {
		// Returns 0 for WIFI and 1, 2 or 3 for each pair of carrier access point names (a mobile
		// network's getExtraInfo). Returns -1 with no network or an unrecognised name. Names must
		// match exactly, case included.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null) {
			return -1;
		}
		String netTypeName = info.getTypeName();
		if ("WIFI".equals(netTypeName)) {//判断是否是wifi上网
			return 0;
		}
		// String.valueOf turns a null extra info into "null", which matches no name and so returns
		// -1.
		netTypeName = String.valueOf(info.getExtraInfo());
		if ("cmwap".equals(netTypeName)) {//判断是否cmwap上网
			return 1;
		}
		if ("cmnet".equals(netTypeName)) {//判断是否cmnet上网
			return 1;
		}

		if ("uniwap".equals(netTypeName)) {//判断是否联通wap上网
			return 2;
		}
		if ("uninet".equals(netTypeName)) {//判断是否联通net上网
			return 2;
		}
		if (netTypeName.equals("ctwap")) {//判断电信wap上网
			return 3;
		}
		if (netTypeName.equals("ctnet")) {//判断电信net上网
			return 3;
		}
		return -1;
	}
}

/*
 * Gets the telephony service once at construction and reads the line-1 number from it on request,
 * returning whatever the service reports.
 */
package com.renvavan.cncnews.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 手机系统信息
 */
public class PhoneInfo {
	private TelephonyManager telephonyManager;

    public PhoneInfo(Context context) {
        telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
    }

    /**
     * 获取手机号
     */
    public  String getPhoneNumber(){
        return telephonyManager.getLine1Number();
    }
    
}

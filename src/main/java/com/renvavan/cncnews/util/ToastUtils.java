/*
 * Shows a toast at once from either message text or a string resource id; isLong selects
 * LENGTH_LONG, otherwise LENGTH_SHORT. Nothing is returned, so callers cannot cancel or reuse the
 * toast.
 */
package com.renvavan.cncnews.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils {

    public static void showToast(Context ctx, String message, boolean isLong) {
        Toast toast = new Toast(ctx);
        if (isLong) {
            toast = Toast.makeText(ctx, message, Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showToast(Context ctx, int msgId, boolean isLong) {
        Toast toast = new Toast(ctx);
        if (isLong) {
            toast = Toast.makeText(ctx, msgId, Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(ctx, msgId, Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}

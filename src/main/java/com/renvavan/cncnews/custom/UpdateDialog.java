/*
 * AlertDialog.Builder with no additions; callers set the title, the message and both buttons
 * themselves.
 */
package com.renvavan.cncnews.custom;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The update prompt: title, message, "update now" and "later".
 */
public class UpdateDialog extends AlertDialog.Builder {
	public UpdateDialog(Context context) {
		super(context);
	}
}
